package unnamed;

/** Stand-in for the Dart engine's method-call handler interface. */
public interface CallHandler {
    void onMethodCall(MethodInvocation call, CallResult result);
}
