/*
 * Runs the RIO configuration wizard on devices added to the example host, through its input,
 * output and delta steps, pressing the view's Next, reset and Finish buttons by widget name. open
 * builds a new view each time, so the panes belong to the device it was last given. The tests
 * check what Finish and the workbench save write into the device, what download carries to the
 * controller, and which values each step refuses while keeping the user on it.
 */
package com.honeywell.londevices.axwizard.ui.rio;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.click;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.ordinal;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.value;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.BDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.axwizard.ui.WizardTestSupport;

import host.ExampleHost;

class RioWizardTest
{
    ExampleHost host;
    /**
     * Set by open; the support helpers below read its demoContainer.
     */
    BRioConfigView view;

    @BeforeEach
    void start() { host = new ExampleHost(); }

    @AfterEach
    void stop() { host.stop(); BDialog.clearAnswers(); }

    /** Opens the wizard on a newly added RIO (no upload: every DO is NONE). */
    BLonDevice open(String name, int node) throws Exception
    {
        // The last test adds two devices to one host, with different names and nodes.
        BLonDevice dev = host.addDevice("BExcel10RIO", name, 1, node);
        view = new BRioConfigView();
        view.loadValue(dev);
        return dev;
    }

    @Test
    void finishWritesEveryStepIntoTheDeviceAndDownloadTakesItToTheController() throws Exception
    {
        BLonDevice dev = open("rio", 10);
        // inputs: DI1 remote (its action is disabled), AI1 renamed, AI5 humidity
        list("di1Dropdown").doSelect(2);
        assertFalse(list("di1Maintained").isEnabled());
        text("ai1Text").doType("Supply");
        list("ai5Dropdown").doSelect(1);
        click(view, "NextButton");
        // outputs: DO5/DO6 become a float pair and show its time; DO2 becomes PWM 8 and shows its PWM fields
        assertFalse(text("do5Speed").isVisible());
        // Picking the open and close of float 5 on DO5 and DO6 shows DO5's speed field.
        select("do5Dropdown", "FLOAT_OPEN_5");
        select("do6Dropdown", "FLOAT_CLOSE_5");
        assertTrue(text("do5Speed").isVisible());
        text("do5Speed").doType("120");
        assertFalse(text("do2PWMPeriod").isVisible());
        // PWM_8 on DO2 is stored as ordinal 16, and its period, full and zero times go into
        // nciPWMConfig2.
        select("do2Dropdown", "PWM_8");
        assertTrue(text("do2PWMPeriod").isVisible());
        text("do2PWMPeriod").doType("20");
        text("do2PWMFull").doType("10");
        text("do2PWMZero").doType("1");
        text("do2Text").doType("Fan");
        click(view, "NextButton");
        // deltas: shown in English units (1.8 delta F = 1 delta C)
        assertEquals("0.900", text("deltaT1Text").getText());
        text("deltaT1Text").doType("1.8");
        String said = capture(() -> click(view, "FinsihButton"));
        assertTrue(said.contains("The changes were saved."), said);

        assertEquals(2, ordinal(dev, "ncirioIoSelect", "SelectDI1"));
        assertEquals(1, ordinal(dev, "ncirioIoSelect", "SelectAI5"));
        assertEquals(16, ordinal(dev, "ncirioIoSelect", "SelectDO2"));
        assertEquals(21, ordinal(dev, "ncirioIoSelect", "SelectDO5"));
        assertEquals(29, ordinal(dev, "ncirioIoSelect", "SelectDO6"));
        // DO1 was not touched and keeps its starting value, read as -1.
        assertEquals(-1, ordinal(dev, "ncirioIoSelect", "SelectDO1"));
        assertEquals("RemoteDigital1", ((BString)dev.get("DI1")).getString());
        assertEquals("Supply", ((BString)dev.get("AI1")).getString());
        assertEquals("Fan", ((BString)dev.get("DO2")).getString());
        assertEquals(120, value(dev, "nciFloatConfig", "FloatTimeD5"), 1e-3);
        assertEquals(20, value(dev, "nciPWMConfig2", "periodPwmD8"), 1e-3);
        assertEquals(10, value(dev, "nciPWMConfig2", "deltaTimeD8"), 1e-3);
        assertEquals(1, value(dev, "nciPWMConfig2", "pnctTimeD8"), 1e-3);
        assertEquals(1.0, value(dev, "nciDelta", "deltatempAI1"), 1e-3);

        // Download copies the device values to the controller.
        dev.download();
        LonController c = ExampleHost.controllerOf(dev);
        assertEquals(16, ((BLonEnum)c.getNvField("ncirioIoSelect", "SelectDO2")).getEnum().getOrdinal());
        assertEquals(21, ((BLonEnum)c.getNvField("ncirioIoSelect", "SelectDO5")).getEnum().getOrdinal());
        assertEquals(29, ((BLonEnum)c.getNvField("ncirioIoSelect", "SelectDO6")).getEnum().getOrdinal());
        assertEquals(120, ((BLonPrimitive)c.getNvField("nciFloatConfig", "FloatTimeD5")).getDataAsDouble(), 1e-3);
        assertEquals(20, ((BLonPrimitive)c.getNvField("nciPWMConfig2", "periodPwmD8")).getDataAsDouble(), 1e-3);
        assertEquals(1.0, ((BLonPrimitive)c.getNvField("nciDelta", "deltatempAI1")).getDataAsDouble(), 1e-3);
    }

