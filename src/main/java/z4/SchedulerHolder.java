/*
 * Holds a scheduler, a z4.n_2 transformer and a u7.c_2 transformer that passes streams through,
 * all final and set once.
 */
package z4;

import io.reactivex.Scheduler;

/** A scheduler with the pair of transformers that a scan merges. */
public class SchedulerHolder {
    public final Scheduler scheduler;
    public final n_2 first;
    public final u7.c_2 second;

    public SchedulerHolder(Scheduler scheduler, n_2 first, u7.c_2 second) {
        this.scheduler = scheduler;
        this.first = first;
        this.second = second;
    }
}
