/*
 * A three-level menu screen: mode 0 lists modeTitles, mode 1 lists the sub-menu
 * menuItems[subMode], and mode 2 lists the match types in menuItems[6]. Picking a row or backing
 * out starts a closing animation through close(); once the panel has shrunk, update() runs the
 * chosen row's action, opening a screen or dialog, sending a network request or changing level
 * through setMode, or else moves up one level. The panel then grows back unless busy is set, which
 * hides it until handleInput restores it. The length of itemX is the row count used for drawing,
 * wrapping and scrolling.
 */
package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

public final class MatchMenu extends GameScreen {
  private int selectedIndex = 0;
  
  public static String title = "SỰ KIỆN";
  
  public static String headerText;
  
  public static String footerText;
  
  private int titleY;
  
  private int panelHeight;
  
  private int maxHeight;
  
  /**
   * The static block fills slots 0, 4 and 6: the sub-menus of top entries 0 and 4, and the
   * match-type list.
   */
  private static String[][] menuItems = new String[8][];
  
  private static int mode;
  
  /**
   * Index of the top-level entry whose sub-menu is open; also picks the heading from modeTitles in
   * modes 1 and 2.
   */
  private static int subMode;
  
  public static boolean upgradeRequested = false;
  
  public static String[] modeTitles;
  
  /**
   * Text x for each row, all mid-screen; reallocated by setMode for modes 0 to 2.
   */
  private static int[] itemX;
  
  private Command backCommand;
  
  private Command exitCommand;
  
  private boolean closing = false;
  
  private boolean scrollingIn = false;
  
  /**
   * True when the pending close came from a selection, false for a step back.
   */
  private boolean confirmOnClose;
  
  /**
   * While set, paint draws only the background and no panel.
   */
  public boolean busy;
  
  private int targetScroll;
  
  private int scrollOffset;
  
  private int scrollVelocity;
  
  private int scrollDelta;
  
  /**
   * Height of the list clip; 0 hides the rows while the panel is small.
   */
  private int visibleHeight;
  
  private int itemWidth;
  
  public MatchMenu() {
    screenWidth = GameCanvas.screenWidth;
    screenHeight = GameCanvas.screenHeight;
    mode = 0;
    subMode = 0;
    // modeTitles is already filled here, because the static block runs when the class is
    // initialised, before any constructor.
    setMode(mode, subMode);
    SelectCommandAction selectAction = new SelectCommandAction(this);
    SubMenuCommandAction backAction = new SubMenuCommandAction(this);
    this.backCommand = new Command(Texts.backLabel(), backAction);
    MenuExitAction exitAction = new MenuExitAction(this);
    this.exitCommand = new Command(Texts.exitLabel(), exitAction);
    this.centerCommand = new Command(Texts.selectLabel(), selectAction);
    // The left soft key has no label but runs the same select action as the centre key.
    this.leftCommand = new Command("", selectAction);
    this.rightCommand = this.exitCommand;
    TerrainMidlet.playerInfo.refresh();
    super.ready = true;
  }
  
  /**
   * Rows start 10 px above mid-screen and the title sits 25 px above them. maxHeight works out to
   * 20 * rows + 35, capped at 154. For example, 5 rows give 135, and 6 rows give 155, which is
   * capped to 154.
   */
  private void layout() {
    int listTop = screenHeight >> 1;
    listTop -= 10;
    this.titleY = listTop - 25;
    int listSpace = GameCanvas.usableHeight - 20;
    int rows = listSpace / 20;
    if (rows >= itemX.length)
      rows = itemX.length; 
    this.maxHeight = listTop + 20 * rows + 10 - this.titleY;
    if (this.maxHeight > 154)
      this.maxHeight = 154; 
  }
  
  public final void show() {
    this.busy = false;
    layout();
    scrollIn();
    super.show();
  }
  
  private void setMode(int newMode, int index) {
    if (newMode == 0) {
      // A mode outside 0 to 2 keeps the previous itemX array.
      itemX = new int[modeTitles.length];
    } else if (newMode == 1) {
      itemX = new int[menuItems[index].length];
    } else if (newMode == 2) {
      itemX = new int[menuItems[6].length];
    } 
    mode = newMode;
    for (byte i = 0; i < itemX.length; i++)
      itemX[i] = GameCanvas.screenWidth >> 1; 
    if (newMode == 0) {
      // In mode 0 index is the row to highlight; in mode 1 it is the sub-menu number and the
      // highlight resets to row 0. Mode 2 keeps selectedIndex and targetScroll as they were.
      this.selectedIndex = index;
      clampScroll(index, itemX.length);
      this.rightCommand = this.exitCommand;
    } else if (newMode == 1) {
      subMode = index;
      this.selectedIndex = 0;
      // Passing two more than the row count lets the list scroll 40 px further than in mode 0.
      clampScroll(0, itemX.length + 2);
      this.rightCommand = this.backCommand;
    } 
  }
  
