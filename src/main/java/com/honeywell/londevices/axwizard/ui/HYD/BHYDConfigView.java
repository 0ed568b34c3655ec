/*
 * Builds the configuration wizard view for a device. doLoadValue hands the loaded object to a new
 * BHYDContainer along with a layout file and this class's lexicon. It wraps that container in a
 * tabbed wizard frame, then registers the container and shows the frame as the view's content.
 */
package com.honeywell.londevices.axwizard.ui.HYD;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BAXView;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BHYDConfigView
        extends BAXView
{
    public static final Type TYPE = Sys.loadType(BHYDConfigView.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    BTabbedWizardFrame wf;
    BHYDContainer       demoContainer;

    protected void doLoadValue(final BObject value, final Context cx)
            throws Exception
    {
        super.doLoadValue(value, cx);

        // Evaluated but not used: the container is always created with designMode false
        boolean bIsOffline = (((BString)(((BComponent) value).get("design_mode"))).
                getString().compareToIgnoreCase("yes") == 0);

        // Creating the container caches the device and its configuration slots in BHYDContainer's
        // static fields, so value must be a BExcel10HYD.
        demoContainer   = new BHYDContainer
        (
            false,
            "local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/" +
                    "ui/HYD/HYDLayout.xml",
            value,
            BAXUtil.getLexicon(getClass())
        );

        // The frame is built around the same container instance that is registered below.
        wf = new BTabbedWizardFrame ("HYD Configuration Wizard",
            demoContainer);

        setContainer(demoContainer);
        setContent(wf);
    }

    public BHYDConfigView()
    {
        super(false);
    }
}
