package unnamed;

/**
 * Stand-in for the compiled switch's table: by a Value case's ordinal, in field order (boolean, float, integer,
 * long, string, string set, double, bytes, not set), the label readPreferences switches on.
 */
public final class ValueCaseMapping {
    public static final int[] CASES = {1, 4, 3, 2, 6, 7, 5, 8, 9};

    private ValueCaseMapping() {
    }
}
