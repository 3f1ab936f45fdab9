package unnamed;

final class PersonalMessageAction implements Action {
    private MessageMenuAction owner;

    PersonalMessageAction(MessageMenuAction owner) {
        this.owner = owner;
    }

    /**
     * Goes through the owning menu to its member list screen.
     */
    public final void perform() {
        // Two hops: from the message menu action to its own owner.
        this.owner.owner.onSelect();
    }
}
