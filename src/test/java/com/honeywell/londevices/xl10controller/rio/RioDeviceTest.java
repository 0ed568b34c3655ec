/*
 * Checks that moving nciDelta.deltaCO2 between the RIO's controller and device, first by upload
 * and then by download, is bracketed by writes the log records as "nv:0", and that each transfer
 * leaves the controller's inUse field at 0.
 */
package com.honeywell.londevices.xl10controller.rio;

import static org.junit.jupiter.api.Assertions.*;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.ExampleHost;

class RioDeviceTest
{
    ExampleHost host = new ExampleHost();

    @AfterEach
    void stop() { host.stop(); }

    @Test
    void uploadAndDownloadGoThroughTheControllerMarkedInUse() throws Exception
    {
        BLonDevice dev = host.addDevice("BExcel10RIO", "rio", 1, 10);
        assertEquals(48, dev.getDeviceData().getAliasTable().getAliasOffset());
        LonController c = ExampleHost.controllerOf(dev);
        BComponent delta = (BComponent)dev.get("nciDelta");

        c.setNvField("nciDelta", "deltaCO2", BLonFloat.make(80));
        // Counters are cleared right before each transfer so the first and last log entries belong
        // to that transfer alone.
        c.clearCounters();
        dev.upload();
        assertEquals(80, ((BLonPrimitive)delta.get("deltaCO2")).getDataAsDouble(), 1e-3);
        String[] log = c.getWriteLog();
        assertEquals("nv:0", log[0]);                  // nviInUse marked before the transfer ...
        assertEquals("nv:0", log[log.length - 1]);     // ... and cleared after it
        // The log shows only that a write came last; reading the field itself shows the value left
        // behind is 0.
        assertEquals(0, ((BLonPrimitive)c.getNvField("nviInUse", "inUse")).getDataAsDouble());

        // Changed with lonNoWrite, so only the download below can bring 60 to the controller.
        delta.set("deltaCO2", BLonFloat.make(60), BLonNetwork.lonNoWrite);
        c.clearCounters();
        dev.download();
        assertEquals(60, ((BLonPrimitive)c.getNvField("nciDelta", "deltaCO2")).getDataAsDouble(), 1e-3);
        log = c.getWriteLog();
        assertEquals("nv:0", log[0]);
        assertEquals("nv:0", log[log.length - 1]);
        assertEquals(0, ((BLonPrimitive)c.getNvField("nviInUse", "inUse")).getDataAsDouble());
    }
}
