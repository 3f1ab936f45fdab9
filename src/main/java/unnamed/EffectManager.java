package unnamed;

import coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The effects running in the battle and behind the menu: Effect and AnimatedStrip objects, each
 * leaving the list when it is done. (focusX, focusY) is the point the camera looks at in its
 * mode 3, the last blast.
 */
public final class EffectManager {
    public static Vector effects = new Vector();
    public static int focusX;
    public static int focusY;

    public final void update() {
        // Walks backwards because an update may remove its own element, and a forward walk would
        // then skip the next one.
        for (int i = effects.size() - 1; i >= 0; i--) {
            Object effect = effects.elementAt(i);
            if (effect instanceof Effect) {
                ((Effect)effect).update();
            } else {
                // A strip plays its three frames lifetime + 1 times.
                if (GameCanvas.frameCount % 6 == 0) {
                    ((AnimatedStrip)effect).lifetime--;
                }
                ((AnimatedStrip)effect).update();
            }
        }
    }

    public final void paint(Graphics g) {
        // Paints in list order, so effects added later are drawn on top.
        for (int i = 0; i < effects.size(); i++) {
            Object effect = effects.elementAt(i);
            if (effect instanceof Effect) {
                ((Effect)effect).paint(g);
            } else {
                ((AnimatedStrip)effect).render(g);
            }
        }
    }
}
