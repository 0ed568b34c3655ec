package com.honeywell.londevices.xl10controller.FCU;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import host.ExampleHost;

import javax.baja.lonworks.LonController;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Lexicon;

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
            public void endUpload() { inUseAtEnd = inUse(); super.endUpload(); }
            public void endDownload() { inUseAtEnd = inUse(); super.endDownload(); }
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

    int inUse()
    {
        return (int)((BLonPrimitive)ctl.getNvField("nviInUse", "element0")).getDataAsDouble();
    }

    void hardConfig(int ordinal)
    {
        BLonEnum e = (BLonEnum)ctl.getNvField("nvoSensor", "ubHardConfig");
        ctl.setNvField("nvoSensor", "ubHardConfig", e.makeFromOrdinal(ordinal));
    }

    int model() { return ((javax.baja.sys.BEnum)fcu.get("ModelType")).getOrdinal(); }

    void refused(Runnable r, String key)
    {
        LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, r::run);
        assertEquals(Lexicon.make("lonhoneywellAXWizards").getText(key), e.getMessage());
        assertNotEquals(key, e.getMessage());
    }

    @Test
    void uploadTakesModelFromHardConfig()
    {
        hardConfig(8);
        fcu.upload();
        assertEquals(5, model());
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse());
        hardConfig(6);
        fcu.upload();
        assertEquals(4, model());

        // an unknown hardware config keeps the model and tells the user
        hardConfig(0);
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try { fcu.upload(); } finally { System.setOut(old); }
        assertTrue(b.toString().contains("Error in Mode Type - ordinal mismatch"), b.toString());
        assertEquals(4, model());

        ctl.setNvField("nviInUse", "element0", BLonInteger.make(10804));
        refused(fcu::upload, "inuse_exception");
    }

    @Test
    void downloadRefusesAnotherModel()
    {
        hardConfig(4);
        fcu.download();
        assertEquals(10804, inUseAtEnd);
        assertEquals(0, inUse());

        hardConfig(7);
        refused(fcu::download, "MismatchError");
        fcu.set("ModelType", BFCUModelTypeEnum.w7752e);
        fcu.download();
        assertEquals(53, fcu.getDeviceData().getAliasTable().getAliasOffset());
    }
}
