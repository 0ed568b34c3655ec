package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum for the SetpointKnobType slot.
 * 
 */
public final class BSetPointKnobTypeEnum extends BFrozenEnum

{
	/**
	 * OFF_SET is ordinal 0 and ABSOLUTE is 1; make(int) looks values up by these numbers, so they
	 * must not be reassigned.
	 */
	public static final int OFF_SET = 0;
	public static final int ABSOLUTE = 1;
	
	/**
	 * Refer setpoint knob as offset value
	 */
	public static final BSetPointKnobTypeEnum OffSet = new BSetPointKnobTypeEnum(OFF_SET);
	/**
	 * Refer setpoint knob as absolute value
	 */
	public static final BSetPointKnobTypeEnum Absolute = new BSetPointKnobTypeEnum(ABSOLUTE);

	public  final Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BSetPointKnobTypeEnum.class);
	/**
	 * Get the value using the ordinal as a key.
	 */
	public static final BSetPointKnobTypeEnum make(int ordinal) { return (BSetPointKnobTypeEnum)OffSet.getRange().get(ordinal, false); }
	/**
	 * Get the value using the name as a key.
	 */
	public static final BSetPointKnobTypeEnum make(String key) { return (BSetPointKnobTypeEnum)OffSet.getRange().get(key); }
	/**
	 * Private so OffSet and Absolute remain the only instances of this enum.
	 */
	private BSetPointKnobTypeEnum(int ordinal) {super(ordinal);}


}
