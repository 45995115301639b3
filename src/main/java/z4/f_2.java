package z4;

public final class f_2 {
    public static Object q(Object provided) {
        if (provided == null) {
            throw new NullPointerException("A provider gave null");
        }
        return provided;
    }
}
