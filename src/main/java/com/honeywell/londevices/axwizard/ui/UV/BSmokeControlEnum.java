package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum for the smoke control mode
 * 
 */
public final class BSmokeControlEnum extends BFrozenEnum

{
	/**
	 * Each ordinal names one fan and damper combination; make(int) maps stored numbers back to
	 * these constants, so existing ordinals must keep their meaning and new ones go after 2.
	 */
	public static final int FAN_OFF_DAMPER_CLOSED = 0;
	public static final int FAN_ON_DAMPER_OPEN = 1;
	public static final int FAN_ON_DAMPER_CLOSED = 2;
	
	/**
	 * Value for when fan is off. and Damper is closed.
	 */
	public static final BSmokeControlEnum FanOffDamperClosed = new BSmokeControlEnum(FAN_OFF_DAMPER_CLOSED);
	/**
	 * Value for when fan is on , and Damper is open.
	 */
	public static final BSmokeControlEnum FanOnDamperOpen = new BSmokeControlEnum(FAN_ON_DAMPER_OPEN);
	/**
	 * Value for when fan is on , and Damper is Closed.
	 */
	public static final BSmokeControlEnum FanOnDamperClosed = new BSmokeControlEnum(FAN_ON_DAMPER_CLOSED);
	public  final Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BSmokeControlEnum.class);
	/**
	 * Get the value using the ordinal as a key.
	 */
	public static final BSmokeControlEnum make(int ordinal) { return (BSmokeControlEnum)FanOffDamperClosed.getRange().get(ordinal, false); }
	/**
	 * Get the value using the name as a key.
	 */
	public static final BSmokeControlEnum make(String key) { return (BSmokeControlEnum)FanOffDamperClosed.getRange().get(key); }
	/**
	 * Private so the three smoke control constants are the only instances returned by make.
	 */
	private BSmokeControlEnum(int ordinal) {super(ordinal);}


}
