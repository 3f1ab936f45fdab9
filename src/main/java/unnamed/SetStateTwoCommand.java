package unnamed;

final class SetStateTwoCommand implements Action {

    public final void perform() {
        GameState.screenMode = 2;
        coreLG.GameCanvas.closeDialog();
        MatchMenu.openStoreLink(GameState.storeUrl);
    }
}
