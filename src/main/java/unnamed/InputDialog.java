package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * The input dialog: a prompt over a text field, OK runs the ok action, the right soft key the
 * cancel action and the fire key deletes a character.
 */
public final class InputDialog extends GameScreen {
    public InputField textField = new InputField();
    private String prompt = "";

    public final void show(String prompt, Action ok, Action cancel, int mode) {
        this.prompt = prompt;
        textField.setText("");
        textField.setInputMode(mode);
        textField.focused = true;
        textField.enabled = true;
        leftCommand = new Command("OK", ok);
        centerCommand = textField.command;
        rightCommand = new Command(Texts.cancelLabel(), cancel);
    }

    public final void onKeyInput(int keyCode) {
        textField.keyPressed(keyCode);
    }

    public final void update() {
        textField.update();
    }

    public final void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        String[] lines = Fonts.normalFont.wrap(prompt, GameCanvas.screenWidth - 40);
        int height = lines.length * lineHeight + lineHeight + 24;
        int y = (GameCanvas.screenHeight - height) / 2;
        g.setColor(5215093);
        g.fillRect(10, y - 2, GameCanvas.screenWidth - 20, height + 4);
        g.setColor(13302783);
        g.fillRect(12, y, GameCanvas.screenWidth - 24, height);
        for (int i = 0; i < lines.length; i++) {
            Fonts.normalFont.drawString(g, lines[i], GameCanvas.halfWidth, y + 6 + i * lineHeight, 2);
        }
        textField.x = 20;
        textField.y = y + 10 + lines.length * lineHeight;
        textField.width = GameCanvas.screenWidth - 40;
        textField.height = lineHeight;
        textField.paint(g);
        super.paint(g);
    }
}
