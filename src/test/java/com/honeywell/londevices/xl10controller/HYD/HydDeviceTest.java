/*
 * Checks the HYD device's model rule and transfers against its controller on subnet 1, node 30.
 * Upload sets the model from nvoSensor.ubHardConfig. Download writes the setpoint block and brings
 * an unconfigured controller to configOnline. A download is refused with MismatchError when the
 * hardware ordinal disagrees with the device's model. endUpload and endDownload are overridden to
 * record nviInUse.element0 while the transfer still holds it, so the 10804 seen there can be
 * compared with the 0 left afterwards.
 */
package com.honeywell.londevices.xl10controller.HYD;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.hardConfig;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.inUse;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.refused;

import host.ExampleHost;

import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Upload, download and the model rule of the HYD device, against its in-memory controller. */
class HydDeviceTest
{
    ExampleHost host;
    BExcel10HYD hyd;
    LonController ctl;
    int inUseAtEnd = -1;

    @BeforeEach
    void start()
    {
        host = new ExampleHost();
        hyd = new BExcel10HYD()
        {
            public void endUpload() { inUseAtEnd = inUse(ctl, "element0"); super.endUpload(); }
            public void endDownload() { inUseAtEnd = inUse(ctl, "element0"); super.endDownload(); }
        };
        hyd.getDeviceData().setSubnetNodeId(BSubnetNode.make(1, 30));
        host.getNetwork().add("hyd1", hyd);
        ctl = ExampleHost.controllerOf(hyd);
    }

    @AfterEach
    void stop()
    {
        host.stop();
    }

    @Test
    void uploadTakesModelFromHardConfig()
    {
        hardConfig(ctl, 2);
        hyd.upload();
        assertEquals(BEnumHydModelType.W_7762B, hyd.getModelType().getOrdinal());
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse(ctl, "element0"));
        // After ordinal 0 the model still reads W_7762B; ordinal 1 then gives W_7762A, so the
        // three uploads cover both models and the zero case.
        hardConfig(ctl, 0);
        hyd.upload();
        assertEquals(BEnumHydModelType.W_7762B, hyd.getModelType().getOrdinal());
        hardConfig(ctl, 1);
        hyd.upload();
        assertEquals(BEnumHydModelType.W_7762A, hyd.getModelType().getOrdinal());

        ctl.setNvField("nviInUse", "element0", BLonInteger.make(10804));
        refused(hyd::upload, "inuse_exception");
    }

    @Test
    void downloadWritesConfigAndRefusesOtherModel()
    {
        BNetworkConfig sp = (BNetworkConfig)hyd.get("nciSetPnts");
        BLonFloat v = BLonFloat.make(24.5f);
        // The setpoint is changed on a copy of the config data and written back through updateData
        // without a network write, so only the download below can carry 24.5 to the controller.
        javax.baja.lonworks.londata.BLonData copy = sp.copyData();
        copy.set("occupiedCool", v);
        sp.updateData(copy, false);
        // Starting unconfigured shows that download itself moves the device's node state to
        // configOnline.
        ctl.setNodeState(BLonNodeState.unconfigured);
        hyd.download();
        assertEquals(24.5, ((BLonPrimitive)ctl.getNvField("nciSetPnts", "occupiedCool")).getDataAsDouble(), 0.001);
        assertEquals(BLonNodeState.configOnline, hyd.getDeviceData().getNodeState());
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse(ctl, "element0"));

        // With element0 at 65535 no refusal is expected, and this download goes ahead.
        ctl.setNvField("nviInUse", "element0", BLonInteger.make(65535));
        hyd.download();

        // Ordinal 2 disagrees with the device's current model, so download is refused until the
        // model is set to W7762B.
        hardConfig(ctl, 2);
        refused(hyd::download, "MismatchError");
        hyd.setModelType(BEnumHydModelType.W7762B);
        hyd.download();
        assertEquals(53, hyd.getDeviceData().getAliasTable().getAliasOffset());
    }
}
