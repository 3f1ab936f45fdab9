package unnamed;

/**
 * On the remember row: turns remembering the login on or off.
 */
final class BackCommandAction implements Action {
    private LoginScreen screen;

    BackCommandAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        LoginScreen.toggleRemember();
    }
}
