package unnamed;

import java.io.IOException;

/** Stand-in for the protobuf runtime's error for bytes that are no valid message. */
public class InvalidProtoException extends IOException {
    public InvalidProtoException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
