package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.UnitDatabase;

/**
 * Three inputs, each a 16-bit index with its own 8-bit negate flag, followed by on and off delays.
 * The class implements BIIndexes, and clearIndexes resets only the three index fields.
 */
public class BAndConfig extends BLonData implements com.tridium.lonHoneywellXl15c.datatypes.BIIndexes {
    /**
     * Unsigned 16-bit index for input 1, in the range 0 to 65535. It defaults to
     * BLonInteger.DEFAULT, which clearIndexes restores.
     */
    public static final Property d1Index = newProperty(0, BLonInteger.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    /**
     * Get the <code>d1Index</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d1Index
     */
    public BLonInteger getD1Index() { return (BLonInteger)get(d1Index); }

    /**
     * Set the <code>d1Index</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d1Index
     */
    public void setD1Index(BLonInteger v) { set(d1Index, v, null); }

    /**
     * Negate flag for input 1, stored as an 8-bit boolean element rather than a single bit.
     * clearIndexes leaves it unchanged.
     */
    public static final Property d1Neg = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.b8, null));
    /**
     * Get the <code>d1Neg</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d1Neg
     */
    public BLonBoolean getD1Neg() { return (BLonBoolean)get(d1Neg); }

    /**
     * Set the <code>d1Neg</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d1Neg
     */
    public void setD1Neg(BLonBoolean v) { set(d1Neg, v, null); }

    /**
     * Index for input 2, with the same u16 range and reset behaviour as d1Index.
     */
    public static final Property d2Index = newProperty(0, BLonInteger.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    /**
     * Get the <code>d2Index</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d2Index
     */
    public BLonInteger getD2Index() { return (BLonInteger)get(d2Index); }

    /**
     * Set the <code>d2Index</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d2Index
     */
    public void setD2Index(BLonInteger v) { set(d2Index, v, null); }

    /**
     * Negate flag for input 2, also untouched by clearIndexes.
     */
    public static final Property d2Neg = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.b8, null));
    /**
     * Get the <code>d2Neg</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d2Neg
     */
    public BLonBoolean getD2Neg() { return (BLonBoolean)get(d2Neg); }

    /**
     * Set the <code>d2Neg</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d2Neg
     */
    public void setD2Neg(BLonBoolean v) { set(d2Neg, v, null); }

    /**
     * Index for input 3, with the same u16 range and reset behaviour as d1Index.
     */
    public static final Property d3Index = newProperty(0, BLonInteger.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    /**
     * Get the <code>d3Index</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d3Index
     */
    public BLonInteger getD3Index() { return (BLonInteger)get(d3Index); }

    /**
     * Set the <code>d3Index</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d3Index
     */
    public void setD3Index(BLonInteger v) { set(d3Index, v, null); }

    /**
     * Negate flag for input 3, also untouched by clearIndexes.
     */
    public static final Property d3Neg = newProperty(0, BLonBoolean.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.b8, null));
    /**
     * Get the <code>d3Neg</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d3Neg
     */
    public BLonBoolean getD3Neg() { return (BLonBoolean)get(d3Neg); }

    /**
     * Set the <code>d3Neg</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#d3Neg
     */
    public void setD3Neg(BLonBoolean v) { set(d3Neg, v, null); }

    /**
     * Delay in seconds carried as u16. The float bounds 0 to 65530 stay below the u16 maximum of
     * 65535, and the third float argument is 10. The on and off delays share identical facets, so
     * a change to one usually belongs in both.
     */
    public static final Property onDelayTime = newProperty(0, BLonInteger.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.u16, 0f, 65530f, 10f, UnitDatabase.getUnit("second")));
    /**
     * Get the <code>onDelayTime</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#onDelayTime
     */
    public BLonInteger getOnDelayTime() { return (BLonInteger)get(onDelayTime); }

    /**
     * Set the <code>onDelayTime</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#onDelayTime
     */
    public void setOnDelayTime(BLonInteger v) { set(onDelayTime, v, null); }

    /**
     * Same facets as onDelayTime: u16, 0 to 65530, third argument 10, unit seconds.
     */
    public static final Property offDelayTime = newProperty(0, BLonInteger.DEFAULT, 
        LonFacetsUtil.makeFacets(BLonElementType.u16, 0f, 65530f, 10f, UnitDatabase.getUnit("second")));
    /**
     * Get the <code>offDelayTime</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#offDelayTime
     */
    public BLonInteger getOffDelayTime() { return (BLonInteger)get(offDelayTime); }

    /**
     * Set the <code>offDelayTime</code> property.
     * @see com.tridium.lonHoneywellXl15c.datatypes.BAndConfig#offDelayTime
     */
    public void setOffDelayTime(BLonInteger v) { set(offDelayTime, v, null); }

    /**
     * @return <code>TYPE</code>
     */
    public Type getType() { return TYPE; }

    /**
     * Caches the resolved class for TYPE. It is filled once through the ternary below.
     */
    @SuppressWarnings("rawtypes")
	static Class andConfigClass;
    /** Type of {@link com.tridium.lonHoneywellXl15c.datatypes.BAndConfig}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
	public static final Type TYPE = Sys.loadType((andConfigClass != null) ? andConfigClass : (andConfigClass = class_("[Lcom.tridium.lonHoneywellXl15c.datatypes.BAndConfig;", false)));

    /**
     * Clear the configuration indexes to initial values.
     */
    public void clearIndexes() {
        // Only the three index fields are reset. The negate flags and delays keep their current
        // values. Each call goes through set, so every reset is a separate property change.
        setD1Index(BLonInteger.DEFAULT);
        setD2Index(BLonInteger.DEFAULT);
        setD3Index(BLonInteger.DEFAULT);
    }

    // Loads the named class; unless array is true, returns its component type.
    static Class class_(String name, boolean array) {
        // Resolves "[L...BAndConfig;" and, with array false, returns its component BAndConfig. A
        // missing class becomes NoClassDefFoundError.
        try {
            Class klass = Class.forName(name);
            // The component of the array class is the class itself, so TYPE is built for
            // BAndConfig.
            if (!array) klass = klass.getComponentType();
            return klass;
        }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
}
