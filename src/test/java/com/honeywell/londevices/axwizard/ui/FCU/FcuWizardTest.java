package com.honeywell.londevices.axwizard.ui.FCU;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.londevices.xl10controller.FCU.BExcel10FCU2;
import com.tridium.sys.Nre;

import host.ExampleHost;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FcuWizardTest
{
    ExampleHost host;
    BExcel10FCU2 device;
    BFCUConfigView view;
    BTabbedWizardFrame frame;
    int oldConversion;

    @BeforeEach
    void open() throws Exception
    {
        oldConversion = Nre.unitConversion;
        Nre.unitConversion = 2;
        host = new ExampleHost();
        device = (BExcel10FCU2)host.addDevice("BExcel10FCU2", "fcu", 1, 21);
        view = new BFCUConfigView();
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
    void editEachStepAndFinish() throws Exception
    {
        assertEquals(9, view.demoContainer.getSteps().length);
        select("edde_FCU", "w7752e");
        select("edde_OutputType1", "pwm");
        frame.next();
        select("edde_Input1", "diWindowContact");
        frame.next();
        type("itfe_Zero", "10");
        frame.next();
        type("itfe_MinOnTime", "120");
        frame.next();
        type("itfe_CoolFirstStage", "40");
        frame.next();
        type("ftfe_OccupiedCool", "75.2");
        frame.next();
        type("itfe_ByPassTime", "240");
        frame.next();
        type("itfe_ResetTimeCool", "300");
        frame.next();
        assertEquals(9, frame.getCurrentSelection());
        assertEquals("diWindowContact", text("tfe_Pin02DI1"));
        assertEquals("Override button", text("tfe_Pin05FanBypWallMod"));
        assertEquals("Output 1 PWM", text("tfe_Pin14Output1"));
        assertEquals("Not used", text("tfe_Pin25ReheatRelayIn"));              // model E: relay 4 not used
        String out = capture(frame::finish);
        assertTrue(out.contains("The changes were saved."), out);

        assertEquals(5, device.getModelType().getOrdinal());
        assertEquals(4, enumOf("nciFcuConfig", "outputType0"));
        assertEquals(1, enumOf("nciFcuConfig", "DI1Config"));
        assertEquals(10, num("nciFcuConfig", "PwmZeroPosn"), 0);
        assertEquals(120, num("nciCntrlSettings", "fanMinOnTime"), 0);
        assertEquals(40, num("nciCntrlSettings", "switchLevelCool0"), 0);
        assertEquals(24, num("nciSetPnts", "occupiedCool"), 0.01);
        assertEquals(240, num("nciWallMod", "uiBypassTime"), 0);
        assertEquals(300, num("nciFcuGains", "siPidCoolTn"), 0);

        // on to the controller, whose hardware reports the model chosen (hardware config 5)
        LonController c = ExampleHost.controllerOf(device);
        BLonEnum hw = (BLonEnum)c.getNvField("nvoSensor", "ubHardConfig");
        c.setNvField("nvoSensor", "ubHardConfig", BLonEnum.make(hw.getEnum().getRange().get(5)));
        device.download();
        assertEquals(300, ((BLonPrimitive)c.getNvField("nciFcuGains", "siPidCoolTn")).getDataAsDouble(), 0);
        assertEquals(4, ((BLonEnum)c.getNvField("nciFcuConfig", "outputType0")).getEnum().getOrdinal());
    }

    @Test
    void paneRulesRefuseBadValues()
    {
        // no fan: the dependent steps are marked, the fan on/off times disabled; a fan again enables them
        assertFalse(frame.isAnyStepModified());
        select("edde_Fan", "fanNone");
        assertTrue(frame.isAnyStepModified());
        frame.linkClicked(3);
        assertEquals(4, frame.getCurrentSelection());
        assertFalse(ctrl("itfe_MinOnTime").isEnabled());
        frame.linkClicked(0);
        select("edde_Fan", "fanTwoSpeed");
        frame.linkClicked(3);
        assertTrue(ctrl("itfe_MinOnTime").isEnabled());

        // output 1 on changeover with floating mid, then four pipe chosen again: it falls back to floating
        select("edde_OutputMode1", "Changeover");
        select("edde_OutputType1", "floatingMid");
        select("edde_System", "fourPipe");
        assertEquals("floating", ((BListDropDown)ctrl("edde_OutputType1")).getSelectedItem());

        // knob limits: low above high is refused with the pane's message
        frame.linkClicked(1);
        type("ftfe_LowLimitSetPoint", "5");
        type("ftfe_HighLimitSetPoint", "-5");
        String out = capture(frame::next);
        assertTrue(out.contains("Low Limit SetPoint should be less than High Limit SetPoint"), out);
        assertEquals(2, frame.getCurrentSelection());
        type("ftfe_HighLimitSetPoint", "6");

        // setpoints: occupied heat above occupied cool is refused
        frame.linkClicked(5);
        assertEquals(6, frame.getCurrentSelection());
        type("ftfe_OccupiedHeat", "80");
        out = capture(frame::previous);
        assertTrue(out.contains("\"occupiedHeat\" is 80 > 73.4"), out);
        assertEquals(6, frame.getCurrentSelection());
        assertEquals(21, num("nciSetPnts", "occupiedHeat"), 0.01);             // nothing saved
    }

    BWidget w(String name)
    {
        for (Object p : view.demoContainer.getPanes())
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

    String text(String name) { return ((BTextField)ctrl(name)).getText(); }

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
