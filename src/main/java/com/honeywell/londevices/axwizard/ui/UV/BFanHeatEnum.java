package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum class for Fan Heat
 */
public final class BFanHeatEnum extends BFrozenEnum {
     /*-
     Off 0
     On 1
     !*/

    /**
     * GetType
     * @return Returns the type
     */
    public final Type getType() {
        return TYPE;
    }
    /**
     * Off is 0 and On is 1; stored values depend on this mapping.
     */
    public static final int OFF = 0;
    public static final int ON = 1;

    /**
     * Both instances are created before TYPE on the next lines, completing the range.
     */
    public static final BFanHeatEnum Off = new BFanHeatEnum(OFF);
    public static final BFanHeatEnum On = new BFanHeatEnum(ON);

    /**
     * Make
     * @param ordinal Ordinal
     * @return Returns the instance of the enum
     */
    public static final BFanHeatEnum make(int ordinal) {
        // Any ordinal other than 0 or 1 is rejected.
        return (BFanHeatEnum) Off.getRange().get(ordinal, false);
    }

    /**
     * Make
     * @param name Name
     * @return Returns the instance of the enum
     */
    public static final BFanHeatEnum make(String name) {
        // Names are case sensitive: "On" matches, "ON" does not.
        return (BFanHeatEnum) Off.getRange().get(name);
    }

    public static final Type TYPE = Sys.loadType(BFanHeatEnum.class);

    /**
     * Loads the named class; when array is false, returns the component type of the named array class.
     */
    @SuppressWarnings("unchecked")
    static Class loadClass(String name, boolean array) {
        try {
            Class c = Class.forName(name);
            // Returns null for a non-array name when array is false.
            if (!array) c = c.getComponentType();
            return c;
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is converted to an Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Private constructor.
     */
    private BFanHeatEnum(int ordinal) {
        super(ordinal);
    }
}
