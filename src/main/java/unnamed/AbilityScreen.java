package unnamed;

import coreLG.TerrainMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Popup for spending ability points on five stats. levels holds the shown values, and pendingSpent
 * tracks how far each one is above what was stored when the popup opened.
 */
public final class AbilityScreen extends PopupScreen
{
  static Image abilityIcon;
  private static Image arrowIcon;
  private int selectedRow = 0;
  
  short points;
  
  private short[] levels = new short[5];
  
  byte[] pendingSpent = new byte[5];
  
  private static String[] abilityNames = { Texts.firstAbilityName(), Texts
    .secondAbilityName(), Texts.thirdAbilityName(), Texts.fourthAbilityName(), Texts.fifthAbilityName() };
  
  byte[] canRaise = new byte[5];
  
  byte[] highlighted = new byte[5];
  
  private Command acceptButton;
  
  public final void show(GameScreen previous)
  {
    super.show(previous);
    coreLG.GameCanvas.overlays.removeAllElements();
    // points keeps the balance at opening so that cancelAbilities can restore it.
    points = TerrainMidlet.playerInfo.abilityPoints;
    for (int i = 0; i < 5; i++)
    {
      levels[i] = TerrainMidlet.playerInfo.abilities[i];
      highlighted[i] = 0;
    }
    pendingSpent = new byte[5];
    // The raise arrows are only set when points are available.
    if (TerrainMidlet.playerInfo.abilityPoints > 0) {
      for (int i = 0; i < 5; i++) {
        canRaise[i] = 1;
      }
    }
  }
  
  public final void resetAbilities()
  {
    for (int i = 0; i < 5; i++) {
      highlighted[i] = 0;
      highlighted[0] = 0;
    }
    closeRequested = true;
  }
  
  public AbilityScreen()
  {
    x = (coreLG.GameCanvas.screenWidth / 2 - 65);
    y = ((coreLG.GameCanvas.screenHeight - bottomBarHeight) / 2 - 80);
    width = 130;
    height = 170;
    rightCommand = new Command(Texts.closeText(), new CloseCommand(this));
    acceptButton = new Command("Xác nhận", new AcceptAbilitiesAction(this));
    leftCommand = new Command("Làm lại", new ResetAbilitiesAction(this));
    title = "Chỉ số";
    commandCount = 3;
  }
  
  public final void confirmAbilities()
  {
    coreLG.GameCanvas.showConfirm(Texts.confirmAbilitiesText(), new SaveAbilitiesAction(this), new CloseCommand(this));
  }
  
  // restores the points and takes back what was spent since opening
  public final void cancelAbilities()
  {
    // Both levels and pendingSpent are kept as they are when the saved points were zero.
    TerrainMidlet.playerInfo.abilityPoints = points;
    if (points == 0) {
      return;
    }
    for (int i = 0; i < 5; i++)
    {
      levels[i] -= pendingSpent[i];
      pendingSpent[i] = 0;
      highlighted[i] = 0;
      canRaise[i] = 1;
    }
  }
  
  public static void drawBar(Graphics graphics, int left, int top)
  {
    PlayerInfo player = TerrainMidlet.playerInfo;
    graphics.setColor(1521982);
    graphics.fillRect(left, top, 62, 9);
    graphics.setColor(2378093);
    graphics.fillRect(left + 1, top + 1, 60, 7);
    // Maps expPercent to the 60-pixel bar. For example, 50% gives 30 pixels.
    int fill = player.expPercent * 60 / 100;
    graphics.setColor(16767817);
    graphics.fillRect(left + 1, top + 1, fill, 7);
  }
  
