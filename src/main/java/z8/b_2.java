/*
 * Holds a v_2, a BluetoothGatt, a c_2 and a TimeoutConfiguration, all final. x8.w_2 emits such an
 * object as one operation.
 */
package z8;

import android.bluetooth.BluetoothGatt;

public class b_2 {
    public final x8.v_2 a;
    public final BluetoothGatt b;
    public final y8.c_2 c;
    public final TimeoutConfiguration d;

    public b_2(x8.v_2 a, BluetoothGatt b, y8.c_2 c, TimeoutConfiguration d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
