package fb;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/** Gives 0L once the delay has passed on the scheduler. */
public final class a2_2 extends sa.f_2 {
    public a2_2(long delay, TimeUnit unit, sa.o_2 scheduler) {
        super(Observable.timer(delay, unit, scheduler.a));
    }
}
