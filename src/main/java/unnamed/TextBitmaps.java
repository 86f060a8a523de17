/*
 * Builds density-scaled paints from asset fonts cached per name, and renders one line of text into
 * a bitmap that just fits it. render takes a paint from createPaint, may ellipsize the text to a
 * dp width, then sizes the bitmap from the measured width and the font's ascent and descent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.HashMap;

/** Text drawn into bitmaps in the app's own fonts, for widget views that cannot take a font. */
public final class TextBitmaps {
    /** Fonts by name, each loaded once from assets/fonts/NAME.ttf. */
    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    private TextBitmaps() {
    }

    /** An anti-aliased paint in the font at size dp; bold draws it in fake bold. */
    public static TextPaint createPaint(Context context, String font, float size, int color, boolean bold) {
        Typeface typeface = typefaces.computeIfAbsent(font, name -> Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf"));
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        // Sizes arrive in dp, so 12 dp at density 2.0 becomes a 24 px text size.
        paint.setTextSize(size * context.getResources().getDisplayMetrics().density);
        paint.setColor(color);
        paint.setFakeBoldText(bold);
        return paint;
    }

    /**
     * A bitmap just large enough for the text. textStyle is bold as in createPaint; limit is the widest the text may
     * be, in dp (null: no limit), and mode the TextUtils.TruncateAt ordinal of where longer text is cut (2: the end).
     */
    public static Bitmap render(Context context, String text, String font, float size, int color, boolean textStyle, Integer limit, int mode) {
        TextPaint paint = createPaint(context, font, size, color, textStyle);
        // The limit is scaled like the size, so 160 dp at density 2.0 allows 320 px; a mode
        // outside TruncateAt's ordinals throws ArrayIndexOutOfBoundsException.
        CharSequence shown = limit == null ? text : TextUtils.ellipsize(text, paint,
                limit * context.getResources().getDisplayMetrics().density, TextUtils.TruncateAt.values()[mode]);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Width rounds the measured advance up so no column is cut; height spans ascent to
        // descent, e.g. -18 and 5 give 23 rows. Empty text gives width 0, which createBitmap
        // rejects.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(shown, 0, shown.length())),
                metrics.descent - metrics.ascent, Bitmap.Config.ARGB_8888);
        // Baseline y = -ascent puts the font's top at row 0.
        new Canvas(bitmap).drawText(shown, 0, shown.length(), 0.0f, -metrics.ascent, paint);
        return bitmap;
    }
}
