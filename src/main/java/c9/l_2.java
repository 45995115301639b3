package c9;

public class l_2 {
    public final u_2 a;
    public final sa.f_2 b;
    public final sa.f_2 c;

    public l_2(u_2 a, sa.f_2 b, sa.f_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
