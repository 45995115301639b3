package app.location;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * Holds an int and a long together with either a scheduler holder or a URL;
 * as a stream transformer it delays the upstream by {@code kind} milliseconds
 * and then applies the {@link Mapper} step of kind 0.
 */
public final class StreamRequest implements ObservableTransformer {

    public long timeoutMillis;
    public int kind;
    public Object source;

    @Override
    public ObservableSource apply(Observable upstream) {
        // kind is the delay in milliseconds. source must be a z4.SchedulerHolder. Instances from the
        // no-arg or protobuf constructor have a null source, and the URL constructor stores a URL,
        // so apply fails for all of them.
        Observable<Long> timer =
                Observable.timer(kind, TimeUnit.MILLISECONDS, ((z4.SchedulerHolder) source).scheduler);
        fb.r delayed = new fb.r(upstream, timer, 6);
        // Passing this means the timeout step reads timeoutMillis and source when it runs.
        Mapper timeoutStep = new Mapper(this, 0);
        return new fb.r(delayed, timeoutStep, 4);
    }

    public StreamRequest(z4.SchedulerHolder source, int kind, long timeoutMillis) {
        this.source = source;
        this.kind = kind;
        this.timeoutMillis = timeoutMillis;
    }

    public StreamRequest() {}

    /**
     * The message is not read. kind and timeoutMillis stay 0 and source stays null.
     */
    public StreamRequest(com.google.protobuf.u_2 message) {
    }

    public StreamRequest(int kind, URL source, long timeoutMillis) {
        this.kind = kind;
        this.source = source;
        this.timeoutMillis = timeoutMillis;
    }
}
