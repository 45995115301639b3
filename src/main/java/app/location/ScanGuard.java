/*
 * A contract with one method, run before a scan starts.
 */
package app.location;

/** Checks that a scan may start; throws u8.ScanException when it may not. */
public interface ScanGuard {
    void check(boolean requireLocationEnabled);
}
