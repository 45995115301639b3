package i1;

public final class t_2 {
    public static long I(long ms) {
        return ms * 1000;
    }
}
