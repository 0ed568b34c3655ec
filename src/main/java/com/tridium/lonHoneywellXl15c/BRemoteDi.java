package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;

import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.enums.BLonNvDirection;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRemoteDi
 * 
 */
public class BRemoteDi
    extends BSbcObject
{
  /**
   * The sensor NV is an input with flags 1024, like the remote analog input NV.
   */
  public static final Property nviRemoteSensor = newProperty(1024,
      new BNetworkVariable(114,95,0,-1,0,BLonNvDirection.input), null);

  /**
  * Get the <code>nviRemoteSensor</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteDi#nviRemoteSensor
  */
  public BNetworkVariable getNviRemoteSensor() { return (BNetworkVariable) get(nviRemoteSensor); }

  /**
  * Set the <code>nviRemoteSensor</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteDi#nviRemoteSensor
  */
  public void setNviRemoteSensor(BNetworkVariable v) { set(nviRemoteSensor, v, null); }

  /**
   * Single digital input-table link at index 17.
   */
  public static final Property outputLink = newProperty(0,
      new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 17, 1), null);

  /**
  * Get the <code>outputLink</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteDi#outputLink
  */
  public BLinkSource getOutputLink() { return (BLinkSource) get(outputLink); }

  /**
  * Set the <code>outputLink</code> property.
  * @see com.tridium.lonHoneywellXl15c.BRemoteDi#outputLink
  */
  public void setOutputLink(BLinkSource v) { set(outputLink, v, null); }

//region Type
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRemoteDi.class);

//endregion Type

  
  /**
  * Configuration type of SBC object.
  *
  * @return the type of configuration object this is as an int
  */
  public int getSbcObjectType() { return 13; }

  
}
