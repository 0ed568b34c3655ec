/*
 * Represents a VAV controller as a Honeywell in-use device that keeps a ten-point
 * differential-pressure and velocity table, a model code and a download state as component
 * properties. Before a download, beginDownload combines those tables with the factory flow-voltage
 * calibration read from the device. It writes the result into the VoltsCal and FlowCal
 * configuration parameters, then hands off to the inherited download. checkDownload rejects a
 * download when the model code polled from nvoIO differs from the stored ModelType, and
 * endDownload and endUpload move DownloadState between downloaded and configured. Reads of nvoIO
 * go through the shared static BVavContainer.g_NVUtil, so setNV must come before each getValue.
 */
package com.honeywell.londevices.xl10controller.VAV;

import com.honeywell.londevices.axwizard.ui.VAV.BVavConfigView;
import com.honeywell.londevices.axwizard.ui.VAV.BVavContainer;
import com.honeywell.londevices.xl10controller.BHoneywellInUseDevice;

import javax.baja.agent.AgentList;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * Model types: W7751H = 1, W7751B/D/F = 3.
 * Defines the interface to VAV controller.
 */



public class BExcel10VAV
        extends BHoneywellInUseDevice

{

    public BExcel10VAV()
    {
    }

    //<editor-fold defaultstate="collapsed" desc="xmlFile">
    public BOrd getXmlFile() { return (BOrd) get(xmlFile); }

    public void setXmlFile(BOrd newValue) { set(xmlFile, newValue, null); }

    /**
     * Defaults to a .lnml resource inside the lonhoneywellAXWizards module.
     */
    public static final Property xmlFile = newProperty(0, BOrd.make("local:|module://lonhoneywellAXWizards/Vav2101801.lnml"), null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="nModelType">
    public int getNModelType() { return getInt(nModelType); }

    public void setNModelType(int newValue) { setInt(nModelType, newValue, null); }

    public static final Property nModelType = newProperty(1, 3, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="ModelType">
    public BEnumVavModelType getModelType() { return (BEnumVavModelType) get(ModelType); }

    public void setModelType(BEnumVavModelType newValue) { set(ModelType, newValue, null); }

    /**
     * Defaults to code 3 (w7751B_D_F_Standard). endUpload overwrites it from the device, and
     * checkDownload compares its ordinal, which equals the model code, with the device's Model
     * field.
     */
    public static final Property ModelType = newProperty(0, BEnumVavModelType.make(3), null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="DownloadState">
    public BEnumVavDownloadState getDownloadState() { return (BEnumVavDownloadState) get(DownloadState); }

    public void setDownloadState(BEnumVavDownloadState newValue) { set(DownloadState, newValue, null); }

    /**
     * Starts as assigned, becomes downloaded in endDownload, and drops back to configured when an
     * upload follows a download.
     */
    public static final Property DownloadState = newProperty(1, BEnumVavDownloadState.assigned, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="nZeroCalibFlag">
    public int getNZeroCalibFlag() { return getInt(nZeroCalibFlag); }

    public void setNZeroCalibFlag(int newValue) { setInt(nZeroCalibFlag, newValue, null); }

    public static final Property nZeroCalibFlag = newProperty(0, 0, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="nDuctDiameter">
    public int getNDuctDiameter() { return getInt(nDuctDiameter); }

    public void setNDuctDiameter(int newValue) { setInt(nDuctDiameter, newValue, null); }

    public static final Property nDuctDiameter = newProperty(0, 0, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="nFlowSensorType">
    public int getNFlowSensorType() { return getInt(nFlowSensorType); }

    public void setNFlowSensorType(int newValue) { setInt(nFlowSensorType, newValue, null); }

    public static final Property nFlowSensorType = newProperty(0, 0, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fDiffPressVal1">
    public float getFDiffPressVal1() { return getFloat(fDiffPressVal1); }

    public void setFDiffPressVal1(float newValue) { setFloat(fDiffPressVal1, newValue, null); }

    /**
     * First of ten pressure points that pair index by index with fVelocityVal1..10. beginDownload
     * reads them by the name pattern fDiffPressVal plus n, so renaming a slot breaks the lookup.
     * The defaults rise from 0.0 to 1.59985.
     */
    public static final Property fDiffPressVal1 = newProperty(0, 0.0f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fDiffPressVal2">
    public float getFDiffPressVal2() { return getFloat(fDiffPressVal2); }

    public void setFDiffPressVal2(float newValue) { setFloat(fDiffPressVal2, newValue, null); }

    public static final Property fDiffPressVal2 = newProperty(0, 0.00391f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fDiffPressVal3">
    public float getFDiffPressVal3() { return getFloat(fDiffPressVal3); }

    public void setFDiffPressVal3(float newValue) { setFloat(fDiffPressVal3, newValue, null); }

    public static final Property fDiffPressVal3 = newProperty(0, 0.00977f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fDiffPressVal4">
    public float getFDiffPressVal4() { return getFloat(fDiffPressVal4); }

    public void setFDiffPressVal4(float newValue) { setFloat(fDiffPressVal4, newValue, null); }

    public static final Property fDiffPressVal4 = newProperty(0, 0.01978f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fDiffPressVal5">
    public float getFDiffPressVal5() { return getFloat(fDiffPressVal5); }

    public void setFDiffPressVal5(float newValue) { setFloat(fDiffPressVal5, newValue, null); }

    public static final Property fDiffPressVal5 = newProperty(0, 0.03979f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fDiffPressVal6">
    public float getFDiffPressVal6() { return getFloat(fDiffPressVal6); }

    public void setFDiffPressVal6(float newValue) { setFloat(fDiffPressVal6, newValue, null); }

    public static final Property fDiffPressVal6 = newProperty(0, 0.07983f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fDiffPressVal7">
    public float getFDiffPressVal7() { return getFloat(fDiffPressVal7); }

    public void setFDiffPressVal7(float newValue) { setFloat(fDiffPressVal7, newValue, null); }

    public static final Property fDiffPressVal7 = newProperty(0, 0.1499f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fDiffPressVal8">
    public float getFDiffPressVal8() { return getFloat(fDiffPressVal8); }

    public void setFDiffPressVal8(float newValue) { setFloat(fDiffPressVal8, newValue, null); }

    public static final Property fDiffPressVal8 = newProperty(0, 0.2998f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fDiffPressVal9">
    public float getFDiffPressVal9() { return getFloat(fDiffPressVal9); }

    public void setFDiffPressVal9(float newValue) { setFloat(fDiffPressVal9, newValue, null); }

    public static final Property fDiffPressVal9 = newProperty(0, 0.7998f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fDiffPressVal10">
    public float getFDiffPressVal10() { return getFloat(fDiffPressVal10); }

    public void setFDiffPressVal10(float newValue) { setFloat(fDiffPressVal10, newValue, null); }

    public static final Property fDiffPressVal10 = newProperty(0, 1.59985f, null);
    //</editor-fold>

    ////////////////////////////////////////////////////////////////
    // Velocity Property Code
    ////////////////////////////////////////////////////////////////

    //<editor-fold defaultstate="collapsed" desc="fVelocityVal1">
    public float getFVelocityVal1() { return getFloat(fVelocityVal1); }

    public void setFVelocityVal1(float newValue) { setFloat(fVelocityVal1, newValue, null); }

    /**
     * Paired with fDiffPressVal1. beginDownload forces the first velocity to 0 whatever this
     * holds, and raises any later velocity that is lower than the one before it.
     */
    public static final Property fVelocityVal1 = newProperty(0, 0.0f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fVelocityVal2">
    public float getFVelocityVal2() { return getFloat(fVelocityVal2); }

    public void setFVelocityVal2(float newValue) { setFloat(fVelocityVal2, newValue, null); }

    public static final Property fVelocityVal2 = newProperty(0, 285.75f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fVelocityVal3">
    public float getFVelocityVal3() { return getFloat(fVelocityVal3); }

    public void setFVelocityVal3(float newValue) { setFloat(fVelocityVal3, newValue, null); }

    public static final Property fVelocityVal3 = newProperty(0, 404.5f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fVelocityVal4">
    public float getFVelocityVal4() { return getFloat(fVelocityVal4); }

    public void setFVelocityVal4(float newValue) { setFloat(fVelocityVal4, newValue, null); }

    public static final Property fVelocityVal4 = newProperty(0, 572.375f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fVelocityVal5">
    public float getFVelocityVal5() { return getFloat(fVelocityVal5); }

    public void setFVelocityVal5(float newValue) { setFloat(fVelocityVal5, newValue, null); }

    public static final Property fVelocityVal5 = newProperty(0, 757.75f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fVelocityVal6">
    public float getFVelocityVal6() { return getFloat(fVelocityVal6); }

    public void setFVelocityVal6(float newValue) { setFloat(fVelocityVal6, newValue, null); }

    public static final Property fVelocityVal6 = newProperty(0, 1074.25f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fVelocityVal7">
    public float getFVelocityVal7() { return getFloat(fVelocityVal7); }

    public void setFVelocityVal7(float newValue) { setFloat(fVelocityVal7, newValue, null); }

    public static final Property fVelocityVal7 = newProperty(0, 1526.375f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fVelocityVal8">
    public float getFVelocityVal8() { return getFloat(fVelocityVal8); }

    public void setFVelocityVal8(float newValue) { setFloat(fVelocityVal8, newValue, null); }

    public static final Property fVelocityVal8 = newProperty(0, 2139.25f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fVelocityVal9">
    public float getFVelocityVal9() { return getFloat(fVelocityVal9); }

    public void setFVelocityVal9(float newValue) { setFloat(fVelocityVal9, newValue, null); }

    public static final Property fVelocityVal9 = newProperty(0, 3026.375f, null);
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="fVelocityVal10">
    public float getFVelocityVal10() { return getFloat(fVelocityVal10); }

    public void setFVelocityVal10(float newValue) { setFloat(fVelocityVal10, newValue, null); }

    public static final Property fVelocityVal10 = newProperty(0, 3391.375f, null);
    //</editor-fold>


    //<editor-fold defaultstate="collapsed" desc="readCPFromDevice()">
    public BLonComponent readCPFromDevice(BString cpName) { return (BLonComponent) invoke(readCPFromDevice, cpName, null); }

    /**
     * Takes the configuration parameter's slot name as a BString argument, defaulting to
     * nciMaxFlow. Invoking it runs doReadCPFromDevice and returns that method's result.
     */
    public static final Action readCPFromDevice = newAction(5, BString.make("nciMaxFlow"), null);
    //</editor-fold>


    //<editor-fold defaultstate="collapsed" desc="readCPFromDeviceAndUpdateDB()">
    public void readCPFromDeviceAndUpdateDB(BString cpName) { invoke(readCPFromDeviceAndUpdateDB, cpName, null); }

    /**
     * Takes the same default argument as readCPFromDevice but returns nothing; it only triggers
     * the forced read in doReadCPFromDeviceAndUpdateDB.
     */
    public static final Action readCPFromDeviceAndUpdateDB = newAction(5, BString.make("nciMaxFlow"), null);
    //</editor-fold>


    /**
     * Get the type.
     */
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BExcel10VAV.class);


    ////////////////////////////////////////////////////////////////
    // Conveniences
    ////////////////////////////////////////////////////////////////

    public BLonComponent doReadCPFromDevice(BString cpName)
    {
        // A missing slot, or one that is not a BConfigParameter, fails the instanceof test and
        // yields null. A child that is not a BLonComponent throws ClassCastException at the cast
        // instead.
        BLonComponent cp = (BLonComponent) get(cpName.getString());
        if (cp instanceof BConfigParameter) {
            cp.doForceRead();
            // Looks the slot up again after the forced read and returns that second lookup.
            cp = (BLonComponent) get(cpName.getString());
            return cp;
        } else {
            return null;
        }
    }  //end doReadCPFromDevice

    public void doReadCPFromDeviceAndUpdateDB(BString cpName)
    {
        // Slots that are not configuration parameters are skipped without any error.
        BLonComponent cp = (BLonComponent) get(cpName.getString());
        if (cp instanceof BConfigParameter) {
            cp.doForceRead();
        }
    }          //end doReadCPFromDeviceAndUpdateDB

    /**
     * Builds the volts and flow calibration tables from the factory
     * calibration and the velocity/pressure properties, then downloads.
     */
    public void beginDownload()
    {
        // Parallel ten-entry tables, where index i of each describes the same calibration point:
        // the velocity, the exact voltage for the pressure, and the calibrated flow.
        float[] fVelocity = new float[10];
        float[] fTblCalPr = new float[10];
        float[] fCalibFlo = new float[10];
        float t2 = 0;

//Read out formula parameters(Voltage value) from Vav hardware
        float[] fFlowCal = new float[3];
        int[] nFlowCal = {2048, 10650, 18432};

//1) Factory flow voltages, fitted as a quadratic through the points 0, 1, 2

        float a0 = 0, a1 = 1, a2 = 2;
        // Forces a read of FactoryCal before taking its three voltages. If there is no FactoryCal
        // slot, the cast passes null and doForceRead throws NullPointerException.
        BConfigParameter facCal = (BConfigParameter) get("FactoryCal");
        facCal.doForceRead();
        float afFacFlowVoltZero = ((BLonFloat) facCal.get("siFlowVoltZeroS12")).getFloat();
        float afFacFlowVoltMid = ((BLonFloat) facCal.get("siFlowVoltMidS12")).getFloat();
        float afFacFlowVoltHigh = ((BLonFloat) facCal.get("siFlowVoltHighS12")).getFloat();

        // Each voltage is formatted with g_NVUtil's formatter 6 and parsed back, trimming it to
        // that formatter's output. Every derived coefficient below goes through the same round
        // trip.
        a0 = Float.parseFloat((BVavContainer.g_NVUtil).getFormatter(6).format(afFacFlowVoltZero));
        a1 = Float.parseFloat((BVavContainer.g_NVUtil).getFormatter(6).format(afFacFlowVoltMid));
        a2 = Float.parseFloat((BVavContainer.g_NVUtil).getFormatter(6).format(afFacFlowVoltHigh));


        System.out.println("FacFlowVoltZero" + a0);
        System.out.println("fFacFlowVoltMid" + a1);
        System.out.println("fFacFlowVoltHigh" + a2);

        float fzero = 0;
        float fmid = 1;
        float fhigh = 2;

        // Lagrange weights for the nodes 0, 1 and 2. The denominators work out to 2, -1 and 2, so
        // the weights are a0/2, -a1 and a2/2.
        fFlowCal[0] = Float.parseFloat((BVavContainer.g_NVUtil).getFormatter(6).format(a0 / ((fzero - fmid) * (fzero - fhigh))));
        fFlowCal[1] = Float.parseFloat((BVavContainer.g_NVUtil).getFormatter(6).format(a1 / ((fmid - fzero) * (fmid - fhigh))));
        fFlowCal[2] = Float.parseFloat((BVavContainer.g_NVUtil).getFormatter(6).format(a2 / ((fhigh - fzero) * (fhigh - fmid))));

        // Expands the Lagrange form into p(x) = fc0 + fc1*x + fc2*x^2, giving fc0 = a0, fc1 =
        // -1.5*a0 + 2*a1 - 0.5*a2 and fc2 = a0/2 - a1 + a2/2. For a0=1, a1=2, a2=4 this gives 1,
        // 0.5 and 0.5, and p(2) = 1 + 1 + 2 = 4 reproduces a2.
        float fc0 = Float.parseFloat((BVavContainer.g_NVUtil).getFormatter(6).format((fFlowCal[0]) * fmid * fhigh + (fFlowCal[1]) * fzero * fhigh + (fFlowCal[2]) * fzero * fmid));
        float fc1 = Float.parseFloat((BVavContainer.g_NVUtil).getFormatter(6).format((fFlowCal[0]) * (-1.0f) * (fmid + fhigh) - (fFlowCal[1]) * (fzero + fhigh) - (fFlowCal[2]) * (fzero + fmid)));
        float fc2 = Float.parseFloat((BVavContainer.g_NVUtil).getFormatter(6).format((fFlowCal[0]) + (fFlowCal[1]) + (fFlowCal[2])));

        System.out.println("fr0,fr1,fr2=" + fFlowCal[0] + fFlowCal[1] + fFlowCal[2]);
        System.out.println("fc0,fc1,fc2=" + fc0 + fc1 + fc2);

//2) Velocities, kept ascending
        for (int i = 0; i < 10; i++) {
            // Reads by constructed name, so all ten fVelocityValN slots must exist and hold BFloat
            // values, or the cast fails.
            BFloat nvObj1 = (BFloat) get("fVelocityVal" + (i + 1));
            float fVal = nvObj1.getFloat();
            System.out.println("fVelocity" + i + fVal);
            fVelocity[i] = fVal;
            // Keeps the table ascending: a value below its predecessor becomes predecessor +
            // 0.125, so 400 after 500 becomes 500.125. Equal neighbours are left as they are.
            if ((i > 0) && (fVelocity[i] < fVelocity[i - 1]))
                fVelocity[i] = fVelocity[i - 1] + 0.125f;

            System.out.println("fTblCalFlo from velocity is" + i + fVelocity[i]);

        }

        // Zeroed only after the loop, so entry 1 was compared with the configured first velocity,
        // not with 0.
        fVelocity[0] = 0;

//3) Differential pressures converted to volts, rounded down to 1/32 steps and kept ascending
        float[] fTblCalPr2 = new float[10];

        for (int i = 0; i < 10; i++) {
            BFloat nvObj1 = (BFloat) get("fDiffPressVal" + (i + 1));
            float fcalPr = nvObj1.getFloat();
            // Evaluates the fitted quadratic in Horner form at this pressure to get the point's
            // exact voltage.
            fTblCalPr[i] = fc0 + fcalPr * (fc1 + fcalPr * fc2);
            // The int cast truncates toward zero, so a non-negative voltage is rounded down to a
            // multiple of 1/32. For example, 0.30 / 0.03125 = 9.6 truncates to 9, which gives
            // 0.28125.
            float ftmp = (int) (fTblCalPr[i] / 0.03125f);
            fTblCalPr2[i] = ftmp * 0.03125f;

            if (i > 0) {
                float mini = 0.03125f;
                // If rounding left this point no higher than the previous rounded one, it is
                // pushed one step above it, which keeps the rounded table strictly ascending.
                // After t2 = 0.28125, an exact 0.29 rounds to 0.28125 and becomes 0.3125.
                if (t2 >= fTblCalPr2[i]) {
                    fTblCalPr2[i] = t2 + mini;
                } else if (i < 9) {
                    // Rounded can exceed exact only when truncation moved a negative voltage up.
                    // The value is stepped down once, and the step is undone if the point would no
                    // longer sit above the previous one. Index 9 never takes this branch.
                    if (fTblCalPr2[i] > fTblCalPr[i]) {
                        fTblCalPr2[i] -= 0.03125f;

                        if (fTblCalPr2[i] <= t2)
                            fTblCalPr2[i] += 0.03125f;
                    }
                }
            }

            // Carries this point's rounded voltage into the next iteration's comparisons.
            t2 = fTblCalPr2[i];
        }

//4) Interpolate the calibrated flows at the rounded volts
        fCalibFlo[0] = fVelocity[0];

        // Each inner flow is read off the segment between exact points i-1 and i at the rounded
        // voltage, as for the last one; a segment whose voltages do not increase takes the
        // point's own velocity.
        for (int i = 1; i < 9; i++) {
            // With exact volts 0.2 and 0.4, velocities 0 and 285.75, and a rounded voltage of
            // 0.375, the flow is 0 + 0.175*285.75/0.2, about 250.03.
            fCalibFlo[i] = (fTblCalPr[i] <= fTblCalPr[i - 1]) ? fVelocity[i] : fVelocity[i - 1] +
                    ((fTblCalPr2[i] - fTblCalPr[i - 1])
                            * (fVelocity[i] - fVelocity[i - 1]))
                            / (fTblCalPr[i] - fTblCalPr[i - 1]);
        }

        // Segment 8 to 9 is computed the same way as the inner points.
        fCalibFlo[9] = (fTblCalPr[9] <= fTblCalPr[8]) ? fVelocity[9] : fVelocity[8] + ((fTblCalPr2[9] - fTblCalPr[8])
                * (fVelocity[9] - fVelocity[8]))
                / (fTblCalPr[9] - fTblCalPr[8]);

//5) write back to NV by network name
        BConfigParameter cp1 = (BConfigParameter) get("VoltsCal");
        Property prop = null;
        // Copies the rounded voltages into VoltsCal members ubS5N0..ubS5N9 and then the flows into
        // FlowCal members siS3N0..siS3N9, index for index. Each set passes the
        // BLonNetwork.lonNoWrite context.
        for (int i = 0; i <= 9; i++) {
            String pNam = "ubS5N" + i;

            prop = cp1.getProperty(pNam);

            if (prop == null) {
                System.out.println("Property is null" + pNam);
            }

            BLonFloat val = BLonFloat.make(fTblCalPr2[i]);
            cp1.set(prop, val, BLonNetwork.lonNoWrite);
        }

        BConfigParameter cp2 = (BConfigParameter) get("FlowCal");
        for (int i = 0; i <= 9; i++) {
            String pNam = "siS3N" + i;

            prop = cp2.getProperty(pNam);
            BLonFloat val = BLonFloat.make(fCalibFlo[i]);
            cp2.set(prop, val, BLonNetwork.lonNoWrite);
        }

        // Called last, after both calibration tables have been set.
        super.beginDownload(); //from BHoneywellInUseDevice
    }  //end beginDownload

    /**
     * End upload: takes the model type from the device's IO variable.
     */
    public void endUpload()
    {
        // Installs nvoIO in the shared static helper, since getValue below reads the Model field
        // through whichever variable was set.
        BLonComponent nvoIO = (BLonComponent) get("nvoIO"); // Get Input/Output structure from device
        BVavContainer.g_NVUtil.setNV(nvoIO);

        //Retrieve the VAV model type first, then set the modeltype
        int modeltype = (int) Float.parseFloat(BVavContainer.g_NVUtil.getValue("Model", 0));
        ((BEnum) get("ModelType")).getRange();

        // Only codes 1 and 3 are recognised. Any other code leaves the stored ModelType unchanged
        // instead of failing.
        switch (modeltype) {
            case 1:
                set("ModelType", BEnumVavModelType.make(1));
                break;
            case 3:
                set("ModelType", BEnumVavModelType.make(3));
                break;
            default:
            // do nothing, keep original modeltype value
        }

        BEnum enumObj = (BEnum) get("DownloadState");
        // An upload after a download demotes the state to configured; assigned and configured stay
        // as they are.
        if (enumObj.getOrdinal() == BEnumVavDownloadState.DOWNLOADED) {
            enumObj = BEnumVavDownloadState.make(BEnumVavDownloadState.CONFIGURED);
            set("DownloadState", enumObj);
        }
        // The inherited upload handling runs after the model and state updates above.
        super.endUpload(); //In inUseDevice

    }  //end endUpload

    public void checkDownload()
    {
        // The inherited checks run first. The model check then polls nvoIO so the comparison uses
        // a fresh reading from the device.
        super.checkDownload();
//Check the device model against the database
        int modeltype = 0;
        boolean mismatch = false;

        BLonComponent nvoIO = (BLonComponent) get("nvoIO"); // Get Input/Output structure from device
        BVavContainer.g_NVUtil.setNV(nvoIO);
        ((BNetworkVariable) BVavContainer.g_NVUtil.networkConfig).pollNv();

        modeltype = (int) Float.parseFloat(BVavContainer.g_NVUtil.getValue("Model", 0));

        // A direct comparison works because BEnumVavModelType ordinals are the model codes
        // themselves, so a W7751H compares 1 with 1.
        if (((BEnum) get("ModelType")).getOrdinal() != modeltype) {
            mismatch = true;
        }

        if (mismatch) {
            // Reports the mismatch as a LocalizableRuntimeException keyed MismatchError in this
            // type's module lexicon. Nothing is written before the throw.
            throw new LocalizableRuntimeException(getType().
                    getModule().getModuleName(), "MismatchError");

        }

    }  //end checkDownLoad

    public void endDownload()
    {
        super.endDownload();

        BEnum enumObj = (BEnum) get("DownloadState");
        // Marked downloaded only after super.endDownload() returns without throwing.
        enumObj = BEnumVavDownloadState.make(BEnumVavDownloadState.DOWNLOADED);
        set("DownloadState", enumObj);

    }  //end endDownload


    // Hides the VAV config view unless the wizard is licensed.
    public final AgentList getAgents(Context context) {
        AgentList agentList;

        // get the original agents
        agentList = super.getAgents(context);

// Without a wizard license, remove the config view from the list of Agents
        if (!isHoneywellWizardLicensed().getBoolean()) {
            // Builds the agent id as moduleName:typeName from the config view's type spec and
            // removes the entry with that id.
            BTypeSpec remove = BVavConfigView.TYPE.getTypeSpec();
            agentList.remove(remove.getModuleName() + ':' + remove.getTypeName());
        }

        // return the updated agents list
        return agentList;
    }  //end agentList getAgents


    public void descendantsStarted()
            throws Exception
    {

        super.descendantsStarted();
        // Set after super.descendantsStarted() returns. This device uses offset 47, where the
        // unit-vent device uses 52.
        getDeviceData().getAliasTable().setAliasOffset(47);
    }  //end descendantsStarted

}
