package unnamed;

import coreLG.MainCanvas;
import coreLG.TerrainMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LoginScreen extends GameScreen{
    public InputField username;
    public InputField password;
    int selectedIndex;
    private int fieldX;
    private int fieldWidth;
    private static Image iconImage;
    private static Image arrowImage;
    private static Image spriteSheet;
    private int birdX;
    private int birdY;
    private int buttonY;
    private int buttonX;
    private int groundY;
    private int shadowX;
    private int shadowY;
    public static boolean loading;
    public static int progress = 0;
    public static int maxProgress = 15;
    public boolean introActive;
    public boolean settingsActive;
    public boolean rememberChecked;
    private boolean slideInDone;
    private static Image rememberImage;
    String pendingText = "";
    private int formX;
    private int formY;
    private int scrollY = -1500;
    private ActionCommand leftCommand;
    private ActionCommand menuCommand;
    ActionCommand rightCommand;
    private ActionCommand backCommand;
    private int birdVelocity;
    private int fallSpeed = 0;
    private int bounceForce = 17;
    private int swayOffset;
    private int swayTimer;
    private boolean firstHit;
    private boolean secondHit;
    private boolean transitionDone;
    private int[] pipeX = { MainCanvas.width + 15, MainCanvas.width + 15 };
    private int[] pipeY = new int[2];
    private int speedBoost;
    private int blinkTimer;
    private int[] cloudX;
    private int[] hillX;
    private int[] treeX;
    public static int rememberFlag;
    private boolean showHint;
    private int[] wallX;
    private int[] wallY;
    private int[] wallSpeedX;
    private int[] wallSpeedY;
    public static int soundVolume;
    
    static {
        try {
            LoginScreen.rememberImage = Image.createImage("/gui/remember.png");
            LoginScreen.arrowImage = SceneImages.balloonImage;
            LoginScreen.spriteSheet = WeaponImages.missileImage;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        LoginScreen.soundVolume = 50;
    }
    
    @Override
    public final void onEnter() {
        this.positionFields();
        super.onEnter();
    }
    
    public LoginScreen() {
        this.cloudX = new int[] { -50, 0, 30, MainCanvas.width / 2, MainCanvas.width - 10, MainCanvas.width + 20, 100 };
        this.hillX = new int[] { MainCanvas.width / 2 - 20, 50, MainCanvas.width / 2 + 40, 100, MainCanvas.width - 40, MainCanvas.width - 10, 100 };
        this.treeX = new int[] { MainCanvas.width - 80, MainCanvas.width / 2, MainCanvas.width / 2 - 50, 30 };
        this.showHint = true;
        this.wallX = new int[] { MainCanvas.width, MainCanvas.width + 100, MainCanvas.width - 10, MainCanvas.width + 50 };
        this.wallY = new int[] { 40, 70, 90, 160 };
        this.wallSpeedX = new int[] { -5, -3, -4, -3 };
        this.wallSpeedY = new int[4];
        this.settingsActive = true;
        if ((LoginScreen.soundVolume = SettingsStore.getInt("sound")) > 0) {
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
        LoginScreen.iconImage = GameGlobals.characterImage;
        if (GameGlobals.particles == null) {
            GameGlobals.particles = new ParticleSystem();
        }
        GameGlobals.particles.spawn(-100, -100, (byte)19);
        GameGlobals.effects = new Vector<>();
        new Explosion(-100, -100, (byte)0);
        GameGlobals.graphicsLevel = (byte)SettingsStore.getInt("graphic");
        RenderOptions.rgbDisabled = (SettingsStore.getInt("drawRGB") == 0);
        this.formY = ((MainCanvas.width >= 200) ? (MainCanvas.height - GameScreen.bottomBarHeight - 125) : (MainCanvas.height - 125));
        this.birdX = -100;
        this.birdY = this.scrollY + 60;
        this.buttonX = -100;
        this.buttonY = this.birdY + 120;
        this.pipeY[0] = this.buttonY - 39;
        this.pipeY[1] = -1450;
        Viewport.height = MainCanvas.height;
        this.fieldWidth = MainCanvas.width - 30;
        if (this.fieldWidth < 70) {
            this.fieldWidth = 70;
        }
        if (this.fieldWidth > 99) {
            this.fieldWidth = 99;
        }
        if (MainCanvas.width < 200) {
            this.fieldWidth = 70;
        }
        this.fieldX = (MainCanvas.width - this.fieldWidth >> 1) + 29;
        (this.username = new InputField()).y = MainCanvas.halfHeight - GameScreen.lineHeight - 9;
        this.username.width = this.fieldWidth;
        this.username.height = GameScreen.lineHeight + 2;
        this.username.focused = true;
        this.username.enabled = true;
        this.username.setInputMode(3);
        (this.password = new InputField()).y = MainCanvas.halfHeight - 4;
        this.password.width = this.fieldWidth;
        this.password.height = GameScreen.lineHeight + 2;
        this.password.focused = false;
        this.password.enabled = true;
        this.password.setInputMode(2);
        this.username.setText(SettingsStore.getString("caroun"));
        this.password.setText(SettingsStore.getString("caropass"));
        LoginScreen.rememberFlag = SettingsStore.getInt("remember");
        this.positionFields();
        this.groundY = ((MainCanvas.width >= 200) ? (this.formY - 40) : (this.username.y - 40));
        this.selectedIndex = 0;
        this.leftCommand = new ActionCommand(Lang.leftCommandText(), new LeftCommandAction(this));
        this.menuCommand = new ActionCommand("Menu", new MenuCommandAction(this));
        this.rightCommand = new ActionCommand(Lang.rightCommandText(), new RightCommandAction(this));
        this.backCommand = new ActionCommand(Lang.backCommandText(), new BackCommandAction(this));
        new ActionCommand(Lang.secondaryCommandText(), new SecondaryCommandAction(this));
        new ActionCommand(Lang.tertiaryCommandText(), new TertiaryCommandAction(this));
        super.rightSoftKey = this.rightCommand;
    }
    
    public static void connectAndSendLogin() {
        MainCanvas.showProgress(Lang.connectingText());
        SocketSession.getInstance().connect("socket://" + TerrainMidlet.host + ":" + TerrainMidlet.port);
        final NetClient client = NetClient.getInstance();
        final byte platformId = TerrainMidlet.platformId;
        final Packet platformPacket = new Packet(58);
        try {
            platformPacket.getWriter().writeByte(platformId);
        }
        catch (IOException ex) {}
        client.sender.send(platformPacket);
        new DeviceInfo();
        new StringBuffer("DATA= ").append(DeviceInfo.data).toString();
        final NetClient dataClient = NetClient.getInstance();
        final String data = DeviceInfo.data;
        final Packet dataPacket = new Packet(127);
        try {
            dataPacket.getWriter().writeUTF(data);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        dataClient.sender.send(dataPacket);
    }
    
    protected final void showMessage(final String message) {
        MainCanvas.showConfirm(Lang.confirmMessageText(), new ConfirmMessageAction(this, message), new CancelMessageAction());
    }
    
    protected final void onLogin() {
        final String name = this.username.getText().toLowerCase().trim();
        final String pass = this.password.getText();
        if (name.equals("")) {
            MainCanvas.showError(Lang.loginEmptyNameText());
        }
        else if (pass.equals("")) {
            MainCanvas.messageDialog.show(Lang.loginEmptyPasswordText(), null, new ActionCommand("OK", new LoginPasswordPromptAction(this)), null);
            MainCanvas.currentDialog = MainCanvas.messageDialog;
        }
        else {
            MainCanvas.confirmDialog.show(Lang.loginConfirmText(), new LoginConfirmAction(this), new LoginCancelAction(), 2);
            MainCanvas.currentDialog = MainCanvas.confirmDialog;
        }
    }
    
    protected final void onRecover() {
        if (!SocketSession.getInstance().connected) {
            connectAndSendLogin();
        }
        else {
            MainCanvas.showProgress(Lang.recoverWaitText());
        }
        final NetClient client = NetClient.getInstance();
        final String name = this.username.getText().toLowerCase();
        final Packet packet = new Packet((byte)121);
        try {
            packet.getWriter().writeUTF(name);
        }
        catch (IOException ex) {}
        client.sender.send(packet);
        packet.close();
    }
    
    protected final void onSignUp() {
        final String name = this.username.getText().toLowerCase().trim();
        final String pass = this.password.getText();
        if (name.equals("")) {
            MainCanvas.showError(Lang.signUpEmptyNameText());
        }
        else if (pass.equals("")) {
            MainCanvas.messageDialog.show(Lang.signUpEmptyPasswordText(), null, new ActionCommand("OK", new SignUpPasswordPromptAction(this)), null);
            MainCanvas.currentDialog = MainCanvas.messageDialog;
        }
        else {
            if (!SocketSession.getInstance().connected) {
                connectAndSendLogin();
            }
            else {
                MainCanvas.showProgress(Lang.signUpWaitText());
            }
            try {
                final NetClient client = NetClient.getInstance();
                final String lowerName = this.username.getText().toLowerCase();
                final String passText = this.password.getText();
                final String version = "2.1.1";
                final Packet packet = new Packet(1);
                packet.getWriter().writeUTF(lowerName);
                packet.getWriter().writeUTF(passText);
                packet.getWriter().writeUTF(version);
                client.sender.send(packet);
                packet.close();
            }
            catch (IOException ex) {}
        }
    }
    
    @Override
    public final void updateFrame() {
        if (this.scrollY > 0) {
            this.scrollY = 0;
        }
        if (this.rememberChecked) {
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
                screen.wallX[i] += screen.wallSpeedX[i] * (2 - i % 2) - screen.speedBoost;
                screen.wallY[i] += screen.wallSpeedY[i] * (2 - i % 2);
                if (screen.wallX[i] + CloudLayer.images[i % 2].getWidth() < 0) {
                    screen.wallX[i] = MainCanvas.width + 50;
                }
            }
            final LoginScreen intro = this;
            intro.birdX += 2 + intro.speedBoost;
            if (intro.birdX >= MainCanvas.width / 2 - 10) {
                intro.pipeX[0] -= 10 + intro.speedBoost;
                if (!intro.firstHit) {
                    GameGlobals.particles.spawn(intro.pipeX[0] + 20, intro.pipeY[0] + 5, (byte)19);
                }
            }
            if (intro.pipeX[1] > -15 && intro.birdX > MainCanvas.width / 3) {
                intro.pipeX[1] -= 12 + intro.speedBoost;
                if (!intro.secondHit && intro.speedBoost == 0) {
                    GameGlobals.particles.spawn(intro.pipeX[1] + 20, intro.pipeY[1] + 5, (byte)19);
                }
            }
            if (!intro.firstHit) {
                intro.buttonX = intro.birdX + intro.swayOffset;
                intro.shadowX = intro.buttonX - 1;
                intro.shadowY = intro.buttonY - 40;
                ++intro.swayTimer;
                if (intro.swayTimer == 30) {
                    intro.swayTimer = 0;
                }
                if (MainCanvas.frameCount % 2 == 0) {
                    if (intro.swayTimer <= 15) {
                        --intro.swayOffset;
                    }
                    else {
                        ++intro.swayOffset;
                    }
                }
            }
            if (intro.pipeX[1] <= MainCanvas.width && intro.birdX >= 0 && intro.pipeX[1] <= intro.birdX + 80 && !intro.secondHit) {
                intro.secondHit = true;
                new Explosion(intro.birdX + 80, intro.birdY, (byte)0);
                if (intro.speedBoost == 0) {
                    for (int j = 0; j < 6; ++j) {
                        GameGlobals.particles.spawn(intro.birdX + 80, intro.birdY, RandomUtil.randomInt(j + 1), RandomUtil.randomBetween(-8, -5), (byte)3);
                    }
                }
            }
            if (intro.pipeX[0] <= MainCanvas.width && intro.birdX >= 0 && intro.pipeX[0] <= intro.birdX - 12) {
                if (!intro.firstHit) {
                    intro.firstHit = true;
                    new Explosion(intro.shadowX, intro.shadowY, (byte)0);
                    if (intro.speedBoost == 0) {
                        for (int k = 0; k < 6; ++k) {
                            GameGlobals.particles.spawn(intro.shadowX, intro.shadowY, RandomUtil.randomInt(k + 1), RandomUtil.randomBetween(-8, -5), (byte)3);
                        }
                    }
                }
                if (intro.firstHit) {
                    intro.buttonX -= 2 + intro.speedBoost / 3;
                }
                if (intro.buttonX <= MainCanvas.width / 2 - 10) {
                    intro.buttonX = MainCanvas.width / 2 - 10;
                }
                intro.birdVelocity += 1 + intro.speedBoost;
                intro.buttonY += intro.birdVelocity / 2 + intro.speedBoost;
                for (int l = 0; l < intro.wallY.length; ++l) {
                    intro.wallY[l] -= 2 + intro.speedBoost;
                }
                if (GameGlobals.effects.size() == 0 || intro.speedBoost != 0) {
                    intro.scrollY += intro.birdVelocity / 2 + 2 + intro.speedBoost;
                }
                if (intro.scrollY > 0) {
                    intro.scrollY = 0;
                }
                intro.shadowX = intro.birdX + intro.swayOffset - 1;
                // intro finished: switch to the login form
                if (intro.buttonY > intro.groundY + 10) {
                    intro.buttonY = intro.groundY + 10;
                    intro.introActive = false;
                    intro.slideInDone = true;
                    intro.rememberChecked = false;
                    intro.transitionDone = true;
                    intro.scrollY = 0;
                    ((GameScreen)intro).rightSoftKey = intro.username.command;
                    intro.centerSoftKey = intro.menuCommand;
                    ((GameScreen)intro).leftSoftKey = intro.leftCommand;
                }
            }
        }
        else {
            if (this.transitionDone) {
                ++this.blinkTimer;
                if (this.blinkTimer == 20) {
                    this.blinkTimer = 0;
                    this.transitionDone = false;
                    GameGlobals.particles.addBeam(MainCanvas.width, 0, MainCanvas.width / 2 + 45, this.username.y - 50, 0);
                    if (!this.rememberChecked) {
                        new Explosion(MainCanvas.width / 2 + 40, this.username.y - 80, (byte)0);
                        new Explosion(MainCanvas.width / 2 + 40, this.username.y - 50, (byte)0);
                        new Explosion(MainCanvas.width / 2 + 40, this.username.y - 20, (byte)0);
                    }
                    for (int i = 0; i < 6; ++i) {
                        GameGlobals.particles.spawn(MainCanvas.width / 2 + 40, this.username.y - 50, RandomUtil.randomInt(i + 1), RandomUtil.randomBetween(-8, -5), (byte)3);
                    }
                    for (int i = 0; i < 6; ++i) {
                        GameGlobals.particles.spawn(MainCanvas.width / 2 + 40, this.username.y - 50, -RandomUtil.randomInt(i + 1), RandomUtil.randomBetween(-8, -5), (byte)2);
                    }
                    this.showHint = false;
                }
            }
            if (this.slideInDone) {
                this.fallSpeed += 3;
                this.buttonY += this.fallSpeed;
                if (this.buttonY > this.groundY) {
                    this.buttonY = this.groundY;
                    this.fallSpeed = -this.bounceForce;
                    this.bounceForce -= 4;
                }
            }
            CloudLayer.scroll();
            CloudLayer.animate();
            this.username.update();
            this.password.update();
            if (LoginScreen.loading) {
                LoginScreen.progress += 2;
                if (LoginScreen.progress > LoginScreen.maxProgress) {
                    LoginScreen.progress = LoginScreen.maxProgress;
                }
            }
        }
        GameGlobals.particles.update();
        for (int i = 0; i < GameGlobals.effects.size(); ++i) {
            ((Explosion)GameGlobals.effects.elementAt(i)).update();
        }
        super.updateFrame();
    }
    
    @Override
    public final void onKeyInput(final int keyCode) {
        if (MainCanvas.currentDialog == null) {
            if (this.selectedIndex == 0) {
                this.username.keyPressed(keyCode);
            }
            else {
                this.password.keyPressed(keyCode);
            }
        }
        super.onKeyInput(keyCode);
    }
    
    private void drawBackground(final Graphics graphics) {
        graphics.setColor(6606845);
        graphics.fillRect(0, this.scrollY, MainCanvas.width, MainCanvas.height);
        graphics.setColor(7612928);
        for (int i = 0; i < 4; ++i) {
            graphics.drawImage(CloudLayer.images[i % 2], this.wallX[i], this.wallY[i] - 1500, 0);
        }
        for (int j = 0; j < 7; ++j) {
            final int cloudY = -1200 + j * 120;
            if (cloudY >= this.scrollY - 50 && cloudY <= this.scrollY + MainCanvas.height) {
                graphics.drawImage(CloudLayer.images[0], this.cloudX[j], cloudY, 0);
                this.cloudX[j] += 1 + this.speedBoost;
            }
        }
        for (int k = 0; k < 7; ++k) {
            final int hillY = -1100 + k * 200;
            if (hillY >= this.scrollY - 50 && hillY <= this.scrollY + MainCanvas.height) {
                graphics.drawImage(CloudLayer.images[1], this.hillX[k] + (k << 2) - 90, hillY, 0);
                if (MainCanvas.frameCount % 2 == 0) {
                    this.hillX[k] += 1 + this.speedBoost;
                }
            }
        }
        for (int l = 0; l < 4; ++l) {
            final int treeY = -700 + l * 300;
            if (treeY >= this.scrollY - 50 && treeY <= this.scrollY + MainCanvas.height) {
                graphics.drawImage(SceneImages.treeImage, this.treeX[l] - 50, treeY, 0);
            }
        }
        graphics.drawLine(this.birdX - 5, this.birdY + 48, this.shadowX, this.shadowY);
        graphics.drawLine(this.birdX + 5, this.birdY + 48, this.shadowX, this.shadowY);
        graphics.drawImage(LoginScreen.arrowImage, this.birdX, this.birdY, 3);
        if (!this.firstHit) {
            graphics.drawImage(SceneImages.parachuteImage, this.buttonX, this.buttonY - 39, 17);
            graphics.drawRegion(LoginScreen.spriteSheet, 0, 0, 15, 15, 2, this.pipeX[0], this.pipeY[0], 0);
        }
        if (!this.secondHit) {
            graphics.drawRegion(LoginScreen.spriteSheet, 0, 0, 15, 15, 2, this.pipeX[1], this.pipeY[1], 0);
        }
    }
    
    public static void toggleRemember() {
        if (LoginScreen.rememberFlag == 0) {
            LoginScreen.rememberFlag = 1;
        }
        else {
            LoginScreen.rememberFlag = 0;
        }
        SettingsStore.putInt("remember", LoginScreen.rememberFlag);
    }
    
    private void drawForm(final Graphics graphics) {
        SceneImages.drawSky(graphics);
        CloudLayer.paint(graphics);
        SceneImages.drawGround(graphics);
        Fonts.smallFont.drawString(graphics, "2.1.1", MainCanvas.width - 2, 2, 1);
        final int panelStyle = (MainCanvas.width >= 200) ? 4 : 3;
        GameScreen.drawPanel(graphics, this.formY, panelStyle, 100, "");
        graphics.drawImage(LoginScreen.iconImage, this.buttonX, this.buttonY, 3);
        graphics.drawImage(GameGlobals.decorImage, MainCanvas.width / 2 + 50, this.username.y - 50, 3);
        if (this.showHint) {
            graphics.drawImage(SceneImages.smokeImage, MainCanvas.width / 2 + 20, this.username.y - 95, 0);
            graphics.drawImage(SceneImages.smokeImage, MainCanvas.width / 2 + 25, this.username.y - 70, 0);
            graphics.drawImage(SceneImages.smokeImage, MainCanvas.width / 2 + 17, this.username.y - 63, 0);
        }
        final int poleCount = (MainCanvas.height - this.formY - GameScreen.topBarHeight - GameScreen.bottomBarHeight) / 21;
        for (int i = 0; i < poleCount + 1; ++i) {
            graphics.drawImage(SceneImages.poleImage, this.username.x + 65, this.formY + GameScreen.topBarHeight + i * 21, 0);
        }
        GameGlobals.particles.paint(graphics);
        for (int j = 0; j < GameGlobals.effects.size(); ++j) {
            ((Explosion)GameGlobals.effects.elementAt(j)).paint(graphics);
        }
        Fonts.normalFont.drawString(graphics, Lang.usernameText() + ":", this.username.x - 59, this.username.y + 4, 0);
        this.username.paint(graphics);
        graphics.setClip(0, 0, MainCanvas.width, MainCanvas.height);
        Fonts.normalFont.drawString(graphics, Lang.passwordText() + ":", this.password.x - 59, this.password.y + 4, 0);
        final int offset = (MainCanvas.width >= 200) ? 0 : 30;
        Fonts.normalFont.drawString(graphics, "Nhớ", this.formX + 110 - offset, this.password.y + 30, 0);
        graphics.drawRegion(LoginScreen.rememberImage, 0, LoginScreen.rememberFlag << 4, 18, 16, 0, this.formX + 140 - offset, this.password.y + 28, 0);
        this.password.paint(graphics);
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        int formWidth = 184;
        if (184 >= MainCanvas.width) {
            formWidth = 152;
        }
        this.formX = MainCanvas.width / 2 - formWidth / 2;
        this.username.x = this.formX + 70;
        this.username.y = this.formY + 25;
        this.password.x = this.formX + 70;
        this.password.y = this.formY + 50;
        if (this.settingsActive) {
            SceneImages.drawSky(graphics);
            GameScreen.drawShade(graphics);
            final int textY = MainCanvas.halfHeight - 38;
            Fonts.normalFont.drawString(graphics, Lang.volumeText(), MainCanvas.halfWidth, textY, 2);
            Fonts.normalFont.drawString(graphics, new StringBuffer(String.valueOf(LoginScreen.soundVolume)).append("%").toString(), MainCanvas.halfWidth, textY + 18, 2);
            graphics.drawRegion(IconImages.arrowImages[3], 0, 0, 13, 11, 4, MainCanvas.halfWidth - 30 + MainCanvas.frameCount % 3, textY + 27, 3);
            graphics.drawRegion(IconImages.arrowImages[3], 0, 0, 13, 11, 7, MainCanvas.halfWidth + 30 - MainCanvas.frameCount % 3, textY + 27, 3);
            graphics.drawImage(MainCanvas.logoImage, MainCanvas.width / 2, 5, 17);
        }
        else {
            graphics.translate(0, -this.scrollY);
            if (this.introActive) {
                this.drawBackground(graphics);
            }
            this.drawForm(graphics);
            if (LoginScreen.loading) {
                MainCanvas.messageDialog.show(new StringBuffer(String.valueOf(Lang.loadingText())).append(" ").append(LoginScreen.progress).append("%").toString(), null, null, null);
            }
        }
        super.paint(graphics);
    }
    
    private void updateFocus() {
        if (this.selectedIndex == 0) {
            this.username.focused = true;
            this.password.focused = false;
            super.rightSoftKey = this.username.command;
            super.leftSoftKey = this.leftCommand;
        }
        if (this.selectedIndex == 1) {
            this.username.focused = false;
            this.password.focused = true;
            super.rightSoftKey = this.password.command;
            super.leftSoftKey = this.leftCommand;
        }
        if (this.selectedIndex == 2) {
            this.username.focused = false;
            this.password.focused = false;
            super.rightSoftKey = null;
            super.leftSoftKey = this.backCommand;
        }
    }
    
    @Override
    public final void handleInput() {
        if (this.slideInDone) {
            if (MainCanvas.keys[2]) {
                --this.selectedIndex;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 2;
                }
                this.updateFocus();
                GameScreen.clearKeys();
            }
            if (MainCanvas.keys[8]) {
                ++this.selectedIndex;
                if (this.selectedIndex > 2) {
                    this.selectedIndex = 0;
                }
                GameScreen.clearKeys();
                this.updateFocus();
            }
        }
        if (this.settingsActive) {
            if (MainCanvas.keys[4]) {
                LoginScreen.soundVolume -= 10;
                if (LoginScreen.soundVolume < 0) {
                    LoginScreen.soundVolume = 0;
                }
                GameScreen.clearKeys();
            }
            if (MainCanvas.keys[6]) {
                LoginScreen.soundVolume += 10;
                if (LoginScreen.soundVolume > 100) {
                    LoginScreen.soundVolume = 100;
                }
                GameScreen.clearKeys();
            }
            if (MainCanvas.pointerDown) {
                if (MainCanvas.isPointerIn(MainCanvas.halfWidth - 50, MainCanvas.halfHeight - 25, 50, 50)) {
                    MainCanvas.keys[4] = true;
                }
                if (MainCanvas.isPointerIn(MainCanvas.halfWidth, MainCanvas.halfHeight - 25, 50, 50)) {
                    MainCanvas.keys[6] = true;
                }
            }
        }
        else if (this.introActive) {
            if (MainCanvas.keys[13]) {
                this.rememberChecked = true;
                GameScreen.clearKeys();
            }
        }
        else if (this.rememberChecked) {
            return;
        }
        super.handleInput();
    }
    
    private void positionFields() {
        this.username.x = -this.fieldX;
        this.password.x = MainCanvas.width + this.fieldX;
    }
    
}
