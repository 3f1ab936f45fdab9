package unnamed;

import coreLG.GameCanvas;

final class LeaveBattleAction implements Action {

    public final void perform() {
        // Local state is cleared first. The battle is left with 1, while the waiting room is left
        // with 0.
        GameState.screenMode = 0;
        GameState.inGame = false;
        NetworkClient.getInstance().requestLeave((byte) 1);
        GameCanvas.mainMenu.show();
    }
}
