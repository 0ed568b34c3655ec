package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum class for BEnum Space Sensor
 */
public final class BEnumSpaceSensor extends BFrozenEnum
{
    /*-
    WallModule 0
    LCDWallModule 2
    NetworkOnly 3
    !*/
    /**
     * GetType
     * @return Returns the type
     */
    public final Type getType() { return TYPE; }
    /**
     * Ordinal 1 is deliberately absent: the values are 0, 2 and 3, so LCDWallModule is stored as
     * 2.
     */
    public static final int WALL_MODULE = 0;
    public static final int LCDWALL_MODULE = 2;
    public static final int NETWORK_ONLY = 3;


    /**
     * These three instances make up the whole range; with no instance for 1, make(1) fails.
     */
    public static final BEnumSpaceSensor WallModule = new BEnumSpaceSensor(WALL_MODULE);
    public static final BEnumSpaceSensor LCDWallModule = new BEnumSpaceSensor(LCDWALL_MODULE);
    public static final BEnumSpaceSensor NetworkOnly = new BEnumSpaceSensor(NETWORK_ONLY);

    /**
     * Make Enum
     * @param ordinal Ordinal
     * @return Returns the instance of the enum
     */
    public static final BEnumSpaceSensor make(int ordinal)
    {
        // Only 0, 2 or 3 are accepted; any other ordinal is rejected because false is passed.
        return (BEnumSpaceSensor)WallModule.getRange().get(ordinal, false);
    }

    /**
     * Make Enum
     * @param name Name
     * @return Returns the instance of the enum
     */
    public static final BEnumSpaceSensor make(String name)
    {
        // Lookup uses the declared names "WallModule", "LCDWallModule" and "NetworkOnly".
        return (BEnumSpaceSensor)WallModule.getRange().get(name);
    }

    //-------------------------------------------------------------------------
    // Type
    //-------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BEnumSpaceSensor.class);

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
    private BEnumSpaceSensor(int ordinal)
    {
      super(ordinal);
    }
}
