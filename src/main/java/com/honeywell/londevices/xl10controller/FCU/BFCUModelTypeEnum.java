package com.honeywell.londevices.xl10controller.FCU;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BFCUModelTypeEnum defines the model type options of the
 * FCU device.
 */
public final class BFCUModelTypeEnum extends BFrozenEnum {

	/**
	 * Return the ordinal the represents 4
	 */
	public final static int W_7752D = 4;
	
	/**
	 * Return the ordinal the represents 5
	 */
	public final static int W_7752E = 5;

	/**
	 * w7752d is the Hardware Config setting for a 
	 * w7752d model
	 */
	final public static BFCUModelTypeEnum w7752d	= new BFCUModelTypeEnum(W_7752D);
	
	/**
	 * w7752e is the Hardware Config setting for a 
	 * w7752e model
	 */
	final public static BFCUModelTypeEnum w7752e = new BFCUModelTypeEnum(W_7752E);

	/**
	 * Frozen enum with only ordinals 4 and 5; lower ordinals are not defined.
	 */
	final public static Type TYPE = Sys.loadType(BFCUModelTypeEnum.class);	
	
	public Type getType() { return TYPE; }


	/**
	 * Simple ordinal factory
	 */	
	public static final BFCUModelTypeEnum make(int ordinal)
	{
		// The false flag makes an undefined ordinal, such as 0, yield whatever the range returns
		// for an unknown ordinal instead of throwing; callers should pass 4 or 5.
		return (BFCUModelTypeEnum)w7752d.getRange().get(ordinal, false);
	}

	/**
	 * Simple tag factory
	 */	
	public static final BFCUModelTypeEnum make(String tag)
	{
		// Looks up by tag in the range built from these two constants.
		return (BFCUModelTypeEnum)w7752d.getRange().get(tag);
	}

	/**
	 * Private constructor
	 */	
	private BFCUModelTypeEnum(int ordinal)
	{
		super(ordinal);
	}
}
