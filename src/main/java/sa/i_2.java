package sa;

/** Turns an upstream stream into another one. */
public interface i_2 {
    h_2 k(f_2 upstream);
}
