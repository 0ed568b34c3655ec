/*
 * Defines a two-value Baja frozen enum with min_heat_off (0) and min_heat_on (1), registered as
 * TYPE through Sys.loadType. Both make methods resolve an ordinal or a tag through the range of
 * min_heat_off and return the matching shared instance.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHeatMinOnOffEnum extends BFrozenEnum
{
	public static final int MIN_HEAT_OFF = 0;
	public static final int MIN_HEAT_ON = 1;

	public static final BHeatMinOnOffEnum min_heat_off = new BHeatMinOnOffEnum(MIN_HEAT_OFF);
	public static final BHeatMinOnOffEnum min_heat_on = new BHeatMinOnOffEnum(MIN_HEAT_ON);

	static Class bHeatMinOnOffEnumClass;


	// Constructor

	private BHeatMinOnOffEnum(int ordinal)
	{
		super(ordinal);
	}

	public final Type getType()
	{
		return TYPE;
	}


	// Public access

	public static final BHeatMinOnOffEnum make(int ordinal)
	{
		return (BHeatMinOnOffEnum) min_heat_off.getRange().get(ordinal, false);
	}

	public static final BHeatMinOnOffEnum make(String tag)
	{
		return (BHeatMinOnOffEnum) min_heat_off.getRange().get(tag);
	}

	// Class lookup

	static Class classForName(String className, boolean isArray)
	{
		try
		{
			Class c = Class.forName(className);
			if (!isArray)
			{
				c = c.getComponentType();
			}
			return c;
		}
		catch (ClassNotFoundException e)
		{
			String msg = e.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

	/**
	 * Resolves the class once and caches it in bHeatMinOnOffEnumClass. With isArray false,
	 * classForName reduces the array descriptor to its component class, and a missing class
	 * becomes NoClassDefFoundError.
	 */
	public static final Type TYPE = Sys.loadType(bHeatMinOnOffEnumClass != null ? bHeatMinOnOffEnumClass : (bHeatMinOnOffEnumClass = classForName("[Lcom.honeywell.londevices.axwizard.ui.UV.BHeatMinOnOffEnum;", false)));
}
