/*
 * Builds the FCU configuration wizard view for a device component. Each time a value is loaded, it
 * reads the component's "design_mode" string, builds a BFCUContainer from the FCULayout.xml layout
 * bound to that component, and wraps it in a tabbed wizard frame titled "FCU Configuration
 * Wizard". That container and frame then become the view's container and content.
 */
package com.honeywell.londevices.axwizard.ui.FCU;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BAXView;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFCUConfigView extends BAXView
{
  ////////////////////////////////////////////////////////////////
// BFCUConfigView
////////////////////////////////////////////////////////////////

  BTabbedWizardFrame wizardFrame;

  public static final Type TYPE = Sys.loadType(BFCUConfigView.class);

  public Type getType() {
    return TYPE;
  }

  /**
   * Each load builds a new container and frame, so the previous ones are replaced rather than
   * reused.
   */
  protected void doLoadValue(BObject base, Context context) throws Exception {
    super.doLoadValue(base, context);
    int designmodeNum = 0;
    BString boolString = (BString) ((BComponent) base).get("design_mode");
    // The comparison ignores case, so "YES" or "Yes" gives 1, and any other text gives 0.
    if (boolString.getString().compareToIgnoreCase("yes")==0)
      designmodeNum = 1;
    else
      designmodeNum = 0;

    // the container is always created with design mode off
    demoContainer = new BFCUContainer(false, "local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/FCU/FCULayout.xml", base,  BAXUtil.getLexicon(getClass()));
    wizardFrame   = new BTabbedWizardFrame("FCU Configuration Wizard", demoContainer);
    this.setContainer(demoContainer);
    this.setContent(this.wizardFrame);
  }

  /**
   * Set again on every doLoadValue call, so until the first load it is null.
   */
  BFCUContainer    demoContainer;

  public BFCUConfigView()
  {
    super(false);
  }    
}
