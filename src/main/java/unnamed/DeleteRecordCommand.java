package unnamed;

final class DeleteRecordCommand implements Action
{
    private final RecordEntry recordName;

    DeleteRecordCommand(RecordEntry recordName)
    {
        this.recordName = recordName;
    }

    public final void perform()
    {
        // Deletes by id, then reports by the entry's name.
        RecordManager.getInstance().delete(this.recordName.id);
        coreLG.GameCanvas.showMessage(new StringBuffer(String.valueOf(Texts.deletedText())).append(" ").append(this.recordName.name).toString());
    }
}
