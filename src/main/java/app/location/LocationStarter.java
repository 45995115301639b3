package app.location;

/**
 * Builds a {@link z4.e_2} from one {@link d9.d_2} and any number of
 * {@link d9.a_2} values.
 */
public interface LocationStarter {
    /**
     * attrs is an empty array when no values are given. It is null only if a caller passes null
     * explicitly.
     */
    z4.e_2 start(d9.d_2 request, d9.a_2... attrs);
}
