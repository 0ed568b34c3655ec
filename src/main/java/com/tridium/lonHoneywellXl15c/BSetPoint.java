package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.datatypes.BSetPnt;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;
import com.tridium.lonHoneywellXl15c.ui.BSetPointCfgWidget;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BSetPoint is used to define the reference value and
 * engineering units of an XL15C
 *
 *
 */
public class BSetPoint
        extends BSbcObject {

    /*-
    class BSetPoint
      {
      properties
        setPoint: BConfigParameter
        setPointLink: BLinkSource
        engineeringUnits: BEngUnitsEnum
      }
     -*/

    /**
     * Slot for the <code>SetPoint</code> property.
     * @see #getSetPoint
     * @see #setSetPoint
     */
    public static final Property setPoint = newProperty(0, new BConfigParameter(new BSetPnt(),
            6656, 4, BModifyFlags.DEFAULT, BLonConfigScope.node, ""), null);

    /**
     * Get the <code>SetPoint</code> property.
     * @see #setPoint
     */
    public BConfigParameter getSetPoint() {
        // Returns the slot value cast to a config parameter, so a value of another type stored by
        // set would fail here with a ClassCastException.
        return (BConfigParameter) get(setPoint);
    }

    /**
     * Set the <code>SetPoint</code> property.
     * @see #setPoint
     */
    public void setSetPoint(BConfigParameter v) {
        set(setPoint, v, null);
    }

    /**
     * Slot for the <code>SetPointLink</code> property.
     * @see #getSetPointLink
     * @see #setSetPointLink
     */
    public static final Property setPointLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
            SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 149, 1), null);

    /**
     * Get the <code>SetPointLink</code> property.
     * @see #setPointLink
     */
    public BLinkSource getSetPointLink() {
        // The default link reads from the analog input table at index 149 with a count of 1, so
        // this value is only a starting point until changed.
        return (BLinkSource) get(setPointLink);
    }

    /**
     * Set the <code>SetPointLink</code> property.
     * @see #setPointLink
     */
    public void setSetPointLink(BLinkSource v) {
        set(setPointLink, v, null);
    }

    /**
     * Slot for the <code>EngineeringUnits</code> property.
     * @see #getEngineeringUnits
     * @see #setEngineeringUnits
     */
    public static final Property engineeringUnits = newProperty(0, BEngUnitsEnum.DEFAULT, null);

    /**
     * Get the <code>EngineeringUnits</code> property.
     * @see #engineeringUnits
     */
    public BEngUnitsEnum getEngineeringUnits() {
        // The default is the enum's DEFAULT entry until units are set explicitly.
        return (BEngUnitsEnum) get(engineeringUnits);
    }

    /**
     * Set the <code>EngineeringUnits</code> property.
     * @see #engineeringUnits
     */
    public void setEngineeringUnits(BEngUnitsEnum v) {
        set(engineeringUnits, v, null);
    }

    //////////////////////////////////////////////////////////////////
    // Type
    //////////////////////////////////////////////////////////////////

    public Type getType() {
        return TYPE;
    }

    /**
     * The type is loaded from this class, so any subclass that does not override getType still
     * reports this type.
     */
    public static final Type TYPE = Sys.loadType(BSetPoint.class);

    /**
     * Each call builds a new widget bound to this object; callers should not expect the same
     * widget instance back.
     */
    public BConfigWidget getConfigWidget() {
        return new BSetPointCfgWidget(this);
    }

    /**
     * The type code 9 identifies a set point to the rest of the package; changing it changes how
     * the object is treated wherever the code is compared.
     */
    public int getSbcObjectType() {
        return 9;
    }

}
