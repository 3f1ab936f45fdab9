package unnamed;

/**
 * The offset of a text that scrolls back and forth (a marquee), and the direction it moves in:
 * 1 forward, -1 back.
 */
public final class ScrollState {
    public int offset;
    public int direction;

    /**
     * Notifier moves offset by 2 times direction each frame.
     */
    public ScrollState(int offset, int direction) {
        this.offset = offset;
        this.direction = direction;
    }
}
