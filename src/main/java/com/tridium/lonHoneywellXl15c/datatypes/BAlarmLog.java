/*
 * Models one LonWorks data value of five alarm-log slots, each an 8-bit enumeration that starts at
 * BAlarmTypeEnum.DEFAULT. Every getter and setter reads or writes its slot through the inherited
 * Baja get and set, using the matching static Property. The class registers its Type once, when
 * the class initializes. It does this by loading the array class name for BAlarmLog and taking
 * that array's component type, which is BAlarmLog itself.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BAlarmTypeEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAlarmLog extends BLonData {
    /**
     * First of five slots that share the same default and the same e8 facet. The 0 flags argument
     * gives the property no special flags.
     */
    public static final Property alarmTypeLog0 = newProperty(0, BLonEnum.make(BAlarmTypeEnum.DEFAULT), 
        LonFacetsUtil.makeFacets(BLonElementType.e8, null));
    /**
     * Get the <code>alarmTypeLog0</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog#alarmTypeLog0
     */
    public BLonEnum getAlarmTypeLog0() { return (BLonEnum)get(alarmTypeLog0); }

    /**
     * Set the <code>alarmTypeLog0</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog#alarmTypeLog0
     */
    public void setAlarmTypeLog0(BLonEnum v) { set(alarmTypeLog0, v, null); }

    /**
     * Second slot. Its declaration matches alarmTypeLog0, so a change to the encoding must be
     * repeated in all five slots to keep them consistent.
     */
    public static final Property alarmTypeLog1 = newProperty(0, BLonEnum.make(BAlarmTypeEnum.DEFAULT), 
        LonFacetsUtil.makeFacets(BLonElementType.e8, null));
    /**
     * Get the <code>alarmTypeLog1</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog#alarmTypeLog1
     */
    public BLonEnum getAlarmTypeLog1() { return (BLonEnum)get(alarmTypeLog1); }

    /**
     * Set the <code>alarmTypeLog1</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog#alarmTypeLog1
     */
    public void setAlarmTypeLog1(BLonEnum v) { set(alarmTypeLog1, v, null); }

    public static final Property alarmTypeLog2 = newProperty(0, BLonEnum.make(BAlarmTypeEnum.DEFAULT), 
        LonFacetsUtil.makeFacets(BLonElementType.e8, null));
    /**
     * Get the <code>alarmTypeLog2</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog#alarmTypeLog2
     */
    public BLonEnum getAlarmTypeLog2() { return (BLonEnum)get(alarmTypeLog2); }

    /**
     * Set the <code>alarmTypeLog2</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog#alarmTypeLog2
     */
    public void setAlarmTypeLog2(BLonEnum v) { set(alarmTypeLog2, v, null); }

    public static final Property alarmTypeLog3 = newProperty(0, BLonEnum.make(BAlarmTypeEnum.DEFAULT), 
        LonFacetsUtil.makeFacets(BLonElementType.e8, null));
    /**
     * Get the <code>alarmTypeLog3</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog#alarmTypeLog3
     */
    public BLonEnum getAlarmTypeLog3() { return (BLonEnum)get(alarmTypeLog3); }

    /**
     * Set the <code>alarmTypeLog3</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog#alarmTypeLog3
     */
    public void setAlarmTypeLog3(BLonEnum v) { set(alarmTypeLog3, v, null); }

    /**
     * Fifth and last slot, declared after the other four.
     */
    public static final Property alarmTypeLog4 = newProperty(0, BLonEnum.make(BAlarmTypeEnum.DEFAULT), 
        LonFacetsUtil.makeFacets(BLonElementType.e8, null));
    /**
     * Get the <code>alarmTypeLog4</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog#alarmTypeLog4
     */
    public BLonEnum getAlarmTypeLog4() { return (BLonEnum)get(alarmTypeLog4); }

    /**
     * Set the <code>alarmTypeLog4</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog#alarmTypeLog4
     */
    public void setAlarmTypeLog4(BLonEnum v) { set(alarmTypeLog4, v, null); }

    /**
     * @return <code>TYPE</code>
     */
    public Type getType() { return TYPE; }

    /**
     * Holds the resolved class. TYPE's initializer checks it for null and fills it on first use,
     * so later reads reuse the cached Class.
     */
    @SuppressWarnings("rawtypes")
	static Class alarmLogClass;
    /** Type of {@link com.tridium.lonHoneywellXl15c.datatypes.BAlarmLog}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
	public static final Type TYPE = Sys.loadType((alarmLogClass != null) ? alarmLogClass : (alarmLogClass = class_("[Lcom.tridium.lonHoneywellXl15c.datatypes.BAlarmLog;", false)));

    // Loads the named class; unless array is true, returns its component type.
    static Class class_(String name, boolean array) {
        // A static initializer cannot throw the checked ClassNotFoundException, so the catch
        // rethrows it as NoClassDefFoundError with the same message.
        try {
            // For example, "[Lcom.tridium.lonHoneywellXl15c.datatypes.BAlarmLog;" loads the class
            // of BAlarmLog[], and with array false the next step reduces it to BAlarmLog.class.
            Class klass = Class.forName(name);
            if (!array) klass = klass.getComponentType();
            // If array is false and name is not an array class name, getComponentType gives null,
            // and that null is what gets returned.
            return klass;
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
}