    @Test
    void stepsRefuseBadValuesWithTheirMessageAndStay() throws Exception
    {
        BLonDevice dev = open("rio", 10);
        text("ai1Text").doType("Return");
        click(view, "reset");                              // Reset rereads the device
        // The typed name is gone; the field shows the device's name again.
        assertEquals("Remote Analog1", text("ai1Text").getText());
        // Differs from AI1's name only in case, yet is still refused as a duplicate.
        text("ai2Text").doType("remote analog1");
        String said = capture(() -> click(view, "NextButton"));
        assertTrue(said.contains("Duplicate Resistive Analog Input Names are found"), said);
        assertEquals("Remote Analog2", text("ai2Text").getText());   // names come back from the device
        // The refused names were put back, so a plain Next now moves on.
        click(view, "NextButton");

        select("do7Dropdown", "FLOAT_OPEN_7");
        select("do8Dropdown", "FLOAT_CLOSE_7");
        // A float speed above 255 is refused.
        text("do7Speed").doType("300");
        said = capture(() -> click(view, "NextButton"));
        assertTrue(said.contains("\"Speed\" is 300 > 255"), said);
        text("do7Speed").doType("100");
        BListDropDown do8 = list("do8Dropdown");
        // With DO8 no longer the float close, float 7 lacks its pair.
        do8.doSelect(do8.getList().indexOfItem("ON_OFF_8"));
        said = capture(() -> click(view, "NextButton"));
        assertTrue(said.contains("A Float_Open must Have a Complimentary Float_Close"), said);
        do8.doSelect(do8.getList().indexOfItem("FLOAT_CLOSE_7"));
        BListDropDown do1 = list("do1Dropdown");
        // PWM_8 on DO1 with a zero time of 26 fails the PWM check; 0.1 passes.
        do1.doSelect(do1.getList().indexOfItem("PWM_8"));
        text("do1PWMZero").doType("26");
        said = capture(() -> click(view, "NextButton"));
        assertTrue(said.contains("Invalid PWM values"), said);
        text("do1PWMZero").doType("0.1");
        // Same as DO1's name apart from case, so it is refused.
        text("do2Text").doType("digitaloutput1");
        said = capture(() -> click(view, "NextButton"));
        assertTrue(said.contains("Duplicate Digital Output names are found."), said);
        // After the refusal a plain Next reaches the delta step.
        click(view, "NextButton");

        text("deltaCO2Text").doType("3000");
        // 3000 is above the 2000 limit, so Finish saves nothing.
        said = capture(() -> click(view, "FinsihButton"));
        assertTrue(said.contains("\"Delta CO2\" is 3000 > 2000"), said);
        assertFalse(said.contains("The changes were saved."), said);
        said = capture(() -> view.saveValue());            // the workbench save checks the steps too
        assertTrue(said.contains("\"Delta CO2\" is 3000 > 2000"), said);
        // Both refusals left the device's delta at its starting 50.
        assertEquals(50, value(dev, "nciDelta", "deltaCO2"), 1e-3);
        text("deltaCO2Text").doType("60");
        // With 60 in range the workbench save writes the step.
        view.saveValue();
        assertEquals(60, value(dev, "nciDelta", "deltaCO2"), 1e-3);
    }

    @Test
    void theStepsEditTheDeviceJustOpened() throws Exception
    {
        open("rio1", 10);
        BLonDevice second = open("rio2", 11);
        // Each pane holds the device of the latest loadValue, not the first one opened.
        for (BComponent p : view.demoContainer.getPanes())
            assertSame(second, ((BPaneBase)p).device);
    }

////////////////////////////////////////////////////////////////
// Support
////////////////////////////////////////////////////////////////

    BWidget widget(String name)
    {
        BWidget w = WizardTestSupport.widget(view.demoContainer, name);
        // Bordered components are unwrapped to their control; other widgets are returned as found.
        return w instanceof BBorderedComponent ? ((BBorderedComponent)w).ctrl : w;
    }

    BListDropDown list(String name) { return (BListDropDown)widget(name); }

    BTextField text(String name) { return (BTextField)widget(name); }

    /**
     * Picks by item text, with indexOfItem giving its list position.
     */
    void select(String list, String item) { list(list).doSelect(list(list).getList().indexOfItem(item)); }
}
