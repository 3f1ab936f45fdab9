package unnamed;

/**
 * An entry of ServiceListScreen: its id, the name shown and its action, which is a web link
 * ("http://"), a card top-up ("napthe:" and the card type) or else a request sent by id.
 */
public final class ServiceItem {
    public int id;
    public String name = "";
    /**
     * Starts empty rather than null.
     */
    public String action = "";
}
