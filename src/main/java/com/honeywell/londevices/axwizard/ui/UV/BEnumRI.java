package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum class for RAI
 */
public final class BEnumRI extends BFrozenEnum
{
    /*-
	outdoor_temp_pt3000 0
	dschg_temp_pt3000 1
	rtn_temp_pt3000 2
	mix_air_temp_pt3000 3
	fan_switch 4
	discharge_temp_20kntc 5
	rtn_temp_20kntc 6
	mix_air_temp_20kntc 7
	unused_rai 15
	!*/

    /**
     * GetType
     * @return Returns the type
     */
    public final Type getType() { return TYPE; }
    /**
     * Ordinals 0..7 are used and unused_rai is 15, so 8..14 are not members of this enum.
     */
    public static final int UNUSED_RAI = 15;
    public static final int OUTDOOR_TEMP_PT_3000 = 0;
    public static final int DSCHG_TEMP_PT_3000 = 1;
    public static final int RTN_TEMP_PT_3000 = 2;
    public static final int MIX_AIR_TEMP_PT_3000 = 3;
    public static final int FAN_SWITCH = 4;
    public static final int DISCHARGE_TEMP_20KNTC = 5;
    public static final int RTN_TEMP_20KNTC = 6;
    public static final int MIX_AIR_TEMP_20KNTC = 7;

    /**
     * The range comes from unused_rai; declaration order does not decide the ordinal, the
     * constructor argument does.
     */
    public static final BEnumRI unused_rai = new BEnumRI(UNUSED_RAI);
    public static final BEnumRI outdoor_temp_pt3000 = new BEnumRI(OUTDOOR_TEMP_PT_3000);
    public static final BEnumRI dschg_temp_pt3000 = new BEnumRI(DSCHG_TEMP_PT_3000);
    public static final BEnumRI rtn_temp_pt3000 = new BEnumRI(RTN_TEMP_PT_3000);
    public static final BEnumRI mix_air_temp_pt3000 = new BEnumRI(MIX_AIR_TEMP_PT_3000);
    public static final BEnumRI fan_switch = new BEnumRI(FAN_SWITCH);
    public static final BEnumRI discharge_temp_20kntc = new BEnumRI(DISCHARGE_TEMP_20KNTC);
    public static final BEnumRI rtn_temp_20kntc = new BEnumRI(RTN_TEMP_20KNTC);
    public static final BEnumRI mix_air_temp_20kntc = new BEnumRI(MIX_AIR_TEMP_20KNTC);

    /**
     * Make
     * @param ordinal Ordinal
     * @return Returns the instance of the enum
     */
    public static final BEnumRI make(int ordinal)
    {
        // Ordinals 8 to 14 are rejected because false does not allow dynamic values.
        return (BEnumRI)unused_rai.getRange().get(ordinal, false);
    }

    /**
     * Make
     * @param name Name
     * @return Returns the instance of the enum
     */
    public static final BEnumRI make(String name)
    {
        // Names keep the declared spelling, for example "dschg_temp_pt3000".
        return (BEnumRI)unused_rai.getRange().get(name);
    }

    //-------------------------------------------------------------------------
    // Type
    //-------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BEnumRI.class);

    /**
     * Loads the named class; when array is false, returns the component type of the named array class.
     */
    @SuppressWarnings("unchecked")
    static Class loadClass(String name, boolean array)
    {
        try
        { 
            Class c = Class.forName(name);
            // Returns null for a non-array name when array is false.
            if (!array) c = c.getComponentType();
            return c;
        } catch( ClassNotFoundException e ) 
        { 
            // ClassNotFoundException is rethrown as an Error.
            throw new NoClassDefFoundError(e.getMessage()); 
        } 
    }

    /**
     * Private constructor.
     */
    private BEnumRI(int ordinal)
    {
      super(ordinal);
    }
}
