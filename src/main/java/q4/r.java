package q4;

import java.util.Objects;

public final class r {
    public static boolean u(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
