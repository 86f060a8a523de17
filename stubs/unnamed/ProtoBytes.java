package unnamed;

import java.util.Arrays;

/** Stand-in for the protobuf runtime's immutable byte string. */
public final class ProtoBytes {
    final byte[] bytes;

    ProtoBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ProtoBytes copyFrom(byte[] bytes, int offset, int length) {
        return new ProtoBytes(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    /** Copies the first length bytes into target. */
    public void copyTo(int length, byte[] target) {
        // ByteString has no such overload; its copyTo takes offsets.
        System.arraycopy(bytes, 0, target, 0, length);
    }
}
