package fb;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/** Kind 6 subscribes to the stream once the other stream gives a value; kind 4 applies the step to the stream. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class r extends Observable<Object> {
    private final ObservableSource source;

    public r(Observable stream, Object other, int kind) {
        this.source = build(stream, other, kind);
    }

    private static ObservableSource build(Observable stream, Object other, int kind) {
        switch (kind) {
            case 6:
                return stream.delaySubscription((Observable) other);
            default:
                return Observable.defer(() -> (ObservableSource) ((Function) other).apply(stream));
        }
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
