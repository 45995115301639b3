/*
 * Resolves a colour state list resource against the context's theme, so theme attributes inside it
 * resolve.
 */
package w;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorResources {
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getResources().getColorStateList(id, context.getTheme());
    }
}