  /**
   * The panel grows from 50 by maxHeight / 4 on each update until it reaches maxHeight. With 154
   * it goes 88, 126, then is clamped to 154.
   */
  public final void scrollIn() {
    this.busy = false;
    this.scrollingIn = true;
    this.panelHeight = 50;
  }
  
  public final void close(boolean confirm) {
    this.busy = false;
    // close(true) marks a selection and close(false) a step back; either way update() shrinks the
    // panel before acting.
    this.closing = true;
    this.confirmOnClose = confirm;
  }
  
  protected final void confirmExit() {
    DialogConfirmAction confirmAction = new DialogConfirmAction();
    Command yesCommand = new Command(Texts.yesLabel(), confirmAction);
    Command blankCommand = new Command("", confirmAction);
    CloseDialogAction cancelAction = new CloseDialogAction();
    Command noCommand = new Command(Texts.noLabel(), cancelAction);
    GameCanvas.confirmDialog.show(Texts.exitQuestion(), yesCommand, blankCommand, noCommand);
    GameCanvas.currentDialog = GameCanvas.confirmDialog;
  }
  
  public final void update() {
    // Moves the shared Camera.cameraX 3 px every frame while this menu is updated.
    Camera.cameraX += 3;
    GameState.effects.update();
    updateScroll();
    ParallaxBackground.updateClouds();
    ParallaxBackground.updateSun();
    if (this.scrollingIn) {
      int listSpace = GameCanvas.usableHeight - 20;
      int rows = listSpace / 20;
      // The list never shows more than 6 rows, so rowsHeight is at most 120.
      if (rows > 6)
        rows = 6; 
      int rowsHeight = 20 * rows;
      // With maxHeight 154 and 6 rows, visibleHeight goes 58, 96, then 120 as the panel reaches
      // full size.
      this.panelHeight += this.maxHeight / 4;
      this.visibleHeight = this.panelHeight - 30;
      if (this.visibleHeight > rowsHeight)
        this.visibleHeight = rowsHeight; 
      if (this.panelHeight > this.maxHeight) {
        this.panelHeight = this.maxHeight;
        this.visibleHeight = rowsHeight;
        this.scrollingIn = false;
      } 
    } 
    if (this.closing) {
      // From a full 154 panel the height goes 116, 78, 40 and then 2, which is clamped to 38 on
      // the fourth update when the action runs; the rows vanish once visibleHeight drops below 40.
      this.panelHeight -= this.maxHeight / 4;
      this.visibleHeight = this.panelHeight - 30;
      if (this.visibleHeight < 40)
        this.visibleHeight = 0; 
      if (this.panelHeight < 38) {
        this.panelHeight = 38;
        this.visibleHeight = 0;
        if (this.confirmOnClose) {
          if (mode == 0) {
            // Rows 0 and 4 open their sub-menus and leave busy false so the panel grows back; the
            // others show a dialog or panel, or send a request, and hide the panel.
            switch (this.selectedIndex) {
              case 0:
                this.busy = false;
                setMode(1, this.selectedIndex);
                break;
              case 1:
                this.busy = true;
                GameCanvas.showConfirm(Texts.onlinePrompt(), new MenuConfirmAction(this));
                break;
              case 2:
                this.busy = true;
                NetworkClient.getInstance().createRoom((byte)0, "");
                GameCanvas.showWaiting(Texts.pleaseWait());
                break;
              case 3:
                this.busy = true;
                openTeam();
                break;
              case 4:
                setMode(1, this.selectedIndex);
                break;
              case 5:
                this.busy = true;
                GameCanvas.morePanel.show();
                break;
            } 
          } else if (mode == 1) {
            if (subMode == 0) {
              // Every row here hides the panel except row 0, which resets busy and opens the
              // match-type list.
              this.busy = true;
              switch (this.selectedIndex) {
                case 0:
                  this.busy = false;
                  setMode(2, this.selectedIndex);
                  break;
                case 1:
                  NetworkClient.getInstance().requestQuickPlay();
                  GameCanvas.showWaiting(Texts.pleaseWait());
                  break;
                case 2:
                  GameCanvas.roomListScreen.open(this);
                  break;
                case 3:
                  Inventory.reset();
                  GameCanvas.itemScreen.open(this);
                  break;
                case 4:
                  NetworkClient.getInstance().requestFriendRanking();
                  GameCanvas.showWaiting(Texts.pleaseWait());
                  break;
                case 5: {
                  upgradeRequested = true;
                  NetworkClient client = NetworkClient.getInstance();
                  Message message = new Message(99);
                  client.connection.send(message);
                  GameCanvas.showWaiting(Texts.pleaseWait());
                  break;
                }
                case 6:
                  GameCanvas.equipScreen.reset();
                  GameCanvas.equipScreen.open(this);
                  break;
                case 7:
                  GameState.trainingMode = true;
                  ScoreBoard.score = 0;
                  ScoreBoard.bonus = 0;
                  ScoreBoard.combo = 0;
                  ImageAssets.currentLevel = 0;
                  NetworkClient.getInstance().requestTraining((byte)0);
                  break;
              } 
            } else if (subMode == 4) {
              this.busy = true;
              handleClanMenu();
            } 
          } else if (mode == 2) {
            this.busy = true;
            // the first entry maps to -1, the following ones to 0, 1, 2, ...
            byte type = (byte)(this.selectedIndex - 1);
            NetworkClient client = NetworkClient.getInstance();
            Message message = new Message(28);
            try {
              message.writer().writeByte(type);
            } catch (IOException e) {}
            client.connection.send(message);
            message.close();
            GameCanvas.showWaiting(Texts.pleaseWait());
          } 
          // The row count may have changed, so the panel size is recomputed.
          layout();
        } else {
          // Back goes up one level, never below 0. Returning to mode 0 passes subMode as the
          // index, so the top entry that opened the sub-menu is highlighted again.
          int backMode = mode - 1;
          if (backMode < 0)
            backMode = 0; 
          setMode(backMode, subMode);
          layout();
        } 
        this.closing = false;
        // A busy panel stays hidden until handleInput calls scrollIn.
        if (!this.busy)
          this.scrollingIn = true; 
      } 
    } 
    super.update();
  }
  
