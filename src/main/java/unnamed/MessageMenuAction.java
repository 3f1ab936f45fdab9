package unnamed;

import java.util.Vector;

final class MessageMenuAction implements Action {
    final MemberListScreen owner;

    MessageMenuAction(MemberListScreen owner) {
        this.owner = owner;
    }

    /**
     * Both commands hand off to the same member list screen.
     */
    public final void perform() {
        Vector commands = new Vector();
        commands.addElement(new Command("Nh\u1eafn c\u00e1 nh\u00e2n", new PersonalMessageAction(this)));
        commands.addElement(new Command("Nh\u1eafn to\u00e0n \u0111\u1ed9i", new TeamMessageAction(this)));
        // Unlike the other menus here, this one is shown with 2 as its second argument.
        coreLG.GameCanvas.menu.setItems(commands, 2);
    }
}
