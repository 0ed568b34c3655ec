/*
 * Holds an operation enum and six unsigned 16-bit indexes, aiIndex1 to aiIndex6, as one BLonData
 * value. clearIndexes resets all six indexes to BLonInteger.DEFAULT but leaves the operation as it
 * is, so a cleared config still names its operation.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BMathOperEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMathConfig
  extends BLonData
  implements BIIndexes
{

  public BLonEnum getOperation()
  {
    return (BLonEnum)get(operation);
  }

  public void setOperation(BLonEnum v)
  {
    set(operation, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // operation - operation property
  ////////////////////////////////////////////////////////////////

  public final static Property operation = newProperty(0, BLonEnum.make(BMathOperEnum.unconfigured), LonFacetsUtil.makeFacets(BLonElementType.e8, null));

  public BLonInteger getAiIndex1()
  {
    // Returns the BLonInteger wrapper, so callers read the integer through it.
    return (BLonInteger)get(aiIndex1);
  }

  /**
   * Takes the wrapper; nothing here checks that the value fits the u16 range.
   */
  public void setAiIndex1(BLonInteger v)
  {
    set(aiIndex1, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // aiIndex1 - aiIndex1 property
  ////////////////////////////////////////////////////////////////

  public final static Property aiIndex1 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonInteger getAiIndex2()
  {
    return (BLonInteger)get(aiIndex2);
  }

  public void setAiIndex2(BLonInteger v)
  {
    set(aiIndex2, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // aiIndex2 - aiIndex2 property
  ////////////////////////////////////////////////////////////////

  public final static Property aiIndex2 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonInteger getAiIndex3()
  {
    return (BLonInteger)get(aiIndex3);
  }

  public void setAiIndex3(BLonInteger v)
  {
    set(aiIndex3, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // aiIndex3 - aiIndex3 property
  ////////////////////////////////////////////////////////////////

  public final static Property aiIndex3 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonInteger getAiIndex4()
  {
    return (BLonInteger)get(aiIndex4);
  }

  public void setAiIndex4(BLonInteger v)
  {
    set(aiIndex4, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // aiIndex4 - aiIndex4 property
  ////////////////////////////////////////////////////////////////

  public final static Property aiIndex4 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonInteger getAiIndex5()
  {
    return (BLonInteger)get(aiIndex5);
  }

  public void setAiIndex5(BLonInteger v)
  {
    set(aiIndex5, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // aiIndex5 - aiIndex5 property
  ////////////////////////////////////////////////////////////////

  public final static Property aiIndex5 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  public BLonInteger getAiIndex6()
  {
    return (BLonInteger)get(aiIndex6);
  }

  public void setAiIndex6(BLonInteger v)
  {
    set(aiIndex6, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // aiIndex6 - aiIndex6 property
  ////////////////////////////////////////////////////////////////

  public final static Property aiIndex6 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));

  /**
   * Returns TYPE for the framework's type lookup.
   */
  public Type getType()
  {
    return TYPE;
  }
  
  /**
   * Sets each index slot directly, whereas BLLConfig hands clearing down to its children; it makes
   * six separate set calls, for slots 1 to 6 in turn, and never touches operation.
   */
  public void clearIndexes()
  {
    // Example: indexes 4, 7, 0, 12, 0 and 9 all become BLonInteger.DEFAULT, whatever value that
    // wrapper holds.
    setAiIndex1(BLonInteger.DEFAULT);
    setAiIndex2(BLonInteger.DEFAULT);
    setAiIndex3(BLonInteger.DEFAULT);
    setAiIndex4(BLonInteger.DEFAULT);
    setAiIndex5(BLonInteger.DEFAULT);
    setAiIndex6(BLonInteger.DEFAULT);
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// Type
////////////////////////////////////////////////////////////////
/**
 * The Type singleton manages the Type associated with the BLonData.
 */
  public static final Type TYPE = Sys.loadType(BMathConfig.class);  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
