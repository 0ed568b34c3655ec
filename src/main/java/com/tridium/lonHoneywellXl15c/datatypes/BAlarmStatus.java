package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Twenty-four one-bit flags, each made with bb facets as (first integer, bit, 1). The first
 * integer is 0 for the eight StPtLp1 to 8 flags, 1 for the next eight and 2 for the spare flags.
 * Inside each group the second integer counts down from 7 to 0, so every (first, second) pair is
 * used exactly once.
 */
public class BAlarmStatus extends BLonData {
    /**
     * Group 0, position 7. The set-point loop flags run in reverse, so StPtLp8 takes 7 and StPtLp1
     * takes 0.
     */
    public static final Property StPtLp8Alm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 7, 1, null));
    /**
     * Get the <code>StPtLp8Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp8Alm
     */
    public BLonBoolean getStPtLp8Alm() { return (BLonBoolean)get(StPtLp8Alm); }

    /**
     * Set the <code>StPtLp8Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp8Alm
     */
    public void setStPtLp8Alm(BLonBoolean v) { set(StPtLp8Alm, v, null); }

    /**
     * Group 0, position 6.
     */
    public static final Property StPtLp7Alm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 6, 1, null));
    /**
     * Get the <code>StPtLp7Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp7Alm
     */
    public BLonBoolean getStPtLp7Alm() { return (BLonBoolean)get(StPtLp7Alm); }

    /**
     * Set the <code>StPtLp7Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp7Alm
     */
    public void setStPtLp7Alm(BLonBoolean v) { set(StPtLp7Alm, v, null); }

    /**
     * Group 0, position 5.
     */
    public static final Property StPtLp6Alm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 5, 1, null));
    /**
     * Get the <code>StPtLp6Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp6Alm
     */
    public BLonBoolean getStPtLp6Alm() { return (BLonBoolean)get(StPtLp6Alm); }

    /**
     * Set the <code>StPtLp6Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp6Alm
     */
    public void setStPtLp6Alm(BLonBoolean v) { set(StPtLp6Alm, v, null); }

    /**
     * Group 0, position 4.
     */
    public static final Property StPtLp5Alm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 4, 1, null));
    /**
     * Get the <code>StPtLp5Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp5Alm
     */
    public BLonBoolean getStPtLp5Alm() { return (BLonBoolean)get(StPtLp5Alm); }

    /**
     * Set the <code>StPtLp5Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp5Alm
     */
    public void setStPtLp5Alm(BLonBoolean v) { set(StPtLp5Alm, v, null); }

    /**
     * Group 0, position 3.
     */
    public static final Property StPtLp4Alm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 3, 1, null));
    /**
     * Get the <code>StPtLp4Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp4Alm
     */
    public BLonBoolean getStPtLp4Alm() { return (BLonBoolean)get(StPtLp4Alm); }

    /**
     * Set the <code>StPtLp4Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp4Alm
     */
    public void setStPtLp4Alm(BLonBoolean v) { set(StPtLp4Alm, v, null); }

    /**
     * Group 0, position 2.
     */
    public static final Property StPtLp3Alm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 2, 1, null));
    /**
     * Get the <code>StPtLp3Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp3Alm
     */
    public BLonBoolean getStPtLp3Alm() { return (BLonBoolean)get(StPtLp3Alm); }

    /**
     * Set the <code>StPtLp3Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp3Alm
     */
    public void setStPtLp3Alm(BLonBoolean v) { set(StPtLp3Alm, v, null); }

    /**
     * Group 0, position 1.
     */
    public static final Property StPtLp2Alm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 1, 1, null));
    /**
     * Get the <code>StPtLp2Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp2Alm
     */
    public BLonBoolean getStPtLp2Alm() { return (BLonBoolean)get(StPtLp2Alm); }

    /**
     * Set the <code>StPtLp2Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp2Alm
     */
    public void setStPtLp2Alm(BLonBoolean v) { set(StPtLp2Alm, v, null); }

    /**
     * Group 0, position 0. This completes group 0, so any further flag in it would reuse a
     * position already taken.
     */
    public static final Property StPtLp1Alm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 0, 1, null));
    /**
     * Get the <code>StPtLp1Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp1Alm
     */
    public BLonBoolean getStPtLp1Alm() { return (BLonBoolean)get(StPtLp1Alm); }

    /**
     * Set the <code>StPtLp1Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp1Alm
     */
    public void setStPtLp1Alm(BLonBoolean v) { set(StPtLp1Alm, v, null); }

    /**
     * Group 1 opens at position 7. It mixes the device alarms with loops 9 and 10, which take the
     * two lowest positions.
     */
    public static final Property RAMChecksumAlm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 1, 7, 1, null));
    /**
     * Get the <code>RAMChecksumAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#RAMChecksumAlm
     */
    public BLonBoolean getRAMChecksumAlm() { return (BLonBoolean)get(RAMChecksumAlm); }

    /**
     * Set the <code>RAMChecksumAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#RAMChecksumAlm
     */
    public void setRAMChecksumAlm(BLonBoolean v) { set(RAMChecksumAlm, v, null); }

    /**
     * Group 1, position 6.
     */
    public static final Property FileAlm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 1, 6, 1, null));
    /**
     * Get the <code>FileAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#FileAlm
     */
    public BLonBoolean getFileAlm() { return (BLonBoolean)get(FileAlm); }

    /**
     * Set the <code>FileAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#FileAlm
     */
    public void setFileAlm(BLonBoolean v) { set(FileAlm, v, null); }

    /**
     * Group 1, position 5.
     */
    public static final Property InputRemPollAlm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 1, 5, 1, null));
    /**
     * Get the <code>InputRemPollAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#InputRemPollAlm
     */
    public BLonBoolean getInputRemPollAlm() { return (BLonBoolean)get(InputRemPollAlm); }

    /**
     * Set the <code>InputRemPollAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#InputRemPollAlm
     */
    public void setInputRemPollAlm(BLonBoolean v) { set(InputRemPollAlm, v, null); }

    /**
     * Group 1, position 4.
     */
    public static final Property FlashChksumAlm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 1, 4, 1, null));
    /**
     * Get the <code>FlashChksumAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#FlashChksumAlm
     */
    public BLonBoolean getFlashChksumAlm() { return (BLonBoolean)get(FlashChksumAlm); }

    /**
     * Set the <code>FlashChksumAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#FlashChksumAlm
     */
    public void setFlashChksumAlm(BLonBoolean v) { set(FlashChksumAlm, v, null); }

    /**
     * Group 1, position 3.
     */
    public static final Property SensorAlm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 1, 3, 1, null));
    /**
     * Get the <code>SensorAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#SensorAlm
     */
    public BLonBoolean getSensorAlm() { return (BLonBoolean)get(SensorAlm); }

    /**
     * Set the <code>SensorAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#SensorAlm
     */
    public void setSensorAlm(BLonBoolean v) { set(SensorAlm, v, null); }

    /**
     * Group 1, position 2.
     */
    public static final Property InputNVAlm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 1, 2, 1, null));
    /**
     * Get the <code>InputNVAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#InputNVAlm
     */
    public BLonBoolean getInputNVAlm() { return (BLonBoolean)get(InputNVAlm); }

    /**
     * Set the <code>InputNVAlm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#InputNVAlm
     */
    public void setInputNVAlm(BLonBoolean v) { set(InputNVAlm, v, null); }

    /**
     * Group 1, position 1. StPtLp10 sits above StPtLp9, continuing the reverse order used in group
     * 0.
     */
    public static final Property StPtLp10Alm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 1, 1, 1, null));
    /**
     * Get the <code>StPtLp10Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp10Alm
     */
    public BLonBoolean getStPtLp10Alm() { return (BLonBoolean)get(StPtLp10Alm); }

    /**
     * Set the <code>StPtLp10Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp10Alm
     */
    public void setStPtLp10Alm(BLonBoolean v) { set(StPtLp10Alm, v, null); }

    /**
     * Group 1, position 0. This completes group 1.
     */
    public static final Property StPtLp9Alm = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 1, 0, 1, null));
    /**
     * Get the <code>StPtLp9Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp9Alm
     */
    public BLonBoolean getStPtLp9Alm() { return (BLonBoolean)get(StPtLp9Alm); }

    /**
     * Set the <code>StPtLp9Alm</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#StPtLp9Alm
     */
    public void setStPtLp9Alm(BLonBoolean v) { set(StPtLp9Alm, v, null); }

    /**
     * Group 2 holds only Spare flags. They keep the same descending pattern, so Spare8 takes 7 and
     * Spare1 takes 0.
     */
    public static final Property Spare8 = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 2, 7, 1, null));
    /**
     * Get the <code>Spare8</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare8
     */
    public BLonBoolean getSpare8() { return (BLonBoolean)get(Spare8); }

    /**
     * Set the <code>Spare8</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare8
     */
    public void setSpare8(BLonBoolean v) { set(Spare8, v, null); }

    /**
     * Group 2, position 6.
     */
    public static final Property Spare7 = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 2, 6, 1, null));
    /**
     * Get the <code>Spare7</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare7
     */
    public BLonBoolean getSpare7() { return (BLonBoolean)get(Spare7); }

    /**
     * Set the <code>Spare7</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare7
     */
    public void setSpare7(BLonBoolean v) { set(Spare7, v, null); }

    /**
     * Group 2, position 5.
     */
    public static final Property Spare6 = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 2, 5, 1, null));
    /**
     * Get the <code>Spare6</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare6
     */
    public BLonBoolean getSpare6() { return (BLonBoolean)get(Spare6); }

    /**
     * Set the <code>Spare6</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare6
     */
    public void setSpare6(BLonBoolean v) { set(Spare6, v, null); }

    /**
     * Group 2, position 4.
     */
    public static final Property Spare5 = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 2, 4, 1, null));
    /**
     * Get the <code>Spare5</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare5
     */
    public BLonBoolean getSpare5() { return (BLonBoolean)get(Spare5); }

    /**
     * Set the <code>Spare5</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare5
     */
    public void setSpare5(BLonBoolean v) { set(Spare5, v, null); }

    /**
     * Group 2, position 3.
     */
    public static final Property Spare4 = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 2, 3, 1, null));
    /**
     * Get the <code>Spare4</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare4
     */
    public BLonBoolean getSpare4() { return (BLonBoolean)get(Spare4); }

    /**
     * Set the <code>Spare4</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare4
     */
    public void setSpare4(BLonBoolean v) { set(Spare4, v, null); }

    /**
     * Group 2, position 2.
     */
    public static final Property Spare3 = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 2, 2, 1, null));
    /**
     * Get the <code>Spare3</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare3
     */
    public BLonBoolean getSpare3() { return (BLonBoolean)get(Spare3); }

    /**
     * Set the <code>Spare3</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare3
     */
    public void setSpare3(BLonBoolean v) { set(Spare3, v, null); }

    /**
     * Group 2, position 1.
     */
    public static final Property Spare2 = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 2, 1, 1, null));
    /**
     * Get the <code>Spare2</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare2
     */
    public BLonBoolean getSpare2() { return (BLonBoolean)get(Spare2); }

    /**
     * Set the <code>Spare2</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare2
     */
    public void setSpare2(BLonBoolean v) { set(Spare2, v, null); }

    /**
     * Group 2, position 0. This is the last of the twenty-four flags.
     */
    public static final Property Spare1 = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.bb, 2, 0, 1, null));
    /**
     * Get the <code>Spare1</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare1
     */
    public BLonBoolean getSpare1() { return (BLonBoolean)get(Spare1); }

    /**
     * Set the <code>Spare1</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus#Spare1
     */
    public void setSpare1(BLonBoolean v) { set(Spare1, v, null); }

    /**
     * @return <code>TYPE</code>
     */
    public Type getType() { return TYPE; }

    /**
     * Caches the resolved class for TYPE. The ternary fills it once during static initialisation.
     */
    @SuppressWarnings("rawtypes")
	static Class alarmStatusClass;
    /** Type of {@link com.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
	public static final Type TYPE = Sys.loadType((alarmStatusClass != null) ? alarmStatusClass : (alarmStatusClass = class_("[Lcom.tridium.lonHoneywellXl15c.datatypes.BAlarmStatus;", false)));

    // Loads the named class; unless array is true, returns its component type.
    static Class class_(String name, boolean array) {
        // Loads the array form of the name and, with array false, returns its component
        // BAlarmStatus. A lookup failure is rethrown as NoClassDefFoundError.
        try {
            Class klass = Class.forName(name);
            // "[L...BAlarmStatus;" reduces to BAlarmStatus here.
            if (!array) klass = klass.getComponentType();
            return klass;
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
}
