package app.location;

import app.location.ScanGuard;

import io.reactivex.Scheduler;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Runs the {@link PermissionGuard} checks first, then allows at most five
 * starts within {@link #WINDOW_MILLIS}, keeping the last five start times in
 * a fixed array whose oldest slot is overwritten on each accepted start.
 */
public final class RateLimitGuard implements ScanGuard {

    public static final long WINDOW_MILLIS = TimeUnit.SECONDS.toMillis(30L);
    public final PermissionGuard guard;
    public final Scheduler clock;
    public final long[] timestamps = new long[5];

    public RateLimitGuard(PermissionGuard guard, Scheduler clock) {
        this.guard = guard;
        this.clock = clock;
    }

    /**
     * Rejects the start if the oldest recorded start lies within
     * {@code WINDOW_MILLIS} of now; the error carries the time from which a
     * retry is allowed. On success, overwrites the oldest slot with now.
     */
    @Override
    public void check(boolean requireLocationEnabled) {
        // Permission failures are thrown before any slot is read, so a rejected start never uses
        // up a slot.
        guard.check(requireLocationEnabled);
        long minStamp = Long.MAX_VALUE;
        int minIndex = -1;
        // Slots start at 0, so the first five starts always pass. On ties the lowest index is
        // taken because the comparison is strict.
        for (int i = 0; i < timestamps.length; i++) {
            if (timestamps[i] < minStamp) {
                minStamp = timestamps[i];
                minIndex = i;
            }
        }
        final long oldestStart = timestamps[minIndex];
        final long nowStart = clock.now(TimeUnit.MILLISECONDS);
        // Example: oldest 100000 ms, now 120000 ms. The gap of 20000 is below 30000, so the start
        // is rejected and retry is allowed from 130000 ms.
        final boolean permitted = nowStart - oldestStart >= WINDOW_MILLIS;
        if (permitted) {
            timestamps[minIndex] = nowStart;
        } else {
            // This is an epoch time in milliseconds: the oldest start plus the window.
            final long retryAfterMillis = oldestStart + WINDOW_MILLIS;
            throw new u8.ScanException(u8.ScanException.withRetry(new Date(retryAfterMillis), Integer.MAX_VALUE - 1));
        }
    }
}
