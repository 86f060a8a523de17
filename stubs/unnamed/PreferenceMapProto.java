/*
 * Holds the preference map by name and reads and writes each entry as a nested key-value message
 * under field 1.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the preferences store's generated message PreferenceMap { map<string, Value> preferences = 1; }. */
public final class PreferenceMapProto extends ProtoMessage {
    private final Map<String, ProtoValue> preferences = new LinkedHashMap<>();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferenceMapProto());
    }

    public static Map<String, ProtoValue> mutablePreferencesMap(PreferenceMapProto message) {
        return message.preferences;
    }

    /**
     * This stub returns the live, writable map, unlike the generated protobuf class, which returns
     * an unmodifiable view.
     */
    public Map<String, ProtoValue> getPreferencesMap() {
        return preferences;
    }

    public static PreferenceMapProto parseFrom(InputStream input) throws IOException {
        try {
            return new PreferenceMapProto().mergeFrom(CodedInputStream.newInstance(input));
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtoException(e);
        }
    }

    /** Each map entry is a message of its own: key = 1, value = 2. */
    @Override
    void writeFields(CodedOutputStream output) throws IOException {
        for (Map.Entry<String, ProtoValue> entry : preferences.entrySet()) {
            byte[] value = entry.getValue().toBytes();
            output.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            output.writeUInt32NoTag(CodedOutputStream.computeStringSize(1, entry.getKey())
                    + CodedOutputStream.computeByteArraySize(2, value));
            output.writeString(1, entry.getKey());
            output.writeByteArray(2, value);
        }
    }

    @Override
    boolean readField(int tag, CodedInputStream input) throws IOException {
        if (tag != 10) {
            return false;
        }
        CodedInputStream entry = CodedInputStream.newInstance(input.readByteArray());
        String key = "";
        ProtoValue value = new ProtoValue();
        for (int entryTag = entry.readTag(); entryTag != 0; entryTag = entry.readTag()) {
            if (entryTag == 10) {
                key = entry.readStringRequireUtf8();
            } else if (entryTag == 18) {
                value = new ProtoValue().mergeFrom(CodedInputStream.newInstance(entry.readByteArray()));
            } else {
                entry.skipField(entryTag);
            }
        }
        preferences.put(key, value);
        return true;
    }

    @Override
    ProtoMessage newEmpty() {
        return new PreferenceMapProto();
    }
}
