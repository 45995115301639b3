/*
 * Wraps a ScanException as the cause, with its own message.
 */
package u8;

public class b_2 extends RuntimeException {
    public b_2(String message, ScanException reason) {
        super(message, reason);
    }
}
