package unnamed;

/**
 * Logs in with the form's name and password.
 */
final class LoginAction implements Action {
    private LoginScreen screen;

    LoginAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        screen.onLogin();
    }
}
