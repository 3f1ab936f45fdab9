package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Battle items: the row of slots carried into battle above a grid of the item types with their
 * counts, one page of types at a time. Left and right pick a slot; fire starts choosing, and the
 * arrows then move the cursor over the grid until fire puts the type into the slot. While choosing,
 * the right soft key marks the item under the cursor into the shared selection instead.
 */
public final class ItemScreen extends GameScreen {
    private static final int COLUMNS = 6;
    /**
     * Three rows of six gives 18 types a page.
     */
    private static final int PAGE_SIZE = COLUMNS * 3;
    /** The slots as edited: an item type id each, -1 for a slot not yet open. */
    public int[] slots = new int[Inventory.slots.length];
    /** The marked item. */
    public GameItem currentItem;
    /** The item under the grid's cursor. */
    public static GameItem cursor;
    public static int pageIndex;
    int slotIndex;
    boolean selecting;
    boolean marking;
    /** One ItemGrid a page. */
    Vector pages = new Vector();
    /** The grid's cells, page after page. */
    private Vector items = new Vector();
    private Command selectCommand;
    private Command pageCommand;
    private Command backCommand;
    private Command markCommand;
    private Command closeCommand;

    public ItemScreen() {
        ClearSelectionCommand clearAction = new ClearSelectionCommand(this);
        selectCommand = new Command(Texts.selectLabel(), new ItemSelectCommand(this));
        pageCommand = new Command("Trang", clearAction);
        backCommand = new Command(Texts.backLabel(), clearAction);
        markCommand = new Command("Đánh dấu", new ItemMarkAction(this));
        closeCommand = new Command(Texts.closeText(), new GoBackAction());
        leftCommand = pageCommand;
        rightCommand = closeCommand;
    }

    /** Takes the carried slots and lays the item types out in pages. */
    public final void onEnter() {
        // The screen edits a copy. Nothing reaches Inventory.slots until applySlots.
        System.arraycopy(Inventory.slots, 0, slots, 0, slots.length);
        ItemTypes.refresh(slots);
        pages.removeAllElements();
        items.removeAllElements();
        int count = ItemTypes.types.size();
        // For example, 40 types give pages of 18, 18 and 4.
        for (int first = 0; first < count; first += PAGE_SIZE) {
            int[] icons = new int[Math.min(PAGE_SIZE, count - first)];
            for (int i = 0; i < icons.length; i++) {
                icons[i] = ((ItemType) ItemTypes.types.elementAt(first + i)).id;
                items.addElement(new GameItem(icons[i]));
            }
            pages.addElement(new ItemGrid(icons, COLUMNS));
        }
        // pageIndex is static and may come from a longer list, so it falls back to the first page.
        if (pageIndex >= pages.size()) {
            pageIndex = 0;
        }
        slotIndex = 0;
        selecting = false;
        marking = false;
        currentItem = null;
        // Without any item type there is nothing to choose.
        centerCommand = items.size() > 0 ? selectCommand : null;
        updateCursor();
    }

    /** Keeps the edited slots as the ones carried into battle, here and on the server. */
    final void applySlots() {
        // Copies the whole edit back, recounts the equipped items, then tells the server.
        System.arraycopy(slots, 0, Inventory.slots, 0, Inventory.slots.length);
        ItemTypes.refresh(Inventory.slots);
        NetworkClient.getInstance().sendItemSlots(Inventory.slots);
    }

    /** Marks the item under the cursor: it stays in the shared selection until backed out of. */
    final void markCursor() {
        currentItem = cursor;
        // contains keeps the same item from being added twice when it is marked again.
        if (!GameCanvas.selectedItems.contains(cursor)) {
            GameCanvas.selectedItems.addElement(cursor);
        }
        selecting = false;
        marking = true;
    }

    private ItemGrid currentGrid() {
        // There are no pages when there are no types, so callers must handle null.
        return pages.size() == 0 ? null : (ItemGrid) pages.elementAt(pageIndex);
    }

    private void updateCursor() {
        ItemGrid grid = currentGrid();
        if (grid != null) {
            // This is an index into the flat list: page 1, cell 5 gives 18 + 5 = 23.
            cursor = (GameItem) items.elementAt(pageIndex * PAGE_SIZE + grid.selectedIndex);
        }
    }

