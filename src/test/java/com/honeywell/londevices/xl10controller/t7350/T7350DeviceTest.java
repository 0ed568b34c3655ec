/*
 * Checks how a T7350 device and its config-parameter extensions move data between the local
 * component tree and the LonController of an ExampleHost. Each config parameter holds a byte array
 * "value" and an "ext" child that decodes those bytes into named fields and encodes field edits
 * back into them. Tests set the controller's bytes or NVs, run upload or download, and compare
 * fields, bytes or NV values on both sides. Upload and download also check the controller's
 * nviInUse marker and the model type, and must leave the marker at 0 when they finish.
 */
package com.honeywell.londevices.xl10controller.t7350;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;

import com.honeywell.londevices.xl10controller.t7350.ext.BAbstractExt;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BEnum;
import javax.baja.sys.LocalizableRuntimeException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class T7350DeviceTest
{
    ExampleHost host;
    BT7350 dev;
    /**
     * Controller side of dev, whose NVs and config file the tests set and read directly.
     */
    LonController ctl;

    @BeforeEach
    void start() throws Exception
    {
        host = new ExampleHost();
        dev = (BT7350)host.addDevice("BT7350", "t1", 1, 20);
        ctl = ExampleHost.controllerOf(dev);
    }

    @AfterEach
    void stop()
    {
        host.stop();
    }

    /**
     * Parses hex pairs after removing spaces, e.g. "C1 43" gives the bytes 0xC1, 0x43; an odd
     * trailing digit is dropped because the length is halved with integer division.
     */
    static byte[] hex(String s)
    {
        s = s.replace(" ", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /**
     * Returns the extension child of a config parameter, which holds the decoded fields.
     */
    BAbstractExt ext(String cfg)
    {
        return (BAbstractExt)((BConfigParameter)dev.get(cfg)).get("ext");
    }

    /**
     * Returns the local byte array of a config parameter, the bytes the extension encodes into.
     */
    byte[] local(String cfg)
    {
        return ((BLonByteArray)((BConfigParameter)dev.get(cfg)).get("value")).getBytes();
    }

    /**
     * Gives an enum field as its tag and any other field as its value truncated to an int, so both
     * kinds compare as strings.
     */
    String field(BAbstractExt ext, String name)
    {
        Object v = ext.get(name);
        if (v instanceof BLonEnum) return ((BLonEnum)v).getEnum().getTag();
        return String.valueOf((int)((BLonPrimitive)v).getDataAsDouble());
    }

    /** The controller's bytes reach the ext's fields on upload, and a field set locally encodes back into the bytes. */
    void roundTrip(String cfg, String in, String name, String expect, String setName, BLonPrimitive value, String out)
        throws Exception
    {
        // Setting the controller's bytes and then uploading is what puts them into the local
        // parameter and its extension.
        ctl.setCpField(cfg, "value", BLonByteArray.make(hex(in)));
        dev.upload();
        BAbstractExt ext = ext(cfg);
        assertEquals(expect, field(ext, name), cfg + "." + name);
        // lonNoWrite keeps the edit local, so the bytes checked next are what the extension
        // encoded, not what the controller received.
        ext.set(setName, value, BLonNetwork.lonNoWrite);
        assertArrayEquals(hex(out), local(cfg), cfg);
    }

    @Test
    void extensionsDecodeAndEncodeTheirParameter() throws Exception
    {
        // Setting maxCoolStgs to 4 changes only the last byte, D2 to D4.
        roundTrip("config0", "C1 43 64 0D 55 8A 31 D2", "anticAuthority", "4",
                  "maxCoolStgs", BLonFloat.make(4), "C1 43 64 0D 55 8A 31 D4");
        // Setting SeqStartDelay to 150 changes only the third byte, 64 to F4.
        roundTrip("config0", "C1 43 64 0D 55 8A 31 D2", "SeqStartDelay", "60",
                  "SeqStartDelay", BLonFloat.make(150), "C1 43 F4 0D 55 8A 31 D2");
        // Setting heatLockOutTemp to -10 changes only one byte near the end, 41 to F6, leaving the
        // other fields intact.
        roundTrip("config1", "03 0000 01F4 04 0000 0000 5A 46 00 00 28 00 00 00 2D 78 32 41 3C 05 05 55 37",
                  "coolIntegralTime", "500", "heatLockOutTemp", BLonFloat.make(-10),
                  "03 0000 01F4 04 0000 0000 5A 46 00 00 28 00 00 00 2D 78 32 F6 3C 05 05 55 37");
        // The new month is made from the field's own enum so it carries that field's range; the
        // last byte changes from 04 to 03.
        roundTrip("config2", "44 0A 21 04", "fallDay", "T7350LastSunday",
                  "springMonth", (BLonPrimitive)((BLonEnum)ext("config2").get("springMonth")).makeFromDouble(3), "44 0A 21 03");
        // Setting event2State to 3 changes the sixth byte from 41 to 43.
        roundTrip("config4", "00 07 00 07 A4 41 68 21", "event1TimeHigh", "1",
                  "event2State", BLonFloat.make(3), "00 07 00 07 A4 43 68 21");
        // Setting holiday2Duration to 2 changes only the first byte, 00 to 02.
        roundTrip("config11", "00 00 00 01 19 0C 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00",
                  "holiday1Month", "T7350December", "holiday2Duration", BLonFloat.make(2),
                  "02 00 00 01 19 0C 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
    }

    @Test
    void anEditedFieldIsWrittenToTheController() throws Exception
    {
        // Without lonNoWrite the edit is written to the controller at once, with no upload first.
        BAbstractExt ext = ext("config0");
        ext.set("maxCoolStgs", BLonFloat.make(3));
        // config0's eight bytes sit at offset 0 of file 1, and the write leaves the in-use marker
        // at 0.
        assertArrayEquals(hex("00 03 04 00 00 02 04 13"), ctl.readFile(1, 0, 8));
        assertEquals(0, ((BLonFloat)ctl.getNvField("nviInUse", "InUse")).getFloat());
    }

    @Test
    void syncFromParentBytesReloadsTheFields()
    {
        BConfigParameter cp = (BConfigParameter)dev.get("config0");
        // Setting the value with lonNoWrite does not reach the extension: dLCBump stays 3 until
        // syncFromParentBytes decodes the new bytes.
        cp.set(cp.getProperty("value"), BLonByteArray.make(hex("00 05 04 00 00 02 04 12")), BLonNetwork.lonNoWrite);
        assertEquals("3", field(ext("config0"), "dLCBump"));
        ext("config0").syncFromParentBytes();
        assertEquals("5", field(ext("config0"), "dLCBump"));
    }

    @Test
    void toolValuesAreKeptAcrossUploadAndDownload()
    {
        // The controller holds hvacMode 3, fan state 1 and fan value 100 before the upload.
        ctl.setNvField("nviApplicMode", "hvacMode", ((BLonEnum)((BLonComponent)dev.get("nviApplicMode")).get("hvacMode")).makeFromDouble(3));
        BLonComponent fan = (BLonComponent)dev.get("nviFanAuto");
        ctl.setNvField("nviFanAuto", "state", ((BLonEnum)fan.get("state")).makeFromDouble(1));
        ctl.setNvField("nviFanAuto", "value", BLonFloat.make(100));
        dev.upload();
        BLonComponent mode = (BLonComponent)dev.get("nviApplicMode");
        fan = (BLonComponent)dev.get("nviFanAuto");
        // Upload keeps the controller's values as facets on each property (toolHvacMode,
        // toolState, toolValue).
        assertEquals(3, ((BEnum)mode.getProperty("hvacMode").getFacets().get("toolHvacMode")).getOrdinal());
        assertEquals(1, ((BEnum)fan.getProperty("state").getFacets().get("toolState")).getOrdinal());
        assertEquals(100f, fan.getProperty("value").getFacets().getf("toolValue", 0f));

        // the controller drifts; a download writes the kept tool values back
        ctl.setNvField("nviApplicMode", "hvacMode", ((BLonEnum)mode.get("hvacMode")).makeFromDouble(6));
        ctl.setNvField("nviFanAuto", "value", BLonFloat.make(0));
        // The local hvacMode is changed to 6 as well, and the download still writes 3, 1 and 100
        // from the facets, ignoring both the local value and the controller's drift.
        mode.set("hvacMode", ((BLonEnum)mode.get("hvacMode")).makeFromDouble(6), BLonNetwork.lonNoWrite);
        dev.download();
        assertEquals(3, ((BLonEnum)ctl.getNvField("nviApplicMode", "hvacMode")).getEnum().getOrdinal());
        assertEquals(1, ((BLonEnum)ctl.getNvField("nviFanAuto", "state")).getEnum().getOrdinal());
        assertEquals(100f, ((BLonFloat)ctl.getNvField("nviFanAuto", "value")).getFloat());
    }

    @Test
    void modelComesFromSubBaseTypeAndAMismatchIsRefused()
    {
        BLonEnum sub = (BLonEnum)((BLonComponent)dev.get("nvoData1")).get("subBaseType");
        // A subBaseType of 4 on the controller is uploaded as model T7350H1017, and a download
        // with the matching model passes.
        ctl.setNvField("nvoData1", "subBaseType", sub.makeFromDouble(4));
        dev.upload();
        assertEquals(BT7350ModelType.T7350H1017, dev.getModelType());
        dev.download();

        dev.setModelType(BT7350ModelType.T7350H1009);
        // A local model that differs from the controller's makes download throw, and the in-use
        // marker is still released to 0.
        LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, () -> dev.download());
        assertTrue(e.getLocalizedMessage().startsWith("The T7350 model type does not match"));
        assertEquals(0, ((BLonFloat)ctl.getNvField("nviInUse", "InUse")).getFloat());
    }

    @Test
    void aControllerInUseRefusesUploadAndDownload()
    {
        // A nonzero marker means another user holds the controller; upload and download both
        // refuse and leave 10804 in place.
        ctl.setNvField("nviInUse", "InUse", BLonFloat.make(10804));
        LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, () -> dev.upload());
        assertTrue(e.getLocalizedMessage().startsWith("The device is in use"), e.getLocalizedMessage());
        assertThrows(LocalizableRuntimeException.class, () -> dev.download());
        assertEquals(10804, ((BLonFloat)ctl.getNvField("nviInUse", "InUse")).getFloat());
    }
}
