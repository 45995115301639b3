/*
 * Keeps uids and periods as parallel arrays indexed by window. A lookup by uid is a linear
 * indexOf. getPeriod copies fields into a Period the caller supplies, so one Period can be reused
 * across calls.
 */
package f1;

import java.util.Arrays;

/** A timeline: the uid and the period of each window. */
public class Timeline {
    public final Object[] uids;
    public final Period[] periods;

    public Timeline(Object[] uids, Period[] periods) {
        this.uids = uids;
        this.periods = periods;
    }

    public boolean isEmpty() {
        return uids.length == 0;
    }

    public int indexOf(Object uid) {
        return Arrays.asList(uids).indexOf(uid);
    }

    public Object uidAt(int index) {
        return uids[index];
    }

    public Period getPeriod(int index, Period period, boolean setIds) {
        period.adGroupTimesUs = periods[index].adGroupTimesUs;
        period.positionInWindowUs = periods[index].positionInWindowUs;
        return period;
    }

    public Period getPeriodByUid(Object uid, Period period) {
        // An unknown uid gives index -1, and getPeriod then throws ArrayIndexOutOfBoundsException.
        return getPeriod(indexOf(uid), period, true);
    }
}
