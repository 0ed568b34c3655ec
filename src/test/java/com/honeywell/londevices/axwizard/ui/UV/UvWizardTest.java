/*
 * Tests the ten-step unit-ventilator configuration wizard, whose panes are reached as fields of
 * the view, with field fetching controls by name. Device settings live in config parameters whose
 * fields are read as floats, so enum choices are compared through ord. open sets English units and
 * builds host, device and view; close stops the host, clears queued dialog answers and restores
 * the units. One test walks and saves every step and follows the digital-output table down to the
 * controller's file. The others check pane rules and the economizer enable type.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.field;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BComplex;
import javax.baja.sys.BEnumRange;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;
import com.tridium.sys.Nre;

import host.ExampleHost;

class UvWizardTest
{
    ExampleHost host;
    BExcel10UnitVent dev;
    BUVConfigView view;
    int oldConversion;

    @BeforeEach void open() throws Exception
    {
        oldConversion = Nre.unitConversion;
        Nre.unitConversion = 2;                                              // English units shown
        host = new ExampleHost();
        dev = (BExcel10UnitVent)host.addDevice("BExcel10UnitVent", "uv1", 1, 20);
        view = new BUVConfigView();
        view.loadValue(dev);
    }

    @AfterEach void close()
    {
        host.stop();
        BDialog.clearAnswers();
        Nre.unitConversion = oldConversion;
    }

    float cp(String cp, String field)
    {
        // Casts the named field of config parameter cp to BLonFloat, so a field of any other type
        // fails the cast.
        return ((BLonFloat)((BComplex)dev.get(cp)).get(field)).getFloat();
    }

    static int ord(Class<?> c, int index)
    {
        // Loads the Baja type of c, builds its enum range and returns the ordinal at position
        // index, so index 1 means the second listed entry, whatever its ordinal.
        return BEnumRange.make(javax.baja.sys.Sys.loadType(c)).getOrdinals()[index];
    }

    @Test void editEachStepAndFinish() throws Exception
    {
        assertEquals(10, view.getSteps().length);
        // The wizard starts on step 1; nine next calls reach step 10.
        assertEquals(1, view.uvWizard.getCurrentSelection());
        view.uvOutPaneObj.ddFanSpeed.doSelect(2);                           // two-speed fan
        view.uvOutPaneObj.ddPowerFrequency.doSelect(1);
        view.uvWizard.next();
        view.uvInputPaneObj.lddDI1.doSelect(1);
        view.uvWizard.next();
        view.uvEquipCtrlPaneObj.blstFanControlDropDown.doSelect(1);
        view.uvWizard.next();
        ((BListDropDown)field(view.uvEconomizerPaneObj, "cbCycle")).doSelect(1);  // enables the damper minimum
        view.uvEconomizerPaneObj.tfOaDamperMinPos.doType("30");
        view.uvWizard.next();
        ((BTextField)field(view.uvHcStageParamPaneObj, "tfHeatingCyclesPerHour")).doType("8");
        view.uvWizard.next();
        ((BTextField)field(view.uvZoneOptionsPaneObj, "tfHeatingOccupiedSetPt")).doType("70");
        view.uvWizard.next();
        ((BTextField)field(view.uvMiscParamPaneObj, "tfByPassTime")).doType("240");
        view.uvWizard.next();
        view.uvPidConfigPaneObj.tfHeatPropGain.doType("10");
        view.uvWizard.next();
        view.uvWirAssignPaneObj.ddOutputAssignment.doSelect(1);
        view.uvWirAssignPaneObj.ddCustomAssignment[0].doSelect(3);
        view.uvWizard.next();
        assertEquals(10, view.uvWizard.getCurrentSelection());
        assertTrue(capture(() -> view.uvWizard.finish()).contains("The changes were saved."));

        assertEquals(ord(BPowerFrequencyEnum.class, 1), cp("IoSelect", "FiftySixtyHz"));
        assertEquals(ord(BEnumDI.class, 1), cp("IoSelect", "Digital1"));
        assertEquals(ord(BFanModeEnum.class, 1), cp("Config", "FanMode"));
        assertEquals(ord(BCycleControlEnum.class, 1), cp("Config", "UVCycleSelect"));
        assertEquals(30f, cp("OAMinPosH", "Pos"));
        assertEquals(8f, cp("Config", "HeatCph"));
        // 70 °F typed is (70 − 32) × 5/9 ≈ 21.1 °C stored.
        assertEquals(21.1f, cp("nciSetpoints", "occupiedHeat"), 0.01);
        assertEquals(240f, cp("BypassTime", "bypassTime"));
        assertEquals(5.6f, cp("Aux2SetPt", "KpHeat"), 0.01);
        // default places the new second fan stage on DO4; the custom pick swaps it with DO1
        String[] dos = { "DOFanStage2", "DOHeat1", "DOCoo1", "DOFanStage1", "doUnused" };
        for (int i = 0; i < dos.length; i++)
            assertEquals(dos[i], ((BComplex)dev.get("IoSelect")).get("DigitalOut" + (i + 1)).toString());

        dev.download();                                                      // on to the controller
        BConfigParameter io = (BConfigParameter)dev.get("IoSelect");
        // A fresh copy of the IoSelect data is filled from the controller's file at the
        // parameter's file index, offset and length. The checks therefore see what download wrote
        // there, not the station's copy.
        BLonData c = (BLonData)io.getData().newCopy();
        c.fromNetBytes(ExampleHost.controllerOf(dev).readFile(io.getFileIndex(), io.getConfigProps().getOffset(), io.getConfigProps().getLength()));
        assertEquals(ord(BEnumDI.class, 1), ((BLonFloat)c.get("Digital1")).getFloat());
        assertEquals("DOFanStage2", c.get("DigitalOut1").toString());
    }

    @Test void paneRulesRefuseBadValues() throws Exception
    {
        // a second reset rebuilds the wall-module list instead of adding to it
        int n = view.uvInputPaneObj.lddWallModule.getList().getItemCount();
        view.uvWizard.resetFunction();
        assertEquals(n, view.uvInputPaneObj.lddWallModule.getList().getItemCount());

        // duplicate digital input: refused with its message, previous choice kept
        view.uvWizard.next();
        assertFalse(view.uvWizard.isAnyStepModified());
        view.uvInputPaneObj.lddDI1.doSelect(1);
        assertTrue(view.uvWizard.isAnyStepModified());                      // dependent steps marked
        // Picking the same entry for DI2 is refused with a message, and DI2 keeps a different
        // index.
        String s = capture(() -> view.uvInputPaneObj.lddDI2.doSelect(1));
        assertTrue(s.contains("This input is already selected."), s);
        assertNotEquals(1, view.uvInputPaneObj.lddDI2.getSelectedIndex());

        // PID: a cooling gain above the heating gain, then a value out of range, keep the step
        view.uvWizard.linkClicked(7);
        // Link 7 opens step 8, the PID pane.
        assertEquals(8, view.uvWizard.getCurrentSelection());
        view.uvPidConfigPaneObj.tfCoolPropGain.doType("9");
        view.uvPidConfigPaneObj.tfHeatPropGain.doType("8");
        s = capture(() -> view.uvWizard.next());
        assertTrue(s.contains("The cooling proportional gain must not be greater than the heating proportional gain."), s);
        // The refused next keeps step 8.
        assertEquals(8, view.uvWizard.getCurrentSelection());
        view.uvPidConfigPaneObj.tfHeatPropGain.doType("1000");
        // previous validates too: a heating gain of 1000 is out of range, so the step is kept.
        s = capture(() -> view.uvWizard.previous());
        assertTrue(s.contains("It must be within specified range"), s);
        assertEquals(8, view.uvWizard.getCurrentSelection());
        assertEquals(4f, cp("Aux2SetPt", "KpHeat"));                         // nothing saved
    }

    @Test void enableTypeWithoutSetPointKeepsEnthalpy() throws Exception
    {
        // The enthalpy enable value before any edit, compared at the end.
        float enthalpy = cp("Aux1SetPt", "OdEnthalpyEnable");
        view.uvWizard.linkClicked(3);
        BListDropDown enableType = (BListDropDown)field(view.uvEconomizerPaneObj, "cbEnableType");
        enableType.doSelect(1);                                             // outdoor temperature set point
        ((BTextField)field(view.uvEconomizerPaneObj, "tfEnableSetPoint")).doType("50");
        // Switching back to the type without a set point must leave OdEnthalpyEnable as it was,
        // within 0.1, even though 50 was typed.
        enableType.doSelect(0);                                             // no set point of its own
        assertTrue(capture(() -> view.uvWizard.finish()).contains("The changes were saved."));
        assertEquals(enthalpy, cp("Aux1SetPt", "OdEnthalpyEnable"), 0.1);
    }
}
