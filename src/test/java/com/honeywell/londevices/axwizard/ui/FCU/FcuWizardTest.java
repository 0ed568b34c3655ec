/*
 * Exercises the fan-coil controller's nine-step configuration wizard on a simulated device. One
 * test walks every step, saves, checks the wiring pane and device fields, then downloads to the
 * simulated controller. The other checks pane rules that mark steps, disable controls, re-pick
 * output types and refuse bad values. As in the other wizard tests, open builds host, device, view
 * and frame and switches the static unit conversion to English units. close restores that setting
 * and clears queued dialog answers. Device fields are read back by network variable and field name
 * through the ordinal and value helpers.
 */
package com.honeywell.londevices.axwizard.ui.FCU;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.ctrl;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.select;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.text;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.type;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.ordinal;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.value;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.xl10controller.FCU.BExcel10FCU2;
import com.tridium.sys.Nre;

import host.ExampleHost;

import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;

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
        // Under mode 2 typed temperatures are Fahrenheit and the device stores Celsius.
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
        select(view.demoContainer, "edde_FCU", "w7752e");
        select(view.demoContainer, "edde_OutputType1", "pwm");
        frame.next();
        select(view.demoContainer, "edde_Input1", "diWindowContact");
        frame.next();
        type(view.demoContainer, "itfe_Zero", "10");
        frame.next();
        type(view.demoContainer, "itfe_MinOnTime", "120");
        frame.next();
        type(view.demoContainer, "itfe_CoolFirstStage", "40");
        frame.next();
        type(view.demoContainer, "ftfe_OccupiedCool", "75.2");
        frame.next();
        type(view.demoContainer, "itfe_ByPassTime", "240");
        frame.next();
        type(view.demoContainer, "itfe_ResetTimeCool", "300");
        frame.next();
        // Eight next calls from step 1 reach the last step, 9, where the wiring pane's pin texts
        // follow the chosen model, input and output.
        assertEquals(9, frame.getCurrentSelection());
        assertEquals("diWindowContact", text(view.demoContainer, "tfe_Pin02DI1"));
        assertEquals("Override button", text(view.demoContainer, "tfe_Pin05FanBypWallMod"));
        assertEquals("Output 1 PWM", text(view.demoContainer, "tfe_Pin14Output1"));
        assertEquals("Not used", text(view.demoContainer, "tfe_Pin25ReheatRelayIn"));  // model E: relay 4 not used
        String out = capture(frame::finish);
        assertTrue(out.contains("The changes were saved."), out);

        // Model w7752e is saved as model ordinal 5, and the PWM output type as ordinal 4 of
        // outputType0.
        assertEquals(5, device.getModelType().getOrdinal());
        assertEquals(4, ordinal(device, "nciFcuConfig", "outputType0"));
        assertEquals(1, ordinal(device, "nciFcuConfig", "DI1Config"));
        assertEquals(10, value(device, "nciFcuConfig", "PwmZeroPosn"), 0);
        assertEquals(120, value(device, "nciCntrlSettings", "fanMinOnTime"), 0);
        assertEquals(40, value(device, "nciCntrlSettings", "switchLevelCool0"), 0);
        // 75.2 °F typed is (75.2 − 32) × 5/9 = 24 °C stored.
        assertEquals(24, value(device, "nciSetPnts", "occupiedCool"), 0.01);
        assertEquals(240, value(device, "nciWallMod", "uiBypassTime"), 0);
        assertEquals(300, value(device, "nciFcuGains", "siPidCoolTn"), 0);

        // on to the controller, whose hardware reports the model chosen (hardware config 5)
        LonController c = ExampleHost.controllerOf(device);
        BLonEnum hw = (BLonEnum)c.getNvField("nvoSensor", "ubHardConfig");
        // The enum range's get(5) gives the value with ordinal 5, which is written into the
        // controller's sensor variable before download.
        c.setNvField("nvoSensor", "ubHardConfig", BLonEnum.make(hw.getEnum().getRange().get(5)));
        device.download();
        // These reads come from the controller, not the station device, so they show that download
        // carried the saved gain and output type.
        assertEquals(300, ((BLonPrimitive)c.getNvField("nciFcuGains", "siPidCoolTn")).getDataAsDouble(), 0);
        assertEquals(4, ((BLonEnum)c.getNvField("nciFcuConfig", "outputType0")).getEnum().getOrdinal());
    }

    @Test
    void paneRulesRefuseBadValues() throws Exception
    {
        // no fan: the dependent steps are marked, the fan on/off times disabled; a fan again enables them
        assertFalse(frame.isAnyStepModified());
        select(view.demoContainer, "edde_Fan", "fanNone");
        assertTrue(frame.isAnyStepModified());
        // Link indices count from 0 and selections from 1, so link 3 opens step 4.
        frame.linkClicked(3);
        assertEquals(4, frame.getCurrentSelection());
        assertFalse(ctrl(view.demoContainer, "itfe_MinOnTime").isEnabled());
        frame.linkClicked(0);
        select(view.demoContainer, "edde_Fan", "fanTwoSpeed");
        frame.linkClicked(3);
        assertTrue(ctrl(view.demoContainer, "itfe_MinOnTime").isEnabled());

        // output 1 on changeover with floating mid, then four pipe chosen again: it falls back to floating
        select(view.demoContainer, "edde_OutputMode1", "Changeover");
        select(view.demoContainer, "edde_OutputType1", "floatingMid");
        select(view.demoContainer, "edde_System", "fourPipe");
        assertEquals("floating", ((BListDropDown)ctrl(view.demoContainer, "edde_OutputType1")).getSelectedItem());

        // knob limits: low above high is refused with the pane's message
        frame.linkClicked(1);
        type(view.demoContainer, "ftfe_LowLimitSetPoint", "5");
        type(view.demoContainer, "ftfe_HighLimitSetPoint", "-5");
        String out = capture(frame::next);
        assertTrue(out.contains("Low Limit SetPoint should be less than High Limit SetPoint"), out);
        // The refused next keeps step 2. Raising the high limit to 6 puts the limits in order
        // before the later link click.
        assertEquals(2, frame.getCurrentSelection());
        type(view.demoContainer, "ftfe_HighLimitSetPoint", "6");

        // setpoints: occupied heat above occupied cool is refused
        frame.linkClicked(5);
        assertEquals(6, frame.getCurrentSelection());
        type(view.demoContainer, "ftfe_OccupiedHeat", "80");
        // previous validates too, so the refused move keeps the frame on step 6.
        out = capture(frame::previous);
        // The typed 80 °F is checked against 73.4 °F, which is 23 °C under the same conversion.
        assertTrue(out.contains("\"occupiedHeat\" is 80 > 73.4"), out);
        assertEquals(6, frame.getCurrentSelection());
        // 21 °C is 21 × 9/5 + 32 = 69.8 °F, the occupied heat the device held before the edit.
        assertEquals(21, value(device, "nciSetPnts", "occupiedHeat"), 0.01);             // nothing saved
    }
}
