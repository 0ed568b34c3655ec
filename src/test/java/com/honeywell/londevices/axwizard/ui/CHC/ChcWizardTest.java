/*
 * Drives the chilled-ceiling controller's configuration wizard against a simulated device host and
 * checks what each step writes into the device's network variables. Each test gets a fresh host,
 * device, view and frame from open. The frame taken from the view's content is what next, finish
 * and getCurrentSelection act on. Unit conversion is a static setting, so open saves and overrides
 * it, and close restores it and clears queued dialog answers so no test leaks state into the next.
 */
package com.honeywell.londevices.axwizard.ui.CHC;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.ctrl;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.select;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.type;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.ordinal;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.value;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.xl10controller.CHC.BExcel10CHC1;
import com.tridium.sys.Nre;

import host.ExampleHost;

import javax.baja.ui.BDialog;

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
        // Mode 2 shows English units, so typed temperatures are Fahrenheit while the device stores
        // Celsius, as the dewpoint check below shows.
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
    void editEachStepAndFinish() throws Exception
    {
        select(view.demoContainer, "edde_OutputType2", "threeStage");
        frame.next();
        select(view.demoContainer, "edde_Input2", "aiOutdoorTemp");
        frame.next();
        type(view.demoContainer, "itfe_ValveRuntime1", "200");
        frame.next();
        // Two next calls in a row pass step 4 unchanged; after seven next calls the frame, which
        // starts at step 1, stands at step 8.
        frame.next();
        type(view.demoContainer, "ftfe_DewpointSetPoint", "62.6");
        frame.next();
        type(view.demoContainer, "itfe_ByPassTime", "240");
        frame.next();
        type(view.demoContainer, "itfe_ResetTimeCool", "300");
        frame.next();
        assertEquals(8, frame.getCurrentSelection());
        String out = capture(frame::finish);
        assertTrue(out.contains("The changes were saved."), out);

        // Pane and field numbering differ: the second output type lands in outputType1 and valve
        // runtime 1 lands in cycleTime0.
        assertEquals(3, ordinal(device, "nciChcConfig", "outputType1"));
        assertEquals(2, ordinal(device, "nciChcConfig", "AI2Config"));
        assertEquals(200, value(device, "nciChcConfig", "cycleTime0"), 0);
        // 62.6 °F typed is (62.6 − 32) × 5/9 = 17 °C stored.
        assertEquals(17, value(device, "nciChcConfig", "DewpointSetPt"), 0.01);
        assertEquals(240, value(device, "nciWallMod", "uiBypassTime"), 0);
        assertEquals(300, value(device, "nciChcGains", "siPidCoolTn"), 0);
    }

    @Test
    void inputChangeMarksThePlainWiringStep()
    {
        frame.next();
        assertFalse(frame.isAnyStepModified());
        select(view.demoContainer, "edde_Input3", "aiSupplyTemp");
        assertTrue(frame.isAnyStepModified());
    }

    @Test
    void safetyAndTwoPipeRules() throws Exception
    {
        select(view.demoContainer, "edde_Safety", "ccNoSafety");
        select(view.demoContainer, "edde_System", "twoPipe");
        BEnumDropDown mode2 = (BEnumDropDown)ctrl(view.demoContainer, "edde_OutputMode2");
        // Two-pipe leaves output mode 2 with no selection (-1) and disabled, and outputMode1 reads
        // -1 on the device below.
        assertEquals(-1, mode2.getSelectedOrdinalFromList());
        assertFalse(mode2.isEnabled());
        assertTrue(frame.isAnyStepModified());
        // Four next calls reach step 5, where the dewpoint set point is disabled with no safety
        // chosen.
        for (int i = 0; i < 4; i++) frame.next();
        assertFalse(ctrl(view.demoContainer, "ftfe_DewpointSetPoint").isEnabled());
        String out = capture(frame::finish);
        // Alongside the warning, the device is checked for no chilled-ceiling ordinal, one valve
        // and no mode for the second output.
        assertTrue(out.contains("Some steps are affected by your changes"), out);
        assertEquals(0, ordinal(device, "nciChcConfig", "chilledCeiling"));
        assertEquals(1, value(device, "nciNumValve", "count"), 0);
        assertEquals(-1, ordinal(device, "nciChcConfig", "outputMode1"));
    }

    @Test
    void badValuesAreRefusedWithTheirMessage() throws Exception
    {
        frame.next();
        type(view.demoContainer, "ftfe_LowLimitSetPoint", "5");
        // A low limit above the high limit makes next refuse, so the frame stays on step 2.
        type(view.demoContainer, "ftfe_HighLimitSetPoint", "-5");
        String out = capture(frame::next);
        assertTrue(out.contains("Low Limit SetPoint should be less than High Limit SetPoint"), out);
        assertEquals(2, frame.getCurrentSelection());
    }
}
