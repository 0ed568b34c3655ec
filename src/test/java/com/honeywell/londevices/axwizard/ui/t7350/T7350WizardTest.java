/*
 * Drives the T7350 configuration wizard on a device added to the example host and uploaded,
 * reaching its panes and widgets through private fields by reflection. The steps run general,
 * setpoint, equipment control, keypad, schedule and holidays; tests fill them, let the panes check
 * and clamp values, and compare the device's config byte arrays and network values after Finish,
 * reset or the workbench save. Finish and reset ask a question, so tests queue a YES answer first,
 * and close clears any left over. A download at the end shows the same bytes reach the
 * controller's file.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import static org.junit.jupiter.api.Assertions.*;
import static com.honeywell.londevices.axwizard.ui.WizardTestSupport.field;
import static com.honeywell.londevices.xl10controller.DeviceTestSupport.capture;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.xl10controller.t7350.BT7350;

import host.ExampleHost;

class T7350WizardTest
{
    ExampleHost host;
    BT7350 dev;
    BT7350ConfigView view;
    BTabbedWizardFrame frame;
    /**
     * The view's container, read from its private field; every pane and input is reached through
     * it.
     */
    BT7350Container box;

    @BeforeEach void open() throws Exception
    {
        host = new ExampleHost();
        dev = (BT7350)host.addDevice("BT7350", "t1", 1, 30);
        dev.upload();                                                       // every schedule row 'no event'
        view = new BT7350ConfigView();
        view.loadValue(dev);
        frame = (BTabbedWizardFrame)view.getContent();
        box = (BT7350Container)field(view, "container");
    }

    @AfterEach void close()
    {
        host.stop();
        BDialog.clearAnswers();
    }

    /**
     * The entries follow the order of the erValue range, so the wanted ordinal is turned into a
     * list position first: were the range {0, 1, 3, 7}, ordinal 7 would be position 3. An ordinal
     * not in the range fails the test.
     */
    static void selectOrdinal(BListDropDown dd, int ordinal) throws Exception
    {
        int[] ords = ((BEnumRange)field(dd, "erValue")).getOrdinals();
        for (int i = 0; i < ords.length; i++)
            if (ords[i] == ordinal) { dd.doSelect(i); return; }
        throw new AssertionError("no ordinal " + ordinal);
    }

    /**
     * The raw bytes of the value of config0, config1 and so on, on the device.
     */
    byte[] cfg(int i)
    {
        return ((BLonByteArray)((BLonComponent)dev.get("config" + i)).get("value")).getBytes();
    }

    @Test void openEditFinishLeavesTheValuesOnTheDevice() throws Exception
    {
        // The frame counts steps from 1.
        assertEquals(1, frame.getCurrentSelection());
        selectOrdinal((BListDropDown)field(box, "ddRoomHumid"), 1);        // General: humidity sensor local
        frame.next();
        ((BTextField)field(box, "txfClOccStpt")).doType("76");             // SetPoint: cool occupied 76 F
        frame.next();
        ((BTextField)field(box, "txfAntAuth")).doType("6");                // EquipControl: anticipator authority
        frame.next();
        BT7350KeyPdDisplayPage kp = (BT7350KeyPdDisplayPage)field(box, "kpdDisplayPane");
        ((BAbstractButton)field(kp, "rbCool")).doClick();                  // keypad: system switch cool
        frame.next();
        BT7350SchedulePage sp = (BT7350SchedulePage)field(box, "schdPane");
        sp.changeScheduleIndex(1);                                         // Monday: occupied 8:00, unoccupied 17:00
        BListDropDown[] dd = (BListDropDown[])field(sp, "dropDown");
        BWbFieldEditor[] fe = (BWbFieldEditor[])field(sp, "fieldEditors");
        // The first two rows become occupied at 08:00 and unoccupied at 17:00; the rows are stored
        // by the Apply button below.
        selectOrdinal(dd[0], 0);
        selectOrdinal(dd[1], 1);
        ((BTextField)fe[0].get("text")).doType("08:00");
        ((BTextField)fe[1].get("text")).doType("17:00");
        selectOrdinal(dd[2], 7);                                           // the other two: no event
        selectOrdinal(dd[3], 7);
        ((BAbstractButton)field(sp, "butApplyEvent")).doClick();
        frame.next();
        BT7350HolidayPage hp = (BT7350HolidayPage)field(box, "holPane");
        ((BAbstractButton)field(hp, "butLoadUS")).doClick();               // holidays: the six US holidays
        assertEquals(6, ((T7350HolidayListModel)field(hp, "listModel")).getItemCount());

        // Finish asks a question; the queued YES lets it go on.
        BDialog.queueAnswer(BDialog.YES);
        String log = capture(() -> frame.finish());
        assertTrue(log.contains("The changes were saved."), log);

        // The low two bits of byte 3 hold the humidity sensor choice 1, the low four bits of byte
        // 2 the anticipator authority 6.
        assertEquals(1, cfg(0)[3] & 3);
        assertEquals(6, cfg(0)[2] & 15);
        BLonComponent ext = (BLonComponent)((BLonComponent)dev.get("config0")).get("ext");   // the extension follows
        assertEquals(1f, ((BLonFloat)ext.get("humiditySensor")).getFloat());
        assertEquals(6f, ((BLonFloat)ext.get("anticAuthority")).getFloat());
        // 76 F is saved as (76 - 32) × 5 / 9 = 24.44 °C.
        assertEquals(24.44, ((BLonFloat)((BLonComponent)dev.get("nciSetpoints")).get("occupiedCool")).getFloat(), 0.01);
        // The system switch is read through the toolHvacMode facet of hvacMode, where cool gives
        // ordinal 3.
        BEnum mode = (BEnum)((BLonComponent)dev.get("nviApplicMode")).getProperty("hvacMode").getFacets().get("toolHvacMode");
        assertEquals(3, mode.getOrdinal());
        // Monday, schedule index 1, is stored in config4.
        assertArrayEquals(new byte[] { 0, 7, 0, 7, (byte)0xFC, 0x61, (byte)0xE0, 0x20 }, cfg(4));
        assertEquals(1, cfg(11)[0]);
        assertEquals(1, cfg(11)[1]);
        assertEquals(1, cfg(11)[2]);

        // the host's download takes them on to the controller
        dev.download();
        LonController ctl = ExampleHost.controllerOf(dev);
        // config0, config4 and config11 land in file 1 of the controller at offsets 0, 47 and 103.
        assertArrayEquals(cfg(0), ctl.readFile(1, 0, 8));
        assertArrayEquals(cfg(4), ctl.readFile(1, 47, 8));
        assertArrayEquals(cfg(11), ctl.readFile(1, 103, 30));
        assertEquals(3, ((BLonEnum)ctl.getNvField("nviApplicMode", "hvacMode")).getEnum().getOrdinal());
    }

    @Test void aSetpointOutsideItsLimitsIsClampedWithItsMessage() throws Exception
    {
        frame.next();
        // getValue gives the integer the field holds after any clamping.
        BDefaultIntegerField occ = (BDefaultIntegerField)field(box, "txfClOccStpt");
        // 90 lies above the cool unoccupied setpoint, so it is logged as an error and lowered to
        // 85.
        String log = capture(() -> occ.doType("90"));
        assertTrue(log.contains("[error]") && log.contains("must not be above the cool unoccupied setpoint"), log);
        assertEquals(85, occ.getValue());
        log = capture(() -> occ.doType("70"));                              // below heat occupied 70 + step 2
        assertTrue(log.contains("The cool occupied setpoint must be at least"), log);
        assertEquals(72, occ.getValue());
        // The clamped 72 is valid, so the step is left for step 3.
        frame.next();
        assertEquals(3, frame.getCurrentSelection());
    }

    @Test void anEquipmentChangeRunsThePaneRules() throws Exception
    {
        BT7350KeyPdDisplayPage kp = (BT7350KeyPdDisplayPage)field(box, "kpdDisplayPane");
        BAbstractButton emerg = (BAbstractButton)field(kp, "rbEmergHeat");
        // The frame's per-step flags; index 3 is the fourth step, the keypad.
        boolean[] unaffected = (boolean[])field(frame, "stepsUnaffected");
        assertTrue(unaffected[3]);
        selectOrdinal((BListDropDown)field(box, "ddEquipType"), 1);       // heat pump: emergency heat offered
        assertTrue(emerg.isVisible());
        assertFalse(unaffected[3]);                                         // the keypad step is marked
        emerg.doClick();
        ValueCommandGroup sw = (ValueCommandGroup)field(kp, "cmdgpSystemSwitch");
        // Emergency heat sets the switch value to 8.
        assertEquals(8, sw.getSelectedValue());
        selectOrdinal((BListDropDown)field(box, "ddEquipType"), 0);       // standard: back to auto, hidden
        assertFalse(emerg.isVisible());
        // Going back to standard equipment puts the switch on 0.
        assertEquals(0, sw.getSelectedValue());
    }

    @Test void resetShowsTheDeviceValues() throws Exception
    {
        BLonComponent sp = (BLonComponent)dev.get("nciSetpoints");
        sp.set("occupiedCool", BLonFloat.make(25f));                        // 77 F
        ((BLonComponent)dev.get("config0")).set("value", BLonByteArray.make(new byte[] { 0, 3, 9, 0, 0, 2, 4, 0x12 }));
        BDialog.queueAnswer(BDialog.YES);
        // With the question answered YES, the frame returns to step 1 showing the device values.
        frame.reset();
        assertEquals(77, ((BDefaultIntegerField)field(box, "txfClOccStpt")).getValue());
        assertEquals(9, ((BDefaultIntegerField)field(box, "txfAntAuth")).getValue());
        assertEquals(1, frame.getCurrentSelection());

        ((BTextField)field(box, "txfAntAuth")).doType("7");                // the workbench Save writes too
        // saveValue writes without the Finish question.
        view.saveValue();
        assertEquals(7, cfg(0)[2] & 15);
    }

    @Test void scheduleRules() throws Exception
    {
        BT7350SchedulePage sp = (BT7350SchedulePage)field(box, "schdPane");
        BListDropDown[] dd = (BListDropDown[])field(sp, "dropDown");
        BWbFieldEditor[] fe = (BWbFieldEditor[])field(sp, "fieldEditors");
        // Index 2 is Tuesday, as index 1 is Monday.
        sp.changeScheduleIndex(2);
        selectOrdinal(dd[0], 3);
        selectOrdinal(dd[1], 3);
        // Two standby events are allowed; a third is refused and its row goes back to ordinal 7,
        // no event.
        String log = capture(() -> selectOrdinal(dd[2], 3));
        assertTrue(log.contains("A schedule can have no more than two standby events."), log);
        assertEquals(7, ((BEnumDropDown)dd[2]).getSelectedOrdinal());

        selectOrdinal(dd[3], 7);
        ((BTextField)fe[0].get("text")).doType("06:00");
        ((BTextField)fe[1].get("text")).doType("06:00");
        // Two events at 06:00 are refused and the stored schedule stays all no event.
        log = capture(() -> ((BAbstractButton)field(sp, "butApplyEvent")).doClick());
        assertTrue(log.contains("Two events of this schedule have the same time."), log);
        T7350Schedule[] sched = (T7350Schedule[])field(sp, "schedule");
        assertArrayEquals(new byte[] { 0, 7, 0, 7, 0, 7, 0, 7 }, sched[2].getSchedule().getBytes());

        ((BTextField)fe[1].get("text")).doType("18:30");
        ((BAbstractButton)field(sp, "butApplyEvent")).doClick();
        byte[] tue = sched[2].getSchedule().getBytes();
        assertArrayEquals(new byte[] { 0, 7, 0, 7, 0x56, (byte)0x83, 0x68, 0x23 }, tue);

        sp.new CopyCommand().invoke();                                      // copy Tuesday onto the holiday schedule
        sp.changeScheduleIndex(7);
        sp.new PasteCommand().invoke();
        // Paste puts Tuesday's bytes unchanged on index 7.
        assertArrayEquals(tue, sched[7].getSchedule().getBytes());
        sp.changeScheduleIndex(2);
        sp.new DeleteCommand().invoke();
        // Delete returns Tuesday to all no event.
        assertArrayEquals(new byte[] { 0, 7, 0, 7, 0, 7, 0, 7 }, sched[2].getSchedule().getBytes());
        sp.save(dev);
        // save writes index 7 into config10, as index 1 went to config4 in the first test, so the
        // pasted copy outlives the delete.
        assertArrayEquals(tue, cfg(10));
    }

    @Test void holidayRules() throws Exception
    {
        BT7350HolidayPage hp = (BT7350HolidayPage)field(box, "holPane");
        T7350HolidayListModel list = (T7350HolidayListModel)field(hp, "listModel");
        BAbstractButton add = (BAbstractButton)field(hp, "butAdd");
        BListDropDown month = (BListDropDown)field(hp, "ddMonth");
        BListDropDown day = (BListDropDown)field(hp, "ddDay");
        // Positions count from 0: month 2 and day 16 give March 17.
        month.doSelect(2);                                                  // March 17
        day.doSelect(16);
        add.doClick();
        assertEquals(1, list.getItemCount());
        // Adding the same date again is refused.
        String log = capture(() -> add.doClick());
        assertTrue(log.contains("This holiday is already configured."), log);

        ((BAbstractButton)field(hp, "rbWeekDay")).doClick();                // by rule: first Sunday of January
        add.doClick();
        assertEquals(2, list.getItemCount());
        ((BAbstractButton)field(hp, "butLoadUS")).doClick();
        // Loading the US set adds six, giving 8.
        assertEquals(8, list.getItemCount());
        ((BListDropDown)field(hp, "ddWeekDay")).doSelect(1);
        add.doClick();
        ((BListDropDown)field(hp, "ddWeekDay")).doSelect(2);
        add.doClick();
        ((BListDropDown)field(hp, "ddWeekDay")).doSelect(3);
        log = capture(() -> add.doClick());
        // The eleventh add is refused and the list stays at 10.
        assertTrue(log.contains("10 holidays is the maximum."), log);
        assertEquals(10, list.getItemCount());

        hp.save(dev);
        byte[] b = cfg(11);
        // Only the first six bytes are compared.
        assertArrayEquals(new byte[] { 1, 17, 3, 1, 33, 1 }, java.util.Arrays.copyOf(b, 6));
        // reset reads the holidays back from the device, so the ten saved ones return.
        hp.reset(dev);
        assertEquals(10, list.getItemCount());
    }

    @Test void theGeneralStepPlacesTheStageDropDownsOfTheUploadedModel() throws Exception
    {
        // On the uploaded default model these three stage drop-downs are placed in the general
        // step, while ddCoolAction has no parent.
        for (String dd : new String[] { "dd009StdHtStages", "dd009StdCoolStgs", "ddHtPmpRevValue" })
            assertNotNull(((BWidget)field(box, dd)).getParentWidget(), dd);
        assertNull(((BWidget)field(box, "ddCoolAction")).getParentWidget());

        LonController ctl = ExampleHost.controllerOf(dev);                  // an H0017: aux heat on, one compressor stage
        BLonEnum sub = (BLonEnum)((BLonComponent)dev.get("nvoData1")).get("subBaseType");
        // subBaseType and config0 change on the controller; upload brings them to the device and
        // reset to the screen.
        ctl.setNvField("nvoData1", "subBaseType", sub.makeFromDouble(4));
        ctl.setCpField("config0", "value", BLonByteArray.make(new byte[] { 0, 3, 4, 0, 0, 2, 4, 0x09 }));
        dev.upload();
        BDialog.queueAnswer(BDialog.YES);
        frame.reset();
        BWidget cool = (BWidget)field(box, "ddCoolAction");
        // The new model places the cooling action drop-down and shows it.
        assertTrue(cool.getParentWidget() != null && cool.isVisible());

        BDialog.queueAnswer(BDialog.YES);                                   // its stages are kept to the controller
        String log = capture(() -> frame.finish());
        assertTrue(log.contains("The changes were saved."), log);
        dev.download();
        // Byte 7 of config0 keeps the controller's 0x09 through Finish and download.
        assertEquals(0x09, ctl.readFile(1, 0, 8)[7]);
    }

    @Test void noEventRowsHaveNoTimeAndMondayOccupiedIsAcceptedOnItsOwn() throws Exception
    {
        BT7350SchedulePage sp = (BT7350SchedulePage)field(box, "schdPane");
        BListDropDown[] dd = (BListDropDown[])field(sp, "dropDown");
        BWbFieldEditor[] fe = (BWbFieldEditor[])field(sp, "fieldEditors");
        // A fresh upload leaves every row no event, so each time editor starts disabled.
        for (BWbFieldEditor f : fe)
            assertFalse(f.isEnabled());
        sp.changeScheduleIndex(1);
        selectOrdinal(dd[0], 0);
        // Choosing an event enables that row's time.
        assertTrue(fe[0].isEnabled());
        ((BTextField)fe[0].get("text")).doType("09:00");
        String log = capture(() -> ((BAbstractButton)field(sp, "butApplyEvent")).doClick());
        // A single occupied event is accepted with no error logged.
        assertFalse(log.contains("[error]"), log);
        T7350Schedule[] sched = (T7350Schedule[])field(sp, "schedule");
        assertArrayEquals(new byte[] { 0, 7, 0, 7, 0, 7, 0x1C, 0x40 }, sched[1].getSchedule().getBytes());
    }

    @Test void theDayListIsFilledAndAHolidayIsAddedWithoutPickingAMonth() throws Exception
    {
        BT7350HolidayPage hp = (BT7350HolidayPage)field(box, "holPane");
        BListDropDown day = (BListDropDown)field(hp, "ddDay");
        // The day list is filled and a day selected before any month is picked.
        assertTrue(day.getList().getItemCount() >= 28);
        assertTrue(day.getSelectedIndex() >= 0);
        ((BAbstractButton)field(hp, "butAdd")).doClick();
        assertEquals(1, ((T7350HolidayListModel)field(hp, "listModel")).getItemCount());
    }
}
