package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * The battle: the terrain, the units on it, the camera and the turns. On the player's turn left
 * and right walk, up and down aim, and holding fire charges the shot, fired on release. The
 * server starts each turn, with its time and wind, until one side is dead.
 */
public final class BattleScreen extends GameScreen {
    /**
     * Picked by background & 3, so any value selects one of the four.
     */
    private static final int[] SKY_COLORS = { 6737151, 15769696, 11584728, 6320256 };
    private Camera camera = new Camera();
    final CountdownTimer countdown = new CountdownTimer();
    Snow snow;
    private Bullet bullet;
    private byte background;
    boolean turnRunning;
    private boolean turnPending;
    private boolean charging;
    private int endDelay;
    private String chatText;
    private int chatIndex;
    private int chatTime;

    public BattleScreen() {
        leftCommand = new Command(Texts.menuLabel(), new GameMenuAction());
    }

    /**
     * Builds the battle: map mapId under sky background (0 day, 1 evening, 2 snow, 3 rain), unit
     * i starting at (spawnX[i], spawnY[i]) with hp[i], and the local player's unit myIndex.
     */
    public final void setup(byte mapId, byte background, short[] spawnX, short[] spawnY, short[] hp, int myIndex) {
        GameWorld.terrain = new MapInfo(mapId);
        UnitManager.spawnX = spawnX;
        UnitManager.spawnY = spawnY;
        UnitManager.spawnHp = hp;
        GameState.myIndex = myIndex;
        this.background = background;
        snow = null;
        // Backgrounds 2 and 3 bring weather, and init gets 0 or 1.
        if (background >= 2) {
            snow = new Snow();
            snow.init(background - 2);
        }
        bullet = null;
        turnRunning = false;
        turnPending = false;
        charging = false;
        chatTime = 0;
    }

    /**
     * Shows the battle, waiting for the player to be ready.
     */
    public final void start() {
        camera = new Camera();
        // The camera state is static and has to be reset along with the new camera.
        Camera.mode = 0;
        Camera.cameraX = 0;
        Camera.cameraY = 0;
        countdown.hide();
        GameState.inGame = true;
        GameState.paused = false;
        GameState.screenMode = 1;
        centerCommand = new Command(Texts.readyLabel(), new OpenDialogAction());
        show();
    }

    /**
     * The server's turn start: unit index plays for seconds under the wind. It begins once the
     * player is ready; a turn still running (another player's) ends without an end message.
     */
    public final void startTurn(int index, byte seconds, int wind) {
        UnitManager.currentIndex = index;
        GameState.wind = wind;
        countdown.setValue(seconds);
        // The turn only waits here. update starts it once turnState is 1.
        turnPending = true;
        turnRunning = false;
    }

    /**
     * A chat line from player id, shown over that player's unit for a few seconds.
     */
    public final void showChat(int id, String text) {
        for (int i = 0; i < UnitManager.units.length; i++) {
            if (UnitManager.units[i] != null && UnitManager.units[i].id == id) {
                chatIndex = i;
                chatText = text;
                chatTime = 60;
            }
        }
    }

    public final void handleInput() {
        Unit unit = UnitManager.isMyTurn() ? UnitManager.units[UnitManager.currentIndex] : null;
        // Input acts only on the player's own running, unpaused turn, with the unit free, not yet
        // acted and no shot in flight.
        if (unit != null && turnRunning && !GameState.paused && !unit.locked && !unit.hasActed && bullet == null) {
            if (GameCanvas.keyPressed[4] || GameCanvas.keyPressed[6]) {
                // If left and right are both held, left wins.
                unit.move(GameCanvas.keyPressed[4] ? -1 : 1);
            }
            // The angle stays from 0 to 90, and up wins over down.
            if (GameCanvas.keyPressed[2] && unit.angle < 90) {
                unit.angle++;
            } else if (GameCanvas.keyPressed[8] && unit.angle > 0) {
                unit.angle--;
            }
            if (GameCanvas.keyPressed[5]) {
                // The first held frame restarts power at 0, then it adds 2 a frame up to 100.
                // Example: full power after 50 frames, about 3 s.
                unit.power = charging ? Math.min(100, unit.power + 2) : 0;
                charging = true;
            } else if (charging) {
                charging = false;
                fire(unit);
            }
        }
        // Commands and soft keys are still handled while aiming.
        super.handleInput();
    }

    /**
     * The time stops once the shot is fired, and the camera follows it.
     */
    private void fire(Unit unit) {
        // The shot starts 14 px above posY, where the aim line starts. Facing 2 turns angle 30
        // into -30, which points up and to the right.
        bullet = new Bullet(0, unit.posX, unit.posY - 14, unit.direction == 2 ? -unit.angle : 180 + unit.angle, unit.power);
        unit.hasActed = true;
        unit.actionCode = 0;
        unit.actionParam = unit.angle;
        unit.actionValue = unit.power;
        countdown.hide();
        camera.followTarget(bullet);
    }

    /**
     * The shot's blast: a hole in the ground, hurt units, the bodies over the hole falling again,
     * and the score of the hit.
     */
    private void explode() {
        // The point is read before the bullet is dropped.
        int x = bullet.xs[bullet.index];
        int y = bullet.ys[bullet.index];
        boolean hit = bullet.hit;
        bullet = null;
        // About 20 frames of wait before the turn ends.
        endDelay = 20;
        camera.setTargetId(UnitManager.currentIndex);
        // A miss makes no hole and resets the combo.
        if (!hit) {
            ScoreBoard.combo = 0;
            return;
        }
        GameWorld.terrain.carve(x, y, 20);
        new Effect(x, y, (byte)2);
        Camera.shakeMode = 1;
        EffectManager.focusX = x;
        EffectManager.focusY = y;
        int dealt = UnitManager.hit(x, y, 30);
        for (int i = 0; i < GameWorld.bodies.size(); i++) {
            ((FallingBody)GameWorld.bodies.elementAt(i)).needsCheck = true;
        }
        if (dealt > 0) {
            ScoreBoard.combo++;
            // Each hit in a row counts more. Example: 40 dealt at combo 2 adds 80.
            ScoreBoard.score += dealt * ScoreBoard.combo;
        } else {
            ScoreBoard.combo = 0;
        }
    }

