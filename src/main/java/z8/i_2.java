/*
 * Carries the same four values as z8.b_2 plus a scheduler and a qa.f_2, all final and set once by
 * the constructor.
 */
package z8;

import android.bluetooth.BluetoothGatt;

import io.reactivex.Scheduler;

public class i_2 {
    public final x8.v_2 a;
    public final BluetoothGatt b;
    public final y8.c_2 c;
    public final TimeoutConfiguration d;
    public final Scheduler e;
    public final qa.f_2 f;

    public i_2(x8.v_2 a, BluetoothGatt b, y8.c_2 c, TimeoutConfiguration d, Scheduler e, qa.f_2 f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
