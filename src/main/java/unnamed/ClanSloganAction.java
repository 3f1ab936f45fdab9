package unnamed;

final class ClanSloganAction
  implements Action
{
  private final String[] parts;
  private final String[] codes;
  final ClanInputAction form;
  
  /**
   * parts and codes are kept by reference; this step writes parts[1] into the caller's array.
   */
  ClanSloganAction(ClanInputAction form, String[] parts, String[] codes)
  {
    this.form = form;
    this.parts = parts;
    this.codes = codes;
  }
  
  public final void perform()
  {
    // An empty field reopens the prompt instead of storing the value.
    if (coreLG.GameCanvas.inputDialog.textField.getText().equals(""))
    {
      coreLG.GameCanvas.showMessage(Texts.emptyInputText(), new ReturnToInputCommand());
      return;
    }
    // The text is stored in parts[1], then the next field asks with the prompt in codes[2].
    parts[1] = coreLG.GameCanvas.inputDialog.textField.getText();
    // The next step receives the same parts array, so the values stored so far travel on to
    // ClanCreateAction.
    coreLG.GameCanvas.inputDialog.show(codes[2], new ClanCreateAction(parts), new ClanFormBackAction(this), 2);
  }
}
