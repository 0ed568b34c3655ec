package com.honeywell.londevices.xl10controller.HYD;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;

import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Lexicon;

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
            public void endUpload() { inUseAtEnd = inUse(); super.endUpload(); }
            public void endDownload() { inUseAtEnd = inUse(); super.endDownload(); }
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

    int inUse()
    {
        return (int)((BLonPrimitive)ctl.getNvField("nviInUse", "element0")).getDataAsDouble();
    }

    void hardConfig(int ordinal)
    {
        BLonEnum e = (BLonEnum)ctl.getNvField("nvoSensor", "ubHardConfig");
        ctl.setNvField("nvoSensor", "ubHardConfig", e.makeFromOrdinal(ordinal));
    }

    void refused(Runnable r, String key)
    {
        LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, r::run);
        System.out.println("refused: " + e.getMessage());
        assertEquals(Lexicon.make("lonhoneywellAXWizards").getText(key), e.getMessage());
        assertNotEquals(key, e.getMessage());
    }

    @Test
    void uploadTakesModelFromHardConfig()
    {
        hardConfig(2);
        hyd.upload();
        assertEquals(BEnumHydModelType.W_7762B, hyd.getModelType().getOrdinal());
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse());
        hardConfig(0);
        hyd.upload();
        assertEquals(BEnumHydModelType.W_7762B, hyd.getModelType().getOrdinal());
        hardConfig(1);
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
        javax.baja.lonworks.londata.BLonData copy = sp.copyData();
        copy.set("occupiedCool", v);
        sp.updateData(copy, false);
        ctl.setNodeState(BLonNodeState.unconfigured);
        hyd.download();
        assertEquals(24.5, ((BLonPrimitive)ctl.getNvField("nciSetPnts", "occupiedCool")).getDataAsDouble(), 0.001);
        assertEquals(BLonNodeState.configOnline, hyd.getDeviceData().getNodeState());
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse());

        ctl.setNvField("nviInUse", "element0", BLonInteger.make(65535));
        hyd.download();

        hardConfig(2);
        refused(hyd::download, "MismatchError");
        hyd.setModelType(BEnumHydModelType.W7762B);
        hyd.download();
        assertEquals(53, hyd.getDeviceData().getAliasTable().getAliasOffset());
    }
}
