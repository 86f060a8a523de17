/*
 * Starts MainActivity under Robolectric and sends through its messenger: a call on the
 * deferred-component channel gets no reply, while a channel with no handler gets the messenger's
 * null reply, so reply counts tell the two apart.
 */
package ace.software.pocketsense;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChannelCodec;
import unnamed.MethodInvocation;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startRegistersTheDeferredComponentChannel() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        List<Object> replies = new ArrayList<>();
        activity.messenger.send("flutter/deferredcomponent",
                ChannelCodec.kindZero.encodeCall(new MethodInvocation(null, "installDeferredComponent")), replies::add);
        // No reply means a handler took the message and did not answer it.
        assertEquals(0, replies.size());
        activity.messenger.send("flutter/unregistered", null, replies::add);
        assertEquals(1, replies.size());
    }
}
