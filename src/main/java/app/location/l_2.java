package app.location;

/** Checks that a scan may start; throws u8.a_2 when it may not. */
public interface l_2 {
    void a(boolean requireLocationEnabled);
}
