package unnamed;

/**
 * A frame counter looping over a few steps. cursorAnimation moves the selection cursors of the
 * item and equipment screens by a pixel every other frame.
 */
public final class Animations {
    public static Animations cursorAnimation = new Animations(8);
    public int frame;
    private int length;

    private Animations(int length) {
        this.length = length;
    }

    /** The cursor's offset in pixels: 0, 1, 2, 3, then back to 0. */
    public final int offset() {
        // With length 8 the frames run 0 to 7, and halving gives 0,0,1,1,2,2,3,3.
        return frame >> 1;
    }

    public final void update() {
        frame++;
        // Wrapping keeps frame from 0 to length - 1.
        if (frame >= length) {
            frame = 0;
        }
    }
}
