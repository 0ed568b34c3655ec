package com.honeywell.londevices.axwizard.ui.HYD;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.xl10controller.HYD.BExcel10HYD;
import com.tridium.sys.Nre;

import host.ExampleHost;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BComponent;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HydWizardTest
{
    ExampleHost host;
    BExcel10HYD device;
    BHYDConfigView view;
    BTabbedWizardFrame frame;
    int oldConversion;

    @BeforeEach
    void open() throws Exception
    {
        oldConversion = Nre.unitConversion;
        Nre.unitConversion = 2;
        host = new ExampleHost();
        device = (BExcel10HYD)host.addDevice("BExcel10HYD", "hyd", 1, 20);
        view = new BHYDConfigView();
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
        select("edde_Safety", "W7762B");
        select("edde_OutputType1", "pwm");
        select("edde_OutputType2", "twoStage");
        frame.next();
        select("edde_Input1", "diWindowContact");
        frame.next();
        assertFalse(ctrl("itfe_MinStageOffTime1").isEnabled());
        type("itfe_Zero", "10");
        frame.next();
        assertFalse(ctrl("itfe_CoolThirdStage").isEnabled());
        type("itfe_CoolFirstStage", "40");
        frame.next();
        type("ftfe_OccupiedCool", "75.2");
        frame.next();
        type("itfe_ByPassTime", "240");
        frame.next();
        type("itfe_ResetTimeCool", "300");
        frame.next();
        assertEquals(8, frame.getCurrentSelection());
        assertEquals("diWindowContact", text("tfe_Pin04DI1"));
        assertEquals("Output 1 PWM", text("tfe_Pin14Output1"));
        assertEquals("Output 2 stage 1", text("tfe_Pin17Output2"));
        String out = capture(frame::finish);
        assertTrue(out.contains("The changes were saved."), out);

        assertEquals(0, device.getModelType().getOrdinal());
        assertEquals(4, enumOf("nciHydConfig", "outputType0"));
        assertEquals(1, enumOf("nciHydConfig", "DI1Config"));
        assertEquals(10, num("nciHydConfig", "PwmZeroPosn"), 0);
        assertEquals(40, num("nciCntrlSettings", "switchLevelCool0"), 0);
        assertEquals(24, num("nciSetPnts", "occupiedCool"), 0.01);
        assertEquals(240, num("nciWallMod", "uiBypassTime"), 0);
        assertEquals(300, num("nciHydGains", "siPidCoolTn"), 0);
        LonController ctl = ExampleHost.controllerOf(device);
        ctl.setNvField("nvoSensor", "ubHardConfig", ((BLonEnum)ctl.getNvField("nvoSensor", "ubHardConfig")).makeFromOrdinal(2));
        device.download();
        assertEquals(24, ((BLonPrimitive)ctl.getNvField("nciSetPnts", "occupiedCool")).getDataAsDouble(), 0.01);
    }

    @Test
    void twoPipeSystemLimitsOutputsAndMarksSteps()
    {
        assertFalse(frame.isAnyStepModified());
        select("edde_System", "twoPipe");
        BEnumDropDown mode1 = (BEnumDropDown)ctrl("edde_OutputMode1");
        BEnumDropDown mode2 = (BEnumDropDown)ctrl("edde_OutputMode2");
        assertEquals(2, mode1.getList().getItemCount());
        assertEquals(2, mode1.getSelectedOrdinalFromList());
        assertEquals(-1, mode2.getSelectedOrdinalFromList());
        assertFalse(mode2.isEnabled());
        assertFalse(ctrl("edde_OutputType2").isEnabled());
        assertTrue(frame.isAnyStepModified());
        String out = capture(frame::finish);
        assertTrue(out.contains("Some steps are affected by your changes"), out);
        assertEquals(1, num("nciNumValve", "count"), 0);
        assertEquals(2, enumOf("nciHydConfig", "outputMode0"));
        assertEquals(-1, enumOf("nciHydConfig", "outputMode1"));
    }

    @Test
    void modelChangeResetsKnobAndResetRereadsDevice()
    {
        frame.next();
        select("edde_SetPointKnob", "knobAbsoluteMiddle");
        assertEquals("\u00b0F", text("lbe_LowLimitSetPointUnit"));
        frame.previous();
        select("edde_Safety", "W7762B");
        assertEquals(0, ((BEnumDropDown)ctrl("edde_SetPointKnob")).getSelectedOrdinalFromList());
        assertEquals("-9.0", text("ftfe_LowLimitSetPoint"));
        assertTrue(frame.isAnyStepModified());

        BLonComponent sp = (BLonComponent)device.get("nciSetPnts");
        BLonData copy = sp.copyData();
        copy.set("occupiedCool", BLonFloat.make(25));
        sp.updateData(copy, false);
        BDialog.queueAnswer(Integer.valueOf(BDialog.YES));
        frame.reset();
        assertEquals(1, frame.getCurrentSelection());
        assertEquals("W7762A", ((BEnumDropDown)ctrl("edde_Safety")).getSelectedDisplayTag());
        assertEquals(77, Float.parseFloat(text("ftfe_OccupiedCool")), 0.001);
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
        type("ftfe_HighLimitSetPoint", "6");
        frame.next();
        frame.next();
        frame.next();
        type("ftfe_OccupiedHeat", "80");
        out = capture(frame::next);
        assertTrue(out.contains("\"occupiedHeat\" is 80 > 73.4"), out);
        assertEquals(5, frame.getCurrentSelection());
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

    String text(String name)
    {
        BWidget c = ctrl(name);
        return c instanceof BLabel ? ((BLabel)c).getText() : ((BTextField)c).getText();
    }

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
