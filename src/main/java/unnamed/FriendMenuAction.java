package unnamed;

import java.util.Vector;

/**
 * Builds the option menu for the member list.
 */
final class FriendMenuAction implements Action {
    private MemberListScreen screen;

    FriendMenuAction(MemberListScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        Vector commands = new Vector();
        // In mode 2 invite appears only while the selection points at an existing member; other
        // modes offer add and remove.
        if (screen.mode == 2) {
            commands.addElement(screen.findFriendButton);
            // The bounds test also covers an empty list, where selectedIndex may be -1 or 0.
            if (screen.selectedIndex >= 0 && screen.selectedIndex < screen.members.size()) {
                commands.addElement(screen.inviteButton);
            }
        } else {
            commands.addElement(screen.addButton);
            commands.addElement(screen.removeButton);
        }

        coreLG.GameCanvas.menu.setItems(commands, 0);
    }
}
