/*
 * Exercises the CVAHU configuration wizard on a device added to the example host: widgets are
 * found by name in the view's demoContainer, filled step by step through the tabbed wizard frame,
 * and the device's configuration values are checked after Finish. Every test starts from a new
 * host, device and view, with Nre.unitConversion set to 2 and put back afterwards. Refusals are
 * read from captured output, and later tests change the device's model and IO selection before
 * building a fresh view so that loadValue sees them.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.ctrl;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.select;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.text;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.type;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.ordinal;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.value;

import java.util.function.Consumer;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.xl10controller.cvahu.BEnumCvahuModelType;
import com.honeywell.londevices.xl10controller.cvahu.BExcel10CVAHU;
import com.tridium.sys.Nre;

import host.ExampleHost;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The CVAHU wizard opened on a device of the example host, as the workbench opens it behind the licence check. */
class CvahuWizardTest
{
    ExampleHost host;
    BExcel10CVAHU device;
    BCvahuConfigView view;
    BTabbedWizardFrame frame;
    /**
     * Holds the static unit setting from before the test, restored in close.
     */
    int oldConversion;

    @BeforeEach
    void open() throws Exception
    {
        oldConversion = Nre.unitConversion;
        Nre.unitConversion = 2;
        host = new ExampleHost();
        device = (BExcel10CVAHU)host.addDevice("BExcel10CVAHU", "cvahu", 1, 30);
        view = new BCvahuConfigView();
        view.loadValue(device);
        // The view's content is the wizard frame; next, finish, reset and linkClicked all go
        // through it.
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
        assertEquals("doCoolStage1", selected("ldde_cooling"));
        // Nothing counts as modified on opening; the first selection sets the frame's modified
        // flag.
        assertFalse(frame.isAnyStepModified());
        select(view.demoContainer, "ldde_heating", "doHeatStage2");
        assertTrue(frame.isAnyStepModified());
        select(view.demoContainer, "ldde_power_frequency", "Hz50");
        // Each next moves one step, and steps 2 to 9 are each edited in turn before the move.
        frame.next();
        select(view.demoContainer, "edde_di2", "diFanStatus");
        frame.next();
        type(view.demoContainer, "itfe_fan_fail_time", "45");
        frame.next();
        select(view.demoContainer, "edde_enable_type", "econOaTemp");
        // 65 F entered here is saved as (65 - 32) × 5 / 9 = 18.33 °C.
        type(view.demoContainer, "ftfe_enable_setpoint_oa_temp", "65");
        frame.next();
        type(view.demoContainer, "itfe_heat_cycle_per_hour", "4");
        frame.next();
        type(view.demoContainer, "ftfe_cool_occ_setpoint", "75");
        frame.next();
        // A new device shows the default bypass time of 180.
        assertEquals("180", text(view.demoContainer, "itfe_bypass_time"));
        type(view.demoContainer, "itfe_bypass_time", "120");
        frame.next();
        type(view.demoContainer, "itfe_cooling_int_gain", "1500");
        frame.next();
        // the existing assignment shows the current DigitalOut1
        assertEquals("doCoolStage1", selected("ldde_existing_out1"));
        select(view.demoContainer, "ldde_output_assignment", "asgnCustom");
        select(view.demoContainer, "ldde_custom_out1", "doHeatStage1");
        // Custom output 2 keeps the cooling stage that output 1 held before.
        assertEquals("doCoolStage1", selected("ldde_custom_out2"));
        frame.next();
        // After nine moves the frame is on step 10, whose fields repeat the digital input and
        // heating picks of earlier steps.
        assertEquals(10, frame.getCurrentSelection());
        assertEquals("diFanStatus", text(view.demoContainer, "tfe_12_a"));
        assertEquals("doHeatStage2", text(view.demoContainer, "tfe_28_a"));
        // Finish writes every step into the device; the output is captured to read its message.
        String out = capture(frame::finish);
        assertTrue(out.contains("The changes were saved."), out);

        // Hz50 is stored as 0 in FiftySixtyHz.
        assertEquals(0, value(device, "nciIoSelect", "FiftySixtyHz"), 0);
        assertEquals(5, ordinal(device, "nciIoSelect", "DigitalOut1"));
        assertEquals(1, ordinal(device, "nciIoSelect", "DigitalOut2"));
        assertEquals(6, ordinal(device, "nciIoSelect", "DigitalOut3"));
        assertEquals(4, ordinal(device, "nciIoSelect", "DigitalIn2"));
        assertEquals(45, value(device, "nciConfig", "FanFailTime"), 0);
        assertEquals(1, ordinal(device, "nciConfig", "EconEnable"));
        assertEquals(18.33, value(device, "nciAux1SetPt", "OdEconEnableTemp"), 0.01);
        assertEquals(4, value(device, "nciConfig", "HeatCph"), 0);
        // 75 F becomes (75 - 32) × 5 / 9 = 23.89 °C.
        assertEquals(23.89, value(device, "nciTempSetPts", "occupiedCool"), 0.01);
        assertEquals(120, value(device, "nciAux2SetPt", "BypassTime"), 0);
        assertEquals(1500, value(device, "nciAux2SetPt", "KiCool"), 0);
        // two heating stages give the heating PID defaults 5 delta F and 2050 s
        assertEquals(2.78, value(device, "nciAux2SetPt", "KpHeat"), 0.01);
        assertEquals(2050, value(device, "nciAux2SetPt", "KiHeat"), 0);

        // Reset rereads the device, so the fields show the values just saved rather than the
        // starting defaults.
        capture(frame::reset);
        assertEquals("120", text(view.demoContainer, "itfe_bypass_time"));
        assertEquals("doHeatStage2", selected("ldde_heating"));

        // The download carries the device values to the simulated controller, read back field by
        // field.
        device.download();
        LonController c = ExampleHost.controllerOf(device);
        assertEquals(45, ((BLonPrimitive)c.getNvField("nciConfig", "FanFailTime")).getDataAsDouble(), 0);
        assertEquals(23.89, ((BLonPrimitive)c.getNvField("nciTempSetPts", "occupiedCool")).getDataAsDouble(), 0.01);
        assertEquals(5, ((BLonEnum)c.getNvField("nciIoSelect", "DigitalOut1")).getEnum().getOrdinal());
    }

