/*
 * Holds one untyped value in its final field b.
 */
package c9;

public class d_2 {
    public final Object b;

    public d_2(Object b) {
        this.b = b;
    }
}
