package unnamed;

/**
 * Base of the value classes written as records.
 */
public abstract class RecordBase {
    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
