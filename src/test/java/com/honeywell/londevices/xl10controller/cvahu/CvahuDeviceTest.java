/*
 * Each test starts a fresh host holding one CVAHU and keeps its controller, whose NV fields are
 * set directly and read back to see what transfers wrote. The reports helper sets the model pair
 * the controller returns in nvoIO. Upload takes the device's model type from that pair, download
 * refuses when the device's model type differs from it, and fixIOInversion writes only for a
 * w7750C. The write log, cleared before a step, shows whether that step wrote anything.
 */
package com.honeywell.londevices.xl10controller.cvahu;

import static org.junit.jupiter.api.Assertions.*;

import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.sys.LocalizableRuntimeException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.ExampleHost;

/** Upload, download and fixIOInversion of the CVAHU against its controller in the example host. */
class CvahuDeviceTest
{
    ExampleHost host;
    BExcel10CVAHU dev;
    LonController ctl;

    @BeforeEach
    void start() throws Exception
    {
        host = new ExampleHost();
        dev = (BExcel10CVAHU)host.addDevice("BExcel10CVAHU", "cvahu", 1, 5);
        ctl = ExampleHost.controllerOf(dev);
    }

    @AfterEach
    void stop()
    {
        host.stop();
    }

    /**
     * Model and ModelTyp are written straight into the controller's nvoIO, so the next upload or
     * download sees them without any change on the device side.
     */
    private void reports(int model, int modelTyp)
    {
        ctl.setNvField("nvoIO", "Model", BLonInteger.make(model));
        ctl.setNvField("nvoIO", "ModelTyp", BLonInteger.make(modelTyp));
    }

    /**
     * The bytes come back signed, so callers mask with 0xff or 0x3f before comparing them with hex
     * constants.
     */
    private byte[] applVer()
    {
        return ((BLonByteArray)ctl.getNvField("nciApplVer", "applVer")).getBytes();
    }

    @Test
    void optionsRoundTrip()
    {
        reports(1, 3);
        dev.setModelType(BEnumCvahuModelType.w7750C);
        dev.setBZero1(false);
        dev.setBFull2(false);
        dev.setBDownloadOPSettings(true);
        // With bDownloadOPSettings set, this download produces the applVer bytes and manual mode
        // checked below, and then clears the flag, which the next assertion checks.
        dev.download();

        assertFalse(dev.getBDownloadOPSettings());
        assertEquals(0x09, applVer()[4] & 0x3f);
        assertEquals(0xea, applVer()[5] & 0xff);
        assertEquals(0, ((BLonEnum)ctl.getNvField("nviManualMode", "manMode")).getEnum().getOrdinal());
        assertEquals(0, ((BLonInteger)ctl.getNvField("nviInUse", "inUse")).getInt());

        dev.setBZero1(true);
        dev.setBFull2(true);
        // Both flags were set true locally after the download, so upload must overwrite them with
        // what download stored, giving bZero1 and bFull2 false again; the other four flags come
        // back true.
        dev.upload();
        assertFalse(dev.getBZero1());
        assertTrue(dev.getBFull1());
        assertFalse(dev.getBFull2());
        assertTrue(dev.getBZero2() && dev.getBZero3() && dev.getBFull3());
        assertEquals(BEnumCvahuModelType.w7750C, dev.getModelType());
    }

    @Test
    void fixIOInversion()
    {
        reports(1, 3);
        dev.setModelType(BEnumCvahuModelType.w7750C);
        // Bytes 2 and 3 start as 0xff; after the call byte 2 is 0xe0, byte 3 is 0 and byte 4 keeps
        // 0x15.
        ctl.setNvField("nciApplVer", "applVer", BLonByteArray.make(new byte[] { 1, 2, (byte)0xff, (byte)0xff, 0x15, (byte)0xd0 }));
        dev.fixIOInversion();
        byte[] b = applVer();
        assertEquals(0xe0, b[2] & 0xff);
        assertEquals(0, b[3]);
        assertEquals(0x15, b[4]);
        assertEquals(0, ((BLonEnum)ctl.getNvField("nviManualMode", "manMode")).getEnum().getOrdinal());

        // not a 7750C: nothing is written
        dev.setModelType(BEnumCvahuModelType.w7750A);
        // Clearing the log first means the empty log below counts only writes made by this second
        // call.
        ctl.clearCounters();
        dev.fixIOInversion();
        assertEquals(0, ctl.getWriteLog().length);
    }

    @Test
    void uploadTakesModelFromController()
    {
        assertEquals(61, dev.getDeviceData().getAliasTable().getAliasOffset());
        // Traced pairs: (1,4) gives w7750BEnhanced, (1,0) gives w7750B, while (2,3) and (1,7) both
        // give w7750A.
        reports(1, 4);
        dev.upload();
        assertEquals(BEnumCvahuModelType.w7750BEnhanced, dev.getModelType());
        reports(1, 0);
        dev.upload();
        assertEquals(BEnumCvahuModelType.w7750B, dev.getModelType());
        reports(2, 3);
        dev.upload();
        assertEquals(BEnumCvahuModelType.w7750A, dev.getModelType());
        reports(1, 7);
        dev.upload();
        assertEquals(BEnumCvahuModelType.w7750A, dev.getModelType());
    }

    @Test
    void downloadRefusesOtherModel()
    {
        reports(1, 3);
        dev.setModelType(BEnumCvahuModelType.w7750B);
        // The log is cleared so that an empty log after the throw shows the refusal came before
        // any write.
        ctl.clearCounters();
        LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, () -> dev.download());
        assertTrue(e.getMessage().startsWith("The model type of the CVAHU device does not match"));
        assertEquals(0, ctl.getWriteLog().length);

        // w7750C agrees with the reported (1,3), so the same download now completes and leaves
        // inUse at 0.
        dev.setModelType(BEnumCvahuModelType.w7750C);
        dev.download();
        assertEquals(0, ((BLonInteger)ctl.getNvField("nviInUse", "inUse")).getInt());
    }
}
