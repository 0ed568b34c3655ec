/*
 * Tests the two-screen configuration wizard of the CX variable frequency drive on a simulated
 * device. open builds a new view over the device and is called both in start and mid-test, so a
 * second view shows what the first one saved. Controls are found by name through the text and box
 * helpers, and buttons are pressed by name. One test saves both screens, reopens to see the
 * checked boxes come back, and downloads; the other checks range and order refusals.
 */
package com.honeywell.londevices.axwizard.ui.VFDCX;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.click;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.find;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.value;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.ui.BDialog;
import javax.baja.ui.BTextField;
import javax.baja.ui.BToggleButton;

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
        // A fresh device shows a maximum speed of 100.000, which the refusal test relies on when
        // it asserts 100 is still stored.
        assertEquals("100.000", text("tfMaxSpeed").getText());
        text("tfMaxSpeed").doType("90");
        text("tfNomSpeed").doType("1500");
        text("tfAccelerationTime").doType("5.5");
        text("tfDefaultDriveSpeedScale").doType("80");
        // NextButton moves to the second screen, whose ticked boxes are saved along with the
        // values.
        click(view, "NextButton");
        text("tfChangeInMotorCurrent").doType("2.5");
        text("tfInput").doType("12");
        click(view, "cbMaximumMotorSpeed");
        click(view, "cbNominalMotorFrequency");
        assertTrue(capture(() -> click(view, "FinsihButton")).contains("The changes were saved."));

        assertEquals(90, value(dev, "nciMaxSpeed", "levPercent"), 1e-3);
        assertEquals(1500, value(dev, "nciNmlSpeed", "rpm"), 1e-3);
        assertEquals(5.5, value(dev, "nciRampUpTm", "timeSec"), 1e-3);
        assertEquals(80, value(dev, "nciDrvSpeedScale", "levPercent"), 1e-3);
        assertEquals(2.5, value(dev, "nciCurrDelta", "amp"), 1e-3);
        assertEquals(12, value(dev, "nciParInPt", "count"), 1e-3);

        // A new view reads the device again, and only the two ticked boxes come back selected.
        open();
        click(view, "NextButton");
        assertTrue(box("cbMaximumMotorSpeed").isSelected());
        assertTrue(box("cbNominalMotorFrequency").isSelected());
        assertFalse(box("cbParameterChange").isSelected());
        assertFalse(box("cbDecelerationtime").isSelected());

        // Download puts the saved values into the simulated controller, where they are read back
        // directly.
        dev.download();
        LonController c = ExampleHost.controllerOf(dev);
        assertEquals(90, ((BLonPrimitive)c.getNvField("nciMaxSpeed", "levPercent")).getDataAsDouble(), 1e-3);
        assertEquals(2.5, ((BLonPrimitive)c.getNvField("nciCurrDelta", "amp")).getDataAsDouble(), 1e-3);
    }

    @Test
    void stepsRefuseValuesOutOfRangeOrOrder() throws Exception
    {
        text("tfMaxSpeed").doType("120");
        // 120 is above the 100 % ceiling, so the move is refused.
        assertTrue(capture(() -> click(view, "NextButton")).contains("Maximum Speed should be between 0.0 % and 100.0 %"));
        text("tfMaxSpeed").doType("30");
        text("tfMinSpeed").doType("40");
        assertTrue(capture(() -> click(view, "NextButton")).contains("Minimum Speed should be less than Maximum Speed"));
        text("tfMinSpeed").doType("10");
        // With minimum 10 below maximum 30 the first screen can be left.
        click(view, "NextButton");
        text("tfOutput").doType("2000");
        String said = capture(() -> click(view, "FinsihButton"));
        // Output 2000 exceeds 1035, so finish is refused and nothing is written: the stored
        // maximum speed is still 100, not the 30 typed.
        assertTrue(said.contains("Output should be between 0 and 1035"), said);
        assertFalse(said.contains("The changes were saved."), said);
        assertEquals(100, value(dev, "nciMaxSpeed", "levPercent"), 1e-3);
    }

////////////////////////////////////////////////////////////////
// Support
////////////////////////////////////////////////////////////////

    BTextField text(String name) { return (BTextField)find(view, name); }

    /**
     * Both helpers cast whatever find returns, so a control of another type fails with
     * ClassCastException.
     */
    BToggleButton box(String name) { return (BToggleButton)find(view, name); }
}
