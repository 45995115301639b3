package app.location;

import android.os.Build;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Kind 0 provides a {@link PermissionGuard}; any other kind picks a
 * {@link c9.LocationStatus} implementation by the running API level.
 */
public final class GuardFactory implements Factory {

    public final Provider first;
    public final Provider second;
    public final int kind;

    public GuardFactory(Factory first, Factory second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new PermissionGuard((c9.AdapterWrapper) this.first.get(), (c9.LocationStatus) this.second.get());
            default:
                // Below API 23 a new c9.LegacyLocationStatus is made on every call. API 23 to 30 uses first, and 31
                // or higher uses second.
                final int sdk = Build.VERSION.SDK_INT;
                c9.LocationStatus res;
                if (sdk < Build.VERSION_CODES.M) {
                    res = new c9.LegacyLocationStatus();
                } else if (sdk < Build.VERSION_CODES.S) {
                    res = (c9.LocationStatus) this.first.get();
                } else {
                    res = (c9.LocationStatus) this.second.get();
                }
                Preconditions.checkNotNullFromProvides(res);
                return res;
        }
    }
}
