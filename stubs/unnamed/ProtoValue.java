package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Stand-in for the preferences store's generated message Value { oneof value { bool boolean = 1; float float = 2;
 * int32 integer = 3; int64 long = 4; string string = 5; StringSet string_set = 6; double double = 7; bytes bytes = 8; } }.
 */
public final class ProtoValue extends ProtoMessage {
    private int valueCase = 9;
    private Object value;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new ProtoValue());
    }

    private static void set(ProtoValue message, int valueCase, Object value) {
        message.valueCase = valueCase;
        message.value = value;
    }

    public static void setBoolean(ProtoValue message, boolean value) {
        set(message, 1, value);
    }

    public static void setFloat(ProtoValue message, float value) {
        set(message, 2, value);
    }

    public static void setInteger(ProtoValue message, int value) {
        set(message, 3, value);
    }

    public static void setLong(ProtoValue message, long value) {
        set(message, 4, value);
    }

    /**
     * Null is accepted here, while the generated setter throws on null.
     */
    public static void setString(ProtoValue message, String value) {
        set(message, 5, value);
    }

    public static void setStringSet(ProtoValue message, StringSetProto value) {
        set(message, 6, value);
    }

    public static void setDouble(ProtoValue message, double value) {
        set(message, 7, value);
    }

    public static void setBytes(ProtoValue message, ProtoBytes value) {
        set(message, 8, value);
    }

    /** The number of the field that is set, or 9 when none is. */
    public int getValueCase() {
        // Generated code returns a ValueCase enum, where not set has number 0.
        return valueCase;
    }

    public boolean getBoolean() {
        // A getter for a case that is not set throws here; generated getters return the field's
        // default instead.
        return (Boolean) value;
    }

    public float getFloat() {
        return (Float) value;
    }

    public int getInteger() {
        return (Integer) value;
    }

    public long getLong() {
        return (Long) value;
    }

    public String getString() {
        return (String) value;
    }

    public StringSetProto getStringSet() {
        return (StringSetProto) value;
    }

    public double getDouble() {
        return (Double) value;
    }

    public ProtoBytes getBytes() {
        return (ProtoBytes) value;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
        switch (valueCase) {
            case 1: output.writeBool(1, (Boolean) value); break;
            case 2: output.writeFloat(2, (Float) value); break;
            case 3: output.writeInt32(3, (Integer) value); break;
            case 4: output.writeInt64(4, (Long) value); break;
            case 5: output.writeString(5, (String) value); break;
            case 6: output.writeByteArray(6, ((StringSetProto) value).toBytes()); break;
            case 7: output.writeDouble(7, (Double) value); break;
            case 8: output.writeByteArray(8, ((ProtoBytes) value).bytes); break;
            default: break;
        }
    }

    @Override
    boolean readField(int tag, CodedInputStream input) throws IOException {
        switch (tag) {
            case 8: set(this, 1, input.readBool()); break;
            case 21: set(this, 2, input.readFloat()); break;
            case 24: set(this, 3, input.readInt32()); break;
            case 32: set(this, 4, input.readInt64()); break;
            case 42: set(this, 5, input.readStringRequireUtf8()); break;
            case 50: set(this, 6, new StringSetProto().mergeFrom(CodedInputStream.newInstance(input.readByteArray()))); break;
            case 57: set(this, 7, input.readDouble()); break;
            case 66: set(this, 8, new ProtoBytes(input.readByteArray())); break;
            default: return false;
        }
        return true;
    }

    @Override
    ProtoMessage newEmpty() {
        return new ProtoValue();
    }
}
