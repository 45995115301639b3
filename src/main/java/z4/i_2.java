package z4;

import io.reactivex.Scheduler;

/** A scheduler with the two transformers of a scan. */
public class i_2 {
    public final Scheduler b;
    public final n_2 c;
    public final u7.c_2 d;

    public i_2(Scheduler b, n_2 c, u7.c_2 d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
