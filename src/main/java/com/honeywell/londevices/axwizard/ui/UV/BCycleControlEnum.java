package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum class for Cycle Control
 */
public final class BCycleControlEnum extends BFrozenEnum
{
    /*-
    Cycle1 0
    Cycle2 1
    Cycle3 2
    !*/

    /**
     * GetType
     * @return Returns the type
     */
    public final Type getType() { return TYPE; }

    /**
     * Ordinals run from 0 to 2, so CYCLE_1 is 0 and not 1; the name does not equal the stored
     * value.
     */
    public static final int CYCLE_1 = 0;
    public static final int CYCLE_2 = 1;
    public static final int CYCLE_3 = 2;

    /**
     * These instances must be declared before TYPE so the frozen range can see all three values.
     */
    public static final BCycleControlEnum Cycle1 = new BCycleControlEnum(CYCLE_1);
    public static final BCycleControlEnum Cycle2 = new BCycleControlEnum(CYCLE_2);
    public static final BCycleControlEnum Cycle3 = new BCycleControlEnum(CYCLE_3);

    /**
     * Make
     * @param ordinal Ordinal
     * @return Returns the instance of the enum
     */
    public static final BCycleControlEnum make(int ordinal)
    {
        // Only ordinals 0, 1 and 2 are valid; false makes any other ordinal fail instead of
        // creating a new entry.
        return (BCycleControlEnum)Cycle1.getRange().get(ordinal, false);
    }

    /**
     * Make
     * @param name Name
     * @return Returns the instance of the enum
     */
    public static final BCycleControlEnum make(String name)
    {
        // The name is case sensitive and uses the declared form, such as "Cycle2", not "CYCLE_2".
        return (BCycleControlEnum)Cycle1.getRange().get(name);
    }

    //-------------------------------------------------------------------------
    // Type
    //-------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BCycleControlEnum.class);

    /**
     * Loads the named class; when array is false, returns the component type of the named array class.
     */
    @SuppressWarnings("unchecked")
    static Class loadClass(String name, boolean array)
    {
        try
        { 
            Class c = Class.forName(name);
            // A non-array class name gives null when array is false.
            if (!array) c = c.getComponentType();
            return c;
        } catch( ClassNotFoundException e ) 
        { 
            // Rethrown as an Error, so a missing class surfaces as NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage()); 
        } 
    }

    /**
     * Private constructor.
     */
    private BCycleControlEnum(int ordinal)
    {
      super(ordinal);
    }
}
