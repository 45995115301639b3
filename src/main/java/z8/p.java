package z8;

import io.reactivex.Scheduler;

/** A timeout and the scheduler it runs on. */
public class p {
    public final long a;
    public final Scheduler b;

    public p(long a, Scheduler b) {
        this.a = a;
        this.b = b;
    }
}
