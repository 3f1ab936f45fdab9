/*
 * Draws a fixed-width grid of item icons with a blinking selection box, optional count labels and
 * vertical scrolling. handleInput moves the selection and sets a target scroll row. updateScroll
 * eases toward that target, and paint draws with the eased offset. The scroll state is static, so
 * every ItemGrid instance shares one offset and target.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ItemGrid {
    private int[] icons;
    public int selectedIndex;
    private int padding;
    private int halfPadding;
    private int columns;
    private int scrollMargin;
    public int gridWidth;
    private int gridHeight;
    private int cellSize;
    private int cellStep;
    private int itemCount;
    private boolean scrollEnabled;
    /**
     * Static, so two grids on screen at once scroll together.
     */
    private static int targetScroll;
    private static int scrollOffset;
    private static int scrollVelocity;
    private static int scrollDelta;

    /**
     * With columns 5 this gives cellStep 20, gridWidth 100 and gridHeight 60, so three rows show
     * no matter how many icons there are.
     */
    public ItemGrid(int[] icons, int columns) {
        this.icons = icons;
        this.padding = 4;
        this.itemCount = this.icons.length;
        this.halfPadding = this.padding / 2;
        this.cellSize = 16;
        this.cellStep = this.padding + this.cellSize;
        this.columns = columns;
        this.gridWidth = this.columns * (this.padding + this.cellSize);
        this.gridHeight = 3 * (this.padding + this.cellSize);
        // Addition binds tighter than the shift, so the margin is (4 + 16) << 1 = 40, two rows.
        this.scrollMargin = this.padding + this.cellSize << 1;
        this.scrollEnabled = true;
    }

    /**
     * Up and down jump a whole row and clamp at the ends, while left and right step one cell and
     * wrap around the whole list.
     */
    public final void handleInput() {
        if (coreLG.GameCanvas.keyPressed[2]) {
            this.selectedIndex -= this.columns;
            if (this.selectedIndex < 0) {
                this.selectedIndex = 0;
            }
        }

        if (coreLG.GameCanvas.keyPressed[8]) {
            this.selectedIndex += this.columns;
            if (this.selectedIndex > this.icons.length - 1) {
                this.selectedIndex = this.icons.length - 1;
            }
        }

        if (coreLG.GameCanvas.keyPressed[4]) {
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.icons.length - 1;
            }
        }

        if (coreLG.GameCanvas.keyPressed[6]) {
            ++this.selectedIndex;
            if (this.selectedIndex > this.icons.length - 1) {
                this.selectedIndex = 0;
            }
        }

        if (this.scrollEnabled) {
            // Example with columns 5 and scrollOffset 0: index 17 is row 3, so rowTop 60 exceeds 0
            // + 40 and the target becomes 20, keeping the row inside the visible three.
            int rowTop = this.selectedIndex / this.columns * (this.padding + this.cellSize);
            if (rowTop > scrollOffset + this.scrollMargin) {
                targetScroll = rowTop - this.scrollMargin;
            } else if (rowTop < scrollOffset) {
                targetScroll = rowTop;
            }
        }
    }

    public final void updateScroll() {
        if (this.scrollEnabled && scrollOffset != targetScroll) {
            // Eases toward the target; velocity keeps a 4-bit fractional remainder.
            scrollDelta = targetScroll - scrollOffset << 2;
            scrollVelocity += scrollDelta;
            // Example from offset 0 toward 20: the first call adds 80 to velocity and moves 5 with
            // remainder 0, and the next adds 60, moves 3 and keeps 12, so each step covers about a
            // quarter of the gap.
            scrollOffset += scrollVelocity >> 4;
            scrollVelocity &= 15;
        }

    }

    public final void paint(int x, int y, Graphics g, int[] counts) {
        if (this.scrollEnabled) {
            // The first clip spans the framed box before translating, so the background and a
            // highlight for index 0 are drawn in untranslated coordinates.
            g.setClip(x - 2, y - 2, this.gridWidth + 4, this.gridHeight + 18);
            g.setColor(4156571);
            g.fillRoundRect(x - 2, y - 2, this.gridWidth + 4, this.gridHeight + 6, 6, 7);
            // Shifting the origin up by the offset lets cells be placed at their unscrolled row
            // positions.
            g.translate(0, -scrollOffset);
        }

        int column = 0;
        int row = 0;
        // The selection box switches color on frames 3 and 4 of every 5, which makes it blink.
        g.setColor(coreLG.GameCanvas.frameCount % 5 > 2 ? 16777215 : 0);

        for (int index = 0; index < this.itemCount; ++index) {
            int cellX = x + column * this.cellStep + this.halfPadding;
            int cellY = y + row * this.cellStep + this.halfPadding;
            if (this.selectedIndex == index) {
                // The box starts one pixel before the cell and is 18 pixels wide, wrapping the
                // 16-pixel icon.
                g.fillRect(cellX - 1, cellY - 1, this.cellSize + this.halfPadding, this.cellSize + this.halfPadding);
            }

            // Adding scrollOffset cancels the translation, so each icon is clipped to the grid's
            // on-screen window rather than its scrolled position.
            g.setClip(x, y + scrollOffset, this.gridWidth, this.gridHeight);
            ItemRenderer.draw(g, this.icons[index], cellX, cellY);
            // Counts are optional per cell: a shorter array or a negative value leaves the cell
            // without a number.
            if (index <= counts.length - 1 && counts[index] >= 0) {
                Fonts.numberFont.drawString(g, String.valueOf(counts[index]), cellX + 9, cellY + 10, 0);
            }

            ++column;
            // Column resets after the last column, so rows fill left to right, top to bottom.
            if (column > this.columns - 1) {
                column = 0;
                ++row;
            }
        }

        if (this.scrollEnabled) {
            // Undoes the translation and restores a full-view clip, so later drawing is not
            // shifted or cut off.
            g.translate(0, scrollOffset);
            g.setClip(0, 0, GameScreen.viewWidth, GameScreen.viewHeight);
        }

    }
}
