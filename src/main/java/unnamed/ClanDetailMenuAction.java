package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

/**
 * The menu of a team's detail view: its members. The screen argument is not used; the entry acts
 * on GameCanvas.teamScreen.
 */
final class ClanDetailMenuAction implements Action {
    ClanDetailMenuAction(ClanScreen screen) {
    }

    public final void perform() {
        Vector commands = new Vector();
        commands.addElement(new Command(Texts.teamMembersText(), new TeamMembersAction()));
        // The menu holds a single entry, with index 0 selected.
        GameCanvas.menu.setItems(commands, 0);
    }
}
