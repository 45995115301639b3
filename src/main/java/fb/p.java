/*
 * Picks one RxJava operator from the kind at construction and forwards every subscription to it.
 */
package fb;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/** Kind 0 drops repeated values, kind 2 skips the first value, kind 3 gives all values as one list. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class p extends Observable<Object> {
    private final ObservableSource source;

    public p(Observable stream, int kind) {
        this.source = build(stream, kind);
    }

    private static ObservableSource build(Observable stream, int kind) {
        switch (kind) {
            case 0:
                return stream.distinctUntilChanged();
            case 2:
                return stream.skip(1);
            // Every kind other than 0 and 2 ends up here. The whole stream is collected and
            // emitted as one list once it completes, so an upstream that never completes yields
            // nothing.
            default:
                return stream.toList().toObservable();
        }
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
