/*
 * Runs ChannelCodec.kindZero as a JSON method codec: calls and both envelope kinds round-trip,
 * malformed bytes fail, and a CallChannel on an in-process Messenger shows which handler kinds
 * answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelCodecTest {
    private final ChannelCodec codec = ChannelCodec.kindZero;

    @Test
    public void callsAndEnvelopesSurviveTheJsonCodec() throws Exception {
        MethodInvocation call = codec.decodeCall(codec.encodeCall(new MethodInvocation(Map.of("id", 7), "open")));
        assertEquals("open", call.method);
        // Map arguments decode as a JSONObject, not a Map, so the id is read back with getInt.
        assertEquals(7, ((JSONObject) call.arguments).getInt("id"));
        assertEquals("ok", codec.decodeEnvelope(codec.encodeSuccess("ok")));
        // An error envelope yields no value: decodeEnvelope throws ChannelException holding the
        // encoded code, message and details.
        ChannelException error = assertThrows(ChannelException.class,
                () -> codec.decodeEnvelope(codec.encodeError("E1", "failed", List.of(1))));
        assertEquals("E1", error.code);
        assertEquals("failed", error.getMessage());
        // The details list decodes as JSON whose toString is [1].
        assertEquals("[1]", error.details.toString());
    }

    @Test
    public void malformedMessagesAreRejected() {
        // Trailing data after the object, a method that is not a string, and a two-element array
        // as an envelope each raise IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> codec.decodeCall(StringMessageCodec.encodeMessage("{\"method\":\"a\"} 1")));
        assertThrows(IllegalArgumentException.class, () -> codec.decodeCall(StringMessageCodec.encodeMessage("{\"method\":3}")));
        assertThrows(IllegalArgumentException.class, () -> codec.decodeEnvelope(StringMessageCodec.encodeMessage("[1,2]")));
    }

    @Test
    public void onlyKindSeventeenAnswersACall() {
        Messenger messenger = new Messenger();
        List<Object> replies = new ArrayList<>();
        // Kind 17 answers with a success envelope carrying null, which decodeEnvelope returns as
        // null.
        new CallChannel(messenger, "c", codec, null).setCallHandler(new ChannelCodec(17));
        messenger.send("c", codec.encodeCall(new MethodInvocation(null, "m")), reply -> replies.add(codec.decodeEnvelope(reply)));
        assertEquals(1, replies.size());
        assertNull(replies.get(0));
        // A second CallChannel on the same name replaces the first handler, since Messenger keeps
        // one listener per channel; kind 3 never replies, so the count stays at 1.
        new CallChannel(messenger, "c", codec, null).setCallHandler(new ChannelCodec(3));
        messenger.send("c", codec.encodeCall(new MethodInvocation(null, "m")), replies::add);
        assertEquals(1, replies.size());
    }
}
