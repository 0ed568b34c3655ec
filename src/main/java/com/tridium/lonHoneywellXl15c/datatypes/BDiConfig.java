package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BDiKindEnum;
import com.tridium.lonHoneywellXl15c.enums.BDiTypeEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * LON struct of bitfields and a float. The facets give each field a byte offset, a bit offset and
 * a bit length, so changing them moves the field within the packed byte.
 */
public class BDiConfig
  extends BLonData
{

//region Property "diKind"

  /**
   * Slot for the {@code diKind} property.
   * 
   * @see #getDiKind
   * @see #setDiKind
   */
  public static final Property diKind = newProperty(0, BLonEnum.make(BDiKindEnum.DEFAULT), 
                                                    LonFacetsUtil.makeFacets(BLonElementType.eb,  0, 0, 4, null));
  
  /**
   * These strings become the boolean display texts for diState: true shows ACTIVE and false shows
   * INACTIVE.
   */
  public static final String ACTIVE = "NormallyClosed";
  public static final String INACTIVE = "NormallyOpen";
  
  /**
   * Get the {@code diKind} property.
   * 
   * @see #diKind
   */
  public BLonEnum getDiKind() 
  { 
    // diKind is an enum bitfield of 4 bits starting at bit 0, so it holds ordinals 0..15.
    return (BLonEnum) get(diKind);
  }
  
  /**
   * Set the {@code diKind} property.
   * 
   * @see #diKind
   */
  public void setDiKind(BLonEnum v)
  {
    set(diKind, v, null); 
  }
    
//endregion

//region Property "diState"

  /**
   * Slot for the {@code diState} property.
   * 
   * @see #getDiState
   * @see #setDiState
   */
  public static final Property diState = newProperty(0, BLonBoolean.DEFAULT, 
                                  BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 4, 1, null), 
                                               BFacets.makeBoolean(ACTIVE, INACTIVE)));
  
  /**
   * Get the {@code diState} property.
   * 
   * @see #diState
   */
  public BLonBoolean getDiState() 
  { 
    // diState is a single bit at bit 4 of the same byte as diKind.
    return (BLonBoolean) get(diState);
  }
  
  /**
   * Set the {@code diState} property.
   * 
   * @see #diState
   */
  public void setDiState(BLonBoolean v)
  {
    set(diState, v, null); 
  }
    
//endregion

//region Property "diType"

  /**
   * Slot for the {@code diType} property.
   * 
   * @see #getDiType
   * @see #setDiType
   */
  public static final Property diType = newProperty(0, BLonEnum.make(BDiTypeEnum.DEFAULT), 
                                                    LonFacetsUtil.makeFacets(BLonElementType.eb,  0, 5, 2, null));
  
  /**
   * Get the {@code diType} property.
   * 
   * @see #diType
   */
  public BLonEnum getDiType() 
  { 
    // diType is 2 bits at bit 5 of that same byte, so it holds ordinals 0..3. Together with diKind
    // and diState it fills bits 0..6.
    return (BLonEnum) get(diType);
  }
  
  /**
   * Set the {@code diType} property.
   * 
   * @see #diType
   */
  public void setDiType(BLonEnum v)
  {
    set(diType, v, null); 
  }
    
//endregion

//region Property "kwhScaleFactor"

  /**
   * Slot for the {@code kwhScaleFactor} property.
   * 
   * @see #getKwhScaleFactor
   * @see #setKwhScaleFactor
   */
  public static final Property kwhScaleFactor = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.f32,null));
  
  /**
   * Get the {@code kwhScaleFactor} property.
   * 
   * @see #kwhScaleFactor
   */
  public BLonFloat getKwhScaleFactor() 
  { 
    // kwhScaleFactor is a 32-bit float with no range facets, so no limits apply to it.
    return (BLonFloat) get(kwhScaleFactor);
  }
  
  /**
   * Set the {@code kwhScaleFactor} property.
   * 
   * @see #kwhScaleFactor
   */
  public void setKwhScaleFactor(BLonFloat v)
  {
    set(kwhScaleFactor, v, null); 
  }
    
//endregion


//region Type

  /**
   * @return the <code>Type</code> for this object.
   */
  public Type getType() { return TYPE; }
  public static final Type TYPE;

  static 
  {
    TYPE = Sys.loadType(BDiConfig.class);
  }

//endregion Type
  
}
