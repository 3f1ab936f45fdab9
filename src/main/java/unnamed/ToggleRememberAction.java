package unnamed;

/**
 * On the remember row: turns remembering the login on or off.
 */
final class ToggleRememberAction implements Action {
    private LoginScreen screen;

    ToggleRememberAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // A static call, so it acts on LoginScreen as a whole, not on the screen it was built
        // with.
        LoginScreen.toggleRemember();
    }
}
