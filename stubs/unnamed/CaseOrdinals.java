package unnamed;

/** Stand-in for the compiled switch's map from a Value's case number to the case's enum ordinal. */
public final class CaseOrdinals {
    private CaseOrdinals() {
    }

    public static int indexOf(int valueCase) {
        return valueCase - 1;
    }
}
