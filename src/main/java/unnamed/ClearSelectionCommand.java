/*
 * Backs out of the item screen one step per call: it first leaves selecting mode, else leaves
 * marking mode and drops the current item from the canvas-wide selection, else moves to the next
 * page.
 */
package unnamed;

final class ClearSelectionCommand implements Action
{
    private ItemScreen owner;

    ClearSelectionCommand(ItemScreen owner)
    {
        this.owner = owner;
    }

    public final void perform()
    {
        if (this.owner.selecting)
        {
            this.owner.selecting = false;
        }
        else if (this.owner.marking)
        {
            this.owner.marking = false;
            GameItem item = this.owner.currentItem;

            if (coreLG.GameCanvas.selectedItems.contains(item))
            {
                coreLG.GameCanvas.selectedItems.removeElement(item);
            }
        }
        else
        {
            // cycle to the next page, wrapping around at the end
            if (ItemScreen.pageIndex < this.owner.pages.size() - 1)
            {
                ItemScreen.pageIndex++;
            }
            else
            {
                // Past the last page it wraps, so with 3 pages index 2 goes back to 0.
                ItemScreen.pageIndex = 0;
            }
        }
    }
}
