package unnamed;

/** Stand-in for the Dart engine's method-call result interface. */
public interface CallResult {
    /**
     * Lacks error and notImplemented.
     */
    void success(Object result);
}
