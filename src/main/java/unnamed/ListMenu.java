/*
 * Pops up a list of commands above the bottom bar. setItems sizes and places it from the labels
 * and resets the scroll, updateInput moves a wrapping selection, runs or dismisses it and
 * recomputes the scroll, and paint draws the rows shifted by that scroll. The scroll fields are
 * static, so all ListMenu instances share one scroll state.
 */
package unnamed;

import java.util.Vector;

public final class ListMenu
{
    public boolean visible;
    public Vector items;
    public int selectedIndex;
    public int x;
    public int y;
    public int width;
    public int height;
    public int bottomY;
    public static int scrollOffset;
    public static int savedScrollOffset;
    public static int pointerY;
    public static int pointerX;
    public static int maxScrollOffset;
    private int savedOffset = 0;
    private boolean offsetRestored = false;

    /**
     * Position: 0 = left, 1 = right, anything else = centered.
     */
    public final void setItems(Vector items, int position)
    {
        this.items = items;
        this.width = 0;
        this.height = 0;
        
        for (int i = 0; i < this.items.size(); i++)
        {
            Command cmd = (Command)this.items.elementAt(i);
            int textWidth = Fonts.normalFont.getWidth(cmd.label);

            if (textWidth > this.width)
            {
                this.width = textWidth;
            }
            this.height += GameScreen.lineHeight;
        }
        
        this.width += 10;
        // Width is the widest label plus 10 px, at least 115: labels of 60 and 90 px give 115, one
        // of 130 gives 140.
        this.width = this.width < 115 ? 115 : this.width;
        // Height is one line per item plus 4, so 3 items at lineHeight 16 give 52.
        this.height += 4;
        
        if (position == 0)
        {
            this.x = 2;
        }
        else if (position == 1)
        {
            this.x = coreLG.GameCanvas.screenWidth - this.width - 2;
        }
        else
        {
            this.x = (coreLG.GameCanvas.screenWidth >> 1) - (this.width >> 1);
        }
        
        this.y = coreLG.GameCanvas.screenHeight - GameScreen.bottomBarHeight - this.height - 6;
        this.bottomY = coreLG.GameCanvas.screenHeight - GameScreen.lineHeight;
        
        // at most 7 rows are visible at once
        if (this.items.size() > 7)
        {
            // Longer lists are cut to seven rows and scrolled, and paint clips to this height.
            this.y = coreLG.GameCanvas.screenHeight - GameScreen.lineHeight * 7 - 31;
            this.height = GameScreen.lineHeight * 7 + 4;
        }
        
        if (coreLG.GameCanvas.screenHeight < 200)
        {
            this.y += 10;
        }
        
        this.visible = true;
        this.selectedIndex = 0;
        // With lineHeight 16 and 10 items this is 160 - 112 = 48; with 5 items it is negative and
        // clamps to 0.
        maxScrollOffset = this.items.size() * GameScreen.lineHeight - GameScreen.lineHeight * 7;
        maxScrollOffset = maxScrollOffset < 0 ? 0 : maxScrollOffset;
        scrollOffset = 0;
        savedScrollOffset = 0;
    }

    public final void updateInput()
    {
        if (coreLG.GameCanvas.keyPressed[2])
        {
            // Up from row 0 wraps to the last row, and down from the last wraps to row 0.
            this.selectedIndex--;
            if (this.selectedIndex < 0)
            {
                this.selectedIndex = this.items.size() - 1;
            }
        }
        else if (coreLG.GameCanvas.keyPressed[8])
        {
            this.selectedIndex++;
            if (this.selectedIndex > this.items.size() - 1)
            {
                this.selectedIndex = 0;
            }
        }
        else if (coreLG.GameCanvas.keyPressed[5] || coreLG.GameCanvas.keyPressed[12] 
            || GameScreen.isCommandTapped((byte) 2) || GameScreen.isCommandTapped((byte) 0))
        {
            // Hidden before the action runs, so any visibility the action sets, such as through
            // setItems, stays in effect.
            this.visible = false;
            
            if (this.items.size() > 0)
            {
                ((Command)this.items.elementAt(this.selectedIndex)).action.perform();
            }
        }
        else if (coreLG.GameCanvas.keyPressed[13] || GameScreen.isCommandTapped((byte) 1))
        {
            this.visible = false;
        }
        
        if (coreLG.GameCanvas.pointerDragged)
        {
            if (!this.offsetRestored)
            {
                // The first drag of this instance copies the shared saved offset as its base;
                // later drags reuse that copy.
                this.savedOffset = savedScrollOffset;
                this.offsetRestored = true;
            }
            
            // The offset follows the pointer's distance from where it was pressed, clamped to 0
            // below and maxScrollOffset above.
            scrollOffset = this.savedOffset + (coreLG.GameCanvas.pointerY - coreLG.GameCanvas.pointerPressY);
            
            if (scrollOffset > maxScrollOffset)
            {
                scrollOffset = maxScrollOffset;
            }
            if (scrollOffset < 0)
            {
                scrollOffset = 0;
            }
        }
        
        // The scroll is then set from the selection so the selected row sits two rows below the
        // top: with lineHeight 16 and maxScrollOffset 48, row 3 gives 16, row 9 gives 112 clamped
        // to 48, row 0 gives -32 clamped to 0.
        scrollOffset = this.selectedIndex * GameScreen.lineHeight - 2 * GameScreen.lineHeight;
        
        if (scrollOffset > maxScrollOffset)
        {
            scrollOffset = maxScrollOffset;
        }
        if (scrollOffset < 0)
        {
            scrollOffset = 0;
        }
        
        if (this.selectedIndex == this.items.size() - 1 || this.selectedIndex == 0)
        {
            // The offset is saved only at the first or last row, and a new instance's first drag
            // starts from it.
            savedScrollOffset = scrollOffset;
        }
        
        GameScreen.clearKeys();
    }

    /** The box above the bottom bar, its rows scrolled so the selected one shows. */
    public final void paint(javax.microedition.lcdui.Graphics g)
    {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, coreLG.GameCanvas.screenWidth, coreLG.GameCanvas.screenHeight);
        g.setColor(5215093);
        g.fillRect(this.x - 1, this.y - 1, this.width + 2, this.height + 2);
        g.setColor(13302783);
        g.fillRect(this.x, this.y, this.width, this.height);
        // Rows are clipped to the inside less 2 px at top and bottom, so scrolled-off rows don't
        // spill out.
        g.setClip(this.x, this.y + 2, this.width, this.height - 4);
        for (int i = 0; i < this.items.size(); i++)
        {
            // Row i is drawn at y + 2 + i * lineHeight minus the shared scroll; the selected row
            // gets a highlight band under its text.
            int rowY = this.y + 2 + i * GameScreen.lineHeight - scrollOffset;
            if (i == this.selectedIndex)
            {
                g.setColor(16765440);
                g.fillRect(this.x, rowY, this.width, GameScreen.lineHeight);
            }
            Fonts.normalFont.drawString(g, ((Command)this.items.elementAt(i)).label, this.x + 5, rowY + 2, 0);
        }
    }
}
