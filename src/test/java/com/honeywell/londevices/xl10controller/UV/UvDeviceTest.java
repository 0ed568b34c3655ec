/*
 * Checks that the unit ventilator's configuration parameters, kept in the controller's files, move
 * both ways. Upload copies Config.FanMode in. getNv on IoSelect reads straight from the online
 * controller while the component keeps its own value. Download writes Config, which the test reads
 * back from the file, and an in-use mark of 10804 then refuses a download.
 */
package com.honeywell.londevices.xl10controller.UV;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BString;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Lexicon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Upload and download of the unit ventilator's configuration parameters through its controller. */
class UvDeviceTest
{
    ExampleHost host;
    BExcel10UnitVent uv;
    LonController ctl;

    @BeforeEach
    void start() throws Exception
    {
        host = new ExampleHost();
        // The device is built by type name on node 32, so no endUpload hook is installed and the
        // in-use mark is checked only after each transfer.
        uv = (BExcel10UnitVent)host.addDevice("BExcel10UnitVent", "uv1", 1, 32);
        ctl = ExampleHost.controllerOf(uv);
    }

    @AfterEach
    void stop()
    {
        host.stop();
    }

    float field(String cp, String f) { return ((BLonFloat)((BConfigParameter)uv.get(cp)).get(f)).getFloat(); }

    @Test
    void uploadAndDownloadConfigParameters() throws Exception
    {
        ctl.setCpField("Config", "FanMode", BLonFloat.make(1));
        uv.upload();
        assertEquals(1f, field("Config", "FanMode"));
        assertEquals(0, (int)((BLonPrimitive)ctl.getNvField("nviInUse", "inUse")).getDataAsDouble());
        // the wiring assignment pane reads IoSelect through getNv: a copy read from the online controller
        ctl.setCpField("IoSelect", "Digital1", BLonFloat.make(3));
        BConfigParameter io = (BConfigParameter)uv.getNv(BString.make("IoSelect"));
        assertEquals(3f, ((BLonFloat)io.get("Digital1")).getFloat());
        // The component's own IoSelect.Digital1 stays 15, so getNv returned a separate copy and
        // left the device unchanged.
        assertEquals(15f, field("IoSelect", "Digital1"));

        BConfigParameter cfg = (BConfigParameter)uv.get("Config");
        BLonData d = cfg.copyData();
        d.set("FanFailTime", BLonFloat.make(30));
        cfg.updateData(d, false);
        uv.download();
        BLonData c = (BLonData)cfg.getData().newCopy();
        // Reads the parameter's byte range from its file and decodes it into a fresh instance of
        // the same data type, so the check sees what the controller stores rather than the
        // component's local value.
        c.fromNetBytes(ctl.readFile(cfg.getFileIndex(), cfg.getConfigProps().getOffset(), cfg.getConfigProps().getLength()));
        assertEquals(30f, ((BLonFloat)c.get("FanFailTime")).getFloat());

        ctl.setNvField("nviInUse", "inUse", BLonInteger.make(10804));
        LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, uv::download);
        assertEquals(Lexicon.make("lonhoneywellAXWizards").getText("inuse_exception"), e.getMessage());
        assertEquals(52, uv.getDeviceData().getAliasTable().getAliasOffset());
    }
}
