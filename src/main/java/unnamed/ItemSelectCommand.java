/*
 * Handles a confirm on an item slot: outside selecting mode it enters it, and inside it puts the
 * type under the cursor into the current slot if stock and the type's equip limit allow.
 */
package unnamed;

final class ItemSelectCommand implements Action
{
    private ItemScreen owner;

    ItemSelectCommand(ItemScreen owner)
    {
        this.owner = owner;
    }

    public final void perform()
    {
        // A -1 in the current slot shows the empty-slot text and changes nothing.
        if (this.owner.slots[this.owner.slotIndex] == -1)
        {
            coreLG.GameCanvas.showMessage(Texts.emptySlotText());
            return;
        }

        ItemTypes.refresh(this.owner.slots);
        ItemType type = ItemTypes.get(ItemScreen.cursor.typeId);
        
        // Passive types never fill a slot here; they fall to the else branch, which only sets
        // selecting.
        if (this.owner.selecting && !type.isPassive)
        {
            if (type.quantity <= 0 && !type.unlimited)
            {
                coreLG.GameCanvas.showMessage(Texts.noItemLeftText());
                return;
            }

            if (type.equippedCount < type.maxEquipped)
            {
                this.owner.slots[this.owner.slotIndex] = type.id;
                
                this.owner.selecting = false;
                this.owner.applySlots();
                return;
            }
            
            // Reached when the equip limit is full; the limit number sits between the prefix and
            // suffix texts.
            coreLG.GameCanvas.showMessage(Texts.slotLimitPrefix() + type.maxEquipped + Texts.slotLimitSuffix());
        }
        else
        {
            this.owner.selecting = true;
        }
    }
}
