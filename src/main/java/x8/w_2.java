package x8;

/** The queue that runs connection operations. */
public class w_2 {
    public sa.f_2 a(z8.b_2 operation) {
        return sa.f_2.k(operation);
    }
}
