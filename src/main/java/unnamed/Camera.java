/*
 * Each update() moves the static cameraX/cameraY view offset toward a destination chosen by mode,
 * adds any shake, then clamps the result to the map; applyCamera shifts drawing by that offset.
 * The setters pick the mode and remember the unit index or Bullet to follow; modes 0, 3 and 5 have
 * no setter here and are entered by writing the static mode field. Modes 2, 6, 7 and 8 dereference
 * target, so a Bullet must be set before update runs in them.
 */
package unnamed;

import coreLG.GameCanvas;

import javax.microedition.lcdui.Graphics;

public final class Camera
{
    /**
     * Selects the branch of update(): 0 pans by pendingX/Y, 1 follows a unit, 2 and 6 to 8 a
     * Bullet, 3 EffectManager's focus, 4 and 5 the anchor.
     */
    public static byte  mode;
    /**
     * 0 means no shake; 1 and 2 jitter both axes by up to 5 or 20 px, and 3 is a fading vertical
     * shake.
     */
    public static int   shakeMode = 0;
    public static int   cameraX = 0;
    public static int   cameraY = 0;
    /**
     * Position at the start of the latest update, before easing, shake and clamping.
     */
    public static int   prevX = 0;
    public static int   prevY = 0;
    private int         targetId;
    private Bullet      target;
    private int         frameCounter;
    private int         deltaX;
    private int         deltaY;
    public static int   pendingX;
    public static int   pendingY;
    private int         destX;
    private int         destY;
    /**
     * Already converted to a top-left offset, so the anchor point ends up centred on screen.
     */
    private int         anchorX;
    private int         anchorY;
    /**
     * Pixel amplitude for shake mode 3; it decreases while shaking and is restored to 20 when the
     * shake ends.
     */
    private int         shakeStrength;

    public Camera() {
        this.frameCounter = 0;
        this.shakeStrength = 20;
        prevX = 0;
        prevY = 0;
        Camera.shakeMode = 0;
    }
    
    public final void setTargetId(final int targetId) {
        Camera.mode = 1;
        this.targetId = targetId;
    }
    
    public final void followTarget(final Bullet target) {
        Camera.mode = 2;
        this.target = target;
    }
    
    public final void lockOnTarget(final Bullet target) {
        Camera.mode = 7;
        this.target = target;
    }
    
    public final void trackTargetY(final Bullet target) {
        Camera.mode = 6;
        this.target = target;
    }
    
    public final void lockOnTargetCenter(final Bullet target) {
        Camera.mode = 8;
        this.target = target;
    }
    
    public final void setAnchor(final int x, final int y) {
        Camera.mode = 4;
        this.anchorX = x - GameScreen.screenWidth / 2;
        this.anchorY = y - GameScreen.screenHeight / 2;
    }
    
