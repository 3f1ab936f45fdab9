package unnamed;

/**
 * Closes the mailbox and shows again the screen it was drawn over.
 */
final class CloseItemMenuAction implements Action {
    private ItemMenuScreen screen;

    CloseItemMenuAction(ItemMenuScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // Nothing is saved here; the screen simply hands over to subScreen.
        screen.subScreen.show();
    }
}