  protected final void onBack() {
    close(false);
  }
  
  /**
   * Builds a local training battle: the room's player list is replaced by the player and one entry
   * named Enemy, both with the current character and the five given equipment slots, then the
   * battle starts and unit 0 is unlocked with a fresh sprite and 70 hp. equipment must hold at
   * least 5 values.
   */
  public static void startBattle(byte mapId, byte background, short[] spawnX, short[] spawnY, short[] spawnHp, short[] equipment) {
    GameCanvas.roomScreen.players.removeAllElements();
    PlayerInfo playerInfo = new PlayerInfo();
    playerInfo.name = "";
    playerInfo.characterId = TerrainMidlet.playerInfo.characterId;
    for (byte slot = 0; slot < 5; slot++)
      playerInfo.equipment[playerInfo.characterId][slot] = equipment[slot]; 
    playerInfo.refresh();
    GameCanvas.roomScreen.players.addElement(playerInfo);
    PlayerInfo enemyInfo = new PlayerInfo();
    enemyInfo.name = "Enemy";
    enemyInfo.characterId = TerrainMidlet.playerInfo.characterId;
    for (byte slot = 0; slot < 5; slot++)
      enemyInfo.equipment[enemyInfo.characterId][slot] = equipment[slot]; 
    enemyInfo.refresh();
    GameCanvas.roomScreen.players.addElement(enemyInfo);
    GameCanvas.battleScreen.setup(mapId, background, spawnX, spawnY, spawnHp, 0);
    GameCanvas.battleScreen.start();
    GameState.trainingMode = true;
    GameState.world.reset(0);
    UnitManager.init((byte)0);
    UnitManager.units[0].locked = false;
    UnitManager.units[0].sprite = ImageAssets.createSprite();
    GameState.turnState = 0;
    UnitManager.units[0].hp = 70;
    GameState.turnTimer = 0;
  }
  
  public final void showOptions() {
    GameCanvas.morePanel.open(this);
  }
  
  public final void updateScroll() {
    if (this.scrollOffset != this.targetScroll) {
      // Fixed point with four fractional bits: four times the gap is added to the velocity, its
      // sixteenths move the offset, and the low four bits carry over. From 0 toward 40 the offset
      // goes 10, 17, 23, about a quarter of the remaining gap per frame.
      this.scrollDelta = this.targetScroll - this.scrollOffset << 2;
      this.scrollVelocity += this.scrollDelta;
      this.scrollOffset += this.scrollVelocity >> 4;
      this.scrollVelocity &= 0xF;
    } 
  }
  
