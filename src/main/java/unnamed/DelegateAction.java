package unnamed;

final class DelegateAction
  implements Action
{
  private InputField field;
  
  DelegateAction(InputField field)
  {
    this.field = field;
  }
  
  public final void perform()
  {
    // Confirms the input field.
    field.confirm();
  }
}
