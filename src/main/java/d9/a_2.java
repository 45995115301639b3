/*
 * An empty class with no fields or methods.
 */
package d9;

public class a_2 {
}
