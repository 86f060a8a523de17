package unnamed;

import com.getkeepsafe.relinker.ReLinkerInstance;

/** The native-library loader whose log findNativeLibrary writes to. */
public class LoadLogger extends ReLinkerInstance {
}
