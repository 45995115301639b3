package m1;

/** What is playing: a the timeline, b the period. */
public class c1_2 {
    public final f1.r0_2 a;
    public final y1.d0_2 b;

    public c1_2(f1.r0_2 a, y1.d0_2 b) {
        this.a = a;
        this.b = b;
    }
}
