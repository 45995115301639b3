package u8;

import java.util.Date;

/** A scan that cannot start: a is the reason, b the time from which a retry is allowed (or null). */
public class a_2 extends RuntimeException {
    public final int a;
    public final Date b;

    public a_2(int reason) {
        this(reason, null);
    }

    public a_2() {
        this(Integer.MAX_VALUE);
    }

    public a_2(a_2 error) {
        this(error.a, error.b);
    }

    private a_2(int reason, Date retry) {
        super("Scan cannot start, reason " + reason + (retry == null ? "" : ", retry from " + retry));
        this.a = reason;
        this.b = retry;
    }

    public static a_2 a(Date retry, int reason) {
        return new a_2(reason, retry);
    }
}