  public final void paint(Graphics graphics) {
    GameScreen.drawBackground(graphics);
    MenuImages.draw(graphics);
    ParallaxBackground.drawClouds(graphics);
    super.paint(graphics);
    // While busy only the background, images, clouds and the base screen are drawn.
    if (this.busy)
      return; 
    GameScreen.drawPanel(graphics, this.titleY, 3, this.panelHeight, null);
    Fonts.tinyFont.drawString(graphics, "2.1.1", GameCanvas.screenWidth - 2, 2, 1);
    if (mode == 1 || mode == 2) {
      // When subMode is 0, a card with the player's icon, animated character, name, level and
      // money is drawn from 80 px above mid-screen.
      int infoY = screenHeight / 2 - 80;
      int centerX = screenWidth >> 1;
      if (subMode == 0) {
        ImageAssets.drawIcon((byte)0, centerX - 50, infoY + 5, 17, graphics);
        PlayerInfo playerInfo = TerrainMidlet.playerInfo;
        int frame = (GameCanvas.frameCount % 5 > 2) ? 5 : 4;
        CharacterRenderer.draw(playerInfo.characterId, frame, centerX - 50, infoY + 40, 0, playerInfo.equipData, graphics);
        int textX = centerX - 30;
        Fonts.infoFont.drawString(graphics, Texts.nameLabel() + ": " + TerrainMidlet.playerInfo.name, textX, infoY, 0);
        Fonts.infoFont.drawString(graphics, "Level: " + TerrainMidlet.playerInfo.level, textX, infoY + 14, 0);
        Fonts.infoFont.drawString(graphics, Texts.moneyLabel() + ": " + TerrainMidlet.playerInfo.money + Texts.currencyUnit(), textX, infoY + 28, 0);
      } 
      Fonts.menuFont.drawString(graphics, modeTitles[subMode], screenWidth >> 1, 5, 2);
    } 
    int listTop = screenHeight >> 1;
    listTop -= 10;
    // Rows are clipped to the list area and shifted up by the scroll offset.
    graphics.setClip(0, listTop, GameCanvas.screenWidth, this.visibleHeight);
    graphics.translate(0, -this.scrollOffset);
    this.itemWidth = 152;
    int barX = GameCanvas.screenWidth / 2 - this.itemWidth / 2;
    if (!this.closing) {
      graphics.setColor(3374591);
      // The 152 by 22 bar carries the arrow image at its left end and a 14 by 21 region of it,
      // rotated 180 degrees by transform 3, anchored top-right at its right end.
      graphics.fillRect(barX, listTop + this.selectedIndex * 20, this.itemWidth, 22);
      int barY = listTop + this.selectedIndex * 20;
      graphics.drawImage(GameState.arrowImage, barX, barY, 0);
      graphics.drawRegion(GameState.arrowImage, 0, 0, 14, 21, 3, barX + this.itemWidth, barY, 24);
    } 
    for (int k = 0; k < itemX.length; k++) {
      if (mode == 0) {
        Fonts.menuFont.drawString(graphics, modeTitles[k], itemX[k], listTop + k * 20, 2);
      } else if (mode == 1) {
        Fonts.menuFont.drawString(graphics, menuItems[subMode][k], itemX[k], listTop + k * 20, 2);
      } else if (mode == 2) {
        Fonts.menuFont.drawString(graphics, menuItems[6][k], itemX[k], listTop + k * 20, 2);
      } 
    } 
    if (TerrainMidlet.playerInfo.notifications != 0)
      GameScreen.drawIndicator(graphics, 5); 
  }
  
  public final void handleInput() {
    if (this.scrollingIn || this.closing)
      return; 
    // Here no dialog is up: one that was cancelled, or a request answered by a message only, brings the panel back.
    if (this.busy)
      scrollIn();
    boolean moved = false;
    if (GameCanvas.keyPressed[2]) {
      GameCanvas.keyPressed[2] = false;
      moved = true;
      // keyPressed[2] steps back and keyPressed[8] forward, wrapping: with 6 rows, stepping back
      // from row 0 reaches row 5. The flag is cleared so one press moves one row.
      this.selectedIndex = (this.selectedIndex - 1 < 0) ? (itemX.length - 1) : (this.selectedIndex - 1);
    } else if (GameCanvas.keyPressed[8]) {
      moved = true;
      GameCanvas.keyPressed[8] = false;
      this.selectedIndex = (this.selectedIndex + 1 > itemX.length - 1) ? 0 : (this.selectedIndex + 1);
    } 
    if (moved)
      clampScroll(this.selectedIndex, itemX.length); 
    super.handleInput();
    GameScreen.finishInput();
  }
  
