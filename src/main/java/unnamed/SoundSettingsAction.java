package unnamed;

/**
 * Opens the login screen's volume view, and from it (as its back command) stores the volume under
 * "sound" and returns to the form.
 */
final class SoundSettingsAction implements Action {
    private LoginScreen screen;
    private Command[] formCommands;

    SoundSettingsAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        if (!screen.settingsActive) {
            // Keeps the form's commands so the second call can restore them. The back command runs
            // this same action, which then takes the else branch.
            formCommands = new Command[] { screen.leftCommand, screen.centerCommand, screen.rightCommand };
            screen.settingsActive = true;
            screen.leftCommand = new Command(Texts.backLabel(), this);
            screen.centerCommand = null;
            screen.rightCommand = null;
        } else {
            screen.settingsActive = false;
            AvatarCache.saveByte("sound", LoginScreen.soundVolume);
            // Saved first, then applied, both from the static LoginScreen.soundVolume.
            SoundPlayer.setVolume(LoginScreen.soundVolume);
            screen.leftCommand = formCommands[0];
            screen.centerCommand = formCommands[1];
            screen.rightCommand = formCommands[2];
        }
    }
}
