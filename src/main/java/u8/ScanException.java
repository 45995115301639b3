/*
 * Every public constructor leads to the private one, which builds the message. The form with no
 * arguments uses Integer.MAX_VALUE as its reason, and the copying form keeps the reason and the
 * retry date.
 */
package u8;

import java.util.Date;

/** A scan that cannot start, with the reason and the time from which a retry is allowed (or null). */
public class ScanException extends RuntimeException {
    public final int reason;
    public final Date retryFrom;

    public ScanException(int reason) {
        this(reason, null);
    }

    public ScanException() {
        this(Integer.MAX_VALUE);
    }

    public ScanException(ScanException error) {
        this(error.reason, error.retryFrom);
    }

    private ScanException(int reason, Date retry) {
        // Reason 3 with no retry gives "Scan cannot start, reason 3". A retry date adds its
        // Date.toString text.
        super("Scan cannot start, reason " + reason + (retry == null ? "" : ", retry from " + retry));
        this.reason = reason;
        this.retryFrom = retry;
    }

    public static ScanException withRetry(Date retry, int reason) {
        return new ScanException(reason, retry);
    }
}
