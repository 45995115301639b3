package t8;

/** Provides a new timeout setting on each call. */
public class d_2 implements g5.a_2 {
    public final long a;
    public final sa.o_2 b;

    public d_2(long a, sa.o_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public z8.p get() {
        return new z8.p(a, b);
    }
}
