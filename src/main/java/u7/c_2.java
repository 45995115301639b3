package u7;

/** Passes the upstream on as it is. */
public class c_2 implements sa.i_2 {
    @Override
    public sa.h_2 k(sa.f_2 upstream) {
        return upstream;
    }
}
