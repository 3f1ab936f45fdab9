package unnamed;

final class OpenStoreLinkAction implements Action {

    public final void perform() {
        // Mode 2 is set and the dialog closed before the store link is opened.
        GameState.screenMode = 2;
        coreLG.GameCanvas.closeDialog();
        MatchMenu.openStoreLink(GameState.storeUrl);
    }
}
