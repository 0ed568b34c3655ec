/*
 * Models an analog-input object of a LonWorks device. It holds an output network variable carrying
 * a BAiSensorImage, a calibration-offset config, a node-scope BAiConfig parameter, analog and
 * digital link sources into the input table, and engineering units. The hidden getAllowedTypes
 * action is dispatched to doGetAllowedTypes. That method scans the LonWorks objects of the parent
 * device and treats those whose getSbcObjectType is 3 as analog inputs. It then takes their
 * configured AI types out of the choices offered for this input. Returning 3 from getSbcObjectType
 * is what lets instances find one another in that scan, and getConfigWidget supplies a
 * BAiCfgWidget.
 */
package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BAiCalOffset;
import com.tridium.lonHoneywellXl15c.datatypes.BAiConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BAiSensorImage;
import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.enums.BAiTypeEnum;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;
import com.tridium.lonHoneywellXl15c.ui.BAiCfgWidget;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonObject;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.Action;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.util.SortUtil;

public class BAnalogIn
    extends BSbcObject
{
    /**
     * Slot for the <code>nvoAISensor</code> property.
     * @see #getNvoAISensor
     * @see #setNvoAISensor
     */
    public static final Property nvoAISensor = newProperty(0,
        new BNetworkVariable(18, new BAiSensorImage(), 0, 17, 1, BLonNvDirection.output), null);

    public BNetworkVariable getNvoAISensor() { return (BNetworkVariable)get(nvoAISensor); }
    public void setNvoAISensor(BNetworkVariable v) { set(nvoAISensor, v, null); }

    /**
     * Slot for the <code>nciAiCalOffset</code> property.
     * @see #getNciAiCalOffset
     * @see #setNciAiCalOffset
     */
    public static final Property nciAiCalOffset = newProperty(0,
        new BNetworkConfig(26, new BAiCalOffset(), 0, BModifyFlags.DEFAULT, BLonConfigScope.object, "0"), null);

    public BNetworkConfig getNciAiCalOffset() { return (BNetworkConfig)get(nciAiCalOffset); }
    public void setNciAiCalOffset(BNetworkConfig v) { set(nciAiCalOffset, v, null); }

    /**
     * Slot for the <code>aiConfig</code> property.
     * @see #getAiConfig
     * @see #setAiConfig
     */
    public static final Property aiConfig = newProperty(0,
        new BConfigParameter(new BAiConfig(), 0, 17, BModifyFlags.mustReset, BLonConfigScope.node, ""), null);

    /**
     * Other analog inputs read this parameter's data as a BAiConfig in doGetAllowedTypes to learn
     * which AI type it uses, so its data has to remain a BAiConfig or their cast fails.
     */
    public BConfigParameter getAiConfig() { return (BConfigParameter)get(aiConfig); }
    public void setAiConfig(BConfigParameter v) { set(aiConfig, v, null); }

    /**
     * Slot for the <code>analogLink</code> property.
     * @see #getAnalogLink
     * @see #setAnalogLink
     */
    public static final Property analogLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG,
        SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 1, 1), null);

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
        SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 9, 1), null);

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

    /**
     * Slot for the <code>getAllowedTypes</code> action.
     * @see #getAllowedTypes(BLonEnum e)
     */
    public static final Action getAllowedTypes = newAction(Flags.HIDDEN, BLonEnum.make(BAiTypeEnum.DEFAULT), null);

    /**
     * Invoke the <code>getAllowedTypes</code> action.
     * @see #getAllowedTypes
     */
    public BLonEnum getAllowedTypes(BLonEnum e) { return (BLonEnum)invoke(getAllowedTypes, e, null); }

    //////////////////////////////////////////////////////////////////
    // BSbcObject
    //////////////////////////////////////////////////////////////////

    /**
     * @see com.tridium.lonHoneywellXl15c.BSbcObject#getSbcObjectType()
     */
    public int getSbcObjectType() { return 3; }

    /**
     * @see com.tridium.lonHoneywellXl15c.BSbcObject#getConfigWidget()
     */
    public BConfigWidget getConfigWidget() { return new BAiCfgWidget(this); }

    //////////////////////////////////////////////////////////////////
    // BObject
    //////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAnalogIn.class);

    //////////////////////////////////////////////////////////////////
    // Methods
    //////////////////////////////////////////////////////////////////

    /**
     * Build the range of AI types not yet used by other analog inputs
     * on the device, plus "other" and the current type.
     */
    public BLonEnum doGetAllowedTypes(BLonEnum current)
    {
        // With no network there is no device to scan, so the caller's value comes back as is, with
        // whatever range it already carries.
        if (!inNetwork()) return current;

        // The candidate list is seeded with the AI types at ordinals 1 through 3 only; "other" is
        // appended later, after the removals.
        Array enums = new Array(BAiTypeEnum.class);

        for (int i = 1; i <= 3; ++i)
        {
            BAiTypeEnum e = BAiTypeEnum.make(i);
            enums.add(e);
        }

        // The scan covers every object on the same device. That can include this instance, whose
        // own stored type is then removed too and restored below through ftype.
        BLonObject[] objects = getLonDevice().getLonObjects();

        for (int i = 0; i < objects.length; ++i)
        {
            // Only SBC objects have a type code, so any other LonWorks object is skipped.
            if (!(objects[i].getType().is(BSbcObject.TYPE)))
                continue;

            BSbcObject n = (BSbcObject)objects[i];
            // Code 3 is what BAnalogIn.getSbcObjectType returns, so this keeps analog inputs only.
            // The cast below relies on every object reporting 3 being a BAnalogIn.
            if (n.getSbcObjectType() != 3)
                continue;

            BAiConfig nc = (BAiConfig)(((BAnalogIn)objects[i]).getAiConfig().getData());
            // Removing the type stored in that input's config means a type held by another analog
            // input is not offered again for this one.
            enums.remove(nc.getAiType().getEnum());
        }

        // The current value is expected to wrap a BAiTypeEnum; any other enum makes this cast
        // fail.
        BAiTypeEnum ftype = (BAiTypeEnum)(current.getEnum());

        // "other" is appended in both branches after the removals, so it stays offered however
        // many inputs use it. A current type other than "other" is appended as well so the input
        // keeps its own setting. Example: other inputs use types 1 and 2 and the current type is
        // 2; [1,2,3] becomes [3], then other and 2 are appended.
        if (ftype == BAiTypeEnum.other)
        {
            enums.add(BAiTypeEnum.other);
        }
        else
        {
            enums.add(BAiTypeEnum.other);
            enums.add(ftype);
        }

        // trim gives a typed array holding just the entries added, which SortUtil then orders
        // before the range is built.
        BAiTypeEnum[] types = (BAiTypeEnum[])enums.trim();
        SortUtil.sort(types);

        int[] o = new int[types.length];
        String[] items = new String[types.length];

        // The parallel arrays pair each ordinal with its tag, the form BEnumRange.make takes.
        for (int i = 0; i < types.length; ++i)
        {
            o[i] = types[i].getOrdinal();
            items[i] = types[i].getTag();
        }

        BEnumRange range = BEnumRange.make(o, items);
        // Looking up the current ordinal in the new range yields an enum that keeps the present
        // value but carries the narrowed set of choices for the caller to offer.
        return BLonEnum.make(range.get(ftype.getOrdinal()));
    }
}
