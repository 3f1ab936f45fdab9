package unnamed;

import coreLG.GameCanvas;

/**
 * Action that shows the store message with an OpenStoreCommand.
 */
final class ShowStoreMessageAction implements Action
{
    @Override
    public final void perform() {
        // The store command goes along with the message.
        GameCanvas.showMessage(Texts.storeMessage(), new OpenStoreCommand());
    }
}
