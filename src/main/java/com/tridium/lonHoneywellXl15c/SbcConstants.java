/*
 * Holds the fixed numbers used for an XL15C device's internal link tables: the first handle index
 * of each group of entries in the analog-in, analog-out, digital-in and digital-out tables, how
 * many slots a link source spans, a marker index for pseudo outputs, two network flag tags and
 * shortcuts to the link enums. BXl15cLearnJob sizes its tables at 205, 43, 452 and 66 entries, and
 * the indexes here fall inside those ranges.
 */
package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.enums.BInternalLinkTable;
import com.tridium.lonHoneywellXl15c.enums.BInternalLinkType;
import com.tridium.lonHoneywellXl15c.enums.BLinkDirection;

/**
 * Provides manifest constants for Lon objects.
 */
public interface SbcConstants
{
  /**
   * Identifies links offsets
   */
  public static final int NO_OFFSET = 1 ;
  /**
   * Number of table slots one link source spans.
   */
  public static final int ONE_CONNECTION = 1 ;
  /**
   * Counterparts of ONE_CONNECTION for link sources that span four or seventeen table slots.
   */
  public static final int FOUR_CONNECTIONS = 4 ;
  public static final int SEVENTEEN_CONNECTIONS = 17 ;
  /**
   * Identifies no links
   */
  public static final int NO_INDEX = 0 ;
  /**
   * AI's in handleTable
   */
  public static final int ANALOG_IN_LOCAL_AI = 1 ;
  public static final int ANALOG_IN_REMOTE_AI = 9 ;
  public static final int ANALOG_IN_POLLED_POINT = 27 ;
  public static final int ANALOG_IN_FLEX_LOOP_AO = 47 ;
  public static final int ANALOG_IN_LOGIC_AO = 87 ;
  public static final int ANALOG_IN_MATH_AO = 119 ;
  public static final int ANALOG_IN_SET_POINT = 149 ;
  public static final int ANALOG_IN_OA_TEMP = 189 ;
  public static final int ANALOG_IN_OA_HUMIDITY = 190 ;
  public static final int ANALOG_IN_NVI_TEMP = 191 ;
  public static final int ANALOG_IN_NVI_TERMINAL = 194 ;
  public static final int ANALOG_IN_NVI_APPL_MODE = 197 ;
  public static final int ANALOG_IN_DISCHARGE_AIR = 198 ;
  public static final int ANALOG_IN_NVI_OCCUPANCY = 199 ;
  public static final int ANALOG_IN_NVI_EMERG_OVRD = 200 ;
  public static final int ANALOG_IN_NVI_BLDG_STAT_P = 201 ;
  public static final int ANALOG_IN_NVI_DUCT_STAT_P = 202 ;
  public static final int ANALOG_IN_NVI_RATEMP = 203 ;
  /**
   * 204 is the last slot of the 205-entry analog-in table built by the learn job, so any new
   * analog-in group would need that table count raised too.
   */
  public static final int ANALOG_IN_NVI_RARH = 204 ;

  /**
   * AO's in handleTable
   */
  public static final int ANALOG_OUT_LOCAL_AO = 1 ;
  public static final int ANALOG_OUT_LOCAL_DO = 7 ;
  public static final int ANALOG_OUT_REMOTE_CMD = 15 ;
  public static final int ANALOG_OUT_NVO_APPL_MODE = 39 ;
  public static final int ANALOG_OUT_NVO_OCCUPANCY = 40 ;

  /**
   * Floating ao's
   */
  public static final int ANALOG_OUT_FLOAT = 41 ;

  /**
   * 0xff is 255, which lies past the 43-entry analog-out table and the 66-entry digital-out table.
   * The learn job therefore skips out-table links carrying this index before it indexes objId;
   * without that check the lookup would throw an out-of-bounds exception.
   */
  public static final int PSEUDO_OUT = 0xff ;

  /**
   * DI's in handleTable
   */
  public static final int DIGITAL_IN_LOCAL_DI = 1 ;
  public static final int DIGITAL_IN_LOCAL_AI_AS_DI = 9 ;
  public static final int DIGITAL_IN_REMOTE_DI = 17 ;
  public static final int DIGITAL_IN_POLLED_POINT = 29 ;
  public static final int DIGITAL_IN_FLEX_DO = 49 ;
  public static final int DIGITAL_IN_LOGIC_DO = 219 ;
  public static final int DIGITAL_IN_START_STOP_DO = 251 ;
  public static final int DIGITAL_IN_INTERNAL_LOGIC = 259 ;
  /**
   * 451 is the last slot of the 452-entry digital-in table.
   */
  public static final int DIGITAL_IN_ECON_ENABLE = 451 ;

  /**
   * DO's in handleTable
   */
  public static final int DIGITAL_OUT_LOCAL_DO = 1 ;
  public static final int DIGITAL_OUT_REMOTE_DO = 9 ;

  public static final int DIGITAL_OUT_NVO_ECON_EN = 33 ;
  public static final int DIGITAL_OUT_NVO_COOL_UTML = 34 ;
  public static final int DIGITAL_OUT_NVO_HEAT_UTML = 35 ;
  public static final int DIGITAL_OUT_LOCAL_AO_AS_DO = 36 ;
  public static final int DIGITAL_OUT_DIG_FREE_CMD = 42 ;

  /**
   * Network flag tags
   */
  public final static String LAST_ONE_IN_WINS = "LastOneInWins" ;
  public final static String NETWORK_WINS     = "NetworkWins" ;

  /**
   * enums used for xl15c links
   */
  public static final BInternalLinkType ANALOG  = BInternalLinkType.analog ;
  public static final BInternalLinkType DIGITAL = BInternalLinkType.digital ;
  /**
   * The learn job turns a link's type and table into one table number, computed as type ordinal
   * times two plus table ordinal.
   */
  public static final BInternalLinkTable OUT_TABLE = BInternalLinkTable.outTable ;
  public static final BInternalLinkTable IN_TABLE = BInternalLinkTable.inTable ;
  public static final BLinkDirection OUTPUT = BLinkDirection.output ;
  public static final BLinkDirection INPUT = BLinkDirection.input ;
}
