/*
 * Stops with an unchecked RuntimeException that carries the given message.
 */
package unnamed;

public final class TagAssertions {
    private TagAssertions() {}

    public static void fail(String message) {
        throw new RuntimeException(message);
    }
}
