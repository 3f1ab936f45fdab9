/*
 * An Action that, when performed, sets GameState.turnState to 1.
 */
package unnamed;

final class ReadyCallback implements Action
{
    @Override
    public final void perform() {
        GameState.turnState = 1;
    }
}
