package com.honeywell.londevices.xl10controller.UV;

import com.honeywell.londevices.axwizard.ui.UV.BUVConfigView;
import com.honeywell.londevices.xl10controller.BHoneywellInUseDevice;

import javax.baja.agent.AgentList;
import javax.baja.naming.BOrd;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

// ============================================================================
//
//  Description
//		This class is main class for unit vent device.
//
// ============================================================================

public class BExcel10UnitVent
        extends BHoneywellInUseDevice
{

    public BExcel10UnitVent()
    {
    }

//<editor-fold desc="Auto-Generated Property Code">
//<editor-fold defaultstate="collapsed" desc="xmlFile">
public BOrd getXmlFile() { return (BOrd)get(xmlFile); }
public void setXmlFile(BOrd newValue) { set(xmlFile,newValue,null); }
public static final Property xmlFile = newProperty(0,BOrd.make("local:|module://lonhoneywellAXWizards/Uv.lnml"),null);
//</editor-fold>

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
//<editor-fold defaultstate="collapsed" desc="Type">
    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BExcel10UnitVent.class);
//</editor-fold>

    ////////////////////////////////////////////////////////////////
    // BHoneywellInUseDevice Methods
    ////////////////////////////////////////////////////////////////

    /**
     * Sets the alias offset once the descendants are started.
     */
    public void descendantsStarted()
            throws Exception
    {

        super.descendantsStarted();
        
        // The offset is applied only after super.descendantsStarted() has run, so the device data
        // and its alias table are already in place; the value 52 is specific to this device type.
        getDeviceData().getAliasTable().setAliasOffset(ALIAS_OFFSET);

    }  //end descendantsStarted

    private static final int ALIAS_OFFSET = 52;


    /**
     * Starts from the inherited agent list and, when the wizard license check returns false, drops
     * the unit vent config view so it is not offered; with a license the list is returned as is.
     */
    public final AgentList getAgents(Context context) {
        AgentList agentList;

        // get the original agents
        agentList = super.getAgents(context);

// Without a wizard license, remove the config view from the list of Agents
        if (!isHoneywellWizardLicensed().getBoolean()) {
            BTypeSpec remove = BUVConfigView.TYPE.getTypeSpec();
            // Agents are removed by a "module:type" string, so the key is built from the view's
            // type spec rather than written by hand.
            agentList.remove(remove.getModuleName() + ':' + remove.getTypeName());
        }

        // return the updated agents list
        return agentList;
    }  //end agentList getAgents

}
