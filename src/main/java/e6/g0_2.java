package e6;

public final class g0_2 {
    public static f0_2 a() {
        return new f0_2();
    }
}
