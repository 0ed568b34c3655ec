/*
 * Defines a fixed Baja enumeration of digital-input assignments with ordinals 0 through 13 plus
 * 15, and no ordinal 14. Each int constant below is passed to the private constructor to build one
 * shared instance. The two make methods look those instances up by ordinal or by name through the
 * enum's range. TYPE registers the class with Sys, and loadClass resolves a class name to a Class
 * object.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum class for DI
 */
public final class BEnumDI extends BFrozenEnum
{
    /*-
	occ_sensor 0
	proof_air_flow 1
	iaq_override 2
	smoke_monitor 3
	dirty_filter 4
	shut_down 5
	window_open 6
	monitor_sw 7
	coil_freeze_stat 8
	aqstat_make_tmp_rise 9
	aqstat_brk_tmp_rise 10
	time_clk 11
	drip_pan_full 12
	econ_enable 13
	unused_di 15
	!*/

    /**
     * GetType
     * @return Returns the type
     */
    public final Type getType() { return TYPE; }
    /**
     * UNUSED_DI takes ordinal 15 while the others run 0 to 13, so ordinal 14 has no constant; code
     * that maps raw ordinals must not assume they are contiguous.
     */
    public static final int UNUSED_DI = 15;
    public static final int OCC_SENSOR = 0;
    public static final int PROOF_AIR_FLOW = 1;
    public static final int IAQ_OVERRIDE = 2;
    public static final int SMOKE_MONITOR = 3;
    public static final int DIRTY_FILTER = 4;
    public static final int SHUT_DOWN = 5;
    public static final int WINDOW_OPEN = 6;
    public static final int MONITOR_SW = 7;
    public static final int COIL_FREEZE_STAT = 8;
    public static final int AQSTAT_MAKE_TMP_RISE = 9;
    public static final int AQSTAT_BRK_TMP_RISE = 10;
    public static final int TIME_CLK = 11;
    public static final int DRIP_PAN_FULL = 12;
    public static final int ECON_ENABLE = 13;

    /**
     * unused_di is declared first and is the handle both make methods use to reach the enum's
     * range.
     */
    public static final BEnumDI unused_di = new BEnumDI(UNUSED_DI);
    public static final BEnumDI occ_sensor = new BEnumDI(OCC_SENSOR);
    public static final BEnumDI proof_air_flow = new BEnumDI(PROOF_AIR_FLOW);
    public static final BEnumDI iaq_override = new BEnumDI(IAQ_OVERRIDE);
    public static final BEnumDI smoke_monitor = new BEnumDI(SMOKE_MONITOR);
    public static final BEnumDI dirty_filter = new BEnumDI(DIRTY_FILTER);
    public static final BEnumDI shut_down = new BEnumDI(SHUT_DOWN);
    public static final BEnumDI window_open = new BEnumDI(WINDOW_OPEN);
    public static final BEnumDI monitor_sw = new BEnumDI(MONITOR_SW);
    public static final BEnumDI coil_freeze_stat = new BEnumDI(COIL_FREEZE_STAT);
    public static final BEnumDI aqstat_make_tmp_rise = new BEnumDI(AQSTAT_MAKE_TMP_RISE);
    public static final BEnumDI aqstat_brk_tmp_rise = new BEnumDI(AQSTAT_BRK_TMP_RISE);
    public static final BEnumDI time_clk = new BEnumDI(TIME_CLK);
    public static final BEnumDI drip_pan_full = new BEnumDI(DRIP_PAN_FULL);
    public static final BEnumDI econ_enable = new BEnumDI(ECON_ENABLE);

    /**
     * Make
     * @param ordinal Ordinal
     * @return Returns the instance of the enum
     */
    public static final BEnumDI make(int ordinal)
    {
        // Looks the ordinal up in this enum's range. For example, make(SHUT_DOWN), which is
        // make(5), gives shut_down, and make(15) gives unused_di.
        return (BEnumDI)unused_di.getRange().get(ordinal, false);
    }

    /**
     * Make
     * @param name Name
     * @return Returns the instance of the enum
     */
    public static final BEnumDI make(String name)
    {
        // Looks the tag up by name. For example, "drip_pan_full" gives the instance built from
        // DRIP_PAN_FULL, ordinal 12.
        return (BEnumDI)unused_di.getRange().get(name);
    }

    //-------------------------------------------------------------------------
    // Type
    //-------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BEnumDI.class);

    /**
     * Loads the named class; when array is false, returns the component type of the named array class.
     */
    @SuppressWarnings("unchecked")
    static Class loadClass(String name, boolean array)
    {
        try
        { 
            // Class.forName throws ClassNotFoundException for an unknown name, and the catch below
            // turns that into an error.
            Class c = Class.forName(name);
            // With array false, getComponentType gives the element type of an array class, such as
            // String for "[Ljava.lang.String;", and gives null for a class that is not an array.
            if (!array) c = c.getComponentType();
            return c;
        } catch( ClassNotFoundException e ) 
        { 
            // Rethrows as the unchecked NoClassDefFoundError, keeping only the message, so callers
            // need no catch clause.
            throw new NoClassDefFoundError(e.getMessage()); 
        } 
    }

    /**
     * Private constructor.
     */
    private BEnumDI(int ordinal)
    {
      // Hands the ordinal to BFrozenEnum; the only calls come from the static field initializers
      // above.
      super(ordinal);
    }
}
