package unnamed;

/** Stand-in for the Dart engine's method-channel result: encodes the answer and hands it to the reply. */
public class ChannelResult implements CallResult {
    private final CallCodec codec;
    private final ReplyCallback reply;

    public ChannelResult(CallCodec codec, ReplyCallback reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec.encodeSuccess(result));
    }
}
