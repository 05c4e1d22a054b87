/*
 * Pairs field names with values by position, so the names decide how many fields are printed.
 */
package unnamed;

/**
 * Record-style text: Name[a=1, b=2], with the field names given as "a;b".
 */
public final class RecordToString {
    private RecordToString() {}

    public static String format(Object[] values, Class<?> type, String names) {
        String[] fields = names.isEmpty() ? new String[0] : names.split(";");
        StringBuilder sb = new StringBuilder(type.getSimpleName()).append('[');
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) sb.append(", ");
            // Extra values are dropped and missing ones print null: names "a;b" with values {1}
            // give Name[a=1, b=null].
            sb.append(fields[i]).append('=').append(i < values.length ? values[i] : null);
        }
        return sb.append(']').toString();
    }
}
