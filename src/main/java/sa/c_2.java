package sa;

import io.reactivex.Flowable;

public final class c_2 {
    public static final int a = Flowable.bufferSize();
}
