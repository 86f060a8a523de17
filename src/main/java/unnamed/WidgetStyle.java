/*
 * Two fixed widget looks, each a set of final values that callers read directly; nothing here
 * computes or changes them.
 */
package unnamed;

import ace.software.pocketsense.R;

/** The looks of the balance widget: fonts, layouts, sizes in dp and ARGB colours. */
public enum WidgetStyle {
    /**
     * The two constants differ in layouts, sizes, colours and solidMask; PLAIN alone has brandSize
     * 0.
     */
    PLAIN("silkscreen", "silkscreen", 160, 2, R.layout.widget_plain, R.layout.widget_plain,
            12.0f, 22.0f, 16.0f, 12.0f, 0.0f, 0xFF5F6368L, 0xFF202124L, 0xFF3C4043L, 0xFF202124L, false, false),
    RECEIPT("silkscreen", "silkscreen", 160, 2, R.layout.widget_receipt, R.layout.widget_receipt,
            11.0f, 20.0f, 14.0f, 11.0f, 9.0f, 0xFF6D6A61L, 0xFF26241FL, 0xFF4A4740L, 0xFF8A857AL, true, false);

    public final String amountFont;
    public final String labelFont;
    public final int hintLimit;
    public final int hintMode;
    /**
     * Each constant gives the same resource for compactLayout and expandedLayout, so choosing
     * between these fields picks the same layout either way.
     */
    public final int compactLayout;
    public final int expandedLayout;
    public final float labelSize;
    public final float amountSize;
    public final float secondAmountSize;
    public final float hintSize;
    public final float brandSize;
    /**
     * Each colour is a long holding 0xAARRGGBB; narrowing it with (int) keeps the low 32 bits, so
     * 0xFF202124L becomes the Android colour int 0xFF202124.
     */
    public final long labelColor;
    public final long amountColor;
    public final long secondAmountColor;
    public final long brandColor;
    public final boolean solidMask;
    public final boolean textStyle;

    /**
     * Arguments are copied by position, and neighbours often share a type (five floats, four ints,
     * four longs), so swapped values still compile; keep each constant's arguments in this order.
     */
    WidgetStyle(String amountFont, String labelFont, int hintLimit, int hintMode, int compactLayout, int expandedLayout,
            float labelSize, float amountSize, float secondAmountSize, float hintSize, float brandSize, long labelColor,
            long amountColor, long secondAmountColor, long brandColor, boolean solidMask, boolean textStyle) {
        this.amountFont = amountFont;
        this.labelFont = labelFont;
        this.hintLimit = hintLimit;
        this.hintMode = hintMode;
        this.compactLayout = compactLayout;
        this.expandedLayout = expandedLayout;
        this.labelSize = labelSize;
        this.amountSize = amountSize;
        this.secondAmountSize = secondAmountSize;
        this.hintSize = hintSize;
        this.brandSize = brandSize;
        this.labelColor = labelColor;
        this.amountColor = amountColor;
        this.secondAmountColor = secondAmountColor;
        this.brandColor = brandColor;
        this.solidMask = solidMask;
        this.textStyle = textStyle;
    }
}
