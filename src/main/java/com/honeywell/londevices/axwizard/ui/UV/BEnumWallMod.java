package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum class for Wall Module
 */
public final class BEnumWallMod extends BFrozenEnum
{
    /*-
    none 0
    sensor_only 1
    sensor_set_point 2
    sensor_bypass 3
    sensor_setpoint_bypass 4
    !*/

    /**
     * GetType
     * @return Returns the type
     */
    public final Type getType() { return TYPE; }

    /**
     * Ordinals are contiguous from 0 to 4 and must match the slot-o-matic block.
     */
    public static final int NONE = 0;
    public static final int SENSOR_ONLY = 1;
    public static final int SENSOR_SET_POINT = 2;
    public static final int SENSOR_BYPASS = 3;
    public static final int SENSOR_SETPOINT_BYPASS = 4;

    /**
     * All five instances must exist before TYPE is loaded to complete the frozen range.
     */
    public static final BEnumWallMod none = new BEnumWallMod(NONE);
    public static final BEnumWallMod sensor_only = new BEnumWallMod(SENSOR_ONLY);
    public static final BEnumWallMod sensor_set_point = new BEnumWallMod(SENSOR_SET_POINT);
    public static final BEnumWallMod sensor_bypass = new BEnumWallMod(SENSOR_BYPASS);
    public static final BEnumWallMod sensor_setpoint_bypass = new BEnumWallMod(SENSOR_SETPOINT_BYPASS);

    /**
     * Make Enum
     * @param ordinal Ordinal
     * @return Returns the instance of the enum
     */
    public static final BEnumWallMod make(int ordinal)
    {
        // Only ordinals 0..4 are accepted; any other value is rejected because false is passed.
        return (BEnumWallMod)none.getRange().get(ordinal, false);
    }

    /**
     * Make Enum
     * @param name Name
     * @return Returns the instance of the enum
     */
    public static final BEnumWallMod make(String name)
    {
        // Names use the declared lower-case form, for example "sensor_setpoint_bypass".
        return (BEnumWallMod)none.getRange().get(name);
    }

    //-------------------------------------------------------------------------
    // Type
    //-------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BEnumWallMod.class);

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
            // Thrown as NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage()); 
        } 
    }

    /**
     * Private constructor.
     */
    private BEnumWallMod(int ordinal)
    {
      super(ordinal);
    }
}
