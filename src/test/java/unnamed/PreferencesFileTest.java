/*
 * Round-trips one value of each type through ChannelCodec.writePreferences and readPreferences,
 * then checks that truncated or valueless entries raise CorruptionError and that an unsupported
 * type fails before any byte reaches the sink.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreferencesFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * readPreferences takes a stream, so the bytes go through a temporary file first.
     */
    private Map<PrefKey, Object> readBack(byte[] bytes) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), bytes);
        try (FileInputStream input = new FileInputStream(file)) {
            return ChannelCodec.readPreferences(input).asMap();
        }
    }

    @Test
    public void everyTypeSurvivesTheFile() throws Exception {
        MutablePrefs prefs = new MutablePrefs(false);
        prefs.set(new PrefKey("bool"), true);
        prefs.set(new PrefKey("float"), 1.5f);
        prefs.set(new PrefKey("double"), -2.25);
        prefs.set(new PrefKey("int"), -7);
        prefs.set(new PrefKey("long"), 1L << 40);
        prefs.set(new PrefKey("string"), "Pocket ✓");
        // A LinkedHashSet fixes the order b, a, c, so the read-back set can be compared as a list.
        prefs.set(new PrefKey("set"), new LinkedHashSet<>(List.of("b", "a", "c")));
        prefs.set(new PrefKey("bytes"), new byte[]{1, 0, -1});
        prefs.set(new PrefKey("empty"), new byte[0]);
        File file = folder.newFile();
        try (FileOutputStream output = new FileOutputStream(file)) {
            ChannelCodec.writePreferences(prefs, output::write);
        }
        Map<PrefKey, Object> read = readBack(Files.readAllBytes(file.toPath()));
        // Nine keys go in and nine come out, so the empty byte array survives as an entry of its
        // own.
        assertEquals(9, read.size());
        for (String name : List.of("bool", "float", "double", "int", "long", "string")) {
            // Boxed values compare with equals, so 1.5f and -2.25 must come back as Float and
            // Double, not as each other's type.
            assertEquals(prefs.asMap().get(new PrefKey(name)), read.get(new PrefKey(name)));
        }
        assertEquals(List.of("b", "a", "c"), new ArrayList<>((java.util.Set<?>) read.get(new PrefKey("set"))));
        assertArrayEquals(new byte[]{1, 0, -1}, (byte[]) read.get(new PrefKey("bytes")));
        assertArrayEquals(new byte[0], (byte[]) read.get(new PrefKey("empty")));
    }

    @Test
    public void badFilesAndValuesFail() throws Exception {
        // In readField's terms, tag 10 opens a map entry of length 5, but only 2 bytes follow.
        assertThrows(CorruptionError.class, () -> readBack(new byte[]{10, 5, 10, 1}));
        // All 5 bytes are present: key tag 10 with the name k, then value tag 18 of length 0, an
        // empty Value.
        CorruptionError unset = assertThrows(CorruptionError.class, () -> readBack(new byte[]{10, 5, 10, 1, 'k', 18, 0}));
        assertEquals("Value not set.", unset.getMessage());
        MutablePrefs prefs = new MutablePrefs(false);
        prefs.set(new PrefKey("ok"), 1);
        prefs.set(new PrefKey("short"), (short) 1);
        List<Integer> sent = new ArrayList<>();
        // Short is not a supported type; the empty sent list shows no bytes reached the sink, not
        // even for ok, set first.
        assertThrows(IllegalStateException.class, () -> ChannelCodec.writePreferences(prefs, (bytes, offset, length) -> sent.add(length)));
        assertEquals(List.of(), sent);
    }
}
