package unnamed;

/**
 * Skips the intro: it runs on at full speed.
 */
final class SkipIntroAction implements Action {
    private LoginScreen screen;

    SkipIntroAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        // Only sets the flag; nothing else runs here.
        screen.skipIntro = true;
    }
}
