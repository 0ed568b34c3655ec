package com.honeywell.londevices.axwizard.ui.CHC;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.xl10controller.CHC.BExcel10CHC1;
import com.tridium.sys.Nre;

import host.ExampleHost;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BComponent;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChcWizardTest
{
    ExampleHost host;
    BExcel10CHC1 device;
    BCHCConfigView view;
    BTabbedWizardFrame frame;
    int oldConversion;

    @BeforeEach
    void open() throws Exception
    {
        oldConversion = Nre.unitConversion;
        Nre.unitConversion = 2;
        host = new ExampleHost();
        device = (BExcel10CHC1)host.addDevice("BExcel10CHC1", "chc", 1, 21);
        view = new BCHCConfigView();
        view.loadValue(device);
        frame = (BTabbedWizardFrame)view.getContent();
    }

    @AfterEach
    void close()
    {
        BDialog.clearAnswers();
        host.stop();
        Nre.unitConversion = oldConversion;
    }

    @Test
    void editEachStepAndFinish()
    {
        select("edde_OutputType2", "threeStage");
        frame.next();
        select("edde_Input2", "aiOutdoorTemp");
        frame.next();
        type("itfe_ValveRuntime1", "200");
        frame.next();
        frame.next();
        type("ftfe_DewpointSetPoint", "62.6");
        frame.next();
        type("itfe_ByPassTime", "240");
        frame.next();
        type("itfe_ResetTimeCool", "300");
        frame.next();
        assertEquals(8, frame.getCurrentSelection());
        String out = capture(frame::finish);
        assertTrue(out.contains("The changes were saved."), out);

        assertEquals(3, enumOf("nciChcConfig", "outputType1"));
        assertEquals(2, enumOf("nciChcConfig", "AI2Config"));
        assertEquals(200, num("nciChcConfig", "cycleTime0"), 0);
        assertEquals(17, num("nciChcConfig", "DewpointSetPt"), 0.01);
        assertEquals(240, num("nciWallMod", "uiBypassTime"), 0);
        assertEquals(300, num("nciChcGains", "siPidCoolTn"), 0);
    }

    @Test
    void inputChangeMarksThePlainWiringStep()
    {
        frame.next();
        assertFalse(frame.isAnyStepModified());
        select("edde_Input3", "aiSupplyTemp");
        assertTrue(frame.isAnyStepModified());
    }

    @Test
    void safetyAndTwoPipeRules()
    {
        select("edde_Safety", "ccNoSafety");
        select("edde_System", "twoPipe");
        BEnumDropDown mode2 = (BEnumDropDown)ctrl("edde_OutputMode2");
        assertEquals(-1, mode2.getSelectedOrdinalFromList());
        assertFalse(mode2.isEnabled());
        assertTrue(frame.isAnyStepModified());
        for (int i = 0; i < 4; i++) frame.next();
        assertFalse(ctrl("ftfe_DewpointSetPoint").isEnabled());
        String out = capture(frame::finish);
        assertTrue(out.contains("Some steps are affected by your changes"), out);
        assertEquals(0, enumOf("nciChcConfig", "chilledCeiling"));
        assertEquals(1, num("nciNumValve", "count"), 0);
        assertEquals(-1, enumOf("nciChcConfig", "outputMode1"));
    }

    @Test
    void badValuesAreRefusedWithTheirMessage()
    {
        frame.next();
        type("ftfe_LowLimitSetPoint", "5");
        type("ftfe_HighLimitSetPoint", "-5");
        String out = capture(frame::next);
        assertTrue(out.contains("Low Limit SetPoint should be less than High Limit SetPoint"), out);
        assertEquals(2, frame.getCurrentSelection());
    }

    BWidget w(String name)
    {
        for (BComponent p : view.demoContainer.getPanes())
        {
            BWidget f = find((BWidget)p, name);
            if (f != null) return f;
        }
        throw new AssertionError("no widget " + name);
    }

    static BWidget find(BWidget w, String name)
    {
        if (name.equals(w.getName())) return w;
        for (BWidget c : w.getChildWidgets())
        {
            BWidget f = find(c, name);
            if (f != null) return f;
        }
        return null;
    }

    BWidget ctrl(String name) { return ((BBorderedComponent)w(name)).ctrl; }

    void select(String name, String item)
    {
        BListDropDown dd = (BListDropDown)ctrl(name);
        for (int i = 0; i < dd.getList().getItemCount(); i++)
            if (item.equals(String.valueOf(dd.getList().getItem(i)))) { dd.doSelect(i); return; }
        throw new AssertionError(item + " not in " + name);
    }

    void type(String name, String s) { ((BTextField)ctrl(name)).doType(s); }

    double num(String nv, String field)
    {
        return ((BLonPrimitive)((BLonComponent)device.get(nv)).get(field)).getDataAsDouble();
    }

    int enumOf(String nv, String field)
    {
        return ((BLonComponent)device.get(nv)).getLonEnum(field, null).getOrdinal();
    }

    static String capture(Runnable r)
    {
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try { r.run(); }
        finally { System.setOut(old); }
        return b.toString();
    }
}
