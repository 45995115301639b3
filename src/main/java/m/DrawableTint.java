/*
 * Fixes SRC_IN as the shared default PorterDuff tint mode.
 */
package m;

import android.graphics.PorterDuff;

public final class DrawableTint {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
}
