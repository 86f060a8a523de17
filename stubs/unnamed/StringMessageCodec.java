package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Stand-in for the Dart engine's string message codec: UTF-8 text in a ByteBuffer. */
public final class StringMessageCodec {
    public static ByteBuffer encodeMessage(String message) {
        // Null throws here; the engine's StringCodec returns null instead.
        return ByteBuffer.wrap(message.getBytes(StandardCharsets.UTF_8));
    }

    public static String decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
