/*
 * Models a digital output object of the controller, holding a configuration parameter, analog and
 * digital link sources, engineering units and an action that returns the output kinds it may take.
 * doGetAllowedTypes scans the other objects of the same LON device so that floating kinds 3 to 6
 * already held by another digital output are not offered, while kinds 0 to 2 and the current kind
 * always stay in the list. added reacts to a new active link coming from a BFloatingAo by writing
 * the matching open or close floating kind into the doConfig data, except while a learn is
 * running.
 */
package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BDoConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.enums.BDoKindEnum;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;
import com.tridium.lonHoneywellXl15c.ui.BDoCfgWidget;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonObject;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.Action;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.util.SortUtil;

public class BDigitalOut
  extends BSbcObject
{
////////////////////////////////////////////////////////////////
// Property: doConfig
////////////////////////////////////////////////////////////////

  public static final Property doConfig = newProperty(0, new BConfigParameter( new BDoConfig(), 230, 7, BModifyFlags.mustReset, BLonConfigScope.node, "" ), null);

  /**
   * The BDoConfig inside this parameter holds the doKind that doGetAllowedTypes reads on sibling
   * outputs and that added overwrites when a floating link arrives.
   */
  public BConfigParameter getDoConfig() { return (BConfigParameter)get(doConfig); }

  public void setDoConfig(BConfigParameter v) { set(doConfig, v, null); }

////////////////////////////////////////////////////////////////
// Property: analogLink
////////////////////////////////////////////////////////////////

  public static final Property analogLink = newProperty(0, new BLinkSource( SbcConstants.ANALOG, SbcConstants.OUT_TABLE, SbcConstants.INPUT,  7, (byte)1 ), null);

  public BLinkSource getAnalogLink() { return (BLinkSource)get(analogLink); }

  public void setAnalogLink(BLinkSource v) { set(analogLink, v, null); }

////////////////////////////////////////////////////////////////
// Property: digitalLink
////////////////////////////////////////////////////////////////

  public static final Property digitalLink = newProperty(0, new BLinkSource( SbcConstants.DIGITAL, SbcConstants.OUT_TABLE, SbcConstants.INPUT, 1, (byte)1 ), null);

  public BLinkSource getDigitalLink() { return (BLinkSource)get(digitalLink); }

  public void setDigitalLink(BLinkSource v) { set(digitalLink, v, null); }

////////////////////////////////////////////////////////////////
// Property: engineeringUnits
////////////////////////////////////////////////////////////////

  public static final Property engineeringUnits = newProperty(0, BEngUnitsEnum.DEFAULT, null);

  public BEngUnitsEnum getEngineeringUnits() { return (BEngUnitsEnum)get(engineeringUnits); }

  public void setEngineeringUnits(BEngUnitsEnum v) { set(engineeringUnits, v, null); }

////////////////////////////////////////////////////////////////
// Action: getAllowedTypes
////////////////////////////////////////////////////////////////

  public static final Action getAllowedTypes = newAction(4, BLonEnum.make(BDoKindEnum.DEFAULT), null);

  /**
   * Invoking the action dispatches to doGetAllowedTypes with the passed value and returns its
   * result.
   */
  public BLonEnum getAllowedTypes(BLonEnum p) { return (BLonEnum)invoke(getAllowedTypes, p, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDigitalOut.class);

  public BConfigWidget getConfigWidget()
  {
    return new BDoCfgWidget(this);
  }

  public int getSbcObjectType()
  {
    // doGetAllowedTypes compares this value with getSbcObjectType of every device object, so any
    // object reporting the same value is treated, and cast, as a BDigitalOut.
    return 12;
  }

  public BLonEnum doGetAllowedTypes(BLonEnum current)
  {
    // Outside a network there is no device to scan, so the passed value comes back unchanged with
    // its original range.
    if (!inNetwork()) return current;

    // build a list of the floating motor kinds
    Array possible = new Array(BDoKindEnum.class);
    for (int i = 3; i <= 6; i++)
      possible.add(BDoKindEnum.make(i));

    // remove kinds already configured on digital outputs
    BLonObject[] objs = getLonDevice().getLonObjects();
    for (int i = 0; i < objs.length; i++)
    {
      if (objs[i].getType().is(BSbcObject.TYPE) &&
          (((BSbcObject)objs[i]).getSbcObjectType() == getSbcObjectType()))
      {
        // This object passes the test as well, so its own kind is dropped here and restored below;
        // removing a kind not in the list changes nothing.
        possible.remove(((BDoConfig)((BDigitalOut)objs[i]).getDoConfig().getData()).getDoKind().getEnum());
      }
    }

    // get current type, add the always allowed kinds, add current to list if needed, then sort
    BDoKindEnum currentType = (BDoKindEnum)current.getEnum();
    for (int i = 0; i <= 2; i++)
      possible.add(BDoKindEnum.make(i));
    // Kinds 0 to 2 were just added, so only a current kind from 3 to 6 can be missing. Example:
    // another output uses 4 and this one uses 5; the list goes 3,4,5,6, then 3,6, then 3,6,0,1,2,
    // then 3,6,0,1,2,5 before sorting.
    if (!possible.contains(currentType))
      possible.add(currentType);
    BDoKindEnum[] values = (BDoKindEnum[])possible.trim();
    SortUtil.sort(values);
    int[] ords = new int[values.length];
    String[] tags = new String[values.length];
    for (int i = 0; i < values.length; i++)
    {
      ords[i] = values[i].getOrdinal();
      tags[i] = values[i].getTag();
    }
    // The new range holds only the allowed kinds, each with its ordinal and tag, in the order
    // SortUtil left them.
    BEnumRange erng = BEnumRange.make(ords, tags);

    // The current ordinal is always in the range because it was added above, so this lookup finds
    // it and the result keeps the current kind with the narrowed range.
    return BLonEnum.make(erng.get(currentType.getOrdinal()));
  }

  public void added(Property property, Context context)
  {
    super.added(property,context);
    
    // Links added during a learn return here, so a doKind read from the device is not replaced.
    if (context == BXl15cLearnJob.learning) return;

    // if this is a link and it is a floating motor link, set digital output type
    if (property.getType().is(BSbcLink.TYPE))
    {
      BSbcLink link = (BSbcLink)get(property);
      if (link.isActive() && 
          link.getSourceComponent().getType().is(BFloatingAo.TYPE))
      {
        // link to floating ao
        BFloatingAo sAo = (BFloatingAo)link.getSourceComponent();
        // Only a source object id of 238 selects motor 1; any other id counts as motor 2.
        int motorNum = ((sAo.getObjectId()==238)?1:2);
        // One branch below always assigns dk, which is then written into the doKind of the
        // doConfig data using the NO_WRITE context.
        BDoKindEnum dk = null;

        // Slots are compared by identity, and every source slot other than floatOpenLink selects a
        // close kind.
        if (link.getSourceSlot().asProperty() == BFloatingAo.floatOpenLink)
          dk = (motorNum == 1)?
            BDoKindEnum.float1Open : BDoKindEnum.float2Open;
        else
          dk = (motorNum == 1)?
            BDoKindEnum.float1Close : BDoKindEnum.float2Close;

        // set doConfig to that dokind
        ((BDoConfig)getDoConfig().getData()).set(BDoConfig.doKind, BLonEnum.make(dk), NO_WRITE);
      }
    }
  }
}
