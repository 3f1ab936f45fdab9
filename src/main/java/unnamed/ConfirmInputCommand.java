/*
 * First step of a two-value prompt. An empty field shows a reminder. Otherwise the text becomes
 * parts[0] and the input dialog reopens, asking for the second value.
 */
package unnamed;

import coreLG.GameCanvas;

final class ConfirmInputCommand implements Action {

    private final String[] parts;
    private final String[] codes;
    private final String card;

    ConfirmInputCommand(String[] values, String[] labels, String cardType) {
        parts = values;
        codes = labels;
        card = cardType;
    }

    public final void perform() {
        if (GameCanvas.inputDialog.textField.getText().equals("")) {
            GameCanvas.showMessage(Texts.enterFirstValue(), new ResetScreenCommand());
        } else {
            parts[0] = GameCanvas.inputDialog.textField.getText();
            // SendCardCommand gets this same parts array, so the first value reaches the request
            // it later sends.
            GameCanvas.inputDialog.show(codes[1], new SendCardCommand(parts, card), new CloseDialogAction(), 1);
            GameCanvas.currentDialog = GameCanvas.inputDialog;
        }
    }
}
