package unnamed;

/**
 * What a binding does when its layout lacks a view it requires: it fails loudly.
 */
public final class BindingErrors {
    private BindingErrors() {}

    public static void fail(String what) {
        throw new NullPointerException(what);
    }

    public static void missingView(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void throwError(String message) {
        throw new NullPointerException(message);
    }
}
