/*
 * Lists how an analog output can be configured (unconfigured, analog or digital) as a frozen Baja
 * enum with ordinals 0 to 2 and unconfigured as the default.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BAoKindEnum
	extends BFrozenEnum
{
	public static final int UNCONFIGURED	= 0;
	public static final int ANALOG			= 1;
	public static final int DIGITAL			= 2;

	public static final BAoKindEnum unconfigured	= new BAoKindEnum(UNCONFIGURED);
	public static final BAoKindEnum analog			= new BAoKindEnum(ANALOG);
	public static final BAoKindEnum digital			= new BAoKindEnum(DIGITAL);

	public final Type getType() { return TYPE; }
	public static final Type TYPE;

	/**
	 * Finds the instance for an ordinal, e.g. make(2) gives digital.
	 */
	public static final BAoKindEnum make(int ordinal)
	{
		return (BAoKindEnum)unconfigured.getRange().get(ordinal,false);
	}

	/**
	 * Finds the instance for a tag in the same range.
	 */
	public static final BAoKindEnum make(String tag)
	{
		return (BAoKindEnum)unconfigured.getRange().get(tag);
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
   * Resolves and caches the class, loads TYPE, then sets DEFAULT.
   */
  static
  {
    Class cls = BAoKindEnum.typeClass;
    if (cls == null) {
      cls = loadClass("[Lcom.tridium.lonHoneywellXl15c.enums.BAoKindEnum;", false);
      typeClass = cls;
    }
    TYPE = Sys.loadType(cls);
    DEFAULT = unconfigured;
  }
  
  static Class typeClass;
  
  /**
   * Private, so only the three constants above exist.
   */
  private BAoKindEnum(int ordinal) { super(ordinal); }
}
