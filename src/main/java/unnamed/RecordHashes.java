/*
 * Forwards to RecordHash, so both give identical hashes for identical arguments.
 */
package unnamed;

public final class RecordHashes {
    private RecordHashes() {}

    public static int hash(Object... values) {
        return RecordHash.hash(values);
    }
}
