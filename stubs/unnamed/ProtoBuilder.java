package unnamed;

import java.io.IOException;

/** Stand-in for the protobuf runtime's message builder: a change after build() goes to a copy. */
public class ProtoBuilder {
    public ProtoMessage instance;
    private boolean built;

    ProtoBuilder(ProtoMessage instance) {
        this.instance = instance;
    }

    public void copyOnWrite() throws IOException {
        if (built) {
            // Here the copy re-parses the encoded message.
            instance = instance.copy();
            built = false;
        }
    }

    public ProtoMessage build() {
        built = true;
        return instance;
    }
}
