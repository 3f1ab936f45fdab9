package unnamed;

/**
 * A saved record: its id in the record store and the name it is shown by.
 */
public final class RecordEntry {
    public int id;
    /**
     * Starts empty rather than null.
     */
    public String name = "";
}
