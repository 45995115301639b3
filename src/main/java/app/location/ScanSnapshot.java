/*
 * An immutable record of a Bluetooth device and six more values, all set once by the constructor.
 * Only e is an int; the rest are untyped objects.
 */
package app.location;

import android.bluetooth.BluetoothDevice;

public final class ScanSnapshot {
    public final BluetoothDevice device;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;
    public final Object f;
    public final Object g;

    public ScanSnapshot(BluetoothDevice device, Object b, Object c, Object d, int e, Object f, Object g) {
        this.device = device;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
