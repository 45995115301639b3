package sa;

import io.reactivex.Scheduler;

/** A scheduler; the RxJava one it wraps does the work. */
public class o_2 {
    public final Scheduler a;

    public o_2(Scheduler a) {
        this.a = a;
    }
}
