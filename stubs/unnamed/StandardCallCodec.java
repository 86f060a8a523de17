package unnamed;

/** Stand-in for the Dart engine's binary standard method codec, which is not rebuilt: the JSON codec serves. */
public final class StandardCallCodec {
    public static final CallCodec INSTANCE = ChannelCodec.kindZero;

    private StandardCallCodec() {
    }
}
