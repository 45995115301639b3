package y1;

/** A media period: a the timeline uid, b the window index, c the ad group, e the ad index. */
public class d0_2 {
    public final Object a;
    public final int b;
    public final int c;
    public final int e;

    public d0_2(Object a, int b, int c, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
    }
}
