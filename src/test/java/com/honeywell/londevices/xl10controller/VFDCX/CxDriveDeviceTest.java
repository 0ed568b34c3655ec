/*
 * Checks a variable frequency drive device against its controller in the example host: it must
 * come up with alias offset 30, upload must copy a controller field into the device, and download
 * must copy a device field back to the controller.
 */
package com.honeywell.londevices.xl10controller.VFDCX;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.value;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.ExampleHost;

class CxDriveDeviceTest
{
    ExampleHost host = new ExampleHost();

    @AfterEach
    void stop() { host.stop(); }

    @Test
    void startsUploadsAndDownloadsPlainly() throws Exception
    {
        BLonDevice dev = host.addDevice("BCXVariableFrequencyDrive", "cx", 1, 20);
        assertEquals(30, dev.getDeviceData().getAliasTable().getAliasOffset());
        LonController c = ExampleHost.controllerOf(dev);
        c.setNvField("nciMaxSpeed", "levPercent", BLonFloat.make(80));
        dev.upload();
        assertEquals(80, value(dev, "nciMaxSpeed", "levPercent"), 1e-3);

        ((BComponent)dev.get("nciMinSpeed")).set("levPercent", BLonFloat.make(15), BLonNetwork.lonNoWrite);
        // The edit above passes lonNoWrite, so reading the controller's field after download,
        // rather than the device's, shows that download is what delivered the 15.
        dev.download();
        assertEquals(15, ((BLonPrimitive)c.getNvField("nciMinSpeed", "levPercent")).getDataAsDouble(), 1e-3);
    }
}
