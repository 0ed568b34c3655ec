package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum for the OverrideType slot
 * 
 */
public final class BOverrideTypeEnum extends BFrozenEnum

{
	
	/**
	 * Ordinals index the frozen range used by make(int); renumbering or reordering changes which
	 * constant a stored ordinal maps to.
	 */
	public static final int NONE = 0;
	public static final int NORMAL = 1;
	public static final int BY_PASS_ONLY = 2;
	
	/**
	 * The constant for value 0.
	 */
	public static final BOverrideTypeEnum None = new BOverrideTypeEnum(NONE);
	
	/**
	 * The constant for value 1.
	 */
	public static final BOverrideTypeEnum Normal = new BOverrideTypeEnum(NORMAL);
	/**
	 * The constant for value 2.
	 */
	public static final BOverrideTypeEnum ByPassOnly = new BOverrideTypeEnum(BY_PASS_ONLY);

	public  final Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BOverrideTypeEnum.class);
	/**
	 * Get the value using the ordinal as a key.
	 */
	public static final BOverrideTypeEnum make(int ordinal) { return (BOverrideTypeEnum)None.getRange().get(ordinal, false); }
	/**
	 * Get the value using the name as a key.
	 */
	public static final BOverrideTypeEnum make(String key) { return (BOverrideTypeEnum)None.getRange().get(key); }
	/**
	 * Private so None, Normal and ByPassOnly stay the only instances and equality by identity
	 * holds for values returned by make.
	 */
	private BOverrideTypeEnum(int ordinal) {super(ordinal);}


}
