package unnamed;

/**
 * A soft-key label and the action it runs.
 */
public final class Command {
    public String label;
    /**
     * Run when its soft key is pressed or its part of the bar tapped.
     */
    public Action action;

    public Command(String label, Action action) {
        this.label = label;
        this.action = action;
    }
}
