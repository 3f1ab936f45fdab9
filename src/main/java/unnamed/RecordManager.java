package unnamed;

import javax.microedition.rms.RecordStore;

/**
 * The game's saved records, kept in the phone's record store "vtrecords".
 */
public final class RecordManager {
    /**
     * Created when the class loads; the only instance.
     */
    private static RecordManager instance = new RecordManager();

    public static RecordManager getInstance() {
        return instance;
    }

    /** Deletes the record with this id; a missing store or record is only printed. */
    public final void delete(int id) {
        try {
            // With false the store is not created, so on a phone with no store the open throws and
            // only the trace is printed.
            RecordStore store = RecordStore.openRecordStore("vtrecords", false);
            store.deleteRecord(id);
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
