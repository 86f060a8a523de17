package unnamed;

/** Stand-in for the Dart engine's method call: a method name and its arguments. */
public class MethodInvocation {
    public final String method;
    public final Object arguments;

    /**
     * MethodCall takes the method name first.
     */
    public MethodInvocation(Object arguments, String method) {
        this.arguments = arguments;
        this.method = method;
    }
}
