/*
 * Source-over compositing in integer steps from 0 to 255.
 */
package z;

import android.graphics.Color;

public final class ColorBlend {
    /** The foreground colour drawn over the background colour. */
    public static int composite(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        // The result's alpha is 255 minus the product of the two transparencies. For example, fa
        // 128 over ba 255 gives 255.
        int a = 255 - (255 - fa) * (255 - ba) / 255;
        if (a == 0) {
            // When both colours are fully transparent, a is 0, and 0 is returned before mix would
            // divide by zero.
            return 0;
        }
        return Color.argb(a, mix(Color.red(foreground), fa, Color.red(background), ba, a),
                mix(Color.green(foreground), fa, Color.green(background), ba, a),
                mix(Color.blue(foreground), fa, Color.blue(background), ba, a));
    }

    private static int mix(int fc, int fa, int bc, int ba, int a) {
        return (255 * fc * fa + bc * ba * (255 - fa)) / (a * 255);
    }
}
