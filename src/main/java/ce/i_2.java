package ce;

public class i_2 {
    public final sa.i_2 b;

    public i_2(sa.i_2 b) {
        this.b = b;
    }
}
