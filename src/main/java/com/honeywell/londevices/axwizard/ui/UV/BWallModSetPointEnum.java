/*
 * Defines a frozen two-value enum where ordinal 0 means the setpoint is not used and 1 that it is.
 * Values are looked up by ordinal or by tag through the enum's range, and its Type is registered
 * by a static loader.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BWallModSetPointEnum is an Enum selecting whether the wall module setpoint is used
 *
 */
public final class BWallModSetPointEnum extends BFrozenEnum {
    public static final int NO_USE = 0;
    public static final int YES_USE = 1;

    public static final BWallModSetPointEnum no_use = new BWallModSetPointEnum(NO_USE);
    public static final BWallModSetPointEnum yes_use = new BWallModSetPointEnum(YES_USE);

    public final Type getType() {
        return TYPE;
    }

    public static final BWallModSetPointEnum make(int ordinal) {
        // Resolves through the range shared by the constants, so a match returns one of the two
        // singletons.
        return (BWallModSetPointEnum)no_use.getRange().get(ordinal , false);
    }

    public static final BWallModSetPointEnum make(String tag) {
        return (BWallModSetPointEnum)no_use.getRange().get(tag);
    }

    public static final Type TYPE;
    //static type loader
    static { Class typeClass = loadClass("[Lcom.honeywell.londevices.axwizard.ui.UV.BWallModSetPointEnum;", false); TYPE = Sys.loadType(typeClass); }
    /**
     * Given an array descriptor and resolve false, returns that array's element type, which is
     * this class.
     */
    static Class loadClass(String className, boolean resolve) {try { Class clz = Class.forName(className); if (!resolve) clz = clz.getComponentType(); return clz; }
          catch (java.lang.ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

    /**
     * Private, so the two constants are the only instances.
     */
    private BWallModSetPointEnum(int ordinal) {
        super(ordinal);
    }

}
