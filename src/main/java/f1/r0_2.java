package f1;

import java.util.Arrays;

/** A timeline: the uid and the period of each window. */
public class r0_2 {
    public final Object[] a;
    public final p0_2[] c;

    public r0_2(Object[] a, p0_2[] c) {
        this.a = a;
        this.c = c;
    }

    public boolean p() {
        return a.length == 0;
    }

    public int b(Object uid) {
        return Arrays.asList(a).indexOf(uid);
    }

    public Object l(int index) {
        return a[index];
    }

    public p0_2 f(int index, p0_2 period, boolean setIds) {
        period.a = c[index].a;
        period.e = c[index].e;
        return period;
    }
}
