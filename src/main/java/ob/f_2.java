package ob;

import io.reactivex.schedulers.Schedulers;

public final class f_2 {
    public static final sa.o_2 b = new sa.o_2(Schedulers.io());
}
