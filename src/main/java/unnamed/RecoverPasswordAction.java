package unnamed;

/**
 * Asks the server for the password of the form's name.
 */
final class RecoverPasswordAction implements Action {
    private LoginScreen screen;

    RecoverPasswordAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // The screen reads the form itself.
        screen.onRecover();
    }
}
