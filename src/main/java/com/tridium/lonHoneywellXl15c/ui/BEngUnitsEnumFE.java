/*
 * Limits which engineering units an alphabetizing enum editor offers. A bit mask built from
 * DIGITAL and ANALOG chooses the unit groups; it starts as both and setType can change it.
 * getIncludedOrdinals decides each ordinal from the unit's category and from the
 * Nre.unitConversion setting.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;
import com.tridium.lonworks.ui.BAlphabetizeEnumFE;
import com.tridium.sys.Nre;

import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEngUnitsEnumFE extends BAlphabetizeEnumFE
{
  public static final Type TYPE;
  public static final int DIGITAL = 1;
  public static final int ANALOG = 2;

  /**
   * Category 26 is included only when the DIGITAL bit is set, and category 25 always. Any other
   * category needs ANALOG and is then picked by unitConversion: 0 keeps native units, 1 drops
   * English units, 2 drops metric units, and any other value excludes it. With type = DIGITAL,
   * only categories 25 and 26 pass.
   */
  protected int[] getIncludedOrdinals(BEnumRange range)
  {
    boolean digital = (type & DIGITAL) != 0;
    boolean analog = (type & ANALOG) != 0;
    int ordinals[] = range.getOrdinals();
    int included[] = new int[ordinals.length];
    int count = 0;
    for(int i = 0; i < ordinals.length; i++)
    {
      BEngUnitsEnum beu = (BEngUnitsEnum)range.get(ordinals[i]);
      int category = beu.getCategory();
      int digitalCategory = 0;
      if(category == 26)
        digitalCategory = 1;
      boolean include = false;
      if(category == 26)
        include = digital;
      else
      if(category == 25)
        include = true;
      else
      if(analog == false)
        include = false;
      else
      if(Nre.unitConversion == 0)
        include = beu.isNative();
      else
      if(Nre.unitConversion == 1)
        include = !beu.isEnglish();
      else
      if(Nre.unitConversion == 2)
        include = !beu.isMetric();
      if(include)
        included[count++] = ordinals[i];
    }

    // The scratch array is as long as the full range, so it is trimmed to the count actually
    // included.
    int result[] = new int[count];
    System.arraycopy(included, 0, result, 0, count);
    return result;
  }

  /**
   * Takes a mask; DIGITAL | ANALOG, which is 3, restores the default of both groups.
   */
  public void setType(int type)
  {
    this.type = type;
  }

  static Class ownClass;

  static Class loadClass(String name, boolean arrayType) 
  {
    try 
    {
      Class c = Class.forName(name);
      if(!arrayType)
        c = c.getComponentType();
      return c;
    } catch(ClassNotFoundException e) 
    {
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }

  public Type getType() 
  {
    return TYPE;
  }

  /**
   * Resolves the class through loadClass on its array name, caches it in ownClass and registers
   * the Type.
   */
  static 
  {
    Class c = ownClass;
    if(c == null)
    {
      c = loadClass("[Lcom.tridium.lonHoneywellXl15c.ui.BEngUnitsEnumFE;", false);
      ownClass = c;
    }
    TYPE = Sys.loadType(c);
  }

  private final void initType()
  {
    type = DIGITAL | ANALOG;
  }

  private int type;

  public BEngUnitsEnumFE()
  {
    initType();
  }

}
