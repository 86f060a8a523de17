package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Dart engine's binary messenger, in-process: a message goes to its channel's listener. */
public class Messenger {
    private final Map<String, BinaryMessageListener> listeners = new HashMap<>();

    public void setMessageHandler(String channel, BinaryMessageListener listener) {
        if (listener == null) {
            listeners.remove(channel);
        } else {
            listeners.put(channel, listener);
        }
    }

    /** With no listener on the channel the reply is null, as the engine answers an unhandled message. */
    public void send(String channel, ByteBuffer message, ReplyCallback reply) {
        BinaryMessageListener listener = listeners.get(channel);
        if (listener == null) {
            reply.reply(null);
        } else {
            // Runs the listener synchronously on the caller's thread; the engine delivers messages
            // asynchronously.
            listener.onMessage(message, reply);
        }
    }
}
