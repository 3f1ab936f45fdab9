package unnamed;

/**
 * The menu's equip entry: wears the piece under the equipment screen's cursor.
 */
final class ItemEquipAction implements Action {
    private InventoryMenuAction menuAction;

    ItemEquipAction(InventoryMenuAction menuAction) {
        this.menuAction = menuAction;
    }

    public final void perform() {
        // Acts on menuAction.owner as it is when the entry is chosen.
        menuAction.owner.equipSelected();
    }
}
