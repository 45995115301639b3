package app.location;

import android.bluetooth.BluetoothDevice;

public final class k_2 {
    public final BluetoothDevice a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;
    public final Object f;
    public final Object g;

    public k_2(BluetoothDevice a, Object b, Object c, Object d, int e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
