/*
 * On each subscription, emits the given operation once and then completes.
 */
package x8;

import io.reactivex.Observable;

/** The queue that runs connection operations. */
public class w_2 {
    public Observable<Object> a(z8.b_2 operation) {
        return Observable.just(operation);
    }
}
