/*
 * Shows a CHC device component as a tabbed configuration wizard. On each value load it builds a
 * container from an XML layout, the loaded object and this class's lexicon. It wraps that
 * container in a titled tabbed frame and installs the container and the frame as the view's
 * container and content.
 */
package com.honeywell.londevices.axwizard.ui.CHC;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BAXView;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCHCConfigView extends BAXView {

  public BCHCConfigView()                                 { super(false); }
  public Type getType()                                   { return TYPE; }

  public static final Type TYPE;
  static
  {
    TYPE = Sys.loadType(BCHCConfigView.class);
  }

  protected void doLoadValue(BObject obj, Context cx) throws Exception {

    super.doLoadValue(obj, cx);

    boolean modeSet = ((BString)((BComponent)obj).get("design_mode")).getString().compareToIgnoreCase("yes") == 0;

    // A new container and frame are built on every load and replace the ones from any earlier
    // load. The loaded object must be a BExcel10CHC1, or the cast in the container constructor
    // fails.
    demoContainer = new BCHCContainer(false,
            "local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/CHC/CHCLayout.xml",
            obj,


            BAXUtil.getLexicon(this.getClass()));

    wizardFrame = new BTabbedWizardFrame("CHC Configuration Wizard", demoContainer);
   
    setContainer(demoContainer);

    setContent(wizardFrame);

  }
  BTabbedWizardFrame wizardFrame;
  BCHCContainer       demoContainer;
}
