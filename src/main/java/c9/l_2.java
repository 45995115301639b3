package c9;

import io.reactivex.Observable;

public class l_2 {
    public final u_2 a;
    public final Observable b;
    public final Observable c;

    public l_2(u_2 a, Observable b, Observable c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
