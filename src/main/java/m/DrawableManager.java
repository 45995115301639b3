/*
 * Thin helpers. One builds a PorterDuff colour filter from a colour and a mode; the other resolves
 * a drawable through the context's current theme.
 */
package m;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/** Loads the app's drawables. */
public class DrawableManager {
    public static PorterDuffColorFilter colorFilter(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }

    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
