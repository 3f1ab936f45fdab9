/*
 * Performing this action sets GameState.screenMode to 3.
 */
package unnamed;

final class SetStateThreeCommand implements Action {

    public final void perform() {
        GameState.screenMode = 3;
    }
}
