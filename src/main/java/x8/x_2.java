/*
 * Holds a w_2 and a z8.i_2 in final fields that the constructor sets.
 */
package x8;

public class x_2 {
    public final w_2 a;
    public final z8.i_2 c;

    public x_2(w_2 a, z8.i_2 c) {
        this.a = a;
        this.c = c;
    }
}
