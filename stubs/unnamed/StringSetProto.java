package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the preferences store's generated message StringSet { repeated string strings = 1; }. */
public final class StringSetProto extends ProtoMessage {
    private final List<String> strings = new ArrayList<>();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new StringSetProto());
    }

    public static void addAllStrings(StringSetProto message, Iterable<String> values) {
        for (String value : values) {
            // Nulls are added here; protobuf's addAll rejects them.
            message.strings.add(value);
        }
    }

    public List<String> getStrings() {
        // Returns the live list; generated code returns an unmodifiable view.
        return strings;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
        for (String value : strings) {
            output.writeString(1, value);
        }
    }

    @Override
    boolean readField(int tag, CodedInputStream input) throws IOException {
        if (tag != 10) {
            return false;
        }
        strings.add(input.readStringRequireUtf8());
        return true;
    }

    @Override
    ProtoMessage newEmpty() {
        return new StringSetProto();
    }
}
