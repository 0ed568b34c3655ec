/*
 * Checks the VAV device against its controller: model and download state on upload, the in-use and
 * model rules on download, and the in-use marks around one config write. It also covers getNv
 * reading live values and the pressure and velocity tables turned into VoltsCal and FlowCal on
 * download. This device keeps its mark in nviInUse.inUse, so the setup hooks record that field
 * while a transfer still holds it. The calibration tests fill ten pressure and velocity
 * properties, download, then read both parameters back point by point.
 */
package com.honeywell.londevices.xl10controller.VAV;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.inUse;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.refused;

import host.ExampleHost;

import java.util.Locale;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.sys.BString;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Upload, download, config writes and the calibration tables of the VAV device, against its in-memory controller. */
class VavDeviceTest
{
    ExampleHost host;
    BExcel10VAV vav;
    LonController ctl;
    int inUseAtEnd = -1;

    @BeforeEach
    void start() throws Exception
    {
        host = new ExampleHost();
        vav = new BExcel10VAV()
        {
            public void endUpload() { inUseAtEnd = inUse(ctl, "inUse"); super.endUpload(); }
            public void endDownload() { inUseAtEnd = inUse(ctl, "inUse"); super.endDownload(); }
        };
        vav.getDeviceData().setSubnetNodeId(BSubnetNode.make(1, 10));
        host.getNetwork().add("vav1", vav);
        ctl = ExampleHost.controllerOf(vav);
    }

    @AfterEach
    void stop()
    {
        host.stop();
    }

    /**
     * Each value asserted through here follows a forced read of the whole parameter.
     */
    float cp(String cp, String field)
    {
        BConfigParameter p = (BConfigParameter)vav.get(cp);
        p.doForceRead();
        return ((BLonFloat)p.get(field)).getFloat();
    }

    @Test
    void uploadTakesModelAndMarksInUse()
    {
        // Starting from DOWNLOADED shows that upload moves the state back to CONFIGURED.
        vav.setDownloadState(BEnumVavDownloadState.make(BEnumVavDownloadState.DOWNLOADED));
        ctl.setNvField("nvoIO", "Model", BLonInteger.make(1));
        vav.upload();
        assertEquals(1, vav.getModelType().getOrdinal());
        assertEquals(BEnumVavDownloadState.CONFIGURED, vav.getDownloadState().getOrdinal());
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse(ctl, "inUse"));

