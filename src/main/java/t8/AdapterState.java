/*
 * The constructor is private, so ON and OFF are the only instances. They can be compared by
 * identity or by usable.
 */
package t8;

/** Bluetooth adapter state; usable tells whether it can be used. */
public final class AdapterState {
    public static final AdapterState ON = new AdapterState(true);
    public static final AdapterState OFF = new AdapterState(false);

    public final boolean usable;

    private AdapterState(boolean usable) {
        this.usable = usable;
    }
}
