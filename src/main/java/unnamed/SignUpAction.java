package unnamed;

/**
 * Signs up with the form's name and password.
 */
final class SignUpAction implements Action {
    private LoginScreen screen;

    SignUpAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // The screen reads the form itself.
        screen.onSignUp();
    }
}
