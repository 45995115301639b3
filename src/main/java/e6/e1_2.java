package e6;

import com.google.common.collect.ImmutableMap;

/** An immutable map, kept by Guava. */
public class e1_2 {
    public static final e1_2 g = new e1_2(ImmutableMap.of());

    public final ImmutableMap<Object, Object> a;

    public e1_2(ImmutableMap<Object, Object> a) {
        this.a = a;
    }

    public Object get(Object key) {
        return a.get(key);
    }
}
