package unnamed;

/**
 * Signs up with the form's name and password.
 */
final class SecondaryCommandAction implements Action {
    private LoginScreen screen;

    SecondaryCommandAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        screen.onSignUp();
    }
}
