/*
 * Holds three functions and a Long observable for a TransformTask. Each apply creates a new
 * TransformTask of kind 1 over this object and returns its result cast to ObservableSource; the
 * cast throws ClassCastException for any other type.
 */
package z4;

import app.location.TransformTask;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/** The streams and steps that a TransformTask combines; as a transformer it runs that task. */
public class n_2 implements ObservableTransformer {
    public final Function b;
    public final Observable<Long> c;
    public final Function d;
    public final Function e;

    public n_2(Function b, Observable<Long> c, Function d, Function e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return (ObservableSource) new TransformTask(this, 1).apply(upstream);
    }
}
