package unnamed;

/**
 * A mail in ItemMenuScreen: its id, who sent it, its title and text, and whether it has been
 * answered.
 */
public final class ListItem {
    public int id;
    public String name = "";
    public String title = "";
    public String description = "";
    public boolean submitted;
}
