/*
 * An empty class with no fields or methods of its own.
 */
package qa;

public class f_2 {
}
