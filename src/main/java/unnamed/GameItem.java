package unnamed;

/**
 * One cell of the item screen's grid: the item type it shows. The cursor, the marked item and the
 * shared selection (GameCanvas.selectedItems) hold these.
 */
public final class GameItem {
    /**
     * Only the type is kept; two cells with the same typeId are still separate objects.
     */
    public int typeId;

    public GameItem(int typeId) {
        this.typeId = typeId;
    }
}
