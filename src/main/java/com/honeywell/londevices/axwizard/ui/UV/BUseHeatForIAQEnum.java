/*
 * Defines a frozen two-value enum where ordinal 0 means no and 1 means yes. Values are looked up
 * by ordinal or by tag through the enum's range, and its Type is registered by a static loader.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BUseHeatForIAQEnum is an Enum selecting whether heat is used for IAQ
 */
public final class BUseHeatForIAQEnum extends BFrozenEnum {

    public static final int IAQ_NO = 0;
    public static final int IAQ_YES = 1;

    public static final BUseHeatForIAQEnum Iaq_No = new BUseHeatForIAQEnum(IAQ_NO);
    public static final BUseHeatForIAQEnum Iaq_Yes = new BUseHeatForIAQEnum(IAQ_YES);

    public final Type getType() {
        return TYPE;
    }

    public static final BUseHeatForIAQEnum make(int ordinal) {
        // Resolves through the range shared by the constants, so a match returns one of the two
        // singletons.
        return (BUseHeatForIAQEnum)Iaq_No.getRange().get(ordinal , false);
    }

    public static final BUseHeatForIAQEnum make(String tag) {
        return (BUseHeatForIAQEnum)Iaq_No.getRange().get(tag);
    }

    public static final Type TYPE;
    //static type loader
    static { Class typeClass = loadClass("[Lcom.honeywell.londevices.axwizard.ui.UV.BUseHeatForIAQEnum;", false); TYPE = Sys.loadType(typeClass); }
    /**
     * Given an array descriptor and resolve false, returns that array's element type, which is
     * this class.
     */
    static Class loadClass(String className, boolean resolve) {
        try { Class clz = Class.forName(className); if (!resolve) clz = clz.getComponentType(); return clz; }
        catch (java.lang.ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

    /**
     * Private, so the two constants are the only instances.
     */
    private BUseHeatForIAQEnum(int ordinal) {
        super(ordinal);
    }

}
