/*
 * Models a digital-input object of a LonWorks device. It holds a node-scope BDiConfig parameter, a
 * link source into the digital input table, and engineering units. Two hidden actions,
 * getAllowedKind and getAllowedType, are dispatched to doGetAllowedKind and doGetAllowedType.
 * Those methods narrow the kind and type choices for diConfig using tallies from getTypeCounts, so
 * a few choices can be held by at most two inputs. Both return the caller's value unchanged
 * outside a network, and getConfigWidget supplies a BDiCfgWidget.
 */
package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BDiConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.enums.BDiKindEnum;
import com.tridium.lonHoneywellXl15c.enums.BDiTypeEnum;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;
import com.tridium.lonHoneywellXl15c.ui.BDiCfgWidget;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.Action;
import javax.baja.sys.BEnum;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;

public class BDigitalIn
    extends BSbcObject
{
    /**
     * Slot for the <code>diConfig</code> property.
     * @see #getDiConfig
     * @see #setDiConfig
     */
    public static final Property diConfig = newProperty(0,
        new BConfigParameter(new BDiConfig(), 136, 5, BModifyFlags.mustReset, BLonConfigScope.node, ""), null);

    /**
     * diConfig is the property handed to getTypeCounts, whose diKind and diType fields are tallied
     * to limit what each input may choose.
     */
    public BConfigParameter getDiConfig() { return (BConfigParameter)get(diConfig); }
    public void setDiConfig(BConfigParameter v) { set(diConfig, v, null); }

    /**
     * Slot for the <code>valueLink</code> property.
     * @see #getValueLink
     * @see #setValueLink
     */
    public static final Property valueLink = newProperty(0, new BLinkSource(SbcConstants.DIGITAL,
        SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 1, 1), null);

    /**
     * Get the <code>valueLink</code> property.
     * @see #valueLink
     */
    public BLinkSource getValueLink() { return (BLinkSource) get(valueLink); }

    /**
     * Set the <code>valueLink</code> property.
     * @see #valueLink
     */
    public void setValueLink(BLinkSource v) { set(valueLink, v, null); }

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

    //////////////////////////////////////////////////////////////////
    // Methods
    //////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>getAllowedKind</code> action.
     * @see #getAllowedKind(BLonEnum e)
     */
    public static final Action getAllowedKind = newAction(Flags.HIDDEN, BLonEnum.make(BDiKindEnum.DEFAULT), null);

    /**
     * Invoke the <code>getAllowedKind</code> action.
     * @see #getAllowedKind
     */
    public BLonEnum getAllowedKind(BLonEnum e) { return (BLonEnum)invoke(getAllowedKind, e, null); }

    /**
     * Slot for the <code>getAllowedType</code> action.
     * @see #getAllowedType(BLonEnum e)
     */
    public static final Action getAllowedType = newAction(Flags.HIDDEN, BLonEnum.make(BDiTypeEnum.DEFAULT), null);

    /**
     * Invoke the <code>getAllowedType</code> action.
     * @see #getAllowedType
     */
    public BLonEnum getAllowedType(BLonEnum e) { return (BLonEnum)invoke(getAllowedType, e, null); }

    //////////////////////////////////////////////////////////////////
    // BSbcObject
    //////////////////////////////////////////////////////////////////

    /**
     * @see com.tridium.lonHoneywellXl15c.BSbcObject#getSbcObjectType()
     */
    public int getSbcObjectType() { return 11; }

    /**
     * @see com.tridium.lonHoneywellXl15c.BSbcObject#getConfigWidget()
     */
    public BConfigWidget getConfigWidget() { return new BDiCfgWidget(this); }

    //////////////////////////////////////////////////////////////////
    // BObject
    //////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BDigitalIn.class);

    /**
     * Get allowable kind enums
     */
    public BLonEnum doGetAllowedKind(BLonEnum current)
    {
        // Without a network there is nothing to tally, so the current value is returned unchanged.
        if (!inNetwork()) return current;

        BEnum ekind = (BEnum)(current.getEnum());
        Array enums = new Array(BEnum.class);

        // getTypeCounts receives this class's code 11, the diConfig property, the field to tally
        // and the current kind. Its result is read below only at fixed indices.
        int[] getCounts = getTypeCounts(getSbcObjectType(), 
                                       diConfig, 
                                       BDiConfig.diKind,  
                                       ekind);

        // These three kinds are added with no limit check, so they stay available to every input
        // in a network.
        enums.add(BDiKindEnum.unconfigured);
        enums.add(BDiKindEnum.digitalMaintained);
        enums.add(BDiKindEnum.digitalMomentary);
        // Indices 5 and 6 are summed into one tally checked against both counter kinds, capping
        // counters at two together. Example: tallies of 1 and 1 give 2, so a maintained input is
        // not offered counters, while an input already set to counterFast still sees both.
        int ctrCount = getCounts[5] + getCounts[6];
        if ((ctrCount < 2) || 
             ((ctrCount == 2) && 
               ((ekind == BDiKindEnum.counterSlow) || (ekind == BDiKindEnum.counterFast))))
        {
            enums.add(BDiKindEnum.counterSlow);
            enums.add(BDiKindEnum.counterFast);
        }
        // Index 7 is checked against pulsemeter with the same limit of two. An input already
        // holding pulsemeter keeps it when the tally is exactly 2.
        int pulseCount = getCounts[7];
        if ((pulseCount < 2) || 
             (pulseCount == 2 && ekind == BDiKindEnum.pulsemeter))
            enums.add(BDiKindEnum.pulsemeter);

        return getDisplayEnum(enums, ekind);
    }


    /**
     * Get allowable type enums
     */
    public BLonEnum doGetAllowedType(BLonEnum current)
    {
        if (!inNetwork()) return current;

        // Despite its name, ekind here holds the current DI type and is compared against
        // BDiTypeEnum values.
        BEnum ekind = (BEnum)(current.getEnum());
        Array enums = new Array(BEnum.class);

        int[] getCounts = getTypeCounts(getSbcObjectType(), 
                                       diConfig, 
                                       BDiConfig.diType,  
                                       ekind);
        
        // unconfigured is added with no limit check.
        enums.add(BDiTypeEnum.unconfigured);

        // Index 2 is tested against sensorOccupancy with a limit of two. Example: a tally of 2
        // offers it only to an input already set to sensorOccupancy, while a tally of 1 offers it
        // to all.
        int m2Count = getCounts[2];
        if ((m2Count < 2) || 
             ((m2Count == 2) && (ekind == BDiTypeEnum.sensorOccupancy)))
            enums.add(BDiTypeEnum.sensorOccupancy);
        
        return getDisplayEnum(enums, ekind);
    }
}
