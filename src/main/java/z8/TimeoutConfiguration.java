/*
 * An immutable pair of a timeout value and a scheduler; this class does not fix the unit.
 */
package z8;

import io.reactivex.Scheduler;

/** A timeout and the scheduler it runs on. */
public class TimeoutConfiguration {
    public final long timeout;
    public final Scheduler scheduler;

    public TimeoutConfiguration(long timeout, Scheduler scheduler) {
        this.timeout = timeout;
        this.scheduler = scheduler;
    }
}
