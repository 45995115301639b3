/*
 * Wraps the Bluetooth adapter. isEnabled reads the adapter directly, so it needs a non-null
 * adapter.
 */
package c9;

import android.bluetooth.BluetoothAdapter;

public class AdapterWrapper {
    /** null when the device has no Bluetooth adapter. */
    public final BluetoothAdapter adapter;

    public AdapterWrapper(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isEnabled() {
        return adapter.isEnabled();
    }
}
