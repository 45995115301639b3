package sa;

import io.reactivex.ObservableSource;

public interface h_2 extends ObservableSource<Object> {
}
