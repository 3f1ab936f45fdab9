package unnamed;

/**
 * What a command does when its key is pressed.
 */
public interface Action {
    /**
     * Takes no arguments, so each action holds whatever state it needs.
     */
    void perform();
}
