package c9;

/** Below API 23 scans need neither a runtime permission nor location services. */
public final class p extends o_2 {
    public p() {
        super(null);
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean a() {
        return true;
    }
}
