package unnamed;

import java.io.IOException;

/** Stand-in for the byte sink that the preferences file is written to. */
public interface OutputSink {
    void write(byte[] bytes, int offset, int length) throws IOException;
}
