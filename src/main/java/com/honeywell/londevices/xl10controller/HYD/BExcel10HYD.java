/*
 * Models an Excel 10 HYD LonWorks device and keeps its ModelType property consistent with the
 * ubHardConfig value the controller reports. After an upload, endUpload sets ModelType from that
 * value. Before a download, checkDownload throws if the wizard's ModelType disagrees with it. Both
 * reach the device through the static nvUtilLnmlObj helper on BHYDContainer, shared state that
 * must be aimed at nvoSensor and polled before getEnum is called. checkDownload also puts the node
 * into the configOnline state first. The in-use count is kept in element0 of nviInUse, and the HYD
 * config view is hidden when the wizard licence check fails.
 */
package com.honeywell.londevices.xl10controller.HYD;

import com.honeywell.londevices.axwizard.ui.HYD.BHYDConfigView;
import com.honeywell.londevices.axwizard.ui.HYD.BHYDContainer;
import com.honeywell.londevices.xl10controller.BHoneywellInUseDevice;

import javax.baja.agent.AgentList;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BDeviceData;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

public class BExcel10HYD extends BHoneywellInUseDevice
{

    ////////////////////////////////////////////////////////////////
// XmlFile
////////////////////////////////////////////////////////////////
    /**
     * Slot for the <code>xmlFile</code> property.
     *
     * @see com.honeywell.londevices.xl10controller.HYD.BExcel10HYD#getXmlFile
     * @see com.honeywell.londevices.xl10controller.HYD.BExcel10HYD#setXmlFile
     */
    public static final Property xmlFile = newProperty(0, BOrd.make("local:|module://lonhoneywellAXWizards/Xl10Hyd2.lnml"), null);

    /**
     * Get the <code>xmlFile</code> property.
     *
     * @see com.honeywell.londevices.xl10controller.HYD.BExcel10HYD#xmlFile
     */
    public BOrd getXmlFile() {
        return (BOrd) get(xmlFile);
    }

    /**
     * Set the <code>xmlFile</code> property.
     *
     * @see com.honeywell.londevices.xl10controller.HYD.BExcel10HYD#xmlFile
     */
    public void setXmlFile(BOrd v) {
        set(xmlFile, v, null);
    }

    /**
     * Defaults to ordinal 1 (W7762A); ordinal 0 is W7762B.
     */
    public static final Property ModelType = newProperty(0, BEnumHydModelType.make(1), null);

    public BEnumHydModelType getModelType() {
        return (BEnumHydModelType) get(ModelType);
    }

    /*
     *  Set ModelType
     */
    public void setModelType(BEnumHydModelType v) {
        set(ModelType, v, null);
    }
    ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BExcel10HYD.class);

    /**
     * Maps the uploaded hardware configuration onto ModelType before the superclass upload
     * handling runs.
     */
    public void endUpload() {
        // Aim the shared helper at nvoSensor and poll its network configuration variable, so that
        // the following getEnum sees a fresh value.
        BHYDContainer.nvUtilLnmlObj.setNV((BLonComponent) get("nvoSensor"));
        ((BNetworkVariable) BHYDContainer.nvUtilLnmlObj.networkConfig).pollNv();

        BEnum ubHardConfigVal = BHYDContainer.nvUtilLnmlObj.getEnum("ubHardConfig");
        int ubHardConfigValInt = ubHardConfigVal.getOrdinal();

        // Hardware ordinal 1 gives ModelType ordinal 1 (W7762A) and 2 gives ordinal 0 (W7762B), so
        // the two numberings differ; any other ordinal leaves ModelType unchanged with no message.
        switch (ubHardConfigValInt) {
            case 1:
                this.set("ModelType", BEnumHydModelType.make(1));
                break;
            case 2:
                this.set("ModelType", BEnumHydModelType.make(0));
                break;
            default:
                break;
        }
        super.endUpload();
    }

    /**
     * Runs the superclass checks, then verifies that the wizard's ModelType matches the hardware
     * configuration read from the device, throwing to stop the download otherwise.
     */
    public void checkDownload() {
        System.out.println("******checkDownload() is called******");
        super.checkDownload();
        boolean errorFlag = false;
        BHYDContainer.nvUtilLnmlObj.setNV((BLonComponent) get("nvoSensor"));
        // If the node is not already configOnline, it is switched to configOnline and the updated
        // device data is stored back before polling. In both branches the network configuration
        // variable is polled before it is read.
        BDeviceData deviceData = getDeviceData();
        if (deviceData.getNodeState() != BLonNodeState.configOnline) {
            deviceData.setNodeState(BLonNodeState.configOnline);
            setDeviceData(deviceData);
            ((BNetworkVariable) BHYDContainer.nvUtilLnmlObj.networkConfig).pollNv();

        } else {
            ((BNetworkVariable) BHYDContainer.nvUtilLnmlObj.networkConfig).pollNv();
        }

        // get the hard config value and the model type set by wizard UI and compare them
        BEnum ubHardConfigVal = BHYDContainer.nvUtilLnmlObj.getEnum("ubHardConfig");
        int ubHardConfigValInt = ubHardConfigVal.getOrdinal();
        BEnum wizardModelTypeVal = (BEnum) get("ModelType");

        // Uses the same pairing as endUpload: hardware 1 needs ModelType 1 and hardware 2 needs
        // ModelType 0, so a hardware value of 2 with the default ModelType 1 fails. Other hardware
        // values are not checked.
        switch (ubHardConfigValInt) {
            case 1:
                if (wizardModelTypeVal.getOrdinal() != 1) {
                    errorFlag = true;
                }
                break;

            case 2:
                if (wizardModelTypeVal.getOrdinal() != 0) {
                    errorFlag = true;
                }
                break;
            default:
        }
        if (errorFlag == true) {
            // The error text comes from the MismatchError key in this type's module lexicon.
            throw new LocalizableRuntimeException(this.getType().getModule().getModuleName(), "MismatchError");
        }
    }

    /**
     * Removes the HYD config view agent, keyed as module:TypeName, when the wizard licence check
     * returns false.
     */
    public final AgentList getAgents(Context cx) {
        final AgentList agentList = (AgentList) super.getAgents(cx);
        final BBoolean isHwWizardLicensed = (BBoolean) this.isHoneywellWizardLicensed();
        if (!isHwWizardLicensed.getBoolean()) {
            BTypeSpec ts = BHYDConfigView.TYPE.getTypeSpec();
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
        // Poll first so element0 reflects the device, then truncate its double value to int.
        nvi_in_use.pollNv();
        s = (int) ((BLonPrimitive) nvi_in_use.get("element0")).getDataAsDouble();
        return s;
    }

    /**
     * Writes the count to element0 of nviInUse without polling it first.
     */
    public void setInUseNumber(int i) {
        BNetworkVariable nvi_in_use = (BNetworkVariable) this.get("nviInUse");
        nvi_in_use.setLonInt("element0", i, null);
    }

    /**
     * Each start re-applies an alias offset of 53 after the superclass start-up, overwriting any
     * offset already in the alias table.
     */
    public void descendantsStarted() throws Exception {
        super.descendantsStarted();
        getDeviceData().getAliasTable().setAliasOffset(53);
    }


}
