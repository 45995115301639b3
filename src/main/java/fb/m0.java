/*
 * Wraps the upstream's window operator. Subscribers get a new window observable each time the
 * producers emit, and bufferSize goes through as the capacity hint.
 */
package fb;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/** Kind 3 splits the upstream into windows that close each time the producers give a value. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class m0 extends Observable<Object> {
    private final ObservableSource source;

    public m0(Observable upstream, Observable producers, int bufferSize, int kind) {
        // The chain is built once here. Each subscription reuses it and subscribes to the upstream
        // afresh.
        this.source = upstream.window(producers, bufferSize);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
