/*
 * Checks upload and download of the CHC device against the controller the example host gives it.
 * Setup subclasses the device so endUpload and endDownload record the controller's
 * nviInUse.element0 before the base class finishes. A test can then compare the mark held during a
 * transfer, 10804, with the 0 left afterwards. The test moves one setpoint each way, then sets the
 * mark to 65535 and expects both directions refused with the lexicon's inuse_exception text.
 */
package com.honeywell.londevices.xl10controller.CHC;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.inUse;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.value;

import host.ExampleHost;

import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Lexicon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Upload and download of the CHC device (in-use kept in nviInUse.element0), against its in-memory controller. */
class ChcDeviceTest
{
    ExampleHost host;
    BExcel10CHC1 chc;
    LonController ctl;
    int inUseAtEnd = -1;

    @BeforeEach
    void start()
    {
        host = new ExampleHost();
        chc = new BExcel10CHC1()
        {
            // The mark is read before super.endUpload so the recorded value is the one held while
            // the transfer is still open; once upload returns it is back to 0.
            public void endUpload() { inUseAtEnd = inUse(ctl, "element0"); super.endUpload(); }
            public void endDownload() { inUseAtEnd = inUse(ctl, "element0"); super.endDownload(); }
        };
        // Subnet 1, node 31 gives the device its address before it is added to the network and its
        // controller is looked up.
        chc.getDeviceData().setSubnetNodeId(BSubnetNode.make(1, 31));
        host.getNetwork().add("chc1", chc);
        ctl = ExampleHost.controllerOf(chc);
    }

    @AfterEach
    void stop()
    {
        host.stop();
    }

    void refused(Runnable r)
    {
        // The message is printed so a run's output shows the actual text beside the lexicon entry
        // it is compared with.
        LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, r::run);
        System.out.println("refused: " + e.getMessage());
        assertEquals(Lexicon.make("lonhoneywellAXWizards").getText("inuse_exception"), e.getMessage());
    }

    @Test
    void uploadAndDownloadMoveValuesAndMarkInUse()
    {
        ctl.setNvField("nciSetPnts", "occupiedHeat", BLonFloat.make(20.5f));
        chc.upload();
        assertEquals(20.5, value(chc, "nciSetPnts", "occupiedHeat"), 0.001);
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse(ctl, "element0"));

        BNetworkConfig sp = (BNetworkConfig)chc.get("nciSetPnts");
        BLonData copy = sp.copyData();
        copy.set("occupiedHeat", BLonFloat.make(21.5f));
        sp.updateData(copy, false);
        chc.download();
        assertEquals(21.5, ((BLonPrimitive)ctl.getNvField("nciSetPnts", "occupiedHeat")).getDataAsDouble(), 0.001);
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse(ctl, "element0"));
        assertEquals(0x38, chc.getDeviceData().getAliasTable().getAliasOffset());

        ctl.setNvField("nviInUse", "element0", BLonInteger.make(65535));
        refused(chc::upload);
        // Even with managedByNiagara turned off, a mark of 65535 still refuses the download.
        chc.setManagedByNiagara(false);
        refused(chc::download);
    }
}
