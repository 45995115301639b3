/*
 * Mapper is an RxJava Function whose kind picks one step, each working on the object given at
 * construction. The steps add a timeout, compose or merge transformers, turn adapter and location
 * state into client states, build an error value, or resolve a timeout into one query. Kinds 3 and
 * 4 work together: kind 4 builds an adapter-state stream and switch-maps it through a new Mapper
 * of kind 3, which maps the location stream through Transform kind 6.
 */
package app.location;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Stream mapping steps selected by kind, each working on the object passed
 * at construction.
 */
public final class Mapper implements Function {

    /**
     * The type src must have differs per kind, and a mismatch shows up only as a
     * ClassCastException inside apply.
     */
    public final Object src;
    public final int kind;

    public Mapper(Object src, int kind) {
        this.kind = kind;
        this.src = src;
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 0:
                // src must be a StreamRequest whose source is a z4.SchedulerHolder. The timeout
                // uses its timeoutMillis and scheduler.
                return ((Observable) input)
                        .timeout(
                                ((StreamRequest) this.src).timeoutMillis,
                                TimeUnit.MILLISECONDS,
                                ((z4.SchedulerHolder) ((StreamRequest) this.src).source).scheduler);
            case 1:
                return ((Observable) input).compose(((ce.i_2) this.src).b);
            case 2:
                {
                    final Observable v = (Observable) input;
                    final z4.SchedulerHolder pair = ((a3.s_2) this.src).b;
                    // Both composed streams subscribe to v separately, and merge passes on their
                    // items interleaved as they arrive, failing if either fails.
                    return Observable.merge(
                            v.compose(pair.first),
                            v.compose(pair.second));
                }
            case 3: {
                final t8.AdapterState bs = (t8.AdapterState) input;
                // Any state other than t8.AdapterState.ON ends at BLUETOOTH_NOT_ENABLED without
                // subscribing to src. Only t8.AdapterState.ON maps the Boolean stream through
                // Transform kind 6.
                if (bs != t8.AdapterState.ON) return Observable.just(t8.ClientState.BLUETOOTH_NOT_ENABLED);
                final Transform stateMapper = new Transform(6);
                return ((Observable) this.src).map(stateMapper);
            }
            case 4:
                {
                    final Boolean locationEnabled = (Boolean) input;
                    c9.ClientStateSources l = (c9.ClientStateSources) this.src;
                    c9.AdapterWrapper u = l.adapter;
                    Observable btObs = l.adapterStates;
                    Observable locObs = l.locationEnabled;
                    // startWith gives switchMap the adapter state read at this moment, so a client
                    // state is emitted before the adapter-state stream emits anything itself.
                    Observable btState =
                            btObs.startWith(u.isEnabled() ? t8.AdapterState.ON : t8.AdapterState.OFF);
                    Observable raw =
                            btState.switchMap(new Mapper(locObs, 3));
                    fb.p emitted = new fb.p(raw, 0);
                    return locationEnabled.booleanValue()
                            ? (new fb.p(emitted, 2))
                            : emitted;
                }
            case 5:
                // The input is ignored; the message comes from src, and each call builds a new
                // ScanException as the cause.
                final String message = (String) this.src;
                final u8.ScanException failReason = new u8.ScanException();
                final u8.b_2 err = new u8.b_2(message, failReason);
                return err;
            case 6:
                {
                    z8.TimeoutConfiguration currentQueryTimeout = (z8.TimeoutConfiguration) input;
                    x8.x_2 j = (x8.x_2) this.src;
                    z8.i_2 cfg = j.c;
                    // Keeps the incoming timeout and takes the scheduler from cfg.e.
                    z8.TimeoutConfiguration resolvedWindow =
                            new z8.TimeoutConfiguration(currentQueryTimeout.timeout, cfg.e);
                    z8.b_2 filterConfig =
                            new z8.b_2(cfg.a, cfg.b, cfg.c, resolvedWindow);
                    // firstOrError turns the result into a Single that takes the first item, or
                    // fails with NoSuchElementException if the stream completes empty.
                    return j.a.a(filterConfig).firstOrError();
                }
            default: {
                // Ignores the input and returns field a of src on every call.
                return ((z8.f_2) this.src).a;
            }
        }
    }
}
