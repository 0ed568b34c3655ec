/*
 * Models an Excel 10 FCU LonWorks device whose ModelType property is kept in step with the
 * hardware configuration the controller reports. After an upload, endUpload derives ModelType from
 * the ubHardConfig enum. Before a download, checkDownload throws when the wizard's ModelType
 * disagrees with that enum. Both read through the static nvUtilLnmlObj helper on BFCUContainer,
 * which is shared state, so each first aims it at nvoSensor and polls before reading. The in-use
 * number lives in element0 of nviInUse, and the wizard config view is hidden unless the wizard
 * licence check passes.
 */
package com.honeywell.londevices.xl10controller.FCU;

import com.honeywell.londevices.axwizard.ui.FCU.BFCUConfigView;
import com.honeywell.londevices.axwizard.ui.FCU.BFCUContainer;
import com.honeywell.londevices.xl10controller.BHoneywellInUseDevice;

import javax.baja.agent.AgentList;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.util.BTypeSpec;

public class BExcel10FCU2 extends BHoneywellInUseDevice {

    ////////////////////////////////////////////////////////////////
// XmlFile
////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>xmlFile</code> property.
     *
     * @see com.honeywell.londevices.xl10controller.FCU.BExcel10FCU2#getXmlFile
     * @see com.honeywell.londevices.xl10controller.FCU.BExcel10FCU2#setXmlFile
     */
    public static final Property xmlFile = newProperty(0, BOrd.make("local:|module://lonhoneywellAXWizards/XL10Fcu2.lnml"), null);

    /**
     * Get the <code>xmlFile</code> property.
     *
     * @see com.honeywell.londevices.xl10controller.FCU.BExcel10FCU2#xmlFile
     */
    public BOrd getXmlFile() {
        return (BOrd) get(xmlFile);
    }

    /**
     * Set the <code>xmlFile</code> property.
     *
     * @see com.honeywell.londevices.xl10controller.FCU.BExcel10FCU2#xmlFile
     */
    public void setXmlFile(BOrd v) {
        set(xmlFile, v, null);
    }

    /**
     * Defaults to ordinal 4 (w7752d). The enum defines only ordinals 4 and 5, which are the values
     * endUpload and checkDownload map hardware configurations onto.
     */
    public static final Property ModelType = newProperty(0, BFCUModelTypeEnum.make(4), null);

    public BFCUModelTypeEnum getModelType() {
        return (BFCUModelTypeEnum) get(ModelType);
    }

    /*
     *  Set ModelType
     */
    public void setModelType(BFCUModelTypeEnum v) {
        set(ModelType, v, null);
    }

    ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BExcel10FCU2.class);

    /**
     * Maps the uploaded hardware configuration onto ModelType; super.endUpload runs at the end
     * whether or not a mapping was found.
     */
    public void endUpload() {

        // Point the shared helper at nvoSensor and poll its network configuration variable, so
        // that getEnum reads the value just fetched rather than a stale one.
        BFCUContainer.nvUtilLnmlObj.setNV((BLonComponent) get("nvoSensor"));
        ((BNetworkVariable) BFCUContainer.nvUtilLnmlObj.networkConfig).pollNv();

        BEnum ubHardConfigVal = BFCUContainer.nvUtilLnmlObj.getEnum("ubHardConfig");

        int ubHardConfigValInt = ubHardConfigVal.getOrdinal();
        System.out.println("Ordinal of Model Type In FCU = " + ubHardConfigValInt);

        // The target values come from the range of the current ModelType, so ordinals 4 and 5
        // resolve to that enum's w7752d and w7752e entries.
        BEnumRange range = (BEnumRange) ((BEnum) get("ModelType")).getRange();
        // For example, a hardware config ordinal of 7 selects range entry 5 (w7752e), while an
        // ordinal outside 4 to 8 shows an error dialog and leaves ModelType as it was.
        switch (ubHardConfigValInt) {

            case 4:
            case 6:
                this.set("ModelType", range.get(4));
                break;

            case 5:
            case 7:
            case 8:
                this.set("ModelType", range.get(5));
                break;
            default:
                BDialog.message(null, "Error in Mode Type - ordinal mismatch");
        }
        super.endUpload();
    }

    /**
     * Runs the superclass checks first, then re-reads the hardware configuration and compares it
     * with the ModelType set in the wizard, throwing to stop the download on a mismatch.
     */
    public void checkDownload() {
        System.out.println("******checkDownload() is called******");
        super.checkDownload();
        
        boolean errorFlag = false;
        BFCUContainer.nvUtilLnmlObj.setNV((BLonComponent) get("nvoSensor"));
        ((BNetworkVariable) BFCUContainer.nvUtilLnmlObj.networkConfig).pollNv();
        
        // get the hard config value and the model type set by wizard UI and compare them
        BEnum ubHardConfigVal = BFCUContainer.nvUtilLnmlObj.getEnum("ubHardConfig");
        int ubHardConfigValInt = ubHardConfigVal.getOrdinal();
        BEnum wizardModelTypeVal = (BEnum) get("ModelType");

        // Hardware ordinals 4 and 6 require ModelType ordinal 4, and 5, 7 and 8 require 5; any
        // other hardware ordinal passes without a check.
        switch (ubHardConfigValInt) {
            case 4:
            case 6:
                if (wizardModelTypeVal.getOrdinal() != 4) {
                    errorFlag = true;
                }
                break;
            case 5:
            case 7:
            case 8:
                if (wizardModelTypeVal.getOrdinal() != 5) {
                    errorFlag = true;
                }
                break;
            default:
                break;
        }
        if (errorFlag == true) {
            // The message key MismatchError is resolved against this type's module lexicon.
            throw new LocalizableRuntimeException(this.getType().getModule().getModuleName(), "MismatchError");
        }
    }

    /**
     * Removes the FCU config view agent, identified as module:TypeName, when
     * isHoneywellWizardLicensed reports false; otherwise the superclass list is returned
     * unchanged.
     */
    public final AgentList getAgents(Context cx) {
        final AgentList agentList = (AgentList) super.getAgents(cx);
        final BBoolean isHwWizardLicensed = (BBoolean) this.isHoneywellWizardLicensed();
        if (!isHwWizardLicensed.getBoolean()) {
            BTypeSpec ts = BFCUConfigView.TYPE.getTypeSpec();
            agentList.remove(ts.getModuleName() + ':' + ts.getTypeName());
        }
        return agentList;
    }

    ///////////////////////////////////////////////////////////////////////
// Functions for InUseNumber Property 
///////////////////////////////////////////////////////////////////////
    public int getInUseNumber() {
        int s = 0;
        BNetworkVariable nvi_in_use = (BNetworkVariable) this.get("nviInUse");
        // Polls nviInUse so element0 holds the device's current value, which is then truncated
        // from double to int.
        nvi_in_use.pollNv();
        s = (int) ((BLonPrimitive) nvi_in_use.get("element0")).getDataAsDouble();
        return s;
    }

    /**
     * Writes the new count into element0 of nviInUse; unlike the getter, no poll is made first.
     */
    public void setInUseNumber(int i) {
        BNetworkVariable nvi_in_use = (BNetworkVariable) this.get("nviInUse");
        nvi_in_use.setLonInt("element0", i, null);
    }

    /**
     * After the superclass start-up, the alias table offset is set to 53 on every start, replacing
     * any offset the device data held.
     */
    public void descendantsStarted() throws Exception {
        super.descendantsStarted();
        getDeviceData().getAliasTable().setAliasOffset(53);
    }

}
