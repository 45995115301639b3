package c9;

import android.bluetooth.BluetoothAdapter;

public class u_2 {
    /** null when the device has no Bluetooth adapter. */
    public final BluetoothAdapter a;

    public u_2(BluetoothAdapter a) {
        this.a = a;
    }

    public boolean a() {
        return a.isEnabled();
    }
}
