package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

/**
 * The login screen's menu: sign up, recover the password and the sound volume.
 */
final class MenuCommandAction implements Action {
    private LoginScreen screen;

    MenuCommandAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        Vector commands = new Vector();
        commands.addElement(new Command(Texts.signUpLabel(), new SignUpAction(screen)));
        commands.addElement(new Command(Texts.forgotPasswordLabel(), new RecoverPasswordAction(screen)));
        commands.addElement(new Command(Texts.soundLabel(), new SoundSettingsAction(screen)));
        GameCanvas.menu.setItems(commands, 2);
    }
}
