package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.SbcConstants;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Fan parameters for setting minimum ON/OFF times and misc.
 *
 */

public class BSSParam
        extends BLonData
        implements SbcConstants {

    /**
     * Display text for the true side of overridePriority; the boolean facets below use this as the
     * true label and NETWORK_WINS as the false label.
     */
    public static String LAST_ONE_IN_WINS = "LastOneInWins";
    /**
     * Neither string is final, so a reassignment made before this class initializes would change
     * the labels baked into the overridePriority facets.
     */
    public static String NETWORK_WINS = "NetworkWins";
    ////////////////////////////////////////////////////////////////
    // overridePriority
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>overridePriority</code> property.
     *
     * @see BLonBoolean
     */
    public static final Property overridePriority = newProperty(
            0,
            BLonBoolean.DEFAULT,
            BFacets.make(
                    LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 0, 1, null),
                    BFacets.makeBoolean(LAST_ONE_IN_WINS, NETWORK_WINS)));

    /**
     * Get the <code>overridePriority</code> property.
     *
     * @see BLonBoolean
     */
    public BLonBoolean getOverridePriority() {
        // The cast relies on the slot default being a BLonBoolean; storing any other type in this
        // slot makes the getter throw ClassCastException.
        return (BLonBoolean) get(overridePriority);
    }

    /**
     * Set the <code>overridePriority</code> property.
     *
     * @see BLonBoolean
     */
    public void setOverridePriority(BLonBoolean v) {
        set(overridePriority, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // minOnTime
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>minOnTime</code> property.
     * minimum ON time
     *
     * @see BLonFloat
     */
    public static final Property minOnTime = newProperty(
            0,
            BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0F, 254.0F, 1.0F, null));

    /**
     * Get the <code>minOnTime</code> property.
     * minimum ON time
     *
     * @see BLonFloat
     */
    public BLonFloat getMinOnTime() {
        // Facets declare a u8 element limited to 0..254 in steps of 1, so a fractional or larger
        // value cannot be encoded as declared.
        return (BLonFloat) get(minOnTime);
    }

    /**
     * Set the <code>minOnTime</code> property.
     * minimum ON time
     *
     * @see BLonFloat
     */
    public void setMinOnTime(BLonFloat v) {
        set(minOnTime, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // minOffTime
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>minOffTime</code> property.
     * minimum OFF time
     *
     * @see BLonFloat
     */
    public static final Property minOffTime = newProperty(
            0,
            BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0F, 254.0F, 1.0F, null));

    /**
     * Get the <code>minOffTime</code> property.
     * minimum OFF time
     *
     * @see BLonFloat
     */
    public BLonFloat getMinOffTime() {
        // Same u8 0..254 range as minOnTime; the two minimum times are independent and nothing
        // here checks one against the other.
        return (BLonFloat) get(minOffTime);
    }

    /**
     * Set the <code>minOffTime</code> property.
     * minimum OFF time
     *
     * @see BLonFloat
     */
    public void setMinOffTime(BLonFloat v) {
        set(minOffTime, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // bypassTime
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>bypassTime</code> property.
     * Bypass Time when Fan is turned on from Off
     *
     * @see BLonFloat
     */
    public static final Property bypassTime = newProperty(
            0,
            BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0F, 1080.0F, 1.0F, null));

    /**
     * Get the <code>bypassTime</code> property.
     * Bypass Time when Fan is turned on from Off
     *
     * @see BLonFloat
     */
    public BLonFloat getBypassTime() {
        // Encoded as u16 but capped at 1080, well below the 65535 a u16 could hold.
        return (BLonFloat) get(bypassTime);
    }

    /**
     * Set the <code>bypassTime</code> property.
     * Bypass Time when Fan is turned on from Off
     *
     * @see BLonFloat
     */
    public void setBypassTime(BLonFloat v) {
        set(bypassTime, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() {
        // Every instance reports the one Type registered in the static block.
        return TYPE;
    }

    public static final Type TYPE;

    /**
     * Resolves a class by name; with isRead false it returns the component type, so an array
     * descriptor such as "[Lx.Y;" yields class x.Y.
     */
    static Class loadClass(String name, boolean isRead) {
        try {
            Class cls = Class.forName(name);
            return isRead ? cls : cls.getComponentType();
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as a linkage error rather than a checked exception, which
            // suits a static initializer.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // typeClass is cached so the reflective lookup runs at most once per class loader.
        Class loadClass = BSSParam.typeClass;
        if (loadClass == null) {
            // The array descriptor is unwrapped by loadClass to this class itself.
            loadClass = loadClass("[Lcom.tridium.lonHoneywellXl15c.datatypes.BSSParam;", false);
            BSSParam.typeClass = loadClass;
        }
        // TYPE must be assigned before any getType call; a failure here aborts class
        // initialization.
        TYPE = Sys.loadType(loadClass);
    }

    static Class typeClass;
}