  private void clampScroll(int index, int count) {
    // Centres the row in the visible area, then clamps between 0 and count * 20 - rowsHeight, with
    // 0 winning when the list fits. Example: visibleHeight 120 and row 5 of 8 give 100 - 60 = 40,
    // exactly the limit 160 - 120.
    this.targetScroll = index * 20 - this.visibleHeight / 2;
    int listSpace = GameCanvas.usableHeight - 20;
    int rows = listSpace / 20;
    if (rows > 6)
      rows = 6; 
    int rowsHeight = 20 * rows;
    if (this.targetScroll > count * 20 - rowsHeight)
      this.targetScroll = count * 20 - rowsHeight; 
    if (this.targetScroll < 0)
      this.targetScroll = 0; 
  }
  
  private void openTeam() {
    PlayerInfo playerInfo = TerrainMidlet.playerInfo;
    // A clanId of 0 or less means no team, so the player is asked to join one instead.
    if (playerInfo.clanId <= 0) {
      GameCanvas.showConfirm("Bạn chưa có đội, bạn có muốn đăng kí vào đội không", new JoinTeamAction(this));
      return;
    } 
    NetworkClient.getInstance().requestClanInfo(playerInfo.clanId);
    ClanScreen.pendingRefresh = true;
  }
  
  private void handleClanMenu() {
    switch (this.selectedIndex) {
      case 0:
        GameCanvas.showWaiting(Texts.pleaseWait());
        NetworkClient.getInstance().requestClanList(0);
        break;
      case 1:
        NetworkClient.getInstance().requestClanMembers();
        GameCanvas.showWaiting(Texts.pleaseWait());
        break;
      case 2:
        ClanScreen.pendingRefresh = false;
        GameCanvas.showWaiting(Texts.pleaseWait());
        NetworkClient.getInstance().requestTopClans((byte)0);
        break;
      case 3:
        NetworkClient.getInstance().requestTopClans(TerrainMidlet.playerInfo.clanPage);
        GameCanvas.showWaiting(Texts.pleaseWait());
        break;
      case 4:
        GameCanvas.clanInfoScreen.open(this);
        break;
      case 5:
        // The create-team row collects three values through the input dialog, starting with the
        // team-name prompt.
        String[] values = new String[3];
        String[] titles = new String[3];
        titles[0] = Texts.teamNameLabel();
        titles[1] = Texts.sloganLabel();
        titles[2] = Texts.clanInputNote();
        GameCanvas.inputDialog.show(titles[0], new ClanInputAction(this, values, titles), new ClanInputCancelAction(this), 2);
        GameCanvas.currentDialog = GameCanvas.inputDialog;
        break;
    } 
  }
  
  static void openStoreLink(String url) {
    try {
      // The MIDlet exits only when platformRequest reports that it must close before the request
      // is handled.
      if (!TerrainMidlet.instance.platformRequest(url))
        return;
      TerrainMidlet.instance.notifyDestroyed();
    } catch (ConnectionNotFoundException e) {}
  }
  
  static void openWebLink(String url) {
    try {
      // Here the MIDlet exits after every request that does not throw.
      TerrainMidlet.instance.platformRequest(url);
      TerrainMidlet.instance.notifyDestroyed();
    } catch (ConnectionNotFoundException e) {}
  }
  
  static {
    menuItems[0] = new String[] { Texts.playLabel(), Texts.quickPlayLabel(), Texts.roomsLabel(), Texts.equipmentLabel(), Texts.rankingLabel(), "NÂNG CẤP", Texts.infoLabel(), Texts.trainingLabel() };
    menuItems[4] = new String[] { Texts.clanListLabel(), Texts.clanMembersLabel(), "TOP ĐỘI", Texts.clanRankLabel(), Texts.clanInfoLabel(), Texts.createClanLabel() };
    menuItems[6] = new String[] { Texts.anyTypeLabel(), Texts.freeTypeLabel(), "1 VS 1", "2 VS 2", "3 VS 3", "4 VS 4", Texts.specialTypeLabel() };
    modeTitles = new String[] { Texts.gameTitle(), Texts.onlineTitle(), Texts.roomTitle(), "BIỆT ĐỘI", Texts.clanTitle(), Texts.moreTitle() };
  }
}
