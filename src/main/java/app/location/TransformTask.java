package app.location;

import fb.m0;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Kind 0 returns a fixed value held by {@code deps}; any other kind combines
 * the incoming stream with the streams and mappers held by {@code deps}.
 */
public final class TransformTask implements Function {

    public final z4.n_2 deps;
    public final int kind;

    public TransformTask(z4.n_2 deps, int kind) {
        this.kind = kind;
        this.deps = deps;
    }

    @Override
    public Object apply(Object source) {
        // Kind 0 ignores source.
        switch (this.kind) {
            case 0:
                return this.deps.c;
            default:
                Observable upstream = (Observable) source;
                // deps.d must be a TransformTask, and deps.e and deps.b must be Transform
                // instances. Otherwise the casts throw ClassCastException.
                final Observable producers =
                        upstream.switchMap((TransformTask) deps.d);
                int bufferSize = Flowable.bufferSize();
                // The buffer size is validated under the name bufferSize before m0 is built.
                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                return new m0(upstream, producers, bufferSize, 3)
                        .flatMap((Transform) deps.e, Integer.MAX_VALUE)
                        .map((Transform) deps.b);
        }
    }
}
