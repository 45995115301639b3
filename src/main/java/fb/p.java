package fb;

import io.reactivex.Observable;

/** Kind 0 drops repeated values, kind 2 skips the first value, kind 3 gives all values as one list. */
public final class p extends sa.f_2 {
    public p(sa.f_2 stream, int kind) {
        super(build(stream, kind));
    }

    private static Observable<?> build(sa.f_2 stream, int kind) {
        switch (kind) {
            case 0:
                return stream.distinctUntilChanged();
            case 2:
                return stream.skip(1);
            default:
                return stream.toList().toObservable();
        }
    }
}
