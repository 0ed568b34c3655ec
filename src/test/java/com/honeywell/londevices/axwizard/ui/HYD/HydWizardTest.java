/*
 * Tests the hydronic controller's configuration wizard on a simulated device. It covers a full
 * walk to step 8 that saves and then downloads, and the two-pipe rule that narrows the output
 * modes. It also covers a model change that resets the set-point knob, followed by a reset that
 * rereads the device, and refusal of out-of-order limits and set points. open and close follow the
 * other wizard tests: a fresh host, device, view and frame, and English units during each test.
 * Afterwards the old unit setting comes back and queued dialog answers are cleared.
 */
package com.honeywell.londevices.axwizard.ui.HYD;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.ctrl;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.select;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.text;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.type;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.ordinal;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.value;

import com.honeywell.framework.BTabbedWizardFrame;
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
import javax.baja.ui.BDialog;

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
    void editEachStepAndFinish() throws Exception
    {
        // W7762B is saved as model ordinal 0, as asserted after finish.
        select(view.demoContainer, "edde_Safety", "W7762B");
        select(view.demoContainer, "edde_OutputType1", "pwm");
        select(view.demoContainer, "edde_OutputType2", "twoStage");
        frame.next();
        select(view.demoContainer, "edde_Input1", "diWindowContact");
        frame.next();
        // On step 3 the minimum stage 1 off time is disabled with this setup.
        assertFalse(ctrl(view.demoContainer, "itfe_MinStageOffTime1").isEnabled());
        type(view.demoContainer, "itfe_Zero", "10");
        frame.next();
        // On step 4 the third cooling stage field is disabled with this setup.
        assertFalse(ctrl(view.demoContainer, "itfe_CoolThirdStage").isEnabled());
        type(view.demoContainer, "itfe_CoolFirstStage", "40");
        frame.next();
        type(view.demoContainer, "ftfe_OccupiedCool", "75.2");
        frame.next();
        type(view.demoContainer, "itfe_ByPassTime", "240");
        frame.next();
        type(view.demoContainer, "itfe_ResetTimeCool", "300");
        frame.next();
        // Seven next calls from step 1 reach step 8, the wiring pane, whose pin texts follow the
        // chosen input and outputs.
        assertEquals(8, frame.getCurrentSelection());
        assertEquals("diWindowContact", text(view.demoContainer, "tfe_Pin04DI1"));
        assertEquals("Output 1 PWM", text(view.demoContainer, "tfe_Pin14Output1"));
        assertEquals("Output 2 stage 1", text(view.demoContainer, "tfe_Pin17Output2"));
        String out = capture(frame::finish);
        assertTrue(out.contains("The changes were saved."), out);

        assertEquals(0, device.getModelType().getOrdinal());
        assertEquals(4, ordinal(device, "nciHydConfig", "outputType0"));
        assertEquals(1, ordinal(device, "nciHydConfig", "DI1Config"));
        assertEquals(10, value(device, "nciHydConfig", "PwmZeroPosn"), 0);
        assertEquals(40, value(device, "nciCntrlSettings", "switchLevelCool0"), 0);
        // 75.2 °F typed is stored as (75.2 − 32) × 5/9 = 24 °C.
        assertEquals(24, value(device, "nciSetPnts", "occupiedCool"), 0.01);
        assertEquals(240, value(device, "nciWallMod", "uiBypassTime"), 0);
        assertEquals(300, value(device, "nciHydGains", "siPidCoolTn"), 0);
        LonController ctl = ExampleHost.controllerOf(device);
        // makeFromOrdinal(2) sets the hardware config the controller reports before download. The
        // check after download reads the set point from the controller itself.
        ctl.setNvField("nvoSensor", "ubHardConfig", ((BLonEnum)ctl.getNvField("nvoSensor", "ubHardConfig")).makeFromOrdinal(2));
        device.download();
        assertEquals(24, ((BLonPrimitive)ctl.getNvField("nciSetPnts", "occupiedCool")).getDataAsDouble(), 0.01);
    }

    @Test
    void twoPipeSystemLimitsOutputsAndMarksSteps() throws Exception
    {
        assertFalse(frame.isAnyStepModified());
        select(view.demoContainer, "edde_System", "twoPipe");
        BEnumDropDown mode1 = (BEnumDropDown)ctrl(view.demoContainer, "edde_OutputMode1");
        BEnumDropDown mode2 = (BEnumDropDown)ctrl(view.demoContainer, "edde_OutputMode2");
        // Two-pipe leaves two items in the mode 1 list with ordinal 2 selected, while mode 2 and
        // output type 2 are cleared and disabled.
        assertEquals(2, mode1.getList().getItemCount());
        assertEquals(2, mode1.getSelectedOrdinalFromList());
        assertEquals(-1, mode2.getSelectedOrdinalFromList());
        assertFalse(mode2.isEnabled());
        assertFalse(ctrl(view.demoContainer, "edde_OutputType2").isEnabled());
        assertTrue(frame.isAnyStepModified());
        String out = capture(frame::finish);
        // finish warns about affected steps, and the device is then checked for one valve, mode 2
        // on output 1 and no mode on output 2.
        assertTrue(out.contains("Some steps are affected by your changes"), out);
        assertEquals(1, value(device, "nciNumValve", "count"), 0);
        assertEquals(2, ordinal(device, "nciHydConfig", "outputMode0"));
        assertEquals(-1, ordinal(device, "nciHydConfig", "outputMode1"));
    }

    @Test
    void modelChangeResetsKnobAndResetRereadsDevice()
    {
        frame.next();
        select(view.demoContainer, "edde_SetPointKnob", "knobAbsoluteMiddle");
        // The knob pane shows °F because unit conversion is 2.
        assertEquals("\u00b0F", text(view.demoContainer, "lbe_LowLimitSetPointUnit"));
        frame.previous();
        select(view.demoContainer, "edde_Safety", "W7762B");
        // Changing the model back on step 1 returns the knob to ordinal 0, resets the low limit
        // text and marks steps as modified.
        assertEquals(0, ((BEnumDropDown)ctrl(view.demoContainer, "edde_SetPointKnob")).getSelectedOrdinalFromList());
        assertEquals("-9.0", text(view.demoContainer, "ftfe_LowLimitSetPoint"));
        assertTrue(frame.isAnyStepModified());

        BLonComponent sp = (BLonComponent)device.get("nciSetPnts");
        // The set point is changed on the station's device by editing a data copy and pushing it
        // back, so reset has a newer value to reread.
        BLonData copy = sp.copyData();
        copy.set("occupiedCool", BLonFloat.make(25));
        sp.updateData(copy, false);
        // reset asks for confirmation; the queued YES answers that dialog, and close clears any
        // answer left over.
        BDialog.queueAnswer(Integer.valueOf(BDialog.YES));
        frame.reset();
        // reset returns to step 1 and shows W7762A again rather than the unsaved W7762B. It also
        // shows the new 25 °C as 25 × 9/5 + 32 = 77 °F.
        assertEquals(1, frame.getCurrentSelection());
        assertEquals("W7762A", ((BEnumDropDown)ctrl(view.demoContainer, "edde_Safety")).getSelectedDisplayTag());
        assertEquals(77, Float.parseFloat(text(view.demoContainer, "ftfe_OccupiedCool")), 0.001);
    }

    @Test
    void badValuesAreRefusedWithTheirMessage() throws Exception
    {
        frame.next();
        type(view.demoContainer, "ftfe_LowLimitSetPoint", "5");
        type(view.demoContainer, "ftfe_HighLimitSetPoint", "-5");
        String out = capture(frame::next);
        assertTrue(out.contains("Low Limit SetPoint should be less than High Limit SetPoint"), out);
        // The refused next leaves step 2. After the high limit is fixed, three next calls reach
        // step 5, the set points.
        assertEquals(2, frame.getCurrentSelection());
        type(view.demoContainer, "ftfe_HighLimitSetPoint", "6");
        frame.next();
        frame.next();
        frame.next();
        type(view.demoContainer, "ftfe_OccupiedHeat", "80");
        out = capture(frame::next);
        // 80 °F is above 73.4 °F (23 °C), so next is refused and the frame stays on step 5.
        assertTrue(out.contains("\"occupiedHeat\" is 80 > 73.4"), out);
        assertEquals(5, frame.getCurrentSelection());
    }
}
