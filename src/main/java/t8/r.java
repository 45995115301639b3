package t8;

import java.util.List;

public final class r {
    public final List a;

    public r(List a) {
        this.a = a;
    }
}
