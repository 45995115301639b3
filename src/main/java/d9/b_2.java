/*
 * Declares eight accessors that return lists, a map, a sparse array, a string and byte arrays.
 */
package d9;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;

/** A scan record's parts. */
public interface b_2 {
    List l();

    List i();

    Map o();

    SparseArray j();

    String k();

    byte[] d();

    byte[] q(ParcelUuid uuid);

    byte[] h(int position);
}
