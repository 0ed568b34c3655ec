package com.honeywell.londevices.xl10controller.HYD;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEnumHydModelType defines the model type options of the
 * HYD device.
 */
public final class BEnumHydModelType extends BFrozenEnum {

	/**
	 * Return the ordinal the represents 0
	 */
	public final static int W_7762B = 0;
	
	/**
	 * Return the ordinal the represents 1
	 */
	public final static int W_7762A = 1;

	/**
	 * W7762A is the Hardware Config setting for a 
	 * W7762A model
	 */
	final public static BEnumHydModelType W7762A = new BEnumHydModelType(W_7762A);
	
	/**
	 * W7762B is the Hardware Config setting for a 
	 * W7762B model
	 */
	final public static BEnumHydModelType W7762B = new BEnumHydModelType(W_7762B);

	/**
	 * Frozen enum with ordinals 0 (W7762B) and 1 (W7762A), the reverse of their declaration order.
	 */
	final public static Type TYPE = Sys.loadType(BEnumHydModelType.class);	
	
	public Type getType() { return TYPE; }


	/**
	 * Simple ordinal factory
	 */	
	public static final BEnumHydModelType make(int ordinal)
	{
		// The false flag means an ordinal other than 0 or 1 is not rejected with an exception
		// here.
		return (BEnumHydModelType)W7762A.getRange().get(ordinal, false);
	}

	/**
	 * Simple tag factory
	 */	
	public static final BEnumHydModelType make(String tag)
	{
		// Tag lookup over the same two-entry range.
		return (BEnumHydModelType)W7762A.getRange().get(tag);
	}

	/**
	 * Private constructor
	 */	
	private BEnumHydModelType(int ordinal)
	{
		super(ordinal);
	}
}
