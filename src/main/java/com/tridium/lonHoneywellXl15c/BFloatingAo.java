/*
 * Models a floating analog output object with one analog input link source and two digital output
 * link sources, one for open and one for close. BDigitalOut.added uses this type, the object id
 * and which of the two digital slots a link starts from to set the floating kind of the linked
 * output.
 */
package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFloatingAo
  extends BSbcObject
{
////////////////////////////////////////////////////////////////
// Property: analogLink
////////////////////////////////////////////////////////////////

  public static final Property analogLink = newProperty(0, new BLinkSource( SbcConstants.ANALOG, SbcConstants.OUT_TABLE, SbcConstants.INPUT, 41 , (byte)1 ), null);

  public BLinkSource getAnalogLink() { return (BLinkSource)get(analogLink); }

  public void setAnalogLink(BLinkSource v) { set(analogLink, v, null); }

////////////////////////////////////////////////////////////////
// Property: floatOpenLink
////////////////////////////////////////////////////////////////

  public static final Property floatOpenLink = newProperty(0, new BLinkSource( SbcConstants.DIGITAL, SbcConstants.OUT_TABLE, SbcConstants.OUTPUT, 0 , (byte)1 ), null);

  /**
   * floatOpenLink and floatCloseLink are built with identical defaults, so they can be told apart
   * only by slot identity, as BDigitalOut.added does.
   */
  public BLinkSource getFloatOpenLink() { return (BLinkSource)get(floatOpenLink); }

  public void setFloatOpenLink(BLinkSource v) { set(floatOpenLink, v, null); }

////////////////////////////////////////////////////////////////
// Property: floatCloseLink
////////////////////////////////////////////////////////////////

  public static final Property floatCloseLink = newProperty(0, new BLinkSource( SbcConstants.DIGITAL, SbcConstants.OUT_TABLE, SbcConstants.OUTPUT, 0, (byte)1 ), null);

  public BLinkSource getFloatCloseLink() { return (BLinkSource)get(floatCloseLink); }

  public void setFloatCloseLink(BLinkSource v) { set(floatCloseLink, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFloatingAo.class);

  public int getSbcObjectType()
  {
    // This value differs from the one digital outputs return, so floating outputs are left out
    // when BDigitalOut scans the device for sibling outputs.
    return 17;
  }
}
