package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Boxed list of ListItem rows, 40 pixels each, drawn over subScreen.
 */
public final class ItemMenuScreen
  extends GameScreen
{
  public Vector items = new Vector();
  int selectedIndex;
  private int scrollTarget;
  private int scrollOffset;
  private int scrollVelocity;
  private int scrollDelta;
  public int maxScroll;
  private int slideOffset;
  public GameScreen subScreen;
  
  public final void show(GameScreen subScreen)
  {
    this.subScreen = subScreen;
    // Overlays are cleared and the shared scroller is reset before showing.
    coreLG.GameCanvas.overlays.removeAllElements();
    coreLG.GameCanvas.scroller.offset = 0;
    // Opening the mailbox reads the new mail.
    coreLG.TerrainMidlet.playerInfo.notifications = 0;
    super.show();
  }
  
  // eases scrollOffset toward scrollTarget
  public final void updateScroll()
  {
    if (scrollOffset != scrollTarget)
    {
      scrollDelta = (scrollTarget - scrollOffset << 2);
      scrollVelocity += scrollDelta;
      scrollOffset += scrollVelocity >> 4;
      scrollVelocity &= 0xF;
    }
  }
  
  public ItemMenuScreen()
  {
    centerCommand = new Command(Texts.openEntryText(), new ViewMailAction(this));
    rightCommand = new Command(Texts.closeText(), new CloseItemMenuAction(this));
    leftCommand = new Command("Menu", new MailMenuAction(this));
  }
  
  public final void paint(Graphics graphics)
  {
    // subScreen must be set through show(GameScreen) before the first paint.
    subScreen.paint(graphics);
    graphics.setClip(10, 20, coreLG.GameCanvas.screenWidth - 19, coreLG.GameCanvas.screenHeight - 59);
    graphics.setColor(13302783);
    graphics.fillRect(10, 20, coreLG.GameCanvas.screenWidth - 20, coreLG.GameCanvas.screenHeight - 60);
    graphics.setColor(5215093);
    graphics.drawRect(10, 20, coreLG.GameCanvas.screenWidth - 20, coreLG.GameCanvas.screenHeight - 60);
    graphics.translate(10, 20);
    graphics.translate(slideOffset, 0);
    Fonts.titleFont.drawString(graphics, Texts.mailboxTitle(), 10, 3, 0);
    graphics.setColor(1407674);
    graphics.fillRect(1, 25, coreLG.GameCanvas.screenWidth - 21, lineHeight);
    Fonts.boldFont.drawString(graphics, Texts.mailColumnText(), 10, 28, 0);
    Fonts.boldFont.drawString(graphics, Texts.statusColumnText(), coreLG.GameCanvas.screenWidth - 45, 28, 2);
    // With no items, hint texts are drawn and the row loop draws nothing.
    if (items.size() == 0)
    {
      Fonts.smallFont.drawString(graphics, Texts.emptyListText(), coreLG.GameCanvas.halfWidth - 10, 50, 2);
      Fonts.smallFont.drawString(graphics, Texts.emptyListHintText(), coreLG.GameCanvas.halfWidth - 10, 75, 2);
      Fonts.smallFont.drawString(graphics, Texts.emptyListDetailText(), coreLG.GameCanvas.halfWidth - 10, 90, 2);
    }
    graphics.translate(0, 25 + lineHeight);
    graphics.setClip(0, 0, coreLG.GameCanvas.screenWidth - 20, coreLG.GameCanvas.screenHeight - 25 - 21 - 40 - lineHeight);
    graphics.translate(0, -scrollOffset);
    int rowY = 0;
    for (int index = 0; index < items.size(); index++)
    {
      if (index == selectedIndex)
      {
        graphics.setColor(16765440);
        graphics.fillRect(2, rowY, coreLG.GameCanvas.screenWidth - 21 - 2, 38);
      }
      ListItem entry = (ListItem)items.elementAt(index);
      graphics.drawImage(Icons.mailIcons[0], 10, rowY + 4, 0);
      Fonts.smallFont.drawString(graphics, entry.title, 30, rowY + 3, 0);
      // Only the first wrapped line of the description is shown.
      Fonts.smallFont.drawString(graphics, Fonts.smallFont.wrap(entry.description, coreLG.GameCanvas.screenWidth - 80)[0], 10, rowY + lineHeight, 0);
      graphics.drawImage(Icons.checkIcons[(entry.submitted ? 0 : 1)], coreLG.GameCanvas.screenWidth - 40, rowY + 20, 3);
      rowY += 40;
    }
    super.paint(graphics);
  }
  
  public final void handleInput()
  {
    // Unlike ServiceListScreen, the base input is handled before the arrow keys.
    super.handleInput();
    boolean moved = false;
    if (coreLG.GameCanvas.keyPressed[8])
    {
      coreLG.GameCanvas.keyPressed[8] = false;
      selectedIndex += 1;
      if (selectedIndex == items.size()) {
        selectedIndex = 0;
      }
      moved = true;
    }
    else if (coreLG.GameCanvas.keyPressed[2])
    {
      coreLG.GameCanvas.keyPressed[2] = false;
      selectedIndex -= 1;
      if (selectedIndex < 0) {
        selectedIndex = (items.size() - 1);
      }
      moved = true;
    }
    if (moved)
    {
      // The margin here is two line heights, and the value is clamped to 0 after maxScroll.
      scrollTarget = (selectedIndex * 40 - (coreLG.GameCanvas.usableHeight - 2 * lineHeight));
      if (scrollTarget > maxScroll) {
        scrollTarget = maxScroll;
      }
      if (scrollTarget < 0) {
        scrollTarget = 0;
      }
      if ((selectedIndex == items.size() - 1) || (selectedIndex == 0)) {
        scrollOffset = scrollTarget;
      }
    }
  }
  
  // slides the screen back into place, then scrolls
  public final void update()
  {
    // An answer keeps the player busy for 100 frames.
    if (coreLG.GameCanvas.busyCount > 0) {
      coreLG.GameCanvas.busyCount -= 1;
    }
    if (slideOffset != 0) {
      slideOffset += (-slideOffset >> 1);
    }
    if (slideOffset == -1) {
      slideOffset = 0;
    }
    updateScroll();
  }
}
