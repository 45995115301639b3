/*
 * Holds one untyped value in its final field a.
 */
package z8;

public class f_2 {
    public final Object a;

    public f_2(Object a) {
        this.a = a;
    }
}