    @Test
    void badValuesAreRefusedWithTheirMessage() throws Exception
    {
        // four cooling stages leave no room on a W7750A for a second heating stage
        select(view.demoContainer, "ldde_cooling", "doCoolStage4");
        // The refusal comes while selecting, and the heating list falls back to one stage.
        String out = capture(() -> select(view.demoContainer, "ldde_heating", "doHeatStage2"));
        assertTrue(out.contains("Model W7750A supports no more than 6 digital outputs."), out);
        assertEquals("doHeatStage1", selected("ldde_heating"));
        frame.next();
        // diOccSensor is refused as already taken by another digital input, so DI2 stays diUnused.
        out = capture(() -> select(view.demoContainer, "edde_di2", "diOccSensor"));
        assertTrue(out.contains("The same input is selected for more than one digital input."), out);
        assertEquals("diUnused", selected("edde_di2"));
        frame.next();
        frame.next();
        frame.next();
        frame.next();
        // The four moves above put the frame on step 6, the setpoint step.
        type(view.demoContainer, "ftfe_cool_occ_setpoint", "99");
        out = capture(frame::next);
        // Above the 95.0 limit the page is refused and the frame stays on step 6.
        assertTrue(out.contains("\"CoolOccSetpoint\" is 99 > 95.0"), out);
        assertEquals(6, frame.getCurrentSelection());
        type(view.demoContainer, "ftfe_cool_occ_setpoint", "60");
        out = capture(frame::next);
        // 60 is within its own limits but below the heat occupied setpoint, shown as 69.998, so
        // the page is refused again.
        assertTrue(out.contains("\"HeatOccSetpoint\" is 69.998 > 60.0"), out);
        assertEquals(6, frame.getCurrentSelection());
    }

