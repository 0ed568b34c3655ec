package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Five numeric elements, all held as BLonFloat whatever their wire element type. The wire types
 * are u16, s8, two bit fields sharing one byte, and u16 again.
 */
public class BAlarmNotifyS extends BLonData {
    /**
     * Unsigned 16-bit element, so values lie between 0 and 65535.
     */
    public static final Property element0 = newProperty(0, BLonFloat.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    /**
     * Get the <code>element0</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS#element0
     */
    public BLonFloat getElement0() { return (BLonFloat)get(element0); }

    /**
     * Set the <code>element0</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS#element0
     */
    public void setElement0(BLonFloat v) { set(element0, v, null); }

    /**
     * Signed 8-bit element, so values lie between -128 and 127 even though the property holds a
     * float.
     */
    public static final Property element1 = newProperty(0, BLonFloat.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.s8, null));
    /**
     * Get the <code>element1</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS#element1
     */
    public BLonFloat getElement1() { return (BLonFloat)get(element1); }

    /**
     * Set the <code>element1</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS#element1
     */
    public void setElement1(BLonFloat v) { set(element1, v, null); }

    /**
     * Bit-field element made with the same first integer argument as element3 and a count of 4.
     * With element3 it splits one unit into two 4-bit parts, so each value lies between 0 and 15.
     */
    public static final Property element2 = newProperty(0, BLonFloat.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.ub, 3, 0, 4, null));
    /**
     * Get the <code>element2</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS#element2
     */
    public BLonFloat getElement2() { return (BLonFloat)get(element2); }

    /**
     * Set the <code>element2</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS#element2
     */
    public void setElement2(BLonFloat v) { set(element2, v, null); }

    /**
     * Pairs with element2: same first argument, offset 4 instead of 0, width 4. Changing either
     * offset or width must keep the two fields from overlapping.
     */
    public static final Property element3 = newProperty(0, BLonFloat.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.ub, 3, 4, 4, null));
    /**
     * Get the <code>element3</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS#element3
     */
    public BLonFloat getElement3() { return (BLonFloat)get(element3); }

    /**
     * Set the <code>element3</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS#element3
     */
    public void setElement3(BLonFloat v) { set(element3, v, null); }

    /**
     * Second unsigned 16-bit element, with the same 0 to 65535 range as element0.
     */
    public static final Property element4 = newProperty(0, BLonFloat.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    /**
     * Get the <code>element4</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS#element4
     */
    public BLonFloat getElement4() { return (BLonFloat)get(element4); }

    /**
     * Set the <code>element4</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS#element4
     */
    public void setElement4(BLonFloat v) { set(element4, v, null); }

    /**
     * @return <code>TYPE</code>
     */
    public Type getType() { return TYPE; }

    /**
     * Caches the resolved class for TYPE. It is assigned once through the ternary below.
     */
    @SuppressWarnings("rawtypes")
	static Class alarmNotifySClass;
    /** Type of {@link com.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
	public static final Type TYPE = Sys.loadType((alarmNotifySClass != null) ? alarmNotifySClass : (alarmNotifySClass = class_("[Lcom.tridium.lonHoneywellXl15c.datatypes.BAlarmNotifyS;", false)));

    // Loads the named class; unless array is true, returns its component type.
    static Class class_(String name, boolean array) {
        // Resolves the array name and, with array false, returns its component class
        // BAlarmNotifyS. A lookup failure becomes NoClassDefFoundError during static
        // initialisation.
        try {
            Class klass = Class.forName(name);
            // Strips the array level: "[L...BAlarmNotifyS;" becomes BAlarmNotifyS.
            if (!array) klass = klass.getComponentType();
            return klass;
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
}
