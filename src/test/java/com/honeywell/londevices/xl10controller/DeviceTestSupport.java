package com.honeywell.londevices.xl10controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.LonController;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BComponent;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Lexicon;

/** What the device and wizard tests share: the output captured, values read off a device or its controller, refusals. */
public final class DeviceTestSupport
{
    private DeviceTestSupport() { }

    /** Something a test does; it may throw. */
    public interface Action { void run() throws Exception; }

    /** What was printed (the dialogs' messages among it) while a ran. */
    public static String capture(Action a)
        throws Exception
    {
        // System.out is restored in finally, so an action that throws does not leave later output
        // captured.
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // Autoflush makes sure every printed line is in b before it is read.
        System.setOut(new PrintStream(b, true));
        try { a.run(); }
        finally { System.setOut(old); }
        return b.toString();
    }

    /** The number in field of the component nv of device. */
    public static double value(BComponent device, String nv, String field)
    {
        return ((BLonPrimitive)((BComponent)device.get(nv)).get(field)).getDataAsDouble();
    }

    /** The ordinal of the enum field of the LON component nv of device. */
    public static int ordinal(BComponent device, String nv, String field)
    {
        return ((BLonComponent)device.get(nv)).getLonEnum(field, null).getOrdinal();
    }

    /** The controller's in-use mark, nviInUse.field. */
    public static int inUse(LonController ctl, String field)
    {
        // The mark is truncated to int.
        return (int)((BLonPrimitive)ctl.getNvField("nviInUse", field)).getDataAsDouble();
    }

    /** The controller's hardware reports the configuration of this ordinal (nvoSensor.ubHardConfig). */
    public static void hardConfig(LonController ctl, int ordinal)
    {
        BLonEnum e = (BLonEnum)ctl.getNvField("nvoSensor", "ubHardConfig");
        // makeFromOrdinal keeps the field's own enum type.
        ctl.setNvField("nvoSensor", "ubHardConfig", e.makeFromOrdinal(ordinal));
    }

    /** r is refused with the lexicon text of key. */
    public static void refused(Runnable r, String key)
    {
        LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, r::run);
        System.out.println("refused: " + e.getMessage());
        assertEquals(Lexicon.make("lonhoneywellAXWizards").getText(key), e.getMessage());
        // Rules out a lexicon lookup that fell back to the key itself.
        assertNotEquals(key, e.getMessage());
    }
}
