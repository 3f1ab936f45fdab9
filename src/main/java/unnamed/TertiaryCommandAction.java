package unnamed;

/**
 * Asks the server for the password of the form's name.
 */
final class TertiaryCommandAction implements Action {
    private LoginScreen screen;

    TertiaryCommandAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        screen.onRecover();
    }
}
