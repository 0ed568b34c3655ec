/*
 * Mirrors a parent config parameter's "value" byte array into this component's typed properties
 * and writes edits back. syncFromParent decodes the bytes with fromNetBytes, and syncToParent
 * encodes them with toNetBytes. Both set serialzationEnabled under the instance lock, so the
 * stream overrides pass data through only inside those windows. changed() pushes each edit up to
 * the parent and forces a network write. While subscribed, a clock ticket invokes
 * syncFromParentBytes every three seconds to refresh values and feed them to proxy points.
 */
package com.honeywell.londevices.xl10controller.t7350.ext;

import com.tridium.lonworks.xml.LonXMLReader;

import java.io.IOException;

import javax.baja.control.BControlPoint;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.io.LonInputStream;
import javax.baja.lonworks.io.LonOutputStream;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.proxy.BLonProxyExt;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BAbstractExt
    extends BLonComponent
{
////////////////////////////////////////////////////////////////
// Property/Action Declarations
////////////////////////////////////////////////////////////////

  /**
   * @see #doSyncFromParentBytes
   */
  public static final Action syncFromParentBytes = newAction(0, null);

  /**
   * @see #doSyncFromParentBytes
   */
  public void syncFromParentBytes() { invoke(syncFromParentBytes, null, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  static Class bAbstractExtClass;
  public static final Type TYPE;
  static
  {
    // The array name with aryType false resolves to this class itself through getComponentType,
    // and the result is cached in bAbstractExtClass.
    TYPE = Sys.loadType(bAbstractExtClass != null ? bAbstractExtClass : (bAbstractExtClass = classForName("[Lcom.honeywell.londevices.xl10controller.t7350.ext.BAbstractExt;", false)));
  }

////////////////////////////////////////////////////////////////
// Instance Variables
////////////////////////////////////////////////////////////////

  private boolean serialzationEnabled;
  /**
   * Holds the periodic refresh schedule while subscribed and is null after unsubscribe.
   */
  private Clock.Ticket ticket;

////////////////////////////////////////////////////////////////
// Synchronization Methods
////////////////////////////////////////////////////////////////

  /**
   * Convert parent config param's neuron level config byte
   * array into components converted property values
   */
  public void syncFromParent()
  {
    BConfigParameter parent = (BConfigParameter) getParent();
    if (parent == null) return;
    // Assumes the parent's "value" slot holds a BLonByteArray.
    BLonByteArray bytes = (BLonByteArray)parent.get("value");
    synchronized(this)
    {
      // The flag lets fromInputStream delegate to super during decoding, and is cleared again so
      // other stream calls write or read nothing.
      serialzationEnabled = true;
      fromNetBytes(bytes.getBytes());
      serialzationEnabled = false;
    }
  }
  
  /**
   * Synchronize converted property values up to parent config param's value.
   */
  private final void syncToParent()
  {
    BConfigParameter parent = (BConfigParameter) getParent();
    if (parent == null) return;
    synchronized(this)
    {
      serialzationEnabled = true;
      BLonByteArray bytes = BLonByteArray.make(toNetBytes());
      serialzationEnabled = false;
      // Sets the parent with the lonNoWrite context, the same context changed() tests before
      // deciding whether to call forceWrite.
      parent.set(parent.getProperty("value"), bytes, BLonNetwork.lonNoWrite);
    }
  }

////////////////////////////////////////////////////////////////
// Control Point Methods
////////////////////////////////////////////////////////////////

  /**
   * No-op.
   */
  public final void doForceRead()
  {
  }

  /**
   * No-op.
   */
  public final void doForceWrite()
  {
  }
  
////////////////////////////////////////////////////////////////
// Neuron Component Methods
////////////////////////////////////////////////////////////////

  /**
   * Must be parented underneath BConfigParamter ext.
   */
  public boolean isParentLegal(BComponent parent)
  {
    return (parent instanceof BConfigParameter);
  }
  
  public void lonComponentStarted()
  {
    // Loads current values from the parent as soon as the component starts.
    syncFromParent();
    BConfigParameter parent = (BConfigParameter) getParent();
    if (parent == null) return;
  }

  public void lonComponentStopped()
  {
    BConfigParameter parent = (BConfigParameter) getParent();
    if (parent == null) return;
  }

  /**
   * Synchronized on the same lock as the sync methods, so the flag cannot change while
   * serialization is running.
   */
  protected synchronized void toOutputStream(LonOutputStream out)
  {
    if (serialzationEnabled)
      super.toOutputStream(out);
  }

  protected synchronized void fromInputStream(LonInputStream in)
  {
    if (serialzationEnabled)
      super.fromInputStream(in);
  }
  
  /**
   * Converts a facet parse failure into a runtime exception, so a bad facet string in a subclass's
   * static property declaration aborts class loading.
   */
  protected static BFacets makeFacets(String facetStr)
  {
    try
    {
      return BFacets.make(facetStr);
    }
    catch (IOException e)
    {
      e.printStackTrace();
      throw new BajaRuntimeException(e);
    }
  }
  
  /**
   * Ignores changes until the station has started.
   */
  public void changed(Property p, Context c)
  {
    if (!Sys.isStationStarted())
      return;
    
    // convert children values to parent value first
    syncToParent();
    
    // The parent already holds the new bytes when super.changed runs, because syncToParent was
    // called first.
    super.changed(p, c);

    // write parent outside of this parents NO_WRITE context
    if (BLonNetwork.lonNoWrite.equals(c))
      return;
    
    BConfigParameter parent = (BConfigParameter) getParent();
    if (parent != null)
    {
      // For example, setRvalveHeat passes a null context, so the parent's value is updated and
      // then written to the device.
      parent.forceWrite();
    }
  }
  
  public static BLonEnum makeDefaultEnum(String eName)
  {
    BOrd datatypeInfoFilename = BOrd.make("module://lonhoneywellAXWizards/datatypes/T7350CS.lnml");
    // Looks up the enum by name in the T7350 datatype definition file and returns its default enum
    // value.
    return LonXMLReader.decode(datatypeInfoFilename).resolveEnumDef(eName).getEnum();
  }
  
  /**
   * Reload values from the parent config param and push them to the proxy points.
   * Runs periodically while subscribed.
   */
  public void doSyncFromParentBytes()
  {
    syncFromParent();
    // force proxy points to read again
    BControlPoint[] points = getProxies(false);
    // Each proxy's target name selects the property of this component whose value is reported as a
    // successful read.
    if (points != null)
    {
      for(int i=0; i<points.length; i++)
      {
        BLonProxyExt proxyExt = (BLonProxyExt)points[i].getProxyExt();
        String stateName = proxyExt.getTargetName();
        BStatusValue statusValue = BStatusValue.make(get(stateName));
        proxyExt.readOk(statusValue);
      }
    }
  }

  protected void lonComponentSubscribed()
  {
    // Cancels any live ticket first, so a repeated subscribe does not run two schedules.
    if (ticket != null && !ticket.isExpired())
      ticket.cancel();
    // Runs the syncFromParentBytes action on this component every three seconds.
    ticket = Clock.schedulePeriodically(this, BRelTime.makeSeconds(3), syncFromParentBytes, null);
  }

  protected void lonComponentUnsubscribed()
  {
    // Expects the ticket set by lonComponentSubscribed. Setting it to null lets the next subscribe
    // start a fresh schedule.
    ticket.cancel();
    ticket = null;
  }
  
  /**
   * Load a class by name; for an array type name, returns its component class
   * unless aryType is set.
   */
  static Class classForName(String className, boolean aryType)
  {
    try
    {
      Class clazz = Class.forName(className);
      if(!aryType)
        clazz = clazz.getComponentType();
      return clazz;
    }
    catch(ClassNotFoundException cnfe)
    {
      String s = cnfe.getMessage();
      // A missing class surfaces as NoClassDefFoundError with the original message.
      throw new NoClassDefFoundError(s);
    }
  }
}
