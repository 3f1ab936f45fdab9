/*
 * Shows the store prompt, whose confirm action is an OpenStoreLinkAction.
 */
package unnamed;

import coreLG.GameCanvas;

final class OpenStoreCommand implements Action {

    public final void perform() {
        GameCanvas.showMessage(Texts.openStorePrompt(), new OpenStoreLinkAction());
    }
}
