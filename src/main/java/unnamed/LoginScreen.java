/*
 * Runs the login screen in three phases: an optional volume-settings view, an animated intro, and
 * the login form. In the intro a balloon carries a character across the sky, two missiles shoot it
 * down, and the character drops to the ground. update(), handleInput() and paint() each branch on
 * settingsActive, then introActive, and otherwise run the form. When the character lands, update()
 * clears introActive and sets landed, beamPending and the form's soft keys, which hands control to
 * the form. Login, recovery and sign-up open a socket through connectAndSendLogin when needed,
 * then send the entered name and password.
 */
package unnamed;

import coreLG.GameCanvas;
import coreLG.TerrainMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LoginScreen extends GameScreen{
    public InputField username;
    public InputField password;
    /**
     * Focused row of the form: 0 is username, 1 is password, 2 is the remember toggle. handleInput
     * wraps it within 0..2.
     */
    int selectedIndex;
    /**
     * Horizontal offset that positionFields uses to park the two fields outside the left and right
     * screen edges.
     */
    private int fieldX;
    private int fieldWidth;
    private static Image characterImage;
    private static Image balloonImage;
    private static Image missileImage;
    private int balloonX;
    private int balloonY;
    private int characterY;
    private int characterX;
    private int groundY;
    private int ropeEndX;
    private int ropeEndY;
    public static boolean loading;
    public static int progress = 0;
    public static int maxProgress = 15;
    public boolean introActive;
    public boolean settingsActive;
    public boolean skipIntro;
    private boolean landed;
    private static Image rememberImage;
    String pendingText = "";
    private int formX;
    private int formY;
    /**
     * Vertical camera offset applied in paint via translate(0, -scrollY). It starts at -1500 so
     * the intro sky is shown first, and update never lets it go above 0.
     */
    private int scrollY = -1500;
    private Command loginCommand;
    private Command menuCommand;
    Command skipCommand;
    private Command rememberCommand;
    /**
     * Downward speed after the first hit. It grows by 1 + speedBoost each frame, and half of it is
     * added to characterY.
     */
    private int dropSpeed;
    /**
     * Post-landing bounce. Each time the character passes groundY, fallSpeed is reset to
     * -bounceForce and bounceForce drops by 4, giving 17, 13, 9, 5, 1. After that the reset speed
     * is downward, so the clamp holds the character at groundY.
     */
    private int fallSpeed = 0;
    private int bounceForce = 17;
    private int swayOffset;
    private int swayTimer;
    private boolean firstHit;
    private boolean secondHit;
    private boolean beamPending;
    /**
     * Both missiles start 15 px past the right screen edge and move left.
     */
    private int[] missileX = { GameCanvas.screenWidth + 15, GameCanvas.screenWidth + 15 };
    private int[] missileY = new int[2];
    /**
     * 15 while skipIntro is set, otherwise 0. It is added to most intro speeds so the animation
     * finishes faster.
     */
    private int speedBoost;
    private int beamTimer;
    private int[] cloudX;
    private int[] lowerCloudX;
    private int[] treeX;
    /**
     * 0 or 1. drawForm multiplies it by 16 (<< 4) to pick the row of the remember image, and
     * toggleRemember persists it.
     */
    public static int rememberFlag;
    private boolean showSmoke;
    private int[] topCloudX;
    private int[] topCloudY;
    private int[] topCloudSpeedX;
    private int[] topCloudSpeedY;
    /**
     * Percentage from 0 to 100. handleInput changes it in steps of 10.
     */
    public static int soundVolume;
    
    static {
        // Images are loaded once per class. Only remember.png is read from resources here; the
        // balloon and missile images are taken from other holders.
        try {
            LoginScreen.rememberImage = Image.createImage("/gui/remember.png");
            LoginScreen.balloonImage = SceneImages.balloonImage;
            LoginScreen.missileImage = WeaponImages.missileImage;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // Default volume; the constructor replaces it with the stored "sound" byte.
        LoginScreen.soundVolume = 50;
    }
    
    @Override
    public final void onEnter() {
        // Parks the fields off-screen before the base class runs. paint recomputes both x values
        // from formX on every frame.
        this.positionFields();
        super.onEnter();
    }
    
    public LoginScreen() {
        // Scene x positions for the seven upper clouds, seven lower clouds and four trees.
        // drawIntro gives each index a fixed scene y.
        this.cloudX = new int[] { -50, 0, 30, GameCanvas.screenWidth / 2, GameCanvas.screenWidth - 10, GameCanvas.screenWidth + 20, 100 };
        this.lowerCloudX = new int[] { GameCanvas.screenWidth / 2 - 20, 50, GameCanvas.screenWidth / 2 + 40, 100, GameCanvas.screenWidth - 40, GameCanvas.screenWidth - 10, 100 };
        this.treeX = new int[] { GameCanvas.screenWidth - 80, GameCanvas.screenWidth / 2, GameCanvas.screenWidth / 2 - 50, 30 };
        this.showSmoke = true;
        // Upper clouds start at or past the right edge. topCloudSpeedY stays all zero, so only
        // their x changes.
        this.topCloudX = new int[] { GameCanvas.screenWidth, GameCanvas.screenWidth + 100, GameCanvas.screenWidth - 10, GameCanvas.screenWidth + 50 };
        this.topCloudY = new int[] { 40, 70, 90, 160 };
        this.topCloudSpeedX = new int[] { -5, -3, -4, -3 };
        this.topCloudSpeedY = new int[4];
        this.settingsActive = true;
        // The stored volume is passed to SoundPlayer only when it is above 0.
        LoginScreen.soundVolume = AvatarCache.readByte("sound");
        if (LoginScreen.soundVolume > 0) {
            SoundPlayer.setVolume(LoginScreen.soundVolume);
        }
        if (TerrainMidlet.platformId == 5) {
            try {
                Image.createImage("/vmb.png");
            }
            catch (IOException ex) {}
        }
        this.settingsActive = false;
        this.introActive = true;
        LoginScreen.characterImage = GameGlobals.characterImage;
        if (GameGlobals.particles == null) {
            GameGlobals.particles = new ParticleSystem();
        }
        // The particle spawn and the Explosion are placed at (-100, -100), outside the visible
        // area. effects is replaced with an empty Vector just before the Explosion.
        GameGlobals.particles.spawn(-100, -100, (byte)19);
        GameGlobals.effects = new Vector<>();
        new Explosion(-100, -100, (byte)0);
        GameGlobals.graphicsLevel = (byte)AvatarCache.readByte("graphic");
        RenderOptions.rgbDisabled = (AvatarCache.readByte("drawRGB") == 0);
        // On screens at least 200 px wide the form also clears the bottom bar. For example, a
        // 176x208 screen gives formY = 208 - 125 = 83.
        this.formY = ((GameCanvas.screenWidth >= 200) ? (GameCanvas.screenHeight - GameScreen.bottomBarHeight - 125) : (GameCanvas.screenHeight - 125));
        this.balloonX = -100;
        // The balloon starts at scene y -1440, which is 60 px below the top of the visible area
        // while scrollY is -1500. The character hangs 120 px lower, at -1320.
        this.balloonY = this.scrollY + 60;
        this.characterX = -100;
        this.characterY = this.balloonY + 120;
        // Puts missile 0 at the parachute's drawn height (characterY - 39 = -1359). Missile 1
        // flies at -1450, near the balloon.
        this.missileY[0] = this.characterY - 39;
        this.missileY[1] = -1450;
        GameCanvas.viewHeight = GameCanvas.screenHeight;
        // Width is clamped to 70..99 and forced to 70 below 200 px. For example, width 240 gives
        // 210, clamped to 99, so fieldX = (141 >> 1) + 29 = 99.
        this.fieldWidth = GameCanvas.screenWidth - 30;
        if (this.fieldWidth < 70) {
            this.fieldWidth = 70;
        }
        if (this.fieldWidth > 99) {
            this.fieldWidth = 99;
        }
        if (GameCanvas.screenWidth < 200) {
            this.fieldWidth = 70;
        }
        this.fieldX = (GameCanvas.screenWidth - this.fieldWidth >> 1) + 29;
        this.username = new InputField();
        // These y values are provisional: paint overwrites both fields' x and y from formX and
        // formY on every frame.
        this.username.y = GameCanvas.halfHeight - GameScreen.lineHeight - 9;
        this.username.width = this.fieldWidth;
        this.username.height = GameScreen.lineHeight + 2;
        this.username.focused = true;
        this.username.enabled = true;
        this.username.setInputMode(3);
        this.password = new InputField();
        this.password.y = GameCanvas.halfHeight - 4;
        this.password.width = this.fieldWidth;
        this.password.height = GameScreen.lineHeight + 2;
        this.password.focused = false;
        this.password.enabled = true;
        this.password.setInputMode(2);
        // Restores the saved name and password text and the remember flag from AvatarCache.
        this.username.setText(AvatarCache.readText("caroun"));
        this.password.setText(AvatarCache.readText("caropass"));
        LoginScreen.rememberFlag = AvatarCache.readByte("remember");
        this.positionFields();
        // Ground line for the landing. Wide screens use 40 px above the form panel; narrow screens
        // use 40 px above the username field.
        this.groundY = ((GameCanvas.screenWidth >= 200) ? (this.formY - 40) : (this.username.y - 40));
        this.selectedIndex = 0;
        this.loginCommand = new Command(Texts.loginLabel(), new LoginAction(this));
        this.menuCommand = new Command("Menu", new MenuCommandAction(this));
        this.skipCommand = new Command(Texts.skipLabel(), new SkipIntroAction(this));
        this.rememberCommand = new Command(Texts.backCommandText(), new ToggleRememberAction(this));
        // Only the skip command is offered during the intro. Landing swaps in the form's commands.
        super.rightCommand = this.skipCommand;
    }
    
    /**
     * Shows a waiting message and connects to host:port. It then sends message 58 carrying the
     * platform id byte, and message 127 carrying DeviceInfo.data as UTF. No credentials are sent
     * here; callers send their own packet afterwards.
     */
    public static void connectAndSendLogin() {
        GameCanvas.showWaiting(Texts.connectingText());
        SocketSession.getInstance().connect("socket://" + TerrainMidlet.host + ":" + TerrainMidlet.port);
        final NetworkClient client = NetworkClient.getInstance();
        final byte platformId = TerrainMidlet.platformId;
        final Message platformPacket = new Message(58);
        try {
            // A write failure is ignored and the packet is still sent.
            platformPacket.writer().writeByte(platformId);
        }
        catch (IOException ex) {}
        client.connection.send(platformPacket);
        new DeviceInfo();
        final NetworkClient dataClient = NetworkClient.getInstance();
        final String data = DeviceInfo.data;
        final Message dataPacket = new Message(127);
        try {
            dataPacket.writer().writeUTF(data);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        dataClient.connection.send(dataPacket);
    }
    
    /**
     * Opens a confirm dialog whose accept action receives the given message text.
     */
    protected final void showMessage(final String message) {
        GameCanvas.showConfirm(Texts.confirmMessageText(), new ConfirmMessageAction(this, message), new CloseDialogAction());
    }
    
    /**
     * Only validates the input and opens a dialog; nothing is sent here. The name is lowercased
     * and trimmed, while the password is used as typed. Empty inputs short-circuit in order: name
     * first, then password.
     */
    protected final void onLogin() {
        final String name = this.username.getText().toLowerCase().trim();
        final String pass = this.password.getText();
        if (name.equals("")) {
            GameCanvas.showMessage(Texts.loginEmptyNameText());
        }
        else if (pass.equals("")) {
            // The OK action of this dialog is FocusPasswordAction. The dialog must also be set as
            // currentDialog so that onKeyInput stops feeding keys to the fields.
            GameCanvas.messageDialog.show(Texts.loginEmptyPasswordText(), null, new Command("OK", new FocusPasswordAction(this)), null);
            GameCanvas.currentDialog = GameCanvas.messageDialog;
        }
        else {
            GameCanvas.confirmDialog.show(Texts.loginConfirmText(), new LoginConfirmAction(this), new CloseDialogAction(), 2);
            GameCanvas.currentDialog = GameCanvas.confirmDialog;
        }
    }
    
    /**
     * Connects when no session is open; otherwise it only shows the waiting text. It then sends
     * message 121 with the lowercased, untrimmed name. No empty-name check happens here.
     */
    protected final void onRecover() {
        if (!SocketSession.getInstance().connected) {
            connectAndSendLogin();
        }
        else {
            GameCanvas.showWaiting(Texts.recoverWaitText());
        }
        final NetworkClient client = NetworkClient.getInstance();
        final String name = this.username.getText().toLowerCase();
        final Message packet = new Message(121);
        try {
            packet.writer().writeUTF(name);
        }
        catch (IOException ex) {}
        client.connection.send(packet);
        packet.close();
    }
    
    /**
     * Runs the same empty-name and empty-password checks as onLogin. It then connects if needed
     * and sends message 1 with the name, the password and the version string, in that order.
     */
    protected final void onSignUp() {
        final String name = this.username.getText().toLowerCase().trim();
        final String pass = this.password.getText();
        if (name.equals("")) {
            GameCanvas.showMessage(Texts.signUpEmptyNameText());
        }
        else if (pass.equals("")) {
            GameCanvas.messageDialog.show(Texts.signUpEmptyPasswordText(), null, new Command("OK", new FocusPasswordAction(this)), null);
            GameCanvas.currentDialog = GameCanvas.messageDialog;
        }
        else {
            if (!SocketSession.getInstance().connected) {
                connectAndSendLogin();
            }
            else {
                GameCanvas.showWaiting(Texts.signUpWaitText());
            }
            try {
                final NetworkClient client = NetworkClient.getInstance();
                // Re-reads the field: this value is lowercased but not trimmed, unlike the name
                // that was checked above.
                final String lowerName = this.username.getText().toLowerCase();
                final String passText = this.password.getText();
                final String version = "2.1.1";
                final Message packet = new Message(1);
                packet.writer().writeUTF(lowerName);
                packet.writer().writeUTF(passText);
                packet.writer().writeUTF(version);
                client.connection.send(packet);
                packet.close();
            }
            catch (IOException ex) {}
        }
    }
    
    @Override
    public final void update() {
        // Keeps the camera from scrolling past the bottom of the scene.
        if (this.scrollY > 0) {
            this.scrollY = 0;
        }
        if (this.skipIntro) {
            this.speedBoost = 15;
        }
        else {
            this.speedBoost = 0;
        }
        if (this.settingsActive) {
            CloudLayer.scroll();
        }
        else if (this.introActive) {
            final LoginScreen screen = this;
            for (int i = 0; i < 4; ++i) {
                // Even indexes move at twice their speed and odd ones at 1x. For example, index 0
                // moves -5 * 2 = -10 px per frame and index 1 moves -3 px. A cloud that has left
                // the screen on the left wraps to screenWidth + 50.
                screen.topCloudX[i] += screen.topCloudSpeedX[i] * (2 - i % 2) - screen.speedBoost;
                screen.topCloudY[i] += screen.topCloudSpeedY[i] * (2 - i % 2);
                if (screen.topCloudX[i] + CloudLayer.images[i % 2].getWidth() < 0) {
                    screen.topCloudX[i] = GameCanvas.screenWidth + 50;
                }
            }
            final LoginScreen intro = this;
            // The balloon drifts right every intro frame, including after it has been hit.
            intro.balloonX += 2 + intro.speedBoost;
            // Missile 0 launches only once the balloon reaches screenWidth / 2 - 10. It leaves a
            // trail until it hits.
            if (intro.balloonX >= GameCanvas.screenWidth / 2 - 10) {
                intro.missileX[0] -= 10 + intro.speedBoost;
                if (!intro.firstHit) {
                    GameGlobals.particles.spawn(intro.missileX[0] + 20, intro.missileY[0] + 5, (byte)19);
                }
            }
            // Missile 1 launches once the balloon passes screenWidth / 3. It stops when it reaches
            // -15, and its trail is skipped while skipping.
            if (intro.missileX[1] > -15 && intro.balloonX > GameCanvas.screenWidth / 3) {
                intro.missileX[1] -= 12 + intro.speedBoost;
                if (!intro.secondHit && intro.speedBoost == 0) {
                    GameGlobals.particles.spawn(intro.missileX[1] + 20, intro.missileY[1] + 5, (byte)19);
                }
            }
            // Before the first hit the character follows the balloon plus a sway offset, and the
            // rope end follows the character.
            if (!intro.firstHit) {
                intro.characterX = intro.balloonX + intro.swayOffset;
                intro.ropeEndX = intro.characterX - 1;
                intro.ropeEndY = intro.characterY - 40;
                // swayTimer cycles from 0 to 29. On even frames the offset decreases while the
                // timer is 15 or less and increases otherwise, so the character swings back and
                // forth.
                ++intro.swayTimer;
                if (intro.swayTimer == 30) {
                    intro.swayTimer = 0;
                }
                if (GameCanvas.frameCount % 2 == 0) {
                    if (intro.swayTimer <= 15) {
                        --intro.swayOffset;
                    }
                    else {
                        ++intro.swayOffset;
                    }
                }
            }
            // Second hit: missile 1 reaches 80 px right of balloonX. It explodes once at that
            // point, guarded by secondHit.
            if (intro.missileX[1] <= GameCanvas.screenWidth && intro.balloonX >= 0 && intro.missileX[1] <= intro.balloonX + 80 && !intro.secondHit) {
                intro.secondHit = true;
                new Explosion(intro.balloonX + 80, intro.balloonY, (byte)0);
                if (intro.speedBoost == 0) {
                    for (int j = 0; j < 6; ++j) {
                        GameGlobals.particles.spawn(intro.balloonX + 80, intro.balloonY, GameCanvas.randomInt(j + 1), GameCanvas.random(-8, -5), (byte)3);
                    }
                }
            }
            // First hit: missile 0 reaches 12 px left of balloonX. Because that missile keeps
            // moving left and the balloon keeps moving right, this block then runs on every later
            // intro frame and drives the fall.
            if (intro.missileX[0] <= GameCanvas.screenWidth && intro.balloonX >= 0 && intro.missileX[0] <= intro.balloonX - 12) {
                if (!intro.firstHit) {
                    intro.firstHit = true;
                    new Explosion(intro.ropeEndX, intro.ropeEndY, (byte)0);
                    if (intro.speedBoost == 0) {
                        for (int k = 0; k < 6; ++k) {
                            GameGlobals.particles.spawn(intro.ropeEndX, intro.ropeEndY, GameCanvas.randomInt(k + 1), GameCanvas.random(-8, -5), (byte)3);
                        }
                    }
                }
                if (intro.firstHit) {
                    // After the hit the character slides left by 2 + speedBoost / 3 per frame, but
                    // not past screenWidth / 2 - 10.
                    intro.characterX -= 2 + intro.speedBoost / 3;
                }
                if (intro.characterX <= GameCanvas.screenWidth / 2 - 10) {
                    intro.characterX = GameCanvas.screenWidth / 2 - 10;
                }
                intro.dropSpeed += 1 + intro.speedBoost;
                intro.characterY += intro.dropSpeed / 2 + intro.speedBoost;
                for (int l = 0; l < intro.topCloudY.length; ++l) {
                    intro.topCloudY[l] -= 2 + intro.speedBoost;
                }
                // The camera waits while any explosion is still in effects, unless the player is
                // skipping. It then scrolls at half the drop speed plus 2.
                if (GameGlobals.effects.size() == 0 || intro.speedBoost != 0) {
                    intro.scrollY += intro.dropSpeed / 2 + 2 + intro.speedBoost;
                }
                if (intro.scrollY > 0) {
                    intro.scrollY = 0;
                }
                intro.ropeEndX = intro.balloonX + intro.swayOffset - 1;
                // intro finished: switch to the login form
                if (intro.characterY > intro.groundY + 10) {
                    // Landing: the character is pinned 10 px below the ground and scrollY is set
                    // to 0. The soft keys switch to login, menu and the username field's command.
                    intro.characterY = intro.groundY + 10;
                    intro.introActive = false;
                    intro.landed = true;
                    intro.skipIntro = false;
                    intro.beamPending = true;
                    intro.scrollY = 0;
                    intro.rightCommand = intro.username.command;
                    intro.centerCommand = intro.menuCommand;
                    intro.leftCommand = intro.loginCommand;
                }
            }
        }
        else {
            // Twenty form frames after landing, a beam is fired from the top-right corner to the
            // decor. The three explosions are skipped while skipIntro is set. Both particle bursts
            // and smoke removal happen either way.
            if (this.beamPending) {
                ++this.beamTimer;
                if (this.beamTimer == 20) {
                    this.beamTimer = 0;
                    this.beamPending = false;
                    GameGlobals.particles.addBeam(GameCanvas.screenWidth, 0, GameCanvas.screenWidth / 2 + 45, this.username.y - 50, 0);
                    if (!this.skipIntro) {
                        new Explosion(GameCanvas.screenWidth / 2 + 40, this.username.y - 80, (byte)0);
                        new Explosion(GameCanvas.screenWidth / 2 + 40, this.username.y - 50, (byte)0);
                        new Explosion(GameCanvas.screenWidth / 2 + 40, this.username.y - 20, (byte)0);
                    }
                    for (int i = 0; i < 6; ++i) {
                        GameGlobals.particles.spawn(GameCanvas.screenWidth / 2 + 40, this.username.y - 50, GameCanvas.randomInt(i + 1), GameCanvas.random(-8, -5), (byte)3);
                    }
                    for (int i = 0; i < 6; ++i) {
                        GameGlobals.particles.spawn(GameCanvas.screenWidth / 2 + 40, this.username.y - 50, -GameCanvas.randomInt(i + 1), GameCanvas.random(-8, -5), (byte)2);
                    }
                    this.showSmoke = false;
                }
            }
            if (this.landed) {
                // Applies gravity of 3 per frame and the decaying bounce described at bounceForce.
                this.fallSpeed += 3;
                this.characterY += this.fallSpeed;
                if (this.characterY > this.groundY) {
                    this.characterY = this.groundY;
                    this.fallSpeed = -this.bounceForce;
                    this.bounceForce -= 4;
                }
            }
            CloudLayer.scroll();
            CloudLayer.animate();
            this.username.update();
            this.password.update();
            // Progress grows by 2 per frame and caps at maxProgress. With a max of 15 it goes 0,
            // 2, ... 14, then 15 on the 8th frame.
            if (LoginScreen.loading) {
                LoginScreen.progress += 2;
                if (LoginScreen.progress > LoginScreen.maxProgress) {
                    LoginScreen.progress = LoginScreen.maxProgress;
                }
            }
        }
        // Particles and explosions advance in every phase, including settings.
        GameGlobals.particles.update();
        for (int i = 0; i < GameGlobals.effects.size(); ++i) {
            ((Explosion)GameGlobals.effects.elementAt(i)).update();
        }
        super.update();
    }
    
    @Override
    public final void onKeyInput(final int keyCode) {
        // Keys reach a field only while no dialog is open. Index 0 feeds the username; indexes 1
        // and 2 both feed the password field.
        if (GameCanvas.currentDialog == null) {
            if (this.selectedIndex == 0) {
                this.username.keyPressed(keyCode);
            }
            else {
                this.password.keyPressed(keyCode);
            }
        }
        super.onKeyInput(keyCode);
    }
    
    private void drawIntro(final Graphics graphics) {
        graphics.setColor(6606845);
        // Background fill starts at scrollY, which is the top of the visible area after paint's
        // translate.
        graphics.fillRect(0, this.scrollY, GameCanvas.screenWidth, GameCanvas.screenHeight);
        graphics.setColor(7612928);
        for (int i = 0; i < 4; ++i) {
            // Upper clouds are offset by -1500 so they sit in the intro's starting sky.
            graphics.drawImage(CloudLayer.images[i % 2], this.topCloudX[i], this.topCloudY[i] - 1500, 0);
        }
        // Each cloud row has a fixed scene y, from -1200 in steps of 120. A cloud is drawn and
        // moved only while within 50 px above the visible area or inside it, so cloudX advances as
        // part of painting.
        for (int j = 0; j < 7; ++j) {
            final int cloudY = -1200 + j * 120;
            if (cloudY >= this.scrollY - 50 && cloudY <= this.scrollY + GameCanvas.screenHeight) {
                graphics.drawImage(CloudLayer.images[0], this.cloudX[j], cloudY, 0);
                this.cloudX[j] += 1 + this.speedBoost;
            }
        }
        for (int k = 0; k < 7; ++k) {
            final int lowerCloudY = -1100 + k * 200;
            if (lowerCloudY >= this.scrollY - 50 && lowerCloudY <= this.scrollY + GameCanvas.screenHeight) {
                // Lower clouds start at -1100 in steps of 200. Each is shifted by 4 * index - 90
                // and moves 1 px only on even frames.
                graphics.drawImage(CloudLayer.images[1], this.lowerCloudX[k] + (k << 2) - 90, lowerCloudY, 0);
                if (GameCanvas.frameCount % 2 == 0) {
                    this.lowerCloudX[k] += 1 + this.speedBoost;
                }
            }
        }
        for (int l = 0; l < 4; ++l) {
            // Trees sit at scene y -700, -400, -100 and 200.
            final int treeY = -700 + l * 300;
            if (treeY >= this.scrollY - 50 && treeY <= this.scrollY + GameCanvas.screenHeight) {
                graphics.drawImage(SceneImages.treeImage, this.treeX[l] - 50, treeY, 0);
            }
        }
        // Two rope lines run from either side of the balloon's lower part to the shared rope end.
        graphics.drawLine(this.balloonX - 5, this.balloonY + 48, this.ropeEndX, this.ropeEndY);
        graphics.drawLine(this.balloonX + 5, this.balloonY + 48, this.ropeEndX, this.ropeEndY);
        graphics.drawImage(LoginScreen.balloonImage, this.balloonX, this.balloonY, 3);
        // After the first hit, neither the parachute nor missile 0 is drawn. The 15x15 missile
        // region is drawn with transform 2, the mirror transform.
        if (!this.firstHit) {
            graphics.drawImage(SceneImages.parachuteImage, this.characterX, this.characterY - 39, 17);
            graphics.drawRegion(LoginScreen.missileImage, 0, 0, 15, 15, 2, this.missileX[0], this.missileY[0], 0);
        }
        if (!this.secondHit) {
            graphics.drawRegion(LoginScreen.missileImage, 0, 0, 15, 15, 2, this.missileX[1], this.missileY[1], 0);
        }
    }
    
    /**
     * Flips the flag between 0 and 1 and saves it under "remember".
     */
    public static void toggleRemember() {
        if (LoginScreen.rememberFlag == 0) {
            LoginScreen.rememberFlag = 1;
        }
        else {
            LoginScreen.rememberFlag = 0;
        }
        AvatarCache.saveByte("remember", LoginScreen.rememberFlag);
    }
    
    private void drawForm(final Graphics graphics) {
        SceneImages.drawSky(graphics);
        CloudLayer.paint(graphics);
        SceneImages.drawGround(graphics);
        Fonts.smallFont.drawString(graphics, "2.1.1", GameCanvas.screenWidth - 2, 2, 1);
        // Narrow screens use panel style 3 instead of 4.
        final int panelStyle = (GameCanvas.screenWidth >= 200) ? 4 : 3;
        GameScreen.drawPanel(graphics, this.formY, panelStyle, 100, "");
        graphics.drawImage(LoginScreen.characterImage, this.characterX, this.characterY, 3);
        graphics.drawImage(GameGlobals.decorImage, GameCanvas.screenWidth / 2 + 50, this.username.y - 50, 3);
        if (this.showSmoke) {
            graphics.drawImage(SceneImages.smokeImage, GameCanvas.screenWidth / 2 + 20, this.username.y - 95, 0);
            graphics.drawImage(SceneImages.smokeImage, GameCanvas.screenWidth / 2 + 25, this.username.y - 70, 0);
            graphics.drawImage(SceneImages.smokeImage, GameCanvas.screenWidth / 2 + 17, this.username.y - 63, 0);
        }
        // Stacks 21 px pole images from below the panel's top bar, with one extra so any remainder
        // is covered.
        final int poleCount = (GameCanvas.screenHeight - this.formY - GameScreen.topBarHeight - GameScreen.bottomBarHeight) / 21;
        for (int i = 0; i < poleCount + 1; ++i) {
            graphics.drawImage(SceneImages.poleImage, this.username.x + 65, this.formY + GameScreen.topBarHeight + i * 21, 0);
        }
        GameGlobals.particles.paint(graphics);
        for (int j = 0; j < GameGlobals.effects.size(); ++j) {
            ((Explosion)GameGlobals.effects.elementAt(j)).paint(graphics);
        }
        Fonts.normalFont.drawString(graphics, Texts.usernameText() + ":", this.username.x - 59, this.username.y + 4, 0);
        this.username.paint(graphics);
        // Restores a full-screen clip after the username field paints, so later text and images
        // are not cut off.
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        Fonts.normalFont.drawString(graphics, Texts.passwordText() + ":", this.password.x - 59, this.password.y + 4, 0);
        // On screens narrower than 200 px, the remember label and icon move 30 px left.
        final int offset = (GameCanvas.screenWidth >= 200) ? 0 : 30;
        Fonts.normalFont.drawString(graphics, "Nhớ", this.formX + 110 - offset, this.password.y + 30, 0);
        // Picks the 18x16 row of the remember image at y = rememberFlag * 16: row 0 or row 16.
        graphics.drawRegion(LoginScreen.rememberImage, 0, LoginScreen.rememberFlag << 4, 18, 16, 0, this.formX + 140 - offset, this.password.y + 28, 0);
        this.password.paint(graphics);
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        // Uses a 184 px form, or 152 px when the screen is 184 px or narrower. For example, width
        // 240 gives formX = 120 - 92 = 28, with fields at x 98, y formY + 25 and formY + 50.
        int formWidth = 184;
        if (formWidth >= GameCanvas.screenWidth) {
            formWidth = 152;
        }
        this.formX = GameCanvas.screenWidth / 2 - formWidth / 2;
        this.username.x = this.formX + 70;
        this.username.y = this.formY + 25;
        this.password.x = this.formX + 70;
        this.password.y = this.formY + 50;
        // Settings view: the volume percentage between two arrows that jitter by frameCount % 3,
        // drawn with transforms 4 and 7.
        if (this.settingsActive) {
            SceneImages.drawSky(graphics);
            GameScreen.drawShade(graphics);
            final int textY = GameCanvas.halfHeight - 38;
            Fonts.normalFont.drawString(graphics, Texts.volumeText(), GameCanvas.halfWidth, textY, 2);
            Fonts.normalFont.drawString(graphics, new StringBuffer(String.valueOf(LoginScreen.soundVolume)).append("%").toString(), GameCanvas.halfWidth, textY + 18, 2);
            graphics.drawRegion(IconImages.arrowImages[3], 0, 0, 13, 11, 4, GameCanvas.halfWidth - 30 + GameCanvas.frameCount % 3, textY + 27, 3);
            graphics.drawRegion(IconImages.arrowImages[3], 0, 0, 13, 11, 7, GameCanvas.halfWidth + 30 - GameCanvas.frameCount % 3, textY + 27, 3);
            graphics.drawImage(GameCanvas.logoImage, GameCanvas.screenWidth / 2, 5, 17);
        }
        else {
            // Shifts drawing so that scene y equals scrollY at the top of the screen. The form is
            // drawn after the intro in both cases, so it paints over it.
            graphics.translate(0, -this.scrollY);
            if (this.introActive) {
                this.drawIntro(graphics);
            }
            this.drawForm(graphics);
            if (LoginScreen.loading) {
                // While loading, the message dialog is re-shown with the current percentage on
                // every paint.
                GameCanvas.messageDialog.show(new StringBuffer(String.valueOf(Texts.loadingText())).append(" ").append(LoginScreen.progress).append("%").toString(), null, null, null);
            }
        }
        super.paint(graphics);
    }
    
    /**
     * Sets field focus and soft keys for the selected row. Row 2 removes the right command and
     * puts the remember command on the left.
     */
    private void updateFocus() {
        if (this.selectedIndex == 0) {
            this.username.focused = true;
            this.password.focused = false;
            super.rightCommand = this.username.command;
            super.leftCommand = this.loginCommand;
        }
        if (this.selectedIndex == 1) {
            this.username.focused = false;
            this.password.focused = true;
            super.rightCommand = this.password.command;
            super.leftCommand = this.loginCommand;
        }
        if (this.selectedIndex == 2) {
            this.username.focused = false;
            this.password.focused = false;
            super.rightCommand = null;
            super.leftCommand = this.rememberCommand;
        }
    }
    
    @Override
    public final void handleInput() {
        // Selection moves only after landing. keyPressed[2] steps back and keyPressed[8] steps
        // forward, wrapping over 0..2, and keys are cleared so one press moves one row.
        if (this.landed) {
            if (GameCanvas.keyPressed[2]) {
                --this.selectedIndex;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 2;
                }
                this.updateFocus();
                GameScreen.clearKeys();
            }
            if (GameCanvas.keyPressed[8]) {
                ++this.selectedIndex;
                if (this.selectedIndex > 2) {
                    this.selectedIndex = 0;
                }
                GameScreen.clearKeys();
                this.updateFocus();
            }
        }
        if (this.settingsActive) {
            if (GameCanvas.keyPressed[4]) {
                LoginScreen.soundVolume -= 10;
                if (LoginScreen.soundVolume < 0) {
                    LoginScreen.soundVolume = 0;
                }
                GameScreen.clearKeys();
            }
            if (GameCanvas.keyPressed[6]) {
                LoginScreen.soundVolume += 10;
                if (LoginScreen.soundVolume > 100) {
                    LoginScreen.soundVolume = 100;
                }
                GameScreen.clearKeys();
            }
            // A touch in the 50x50 box left of centre sets keyPressed[4], and one right of centre
            // sets keyPressed[6]. The volume checks above have already run, so the change applies
            // on the next call.
            if (GameCanvas.pointerDown) {
                if (GameCanvas.isPointerIn(GameCanvas.halfWidth - 50, GameCanvas.halfHeight - 25, 50, 50)) {
                    GameCanvas.keyPressed[4] = true;
                }
                if (GameCanvas.isPointerIn(GameCanvas.halfWidth, GameCanvas.halfHeight - 25, 50, 50)) {
                    GameCanvas.keyPressed[6] = true;
                }
            }
        }
        else if (this.introActive) {
            // keyPressed[13] turns on skip mode, which update turns into speedBoost = 15.
            if (GameCanvas.keyPressed[13]) {
                this.skipIntro = true;
                GameScreen.clearKeys();
            }
        }
        else if (this.skipIntro) {
            return;
        }
        super.handleInput();
    }
    
    /**
     * Moves the username field off the left edge and the password field off the right edge.
     */
    private void positionFields() {
        this.username.x = -this.fieldX;
        this.password.x = GameCanvas.screenWidth + this.fieldX;
    }
    
}
