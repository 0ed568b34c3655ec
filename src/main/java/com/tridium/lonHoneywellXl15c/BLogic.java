package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BACDOConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BAndConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BDCAOConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BHwName;
import com.tridium.lonHoneywellXl15c.datatypes.BLLConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BLLStatus;
import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.datatypes.BLogicLoopOut;
import com.tridium.lonHoneywellXl15c.datatypes.BOrConfig;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;
import com.tridium.lonHoneywellXl15c.ui.BLogicCfgWidget;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Logic block holding three ACDO blocks, three AND blocks, one OR block and one DCAO block. Each
 * link property is paired with one index field of the BLLConfig in llConfig. setLinkIndex,
 * updateConfigIndexes and updateLinkIndexes must all list the same 26 pairs, or one direction of
 * the sync will skip a link.
 */
public class BLogic
  extends BSbcCommandObject
{

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>nviLogicManVal</code> property.
   * @see #getNviLogicManVal
   * @see #setNviLogicManVal
   */
  public static final Property nviLogicManVal = newProperty(1024,
    new BNetworkVariable(204, new BLogicLoopOut(),
                         19, 1,
                         0, BLonNvDirection.input),
                         null);

  /**
   * Get the <code>nviLogicManVal</code> property network variable.
   * @see #nviLogicManVal
   */
  public BNetworkVariable getNviLogicManVal() { return (BNetworkVariable)get(nviLogicManVal); }

  /**
   * Set the <code>nviLogicManVal</code> property network variable.
   * @see #nviLogicManVal
   */
  public void setNviLogicManVal(BNetworkVariable v) { set(nviLogicManVal, v, null); }

  /**
   * Slot for the <code>nvoLLStatus</code> property.
   * @see #getNvoLLStatus
   * @see #setNvoLLStatus
   */
  public static final Property nvoLLStatus = newProperty(0,
    new BNetworkVariable(254, new BLLStatus(),
                         19, 2,
                         1, BLonNvDirection.output),
                         null);

  /**
   * Get the <code>nvoLLStatus</code> property network variable.
   * @see #nvoLLStatus
   */
  public BNetworkVariable getNvoLLStatus() { return (BNetworkVariable)get(nvoLLStatus); }

  /**
   * Set the <code>nvoLLStatus</code> property network variable.
   * @see #nvoLLStatus
   */
  public void setNvoLLStatus(BNetworkVariable v) { set(nvoLLStatus, v, null); }

  /**
   * Slot for the <code>llConfig</code> property.
   * @see #getLlConfig
   * @see #setLlConfig
   */
  public static final Property llConfig = newProperty(0,
    new BConfigParameter(new BLLConfig(),
      2650, 112,
      BModifyFlags.DEFAULT, BLonConfigScope.object, "19"), null);

  /**
   * Get the <code>llConfig</code> property.
   * @see #llConfig
   */
  public BConfigParameter getLlConfig() { return (BConfigParameter)get(llConfig); }

  /**
   * Set the <code>llConfig</code> property.
   * @see #llConfig
   */
  public void setLlConfig(BConfigParameter v) { set(llConfig, v, null); }

  /**
   * Slot for the <code>objectName</code> property.
   * This is the human name assigned to this block.
   * @see #getObjectName
   * @see #setObjectName
   */
  public static final Property objectName = newProperty(0,
    new BConfigParameter(new BHwName(),
                         7158,
                         18,
                         BModifyFlags.DEFAULT,
                         BLonConfigScope.object,
                         "19"), null);

  /**
   * Get the <code>objectName</code> property.
   * This is the human name assigned to this block.
   * @see #objectName
   */
  public BConfigParameter getObjectName() { return (BConfigParameter)get(objectName); }

  /**
   * Set the <code>objectName</code> property.
   * This is the human name assigned to this block.
   * @see #objectName
   */
  public void setObjectName(BConfigParameter v) { set(objectName, v, null); }

  /**
   * Slot for the <code>acDo1In1Link</code> property.
   * @see #getAcDo1In1Link
   * @see #setAcDo1In1Link
   */
  public static final Property acDo1In1Link = newProperty(0,
    new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>acDo1In1Link</code> property.
   * @see #acDo1In1Link
   */
  public BLinkSource getAcDo1In1Link() { return (BLinkSource)get(acDo1In1Link); }

  /**
   * Set the <code>acDo1In1Link</code> property.
   * @see #acDo1In1Link
   */
  public void setAcDo1In1Link(BLinkSource v) { set(acDo1In1Link, v, null); }

  /**
   * Slot for the <code>acDo1In2Link</code> property.
   * @see #getAcDo1In2Link
   * @see #setAcDo1In2Link
   */
  public static final Property acDo1In2Link = newProperty(0,
    new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>acDo1In2Link</code> property.
   * @see #acDo1In2Link
   */
  public BLinkSource getAcDo1In2Link() { return (BLinkSource)get(acDo1In2Link); }

  /**
   * Set the <code>acDo1In2Link</code> property.
   * @see #acDo1In2Link
   */
  public void setAcDo1In2Link(BLinkSource v) { set(acDo1In2Link, v, null); }

  /**
   * Slot for the <code>acDo1OutLink</code> property.
   * @see #getAcDo1OutLink
   * @see #setAcDo1OutLink
   */
  public static final Property acDo1OutLink = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.OUTPUT,
                    259,
                    6), null);

  /**
   * Get the <code>acDo1OutLink</code> property.
   * @see #acDo1OutLink
   */
  public BLinkSource getAcDo1OutLink() { return (BLinkSource)get(acDo1OutLink); }

  /**
   * Set the <code>acDo1OutLink</code> property.
   * @see #acDo1OutLink
   */
  public void setAcDo1OutLink(BLinkSource v) { set(acDo1OutLink, v, null); }

  /**
   * Slot for the <code>acDo2In1Link</code> property.
   * @see #getAcDo2In1Link
   * @see #setAcDo2In1Link
   */
  public static final Property acDo2In1Link = newProperty(0,
    new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>acDo2In1Link</code> property.
   * @see #acDo2In1Link
   */
  public BLinkSource getAcDo2In1Link() { return (BLinkSource)get(acDo2In1Link); }

  /**
   * Set the <code>acDo2In1Link</code> property.
   * @see #acDo2In1Link
   */
  public void setAcDo2In1Link(BLinkSource v) { set(acDo2In1Link, v, null); }

  /**
   * Slot for the <code>acDo2In2Link</code> property.
   * @see #getAcDo2In2Link
   * @see #setAcDo2In2Link
   */
  public static final Property acDo2In2Link = newProperty(0,
    new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>acDo2In2Link</code> property.
   * @see #acDo2In2Link
   */
  public BLinkSource getAcDo2In2Link() { return (BLinkSource)get(acDo2In2Link); }

  /**
   * Set the <code>acDo2In2Link</code> property.
   * @see #acDo2In2Link
   */
  public void setAcDo2In2Link(BLinkSource v) { set(acDo2In2Link, v, null); }

  /**
   * Slot for the <code>acDo2OutLink</code> property.
   * @see #getAcDo2OutLink
   * @see #setAcDo2OutLink
   */
  public static final Property acDo2OutLink = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.OUTPUT,
                    260,
                    6), null);

  /**
   * Get the <code>acDo2OutLink</code> property.
   * @see #acDo2OutLink
   */
  public BLinkSource getAcDo2OutLink() { return (BLinkSource)get(acDo2OutLink); }

  /**
   * Set the <code>acDo2OutLink</code> property.
   * @see #acDo2OutLink
   */
  public void setAcDo2OutLink(BLinkSource v) { set(acDo2OutLink, v, null); }

  /**
   * Slot for the <code>acDo3In1Link</code> property.
   * @see #getAcDo3In1Link
   * @see #setAcDo3In1Link
   */
  public static final Property acDo3In1Link = newProperty(0,
    new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>acDo3In1Link</code> property.
   * @see #acDo3In1Link
   */
  public BLinkSource getAcDo3In1Link() { return (BLinkSource)get(acDo3In1Link); }

  /**
   * Set the <code>acDo3In1Link</code> property.
   * @see #acDo3In1Link
   */
  public void setAcDo3In1Link(BLinkSource v) { set(acDo3In1Link, v, null); }

  /**
   * Slot for the <code>acDo3In2Link</code> property.
   * @see #getAcDo3In2Link
   * @see #setAcDo3In2Link
   */
  public static final Property acDo3In2Link = newProperty(0,
    new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>acDo3In2Link</code> property.
   * @see #acDo3In2Link
   */
  public BLinkSource getAcDo3In2Link() { return (BLinkSource)get(acDo3In2Link); }

  /**
   * Set the <code>acDo3In2Link</code> property.
   * @see #acDo3In2Link
   */
  public void setAcDo3In2Link(BLinkSource v) { set(acDo3In2Link, v, null); }

  /**
   * Slot for the <code>acDo3OutLink</code> property.
   * @see #getAcDo3OutLink
   * @see #setAcDo3OutLink
   */
  public static final Property acDo3OutLink = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.OUTPUT,
                    261,
                    6), null);

  /**
   * Get the <code>acDo3OutLink</code> property.
   * @see #acDo3OutLink
   */
  public BLinkSource getAcDo3OutLink() { return (BLinkSource)get(acDo3OutLink); }

  /**
   * Set the <code>acDo3OutLink</code> property.
   * @see #acDo3OutLink
   */
  public void setAcDo3OutLink(BLinkSource v) { set(acDo3OutLink, v, null); }

  /**
   * Slot for the <code>and1In1Link</code> property.
   * @see #getAnd1In1Link
   * @see #setAnd1In1Link
   */
  public static final Property and1In1Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>and1In1Link</code> property.
   * @see #and1In1Link
   */
  public BLinkSource getAnd1In1Link() { return (BLinkSource)get(and1In1Link); }

  /**
   * Set the <code>and1In1Link</code> property.
   * @see #and1In1Link
   */
  public void setAnd1In1Link(BLinkSource v) { set(and1In1Link, v, null); }

  /**
   * Slot for the <code>and1In2Link</code> property.
   * @see #getAnd1In2Link
   * @see #setAnd1In2Link
   */
  public static final Property and1In2Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>and1In2Link</code> property.
   * @see #and1In2Link
   */
  public BLinkSource getAnd1In2Link() { return (BLinkSource)get(and1In2Link); }

  /**
   * Set the <code>and1In2Link</code> property.
   * @see #and1In2Link
   */
  public void setAnd1In2Link(BLinkSource v) { set(and1In2Link, v, null); }

  /**
   * Slot for the <code>and1In3Link</code> property.
   * @see #getAnd1In3Link
   * @see #setAnd1In3Link
   */
  public static final Property and1In3Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>and1In3Link</code> property.
   * @see #and1In3Link
   */
  public BLinkSource getAnd1In3Link() { return (BLinkSource)get(and1In3Link); }

  /**
   * Set the <code>and1In3Link</code> property.
   * @see #and1In3Link
   */
  public void setAnd1In3Link(BLinkSource v) { set(and1In3Link, v, null); }

  /**
   * Slot for the <code>and1OutLink</code> property.
   * @see #getAnd1OutLink
   * @see #setAnd1OutLink
   */
  public static final Property and1OutLink = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.OUTPUT,
                    262,
                    6), null);

  /**
   * Get the <code>and1OutLink</code> property.
   * @see #and1OutLink
   */
  public BLinkSource getAnd1OutLink() { return (BLinkSource)get(and1OutLink); }

  /**
   * Set the <code>and1OutLink</code> property.
   * @see #and1OutLink
   */
  public void setAnd1OutLink(BLinkSource v) { set(and1OutLink, v, null); }

  /**
   * Slot for the <code>and2In1Link</code> property.
   * @see #getAnd2In1Link
   * @see #setAnd2In1Link
   */
  public static final Property and2In1Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>and2In1Link</code> property.
   * @see #and2In1Link
   */
  public BLinkSource getAnd2In1Link() { return (BLinkSource)get(and2In1Link); }

  /**
   * Set the <code>and2In1Link</code> property.
   * @see #and2In1Link
   */
  public void setAnd2In1Link(BLinkSource v) { set(and2In1Link, v, null); }

  /**
   * Slot for the <code>and2In2Link</code> property.
   * @see #getAnd2In2Link
   * @see #setAnd2In2Link
   */
  public static final Property and2In2Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>and2In2Link</code> property.
   * @see #and2In2Link
   */
  public BLinkSource getAnd2In2Link() { return (BLinkSource)get(and2In2Link); }

  /**
   * Set the <code>and2In2Link</code> property.
   * @see #and2In2Link
   */
  public void setAnd2In2Link(BLinkSource v) { set(and2In2Link, v, null); }

  /**
   * Slot for the <code>and2In3Link</code> property.
   * @see #getAnd2In3Link
   * @see #setAnd2In3Link
   */
  public static final Property and2In3Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>and2In3Link</code> property.
   * @see #and2In3Link
   */
  public BLinkSource getAnd2In3Link() { return (BLinkSource)get(and2In3Link); }

  /**
   * Set the <code>and2In3Link</code> property.
   * @see #and2In3Link
   */
  public void setAnd2In3Link(BLinkSource v) { set(and2In3Link, v, null); }

  /**
   * Slot for the <code>and2OutLink</code> property.
   * @see #getAnd2OutLink
   * @see #setAnd2OutLink
   */
  public static final Property and2OutLink = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.OUTPUT,
                    263,
                    6), null);

  /**
   * Get the <code>and2OutLink</code> property.
   * @see #and2OutLink
   */
  public BLinkSource getAnd2OutLink() { return (BLinkSource)get(and2OutLink); }

  /**
   * Set the <code>and2OutLink</code> property.
   * @see #and2OutLink
   */
  public void setAnd2OutLink(BLinkSource v) { set(and2OutLink, v, null); }

  /**
   * Slot for the <code>and3In1Link</code> property.
   * @see #getAnd3In1Link
   * @see #setAnd3In1Link
   */
  public static final Property and3In1Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>and3In1Link</code> property.
   * @see #and3In1Link
   */
  public BLinkSource getAnd3In1Link() { return (BLinkSource)get(and3In1Link); }

  /**
   * Set the <code>and3In1Link</code> property.
   * @see #and3In1Link
   */
  public void setAnd3In1Link(BLinkSource v) { set(and3In1Link, v, null); }

  /**
   * Slot for the <code>and3In2Link</code> property.
   * @see #getAnd3In2Link
   * @see #setAnd3In2Link
   */
  public static final Property and3In2Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>and3In2Link</code> property.
   * @see #and3In2Link
   */
  public BLinkSource getAnd3In2Link() { return (BLinkSource)get(and3In2Link); }

  /**
   * Set the <code>and3In2Link</code> property.
   * @see #and3In2Link
   */
  public void setAnd3In2Link(BLinkSource v) { set(and3In2Link, v, null); }

  /**
   * Slot for the <code>and3In3Link</code> property.
   * @see #getAnd3In3Link
   * @see #setAnd3In3Link
   */
  public static final Property and3In3Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>and3In3Link</code> property.
   * @see #and3In3Link
   */
  public BLinkSource getAnd3In3Link() { return (BLinkSource)get(and3In3Link); }

  /**
   * Set the <code>and3In3Link</code> property.
   * @see #and3In3Link
   */
  public void setAnd3In3Link(BLinkSource v) { set(and3In3Link, v, null); }

  /**
   * Slot for the <code>and3OutLink</code> property.
   * @see #getAnd3OutLink
   * @see #setAnd3OutLink
   */
  public static final Property and3OutLink = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.OUTPUT,
                    264,
                    6), null);

  /**
   * Get the <code>and3OutLink</code> property.
   * @see #and3OutLink
   */
  public BLinkSource getAnd3OutLink() { return (BLinkSource)get(and3OutLink); }

  /**
   * Set the <code>and3OutLink</code> property.
   * @see #and3OutLink
   */
  public void setAnd3OutLink(BLinkSource v) { set(and3OutLink, v, null); }

  /**
   * Slot for the <code>orIn1Link</code> property.
   * @see #getOrIn1Link
   * @see #setOrIn1Link
   */
  public static final Property orIn1Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>orIn1Link</code> property.
   * @see #orIn1Link
   */
  public BLinkSource getOrIn1Link() { return (BLinkSource)get(orIn1Link); }

  /**
   * Set the <code>orIn1Link</code> property.
   * @see #orIn1Link
   */
  public void setOrIn1Link(BLinkSource v) { set(orIn1Link, v, null); }

  /**
   * Slot for the <code>orIn2Link</code> property.
   * @see #getOrIn2Link
   * @see #setOrIn2Link
   */
  public static final Property orIn2Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>orIn2Link</code> property.
   * @see #orIn2Link
   */
  public BLinkSource getOrIn2Link() { return (BLinkSource)get(orIn2Link); }

  /**
   * Set the <code>orIn2Link</code> property.
   * @see #orIn2Link
   */
  public void setOrIn2Link(BLinkSource v) { set(orIn2Link, v, null); }

  /**
   * Slot for the <code>orIn3Link</code> property.
   * @see #getOrIn3Link
   * @see #setOrIn3Link
   */
  public static final Property orIn3Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>orIn3Link</code> property.
   * @see #orIn3Link
   */
  public BLinkSource getOrIn3Link() { return (BLinkSource)get(orIn3Link); }

  /**
   * Set the <code>orIn3Link</code> property.
   * @see #orIn3Link
   */
  public void setOrIn3Link(BLinkSource v) { set(orIn3Link, v, null); }

  /**
   * Slot for the <code>orIn4Link</code> property.
   * @see #getOrIn4Link
   * @see #setOrIn4Link
   */
  public static final Property orIn4Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>orIn4Link</code> property.
   * @see #orIn4Link
   */
  public BLinkSource getOrIn4Link() { return (BLinkSource)get(orIn4Link); }

  /**
   * Set the <code>orIn4Link</code> property.
   * @see #orIn4Link
   */
  public void setOrIn4Link(BLinkSource v) { set(orIn4Link, v, null); }

  /**
   * Slot for the <code>orIn5Link</code> property.
   * @see #getOrIn5Link
   * @see #setOrIn5Link
   */
  public static final Property orIn5Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>orIn5Link</code> property.
   * @see #orIn5Link
   */
  public BLinkSource getOrIn5Link() { return (BLinkSource)get(orIn5Link); }

  /**
   * Set the <code>orIn5Link</code> property.
   * @see #orIn5Link
   */
  public void setOrIn5Link(BLinkSource v) { set(orIn5Link, v, null); }

  /**
   * Slot for the <code>orIn6Link</code> property.
   * @see #getOrIn6Link
   * @see #setOrIn6Link
   */
  public static final Property orIn6Link = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>orIn6Link</code> property.
   * @see #orIn6Link
   */
  public BLinkSource getOrIn6Link() { return (BLinkSource)get(orIn6Link); }

  /**
   * Set the <code>orIn6Link</code> property.
   * @see #orIn6Link
   */
  public void setOrIn6Link(BLinkSource v) { set(orIn6Link, v, null); }

  /**
   * Slot for the <code>orOutIntLink</code> property.
   * @see #getOrOutIntLink
   * @see #setOrOutIntLink
   */
  public static final Property orOutIntLink = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.OUTPUT,
                    219,
                    1), null);

  /**
   * Get the <code>orOutIntLink</code> property.
   * @see #orOutIntLink
   */
  public BLinkSource getOrOutIntLink() { return (BLinkSource)get(orOutIntLink); }

  /**
   * Set the <code>orOutIntLink</code> property.
   * @see #orOutIntLink
   */
  public void setOrOutIntLink(BLinkSource v) { set(orOutIntLink, v, null); }

  /**
   * Slot for the <code>orOutLink</code> property.
   * @see #getOrOutLink
   * @see #setOrOutLink
   */
  public static final Property orOutLink = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.OUT_TABLE,
                    SbcConstants.OUTPUT, 0, 1), null);

  /**
   * Get the <code>orOutLink</code> property.
   * @see #orOutLink
   */
  public BLinkSource getOrOutLink() { return (BLinkSource)get(orOutLink); }

  /**
   * Set the <code>orOutLink</code> property.
   * @see #orOutLink
   */
  public void setOrOutLink(BLinkSource v) { set(orOutLink, v, null); }

  /**
   * Slot for the <code>dcAoDigitalInLink</code> property.
   * @see #getDcAoDigitalInLink
   * @see #setDcAoDigitalInLink
   */
  public static final Property dcAoDigitalInLink = newProperty(0,
    new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE,
                    SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>dcAoDigitalInLink</code> property.
   * @see #dcAoDigitalInLink
   */
  public BLinkSource getDcAoDigitalInLink() { return (BLinkSource)get(dcAoDigitalInLink); }

  /**
   * Set the <code>dcAoDigitalInLink</code> property.
   * @see #dcAoDigitalInLink
   */
  public void setDcAoDigitalInLink(BLinkSource v) { set(dcAoDigitalInLink, v, null); }

  /**
   * Slot for the <code>dcAoAnalogIn1Link</code> property.
   * @see #getDcAoAnalogIn1Link
   * @see #setDcAoAnalogIn1Link
   */
  public static final Property dcAoAnalogIn1Link = newProperty(0,
    new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE,
                    SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>dcAoAnalogIn1Link</code> property.
   * @see #dcAoAnalogIn1Link
   */
  public BLinkSource getDcAoAnalogIn1Link() { return (BLinkSource)get(dcAoAnalogIn1Link); }

  /**
   * Set the <code>dcAoAnalogIn1Link</code> property.
   * @see #dcAoAnalogIn1Link
   */
  public void setDcAoAnalogIn1Link(BLinkSource v) { set(dcAoAnalogIn1Link, v, null); }

  /**
   * Slot for the <code>dcAoAnalogIn2Link</code> property.
   * @see #getDcAoAnalogIn2Link
   * @see #setDcAoAnalogIn2Link
   */
  public static final Property dcAoAnalogIn2Link = newProperty(0,
    new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE,
                    SbcConstants.INPUT, 0, 1), null);

  /**
   * Get the <code>dcAoAnalogIn2Link</code> property.
   * @see #dcAoAnalogIn2Link
   */
  public BLinkSource getDcAoAnalogIn2Link() { return (BLinkSource)get(dcAoAnalogIn2Link); }

  /**
   * Set the <code>dcAoAnalogIn2Link</code> property.
   * @see #dcAoAnalogIn2Link
   */
  public void setDcAoAnalogIn2Link(BLinkSource v) { set(dcAoAnalogIn2Link, v, null); }

  /**
   * Slot for the <code>dcAoOutIntLink</code> property.
   * @see #getDcAoOutIntLink
   * @see #setDcAoOutIntLink
   */
  public static final Property dcAoOutIntLink = newProperty(0,
    new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE,
                    SbcConstants.OUTPUT, 87,
                    1), null);

  /**
   * Get the <code>dcAoOutIntLink</code> property.
   * @see #dcAoOutIntLink
   */
  public BLinkSource getDcAoOutIntLink() { return (BLinkSource)get(dcAoOutIntLink); }

  /**
   * Set the <code>dcAoOutIntLink</code> property.
   * @see #dcAoOutIntLink
   */
  public void setDcAoOutIntLink(BLinkSource v) { set(dcAoOutIntLink, v, null); }

  /**
   * Slot for the <code>dcAoOutLink</code> property.
   * @see #getDcAoOutLink
   * @see #setDcAoOutLink
   */
  public static final Property dcAoOutLink = newProperty(0,
    new BLinkSource(SbcConstants.ANALOG, SbcConstants.OUT_TABLE,
                    SbcConstants.OUTPUT, 0, 1), null);

  /**
   * Get the <code>dcAoOutLink</code> property.
   * @see #dcAoOutLink
   */
  public BLinkSource getDcAoOutLink() { return (BLinkSource)get(dcAoOutLink); }

  /**
   * Set the <code>dcAoOutLink</code> property.
   * @see #dcAoOutLink
   */
  public void setDcAoOutLink(BLinkSource v) { set(dcAoOutLink, v, null); }

  /**
   * Slot for the <code>engineeringUnits1</code> property.
   * @see #getEngineeringUnits1
   * @see #setEngineeringUnits1
   */
  public static final Property engineeringUnits1 = newProperty(0,
    BEngUnitsEnum.DEFAULT, null);

  /**
   * Get the <code>engineeringUnits1</code> property.
   * @see #engineeringUnits1
   */
  public BEngUnitsEnum getEngineeringUnits1() { return (BEngUnitsEnum)get(engineeringUnits1); }

  /**
   * Set the <code>engineeringUnits1</code> property.
   * @see #engineeringUnits1
   */
  public void setEngineeringUnits1(BEngUnitsEnum v) { set(engineeringUnits1, v, null); }

  /**
   * Slot for the <code>engineeringUnits2</code> property.
   * @see #getEngineeringUnits2
   * @see #setEngineeringUnits2
   */
  public static final Property engineeringUnits2 = newProperty(0,
    BEngUnitsEnum.DEFAULT, null);

  /**
   * Get the <code>engineeringUnits2</code> property.
   * @see #engineeringUnits2
   */
  public BEngUnitsEnum getEngineeringUnits2() { return (BEngUnitsEnum)get(engineeringUnits2); }

  /**
   * Set the <code>engineeringUnits2</code> property.
   * @see #engineeringUnits2
   */
  public void setEngineeringUnits2(BEngUnitsEnum v) { set(engineeringUnits2, v, null); }

  /**
   * Slot for the <code>engineeringUnits3</code> property.
   * @see #getEngineeringUnits3
   * @see #setEngineeringUnits3
   */
  public static final Property engineeringUnits3 = newProperty(0,
    BEngUnitsEnum.DEFAULT, null);

  /**
   * Get the <code>engineeringUnits3</code> property.
   * @see #engineeringUnits3
   */
  public BEngUnitsEnum getEngineeringUnits3() { return (BEngUnitsEnum)get(engineeringUnits3); }

  /**
   * Set the <code>engineeringUnits3</code> property.
   * @see #engineeringUnits3
   */
  public void setEngineeringUnits3(BEngUnitsEnum v) { set(engineeringUnits3, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  /**
   * The type is loaded from this class, so the slots declared above are registered as the block's
   * properties.
   */
  public static final Type TYPE = Sys.loadType(BLogic.class);

////////////////////////////////////////////////////////////////
// LON Configuration
////////////////////////////////////////////////////////////////

  public BConfigWidget getConfigWidget()
  {
    // A new widget is built on every call, bound to this block, so nothing is shared between
    // callers.
    return new BLogicCfgWidget(this);
  }

////////////////////////////////////////////////////////////////
// LON Loop
////////////////////////////////////////////////////////////////

  public int getSbcObjectType() { return 2; }

////////////////////////////////////////////////////////////////
// LON Logic
////////////////////////////////////////////////////////////////

  protected void setLinkIndex(Property prop)
  {
    // The cast assumes llConfig still holds a BLLConfig, as the property default does. Any other
    // data type fails here with a ClassCastException before any index is written.
    BLLConfig cfg = (BLLConfig)getLlConfig().getData();

    // Only these 26 link properties map to a config field. Any other property, such as the
    // acDoNOutLink, andNOutLink, orOutIntLink or dcAoOutIntLink slots built with fixed indexes,
    // matches no branch. It leaves the config untouched but still reaches configChanged below.
    if (prop == acDo1In1Link)
      setConfigIndex(cfg.getAcDoIo0(), BACDOConfig.a1Index, acDo1In1Link);
    else if (prop == acDo1In2Link)
      setConfigIndex(cfg.getAcDoIo0(), BACDOConfig.a2Index, acDo1In2Link);
    else if (prop == acDo2In1Link)
      setConfigIndex(cfg.getAcDoIo1(), BACDOConfig.a1Index, acDo2In1Link);
    else if (prop == acDo2In2Link)
      setConfigIndex(cfg.getAcDoIo1(), BACDOConfig.a2Index, acDo2In2Link);
    else if (prop == acDo3In1Link)
      setConfigIndex(cfg.getAcDoIo2(), BACDOConfig.a1Index, acDo3In1Link);
    else if (prop == acDo3In2Link)
      setConfigIndex(cfg.getAcDoIo2(), BACDOConfig.a2Index, acDo3In2Link);
    else if (prop == and1In1Link)
      setConfigIndex(cfg.getAndIo0(), BAndConfig.d1Index, and1In1Link);
    else if (prop == and1In2Link)
      setConfigIndex(cfg.getAndIo0(), BAndConfig.d2Index, and1In2Link);
    else if (prop == and1In3Link)
      setConfigIndex(cfg.getAndIo0(), BAndConfig.d3Index, and1In3Link);
    else if (prop == and2In1Link)
      setConfigIndex(cfg.getAndIo1(), BAndConfig.d1Index, and2In1Link);
    else if (prop == and2In2Link)
      setConfigIndex(cfg.getAndIo1(), BAndConfig.d2Index, and2In2Link);
    else if (prop == and2In3Link)
      setConfigIndex(cfg.getAndIo1(), BAndConfig.d3Index, and2In3Link);
    else if (prop == and3In1Link)
      setConfigIndex(cfg.getAndIo2(), BAndConfig.d1Index, and3In1Link);
    else if (prop == and3In2Link)
      setConfigIndex(cfg.getAndIo2(), BAndConfig.d2Index, and3In2Link);
    else if (prop == and3In3Link)
      setConfigIndex(cfg.getAndIo2(), BAndConfig.d3Index, and3In3Link);
    else if (prop == orIn1Link)
      setConfigIndex(cfg.getOrIo(), BOrConfig.d1Index, orIn1Link);
    else if (prop == orIn2Link)
      setConfigIndex(cfg.getOrIo(), BOrConfig.d2Index, orIn2Link);
    else if (prop == orIn3Link)
      setConfigIndex(cfg.getOrIo(), BOrConfig.d3Index, orIn3Link);
    else if (prop == orIn4Link)
      setConfigIndex(cfg.getOrIo(), BOrConfig.d4Index, orIn4Link);
    else if (prop == orIn5Link)
      setConfigIndex(cfg.getOrIo(), BOrConfig.d5Index, orIn5Link);
    else if (prop == orIn6Link)
      setConfigIndex(cfg.getOrIo(), BOrConfig.d6Index, orIn6Link);
    else if (prop == orOutLink)
      setConfigIndex(cfg.getOrIo(), BOrConfig.doIndex, orOutLink);
    else if (prop == dcAoDigitalInLink)
      setConfigIndex(cfg.getDcAoIo(), BDCAOConfig.d1Index, dcAoDigitalInLink);
    else if (prop == dcAoAnalogIn1Link)
      setConfigIndex(cfg.getDcAoIo(), BDCAOConfig.a1Index, dcAoAnalogIn1Link);
    else if (prop == dcAoAnalogIn2Link)
      setConfigIndex(cfg.getDcAoIo(), BDCAOConfig.a2Index, dcAoAnalogIn2Link);
    else if (prop == dcAoOutLink)
      setConfigIndex(cfg.getDcAoIo(), BDCAOConfig.aoIndex, dcAoOutLink);

    // This runs after the chain whether or not a branch matched, so an unmapped property still
    // reports llConfig as changed.
    configChanged(getLlConfig());
  }

  /**
   * Copies every link's index into its config field, then reports the change once at the end.
   * Doing it per link would report llConfig up to 26 times. This is the reverse of
   * updateLinkIndexes and must list the same pairs.
   */
  protected void updateConfigIndexes()
  {
    // The cfg read here is the same object every call below writes to, so all 26 writes land
    // before configChanged runs.
    BLLConfig cfg = (BLLConfig)getLlConfig().getData();

    // Pairs 1 and 2 use the same ACDO sub-config with different fields. The second call must not
    // overwrite the first's field.
    setConfigIndex(cfg.getAcDoIo0(), BACDOConfig.a1Index, acDo1In1Link);
    setConfigIndex(cfg.getAcDoIo0(), BACDOConfig.a2Index, acDo1In2Link);
    setConfigIndex(cfg.getAcDoIo1(), BACDOConfig.a1Index, acDo2In1Link);
    setConfigIndex(cfg.getAcDoIo1(), BACDOConfig.a2Index, acDo2In2Link);
    setConfigIndex(cfg.getAcDoIo2(), BACDOConfig.a1Index, acDo3In1Link);
    setConfigIndex(cfg.getAcDoIo2(), BACDOConfig.a2Index, acDo3In2Link);
    // Each AND block has three digital inputs, d1 to d3. AND block N takes its config from
    // getAndIo(N-1).
    setConfigIndex(cfg.getAndIo0(), BAndConfig.d1Index, and1In1Link);
    setConfigIndex(cfg.getAndIo0(), BAndConfig.d2Index, and1In2Link);
    setConfigIndex(cfg.getAndIo0(), BAndConfig.d3Index, and1In3Link);
    setConfigIndex(cfg.getAndIo1(), BAndConfig.d1Index, and2In1Link);
    setConfigIndex(cfg.getAndIo1(), BAndConfig.d2Index, and2In2Link);
    setConfigIndex(cfg.getAndIo1(), BAndConfig.d3Index, and2In3Link);
    setConfigIndex(cfg.getAndIo2(), BAndConfig.d1Index, and3In1Link);
    setConfigIndex(cfg.getAndIo2(), BAndConfig.d2Index, and3In2Link);
    setConfigIndex(cfg.getAndIo2(), BAndConfig.d3Index, and3In3Link);
    // The OR block has six digital inputs, d1 to d6, plus its output doIndex. All seven fields
    // live in the one getOrIo() config.
    setConfigIndex(cfg.getOrIo(), BOrConfig.d1Index, orIn1Link);
    setConfigIndex(cfg.getOrIo(), BOrConfig.d2Index, orIn2Link);
    setConfigIndex(cfg.getOrIo(), BOrConfig.d3Index, orIn3Link);
    setConfigIndex(cfg.getOrIo(), BOrConfig.d4Index, orIn4Link);
    setConfigIndex(cfg.getOrIo(), BOrConfig.d5Index, orIn5Link);
    setConfigIndex(cfg.getOrIo(), BOrConfig.d6Index, orIn6Link);
    // orOutLink is the only OR link built on OUT_TABLE. Its config field is doIndex, unlike
    // orOutIntLink, which has no config field.
    setConfigIndex(cfg.getOrIo(), BOrConfig.doIndex, orOutLink);
    // The DCAO block mixes one digital input with two analog inputs and one analog output, all
    // held in getDcAoIo().
    setConfigIndex(cfg.getDcAoIo(), BDCAOConfig.d1Index, dcAoDigitalInLink);
    setConfigIndex(cfg.getDcAoIo(), BDCAOConfig.a1Index, dcAoAnalogIn1Link);
    setConfigIndex(cfg.getDcAoIo(), BDCAOConfig.a2Index, dcAoAnalogIn2Link);
    // dcAoOutLink is built on OUT_TABLE, like orOutLink, and maps to aoIndex. dcAoOutIntLink keeps
    // its fixed constructor index instead.
    setConfigIndex(cfg.getDcAoIo(), BDCAOConfig.aoIndex, dcAoOutLink);
    // This is the single change report for the whole batch of writes above.
    configChanged(getLlConfig());
  }

  /**
   * Copies every config field back into its link property, the reverse of updateConfigIndexes. It
   * makes no configChanged call, because llConfig itself is only read here.
   */
  public void updateLinkIndexes()
  {
    // The links are refreshed from whatever llConfig holds at this moment. A config written
    // afterwards is not reflected until this runs again.
    BLLConfig cfg = (BLLConfig)getLlConfig().getData();

    // Keep this list in the same pairs as updateConfigIndexes. A pair missing from either list
    // leaves that link and its config field out of step.
    setLinkIndex(cfg.getAcDoIo0(), BACDOConfig.a1Index, acDo1In1Link);
    setLinkIndex(cfg.getAcDoIo0(), BACDOConfig.a2Index, acDo1In2Link);
    setLinkIndex(cfg.getAcDoIo1(), BACDOConfig.a1Index, acDo2In1Link);
    setLinkIndex(cfg.getAcDoIo1(), BACDOConfig.a2Index, acDo2In2Link);
    setLinkIndex(cfg.getAcDoIo2(), BACDOConfig.a1Index, acDo3In1Link);
    setLinkIndex(cfg.getAcDoIo2(), BACDOConfig.a2Index, acDo3In2Link);
    setLinkIndex(cfg.getAndIo0(), BAndConfig.d1Index, and1In1Link);
    setLinkIndex(cfg.getAndIo0(), BAndConfig.d2Index, and1In2Link);
    setLinkIndex(cfg.getAndIo0(), BAndConfig.d3Index, and1In3Link);
    setLinkIndex(cfg.getAndIo1(), BAndConfig.d1Index, and2In1Link);
    setLinkIndex(cfg.getAndIo1(), BAndConfig.d2Index, and2In2Link);
    setLinkIndex(cfg.getAndIo1(), BAndConfig.d3Index, and2In3Link);
    setLinkIndex(cfg.getAndIo2(), BAndConfig.d1Index, and3In1Link);
    setLinkIndex(cfg.getAndIo2(), BAndConfig.d2Index, and3In2Link);
    setLinkIndex(cfg.getAndIo2(), BAndConfig.d3Index, and3In3Link);
    // The OR inputs and orOutLink all read from the same getOrIo() config, in field order d1 to d6
    // and then doIndex.
    setLinkIndex(cfg.getOrIo(), BOrConfig.d1Index, orIn1Link);
    setLinkIndex(cfg.getOrIo(), BOrConfig.d2Index, orIn2Link);
    setLinkIndex(cfg.getOrIo(), BOrConfig.d3Index, orIn3Link);
    setLinkIndex(cfg.getOrIo(), BOrConfig.d4Index, orIn4Link);
    setLinkIndex(cfg.getOrIo(), BOrConfig.d5Index, orIn5Link);
    setLinkIndex(cfg.getOrIo(), BOrConfig.d6Index, orIn6Link);
    setLinkIndex(cfg.getOrIo(), BOrConfig.doIndex, orOutLink);
    // The DCAO pairs close the list. Their analog and digital fields must match the ANALOG or
    // DIGITAL kind each link property was built with.
    setLinkIndex(cfg.getDcAoIo(), BDCAOConfig.d1Index, dcAoDigitalInLink);
    setLinkIndex(cfg.getDcAoIo(), BDCAOConfig.a1Index, dcAoAnalogIn1Link);
    setLinkIndex(cfg.getDcAoIo(), BDCAOConfig.a2Index, dcAoAnalogIn2Link);
    setLinkIndex(cfg.getDcAoIo(), BDCAOConfig.aoIndex, dcAoOutLink);
  }
}
