package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BAiData;
import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;

import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRemoteAi
 * 
 */
public class BRemoteAi
    extends BSbcObject
{
  /**
   * The input NV has flags 1024 and carries BAiData; its six outputs below are analog input-table
   * links 9 to 14.
   */
  public static final Property nviRioAi = newProperty(1024,
      new BNetworkVariable(286,new BAiData(),0,-1,0,BLonNvDirection.input), null);

  /**
  * Get the <code>nviRioAi</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#nviRioAi
  */
  public BNetworkVariable getNviRioAi() { return (BNetworkVariable) get(nviRioAi); }

  /**
  * Set the <code>nviRioAi</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#nviRioAi
  */
  public void setNviRioAi(BNetworkVariable v) { set(nviRioAi, v, null); }

  /**
   * Output links 1 to 6 take consecutive indices 9 to 14, each with a trailing value of 6; keep
   * that sequence when adding or reordering outputs.
   */
  public static final Property output1Link = newProperty(0,
      new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 9, 6), null);

  /**
  * Get the <code>output1Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output1Link
  */
  public BLinkSource getOutput1Link() { return (BLinkSource) get(output1Link); }

  /**
  * Set the <code>output1Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output1Link
  */
  public void setOutput1Link(BLinkSource v) { set(output1Link, v, null); }

  public static final Property output2Link = newProperty(0,
      new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 10, 6), null);

  /**
  * Get the <code>output2Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output2Link
  */
  public BLinkSource getOutput2Link() { return (BLinkSource) get(output2Link); }

  /**
  * Set the <code>output2Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output2Link
  */
  public void setOutput2Link(BLinkSource v) { set(output2Link, v, null); }

  public static final Property output3Link = newProperty(0,
      new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 11, 6), null);

  /**
  * Get the <code>output3Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output3Link
  */
  public BLinkSource getOutput3Link() { return (BLinkSource) get(output3Link); }

  /**
  * Set the <code>output3Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output3Link
  */
  public void setOutput3Link(BLinkSource v) { set(output3Link, v, null); }

  public static final Property output4Link = newProperty(0,
      new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 12, 6), null);

  /**
  * Get the <code>output4Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output4Link
  */
  public BLinkSource getOutput4Link() { return (BLinkSource) get(output4Link); }

  /**
  * Set the <code>output4Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output4Link
  */
  public void setOutput4Link(BLinkSource v) { set(output4Link, v, null); }

  public static final Property output5Link = newProperty(0,
      new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 13, 6), null);

  /**
  * Get the <code>output5Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output5Link
  */
  public BLinkSource getOutput5Link() { return (BLinkSource) get(output5Link); }

  /**
  * Set the <code>output5Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output5Link
  */
  public void setOutput5Link(BLinkSource v) { set(output5Link, v, null); }

  public static final Property output6Link = newProperty(0,
      new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 14, 6), null);

  /**
  * Get the <code>output6Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output6Link
  */
  public BLinkSource getOutput6Link() { return (BLinkSource) get(output6Link); }

  /**
  * Set the <code>output6Link</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteAi#output6Link
  */
  public void setOutput6Link(BLinkSource v) { set(output6Link, v, null); }

//region Type
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRemoteAi.class);

//endregion Type
  
  /**
  * Configuration type of SBC object.
  *
  * @return the type of configuration object this is as an int
  */
  public int getSbcObjectType() { return 7; }


}
