package unnamed;

/**
 * Leaving without saving: puts back the pieces worn when the equipment screen opened, then closes
 * it.
 */
final class DiscardChangesAction implements Action {
    private UnsavedChangesAction changesAction;

    DiscardChangesAction(UnsavedChangesAction changesAction) {
        this.changesAction = changesAction;
    }

    public final void perform() {
        EquipScreen screen = changesAction.screen;
        // Copies back element by element, so editedSlots stays the same array that the screen
        // paints from.
        for (int i = 0; i < screen.editedSlots.length; i++) {
            screen.editedSlots[i] = screen.originalSlots[i];
        }
        screen.close();
    }
}
