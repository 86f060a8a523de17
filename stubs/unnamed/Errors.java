package unnamed;

/** Stand-in for the Kotlin runtime's error(): fails with IllegalStateException. */
public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
