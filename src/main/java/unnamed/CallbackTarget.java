package unnamed;

/** A role of ChannelCodec's with no member that this file calls. */
public interface CallbackTarget {
}
