package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the preferences store's mutable preferences: a map of keys to values, read-only once frozen. */
public class MutablePrefs {
    private final Map<PrefKey, Object> map;
    private final boolean frozen;

    public MutablePrefs(boolean frozen) {
        this(new LinkedHashMap<>(), frozen);
    }

    public MutablePrefs(Map<PrefKey, Object> map, boolean frozen) {
        this.map = map;
        this.frozen = frozen;
    }

    public void ensureMutable() {
        if (frozen) {
            Errors.fail("These preferences are frozen.");
        }
    }

    public void set(PrefKey key, Object value) {
        ensureMutable();
        map.put(key, value);
    }

    public Map<PrefKey, Object> asMap() {
        // Returns the live map; DataStore's asMap gives a read-only map.
        return map;
    }
}