    public final void update() {
        ParallaxBackground.updateClouds();
        if (GameState.paused) {
            // While paused only the clouds move.
            return;
        }
        GameState.world.update();
        UnitManager.update();
        GameState.effects.update();
        if (snow != null) {
            snow.update();
        }
        if (bullet != null) {
            bullet.update();
            if (bullet.done) {
                explode();
            }
        }
        camera.update();
        countdown.tick();
        if (chatTime > 0) {
            chatTime--;
        }
        if (GameState.turnState == 0) {
            camera.setTargetId(GameState.myIndex);
        } else if (GameState.turnState == 1) {
            if (!turnRunning) {
                if (turnPending) {
                    beginTurn();
                }
                // Nothing else runs until the turn begins.
                return;
            }
            GameState.turnTimer++;
            Unit unit = UnitManager.units[UnitManager.currentIndex];
            // After the shot lands, endDelay drops from 20 to -1, so the turn ends 21 frames
            // later.
            if (unit == null || unit.actionCode == -1 || (unit.hasActed && bullet == null && --endDelay < 0)) {
                endTurn();
            }
        }
    }

    /**
     * Closes the ready question the player answered, and starts the time of the unit to play.
     */
    private void beginTurn() {
        // Only the ready question is closed. Any other dialog stays.
        if (GameCanvas.currentDialog == GameCanvas.confirmDialog) {
            GameCanvas.closeDialog();
        }
        centerCommand = null;
        turnPending = false;
        // The unit at currentIndex must exist here, or this throws.
        Unit unit = UnitManager.units[UnitManager.currentIndex];
        unit.isActive = true;
        unit.hasActed = false;
        unit.actionCode = 0;
        countdown.commit();
        camera.setTargetId(UnitManager.currentIndex);
        GameState.turnTimer = 0;
        endDelay = 20;
        turnRunning = true;
    }

    /**
     * Sends the end of the turn; the battle is over when the player or all the enemies are dead,
     * and its result is shown.
     */
    private void endTurn() {
        countdown.sendEnd();
        countdown.hide();
        turnRunning = false;
        charging = false;
        boolean over = UnitManager.units[GameState.myIndex] == null;
        boolean enemyLeft = false;
        for (int i = 0; i < UnitManager.units.length; i++) {
            // Any unit other than the player's counts as an enemy still alive.
            enemyLeft |= i != GameState.myIndex && UnitManager.units[i] != null;
        }
        if (over || !enemyLeft) {
            GameState.turnState = 2;
            new ScoreBoard().show(this);
        }
    }

    public final void paint(Graphics g) {
        // Painting starts from the screen origin, whatever translation was left.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(SKY_COLORS[background & 3]);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        ParallaxBackground.drawSky(g);
        Camera.applyCamera(g);
        GameWorld.terrain.paint(g);
        UnitManager.paint(g);
        GameState.effects.paint(g);
        if (bullet != null) {
            bullet.paint(g);
        }
        Unit unit = UnitManager.isMyTurn() ? UnitManager.units[UnitManager.currentIndex] : null;
        if (unit != null && turnRunning && !unit.hasActed) {
            // The aim: a line from the unit's middle, 30 px long, in the facing direction.
            double radians = Math.toRadians(unit.direction == 2 ? -unit.angle : 180 + unit.angle);
            g.setColor(16777215);
            g.drawLine(unit.posX, unit.posY - 14, unit.posX + (int)(Math.cos(radians) * 30), unit.posY - 14 + (int)(Math.sin(radians) * 30));
        }
        if (chatTime > 0 && UnitManager.units[chatIndex] != null) {
            // The chat bubble is 8 px wider than the text, centered on the unit and 66 px above
            // it.
            int textWidth = Fonts.smallFont.getWidth(chatText) + 8;
            g.setColor(16777215);
            g.fillRect(UnitManager.units[chatIndex].posX - textWidth / 2, UnitManager.units[chatIndex].posY - 66, textWidth, lineHeight);
            Fonts.smallFont.drawString(g, chatText, UnitManager.units[chatIndex].posX, UnitManager.units[chatIndex].posY - 64, 2);
        }
        countdown.render(g);
        // Shifts by the camera position so the weather and the bars below draw on the screen
        // rather than the map.
        g.translate(Camera.cameraX, Camera.cameraY);
        if (snow != null) {
            snow.drawStreaks(g);
            snow.drawSmallFlakes(g);
            snow.drawBigFlakes(g);
        }
        Fonts.infoFont.drawString(g, Texts.windLabel() + ": " + GameState.wind, 4, 4, 0);
        if (unit != null) {
            g.setColor(4210752);
            // The frame is 102 px wide, so the bar, inset 1 px, fills it at power 100.
            g.fillRect(4, GameCanvas.screenHeight - bottomBarHeight - 10, 102, 8);
            g.setColor(16711680);
            g.fillRect(5, GameCanvas.screenHeight - bottomBarHeight - 9, unit.power, 6);
        }
        super.paint(g);
    }
}
