/*
 * Frozen enum of the three states an unoccupied event can take: unconfigured, standby and
 * unoccupied, with ordinals 7, 3 and 1. The ordinals are not contiguous, so code must compare
 * against these constants rather than positions. Both make methods look the value up in the range
 * built from these constants, one by ordinal and one by tag.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BT7350UnoccEventStates extends BFrozenEnum
{

/*-+-+-+-+- 000 +-+-+-+-+BT7350UnoccEventStates[ Unconfigured StandBy Unoccupied ]+-+-+-+-+-+-+-+-+*/
  public final static int T7350UNCONFIGURED = 7;
  public final static int T7350STAND_BY = 3;
  public final static int T7350UNOCCUPIED = 1;
  public final static BT7350UnoccEventStates T7350Unconfigured = new BT7350UnoccEventStates(T7350UNCONFIGURED);
  public final static BT7350UnoccEventStates T7350StandBy = new BT7350UnoccEventStates(T7350STAND_BY);
  public final static BT7350UnoccEventStates T7350Unoccupied = new BT7350UnoccEventStates(T7350UNOCCUPIED);

/*-+-+-+-+- 001 +-+-+-+-+-+-+-+-+-+BEnum-+-+-+-+-+-+-+-+-+-+*/
  public static final Type TYPE;  static
  { TYPE = Sys.loadType(BT7350UnoccEventStates.class); }
  public final Type getType() { return TYPE; }
  public static final BT7350UnoccEventStates make(int ordinal) { return (BT7350UnoccEventStates)T7350Unconfigured.getRange().get(ordinal, false); }
  /**
   * The tag must match one of the tags listed in the header comment above.
   */
  public static final BT7350UnoccEventStates make(String tag) { return (BT7350UnoccEventStates)T7350Unconfigured.getRange().get(tag); }
  private BT7350UnoccEventStates(int ordinal) { super(ordinal); }
}
