/*
 * Converts milliseconds to microseconds: 3 ms gives 3000 µs. The multiplication is unchecked.
 */
package i1;

public final class Durations {
    public static long msToUs(long ms) {
        return ms * 1000;
    }
}
