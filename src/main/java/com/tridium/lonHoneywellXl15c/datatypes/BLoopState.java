/*
 * Unpacks six loop-state fields, packed into two bytes, into Lon enum and boolean properties. The
 * facets of each property give its bit-field position. Byte 0 holds manualMode (bits 0-1),
 * effectOccupancy (bits 2-4) and schedOccupancy (bits 5-7). Byte 1 holds sensorOccupancy (bits
 * 0-2), sysMode (bits 3-6) and dlcStatus (bit 7). On read, primitiveFromInputStream lets the base
 * class decode manualMode and dlcStatus and decodes the other four fields itself.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BManualModeEnum;

import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.enums.BLonHvacEnum;
import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.lonworks.io.LonInputStream;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonElementQualifiers;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLoopState
  extends BLonData
{

  public BLonEnum getManualMode()
  {
    return (BLonEnum)get(manualMode);
  }

  public void setManualMode(BLonEnum v)
  {
    set(manualMode, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // manualMode - manualMode property
  ////////////////////////////////////////////////////////////////

  public final static Property manualMode = newProperty(0, BLonEnum.make(BManualModeEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 0, 2, null));

  public BLonEnum getEffectOccupancy()
  {
    return (BLonEnum)get(effectOccupancy);
  }

  public void setEffectOccupancy(BLonEnum v)
  {
    set(effectOccupancy, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // effectOccupancy - effectOccupancy property
  ////////////////////////////////////////////////////////////////

  public final static Property effectOccupancy = newProperty(0, BLonEnum.make(BLonOccupancyEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 2, 3, null));

  public BLonEnum getSchedOccupancy()
  {
    return (BLonEnum)get(schedOccupancy);
  }

  public void setSchedOccupancy(BLonEnum v)
  {
    set(schedOccupancy, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // schedOccupancy - schedOccupancy property
  ////////////////////////////////////////////////////////////////

  public final static Property schedOccupancy = newProperty(0, BLonEnum.make(BLonOccupancyEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 5, 3, null));

  public BLonEnum getSensorOccupancy()
  {
    return (BLonEnum)get(sensorOccupancy);
  }

  public void setSensorOccupancy(BLonEnum v)
  {
    set(sensorOccupancy, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // sensorOccupancy - sensorOccupancy property
  ////////////////////////////////////////////////////////////////

  public final static Property sensorOccupancy = newProperty(0, BLonEnum.make(BLonOccupancyEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 1, 0, 3, null));

  public BLonEnum getSysMode()
  {
    return (BLonEnum)get(sysMode);
  }

  public void setSysMode(BLonEnum v)
  {
    set(sysMode, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // sysMode - sysMode property
  ////////////////////////////////////////////////////////////////

  public final static Property sysMode = newProperty(0, BLonEnum.make(BLonHvacEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 1, 3, 4, null));

  public BLonBoolean getDlcStatus()
  {
    return (BLonBoolean)get(dlcStatus);
  }

  public void setDlcStatus(BLonBoolean v)
  {
    set(dlcStatus, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // dlcStatus - dlcStatus property
  ////////////////////////////////////////////////////////////////

  public final static Property dlcStatus = newProperty(0, BLonBoolean.DEFAULT, BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.bb, 1, 7, 1, null), BFacets.makeBoolean("MinDlcShed", "NoDlcShed")));

  public Type getType()
  {
    return TYPE;
  }
  
////////////////////////////////////////////////////////////////
// primitiveFromInputStream
////////////////////////////////////////////////////////////////

  protected void primitiveFromInputStream(Property p, LonInputStream in)
  {
    // These two keep the base decoding; the occupancy fields and sysMode go through the range
    // check below.
    if ((p == manualMode) || (p == dlcStatus))
      super.primitiveFromInputStream(p, in);
    else {
      // Bit fields: out-of-range raw values map to the enum's null value
      BLonElementQualifiers qual = LonFacetsUtil.getQualifiers(p.getFacets());
      // Reads the raw bits at the byte offset, bit offset and size given by the property's
      // qualifiers.
      int i = in.readBit(qual.getByteOffset(), qual.getBitOffset(), qual.getSize());
      BEnum e = null;
      if ((p == effectOccupancy) || (p == schedOccupancy) || (p == sensorOccupancy)) {
        // Example: a raw 2 becomes BLonOccupancyEnum.make(2), while a raw 5 is above 3 and becomes
        // occNull.
        e = i <= 3 ? BLonOccupancyEnum.make(i) : BLonOccupancyEnum.occNull;
      } else if (p == sysMode) {
        // Applies the same kind of check with an upper limit of 17.
        e = i <= 17 ? BLonHvacEnum.make(i) : BLonHvacEnum.hvacNul;
      }
        
      // Reached only for a property that is none of the six listed, which is then left unchanged;
      // otherwise the value is stored with the BLonNetwork.lonNoWrite context instead of the null
      // context the setters use.
      if (e == null)
        return;
      set(p, BLonEnum.make(e), BLonNetwork.lonNoWrite);  
    }
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// Type
////////////////////////////////////////////////////////////////
/**
 * The Type singleton manages the Type associated with the BLonData.
 */
  public static final Type TYPE = Sys.loadType(BLoopState.class);  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
