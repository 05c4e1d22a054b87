/*
 * Forwards to RecordToString.format, passing values, type and names through unchanged.
 */
package unnamed;

public final class RecordStrings {
    private RecordStrings() {}

    public static String format(Object[] values, Class<?> type, String names) {
        return RecordToString.format(values, type, names);
    }
}
