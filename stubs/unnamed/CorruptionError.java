package unnamed;

import java.io.IOException;

/** Stand-in for the preferences store's error for a file it cannot read. */
public class CorruptionError extends IOException {
    public CorruptionError(String message, Throwable cause) {
        super(message, cause);
    }
}
