package f1;

/** A period: a the start times of its ad groups in µs, e its position in the window in µs. */
public class p0_2 {
    public long[] a = new long[0];
    public long e;

    // The last ad group that starts at or before the position, or -1.
    public int b(long positionUs) {
        int index = -1;
        for (int i = 0; i < a.length && a[i] <= positionUs; i++) {
            index = i;
        }
        return index;
    }
}
