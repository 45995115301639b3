package g5;

/** Provides a value on each call. */
public interface a_2 {
    Object get();
}
