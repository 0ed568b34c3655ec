/*
 * Drives the NX variable frequency converter configuration view against a device added to an
 * example host, typing into its fields and pressing its buttons by widget name. Each test gets a
 * fresh host and device from start, and stop clears queued dialog answers. One test checks that
 * Finish writes the screen into the device, that reopening shows it and that a download carries it
 * to the controller; the other checks that refused values leave the device as it was.
 */
package com.honeywell.londevices.axwizard.ui.VFDNX;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.click;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.find;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.value;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.ui.BDialog;
import javax.baja.ui.BTextField;
import javax.baja.ui.BToggleButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.ExampleHost;

class NxVfdWizardTest
{
    ExampleHost host;
    BLonDevice dev;
    /**
     * Replaced by open, so a test can reload the screen from the device after saving.
     */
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

    /**
     * Builds a new view rather than reusing one, so the fields show what loadValue reads from the
     * device now.
     */
    void open() throws Exception
    {
        view = new BNXVFDConfigView();
        view.loadValue(dev);
    }

    @Test
    void finishWritesTheScreenAndReverseIsANegativeScale() throws Exception
    {
        // A new device shows the scale with three decimals and reverse unchecked.
        assertEquals("100.000", text("tfDefaultDriveSpeedScale").getText());
        assertFalse(box("cbRunReverseDirection").isSelected());
        text("tfMaxSpeed").doType("90");
        text("tfNomFreq").doType("60");
        text("tfDecelerationTime").doType("7.5");
        text("tfDefaultDriveSpeedScale").doType("75");
        // Reverse is not stored on its own: with it checked, the typed 75 is saved as -75, and
        // reopening turns -75 back into "75.000" with the box selected.
        click(view, "cbRunReverseDirection");
        assertTrue(capture(() -> click(view, "FinsihButton")).contains("The changes were saved."));

        assertEquals(90, value(dev, "nciMaxSpeed", "levPercent"), 1e-3);
        assertEquals(60, value(dev, "nciNmlFreq", "freqHz"), 1e-3);
        assertEquals(7.5, value(dev, "nciRampDownTm", "timeSec"), 1e-3);
        assertEquals(-75, value(dev, "nciDrvSpeedScale", "levPercent"), 1e-3);

        open();
        assertEquals("75.000", text("tfDefaultDriveSpeedScale").getText());
        assertTrue(box("cbRunReverseDirection").isSelected());

        // The device values reach the simulated controller only through download.
        dev.download();
        assertEquals(-75, ((BLonPrimitive)ExampleHost.controllerOf(dev).getNvField("nciDrvSpeedScale", "levPercent"))
            .getDataAsDouble(), 1e-3);
    }

    @Test
    void speedLimitsComeFromTheFacetsAndMinimumStaysBelowMaximum() throws Exception
    {
        text("tfMaxSpeed").doType("120");
        assertTrue(capture(() -> click(view, "FinsihButton")).contains("Maximum Speed should lie between 0.0 % and 100.0 %"));
        // 30 passes the range check, so the next refusal comes from the minimum of 40 lying above
        // it.
        text("tfMaxSpeed").doType("30");
        text("tfMinSpeed").doType("40");
        assertTrue(capture(() -> click(view, "FinsihButton")).contains("Minimum Speed should be less than Maximum Speed"));
        text("tfMinSpeed").doType("10");
        text("tfNomFreq").doType("400");
        // With both speeds valid, only the frequency of 400 Hz remains outside 30.0 to 320.0 Hz.
        String said = capture(() -> click(view, "FinsihButton"));
        assertTrue(said.contains("Nominal Frequency should be between 30.0 Hz and 320.0 Hz"), said);
        assertFalse(said.contains("The changes were saved."), said);
        // Every Finish was refused, so the maximum speed keeps its starting 100 rather than the
        // typed 30.
        assertEquals(100, value(dev, "nciMaxSpeed", "levPercent"), 1e-3);
    }

////////////////////////////////////////////////////////////////
// Support
////////////////////////////////////////////////////////////////

    BTextField text(String name) { return (BTextField)find(view, name); }

    BToggleButton box(String name) { return (BToggleButton)find(view, name); }
}