    @Test
    void advancedOutputSettingsMarkTheNextDownload() throws Exception
    {
        // a W7750C with its first analog output (pin 6) in use
        device.setModelType(BEnumCvahuModelType.w7750C);
        // Set with lonNoWrite, changing the device value without a network write.
        BLonComponent io = (BLonComponent)device.get("nciIoSelect");
        io.set("DigitalOut6", BLonEnum.make(io.getLonEnum("DigitalOut6", null).getRange().get(31)), BLonNetwork.lonNoWrite);
        // A new view is built so that loadValue reads the changed model and IO selection.
        view = new BCvahuConfigView();
        view.loadValue(device);
        frame = (BTabbedWizardFrame)view.getContent();
        // Cleared first so that only the dialog below can set it.
        device.setBDownloadOPSettings(false);
        // Jumps straight to the output step through its link.
        frame.linkClicked(8);
        assertTrue(ctrl(view.demoContainer, "btn_advanced_output").isEnabled());
        // The queued answer runs on the advanced settings dialog when it opens: it picks 0 mA and
        // then 4 mA at 100 for AO1, then presses OK.
        BDialog.queueAnswer((Consumer<BDialog>)d -> {
            BCvahuAdvancedSettings s = (BCvahuAdvancedSettings)d;
            s.bRadio_AO1_zeroma.doClick();
            s.bRadio_AO1_fourma_100.doClick();
            s.bOKBtn.doClick();
        });
        ((BButton)ctrl(view.demoContainer, "btn_advanced_output")).doClick();
        // Output 1 ends with neither its zero nor its full flag, output 2 with both.
        assertFalse(device.getBZero1());
        assertFalse(device.getBFull1());
        assertTrue(device.getBZero2() && device.getBFull2());
        assertTrue(device.getBDownloadOPSettings());

        LonController c = ExampleHost.controllerOf(device);
        // The controller reports these model values before the download.
        c.setNvField("nvoIO", "Model", BLonInteger.make(1));
        c.setNvField("nvoIO", "ModelTyp", BLonInteger.make(3));
        device.download();
        // The low six bits of byte 4 of the application version written by the download hold 0x03.
        assertEquals(0x03, ((BLonByteArray)c.getNvField("nciApplVer", "applVer")).getBytes()[4] & 0x3f);
    }

    @Test
    void aModelCShowsTheOptionalPointOfPin8WhenPin6IsRejected() throws Exception
    {
        // pin 6 holds a digital cooling stage, pin 7 is not used, pin 8 an analog Dallas temperature
        device.setModelType(BEnumCvahuModelType.w7750C);
        BLonComponent io = (BLonComponent)device.get("nciIoSelect");
        // Range entries are picked by position, 1 for pin 6 and 25 for pin 8.
        io.set("DigitalOut6", BLonEnum.make(io.getLonEnum("DigitalOut6", null).getRange().get(1)), BLonNetwork.lonNoWrite);
        io.set("DigitalOut8", BLonEnum.make(io.getLonEnum("DigitalOut8", null).getRange().get(25)), BLonNetwork.lonNoWrite);
        view = new BCvahuConfigView();
        view.loadValue(device);
        frame = (BTabbedWizardFrame)view.getContent();
        assertEquals("an_doDallasTemperature", selected("ldde_optional_point1"));
    }

    String selected(String name)
    {
        // String.valueOf turns a null selection into "null", so an empty selection fails the
        // comparison instead of throwing.
        return String.valueOf(((BListDropDown)ctrl(view.demoContainer, name)).getList().getSelectedItem());
    }
}
