/*
 * Builds a context menu for an EquipScreen and hands it to the canvas menu. Each command gets this
 * action, so it can reach the owner through the package-visible field.
 */
package unnamed;

import java.util.Vector;

final class InventoryMenuAction implements Action {
    final EquipScreen owner;

    InventoryMenuAction(EquipScreen owner) {
        this.owner = owner;
    }

    public final void perform() {
        Command equipCommand = new Command(Texts.equipLabel(), new ItemEquipAction(this));
        Command bagCommand = new Command("R\u01b0\u01a1ng \u0111\u1ed3", new InventoryCheckAction(this));
        Vector commands = new Vector();
        // The equip entry is offered only when the owner lists at least one visible item; the bag
        // entry is always added, so the menu is never empty.
        if (owner.visibleItems.size() != 0) {
            commands.addElement(equipCommand);
        }

        commands.addElement(bagCommand);
        coreLG.GameCanvas.menu.setItems(commands, 0);
    }
}
