package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BDoKindEnum;
import com.tridium.lonHoneywellXl15c.enums.BSyncKindEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.io.LonInputStream;
import javax.baja.lonworks.io.LonOutputStream;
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
 * LON struct whose layout after the first byte depends on doKind. It overrides stream conversion
 * for that reason.
 */
public class BDoConfig
  extends BLonData
{

  /**
   * These four fields are public, static and not final, so any caller can reassign them. The
   * property facets copy their values when the class loads, so a later reassignment does not
   * change the facets.
   */
  public static String STATE_ACTIVE = "EnergizedOff";
  public static String STATE_INACTIVE = "EnergizedOn";
  public static String TYPE_ACTIVE = "AudibleAlarm";
  public static String TYPE_INACTIVE = "Unconfigured";

//region Property "doKind"

  /**
   * Slot for the {@code doKind} property.
   * 
   * @see #getDoKind
   * @see #setDoKind
   */
  public static final Property doKind = newProperty(0, BLonEnum.make(BDoKindEnum.DEFAULT), 
                                                    LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 0, 3, null));
  
  /**
   * Get the {@code doKind} property.
   * 
   * @see #doKind
   */
  public BLonEnum getDoKind() 
  { 
    // doKind is 3 bits starting at bit 0, so it holds ordinals 0..7. It selects the layout that
    // the stream methods use.
    return (BLonEnum) get(doKind);
  }
  
  /**
   * Set the {@code doKind} property.
   * 
   * @see #doKind
   */
  public void setDoKind(BLonEnum v)
  {
    set(doKind, v, null); 
  }
    
//endregion

//region Property "doState"

  /**
   * Slot for the {@code doState} property.
   * 0 = energized on.
   * 1 = energized off.
   * 
   * @see #getDoState
   * @see #setDoState
   */
  public static final Property doState = newProperty(0, BLonBoolean.DEFAULT, 
                              BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.bb,  0, 3, 1, null),
                                          BFacets.makeBoolean(STATE_ACTIVE, STATE_INACTIVE)));
  
  /**
   * Get the {@code doState} property.
   * 0 = energized on.
   * 1 = energized off.
   * 
   * @see #doState
   */
  public BLonBoolean getDoState() 
  { 
    // doState is one bit at bit 3. The boolean texts map true to STATE_ACTIVE and false to
    // STATE_INACTIVE, as the javadoc above describes.
    return (BLonBoolean) get(doState);
  }
  
  /**
   * Set the {@code doState} property.
   * 0 = energized on.
   * 1 = energized off.
   * 
   * @see #doState
   */
  public void setDoState(BLonBoolean v)
  {
    set(doState, v, null); 
  }
    
//endregion

//region Property "doType"

  /**
   * Slot for the {@code doType} property.
   * 
   * @see #getDoType
   * @see #setDoType
   */
  public static final Property doType = newProperty(0, BLonBoolean.DEFAULT, 
                              BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.bb,  0, 4, 2, null),
                                           BFacets.makeBoolean(TYPE_ACTIVE, TYPE_INACTIVE)));
  
  /**
   * Get the {@code doType} property.
   * 
   * @see #doType
   */
  public BLonBoolean getDoType() 
  { 
    // doType is declared as 2 bits at bit 4 but is held as a boolean with TYPE_ACTIVE and
    // TYPE_INACTIVE texts.
    return (BLonBoolean) get(doType);
  }
  
  /**
   * Set the {@code doType} property.
   * 
   * @see #doType
   */
  public void setDoType(BLonBoolean v)
  {
    set(doType, v, null); 
  }
    
//endregion

//region Property "pwAtZero"

  /**
   * Slot for the {@code pwAtZero} property.
   * Only valid with pwm outputs.
   * 
   * @see #getPwAtZero
   * @see #setPwAtZero
   */
  public static final Property pwAtZero = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16,0,65530,0.1f,null));
  
  /**
   * Get the {@code pwAtZero} property.
   * Only valid with pwm outputs.
   * 
   * @see #pwAtZero
   */
  public BLonFloat getPwAtZero() 
  { 
    // The pulse-width fields are u16 with a 0.1 scale, so a raw value of 25 reads as 2.5 and the
    // top raw value of 65530 reads as 6553.0.
    return (BLonFloat) get(pwAtZero);
  }
  
  /**
   * Set the {@code pwAtZero} property.
   * Only valid with pwm outputs.
   * 
   * @see #pwAtZero
   */
  public void setPwAtZero(BLonFloat v)
  {
    set(pwAtZero, v, null); 
  }
    
//endregion

//region Property "pwAtHundred"

  /**
   * Slot for the {@code pwAtHundred} property.
   * Only valid with pwm outputs.
   * 
   * @see #getPwAtHundred
   * @see #setPwAtHundred
   */
  public static final Property pwAtHundred = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16,0,65530,0.1f,null));
  
  /**
   * Get the {@code pwAtHundred} property.
   * Only valid with pwm outputs.
   * 
   * @see #pwAtHundred
   */
  public BLonFloat getPwAtHundred() 
  { 
    return (BLonFloat) get(pwAtHundred);
  }
  
  /**
   * Set the {@code pwAtHundred} property.
   * Only valid with pwm outputs.
   * 
   * @see #pwAtHundred
   */
  public void setPwAtHundred(BLonFloat v)
  {
    set(pwAtHundred, v, null); 
  }
    
