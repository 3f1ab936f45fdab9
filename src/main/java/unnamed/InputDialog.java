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

    /**
     * mode is passed to the field: 1 allows digits only, 2 hides the text. Any earlier text is
     * cleared.
     */
    public final void show(String prompt, Action ok, Action cancel, int mode) {
        this.prompt = prompt;
        textField.setText("");
        textField.setInputMode(mode);
        textField.focused = true;
        textField.enabled = true;
        leftCommand = new Command("OK", ok);
        // The center soft key is the field's own delete command.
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
        String[] lines = Fonts.normalFont.wrap(prompt, GameCanvas.screenWidth - 40);
        // The field is placed from the y that drawBox gives, 10 px plus the prompt's lines below
        // it.
        int y = MessageDialog.drawBox(g, lines, lineHeight + 24);
        // The field's position and size are set on every paint, so they follow the screen width.
        textField.x = 20;
        textField.y = y + 10 + lines.length * lineHeight;
        textField.width = GameCanvas.screenWidth - 40;
        textField.height = lineHeight;
        textField.paint(g);
        super.paint(g);
    }
}
