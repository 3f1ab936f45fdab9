/*
 * Closes the dialog and moves LoginScreen focus from the username field to the password field at
 * index 1, giving the right soft key the password field's own command.
 */
package unnamed;

import coreLG.GameCanvas;

final class FocusPasswordAction implements Action {
    private LoginScreen owner;

    FocusPasswordAction(LoginScreen owner) {
        this.owner = owner;
    }

    public final void perform() {
        GameCanvas.closeDialog();
        owner.selectedIndex = 1;
        owner.username.focused = false;
        owner.password.focused = true;
        owner.rightCommand = owner.password.command;
    }
}
