package unnamed;

/**
 * Skips the intro: it runs on at full speed.
 */
final class RightCommandAction implements Action {
    private LoginScreen screen;

    RightCommandAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        screen.rememberChecked = true;
    }
}
