/*
 * Groups eight nested configuration structs as properties of one BLonData value, each with a typed
 * getter and setter: three BACDOConfig, three BAndConfig, one BOrConfig and one BDCAOConfig. The
 * getters return the child stored in the slot, so callers can change a child in place.
 * clearIndexes walks all eight children and asks each to clear its own indexes. This struct holds
 * no index values itself, so any new child property must be added to that walk as well.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import javax.baja.lonworks.londata.BLonData;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLLConfig
  extends BLonData
  implements BIIndexes
{

  public BACDOConfig getAcDoIo0()
  {
    // The cast holds because the slot was created with a BACDOConfig default and the setter
    // accepts only that type.
    return (BACDOConfig)get(acDoIo0);
  }

  /**
   * Replaces the whole child struct rather than editing the current one; the null argument passes
   * no context with the change.
   */
  public void setAcDoIo0(BACDOConfig v)
  {
    set(acDoIo0, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // acDoIo0 - acDoIo0 property
  ////////////////////////////////////////////////////////////////

  public final static Property acDoIo0 = newProperty(0, new BACDOConfig(), null);

  public BACDOConfig getAcDoIo1()
  {
    return (BACDOConfig)get(acDoIo1);
  }

  public void setAcDoIo1(BACDOConfig v)
  {
    set(acDoIo1, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // acDoIo1 - acDoIo1 property
  ////////////////////////////////////////////////////////////////

  public final static Property acDoIo1 = newProperty(0, new BACDOConfig(), null);

  public BACDOConfig getAcDoIo2()
  {
    return (BACDOConfig)get(acDoIo2);
  }

  public void setAcDoIo2(BACDOConfig v)
  {
    set(acDoIo2, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // acDoIo2 - acDoIo2 property
  ////////////////////////////////////////////////////////////////

  public final static Property acDoIo2 = newProperty(0, new BACDOConfig(), null);

  public BAndConfig getAndIo0()
  {
    return (BAndConfig)get(andIo0);
  }

  public void setAndIo0(BAndConfig v)
  {
    set(andIo0, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // andIo0 - andIo0 property
  ////////////////////////////////////////////////////////////////

  public final static Property andIo0 = newProperty(0, new BAndConfig(), null);

  public BAndConfig getAndIo1()
  {
    return (BAndConfig)get(andIo1);
  }

  public void setAndIo1(BAndConfig v)
  {
    set(andIo1, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // andIo1 - andIo1 property
  ////////////////////////////////////////////////////////////////

  public final static Property andIo1 = newProperty(0, new BAndConfig(), null);

  public BAndConfig getAndIo2()
  {
    return (BAndConfig)get(andIo2);
  }

  public void setAndIo2(BAndConfig v)
  {
    set(andIo2, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // andIo2 - andIo2 property
  ////////////////////////////////////////////////////////////////

  public final static Property andIo2 = newProperty(0, new BAndConfig(), null);

  /**
   * Only one BOrConfig slot exists, against three slots each for BACDOConfig and BAndConfig.
   */
  public BOrConfig getOrIo()
  {
    return (BOrConfig)get(orIo);
  }

  public void setOrIo(BOrConfig v)
  {
    set(orIo, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // orIo - orIo property
  ////////////////////////////////////////////////////////////////

  public final static Property orIo = newProperty(0, new BOrConfig(), null);

  public BDCAOConfig getDcAoIo()
  {
    return (BDCAOConfig)get(dcAoIo);
  }

  public void setDcAoIo(BDCAOConfig v)
  {
    set(dcAoIo, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // dcAoIo - dcAoIo property
  ////////////////////////////////////////////////////////////////

  public final static Property dcAoIo = newProperty(0, new BDCAOConfig(), null);

  /**
   * Returns the TYPE loaded when the class loads, which ties every instance to its registered
   * type.
   */
  public Type getType()
  {
    return TYPE;
  }
  
  /**
   * Clears the children in declaration order. Each getter reads the slot again, so a child put in
   * earlier through a setter is the one that gets cleared.
   */
  public void clearIndexes()
  {
    getAcDoIo0().clearIndexes();
    getAcDoIo1().clearIndexes();
    getAcDoIo2().clearIndexes();
    getAndIo0().clearIndexes();
    getAndIo1().clearIndexes();
    getAndIo2().clearIndexes();
    getOrIo().clearIndexes();
    getDcAoIo().clearIndexes();
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// Type
////////////////////////////////////////////////////////////////
/**
 * The Type singleton manages the Type associated with the BLonData.
 */
  public static final Type TYPE = Sys.loadType(BLLConfig.class);  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
