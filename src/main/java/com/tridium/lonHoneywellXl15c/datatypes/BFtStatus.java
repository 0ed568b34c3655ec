/*
 * Defines a LonWorks structured status value as Baja Property slots. Each slot is built with
 * newProperty from a default value and LonFacetsUtil facets that set its element encoding, and has
 * a getter that casts get() and a setter that calls set(). Numeric fields are held as BLonFloat
 * whatever their wire type. Sixteen BLonBoolean flags are bit fields packed into two bytes, and
 * one slot nests a BLoopState. The static block resolves the class and loads its Baja Type after
 * every Property field has been built.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BOffOnEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.UnitDatabase;

/**
 * Subclass of BLonData, so each instance is a Baja struct whose slots are the static Property
 * fields below, read and written through the typed accessors.
 */
public class BFtStatus extends BLonData
{
  /**
   * Casts the stored slot value to BLonFloat; if a value of another type was placed in this slot,
   * the cast throws ClassCastException, and the same holds for every getter here.
   */
  public BLonFloat getEffectiveSetPoint() { return (BLonFloat)get(effectiveSetPoint); }
  /**
   * Stores v in the effectiveSetPoint slot through the inherited set, passing null as the context
   * argument, as every setter in this class does.
   */
  public void setEffectiveSetPoint( BLonFloat v ) { set( effectiveSetPoint, v, null ); }
  /**
   * Flags 0 gives the slot no special flags, and the f32 facets mark the field as a 32-bit float
   * on the wire.
   */
  public static final Property effectiveSetPoint = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.f32, null ) );
  
  public BLonFloat getCntrlSensor() { return (BLonFloat)get(cntrlSensor); }
  public void setCntrlSensor( BLonFloat v ) { set( cntrlSensor, v, null ); }
  public static final Property cntrlSensor = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.f32, null ) );
  
  /**
   * Same f32 layout as effectiveSetPoint and cntrlSensor, so these three float fields share one
   * encoding.
   */
  public BLonFloat getResetAmount() { return (BLonFloat)get(resetAmount); }
  public void setResetAmount( BLonFloat v ) { set( resetAmount, v, null ); }
  public static final Property resetAmount = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.f32, null ) );
  
  public BLonFloat getBypassRemaining() { return (BLonFloat)get(bypassRemaining); }
  public void setBypassRemaining( BLonFloat v ) { set( bypassRemaining, v, null ); }
  /**
   * Encoded as an unsigned 16-bit u16 but held as BLonFloat, so only whole values from 0 to 65535
   * fit the wire form even though the Java type accepts fractions.
   */
  public static final Property bypassRemaining = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.u16, null ) );
  
  public BLoopState getLoopState() { return (BLoopState)get(loopState); }
  public void setLoopState( BLoopState v ) { set( loopState, v, null ); }
  /**
   * Unlike the scalar fields, the default here is a new BLoopState instance created once when this
   * Property is built, and null is passed instead of facets.
   */
  public static final Property loopState = 
    newProperty( 0, new BLoopState(), null );
  
  public BLonFloat getPrimaryCmdPercent() { return (BLonFloat)get(primaryCmdPercent); }
  public void setPrimaryCmdPercent( BLonFloat v ) { set( primaryCmdPercent, v, null ); }
  /**
   * Facets pair a one-byte u8 encoding, values 0 to 255, with the unit that UnitDatabase returns
   * for the name "percent".
   */
  public static final Property primaryCmdPercent = 
    newProperty( 0, BLonFloat.DEFAULT, 
      LonFacetsUtil.makeFacets( BLonElementType.u8, 
                              UnitDatabase.getUnit( "percent" ) ) );
  
  public BLonFloat getSeq1CmdPercent() { return (BLonFloat)get(seq1CmdPercent); }
  public void setSeq1CmdPercent( BLonFloat v ) { set( seq1CmdPercent, v, null ); }
  /**
   * Repeats the u8-plus-percent facets of primaryCmdPercent; each getUnit call looks the unit up
   * again by the same name.
   */
  public static final Property seq1CmdPercent = 
    newProperty( 0, BLonFloat.DEFAULT, 
      LonFacetsUtil.makeFacets( BLonElementType.u8, 
                               UnitDatabase.getUnit( "percent" ) ) );
  
  public BLonFloat getSeq2CmdPercent() { return (BLonFloat)get(seq2CmdPercent); }
  public void setSeq2CmdPercent( BLonFloat v ) { set( seq2CmdPercent, v, null ); }
  public static final Property seq2CmdPercent = 
    newProperty( 0, BLonFloat.DEFAULT, 
      LonFacetsUtil.makeFacets( BLonElementType.u8, 
                               UnitDatabase.getUnit( "percent" ) ) );
  
  public BLonFloat getSeq3CmdPercent() { return (BLonFloat)get(seq3CmdPercent); }
  public void setSeq3CmdPercent( BLonFloat v ) { set( seq3CmdPercent, v, null ); }
  public static final Property seq3CmdPercent = 
    newProperty( 0, BLonFloat.DEFAULT, 
      LonFacetsUtil.makeFacets( BLonElementType.u8, 
                               UnitDatabase.getUnit( "percent" ) ) );
  
  public BLonFloat getPrimActivStages() { return (BLonFloat)get(primActivStages); }
  public void setPrimActivStages( BLonFloat v ) { set( primActivStages, v, null ); }
  /**
   * Stage counts use plain u8 facets with no unit, so they are one unsigned byte each, held as
   * BLonFloat.
   */
  public static final Property primActivStages = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.u8, null ) );
  
  public BLonFloat getSeq1ActiveStages() { return (BLonFloat)get(seq1ActiveStages); }
  public void setSeq1ActiveStages( BLonFloat v ) { set( seq1ActiveStages, v, null ); }
  public static final Property seq1ActiveStages = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.u8, null ) );
  
  public BLonFloat getSeq2ActiveStages() { return (BLonFloat)get(seq2ActiveStages); }
  public void setSeq2ActiveStages( BLonFloat v ) { set( seq2ActiveStages, v, null ); }
  public static final Property seq2ActiveStages = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.u8, null ) );
  
  public BLonFloat getSeq3ActiveStages() { return (BLonFloat)get(seq3ActiveStages); }
  public void setSeq3ActiveStages( BLonFloat v ) { set( seq3ActiveStages, v, null ); }
  public static final Property seq3ActiveStages = 
    newProperty( 0, BLonFloat.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.u8, null ) );
  
  public BLonBoolean getPrimStage1On() { return (BLonBoolean)get(primStage1On); }
  public void setPrimStage1On( BLonBoolean v ) { set( primStage1On, v, null ); }
  /**
   * The bb facets make this a one-bit Boolean field: byte offset 24, bit 0, width 1.
   */
  public static final Property primStage1On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 24, 0, 1, null ) );
  
  public BLonBoolean getPrimStage2On() { return (BLonBoolean)get(primStage2On); }
  public void setPrimStage2On( BLonBoolean v ) { set( primStage2On, v, null ); }
  /**
   * Next bit of the same byte, byte 24 bit 1. Byte 24 holds primary stages 1 to 4 in bits 0 to 3,
   * and sequence 1 stages 1 to 4 in bits 4 to 7.
   */
  public static final Property primStage2On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 24, 1, 1, null ) );
  
  public BLonBoolean getPrimStage3On() { return (BLonBoolean)get(primStage3On); }
  public void setPrimStage3On( BLonBoolean v ) { set( primStage3On, v, null ); }
  public static final Property primStage3On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 24, 2, 1, null ) );
  
  public BLonBoolean getPrimStage4On() { return (BLonBoolean)get(primStage4On); }
  public void setPrimStage4On( BLonBoolean v ) { set( primStage4On, v, null ); }
  public static final Property primStage4On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 24, 3, 1, null ) );
  
  public BLonBoolean getSeq1Stage1On() { return (BLonBoolean)get(seq1Stage1On); }
  public void setSeq1Stage1On( BLonBoolean v ) { set( seq1Stage1On, v, null ); }
  /**
   * First flag in the upper half of byte 24: bit 4 starts the four sequence 1 stages, which end at
   * bit 7.
   */
  public static final Property seq1Stage1On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 24, 4, 1, null ) );
  
  public BLonBoolean getSeq1Stage2On() { return (BLonBoolean)get(seq1Stage2On); }
  public void setSeq1Stage2On( BLonBoolean v ) { set( seq1Stage2On, v, null ); }
  public static final Property seq1Stage2On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 24, 5, 1, null ) );
  
  public BLonBoolean getSeq1Stage3On() { return (BLonBoolean)get(seq1Stage3On); }
  public void setSeq1Stage3On( BLonBoolean v ) { set( seq1Stage3On, v, null ); }
  public static final Property seq1Stage3On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 24, 6, 1, null ) );
  
  public BLonBoolean getSeq1Stage4On() { return (BLonBoolean)get(seq1Stage4On); }
  public void setSeq1Stage4On( BLonBoolean v ) { set( seq1Stage4On, v, null ); }
  public static final Property seq1Stage4On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 24, 7, 1, null ) );
  
  public BLonBoolean getSeq2Stage1On() { return (BLonBoolean)get(seq2Stage1On); }
  public void setSeq2Stage1On( BLonBoolean v ) { set( seq2Stage1On, v, null ); }
  /**
   * Bit numbering restarts at 0 in byte 25, which holds sequence 2 stages in bits 0 to 3 and
   * sequence 3 stages in bits 4 to 7. Two properties given the same byte and bit would address the
   * same bit.
   */
  public static final Property seq2Stage1On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 25, 0, 1, null ) );
  
  public BLonBoolean getSeq2Stage2On() { return (BLonBoolean)get(seq2Stage2On); }
  public void setSeq2Stage2On( BLonBoolean v ) { set( seq2Stage2On, v, null ); }
  public static final Property seq2Stage2On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 25, 1, 1, null ) );
  
  public BLonBoolean getSeq2Stage3On() { return (BLonBoolean)get(seq2Stage3On); }
  public void setSeq2Stage3On( BLonBoolean v ) { set( seq2Stage3On, v, null ); }
  public static final Property seq2Stage3On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 25, 2, 1, null ) );
  
  public BLonBoolean getSeq2Stage4On() { return (BLonBoolean)get(seq2Stage4On); }
  public void setSeq2Stage4On( BLonBoolean v ) { set( seq2Stage4On, v, null ); }
  public static final Property seq2Stage4On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 25, 3, 1, null ) );
  
  public BLonBoolean getSeq3Stage1On() { return (BLonBoolean)get(seq3Stage1On); }
  public void setSeq3Stage1On( BLonBoolean v ) { set( seq3Stage1On, v, null ); }
  /**
   * Sequence 3 begins at byte 25 bit 4, right after the last sequence 2 flag at bit 3.
   */
  public static final Property seq3Stage1On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 25, 4, 1, null ) );
  
  public BLonBoolean getSeq3Stage2On() { return (BLonBoolean)get(seq3Stage2On); }
  public void setSeq3Stage2On( BLonBoolean v ) { set( seq3Stage2On, v, null ); }
  public static final Property seq3Stage2On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 25, 5, 1, null ) );
  
  public BLonBoolean getSeq3Stage3On() { return (BLonBoolean)get(seq3Stage3On); }
  public void setSeq3Stage3On( BLonBoolean v ) { set( seq3Stage3On, v, null ); }
  public static final Property seq3Stage3On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 25, 6, 1, null ) );
  
  public BLonBoolean getSeq3Stage4On() { return (BLonBoolean)get(seq3Stage4On); }
  public void setSeq3Stage4On( BLonBoolean v ) { set( seq3Stage4On, v, null ); }
  /**
   * Byte 25 bit 7 is the last of the sixteen flag bits and fills the second flag byte.
   */
  public static final Property seq3Stage4On = 
    newProperty( 0, BLonBoolean.DEFAULT, LonFacetsUtil.makeFacets( BLonElementType.bb, 25, 7, 1, null ) );
  
  public BLonEnum getAuxStatus() { return (BLonEnum)get(auxStatus); }
  public void setAuxStatus( BLonEnum v ) { set( auxStatus, v, null ); }
  /**
   * Enum field encoded as e8, one byte, with its default built by wrapping BOffOnEnum.DEFAULT
   * through BLonEnum.make.
   */
  public static final Property auxStatus = 
    newProperty( 0, BLonEnum.make( BOffOnEnum.DEFAULT ), 
                 LonFacetsUtil.makeFacets( BLonElementType.e8, null ) );
  
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * Blank final that the static block below assigns exactly once; getType returns it for every
   * instance.
   */
  public static final Type TYPE;

  /**
   * Java runs static initializers in textual order, so every Property field above already exists
   * when Sys.loadType is called here.
   */
  static
  {
    // bFtStatusClass is declared below without an initializer, so on first run it still holds its
    // default null and the load branch runs. Adding an initializer such as "= null" would run
    // after this block and erase the cached class.
    Class cls = BFtStatus.bFtStatusClass;
    if( cls == null )
    {
      // Class.forName receives the JVM array descriptor for BFtStatus[], and the false flag makes
      // loadClass return that array's component type, BFtStatus itself.
      cls = loadClass( "[Lcom.tridium.lonHoneywellXl15c.datatypes.BFtStatus;", false );
      bFtStatusClass = cls;
    }
    // Turns the resolved class into the Baja Type that getType reports.
    TYPE = Sys.loadType( cls );
  }
  
  /**
   * Cache of the class resolved by the static block, null until that block assigns it.
   */
  static Class bFtStatusClass;
  
  /**
   * Resolves a class by name; with array false it returns the component type, so the name must
   * denote an array class or getComponentType yields null. A ClassNotFoundException is rethrown as
   * NoClassDefFoundError, an Error, so during static initialization it propagates unwrapped
   * instead of as ExceptionInInitializerError.
   */
  static Class loadClass( String s, boolean array )
  {
    try 
    { 
      Class c = Class.forName( s );
      if( array == false )
        c = c.getComponentType();
      return c;
    }
    catch (ClassNotFoundException e)   { throw new NoClassDefFoundError( e.getMessage() ); }
  }  
}
