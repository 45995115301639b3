package fb;

/** Kind 3 splits the upstream into windows that close each time the producers give a value. */
public final class m0 extends sa.f_2 {
    public m0(sa.f_2 upstream, sa.f_2 producers, int bufferSize, int kind) {
        super(upstream.window(producers, bufferSize).map(sa.f_2::new));
    }
}
