/*
 * Transform is an RxJava Function whose kind picks one fixed, stateless conversion. It can wrap an
 * observable, read or relabel a ScanSnapshot, map Boolean or Long values to client states or
 * flags, turn errors into failing observables, or cast a value. Mapper kind 3 uses kind 6 to map
 * location-enabled flags to client states.
 */
package app.location;

import app.location.ScanSnapshot;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless mapping functions selected by kind; kinds outside 0..11 return
 * the input unchanged.
 */
public final class Transform implements Function {

    public final int kind;

    public Transform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(final Object o) {
        switch (this.kind) {
            case 0:
                return new fb.p((Observable) o, 3);
            case 1: {
                final ScanSnapshot snapshot = (ScanSnapshot) o;
                return snapshot.device.getAddress();
            }
            case 2:
                {
                    ScanSnapshot input = (ScanSnapshot) o;
                    // Copies every field except the fifth, which becomes 2; kind 3 below does the
                    // same with 3.
                    return new ScanSnapshot(
                            input.device,
                            input.b,
                            input.c,
                            input.d,
                            2,
                            input.f,
                            input.g);
                }
            case 3: {
                ScanSnapshot input = (ScanSnapshot) o;
                return new ScanSnapshot(
                        input.device, input.b, input.c, input.d, 3, input.f, input.g);
            }
            case 4:
                return ((c9.d_2) o).b;
            case 5:
                // True only for exactly 0, so an input of 5 maps to false.
                return Boolean.valueOf(((Long) o).longValue() == 0);
            case 6:
                return ((Boolean) o).booleanValue() ? t8.ClientState.READY : t8.ClientState.LOCATION_SERVICES_NOT_ENABLED;
            case 7:
                // Kinds 7 and 9 let a flatMap or switchMap replace a value with a stream that
                // fails at once with that value.
                return Observable.error((u8.c_2) o);
            case 8:
                return ((t8.AdapterState) o).usable;
            case 9:
                return Observable.error((u8.e_2) o);
            case 10: {
                final List serviceUuids = (List) o;
                return new t8.r(serviceUuids);
            }
            case 11:
                // A null input passes through, and any value that is not a byte[] throws
                // ClassCastException.
                return byte[].class.cast(o);
            default:
                return o;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 12:
                // Kind 12 reaches the default branch in apply, so it returns its input unchanged,
                // which fits this name.
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
