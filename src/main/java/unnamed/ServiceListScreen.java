package unnamed;

import coreLG.TerrainMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Scrollable list of ServiceItem entries, 20 pixels per row, that slides in horizontally and eases
 * its vertical scroll toward the selection.
 */
public final class ServiceListScreen
  extends GameScreen
{
  private Vector items;
  private int selectedIndex;
  private int scrollTarget;
  private int scrollOffset;
  private int scrollVelocity;
  private int scrollDelta;
  private int maxScroll;
  private int slideOffset;
  private static Image coinImage = null;
  
  public ServiceListScreen()
  {
    // One action object serves both the left and the center command, so either key activates the
    // selected entry.
    ServiceActivateAction activateAction = new ServiceActivateAction(this);
    leftCommand = new Command(Texts.serviceSelectText(), activateAction);
    centerCommand = new Command("", activateAction);
    rightCommand = new Command(Texts.closeText(), new ShowMainMenuCommand());
  }
  
  protected final void activate()
  {
    ServiceItem item = (ServiceItem)items.elementAt(selectedIndex);
    if (item.action.indexOf("http://") != -1)
    {
      // The "@username" placeholder is replaced with the player's username before the link is
      // shown.
      String url = Fonts.replace(item.action, "@username", TerrainMidlet.playerInfo.name);
      coreLG.GameCanvas.showMessage(Texts.openLinkText(), new OpenUrlAction(url));
      return;
    }
    // An entry whose action holds "napthe:" opens a two-field card form instead of sending a
    // request.
    if (item.action.indexOf("napthe:") != -1)
    {
      // the text after the "napthe:" prefix is handed to the card form
      String prefix = item.action.substring(0, item.action.indexOf("napthe:") + "napthe:".length());
      // Every occurrence of the prefix text is removed, not only the first one.
      String cardData = Fonts.replace(item.action, prefix, "");
      String[] values = new String[2];
      String[] labels;
      (labels = new String[2])[0] = (Texts.cardSerialLabel() + ":");
      labels[1] = (Texts.cardCodeLabel() + ":");
      coreLG.GameCanvas.inputDialog.show(labels[0], new ConfirmInputCommand(values, labels, cardData), new CloseDialogAction(), 0);
      coreLG.GameCanvas.currentDialog = coreLG.GameCanvas.inputDialog;
      return;
    }
    // Any other entry is sent to the server by id, with a wait notice shown first.
    coreLG.GameCanvas.showMessage(Texts.pleaseWaitText());
    NetworkClient.getInstance().sendRequest((byte)1, ((ServiceItem)items.elementAt(selectedIndex)).id);
  }
  
  // eases scrollOffset toward scrollTarget
  public final void updateScroll()
  {
    if (scrollOffset != scrollTarget)
    {
      // Four times the remaining distance is added to the velocity, then velocity over 16 moves
      // the offset. For example, a distance of 40 gives 160, so the offset moves 10 pixels.
      scrollDelta = (scrollTarget - scrollOffset << 2);
      scrollVelocity += scrollDelta;
      scrollOffset += scrollVelocity >> 4;
      // Only the low 4 bits are kept as a remainder, so whole pixels are never counted twice.
      scrollVelocity &= 0xF;
    }
  }
  
  public final void paint(Graphics graphics)
  {
    graphics.setClip(0, 0, coreLG.GameCanvas.screenWidth, coreLG.GameCanvas.screenHeight);
    drawBackground(graphics);
    ParallaxBackground.drawSky(graphics);
    for (int tileX = 0; tileX <= coreLG.GameCanvas.screenWidth; tileX += 32) {
      graphics.drawImage(Icons.tile, tileX, coreLG.GameCanvas.screenHeight - 62, 0);
    }
    // slideOffset shifts the whole list horizontally while it slides in.
    graphics.translate(slideOffset, 0);
    Fonts.titleFont.drawString(graphics, Texts.serviceTitleText(), 10, 3, 0);
    graphics.setColor(1407674);
    graphics.fillRect(0, 25, coreLG.GameCanvas.screenWidth, lineHeight);
    Fonts.boldFont.drawString(graphics, Texts.serviceHeaderText(), 10, 28, 0);
    graphics.translate(0, 25 + lineHeight);
    graphics.setClip(0, 1, coreLG.GameCanvas.screenWidth, coreLG.GameCanvas.screenHeight - 25 - 28 - lineHeight);
    // Rows are drawn at their unscrolled y, and this translate applies the scroll.
    graphics.translate(0, -scrollOffset);
    int rowY = 0;
    for (int index = 0; index < items.size(); index++)
    {
      if (index == selectedIndex)
      {
        graphics.setColor(16765440);
        graphics.fillRect(0, rowY, coreLG.GameCanvas.screenWidth, 20);
      }
      ServiceItem item = (ServiceItem)items.elementAt(index);
      // Nothing is drawn from coinImage beyond this call if the static load failed and left it
      // null.
      graphics.drawImage(coinImage, 10, rowY + 2, 0);
      Fonts.smallFont.drawString(graphics, item.name, 40, rowY + 4, 0);
      rowY += 20;
    }
    super.paint(graphics);
  }
  
  public final void handleInput()
  {
    boolean moved = false;
    if (coreLG.GameCanvas.keyPressed[8])
    {
      clearKeys();
      selectedIndex += 1;
      // Moving down past the last row wraps to the first.
      if (selectedIndex == items.size()) {
        selectedIndex = 0;
      }
      moved = true;
    }
    else if (coreLG.GameCanvas.keyPressed[2])
    {
      clearKeys();
      selectedIndex -= 1;
      if (selectedIndex < 0) {
        selectedIndex = (items.size() - 1);
      }
      moved = true;
    }
    if (moved)
    {
      // Scrolling only starts once the selection is past the visible height minus 40. For example,
      // with usableHeight 200, row 10 gives 200 - 160 = 40.
      scrollTarget = (selectedIndex * 20 - (coreLG.GameCanvas.usableHeight - 40));
      if (scrollTarget < 0) {
        scrollTarget = 0;
      }
      if (scrollTarget > maxScroll) {
        scrollTarget = maxScroll;
      }
      // At either end of the list the offset jumps straight to the target, so a wrap does not
      // animate across the whole list.
      if ((selectedIndex >= items.size() - 1) || (selectedIndex == 0)) {
        scrollOffset = scrollTarget;
      }
    }
    super.handleInput();
  }
  
  // slides the screen back into place, then scrolls
  public final void update()
  {
    if (slideOffset != 0) {
      // Each frame halves the slide. A negative offset can settle at -1 under the arithmetic
      // shift, which the next check clears.
      slideOffset += (-slideOffset >> 1);
    }
    if (slideOffset == -1) {
      slideOffset = 0;
    }
    updateScroll();
  }
  
  public final void setItems(Vector items)
  {
    this.items = items;
    selectedIndex = 0;
    scrollTarget = scrollOffset = 0;
    // maxScroll uses the same 40-pixel margin as the scroll target and is never negative.
    maxScroll = (items.size() * 20 - (coreLG.GameCanvas.usableHeight - 40));
    if (maxScroll < 0) {
      maxScroll = 0;
    }
  }
  
  static
  {
    try
    {
      coinImage = Image.createImage("/coin.png");
    }
    catch (IOException exception)
    {
      exception.printStackTrace();
    }
  }
}
