package sa;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

/** A stream of values; each step hands its work to RxJava. */
public class f_2 extends Observable<Object> implements h_2 {
    public final ObservableSource<Object> source;

    @SuppressWarnings("unchecked")
    public f_2(ObservableSource<?> source) {
        this.source = (ObservableSource<Object>) source;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }

    public static f_2 k(Object value) {
        return new f_2(just(value));
    }

    public static f_2 g(Throwable error) {
        return new f_2(error(error));
    }

    public static f_2 m(f_2 first, f_2 second) {
        return new f_2(merge(first, second));
    }

    public static fb.a2_2 r(long delay, TimeUnit unit, o_2 scheduler) {
        return new fb.a2_2(delay, unit, scheduler);
    }

    // Fails with a TimeoutException when no item comes within the time.
    public final f_2 f(long timeout, TimeUnit unit, o_2 scheduler) {
        return new f_2(timeout(timeout, unit, scheduler.a));
    }

    public final f_2 e(i_2 transformer) {
        return (f_2) transformer.k(this);
    }

    public final f_2 l(wa.d_2 mapper) {
        return new f_2(map(mapper));
    }

    public final f_2 o(Object first) {
        return new f_2(startWith(first));
    }

    public final f_2 q(wa.d_2 mapper) {
        return new f_2(switchMap(value -> (ObservableSource<?>) mapper.apply(value)));
    }

    public final f_2 i(wa.d_2 mapper, int maxConcurrency) {
        return new f_2(flatMap(value -> (ObservableSource<?>) mapper.apply(value), maxConcurrency));
    }

    public final f_2 h() {
        return new f_2(firstOrError().toObservable());
    }
}
