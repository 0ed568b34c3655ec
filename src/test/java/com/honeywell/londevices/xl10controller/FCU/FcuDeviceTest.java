/*
 * Checks how the FCU device takes its model from the controller's nvoSensor.ubHardConfig on upload
 * and refuses a download when the two disagree. An anonymous subclass records nviInUse.element0
 * inside endUpload and endDownload, so a test can compare the mark held during a transfer, 10804,
 * with the 0 left once it returns.
 */
package com.honeywell.londevices.xl10controller.FCU;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.hardConfig;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.inUse;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.refused;

import host.ExampleHost;

import javax.baja.lonworks.LonController;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.lonworks.londata.BLonInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Upload, download and the model rule of the FCU device (model from nvoSensor.ubHardConfig), against its controller. */
class FcuDeviceTest
{
    ExampleHost host;
    BExcel10FCU2 fcu;
    LonController ctl;
    int inUseAtEnd = -1;

    @BeforeEach
    void start()
    {
        host = new ExampleHost();
        fcu = new BExcel10FCU2()
        {
            public void endUpload() { inUseAtEnd = inUse(ctl, "element0"); super.endUpload(); }
            public void endDownload() { inUseAtEnd = inUse(ctl, "element0"); super.endDownload(); }
        };
        fcu.getDeviceData().setSubnetNodeId(BSubnetNode.make(1, 31));
        host.getNetwork().add("fcu1", fcu);
        ctl = ExampleHost.controllerOf(fcu);
    }

    @AfterEach
    void stop()
    {
        host.stop();
    }

    int model() { return ((javax.baja.sys.BEnum)fcu.get("ModelType")).getOrdinal(); }

    @Test
    void uploadTakesModelFromHardConfig() throws Exception
    {
        hardConfig(ctl, 8);
        fcu.upload();
        assertEquals(5, model());
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse(ctl, "element0"));
        hardConfig(ctl, 6);
        fcu.upload();
        assertEquals(4, model());

        // an unknown hardware config keeps the model and tells the user
        hardConfig(ctl, 0);
        // The mismatch is reported only in printed output and the upload does not throw, so
        // System.out is captured around it and the model keeps ordinal 4 from the upload before.
        String out = capture(fcu::upload);
        assertTrue(out.contains("Error in Mode Type - ordinal mismatch"), out);
        assertEquals(4, model());

        // Presetting the mark to the value the device itself holds during a transfer is enough to
        // refuse the upload.
        ctl.setNvField("nviInUse", "element0", BLonInteger.make(10804));
        refused(fcu::upload, "inuse_exception");
    }

    @Test
    void downloadRefusesAnotherModel()
    {
        hardConfig(ctl, 4);
        fcu.download();
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse(ctl, "element0"));

        hardConfig(ctl, 7);
        // Hardware ordinal 7 disagrees with the device's model, so download is refused until
        // ModelType is set to w7752e, after which it goes through.
        refused(fcu::download, "MismatchError");
        fcu.set("ModelType", BFCUModelTypeEnum.w7752e);
        fcu.download();
        assertEquals(53, fcu.getDeviceData().getAliasTable().getAliasOffset());
    }
}
