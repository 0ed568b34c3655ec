/*
 * Names three comparison operators (greater than, less than and equals) as a frozen Baja enum with
 * ordinals 0 to 2, with greaterThan as the default.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCompareOpEnum
  extends BFrozenEnum
{
  public static final int GREATER_THAN = 0;
  public static final int LESS_THAN = 1;
  public static final int EQUALS = 2;

  public static final BCompareOpEnum greaterThan = new BCompareOpEnum(GREATER_THAN);
  public static final BCompareOpEnum lessThan = new BCompareOpEnum(LESS_THAN);
  /**
   * The name equals belongs to a static field here and does not override Object.equals.
   */
  public static final BCompareOpEnum equals = new BCompareOpEnum(EQUALS);

  public final Type getType() { return TYPE; }
  public static final Type TYPE;

  /**
   * Finds the instance for an ordinal, e.g. make(1) gives lessThan.
   */
  public static final BCompareOpEnum make(int ordinal)
  {
    return (BCompareOpEnum)greaterThan.getRange().get(ordinal,false);
  }

  /**
   * Finds the instance for a tag in the same range.
   */
  public static final BCompareOpEnum make(String tag)
  {
    return (BCompareOpEnum)greaterThan.getRange().get(tag);
  }

  public static final BEnum DEFAULT;

  static Class loadClass(String name, boolean isRead)
  {
    try
    {
      Class cls = Class.forName(name);
      return isRead ? cls : cls.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Resolves and caches the class, loads TYPE, then sets DEFAULT to greaterThan.
   */
  static
  {
    Class cls = BCompareOpEnum.typeClass;
    if (cls == null) {
      cls = loadClass("[Lcom.tridium.lonHoneywellXl15c.enums.BCompareOpEnum;", false);
      typeClass = cls;
    }
    TYPE = Sys.loadType(cls);
    DEFAULT = greaterThan;
  }
  
  static Class typeClass;
  
  /**
   * Private, so the three constants above are the only instances.
   */
  private BCompareOpEnum(int ordinal) { super(ordinal); }
}
