/*
 * The identity transformer: composing with it returns the stream unchanged and adds no operator.
 */
package u7;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** Passes the upstream on as it is. */
public class c_2 implements ObservableTransformer<Object, Object> {
    @Override
    public ObservableSource<Object> apply(Observable<Object> upstream) {
        return upstream;
    }
}
