/*
 * Drives the VAV configuration wizard against a device added to an ExampleHost and checks both
 * what the wizard shows and what it stores. Each test gets a fresh host, BExcel10VAV and
 * BVavConfigView, whose content is the BTabbedWizardFrame the tests step through with next() and
 * finish(). Controls are reached by name through the WizardTestSupport helpers, and console output
 * from a step is captured to check validation messages. Nre.unitConversion is a static setting, so
 * it is saved before each test and restored after it. The first step is index 1, and a refused
 * next() leaves the index where it was.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.ctrl;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.select;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.text;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.type;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.value;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.xl10controller.VAV.BExcel10VAV;
import com.tridium.sys.Nre;

import host.ExampleHost;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.ui.BDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VavWizardTest
{
    ExampleHost host;
    BExcel10VAV vav;
    BVavConfigView view;
    BTabbedWizardFrame frame;
    /**
     * Value of the static Nre.unitConversion before the test changed it; close() puts it back so
     * other tests are not left with this test's units.
     */
    int oldConversion;

    @BeforeEach
    void open() throws Exception
    {
        oldConversion = Nre.unitConversion;
        // With 2 the wizard shows English units, as the cfm and Fahrenheit values below bear out,
        // while the device still stores metric values.
        Nre.unitConversion = 2;
        host = new ExampleHost();
        vav = (BExcel10VAV)host.addDevice("BExcel10VAV", "vav", 1, 30);
        view = new BVavConfigView();
        // loadValue builds the wizard from the device, so it must run before getContent() returns
        // the frame.
        view.loadValue(vav);
        frame = (BTabbedWizardFrame)view.getContent();
    }

    @AfterEach
    void close()
    {
        // Clears BDialog's answers, stops the host and restores the global unit setting in that
        // order, so the next test starts from the saved state.
        BDialog.clearAnswers();
        host.stop();
        Nre.unitConversion = oldConversion;
    }

    @Test
    void editEachStepAndFinish() throws Exception
    {
        type(view.bVavContainer, "tf_dmprmtrspeed", "120");
        frame.next();
        select(view.bVavContainer, "lst_digital1", "diOccSensor");
        frame.next();
        // Worked value: 300 l/s times 2.1189 cfm per l/s is 635.7, shown as 636.
        assertEquals("636", text(view.bVavContainer, "tf_cp_flow_max"));  // reset shows MaxFlow 300 l/s in cfm
        type(view.bVavContainer, "tf_cp_coolocc", "75.2");
        select(view.bVavContainer, "lst_cp_ductdiameter", "in10");
        // Worked value: a 10 inch duct has radius 5/12 ft, and pi times (5/12) squared is 0.5454
        // sq ft.
        assertEquals("0.5454", text(view.bVavContainer, "tf_cp_duct_area"));
        frame.next();
        type(view.bVavContainer, "tf_velocity_pt2", "350");
        frame.next();
        type(view.bVavContainer, "tf_misc_minimum", "25");
        frame.next();
        type(view.bVavContainer, "tf_pid_cool_integral", "1500");
        assertEquals("Heat integral action", text(view.bVavContainer, "lbl_pid_heat_integral"));
        assertEquals("Heat derivative action", text(view.bVavContainer, "lbl_pid_heat_derivative"));
        assertEquals("sec", text(view.bVavContainer, "lbl_pid_heat_integral_unit"));
        assertEquals("sec", text(view.bVavContainer, "lbl_pid_heat_derivative_unit"));
        frame.next();
        assertEquals("Damper open", text(view.bVavContainer, "lst_out_default1"));
        frame.next();
        // The wizard starts at index 1 and seven next() calls lead to index 8, the last step,
        // where finish() is allowed.
        assertEquals(8, frame.getCurrentSelection());
        String out = capture(frame::finish);
        assertTrue(out.contains("The changes were saved."), out);

        // The saved values are checked in device units, not in the units the wizard showed.
        assertEquals(120, value(vav, "Config", "uiDamperMtrTimeS0"), 0);
        assertEquals(0, value(vav, "IoSelect", "DigitalIn1"), 0);
        // Worked value: 75.2 F converts as (75.2 - 32) * 5 / 9 = 24 C.
        assertEquals(24, value(vav, "nciSetPts", "occupiedCool"), 0.01);
        // Worked value: 0.5454 sq ft times 0.0929 m2 per sq ft is 0.0507 m2.
        assertEquals(0.0507, value(vav, "DuctArea", "ductArea"), 0.00005);
        assertEquals(23, vav.getNDuctDiameter());
        assertEquals(350, vav.getFVelocityVal2(), 0);
        assertEquals(25, value(vav, "Aux1SetPt", "ubMinDamperPosS1"), 0);
        assertEquals(1500, value(vav, "Aux2SetPt", "siItCoolS0"), 0);
        assertEquals(1, vav.getDownloadState().getOrdinal());

        // Download pushes the saved values; occupiedCool is read back from the controller's NV,
        // and siItCoolS0 goes through cp(), which forces a read of the config parameter first.
        vav.download();
        LonController c = ExampleHost.controllerOf(vav);
        assertEquals(24, ((BLonPrimitive)c.getNvField("nciSetPts", "occupiedCool")).getDataAsDouble(), 0.01);
        assertEquals(1500, cp("Aux2SetPt", "siItCoolS0"), 0);
    }

    @Test
    void modelAndWallModuleRules() throws Exception
    {
        // No step counts as modified until a control is changed.
        assertFalse(frame.isAnyStepModified());
        select(view.bVavContainer, "lst_wallmodtype", "wmLcdDisplay");
        assertTrue(frame.isAnyStepModified());
        // Validation runs on next(): an LCD wall module with the current model is refused with a
        // message, and the frame stays at step 1.
        String out = capture(frame::next);
        assertTrue(out.contains("LCD Wall module is only supported by Smart actuator"), out);
        assertEquals(1, frame.getCurrentSelection());

        // Changing the model lets next() pass, and on step 2 this model disables analog input 2
        // and digital input 1 but keeps analog input 1.
        select(view.bVavContainer, "lst_modeltype", "w7751H");
        frame.next();
        assertEquals(2, frame.getCurrentSelection());
        assertFalse(ctrl(view.bVavContainer, "lst_analog2").isEnabled());
        assertFalse(ctrl(view.bVavContainer, "lst_digital1").isEnabled());
        assertTrue(ctrl(view.bVavContainer, "lst_analog1").isEnabled());
    }

    @Test
    void duplicateInputsAndFlowTableRules() throws Exception
    {
        frame.next();
        select(view.bVavContainer, "lst_digital1", "diOccSensor");
        // Picking the same input for both digital inputs prints the duplicate message from the
        // lexicon.
        String out = capture(() -> select(view.bVavContainer, "lst_digital2", "diOccSensor"));
        assertTrue(out.contains(BVavContainer.lex.getText("VavDuplicateDigitalInputs")), out);
        // A different second input clears the conflict, so the next two next() calls reach step 4.
        select(view.bVavContainer, "lst_digital2", "diWindowContact");
        frame.next();
        frame.next();
        // 100 is below the lower bound shown in the message, so next() is refused and the frame
        // stays at index 4.
        type(view.bVavContainer, "tf_velocity_pt3", "100");
        out = capture(frame::next);
        assertTrue(out.contains("Velocity - Enter a value for pt 3 between 285.7500 and 3500.0"), out);
        assertEquals(4, frame.getCurrentSelection());
    }

    @Test
    void metricFlowTableGivesVolumeInTheVelocitysTimeUnit() throws Exception
    {
        // Setting 1 gives metric units, and a second view is loaded from the same device so it
        // reads the setting afresh.
        Nre.unitConversion = 1;
        BVavConfigView metric = new BVavConfigView();
        metric.loadValue(vav);
        float velocity = Float.parseFloat(text(metric.bVavContainer, "tf_velocity_pt10"));
        float area = Float.parseFloat(text(metric.bVavContainer, "tf_cp_duct_area"));
        assertEquals("m/s", text(metric.bVavContainer, "lbl_velocity_pt10_unit"));
        assertEquals("cu.m/s", text(metric.bVavContainer, "lbl_volume_pt10_unit"));
        // Volume must equal velocity times duct area in the same time unit; the tolerance covers
        // rounding of the two shown texts.
        assertEquals(velocity * area, Float.parseFloat(text(metric.bVavContainer, "tf_volume_pt10")), 0.0002);
    }

    @Test
    void reheatKeepsTheDamperPinsOfTheSmartModel() throws Exception
    {
        select(view.bVavContainer, "lst_modeltype", "w7751H");
        select(view.bVavContainer, "lst_reheattype", "rtTwoStage");
        // Six next() calls from index 1 reach index 7, the same outputs step the first test
        // checks.
        for (int i = 0; i < 6; i++)
            frame.next();
        assertEquals("Damper open", text(view.bVavContainer, "lst_out_default1"));
        assertEquals("Damper close", text(view.bVavContainer, "lst_out_default2"));
    }

    /**
     * Forces a read of the named config parameter from the controller before reading its field, so
     * the result is what the controller holds, not the local copy.
     */
    double cp(String cp, String field)
    {
        ((BLonComponent)vav.get(cp)).doForceRead();
        return value(vav, cp, field);
    }
}
