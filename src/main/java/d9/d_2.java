/*
 * An empty class with no members of its own.
 */
package d9;

public class d_2 {
}
