package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum for the PowerFrequency slot.
 * 
 */
public final class BPowerFrequencyEnum extends BFrozenEnum

{
	/**
	 * SIXTY_HZ is ordinal 0, so SixtyHz is the first value in the range; keep these numbers stable
	 * since make(int) resolves stored ordinals against them.
	 */
	public static final int SIXTY_HZ = 0;
	public static final int FIFTY_HZ = 1;
	
	/**
	 * The constant for 60hz.
	 */
	public static final BPowerFrequencyEnum SixtyHz = new BPowerFrequencyEnum(SIXTY_HZ);
	/**
	 * The constant for 50HZ.
	 */
	public static final BPowerFrequencyEnum FiftyHz = new BPowerFrequencyEnum(FIFTY_HZ);
	public  final Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BPowerFrequencyEnum.class);
	/**
	 * Get the value using the ordinal as a key.
	 */
	public static final BPowerFrequencyEnum make(int ordinal) { return (BPowerFrequencyEnum)SixtyHz.getRange().get(ordinal, false); }
	/**
	 * Get the value using the name as a key.
	 */
	public static final BPowerFrequencyEnum make(String key) { return (BPowerFrequencyEnum)SixtyHz.getRange().get(key); }
	/**
	 * Only the two constants above exist; callers obtain them through the fields or make, never by
	 * construction.
	 */
	private BPowerFrequencyEnum(int ordinal) {super(ordinal);}

}
