package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Dart engine's JSON helper: turns a Java value into what org.json holds. */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** Null becomes JSONObject.NULL, maps and collections or arrays are wrapped element by element, the rest stays. */
    public static Object wrap(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            try {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException("Invalid JSON", e);
            }
            return object;
        }
        JSONArray array = new JSONArray();
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                array.put(wrap(element));
            }
            return array;
        }
        if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(wrap(Array.get(value, i)));
            }
            return array;
        }
        // Other values stay as they are; the engine's helper gives toString() for java.* classes
        // and null otherwise.
        return value;
    }
}
