/*
 * Checkbox-style toggle command that enables its dependent widgets only while it is selected.
 * Disabling the command first deselects it, which also disables those widgets.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;

public class DisableDeselectCheck extends ToggleCommand
{
  private BWidget[] fields;
  
  
  public void setEnabled(boolean val)
  {
    if (!val)
    {
      setSelected(false);
    }
    super.setEnabled(val);
  }
  
  public void setSelected(boolean val)
  {
    // fields must not be null; the constructor replaces the null set by initFields, and each
    // widget's enabled state follows the selection.
    for(int i=0;i<fields.length;i++)
    {
      fields[i].setEnabled(val);
    }
    super.setSelected(val);
  }
  
  private final void initFields()
  {
    fields = null;
  }
  
  public DisableDeselectCheck(BWidget widget, String command, BWidget[] fields)
  {
    super(widget,command);
    initFields();
    this.fields = fields;
  }
}
