package com.honeywell.londevices.axwizard.ui.VAV;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.londevices.xl10controller.VAV.BExcel10VAV;
import com.tridium.sys.Nre;

import host.ExampleHost;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VavWizardTest
{
    ExampleHost host;
    BExcel10VAV vav;
    BVavConfigView view;
    BTabbedWizardFrame frame;
    int oldConversion;

    @BeforeEach
    void open() throws Exception
    {
        oldConversion = Nre.unitConversion;
        Nre.unitConversion = 2;
        host = new ExampleHost();
        vav = (BExcel10VAV)host.addDevice("BExcel10VAV", "vav", 1, 30);
        view = new BVavConfigView();
        view.loadValue(vav);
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
        type("tf_dmprmtrspeed", "120");
        frame.next();
        select("lst_digital1", "diOccSensor");
        frame.next();
        assertEquals("636", text("tf_cp_flow_max"));      // reset shows MaxFlow 300 l/s in cfm
        type("tf_cp_coolocc", "75.2");
        select("lst_cp_ductdiameter", "in10");
        assertEquals("0.5454", text("tf_cp_duct_area"));
        frame.next();
        type("tf_velocity_pt2", "350");
        frame.next();
        type("tf_misc_minimum", "25");
        frame.next();
        type("tf_pid_cool_integral", "1500");
        frame.next();
        assertEquals("Damper open", text("lst_out_default1"));
        frame.next();
        assertEquals(8, frame.getCurrentSelection());
        String out = capture(frame::finish);
        assertTrue(out.contains("The changes were saved."), out);

        assertEquals(120, num("Config", "uiDamperMtrTimeS0"), 0);
        assertEquals(0, num("IoSelect", "DigitalIn1"), 0);
        assertEquals(24, num("nciSetPts", "occupiedCool"), 0.01);
        assertEquals(0.0507, num("DuctArea", "ductArea"), 0.00005);
        assertEquals(23, vav.getNDuctDiameter());
        assertEquals(350, vav.getFVelocityVal2(), 0);
        assertEquals(25, num("Aux1SetPt", "ubMinDamperPosS1"), 0);
        assertEquals(1500, num("Aux2SetPt", "siItCoolS0"), 0);
        assertEquals(1, vav.getDownloadState().getOrdinal());

        vav.download();
        LonController c = ExampleHost.controllerOf(vav);
        assertEquals(24, ((BLonPrimitive)c.getNvField("nciSetPts", "occupiedCool")).getDataAsDouble(), 0.01);
        assertEquals(1500, cp("Aux2SetPt", "siItCoolS0"), 0);
    }

    @Test
    void modelAndWallModuleRules()
    {
        assertFalse(frame.isAnyStepModified());
        select("lst_wallmodtype", "wmLcdDisplay");
        assertTrue(frame.isAnyStepModified());
        String out = capture(frame::next);
        assertTrue(out.contains("LCD Wall module is only supported by Smart actuator"), out);
        assertEquals(1, frame.getCurrentSelection());

        select("lst_modeltype", "w7751H");
        frame.next();
        assertEquals(2, frame.getCurrentSelection());
        assertFalse(ctrl("lst_analog2").isEnabled());
        assertFalse(ctrl("lst_digital1").isEnabled());
        assertTrue(ctrl("lst_analog1").isEnabled());
    }

    @Test
    void duplicateInputsAndFlowTableRules()
    {
        frame.next();
        select("lst_digital1", "diOccSensor");
        String out = capture(() -> select("lst_digital2", "diOccSensor"));
        assertTrue(out.contains(BVavContainer.lex.getText("VavDuplicateDigitalInputs")), out);
        select("lst_digital2", "diWindowContact");
        frame.next();
        frame.next();
        type("tf_velocity_pt3", "100");
        out = capture(frame::next);
        assertTrue(out.contains("Velocity - Enter a value for pt 3 between 285.7500 and 3500.0"), out);
        assertEquals(4, frame.getCurrentSelection());
    }

    double cp(String cp, String field)
    {
        ((BLonComponent)vav.get(cp)).doForceRead();
        return num(cp, field);
    }

    BWidget w(String name)
    {
        for (Object p : view.bVavContainer.getPanes())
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

    static String capture(Runnable r)
    {
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try { r.run(); }
        finally { System.setOut(old); }
        return b.toString();
    }

    double num(String nv, String field)
    {
        return ((BLonPrimitive)((BLonComponent)vav.get(nv)).get(field)).getDataAsDouble();
    }
}
