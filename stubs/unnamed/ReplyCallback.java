package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for the Dart engine's binary reply interface. */
public interface ReplyCallback {
    void reply(ByteBuffer reply);
}
