package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum for the OverridePriority slot.
 * 
 */
public final class BOverridePriorityEnum extends BFrozenEnum

{
	/**
	 * Ordinals are fixed by position and are what make(int) looks up, so existing values must keep
	 * their numbers; a new value needs the next unused ordinal.
	 */
	public static final int LAST_WINS = 0;
	public static final int NET_MAN_OCC_WINS = 1;
	
	/**
	 * The constant for value 0.
	 */
	public static final BOverridePriorityEnum LastWins = new BOverridePriorityEnum(LAST_WINS);
	/**
	 * The constant for value 1.
	 */
	public static final BOverridePriorityEnum NetManOccWins = new BOverridePriorityEnum(NET_MAN_OCC_WINS);

	/**
	 * TYPE is loaded by reflection on this class, so getType always returns the one shared Type
	 * for every instance.
	 */
	public  final Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BOverridePriorityEnum.class);
	/**
	 * Get the value using the ordinal as a key.
	 */
	public static final BOverridePriorityEnum make(int ordinal) { return (BOverridePriorityEnum)LastWins.getRange().get(ordinal, false); }
	/**
	 * Get the value using the name as a key.
	 */
	public static final BOverridePriorityEnum make(String key) { return (BOverridePriorityEnum)LastWins.getRange().get(key); }
	/**
	 * Private so the two constants above are the only instances; make looks them up rather than
	 * creating new ones.
	 */
	private BOverridePriorityEnum(int ordinal) {super(ordinal);}

}
