package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;

import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRemoteCmd
 */
public class BRemoteCmd
    extends BSbcObject
{
  /**
   * This is the only output NV among the remote objects shown; the two links below read from the
   * out table as inputs.
   */
  public static final Property nvoRemoteCmd = newProperty(0,
      new BNetworkVariable(90,81,0,-1,0,BLonNvDirection.output), null);

  /**
  * Get the <code>nvoRemoteCmd</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteCmd#nvoRemoteCmd
  */
  public BNetworkVariable getNvoRemoteCmd() { return (BNetworkVariable) get(nvoRemoteCmd); }

  /**
  * Set the <code>nvoRemoteCmd</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteCmd#nvoRemoteCmd
  */
  public void setNvoRemoteCmd(BNetworkVariable v) { set(nvoRemoteCmd, v, null); }

  /**
   * Analog command link at 15 and digital command link at 9 each use a trailing value of 1.
   */
  public static final Property analogCmdLink = newProperty(0,
      new BLinkSource(SbcConstants.ANALOG, SbcConstants.OUT_TABLE, SbcConstants.INPUT, 15, 1), null);

  /**
  * Get the <code>analogCmdLink</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteCmd#analogCmdLink
  */
  public BLinkSource getAnalogCmdLink() { return (BLinkSource) get(analogCmdLink); }

  /**
  * Set the <code>analogCmdLink</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteCmd#analogCmdLink
  */
  public void setAnalogCmdLink(BLinkSource v) { set(analogCmdLink, v, null); }

  public static final Property digitalCmdLink = newProperty(0,
      new BLinkSource(SbcConstants.DIGITAL, SbcConstants.OUT_TABLE, SbcConstants.INPUT, 9, 1), null);

  /**
  * Get the <code>digitalCmdLink</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteCmd#digitalCmdLink
  */
  public BLinkSource getDigitalCmdLink() { return (BLinkSource) get(digitalCmdLink); }

  /**
  * Set the <code>digitalCmdLink</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteCmd#digitalCmdLink
  */
  public void setDigitalCmdLink(BLinkSource v) { set(digitalCmdLink, v, null); }

//region Type
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRemoteCmd.class);

//endregion Type

  
  /**
  * Configuration type of SBC object.
  *
  * @return the type of configuration object this is as an int
  */
  public int getSbcObjectType() { return 14; }



}
