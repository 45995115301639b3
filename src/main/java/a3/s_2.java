package a3;

public class s_2 {
    public final z4.i_2 b;

    public s_2(z4.i_2 b) {
        this.b = b;
    }
}
