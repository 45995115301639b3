package app.location;

import fb.a2_2;
import fb.m0;

/**
 * Kind 0 returns a fixed value held by {@code deps}; any other kind combines
 * the incoming stream with the streams and mappers held by {@code deps}.
 */
public final class TransformTask implements wa.d_2 {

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
                return (a2_2) this.deps.c;
            default:
                sa.f_2 upstream = (sa.f_2) source;
                z4.n_2 deps = this.deps;
                // deps.d must be a TransformTask, and deps.e and deps.b must be Transform
                // instances. Otherwise the casts throw ClassCastException.
                final sa.f_2 producers =
                        upstream.q((TransformTask) deps.d);
                int bufferSize = sa.c_2.a;
                // The buffer size is validated under the name bufferSize before m0 is built.
                ya.c_2.c(bufferSize, "bufferSize");
                return new m0(upstream, producers, bufferSize, 3)
                        .i((Transform) deps.e, Integer.MAX_VALUE)
                        .l((Transform) deps.b);
        }
    }
}
