package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BOffOnEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Eight identical on/off enums, one byte (e8) each, serialized in declaration order from onOff1 to
 * onOff8, for an image of eight bytes.
 */
public class BDiSensorImage
  extends BLonData
{

//region Property "onOff1"

  /**
   * Slot for the {@code onOff1} property.
   * 
   * @see #getOnOff1
   * @see #setOnOff1
   */
  public static final Property onOff1 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8,null));
  
  /**
   * Get the {@code onOff1} property.
   * 
   * @see #onOff1
   */
  public BLonEnum getOnOff1() 
  { 
    // onOff1 is the first byte of the image. Every field defaults to BOffOnEnum.DEFAULT.
    return (BLonEnum) get(onOff1);
  }
  
  /**
   * Set the {@code onOff1} property.
   * 
   * @see #onOff1
   */
  public void setOnOff1(BLonEnum v)
  {
    set(onOff1, v, null); 
  }
    
//endregion

//region Property "onOff2"

  /**
   * Slot for the {@code onOff2} property.
   * 
   * @see #getOnOff2
   * @see #setOnOff2
   */
  public static final Property onOff2 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8,null));
  
  /**
   * Get the {@code onOff2} property.
   * 
   * @see #onOff2
   */
  public BLonEnum getOnOff2() 
  { 
    // onOff2 is the second byte, and it uses the same e8 facets as onOff1.
    return (BLonEnum) get(onOff2);
  }
  
  /**
   * Set the {@code onOff2} property.
   * 
   * @see #onOff2
   */
  public void setOnOff2(BLonEnum v)
  {
    set(onOff2, v, null); 
  }
    
//endregion

//region Property "onOff3"

  /**
   * Slot for the {@code onOff3} property.
   * 
   * @see #getOnOff3
   * @see #setOnOff3
   */
  public static final Property onOff3 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8,null));
  
  /**
   * Get the {@code onOff3} property.
   * 
   * @see #onOff3
   */
  public BLonEnum getOnOff3() 
  { 
    // onOff3 is the third byte of the image.
    return (BLonEnum) get(onOff3);
  }
  
  /**
   * Set the {@code onOff3} property.
   * 
   * @see #onOff3
   */
  public void setOnOff3(BLonEnum v)
  {
    set(onOff3, v, null); 
  }
    
//endregion

//region Property "onOff4"

  /**
   * Slot for the {@code onOff4} property.
   * 
   * @see #getOnOff4
   * @see #setOnOff4
   */
  public static final Property onOff4 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8,null));
  
  /**
   * Get the {@code onOff4} property.
   * 
   * @see #onOff4
   */
  public BLonEnum getOnOff4() 
  { 
    // onOff4 is the fourth byte of the image.
    return (BLonEnum) get(onOff4);
  }
  
  /**
   * Set the {@code onOff4} property.
   * 
   * @see #onOff4
   */
  public void setOnOff4(BLonEnum v)
  {
    set(onOff4, v, null); 
  }
    
//endregion

//region Property "onOff5"

  /**
   * Slot for the {@code onOff5} property.
   * 
   * @see #getOnOff5
   * @see #setOnOff5
   */
  public static final Property onOff5 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8,null));
  
  /**
   * Get the {@code onOff5} property.
   * 
   * @see #onOff5
   */
  public BLonEnum getOnOff5() 
  { 
    // onOff5 is the fifth byte of the image.
    return (BLonEnum) get(onOff5);
  }
  
  /**
   * Set the {@code onOff5} property.
   * 
   * @see #onOff5
   */
  public void setOnOff5(BLonEnum v)
  {
    set(onOff5, v, null); 
  }
    
//endregion

//region Property "onOff6"

  /**
   * Slot for the {@code onOff6} property.
   * 
   * @see #getOnOff6
   * @see #setOnOff6
   */
  public static final Property onOff6 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8,null));
  
  /**
   * Get the {@code onOff6} property.
   * 
   * @see #onOff6
   */
  public BLonEnum getOnOff6() 
  { 
    // onOff6 is the sixth byte of the image.
    return (BLonEnum) get(onOff6);
  }
  
  /**
   * Set the {@code onOff6} property.
   * 
   * @see #onOff6
   */
  public void setOnOff6(BLonEnum v)
  {
    set(onOff6, v, null); 
  }
    
//endregion

//region Property "onOff7"

  /**
   * Slot for the {@code onOff7} property.
   * 
   * @see #getOnOff7
   * @see #setOnOff7
   */
  public static final Property onOff7 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8,null));
  
  /**
   * Get the {@code onOff7} property.
   * 
   * @see #onOff7
   */
  public BLonEnum getOnOff7() 
  { 
    // onOff7 is the seventh byte of the image.
    return (BLonEnum) get(onOff7);
  }
  
  /**
   * Set the {@code onOff7} property.
   * 
   * @see #onOff7
   */
  public void setOnOff7(BLonEnum v)
  {
    set(onOff7, v, null); 
  }
    
//endregion

//region Property "onOff8"

  /**
   * Slot for the {@code onOff8} property.
   * 
   * @see #getOnOff8
   * @see #setOnOff8
   */
  public static final Property onOff8 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8,null));
  
  /**
   * Get the {@code onOff8} property.
   * 
   * @see #onOff8
   */
  public BLonEnum getOnOff8() 
  { 
    // onOff8 is the last byte, so adding a property after it would lengthen the image.
    return (BLonEnum) get(onOff8);
  }
  
  /**
   * Set the {@code onOff8} property.
   * 
   * @see #onOff8
   */
  public void setOnOff8(BLonEnum v)
  {
    set(onOff8, v, null); 
  }
    
//endregion

//region Type

  /**
   * @return the <code>Type</code> for this object.
   */
  public Type getType() { return TYPE; }
  /**
   * The Type is loaded once in the static initializer below.
   */
  public static final Type TYPE;

  static 
  {
    TYPE = Sys.loadType(BDiSensorImage.class);
  }

//endregion Type
  
}
