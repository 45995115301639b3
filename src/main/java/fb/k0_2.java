package fb;

import io.reactivex.ObservableSource;

public final class k0_2 extends sa.f_2 {
    public k0_2(ObservableSource<?> source) {
        super(source);
    }
}
