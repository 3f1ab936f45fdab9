/*
 * Deletes the entry's record by its id through the shared RecordManager, then shows the deleted
 * text, a space and the entry's name.
 */
package unnamed;

final class DeleteRecordCommand implements Action
{
    private final RecordEntry entry;

    DeleteRecordCommand(RecordEntry entry)
    {
        this.entry = entry;
    }

    public final void perform()
    {
        RecordManager.getInstance().delete(this.entry.id);
        coreLG.GameCanvas.showMessage(new StringBuffer(String.valueOf(Texts.deletedText())).append(" ").append(this.entry.name).toString());
    }
}
