/*
 * An unchecked exception with no message or fields of its own.
 */
package u8;

public class e_2 extends RuntimeException {
}
