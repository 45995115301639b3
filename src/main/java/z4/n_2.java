package z4;

import app.location.TransformTask;

/** The streams and steps that a TransformTask combines; as a transformer it runs that task. */
public class n_2 implements sa.i_2 {
    public final wa.d_2 b;
    public final sa.f_2 c;
    public final wa.d_2 d;
    public final wa.d_2 e;

    public n_2(wa.d_2 b, sa.f_2 c, wa.d_2 d, wa.d_2 e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public sa.h_2 k(sa.f_2 upstream) {
        return (sa.h_2) new TransformTask(this, 1).apply(upstream);
    }
}
