package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

/**
 * The menu of a team's detail view: its members.
 */
final class ClanDetailMenuAction implements Action {
    private ClanScreen screen;

    ClanDetailMenuAction(ClanScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        Vector commands = new Vector();
        commands.addElement(new Command(Texts.teamMembersText(), new TeamMembersAction(screen)));
        GameCanvas.menu.setItems(commands, 0);
    }
}
