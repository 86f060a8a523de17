/*
 * Compares two values with Objects.equals, so two nulls are equal and null never equals a non-null
 * value.
 */
package unnamed;

import java.util.Objects;

/** Null-safe equality, as the Kotlin runtime's intrinsics give it. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
