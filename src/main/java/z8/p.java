package z8;

/** A timeout and the scheduler it runs on. */
public class p {
    public final long a;
    public final sa.o_2 b;

    public p(long a, sa.o_2 b) {
        this.a = a;
        this.b = b;
    }
}
