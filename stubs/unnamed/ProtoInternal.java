package unnamed;

/** Stand-in for the protobuf runtime's internal constants. */
public final class ProtoInternal {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private ProtoInternal() {
    }
}
