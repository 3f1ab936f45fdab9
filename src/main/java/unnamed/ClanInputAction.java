package unnamed;

import coreLG.GameCanvas;

/**
 * The form that creates a team, asked field by field in the input dialog: values[0] the name,
 * values[1] the slogan, values[2] the note, each asked with the prompt at the same index of
 * titles. As an action it takes the first field and asks the second, whose OK is a
 * ClanSloganAction holding this form.
 */
final class ClanInputAction implements Action {
    final MatchMenu menu;
    final String[] values;
    final String[] titles;

    ClanInputAction(MatchMenu menu, String[] values, String[] titles) {
        this.menu = menu;
        this.values = values;
        this.titles = titles;
    }

    public final void perform() {
        // An empty field reopens the prompt instead of storing the value.
        if (GameCanvas.inputDialog.textField.getText().equals("")) {
            GameCanvas.showMessage(Texts.emptyInputText(), new ReturnToInputCommand());
            return;
        }
        values[0] = GameCanvas.inputDialog.textField.getText();
        // The next step keeps the same values array, so every field fills one shared form.
        askSecond(new ClanSloganAction(this, values, titles));
    }

    /** Asks the second field; cancelling it drops the whole form. */
    final void askSecond(ClanSloganAction next) {
        // The same cancel action closes the dialog and brings the menu panel back.
        GameCanvas.inputDialog.show(titles[1], next, new ClanInputCancelAction(menu), 0);
        GameCanvas.currentDialog = GameCanvas.inputDialog;
    }
}
