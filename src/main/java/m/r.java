package m;

import android.graphics.PorterDuff;

public final class r {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;
}
