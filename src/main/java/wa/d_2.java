package wa;

import io.reactivex.functions.Function;

/** A step that maps one value to another; usable wherever RxJava takes a Function. */
public interface d_2 extends Function<Object, Object> {
    @Override
    Object apply(Object o);
}
