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
        // Backs out one state per call: selecting first, then marking, otherwise turns the page.
        if (ItemScreen.isSelecting(this.owner))
        {
            ItemScreen.setSelecting(this.owner, false);
        }
        else if (ItemScreen.isMarking(this.owner))
        {
            ItemScreen.setMarking(this.owner, false);
            GameItem item = this.owner.currentItem;

            // The marked item is dropped from the shared selection only if it is there.
            if (coreLG.GameCanvas.selectedItems.contains(item))
            {
                coreLG.GameCanvas.selectedItems.removeElement(item);
            }
        }
        else
        {
            // cycle to the next page, wrapping around at the end
            if (ItemScreen.pageIndex < ItemScreen.getPageCount(this.owner) - 1)
            {
                ItemScreen.pageIndex++;
            }
            else
            {
                ItemScreen.pageIndex = 0;
            }
        }
    }
}
