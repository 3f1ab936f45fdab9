/*
 * Cancels the held screen's abilities first, then closes the open dialog.
 */
package unnamed;

import coreLG.GameCanvas;

final class CloseCommand implements Action {

    private AbilityScreen screen;

    CloseCommand(AbilityScreen abilityScreen) {
        screen = abilityScreen;
    }

    public final void perform() {
        screen.cancelAbilities();
        GameCanvas.closeDialog();
    }
}
