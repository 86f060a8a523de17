package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the Kotlin runtime's toSet(): a set in the list's order. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> Set<T> toSet(List<T> list) {
        return new LinkedHashSet<>(list);
    }
}
