package com.honeywell.londevices.axwizard.ui.VFDCX;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.LonController;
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

class CxVfdWizardTest
{
    ExampleHost host;
    BLonDevice dev;
    BCXVFDConfigView view;

    @BeforeEach
    void start() throws Exception
    {
        host = new ExampleHost();
        dev = host.addDevice("BCXVariableFrequencyDrive", "cx", 1, 20);
        open();
    }

    @AfterEach
    void stop() { host.stop(); BDialog.clearAnswers(); }

    void open() throws Exception
    {
        view = new BCXVFDConfigView();
        view.loadValue(dev);
    }

    @Test
    void finishWritesBothScreensAndTheSavedBoxesComeBack() throws Exception
    {
        assertEquals("100.000", text("tfMaxSpeed").getText());
        text("tfMaxSpeed").doType("90");
        text("tfNomSpeed").doType("1500");
        text("tfAccelerationTime").doType("5.5");
        text("tfDefaultDriveSpeedScale").doType("80");
        click("NextButton");
        text("tfChangeInMotorCurrent").doType("2.5");
        text("tfInput").doType("12");
        click("cbMaximumMotorSpeed");
        click("cbNominalMotorFrequency");
        assertTrue(dialogs(() -> click("FinsihButton")).contains("The changes were saved."));

        assertEquals(90, value("nciMaxSpeed", "levPercent"), 1e-3);
        assertEquals(1500, value("nciNmlSpeed", "rpm"), 1e-3);
        assertEquals(5.5, value("nciRampUpTm", "timeSec"), 1e-3);
        assertEquals(80, value("nciDrvSpeedScale", "levPercent"), 1e-3);
        assertEquals(2.5, value("nciCurrDelta", "amp"), 1e-3);
        assertEquals(12, value("nciParInPt", "count"), 1e-3);

        open();
        click("NextButton");
        assertTrue(box("cbMaximumMotorSpeed").isSelected());
        assertTrue(box("cbNominalMotorFrequency").isSelected());
        assertFalse(box("cbParameterChange").isSelected());
        assertFalse(box("cbDecelerationtime").isSelected());

        dev.download();
        LonController c = ExampleHost.controllerOf(dev);
        assertEquals(90, ((BLonPrimitive)c.getNvField("nciMaxSpeed", "levPercent")).getDataAsDouble(), 1e-3);
        assertEquals(2.5, ((BLonPrimitive)c.getNvField("nciCurrDelta", "amp")).getDataAsDouble(), 1e-3);
    }

    @Test
    void stepsRefuseValuesOutOfRangeOrOrder() throws Exception
    {
        text("tfMaxSpeed").doType("120");
        assertTrue(dialogs(() -> click("NextButton")).contains("Maximum Speed should be between 0.0 % and 100.0 %"));
        text("tfMaxSpeed").doType("30");
        text("tfMinSpeed").doType("40");
        assertTrue(dialogs(() -> click("NextButton")).contains("Minimum Speed should be less than Maximum Speed"));
        text("tfMinSpeed").doType("10");
        click("NextButton");
        text("tfOutput").doType("2000");
        String said = dialogs(() -> click("FinsihButton"));
        assertTrue(said.contains("Output should be between 0 and 1035"), said);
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
