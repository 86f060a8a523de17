package unnamed;

/** Stand-in for the Dart engine's method channel: decodes each message on it and calls the handler. */
public class CallChannel {
    private final Messenger messenger;
    private final String name;
    private final CallCodec codec;

    public CallChannel(Messenger messenger, String name, CallCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setCallHandler(CallHandler handler) {
        // Handler exceptions propagate; MethodChannel instead replies with an error envelope.
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall(codec.decodeCall(message), new ChannelResult(codec, reply)));
    }
}
