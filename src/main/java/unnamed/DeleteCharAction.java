package unnamed;

/**
 * Soft-key action that erases text in one InputField.
 */
final class DeleteCharAction
  implements Action
{
  private InputField field;
  
  DeleteCharAction(InputField field)
  {
    this.field = field;
  }
  
  public final void perform()
  {
    // Deletes the character before the caret.
    field.deleteChar();
  }
}
