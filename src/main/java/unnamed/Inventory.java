package unnamed;

/**
 * The battle items the player carries: one item type id a slot, -1 for a slot not yet open. The
 * item screen edits a copy and applies it here.
 */
public final class Inventory {
    /**
     * Eight slots. ItemScreen.slots takes its length from this array.
     */
    public static int[] slots = { -1, -1, -1, -1, -1, -1, -1, -1 };

    /**
     * Forgets the marked items and goes back to the first page, before the item screen opens, and
     * asks the server for the items (the screen lays itself out again when they come).
     */
    public static void reset() {
        // The selection is a shared list, and it is emptied here.
        coreLG.GameCanvas.selectedItems.removeAllElements();
        ItemScreen.pageIndex = 0;
        NetworkClient.getInstance().requestEquipment();
    }
}
