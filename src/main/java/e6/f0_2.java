package e6;

import com.google.common.collect.ImmutableMap;

public class f0_2 {
    public final ImmutableMap.Builder<Object, Object> a = ImmutableMap.builder();

    public f0_2 b(Object key, Object value) {
        a.put(key, value);
        return this;
    }

    /** With throwOnDuplicate a key put twice fails; otherwise the last value put stays. */
    public e1_2 a(boolean throwOnDuplicate) {
        return new e1_2(throwOnDuplicate ? a.buildOrThrow() : a.buildKeepingLast());
    }
}
