package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BAoConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;
import com.tridium.lonHoneywellXl15c.ui.BAoCfgWidget;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Analog output object of the controller, with its AO configuration and the analog and digital
 * link sources it reads from the output table.
 */
public class BAnalogOut
    extends BSbcObject
{

    /**
     * Slot for the <code>aoConfig</code> property.
     * @see #getAoConfig
     * @see #setAoConfig
     */
    public static final Property aoConfig = newProperty(0,
        new BConfigParameter(new BAoConfig(), 176, 9, BModifyFlags.mustReset, BLonConfigScope.node, ""), null);

    /**
     * The configuration is node scoped and flagged mustReset, so changing it only takes effect
     * after the device is reset.
     */
    public BConfigParameter getAoConfig() { return (BConfigParameter)get(aoConfig); }
    public void setAoConfig(BConfigParameter v) { set(aoConfig, v, null); }


    /**
     * Slot for the <code>analogLink</code> property.
     * @see #getAnalogLink
     * @see #setAnalogLink
     */
    public static final Property analogLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
        SbcConstants.OUT_TABLE, SbcConstants.INPUT, 1, 1), null);

    /**
     * Get the <code>analogLink</code> property.
     * @see #analogLink
     */
    public BLinkSource getAnalogLink() { return (BLinkSource) get(analogLink); }

    /**
     * Set the <code>analogLink</code> property.
     * @see #analogLink
     */
    public void setAnalogLink(BLinkSource v) { set(analogLink, v, null); }

    /**
     * Slot for the <code>digitalLink</code> property.
     * @see #getDigitalLink
     * @see #setDigitalLink
     */
    public static final Property digitalLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
        SbcConstants.OUT_TABLE, SbcConstants.INPUT, 36, 1), null);

    /**
     * Get the <code>digitalLink</code> property.
     * @see #digitalLink
     */
    public BLinkSource getDigitalLink() { return (BLinkSource) get(digitalLink); }

    /**
     * Set the <code>digitalLink</code> property.
     * @see #digitalLink
     */
    public void setDigitalLink(BLinkSource v) { set(digitalLink, v, null); }

    /**
     * Slot for the <code>engineeringUnits</code> property.
     * @see #getEngineeringUnits
     * @see #setEngineeringUnits
     */
    public static final Property engineeringUnits = newProperty(0, BEngUnitsEnum.DEFAULT, null);

    /**
     * Get the <code>engineeringUnits</code> property.
     * @see #engineeringUnits
     */
    public BEngUnitsEnum getEngineeringUnits() { return (BEngUnitsEnum)get(engineeringUnits); }

    /**
     * Set the <code>engineeringUnits</code> property.
     * @see #engineeringUnits
     */
    public void setEngineeringUnits(BEngUnitsEnum v) { set(engineeringUnits, v, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAnalogOut.class);

    /**
     * @see com.tridium.lonHoneywellXl15c.BSbcObject#getConfigWidget()
     */
    public BConfigWidget getConfigWidget() { return new BAoCfgWidget(this); }

    /**
     * Type code 4 is how other objects on the device tell an analog output apart when they scan
     * the object list.
     */
    public int getSbcObjectType() { return 4; }
}
