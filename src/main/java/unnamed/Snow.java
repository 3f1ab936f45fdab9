/*
 * Animates falling particles. The caller runs init once, then update every frame, then the draw
 * methods. Mode 0 gives slow snow drawn as an image or small squares; mode 1 gives fast rain drawn
 * as short slanted lines. Positions, speeds and kinds are parallel arrays of length count, and
 * each update moves them sideways according to GameState.wind.
 */
package unnamed;

import coreLG.GameCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Snow {

    private int[] xs;
    private int[] ys;
    private int[] drifts;
    private int[] speeds;
    private int[] types;
    private boolean[] bigFlakes;
    private int count;
    /**
     * Shared by all instances and loaded by the first init; if loading fails it stays null and the
     * next init tries again.
     */
    private static Image image;
    private int mode;
    /**
     * Subtracted from the screen height when starting heights are picked, so no particle starts in
     * that bottom band.
     */
    public int heightOffset = 0;
    public int minRainDrops = 99;
    public int maxRainDrops = 100;
    public int minSpeed = 15;
    public int maxSpeed = 20;
    public int windStrength = 7;

    /**
     * Must run before update or any draw, since it sizes the arrays. A mode other than 0 or 1
     * keeps the earlier count, which is zero on a new object.
     */
    public final void init(int m) {
        mode = m;
        if (mode == 0) {
            count = GameCanvas.random(150, 200);
        }
        if (mode == 1) {
            count = GameCanvas.random(minRainDrops, maxRainDrops);
        }
        if (image == null) {
            try {
                image = Image.createImage("/tuyet.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        xs = new int[count];
        ys = new int[count];
        drifts = new int[count];
        speeds = new int[count];
        types = new int[count];
        bigFlakes = new boolean[count];
        for (int i = 0; i < count; i++) {
            xs[i] = GameCanvas.random(-10, GameCanvas.screenWidth);
            ys[i] = GameCanvas.random(-100, GameCanvas.screenHeight - heightOffset);
            drifts[i] = 0;
            if (mode == 0) {
                speeds[i] = GameCanvas.random(1, 3);
            } if (mode == 1) {
                speeds[i] = GameCanvas.random(minSpeed, maxSpeed);

            } 
            // Particles of kind 2 are drawn only by drawBigFlakes, and all other kinds only by
            // drawSmallFlakes.
            types[i] = GameCanvas.random(1, 3);
            if (types[i] == 2 && i % 2 == 0) {
                bigFlakes[i] = true;
            }
        }
    }

    public final void update() {
        for (int i = 0; i < count; i++) {
            ys[i] += speeds[i];
            if (mode == 0) {
                // Snow drift is wind shifted right by 4, which rounds down: 35 gives 2 and -20
                // gives -2.
                drifts[i] = (GameState.wind >> 4);
            } if (mode == 1) {
                // Rain uses a fixed step: 1 with no wind, otherwise windStrength in the wind's
                // direction, such as 7 or -7.
                drifts[i] = (GameState.wind == 0) ? 1 : ((GameState.wind > 0) ? windStrength : -windStrength);
            } 
            xs[i] += drifts[i];

            // respawn flakes that left the visible area
            if ((ys[i] < -200) || ((ys[i] > GameCanvas.viewHeight + 40)) || (xs[i] > GameCanvas.screenWidth) || (xs[i] < -10)) {
                // Only a particle that fell past the bottom leaves an Effect; particles leaving by
                // the sides or top just respawn. Respawn heights use viewHeight plus 40, not the
                // init range.
                if (ys[i] > GameCanvas.viewHeight + 40) {
                    new Effect(xs[i], ys[i], (byte) 6);
                }
                xs[i] = GameCanvas.random(-10, GameCanvas.screenWidth);
                ys[i] = GameCanvas.random(-100, (GameCanvas.viewHeight + 40));
            }
        }
    }

    public final void drawBigFlakes(Graphics g) {
        for (int i = 0; i < count; i++) {
            if (types[i] == 2) {
                if (mode == 0) {
                    g.drawImage(image, xs[i], ys[i], 0);
                } if (mode == 1) {
                    g.setColor(0x00f3f3f3);
                    int windSpeed = Math.abs(GameState.wind);
                    int wind = GameState.wind;
                    if (windSpeed == 0) {
                        g.drawLine(xs[i], ys[i], xs[i] + 1, ys[i] + 4);
                    } if (windSpeed > 0) {
                        g.drawLine(xs[i], ys[i], xs[i] + ((wind > 0) ? 4 : -4), ys[i] + 4);
                         g.drawLine(xs[i], ys[i], xs[i] + ((wind > 0) ? 3 : -3), ys[i] + 4);
                    }
                }
                
            }
        }
    }

    /**
     * Draws every particle as a 2-pixel streak, but only in mode 1; in mode 0 it draws nothing.
     */
    public final void drawStreaks(Graphics g) {
        for (int i = 0; i < count; i++) {
            if (mode == 1) {
                g.setColor(0x00a6a6a6);
                int windSpeed = Math.abs(GameState.wind);
                int wind = GameState.wind;
                if (windSpeed == 0) {
                    g.drawLine(xs[i], ys[i], xs[i] + 1, ys[i] + 2);
                } if (windSpeed > 0) {
                    g.drawLine(xs[i], ys[i], xs[i] + ((wind > 0) ? 2 : -2), ys[i] + 2);
                }
            }
        }
    }

    public final void drawSmallFlakes(Graphics g) {
        g.setColor(0x00a3ebcb);
        for (int i = 0; i < count; i++) {
            if (types[i] != 2) {
                if (mode == 0) {
                    g.fillRect(xs[i], ys[i], 2, 2);
                } if (mode == 1) {
                    g.setColor(0x00b5b6b6);
                    int windSpeed = Math.abs(GameState.wind);
                    int wind = GameState.wind;
                    if (windSpeed == 0) {
                        g.drawLine(xs[i], ys[i], xs[i] + 1, ys[i] + 2);
                    } if (windSpeed > 0) {
                        g.drawLine(xs[i], ys[i], xs[i] + ((wind > 0) ? 2 : -2), ys[i] + 2);
                    }
                }
            }
        }
    }
}