  public final void paint(Graphics graphics)
  {
    super.paint(graphics);
    graphics.setColor(4156571);
    graphics.fillRect(x - 1, y + 56 + selectedRow * 18, 130, 18);
    PlayerInfo player = TerrainMidlet.playerInfo;
    int level = player.level;
    Fonts.titleFont.drawString(graphics, "LEVEL " + level, coreLG.GameCanvas.halfWidth, y + 18, 3);
    drawBar(graphics, coreLG.GameCanvas.halfWidth - 31, y + 40);
    for (int j = 0; j < 5; j++)
    {
      // Each ability icon is a 16-pixel strip taken from row j of a vertical sheet.
      graphics.drawRegion(abilityIcon, 0, j << 4, 16, 16, 0, x, y + 57 + j * 18, 0);
      if (j == selectedRow) {
        Fonts.boldFont.drawString(graphics, abilityNames[j], x + 25, y + 58 + j * 18, 0);
      } else {
        Fonts.normalFont.drawString(graphics, abilityNames[j], x + 25, y + 58 + j * 18, 0);
      }
      short value = levels[j];
      graphics.setColor(1521982);
      graphics.fillRect(x + 98, y + 57 + j * 18, 30, 16);
      if (highlighted[j] == 1) {
        Fonts.highlightFont.drawString(graphics, String.valueOf(value), x + 113, y + 57 + j * 18, 3);
      } else {
        Fonts.boldFont.drawString(graphics, String.valueOf(value), x + 113, y + 57 + j * 18, 3);
      }
      if (highlighted[j] == 1) {
        graphics.drawImage(arrowIcon, x + 96, y + 62 + j * 18, 24);
      }
      if (canRaise[j] == 1) {
        graphics.drawRegion(arrowIcon, 0, 0, 4, 7, 2, x + 130, y + 62 + j * 18, 0);
      }
    }
    Fonts.smallFont.drawString(graphics, "Point: " + player.abilityPoints, x + width / 2, y + 57 + 90 + 2, 3);
    paintCommands(graphics);
  }
  
  public final void handleInput()
  {
    if (coreLG.GameCanvas.keyPressed[2])
    {
      coreLG.GameCanvas.keyPressed[2] = false;
      selectedRow -= 1;
      if (selectedRow < 0) {
        selectedRow = 4;
      }
    }
    if (coreLG.GameCanvas.keyPressed[8])
    {
      coreLG.GameCanvas.keyPressed[8] = false;
      selectedRow += 1;
      if (selectedRow > 4) {
        selectedRow = 0;
      }
    }
    if (coreLG.GameCanvas.keyPressed[4])
    {
      coreLG.GameCanvas.keyPressed[4] = false;
      int stored = TerrainMidlet.playerInfo.abilities[selectedRow];
      // Lowering never goes below the stored ability value, and each lowering refunds one point.
      if (levels[selectedRow] > stored)
      {
        pendingSpent[selectedRow] -= 1;
        TerrainMidlet.playerInfo.abilityPoints += 1;
        levels[selectedRow] -= 1;
        canRaise[selectedRow] = 1;
      }
      if (levels[selectedRow] == stored) {
        highlighted[selectedRow] = 0;
      }
      if (TerrainMidlet.playerInfo.abilityPoints > 0) {
        for (int i = 0; i < 5; i++) {
          canRaise[i] = 1;
        }
      }
    }
    if (coreLG.GameCanvas.keyPressed[6])
    {
      coreLG.GameCanvas.keyPressed[6] = false;
      // Raising costs one point. When the points reach 0, every raise arrow is hidden.
      if (TerrainMidlet.playerInfo.abilityPoints > 0)
      {
        pendingSpent[selectedRow] += 1;
        TerrainMidlet.playerInfo.abilityPoints -= 1;
        levels[selectedRow] += 1;
        highlighted[selectedRow] = 1;
      }
      if (TerrainMidlet.playerInfo.abilityPoints == 0) {
        for (int j = 0; j < 5; j++) {
          canRaise[j] = 0;
        }
      }
    }
    super.handleInput();
  }
  
  public final void update()
  {
    super.update();
    Animations.cursorAnimation.update();
    // The accept command is shown whenever the points are not negative, including at 0.
    if (TerrainMidlet.playerInfo.abilityPoints >= 0) {
      centerCommand = acceptButton;
    } else {
      centerCommand = null;
    }
  }
  
  static
  {
    try
    {
      abilityIcon = Image.createImage("/item/ability.png");
      // The loaded image is discarded, and a failed load stops the loads after it.
      Image.createImage("/item/+.png");
      arrowIcon = Image.createImage("/map/arrow1.png");
    }
    catch (IOException exception)
    {
      exception.printStackTrace();
    }
  }
}
