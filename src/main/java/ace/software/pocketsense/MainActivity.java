/*
 * Creates the Messenger in onCreate and hands it to a ChannelCodec; the public field lets tests
 * send channel messages after setup.
 */
package ace.software.pocketsense;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ChannelCodec;
import unnamed.Messenger;

/**
 * The app's start. In the shipped app this is the Dart engine's activity, a host that is not rebuilt: like the
 * engine at its start, it creates the messenger and the ChannelCodec that registers the deferred-component channel.
 */
public class MainActivity extends Activity {
    public Messenger messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messenger = new Messenger();
        // The instance is dropped; only its registration on the messenger matters.
        new ChannelCodec(messenger);
    }
}
