package e6;

import java.util.Collections;

public final class z0 extends d0_2 {
    public static final z0 e = new z0();

    private z0() {
        super(Collections.emptyList());
    }
}
