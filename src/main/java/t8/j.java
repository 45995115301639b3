package t8;

/** Bluetooth adapter state; a tells whether it can be used. */
public final class j {
    public static final j c = new j(true);
    public static final j d = new j(false);

    public final boolean a;

    private j(boolean a) {
        this.a = a;
    }
}