        ctl.setNvField("nviInUse", "inUse", BLonInteger.make(65535));
        refused(vav::upload, "inuse_exception");
    }

    @Test
    void downloadInUseRulesAndModel()
    {
        // checkDownload forces configOnline, so the model poll reaches an unconfigured controller
        ctl.setNodeState(BLonNodeState.unconfigured);
        ctl.setNvField("nvoIO", "Model", BLonInteger.make(1));
        // With nvoIO.Model at 1 the download is refused as a model mismatch; at 3 it goes through.
        refused(vav::download, "MismatchError");

        ctl.setNvField("nvoIO", "Model", BLonInteger.make(3));
        vav.download();
        assertEquals(BLonNodeState.configOnline, vav.getDeviceData().getNodeState());
        assertEquals(BLonNodeState.configOnline, ctl.getNodeState());
        assertEquals(BEnumVavDownloadState.DOWNLOADED, vav.getDownloadState().getOrdinal());
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse(ctl, "inUse"));

        ctl.setNvField("nviInUse", "inUse", BLonInteger.make(65535));
        vav.download();                                   // managed by Niagara: 65535 passes
        // The download above leaves the mark at 0, so 65535 is set again.
        ctl.setNvField("nviInUse", "inUse", BLonInteger.make(65535));
        vav.setManagedByNiagara(false);
        refused(vav::download, "inuse_exception");
        // With managedByNiagara back on, 10804 still refuses, so of the marks tried here only
        // 65535 lets a Niagara-managed download pass.
        ctl.setNvField("nviInUse", "inUse", BLonInteger.make(10804));
        vav.setManagedByNiagara(true);
        refused(vav::download, "inuse_exception");
    }

    @Test
    void configWriteMarksInUseAndGetNvReadsController() throws Exception
    {
        // Clearing the counters makes the write log start with this one config write.
        ctl.clearCounters();
        ((BConfigParameter)vav.get("MaxFlow")).set("maxFlow", BLonFloat.make(250));
        int idx = ctl.getNvIndex("nviInUse");
        String[] log = ctl.getWriteLog();
        // The log shows nviInUse written, then file 1, then nviInUse again, ending at 0, so a
        // single config write is bracketed by in-use marks.
        assertEquals("nv:" + idx, log[0]);
        assertTrue(log[1].startsWith("file1:"));
        assertEquals("nv:" + idx, log[2]);
        assertEquals(0, inUse(ctl, "inUse"));
        assertEquals(250f, cp("MaxFlow", "maxFlow"));

        ctl.setCpField("IoSelect", "SpaceIn", BLonFloat.make(2));
        BConfigParameter io = (BConfigParameter)vav.getNv(BString.make("IoSelect"));
        assertEquals(2f, ((BLonFloat)io.get("SpaceIn")).getFloat());
        // The device's own IoSelect.SpaceIn stays 0; only the copy from getNv carries the
        // controller's 2.
        assertEquals(0f, ((BLonFloat)((BConfigParameter)vav.get("IoSelect")).get("SpaceIn")).getFloat());
        // Offline, getNv gives the component's value, 0.
        ctl.setOnline(false);
        io = (BConfigParameter)vav.getNv(BString.make("IoSelect"));
        assertEquals(0f, ((BLonFloat)io.get("SpaceIn")).getFloat());

        assertEquals(47, vav.getDeviceData().getAliasTable().getAliasOffset());
    }

    void table(float[] press, float[] vel)
    {
        // Properties are numbered 1 to 10 while the arrays run 0 to 9, hence i + 1.
        for (int i = 0; i < 10; i++)
        {
            vav.setFloat(vav.getProperty("fDiffPressVal" + (i + 1)), press[i], null);
            vav.setFloat(vav.getProperty("fVelocityVal" + (i + 1)), vel[i], null);
        }
    }

    /** Factory volts 1, 2, 4 give volts = 1 + p/2 + p*p/2; pressures in 0.25 steps land on 1/32 steps exactly. */
    @Test
    void downloadWritesCalibrationTables()
    {
        float[] p = new float[10], v = new float[10];
        for (int i = 0; i < 10; i++) { p[i] = 0.25f * i; v[i] = 300 * i; }
        table(p, v);
        vav.download();
        // For p = 0.5, 1 + 0.25 + 0.125 gives 1.375 V at point 2; velocities 0 to 2700 in steps of
        // 300 come back unchanged.
        float[] volts = {1f, 1.15625f, 1.375f, 1.65625f, 2f, 2.40625f, 2.875f, 3.40625f, 4f, 4.65625f};
        for (int i = 0; i < 10; i++)
        {
            assertEquals(volts[i], cp("VoltsCal", "ubS5N" + i), "volts " + i);
            assertEquals(v[i], cp("FlowCal", "siS3N" + i), "flow " + i);
        }
    }

    @Test
    void calibrationRules()
    {
        float[] p = new float[10], v = new float[10];
        for (int i = 0; i < 10; i++) { p[i] = 0.25f * i; v[i] = 300 * i; }
        v[0] = 50;                                        // the first velocity is forced to 0
        v[3] = 500;                                       // falls below 600: raised to 600.125
        table(p, v);
        vav.download();
        assertEquals(0f, cp("FlowCal", "siS3N0"));
        assertEquals(600.125f, cp("FlowCal", "siS3N3"));

        // the default pressures are too small for 1/32 V steps: each volt is pushed one step above the one before
        table(new float[] {0, 0.00391f, 0.00977f, 0.01978f, 0.03979f, 0.07983f, 0.1499f, 0.2998f, 0.7998f, 1.59985f}, v);
        vav.download();
        // Through point 7 the formula rises by less than one step, so each volt is the one before
        // plus 1/32. At p = 0.7998 the formula gives about 1.7197, landing on the step 1.71875
        // below it. At p = 1.59985 it gives about 3.0797, landing on 3.0625.
        float[] volts = {1f, 1.03125f, 1.0625f, 1.09375f, 1.125f, 1.15625f, 1.1875f, 1.21875f, 1.71875f, 3.0625f};
        for (int i = 0; i < 10; i++)
            assertEquals(volts[i], cp("VoltsCal", "ubS5N" + i), "volts " + i);
    }

    @Test
    void equalNeighbouringPressuresGiveFiniteFlows()
    {
        float[] p = new float[10], v = new float[10];
        for (int i = 0; i < 10; i++) { p[i] = 0.25f * i; v[i] = 300 * i; }
        // Points 5 and 9 repeat the pressure before them, yet the flows stay finite and equal the
        // entered velocities, 1500 and 2700.
        p[5] = p[4];
        p[9] = p[8];
        table(p, v);
        vav.download();
        BConfigParameter volts = (BConfigParameter)vav.get("VoltsCal"), flows = (BConfigParameter)vav.get("FlowCal");
        for (int i = 0; i < 10; i++)
        {
            assertTrue(Float.isFinite(((BLonFloat)volts.get("ubS5N" + i)).getFloat()), "volts " + i);
            assertTrue(Float.isFinite(((BLonFloat)flows.get("siS3N" + i)).getFloat()), "flow " + i);
        }
        assertEquals(1500f, cp("FlowCal", "siS3N5"));
        assertEquals(2700f, cp("FlowCal", "siS3N9"));
    }

    @Test
    void downloadUnderCommaDecimalLocale()
    {
        Locale old = Locale.getDefault();
        // The German locale writes decimals with a comma; download must still finish and put 1 V
        // at point 0. The default locale is JVM-wide, so it is restored in finally.
        Locale.setDefault(Locale.GERMANY);
        try
        {
            vav.download();
            assertEquals(BEnumVavDownloadState.DOWNLOADED, vav.getDownloadState().getOrdinal());
            assertEquals(1f, cp("VoltsCal", "ubS5N0"));
        }
        finally
        {
            Locale.setDefault(old);
        }
    }
}
