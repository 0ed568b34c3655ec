package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum class for Cascade Control
 */
public final class BCascadeControlEnum extends BFrozenEnum
{
    /*-
    cascade_no 0
    cascade_yes 1
    !*/
    /**
     * Get the type
     * @return Returns the type
     */
    public final Type getType() { return TYPE; }
    /**
     * Each ordinal must match the value in the slot-o-matic block above; the range is built from
     * these constructed instances.
     */
    public static final int CASCADE_NO = 0;
    public static final int CASCADE_YES = 1;

    /**
     * Every enum instance must exist before TYPE is loaded, so these declarations stay above TYPE.
     */
    public static final BCascadeControlEnum cascade_no = new BCascadeControlEnum(CASCADE_NO);
    public static final BCascadeControlEnum cascade_yes = new BCascadeControlEnum(CASCADE_YES);

    public static final BCascadeControlEnum make(int ordinal)
    {
        // Passing false means an unknown ordinal is not accepted quietly; the range rejects it
        // rather than creating a new value.
        return (BCascadeControlEnum)cascade_no.getRange().get(ordinal, false);
    }

    public static final BCascadeControlEnum make(String name)
    {
        // The name must match a declared name exactly, such as "cascade_yes".
        return (BCascadeControlEnum)cascade_no.getRange().get(name);
    }

    //-------------------------------------------------------------------------
    // Type
    //-------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BCascadeControlEnum.class);

    /**
     * Loads the named class; when array is false, returns the component type of the named array class.
     */
    @SuppressWarnings("unchecked")
    static Class loadClass(String name, boolean array)
    {
        try
        { 
            Class c = Class.forName(name);
            // When array is false the result is the component type, so a non-array name yields
            // null.
            if (!array) c = c.getComponentType();
            return c;
        } catch( ClassNotFoundException e ) 
        { 
            // A missing class is rethrown as an Error, so callers cannot catch it as a checked
            // exception.
            throw new NoClassDefFoundError(e.getMessage()); 
        } 
    }

    /**
     * Private constructor.
     */
    private BCascadeControlEnum(int ordinal)
    {
      super(ordinal);
    }
}
