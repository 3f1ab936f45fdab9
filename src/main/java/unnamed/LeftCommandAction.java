package unnamed;

/**
 * Logs in with the form's name and password.
 */
final class LeftCommandAction implements Action {
    private LoginScreen screen;

    LeftCommandAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        screen.onLogin();
    }
}
