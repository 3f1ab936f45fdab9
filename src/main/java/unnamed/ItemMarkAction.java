package unnamed;

/**
 * While choosing, marks the item under the cursor instead of putting it into the slot.
 */
final class ItemMarkAction implements Action {
    private ItemScreen owner;

    ItemMarkAction(ItemScreen owner) {
        this.owner = owner;
    }

    public final void perform() {
        // This also ends choosing and turns marking on, so Back is offered next.
        owner.markCursor();
    }
}
