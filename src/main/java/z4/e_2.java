/*
 * An empty class with no fields or methods.
 */
package z4;

public class e_2 {
}
