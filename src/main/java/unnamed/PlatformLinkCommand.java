/*
 * Opens a web link in one of three ways chosen by the link type: through a confirm dialog, by a
 * platform request that may end the app, or by a platform request followed by the main menu.
 */
package unnamed;

import coreLG.TerrainMidlet;

import javax.microedition.io.ConnectionNotFoundException;

final class PlatformLinkCommand implements Action
{
    /**
     * 0 asks in a dialog, 1 opens the link and quits if the phone asks, 2 opens it and returns to the
     * main menu; other values do nothing.
     */
    private final byte linkType;
    private final String linkUrl;

    PlatformLinkCommand(byte linkType, String linkUrl)
    {
        this.linkType = linkType;
        this.linkUrl = linkUrl;
    }

    public final void perform()
    {
        // Built on every call, though only the dialog branch uses it.
        OpenUrlAction openLinkCommand = new OpenUrlAction(linkUrl);

        if (this.linkType == 0)
        {
            // In touch mode the dialog gets open and decline commands with no middle one; with
            // keys, a second command with an empty label also opens the link.
            if (coreLG.GameCanvas.touchMode)
            {
                coreLG.GameCanvas.messageDialog.show(Texts.linkTitle(), null, new Command(Texts.openLinkText(), 
                    openLinkCommand), new Command(Texts.declineText(), new CloseDialogAction()));
            }
            else
            {
                coreLG.GameCanvas.messageDialog.show(Texts.linkTitle(), new Command(Texts.openLinkText(), 
                    openLinkCommand), new Command("", openLinkCommand), new Command(Texts.declineText(), new CloseDialogAction()));
            }
        }
        else if (this.linkType == 1)
        {
            try
            {
                // platformRequest returning true means the app must exit before the link can open,
                // so it then calls notifyDestroyed.
                if (!TerrainMidlet.instance.platformRequest(this.linkUrl)) {
                    // The link opens with the game running (MicroEmulator shows it): the offer closes.
                    coreLG.GameCanvas.closeDialog();
                    return;
                }
                TerrainMidlet.instance.notifyDestroyed();
            }
            catch (ConnectionNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        else if (this.linkType == 2)
        {
            try
            {
                TerrainMidlet.instance.platformRequest(this.linkUrl);
            }
            catch (ConnectionNotFoundException e)
            {
                e.printStackTrace();
            }
            // The main menu shows whether the request succeeded or threw.
            coreLG.GameCanvas.showMainMenu();
        }
    }
}
