package unnamed;

/** Stand-in for the Dart engine's error for an error envelope: its code, message and details. */
public class ChannelException extends RuntimeException {
    public final String code;
    public final Object details;

    public ChannelException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
