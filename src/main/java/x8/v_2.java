/*
 * An empty class with no fields or methods.
 */
package x8;

public class v_2 {
}
