/*
 * An empty class with no fields or methods.
 */
package y8;

public class c_2 {
}
