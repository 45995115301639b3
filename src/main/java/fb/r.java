package fb;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/** Kind 6 subscribes to the stream once the other stream gives a value; kind 4 applies the step to the stream. */
public final class r extends sa.f_2 {
    public r(sa.f_2 stream, Object other, int kind) {
        super(build(stream, other, kind));
    }

    private static Observable<?> build(sa.f_2 stream, Object other, int kind) {
        switch (kind) {
            case 6:
                return stream.delaySubscription((sa.f_2) other);
            default:
                return Observable.defer(() -> (ObservableSource<?>) ((wa.d_2) other).apply(stream));
        }
    }
}
