/*
 * Builds fake APKs as zips with lib/ABI/libx.so entries and points the application's sourceDir and
 * splitSourceDirs at them. It then checks which ABIs hold a library, which APK and entry
 * findNativeLibrary picks for an ordered ABI list, and that the ABI scan leaves no APK open.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeLibraryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String apk(String name, String... abis) throws Exception {
        File file = folder.newFile(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String abi : abis) {
                zip.putNextEntry(new ZipEntry("lib/" + abi + "/libx.so"));
                // Each entry holds its own ABI name, so its first byte shows which entry was
                // opened: x for x86.
                zip.write(abi.getBytes());
            }
        }
        return file.getPath();
    }

    /**
     * Each /proc/self/fd entry links to a file the process holds open, so this needs a Linux
     * /proc; the path is made canonical to match those targets.
     */
    private static boolean isOpen(String path) throws Exception {
        String target = new File(path).getCanonicalPath();
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                if (Files.isSymbolicLink(fd) && Files.readSymbolicLink(fd).toString().equals(target)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void findsTheLibraryInTheEarliestApkForTheFirstAbi() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = context.getApplicationInfo();
        info.sourceDir = apk("base.apk", "x86");
        // The split list ends in a file that does not exist, which the lookup must pass over.
        info.splitSourceDirs = new String[]{apk("split.apk", "arm64-v8a", "x86"), folder.getRoot() + "/missing.apk"};

        String[] abis = ChannelCodec.findLibraryAbis(context, "libx.so");
        // Sorting drops any claim about result order; x86 sits in both APKs yet appears once.
        Arrays.sort(abis);
        assertArrayEquals(new String[]{"arm64-v8a", "x86"}, abis);
        assertFalse(isOpen(info.sourceDir));
        assertFalse(isOpen(info.splitSourceDirs[0]));

        // APK order outranks ABI order: base comes first and holds x86, so it is chosen over the
        // split's preferred arm64-v8a.
        EntryHolder holder = ChannelCodec.findNativeLibrary(context, new String[]{"arm64-v8a", "x86"}, "libx.so", new LoadLogger());
        assertEquals(info.sourceDir, holder.file.getName());
        assertEquals("lib/x86/libx.so", holder.entry.getName());
        assertEquals('x', holder.file.getInputStream(holder.entry).read());
        // The caller owns the returned ZipFile and closes it.
        holder.file.close();
        // mips is in no APK, so arm64-v8a decides, and only the split holds it.
        holder = ChannelCodec.findNativeLibrary(context, new String[]{"mips", "arm64-v8a"}, "libx.so", new LoadLogger());
        assertEquals(info.splitSourceDirs[0], holder.file.getName());
        assertEquals("lib/arm64-v8a/libx.so", holder.entry.getName());
        holder.file.close();
        // A library in no APK gives null, not an exception.
        assertNull(ChannelCodec.findNativeLibrary(context, new String[]{"x86"}, "liby.so", new LoadLogger()));
    }
}
