/*
 * Mutable period data. The ad lookup scans forward, so it expects the ad group times in ascending
 * order.
 */
package f1;

/** A period: the start times of its ad groups and its position in the window, in µs. */
public class Period {
    public long[] adGroupTimesUs = new long[0];
    public long positionInWindowUs;

    // The last ad group that starts at or before the position, or -1.
    public int adGroupIndexAt(long positionUs) {
        int index = -1;
        // The loop stops at the first group that starts later. With times {0, 5000, 9000} and
        // position 6000 it returns 1; with an empty array it returns -1.
        for (int i = 0; i < adGroupTimesUs.length && adGroupTimesUs[i] <= positionUs; i++) {
            index = i;
        }
        return index;
    }
}
