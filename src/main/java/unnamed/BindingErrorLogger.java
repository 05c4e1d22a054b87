package unnamed;

/**
 * A data-binding layout whose root tag is not the one its mapper expects.
 */
public final class BindingErrorLogger {
    private BindingErrorLogger() {}

    public static void report(String message, Object tag) {
        throw new IllegalArgumentException(message + tag);
    }
}
