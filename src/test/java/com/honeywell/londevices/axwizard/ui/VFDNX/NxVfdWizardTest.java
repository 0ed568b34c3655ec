package com.honeywell.londevices.axwizard.ui.VFDNX;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BComponent;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BTextField;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BWidget;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.ExampleHost;

class NxVfdWizardTest
{
    ExampleHost host;
    BLonDevice dev;
    BNXVFDConfigView view;

    @BeforeEach
    void start() throws Exception
    {
        host = new ExampleHost();
        dev = host.addDevice("BNXVariableFrequencyConverter", "nx", 1, 21);
        open();
    }

    @AfterEach
    void stop() { host.stop(); BDialog.clearAnswers(); }

    void open() throws Exception
    {
        view = new BNXVFDConfigView();
        view.loadValue(dev);
    }

    @Test
    void finishWritesTheScreenAndReverseIsANegativeScale() throws Exception
    {
        assertEquals("100.000", text("tfDefaultDriveSpeedScale").getText());
        assertFalse(box("cbRunReverseDirection").isSelected());
        text("tfMaxSpeed").doType("90");
        text("tfNomFreq").doType("60");
        text("tfDecelerationTime").doType("7.5");
        text("tfDefaultDriveSpeedScale").doType("75");
        click("cbRunReverseDirection");
        assertTrue(dialogs(() -> click("FinsihButton")).contains("The changes were saved."));

        assertEquals(90, value("nciMaxSpeed", "levPercent"), 1e-3);
        assertEquals(60, value("nciNmlFreq", "freqHz"), 1e-3);
        assertEquals(7.5, value("nciRampDownTm", "timeSec"), 1e-3);
        assertEquals(-75, value("nciDrvSpeedScale", "levPercent"), 1e-3);

        open();
        assertEquals("75.000", text("tfDefaultDriveSpeedScale").getText());
        assertTrue(box("cbRunReverseDirection").isSelected());

        dev.download();
        assertEquals(-75, ((BLonPrimitive)ExampleHost.controllerOf(dev).getNvField("nciDrvSpeedScale", "levPercent"))
            .getDataAsDouble(), 1e-3);
    }

    @Test
    void speedLimitsComeFromTheFacetsAndMinimumStaysBelowMaximum() throws Exception
    {
        text("tfMaxSpeed").doType("120");
        assertTrue(dialogs(() -> click("FinsihButton")).contains("Maximum Speed should lie between 0.0 % and 100.0 %"));
        text("tfMaxSpeed").doType("30");
        text("tfMinSpeed").doType("40");
        assertTrue(dialogs(() -> click("FinsihButton")).contains("Minimum Speed should be less than Maximum Speed"));
        text("tfMinSpeed").doType("10");
        text("tfNomFreq").doType("400");
        String said = dialogs(() -> click("FinsihButton"));
        assertTrue(said.contains("Nominal Frequency should be between 30.0 Hz and 320.0 Hz"), said);
        assertFalse(said.contains("The changes were saved."), said);
        assertEquals(100, value("nciMaxSpeed", "levPercent"), 1e-3);
    }

////////////////////////////////////////////////////////////////
// Support
////////////////////////////////////////////////////////////////

    double value(String nv, String field)
    {
        return ((BLonPrimitive)((BComponent)dev.get(nv)).get(field)).getDataAsDouble();
    }

    BTextField text(String name) { return (BTextField)find(view, name); }

    BToggleButton box(String name) { return (BToggleButton)find(view, name); }

    void click(String name) { ((BAbstractButton)find(view, name)).doClick(); }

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

    /** What the dialogs said while r ran. */
    static String dialogs(Runnable r)
    {
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try { r.run(); }
        finally { System.setOut(old); }
        return b.toString();
    }
}
