package t8;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/** Provides a new timeout setting on each call. */
public class d_2 implements Provider<z8.p> {
    public final long a;
    public final Scheduler b;

    public d_2(long a, Scheduler b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public z8.p get() {
        return new z8.p(a, b);
    }
}
