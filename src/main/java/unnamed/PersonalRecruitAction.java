package unnamed;

final class PersonalRecruitAction implements Action {
    private RecruitMenuAction owner;

    PersonalRecruitAction(RecruitMenuAction owner) {
        this.owner = owner;
    }

    /**
     * Goes through the owning menu to its member list screen.
     */
    public final void perform() {
        this.owner.owner.onSelect();
    }
}
