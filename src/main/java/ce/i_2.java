/*
 * Holds one observable transformer in its final field b.
 */
package ce;

import io.reactivex.ObservableTransformer;

public class i_2 {
    public final ObservableTransformer b;

    public i_2(ObservableTransformer b) {
        this.b = b;
    }
}
