/*
 * Groups three f32 values as BLonFloat slots of a BLonData (occupied, standby and unoccupied).
 * Each has a typed getter and setter over the inherited get and set, and the class is registered
 * through TYPE.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFlexSetPoints
        extends BLonData {

    /**
     * The f32 element type fits BLonFloat's float storage, and the first argument 0 sets no slot
     * flags.
     */
    public static final Property occupied = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.f32, null));

    public BLonFloat getOccupied() {
        return (BLonFloat) get(occupied);
    }

    /**
     * Passes a null Context, and the parameter type keeps the cast in getOccupied valid.
     */
    public void setOccupied(BLonFloat v) {
        set(occupied, v, null);
    }

    public static final Property standby = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.f32, null));

    public BLonFloat getStandby() {
        return (BLonFloat) get(standby);
    }

    public void setStandby(BLonFloat v) {
        set(standby, v, null);
    }

    public static final Property unoccupied = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.f32, null));

    public BLonFloat getUnoccupied() {
        return (BLonFloat) get(unoccupied);
    }

    public void setUnoccupied(BLonFloat v) {
        set(unoccupied, v, null);
    }

    /**
     * Returns the class-wide TYPE, which is initialized after the three Property fields because of
     * textual static order.
     */
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BFlexSetPoints.class);
}
