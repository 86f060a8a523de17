/*
 * Builds widget views with ChannelCodec.buildWidgetViews under Robolectric, applies them into a
 * FrameLayout, and checks visibility, text, content descriptions and the intent a click starts.
 * The balance map's keys, or a null map, pick the state shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ace.software.pocketsense.MainActivity;
import ace.software.pocketsense.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetViewsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Only the style, expanded flag and balance vary; 5 returns as the click intent's appWidgetId
     * and Amount hidden as the amount's content description.
     */
    private View apply(WidgetStyle style, boolean expanded, Map<String, Object> balance) {
        return ChannelCodec.buildWidgetViews(context, style, expanded, balance, false, 5, null, "Amount hidden")
                .apply(context, new FrameLayout(context));
    }

    @Test
    public void plainShowsTheBalanceAsText() {
        View view = apply(WidgetStyle.PLAIN, false, Map.of("label", "Cash", "amount", "$12"));
        assertEquals("Cash", ((TextView) view.findViewById(R.id.widget_label)).getText().toString());
        assertEquals("$12", ((TextView) view.findViewById(R.id.widget_amount)).getText().toString());
        // An ordinary balance removes the asleep view and the second label with GONE, not
        // INVISIBLE.
        assertEquals(View.GONE, view.findViewById(R.id.widget_asleep).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.widget_label2).getVisibility());
    }

    @Test
    public void receiptHidesTheBalanceBehindTheStamp() {
        // RECEIPT with hidden set shows the stamp, described as Hidden, together with the asleep
        // view.
        View view = apply(WidgetStyle.RECEIPT, true, Map.of("hidden", true, "label", "Cash", "amount", "•••"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_stamp).getVisibility());
        assertEquals("Hidden", view.findViewById(R.id.widget_stamp).getContentDescription());
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_asleep).getVisibility());
        // Without hidden, the amount is still described by the fixed Amount hidden string rather
        // than its bullet text, while the label is described by its own text.
        view = apply(WidgetStyle.RECEIPT, true, Map.of("label", "Cash", "amount", "•••"));
        assertEquals("Amount hidden", view.findViewById(R.id.widget_amount).getContentDescription());
        assertEquals("Cash", view.findViewById(R.id.widget_label).getContentDescription());
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_brand).getVisibility());
    }

    @Test
    public void withoutABalanceOnlyTheOpenPromptShows() {
        // A null map means no balance: only the prompt hint shows, with the awake group and amount
        // GONE.
        View view = apply(WidgetStyle.PLAIN, false, null);
        assertEquals("Open Pocket Sense", ((TextView) view.findViewById(R.id.widget_hint)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.widget_awake).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.widget_amount).getVisibility());
    }

    @Test
    public void choosingOpensTheAppToPickAnAccount() {
        // choose with hidden still shows the awake group, and the hint is described by the label.
        View view = apply(WidgetStyle.RECEIPT, false, Map.of("choose", true, "hidden", true, "label", "Pick"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_awake).getVisibility());
        assertEquals("Pick", view.findViewById(R.id.widget_hint).getContentDescription());
        // Robolectric records the activity the click starts instead of launching it, and
        // getNextStartedActivity reads it back.
        view.findViewById(android.R.id.background).performClick();
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ace.software.pocketsense.CHOOSE_WIDGET_ACCOUNT", intent.getAction());
        // getIntExtra's default 0 differs from 5, so this proves the id was set.
        assertEquals(5, intent.getIntExtra("appWidgetId", 0));
    }
}
