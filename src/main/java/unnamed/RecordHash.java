/*
 * Hashes its arguments as one array with Arrays.hashCode, order-sensitive.
 */
package unnamed;

import java.util.Arrays;

public final class RecordHash {
    private RecordHash() {}

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
