/*
 * Reads single theme attributes through short-lived TypedArrays and derives a disabled colour by
 * scaling alpha. The static arrays are the state sets that colour state lists match against.
 */
package m;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

/** Colours of the theme's attributes, and the state sets that tints use. */
public final class ThemeColors {
    /**
     * A negative attribute id matches when that state is absent, so this set means not enabled.
     */
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];

    public static ColorStateList themeColorStateList(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        try {
            return values.getColorStateList(0);
        } finally {
            // recycle in finally returns the array to the system even if the read throws.
            values.recycle();
        }
    }

    public static int themeColor(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        try {
            // Falls back to 0, which is transparent black, when the attribute has no colour.
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }

    // The attribute's colour with the theme's disabledAlpha applied.
    public static int disabledThemeColor(Context context, int attr) {
        TypedValue alpha = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, alpha, true);
        int color = themeColor(context, attr);
        // Keeps the RGB bits and scales alpha. For example, 0xFF2196F3 with a disabledAlpha of 0.5
        // gives alpha round(127.5) = 128, so the result is 0x802196F3.
        return (color & 0xFFFFFF) | (Math.round(Color.alpha(color) * alpha.getFloat()) << 24);
    }
}
