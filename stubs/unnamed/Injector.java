package unnamed;

/** Stand-in for the Dart engine's single injector. */
public final class Injector {
    private static final Injector INSTANCE = new Injector();

    private Injector() {
    }

    public static Injector instance() {
        return INSTANCE;
    }
}
