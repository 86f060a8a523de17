package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Stand-in for the protobuf runtime's message base; protobuf-javalite does the wire encoding. */
public abstract class ProtoMessage {
    abstract void writeFields(CodedOutputStream output) throws IOException;

    /** Reads the field behind tag, or returns false to have it skipped. */
    abstract boolean readField(int tag, CodedInputStream input) throws IOException;

    abstract ProtoMessage newEmpty();

    final byte[] toBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        writeFields(output);
        output.flush();
        return bytes.toByteArray();
    }

    final <T extends ProtoMessage> T mergeFrom(CodedInputStream input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (!readField(tag, input)) {
                // Skipped fields are lost, unlike protobuf, which keeps unknown fields.
                input.skipField(tag);
            }
        }
        @SuppressWarnings("unchecked") T self = (T) this;
        return self;
    }

    final ProtoMessage copy() throws IOException {
        return newEmpty().mergeFrom(CodedInputStream.newInstance(toBytes()));
    }

    /** The schema is not used: every message writes itself. */
    public int serializedSize(Object schema) throws IOException {
        // Encodes the message again on each call; protobuf caches the size.
        return toBytes().length;
    }

    public void writeTo(CodedOutput output) throws IOException {
        output.write(toBytes());
    }
}