    public final void handleInput() {
        if (selecting) {
            // While choosing, the arrows go to the grid. Otherwise left and right move the slot
            // and wrap around.
            if (currentGrid() != null) {
                currentGrid().handleInput();
            }
        } else if (GameCanvas.keyPressed[4]) {
            // Left from slot 0 wraps to the last slot, which is 7 with eight slots.
            slotIndex = slotIndex == 0 ? slots.length - 1 : slotIndex - 1;
        } else if (GameCanvas.keyPressed[6]) {
            slotIndex = slotIndex == slots.length - 1 ? 0 : slotIndex + 1;
        }
        // One press moves one step.
        GameCanvas.keyPressed[2] = false;
        GameCanvas.keyPressed[8] = false;
        GameCanvas.keyPressed[4] = false;
        GameCanvas.keyPressed[6] = false;
        updateCursor();
        // super runs after the arrows are cleared, so it sees only the other keys.
        super.handleInput();
    }

    public final void update() {
        Animations.cursorAnimation.update();
        if (currentGrid() != null) {
            currentGrid().updateScroll();
        }
        updateCursor();
        // The soft keys follow the mode every frame: Back while choosing or marking, Mark while
        // choosing.
        leftCommand = selecting || marking ? backCommand : pageCommand;
        rightCommand = selecting ? markCommand : closeCommand;
    }

    public final void paint(Graphics g) {
        drawBackground(g);
        int top = topBarHeight;
        drawPanel(g, top, 2, GameCanvas.usableHeight - 4, Texts.equipmentLabel());
        int y = top + topBarHeight + 8;
        // Slots are 20 px apart and centred, so eight slots start 80 px left of the middle.
        int left = GameCanvas.halfWidth - slots.length * 10;
        for (int i = 0; i < slots.length; i++) {
            int x = left + i * 20;
            // A slot still closed (-1) gets one fill and an open slot another.
            g.setColor(slots[i] == -1 ? 8421504 : 4156571);
            g.fillRect(x, y, 18, 18);
            ItemRenderer.draw(g, slots[i], x + 1, y + 1);
        }
        // The slot cursor bobs while it is the one that moves.
        int bob = selecting ? 0 : Animations.cursorAnimation.offset();
        g.setColor(16777215);
        // The frame grows by bob on every side, making it 2 * bob wider and taller.
        g.drawRect(left + slotIndex * 20 - 1 - bob, y - 1 - bob, 19 + 2 * bob, 19 + 2 * bob);
        ItemGrid grid = currentGrid();
        if (grid == null) {
            super.paint(g);
            return;
        }
        Fonts.smallFont.drawString(g, "Trang " + (pageIndex + 1) + "/" + pages.size(), GameCanvas.halfWidth, y + 22, 2);
        int gridX = GameCanvas.halfWidth - grid.gridWidth / 2;
        int gridY = y + 44;
        int first = pageIndex * PAGE_SIZE;
        // Only this page's cells are counted, because the last page may be short.
        int[] counts = new int[Math.min(PAGE_SIZE, items.size() - first)];
        for (int i = 0; i < counts.length; i++) {
            ItemType type = ItemTypes.get(((GameItem) items.elementAt(first + i)).typeId);
            // Unlimited types show no count.
            counts[i] = type == null || type.unlimited ? -1 : type.quantity;
        }
        grid.paint(gridX, gridY, g, counts);
        // Marked items are framed.
        g.setColor(16711680);
        for (int i = 0; i < counts.length; i++) {
            if (GameCanvas.selectedItems.contains(items.elementAt(first + i))) {
                // Cell i sits at column i % 6 and row i / 6, 20 px per cell, so cell 8 is at (40,
                // 20).
                g.drawRect(gridX + i % COLUMNS * 20, gridY + i / COLUMNS * 20, 19, 19);
            }
        }
        // cursor is set here, because updateCursor has run while pages exist.
        ItemType type = ItemTypes.get(cursor.typeId);
        if (type != null) {
            Fonts.normalFont.drawString(g, type.name, GameCanvas.halfWidth, gridY + 68, 2);
        }
        super.paint(g);
    }
}
