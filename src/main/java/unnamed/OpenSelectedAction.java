/*
 * Forwards the command to the owning MemberListScreen's onSelect, which opens a message dialog.
 */
package unnamed;

final class OpenSelectedAction implements Action {
    private MemberListScreen owner;

    OpenSelectedAction(MemberListScreen owner) {
        this.owner = owner;
    }

    public final void perform() {
        this.owner.onSelect();
    }
}
