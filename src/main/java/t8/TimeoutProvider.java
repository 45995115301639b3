/*
 * A javax.inject Provider that builds a new TimeoutConfiguration from the same timeout and
 * scheduler on every get, so callers never share one instance.
 */
package t8;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/** Provides a new timeout setting on each call. */
public class TimeoutProvider implements Provider<z8.TimeoutConfiguration> {
    public final long timeout;
    public final Scheduler scheduler;

    public TimeoutProvider(long timeout, Scheduler scheduler) {
        this.timeout = timeout;
        this.scheduler = scheduler;
    }

    @Override
    public z8.TimeoutConfiguration get() {
        return new z8.TimeoutConfiguration(timeout, scheduler);
    }
}
