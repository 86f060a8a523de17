package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for the Dart engine's binary message handler interface. */
public interface BinaryMessageListener {
    void onMessage(ByteBuffer byteBuffer, ReplyCallback reply);
}
