/*
 * Defines a two-value Baja frozen enum for fan mode, auto (0) and continuous (1), and registers it
 * as TYPE through Sys.loadType. The make methods turn an ordinal or a tag back into one of the
 * shared instances by looking it up in the range of AutoFan.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFanModeEnum extends BFrozenEnum
{
	public static final int AUTO_FAN = 0;
	public static final int CONTINUOUS_FAN = 1;

	public static final BFanModeEnum AutoFan = new BFanModeEnum(AUTO_FAN);
	public static final BFanModeEnum ContinuousFan = new BFanModeEnum(CONTINUOUS_FAN);

	static Class bFanModeEnumClass;


	// Constructor

	private BFanModeEnum(int ordinal)
	{
		super(ordinal);
	}

	public final Type getType()
	{
		return TYPE;
	}


	// Public access

	public static final BFanModeEnum make(int ordinal)
	{
		return (BFanModeEnum) AutoFan.getRange().get(ordinal, false);
	}

	public static final BFanModeEnum make(String tag)
	{
		return (BFanModeEnum) AutoFan.getRange().get(tag);
	}

	// Class lookup

	static Class classForName(String className, boolean isArray)
	{
		try
		{
			Class c = Class.forName(className);
			if (!isArray)
			{
				// Loading the array descriptor and taking its component type gives the
				// BFanModeEnum class itself; a ClassNotFoundException is rethrown as
				// NoClassDefFoundError.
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

	public static final Type TYPE = Sys.loadType(bFanModeEnumClass != null ? bFanModeEnumClass : (bFanModeEnumClass = classForName("[Lcom.honeywell.londevices.axwizard.ui.UV.BFanModeEnum;", false)));
}
