package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum class for Cool Min ON OFF
 */
public final class BCoolMinOnOffEnum extends BFrozenEnum{
    /*-
	min_cool_off 0
	min_cool_on 1
	!*/
    /**
     * Get the type
     * @return Returns the type
     */
    public final Type getType() { return TYPE; }

    /**
     * These ordinals must match the slot-o-matic block; make(int) accepts only 0 and 1.
     */
    public static final int MIN_COOL_OFF = 0;
    public static final int MIN_COOL_ON = 1;

    /**
     * Instances are created before TYPE is loaded further down, so their order in the file
     * matters.
     */
    public static final BCoolMinOnOffEnum min_cool_off = new BCoolMinOnOffEnum(MIN_COOL_OFF);
    public static final BCoolMinOnOffEnum min_cool_on = new BCoolMinOnOffEnum(MIN_COOL_ON);

    /**
     * Make
     * @param ordinal Ordinal
     * @return Returns the instance of the enum
     */
    public static final BCoolMinOnOffEnum make(int ordinal)
    {
        // An ordinal outside 0..1 is rejected by the range instead of producing a dynamic value.
        return (BCoolMinOnOffEnum)min_cool_off.getRange().get(ordinal, false);
    }

    /**
     * Make
     * @param name Name
     * @return Returns the instance of the enum
     */
    public static final BCoolMinOnOffEnum make(String name)
    {
        // Lookup is by the exact declared name, for example "min_cool_on".
        return (BCoolMinOnOffEnum)min_cool_off.getRange().get(name);
    }

    //-------------------------------------------------------------------------
    // Type
    //-------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BCoolMinOnOffEnum.class);

    /**
     * Loads the named class; when array is false, returns the component type of the named array class.
     */
    @SuppressWarnings("unchecked")
    static Class loadClass(String name, boolean array)
    {
        try
        { 
            Class c = Class.forName(name);
            // With array false a non-array class name gives a null component type.
            if (!array) c = c.getComponentType();
            return c;
        } catch( ClassNotFoundException e ) 
        { 
            // ClassNotFoundException becomes an unchecked NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage()); 
        } 
    }

    /**
     * Private constructor.
     */
    private BCoolMinOnOffEnum(int ordinal)
    {
      super(ordinal);
    }
}
