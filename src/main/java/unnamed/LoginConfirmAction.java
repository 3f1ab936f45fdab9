package unnamed;

import coreLG.GameCanvas;

import java.io.IOException;

/**
 * Connects when needed and sends the login (message 2: name, password, version).
 */
final class LoginConfirmAction implements Action {
    private LoginScreen screen;

    LoginConfirmAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        if (!SocketSession.getInstance().connected) {
            LoginScreen.connectAndSendLogin();
        } else {
            GameCanvas.showWaiting(Texts.connectingText());
        }
        Message message = new Message(2);
        try {
            message.writer().writeUTF(screen.username.getText().toLowerCase().trim());
            message.writer().writeUTF(screen.password.getText());
            message.writer().writeUTF("2.1.1");
        } catch (IOException e) {
        }
        NetworkClient.getInstance().connection.send(message);
        message.close();
    }
}