    public final void update() {
        Camera.prevX = Camera.cameraX;
        Camera.prevY = Camera.cameraY;
        // Destinations restart at 0, so in mode 1 a unit whose direction is neither 0 nor 2 leaves
        // destX at 0.
        this.destX = 0;
        this.destY = 0;
        switch (Camera.mode) {
            case 0: {
                Camera.cameraX += Camera.pendingX;
                if (Camera.pendingX != 0) {
                    Camera.pendingX = 0;
                }
                Camera.cameraY += Camera.pendingY;
                if (Camera.pendingY != 0) {
                    Camera.pendingY = 0;
                    break;
                }
                break;
            }
            case 1: {
                // A null unit leaves the camera where it is; otherwise the view leads the unit by
                // 40 px in its facing direction and sits 12 px above centre.
                if (UnitManager.units[this.targetId] != null) {
                    if (UnitManager.units[this.targetId].direction == 0) {
                        this.destX = UnitManager.units[this.targetId].posX - 40 - GameScreen.screenWidth / 2;
                    }
                    else if (UnitManager.units[this.targetId].direction == 2) {
                        this.destX = UnitManager.units[this.targetId].posX + 40 - GameScreen.screenWidth / 2;
                    }
                    this.destY = UnitManager.units[this.targetId].posY - GameScreen.screenHeight / 2 - 12;
                    this.easeTowardTarget(3);
                    break;
                }
                break;
            }
            case 2: {
                // Bullets of type 37 are followed at half the gap per frame instead of a quarter,
                // and not followed at all while heading straight up with y at or below -300.
                if (this.target.type != 37) {
                    this.destX = this.target.xs[this.target.index] - GameScreen.screenWidth / 2;
                    this.destY = this.target.ys[this.target.index] - GameScreen.screenHeight / 2;
                    this.easeTowardTarget(2);
                    break;
                }
                if ((this.target.angle == -90 || this.target.angle == 270) && this.target.ys[this.target.index] <= -300) {
                    break;
                }
                this.destX = this.target.xs[this.target.index] - GameScreen.screenWidth / 2;
                this.destY = this.target.ys[this.target.index] - GameScreen.screenHeight / 2;
                this.easeTowardTarget(1);
                break;
            }
            case 3: {
                this.destX = EffectManager.focusX - GameScreen.screenWidth / 4;
                this.destY = EffectManager.focusY - GameScreen.screenHeight / 2;
                this.easeTowardTarget(2);
                break;
            }
            case 4: {
                this.destX = this.anchorX;
                this.destY = this.anchorY;
                this.easeTowardTarget(2);
                break;
            }
            case 5: {
                this.destX = this.anchorX;
                this.destY = this.anchorY;
                // Mode 5 eases more slowly than mode 4 and skips the map clamp below.
                this.easeTowardTarget(3);
                break;
            }
            case 6: {
                this.destX = this.target.xs[this.target.index] - GameScreen.screenWidth / 2;
                // Places the bullet a third of the way down the screen rather than at centre.
                this.destY = this.target.ys[this.target.index] - GameScreen.screenHeight / 3;
                this.easeTowardTarget(1);
                break;
            }
            case 7: {
                this.destX = this.target.xs[this.target.index] - GameScreen.screenWidth / 2;
                this.destY = this.target.ys[this.target.index] - GameScreen.screenHeight / 3;
                this.easeTowardTarget(1);
                break;
            }
            case 8: {
                this.destX = UnitManager.units[UnitManager.currentIndex].posX - GameScreen.screenWidth / 2;
                this.destY = this.target.ys[this.target.index] - GameScreen.screenHeight / 2;
                this.easeTowardTarget(2);
                break;
            }
        }
        if (Camera.shakeMode != 0) {
            if (Camera.shakeMode == 1) {
                Camera.cameraX += GameCanvas.random(-5, 5);
                Camera.cameraY += GameCanvas.random(-5, 5);
            }
            else if (Camera.shakeMode == 2) {
                Camera.cameraX += GameCanvas.random(-20, 20);
                Camera.cameraY += GameCanvas.random(-20, 20);
            }
            else if (Camera.shakeMode == 3) {
                // vertical shake that fades out over time
                if (GameCanvas.frameCount % 3 == 0) {
                    Camera.cameraY += this.shakeStrength;
                }
                else {
                    Camera.cameraY -= this.shakeStrength;
                }
                // From a reset counter the amplitude falls from 20 to 5 across the 31 updates this
                // shake lasts.
                if (this.frameCounter % 2 == 0) {
                    --this.shakeStrength;
                }
                if (this.shakeStrength < 0) {
                    this.shakeStrength = 0;
                }
            }
            ++this.frameCounter;
            // Shake modes 1 and 2 last 11 updates and mode 3 lasts 31, after which counter,
            // strength and mode are reset.
            if (this.frameCounter > ((Camera.shakeMode != 3) ? 10 : 30)) {
                this.shakeStrength = 20;
                Camera.shakeMode = 0;
                this.frameCounter = 0;
            }
        }
        // Y may go up to 1000 px above the map top; the upper bounds are checked last, so a map
        // smaller than the screen leaves a negative offset.
        if (Camera.mode != 5) {
            final int mapWidth = MapInfo.width;
            final int mapHeight = MapInfo.height;
            if (Camera.cameraY < -1000) {
                Camera.cameraY = -1000;
            }
            if (Camera.cameraY > mapHeight - GameScreen.screenHeight) {
                Camera.prevY = Camera.cameraY = mapHeight - GameScreen.screenHeight;
            }
            if (Camera.cameraX < 0) {
                Camera.cameraX = 0;
            }
            if (Camera.cameraX > mapWidth - GameScreen.screenWidth) {
                Camera.cameraX = mapWidth - GameScreen.screenWidth;
            }
        }
    }
    
    /**
     * Closes the gap by gap >> shift on each axis: with shift 2, camera 100 and destination 20
     * give gap 80, so it moves 20 to 80. The shift floors, so a positive gap below 2^shift stops
     * the camera short, while a negative one still moves it 1 px.
     */
    private void easeTowardTarget(final int shift) {
        if (Camera.cameraX != this.destX) {
            this.deltaX = Camera.cameraX - this.destX;
            Camera.cameraX -= this.deltaX >> shift;
        }
        if (Camera.cameraY != this.destY) {
            this.deltaY = Camera.cameraY - this.destY;
            Camera.cameraY -= this.deltaY >> shift;
        }
    }
    
    public static void applyCamera(final Graphics graphics) {
        graphics.translate(-Camera.cameraX, -Camera.cameraY);
    }
}
