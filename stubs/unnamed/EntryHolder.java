package unnamed;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Stand-in for the native-library loader's holder of an APK and the library's entry in it. */
public class EntryHolder {
    public ZipFile file;
    public ZipEntry entry;

    /** The arguments are those of a default-argument bridge; both fields start null. */
    public EntryHolder(int defaultsMask, boolean marker) {
    }
}
