package unnamed;

import java.io.IOException;

/** Stand-in for the protobuf runtime's buffered output: bytes gather in a buffer that flush hands to the sink. */
public class CodedOutput {
    private final OutputSink sink;
    private final byte[] buffer;
    public int position;

    public CodedOutput(OutputSink sink, int bufferSize) {
        this.sink = sink;
        this.buffer = new byte[bufferSize];
    }

    public void write(byte[] bytes) throws IOException {
        for (byte b : bytes) {
            if (position == buffer.length) {
                flush();
            }
            buffer[position++] = b;
        }
    }

    public void flush() throws IOException {
        sink.write(buffer, 0, position);
        position = 0;
    }
}
