/*
 * Shows the CVAHU configuration wizard for a loaded component. doLoadValue builds a
 * BCvahuContainer from the CvahuLayout.xml module resource and the class lexicon, wraps it in a
 * tabbed wizard frame, and installs both as this view's container and content. The constructor
 * sets the container's static unit-conversion value before any load.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BAXView;
import com.tridium.sys.Nre;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCvahuConfigView
        extends BAXView
{


    //<editor-fold defaultstate="collapsed" desc=" BCvahuConfigView Generated Code ">
    //------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------
    //<editor-fold defaultstate="collapsed" desc=" TYPE Type ">
//------------------------------------------------------------------------
// Type
//------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BCvahuConfigView.class);
    //</editor-fold>

//------------------------------------------------------------------------
// Type
//------------------------------------------------------------------------

    public Type getType() {
        return TYPE;
    }
    //</editor-fold>
    BTabbedWizardFrame wf;
    BCvahuContainer demoContainer;

    protected void doLoadValue(BObject obj, Context cx)
            throws Exception {
        super.doLoadValue(obj, cx);
        boolean iDesignMode = false;
        // The casts require the component to hold a BString in design_mode. The comparison ignores
        // case, so YES also counts.
        if (((BString) ((BComponent) obj).get("design_mode")).getString().compareToIgnoreCase("yes") == 0) {
            iDesignMode = true;
        } else {
            iDesignMode = false;
        }

        // Every load builds a new container and frame, replacing the previous ones.
        demoContainer = new BCvahuContainer(false, "local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/cvahu/CvahuLayout.xml", obj, BAXUtil.getLexicon(getClass()));
        wf = new BTabbedWizardFrame("Cvahu Configuration Wizard", demoContainer);
        setContainer(demoContainer);
        setContent(wf);




    }

//------------------------------------------------------------------------
// Constructors
//------------------------------------------------------------------------

    public BCvahuConfigView() {
        super(false);
        // The value is static on BCvahuContainer, so it applies to every container made
        // afterwards.
        BCvahuContainer.iUnitConversion = Nre.unitConversion;
        // fall back to unit conversion 2 when none is set
        if (BCvahuContainer.iUnitConversion == 0) {
            BCvahuContainer.iUnitConversion = 2;
        }
    }
}
