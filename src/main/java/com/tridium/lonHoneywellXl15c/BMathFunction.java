/*
 * Models a math function object whose config parameter carries a BMathConfig with six input index
 * fields, alongside six analog input link sources and one output link source. Inputs and the
 * aiIndex1 to aiIndex6 fields are paired by number, and three methods keep them in step:
 * setLinkIndex handles the one pair for a single changed link, updateConfigIndexes handles all
 * six, and updateLinkIndexes passes the same six pairs to the inherited three-argument
 * setLinkIndex. The two config-side methods end by reporting the parameter through configChanged,
 * while updateLinkIndexes does not.
 */
package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.datatypes.BMathConfig;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;
import com.tridium.lonHoneywellXl15c.ui.BMathCfgWidget;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMathFunction
  extends BSbcObject
{
////////////////////////////////////////////////////////////////
// Property: mathConfig
////////////////////////////////////////////////////////////////

  public static final Property mathConfig = newProperty(0, new BConfigParameter( new BMathConfig(), 6234, 13, BModifyFlags.DEFAULT, BLonConfigScope.node, "" ), null);

  public BConfigParameter getMathConfig() { return (BConfigParameter)get(mathConfig); }

  public void setMathConfig(BConfigParameter v) { set(mathConfig, v, null); }

////////////////////////////////////////////////////////////////
// Property: input1Link
////////////////////////////////////////////////////////////////

  public static final Property input1Link = newProperty(0, new BLinkSource( SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0 , (byte)1 ), null);

  /**
   * The six input link sources share identical defaults, so the methods below distinguish them
   * only by which Property constant is involved.
   */
  public BLinkSource getInput1Link() { return (BLinkSource)get(input1Link); }

  public void setInput1Link(BLinkSource v) { set(input1Link, v, null); }

////////////////////////////////////////////////////////////////
// Property: input2Link
////////////////////////////////////////////////////////////////

  public static final Property input2Link = newProperty(0, new BLinkSource( SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0 , (byte)1 ), null);

  public BLinkSource getInput2Link() { return (BLinkSource)get(input2Link); }

  public void setInput2Link(BLinkSource v) { set(input2Link, v, null); }

////////////////////////////////////////////////////////////////
// Property: input3Link
////////////////////////////////////////////////////////////////

  public static final Property input3Link = newProperty(0, new BLinkSource( SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0 , (byte)1 ), null);

  public BLinkSource getInput3Link() { return (BLinkSource)get(input3Link); }

  public void setInput3Link(BLinkSource v) { set(input3Link, v, null); }

////////////////////////////////////////////////////////////////
// Property: input4Link
////////////////////////////////////////////////////////////////

  public static final Property input4Link = newProperty(0, new BLinkSource( SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0, (byte)1 ), null);

  public BLinkSource getInput4Link() { return (BLinkSource)get(input4Link); }

  public void setInput4Link(BLinkSource v) { set(input4Link, v, null); }

////////////////////////////////////////////////////////////////
// Property: input5Link
////////////////////////////////////////////////////////////////

  public static final Property input5Link = newProperty(0, new BLinkSource( SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0 , (byte)1 ), null);

  public BLinkSource getInput5Link() { return (BLinkSource)get(input5Link); }

  public void setInput5Link(BLinkSource v) { set(input5Link, v, null); }

////////////////////////////////////////////////////////////////
// Property: input6Link
////////////////////////////////////////////////////////////////

  public static final Property input6Link = newProperty(0, new BLinkSource( SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.INPUT, 0 , (byte)1 ), null);

  public BLinkSource getInput6Link() { return (BLinkSource)get(input6Link); }

  public void setInput6Link(BLinkSource v) { set(input6Link, v, null); }

  /**
   * This source is declared as an output with its own default value and has no aiIndex field among
   * the pairs handled in this class.
   */
  public static final Property outputLink = newProperty(0, new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 119, (byte)1), null);

  public BLinkSource getOutputLink() { return (BLinkSource)get(outputLink); }

  public void setOutputLink(BLinkSource v) { set(outputLink, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMathFunction.class);

  public BConfigWidget getConfigWidget()
  {
    // A new widget bound to this object is created on every call.
    return new BMathCfgWidget(this);
  }

  public int getSbcObjectType()
  {
    // Callers compare kinds of objects by this number, the way BDigitalOut checks for its
    // siblings.
    return 6;
  }

  protected void setLinkIndex(Property property)
  {
    // The config data is fetched once here and passed to whichever setConfigIndex call matches.
    BMathConfig cfg = (BMathConfig)getMathConfig().getData();

    // Properties are matched by identity against the six input constants; a property that is none
    // of them updates no field but still reaches configChanged below.
    if (property == input1Link)
      setConfigIndex(cfg, BMathConfig.aiIndex1, input1Link);
    else if (property == input2Link)
      setConfigIndex(cfg, BMathConfig.aiIndex2, input2Link);
    else if (property == input3Link)
      setConfigIndex(cfg, BMathConfig.aiIndex3, input3Link);
    else if (property == input4Link)
      setConfigIndex(cfg, BMathConfig.aiIndex4, input4Link);
    else if (property == input5Link)
      setConfigIndex(cfg, BMathConfig.aiIndex5, input5Link);
    else if (property == input6Link)
      setConfigIndex(cfg, BMathConfig.aiIndex6, input6Link);
    
    configChanged(getMathConfig());
  }

  protected void updateConfigIndexes()
  {
    // Same config data for all six calls, so the fields are set in order aiIndex1 to aiIndex6 on
    // one object.
    BMathConfig cfg = (BMathConfig)getMathConfig().getData();

    setConfigIndex(cfg, BMathConfig.aiIndex1, input1Link);
    setConfigIndex(cfg, BMathConfig.aiIndex2, input2Link);
    setConfigIndex(cfg, BMathConfig.aiIndex3, input3Link);
    setConfigIndex(cfg, BMathConfig.aiIndex4, input4Link);
    setConfigIndex(cfg, BMathConfig.aiIndex5, input5Link);
    setConfigIndex(cfg, BMathConfig.aiIndex6, input6Link);
    
    // A single configChanged follows the six updates, rather than one report per field.
    configChanged(getMathConfig());
  }
  
  /**
   * Runs over the same six pairs as updateConfigIndexes but calls no configChanged, so any report
   * of the parameter is left to the caller.
   */
  public void updateLinkIndexes()
  {
    BMathConfig cfg = (BMathConfig)getMathConfig().getData();

    // This is the inherited three-argument overload, not the single-property setLinkIndex declared
    // above.
    setLinkIndex(cfg, BMathConfig.aiIndex1, input1Link);
    setLinkIndex(cfg, BMathConfig.aiIndex2, input2Link);
    setLinkIndex(cfg, BMathConfig.aiIndex3, input3Link);
    setLinkIndex(cfg, BMathConfig.aiIndex4, input4Link);
    setLinkIndex(cfg, BMathConfig.aiIndex5, input5Link);
    setLinkIndex(cfg, BMathConfig.aiIndex6, input6Link);
  }
}