//endregion

//region Property "pwPeriod"

  /**
   * Slot for the {@code pwPeriod} property.
   * Only valid with pwm outputs.
   * 
   * @see #getPwPeriod
   * @see #setPwPeriod
   */
  public static final Property pwPeriod = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16,0,65530,0.1f,null));
  
  /**
   * Get the {@code pwPeriod} property.
   * Only valid with pwm outputs.
   * 
   * @see #pwPeriod
   */
  public BLonFloat getPwPeriod() 
  { 
    return (BLonFloat) get(pwPeriod);
  }
  
  /**
   * Set the {@code pwPeriod} property.
   * Only valid with pwm outputs.
   * 
   * @see #pwPeriod
   */
  public void setPwPeriod(BLonFloat v)
  {
    set(pwPeriod, v, null); 
  }
    
//endregion

//region Property "motorSpeed"

  /**
   * Slot for the {@code motorSpeed} property.
   * Only valid for valve outputs.
   * 
   * @see #getMotorSpeed
   * @see #setMotorSpeed
   */
  public static final Property motorSpeed = newProperty(0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16,0,65530,0.1f,null));
  
  /**
   * Get the {@code motorSpeed} property.
   * Only valid for valve outputs.
   * 
   * @see #motorSpeed
   */
  public BLonFloat getMotorSpeed() 
  { 
    // motorSpeed uses the same u16 and 0.1 scale as the pulse-width fields, so a raw value of 900
    // reads as 90.0.
    return (BLonFloat) get(motorSpeed);
  }
  
  /**
   * Set the {@code motorSpeed} property.
   * Only valid for valve outputs.
   * 
   * @see #motorSpeed
   */
  public void setMotorSpeed(BLonFloat v)
  {
    set(motorSpeed, v, null); 
  }
    
//endregion

//region Property "syncOnReset"

  /**
   * Slot for the {@code syncOnReset} property.
   * Only valid for valve outputs.
   * 
   * @see #getSyncOnReset
   * @see #setSyncOnReset
   */
  public static final Property syncOnReset = newProperty(0, BLonEnum.make(BSyncKindEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.e8,null));
  
  /**
   * Get the {@code syncOnReset} property.
   * Only valid for valve outputs.
   * 
   * @see #syncOnReset
   */
  public BLonEnum getSyncOnReset() 
  { 
    // syncOnReset is one byte (e8), and it is written only when doKind is not ordinal 2.
    return (BLonEnum) get(syncOnReset);
  }
  
  /**
   * Set the {@code syncOnReset} property.
   * Only valid for valve outputs.
   * 
   * @see #syncOnReset
   */
  public void setSyncOnReset(BLonEnum v)
  {
    set(syncOnReset, v, null); 
  }
    
//endregion

//region Type

  /**
   * @return the <code>Type</code> for this object.
   */
  public Type getType() { return TYPE; }
  /**
   * TYPE is set once in the static block.
   */
  public static final Type TYPE;

  static 
  {
    TYPE = Sys.loadType(BDoConfig.class);
  }

//endregion Type

//region Fields
  
  // doKind ordinal 2 writes the pulse-width fields; any other kind writes
  // the valve fields followed by three filler bytes.
  @Override
  public void toOutputStream(LonOutputStream out)
  {
    // The bitfield byte is written first because the ordinal of doKind must be known before the
    // layout is chosen.
    primitiveToOutputStream(doKind, out);
    primitiveToOutputStream(doState, out);
    primitiveToOutputStream(doType, out);
    // Both branches write 6 bytes after the bitfields. The pulse branch writes three u16 fields.
    // The other branch writes 2 + 1 + 1 + 2, where the filler bytes keep the length equal.
    if (getDoKind().getEnum().getOrdinal() == 2)
    {
      primitiveToOutputStream(pwAtZero, out);
      primitiveToOutputStream(pwAtHundred, out);
      primitiveToOutputStream(pwPeriod, out);
    }
    else
    {
      primitiveToOutputStream(motorSpeed, out);
      primitiveToOutputStream(syncOnReset, out);
      // The filler is always zero. A u8 plus a u16 makes up the 3 bytes.
      out.writeUnsigned8(0);
      out.writeUnsigned16(0);
    }
  }//toOutputStream

  @Override
  public void fromInputStream(LonInputStream in)
  {
    // doKind has to be decoded before the branch below, so the read order must match the write
    // order.
    primitiveFromInputStream(doKind, in);
    primitiveFromInputStream(doState, in);
    primitiveFromInputStream(doType, in);
    // The ordinal tested here comes from the doKind value just read, not from the value that was
    // stored before the read.
    if (getDoKind().getEnum().getOrdinal() == 2)
    {
      primitiveFromInputStream(pwAtZero, in);
      primitiveFromInputStream(pwAtHundred, in);
      primitiveFromInputStream(pwPeriod, in);
    }
    else
    {
      primitiveFromInputStream(motorSpeed, in);
      // The three trailing filler bytes that toOutputStream writes in this branch are consumed
      // after syncOnReset.
      primitiveFromInputStream(syncOnReset, in);
      in.readUnsigned8();
      in.readUnsigned16();
    }
  }
  
//endregion Fields 
  
}
