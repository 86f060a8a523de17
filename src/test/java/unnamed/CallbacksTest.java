/*
 * Uses ChannelCodec.kindTwo under Robolectric in two roles: as a preference's summary provider and
 * as a reader of package signatures from a shadowed PackageManager.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.preference.EditTextPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void anUnsetPreferenceSaysNotSet() {
        EditTextPreference preference = new EditTextPreference(context);
        preference.setSummaryProvider(ChannelCodec.kindTwo);
        // A new EditTextPreference has no text, for which the provider gives the literal Not set.
        assertEquals("Not set", preference.getSummary().toString());
    }

    @Test
    public void signaturesComeFromThePackageManager() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.signed";
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        // Robolectric's shadow registers the package so it can be looked up without a real
        // install.
        shadowOf(context.getPackageManager()).installPackage(info);
        // assertArrayEquals compares the Signature objects element by element, and Signature
        // equality rests on their bytes.
        assertArrayEquals(info.signatures, ChannelCodec.kindTwo.getSignatures(context.getPackageManager(), "com.example.signed"));
        // An unknown name surfaces as NameNotFoundException, not as null or an empty array.
        assertThrows(PackageManager.NameNotFoundException.class,
                () -> ChannelCodec.kindTwo.getSignatures(context.getPackageManager(), "com.example.missing"));
    }
}
