package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.UnitDatabase;

/**
 * Niagara LON data struct whose properties are serialized in declaration order, so reordering the
 * newProperty declarations changes the wire layout. The three index fields are u16 and aoIndex is
 * u8.
 */
public class BDCAOConfig
    extends BLonData
    implements BIIndexes
{

//region Property "d1Index"

  /**
   * Slot for the {@code d1Index} property.
   * 
   * @see #getD1Index
   * @see #setD1Index
   */
  public static final Property d1Index = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16,null));
  
  /**
   * Get the {@code d1Index} property.
   * 
   * @see #d1Index
   */
  public BLonInteger getD1Index() 
  { 
    return (BLonInteger) get(d1Index);
  }
  
  /**
   * Set the {@code d1Index} property.
   * 
   * @see #d1Index
   */
  public void setD1Index(BLonInteger v)
  {
    set(d1Index, v, null); 
  }
    
//endregion

//region Property "a1Index"

  /**
   * Slot for the {@code a1Index} property.
   * 
   * @see #getA1Index
   * @see #setA1Index
   */
  public static final Property a1Index = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16,null));
  
  /**
   * Get the {@code a1Index} property.
   * 
   * @see #a1Index
   */
  public BLonInteger getA1Index() 
  { 
    return (BLonInteger) get(a1Index);
  }
  
  /**
   * Set the {@code a1Index} property.
   * 
   * @see #a1Index
   */
  public void setA1Index(BLonInteger v)
  {
    set(a1Index, v, null); 
  }
    
//endregion

//region Property "a2Index"

  /**
   * Slot for the {@code a2Index} property.
   * 
   * @see #getA2Index
   * @see #setA2Index
   */
  public static final Property a2Index = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16,null));
  
  /**
   * Get the {@code a2Index} property.
   * 
   * @see #a2Index
   */
  public BLonInteger getA2Index() 
  { 
    return (BLonInteger) get(a2Index);
  }
  
  /**
   * Set the {@code a2Index} property.
   * 
   * @see #a2Index
   */
  public void setA2Index(BLonInteger v)
  {
    set(a2Index, v, null); 
  }
    
//endregion

//region Property "onDelayTime"

  /**
   * Slot for the {@code onDelayTime} property.
   * 
   * @see #getOnDelayTime
   * @see #setOnDelayTime
   */
  public static final Property onDelayTime = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16,0.0f,65530.0f,10.0f,UnitDatabase.getUnit("second")));
  
  /**
   * Get the {@code onDelayTime} property.
   * 
   * @see #onDelayTime
   */
  public BLonInteger getOnDelayTime() 
  { 
    // onDelayTime is a u16 in seconds limited to 0..65530, with a facet step of 10.
    return (BLonInteger) get(onDelayTime);
  }
  
  /**
   * Set the {@code onDelayTime} property.
   * 
   * @see #onDelayTime
   */
  public void setOnDelayTime(BLonInteger v)
  {
    set(onDelayTime, v, null); 
  }
    
//endregion

//region Property "offDelayTime"

  /**
   * Slot for the {@code offDelayTime} property.
   * 
   * @see #getOffDelayTime
   * @see #setOffDelayTime
   */
  public static final Property offDelayTime = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16,0.0f,65530.0f,10.0f,UnitDatabase.getUnit("second")));
  
  /**
   * Get the {@code offDelayTime} property.
   * 
   * @see #offDelayTime
   */
  public BLonInteger getOffDelayTime() 
  { 
    // offDelayTime carries the same u16 seconds facets as onDelayTime, 0..65530 with a step of 10.
    return (BLonInteger) get(offDelayTime);
  }
  
  /**
   * Set the {@code offDelayTime} property.
   * 
   * @see #offDelayTime
   */
  public void setOffDelayTime(BLonInteger v)
  {
    set(offDelayTime, v, null); 
  }
    
//endregion

//region Property "aoIndex"

  /**
   * Slot for the {@code aoIndex} property.
   * 
   * @see #getAoIndex
   * @see #setAoIndex
   */
  public static final Property aoIndex = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8,null));
  
  /**
   * Get the {@code aoIndex} property.
   * 
   * @see #aoIndex
   */
  public BLonInteger getAoIndex() 
  { 
    // aoIndex is a single unsigned byte (0..255), unlike the three u16 index fields declared
    // before it.
    return (BLonInteger) get(aoIndex);
  }
  
  /**
   * Set the {@code aoIndex} property.
   * 
   * @see #aoIndex
   */
  public void setAoIndex(BLonInteger v)
  {
    set(aoIndex, v, null); 
  }
    
//endregion

//region Type

  /**
   * @return the <code>Type</code> for this object.
   */
  public Type getType() { return TYPE; }
  /**
   * TYPE is assigned once in the static block below; getType returns it for every instance.
   */
  public static final Type TYPE;

  static 
  {
    TYPE = Sys.loadType(BDCAOConfig.class);
  }

//endregion Type

//region miscellaneous methods
  
  //Inherited from BIIndexes
  public void clearIndexes()
  {
    // Only the four index fields are reset here, and they go back to BLonInteger.DEFAULT. The on
    // and off delay times keep their values.
    setD1Index(BLonInteger.DEFAULT);
    setA1Index(BLonInteger.DEFAULT);
    setA2Index(BLonInteger.DEFAULT);
    // aoIndex is cleared after the others, although it is declared after the delay times.
    setAoIndex(BLonInteger.DEFAULT);
    
  }
  
//endregion miscellaneous methods
  
}
