package unnamed;

final class ClanSloganAction
  implements Action
{
  private final String[] values;
  private final String[] titles;
  final ClanInputAction form;
  
  ClanSloganAction(ClanInputAction form, String[] values, String[] titles)
  {
    this.form = form;
    this.values = values;
    this.titles = titles;
  }
  
  public final void perform()
  {
    // An empty field reopens the prompt instead of storing the value.
    if (coreLG.GameCanvas.inputDialog.textField.getText().equals(""))
    {
      coreLG.GameCanvas.showMessage(Texts.emptyInputText(), new ReturnToInputCommand());
      return;
    }
    // The text is stored in values[1], then the next field asks with the prompt in titles[2].
    values[1] = coreLG.GameCanvas.inputDialog.textField.getText();
    coreLG.GameCanvas.inputDialog.show(titles[2], new ClanCreateAction(values), new ClanFormBackAction(this), 2);
  }
}
