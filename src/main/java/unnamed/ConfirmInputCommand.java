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
        if (GameCanvas.inputScreen.textField.getText().equals("")) {
            GameCanvas.showAlert(Strings.enterFirstValue(), new ResetScreenCommand());
        } else {
            parts[0] = GameCanvas.inputScreen.textField.getText();
            GameCanvas.inputScreen.setup(codes[1], new SendCardCommand(parts, card), new CancelInputCommand(), 1);
            GameCanvas.currentDialog = GameCanvas.inputScreen;
        }
    }
}
