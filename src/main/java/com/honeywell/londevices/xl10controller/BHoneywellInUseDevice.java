/*
 * Guards uploads and downloads of a LonWorks device with an in-use value held in the device's
 * `nviInUse` network variable. `beginUpload` and `beginDownload` write the `IN_USE_NUMBER`
 * constant there, and `endUpload` and `endDownload` write 0. `checkUpload` refuses while the value
 * is nonzero. `checkDownload` refuses unless `canLogOnToDevice` allows it, and otherwise puts the
 * node state to `configOnline`. Config writes set and clear the value only when no download is
 * running. `doGetNv` returns a copy of a named slot, refreshed from the device when the device
 * reports `configOnline`. A subclass can change where the value lives by overriding
 * `getInUseNumber` and `setInUseNumber`.
 */
package com.honeywell.londevices.xl10controller;

import com.tridium.lonworks.util.NmUtil;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.LonException;
import javax.baja.lonworks.datatypes.BConfigProps;
import javax.baja.lonworks.datatypes.BDeviceData;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.lonworks.util.LonFile;
import javax.baja.sys.Action;
import javax.baja.sys.BString;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Honeywell Base XL10 Device
 * 
 */


public abstract class BHoneywellInUseDevice
  extends BHoneywellDevice
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //-------------------------------------------------------------------------
  // Property "managedByNiagara"
  //-------------------------------------------------------------------------
  
  /**
   * Slot for the <code>managedByNiagara</code> property.
   * @see com.honeywell.londevices.xl10controller.BHoneywellInUseDevice#getManagedByNiagara
   * @see com.honeywell.londevices.xl10controller.BHoneywellInUseDevice#setManagedByNiagara
   
   */
  public static final Property managedByNiagara = newProperty(0, true, null);
  
  /**
   * Get the <code>managedByNiagara</code> property.
   
   * @see com.honeywell.londevices.xl10controller.BHoneywellInUseDevice#managedByNiagara
   */
  public boolean getManagedByNiagara() { return getBoolean(managedByNiagara); }
  
  /**
   * Set the <code>managedByNiagara</code> property.
  
   */
  public void setManagedByNiagara(boolean v) { setBoolean(managedByNiagara,v,null); }

  //-------------------------------------------------------------------------
  // Action "getNv"
  //-------------------------------------------------------------------------
  
  public static final Action getNv = newAction(5, BString.make("nciIoSelect"), null);
  
  /**
   * Invoke the <code>getNv</code> action.
   
   */
  public BLonComponent getNv(BString p) { return (BLonComponent)invoke(getNv, p, null); }

  //-------------------------------------------------------------------------
  // Type
  //-------------------------------------------------------------------------

  static Class cachedClass;
  static { Class c = cachedClass; if (c == null) {c = loadClass("[Lcom.honeywell.londevices.xl10controller.BHoneywellInUseDevice;", false); cachedClass = c;}; TYPE = Sys.loadType(c); }
  /**
   * Assigned once by the static initializer above, from the element type of the array class name
   * passed to `loadClass`.
   */
  public static final Type TYPE;

  public Type getType() { return TYPE; }
  
/*+ ------------ END BAJA AUTO GENERATED CODE ------------ +*/   

    private static final int IN_USE_NUMBER =10804;
    
    public void checkUpload()
    {
        // The base checks run first; the in-use test then polls the device through
        // `getInUseNumber`, so it sees the device's current value, not a cached one.
        super.checkUpload();
        if (getInUseNumber() != 0)
        {
            // The message text is looked up under the key `inuse_exception` in this type's own
            // module.
            throw new LocalizableRuntimeException(getType().getModule().getModuleName(), "inuse_exception");            
        }
    }

    //overriding checkDownload to set node state
    public void checkDownload()
    {
        // Enables the device before the base download checks run, so those checks see it enabled.
        setEnabled(true);
        super.checkDownload();
        // Polls `nviInUse` on the device; the result depends on both that value and the
        // `managedByNiagara` setting.
        boolean canLogOn = canLogOnToDevice();
        System.out.println("proceed with download :"+canLogOn);
        if(!canLogOn){
            throw new LocalizableRuntimeException(getType().getModule().getModuleName(), "inuse_exception");
        }else{
            System.out.println("******InUse--checkDownload() is called******");
        
            BDeviceData dData = getDeviceData();
            // Writes the device data back only when the state differs, so a device already in
            // `configOnline` is left untouched.
            if(dData.getNodeState().getOrdinal() != BLonNodeState.configOnline.getOrdinal()){
                dData.setNodeState(BLonNodeState.configOnline);
                setDeviceData(dData);
            }
        }
    }
    
    //overriding beginUpload to set InUse value
    public void beginUpload()
    {
        System.out.println("******InUse--beginUpload() is called******");
        // The value is written before the base upload starts, so the device is marked for the
        // whole transfer.
        setInUseNumber(IN_USE_NUMBER);
        super.beginUpload();
    }
    
    //overriding endUpload to set InUse value to 0
    public void endUpload()
    {
        // Cleared only after the base upload has finished.
        super.endUpload();
        setInUseNumber(0);
        System.out.println("******InUse--endUpload() is called******");
    }
    
    //overriding beginDownload to set InUse value
    public void beginDownload()
    {
        System.out.println("******InUse--beginDownload() is called******");
        setInUseNumber(IN_USE_NUMBER);
        super.beginDownload();
    }
    
    //overriding endDownload to set InUse value to 0
    public void endDownload()
    {
        super.endDownload();
        setInUseNumber(0);
    }
    
    //overriding beginConfigWrite to set InUse if no download is in progress
    public void beginConfigWrite()
    {
        System.out.println("BeginConfgiWrite called");
        // During a download, `beginDownload` and `endDownload` own the value; skipping here keeps
        // a config write inside a download from clearing the mark early.
        if (!isDownLoadInProgress()) setInUseNumber(IN_USE_NUMBER);
    }

    //overriding endConfigWrite to clear InUse if no download is in progress
    public void endConfigWrite()
    {
        if (!isDownLoadInProgress()) setInUseNumber(0);
    }
    
    private final boolean canLogOnToDevice()
    {    
        int inUse = getInUseNumber();
        boolean proceedDownLoad;
        if(getManagedByNiagara())
        {
           proceedDownLoad=false;
           // `(char) -1` is 65535, so a managed device also accepts 65535. An unmanaged device
           // accepts only 0. For example, 10804 blocks in both cases.
           if(inUse == 0 || inUse == (char) -1)
           {
                proceedDownLoad=true;
           }
        }
        else
        {
            proceedDownLoad=false;
            if(inUse == 0)
           {
                proceedDownLoad=true;
           }
        }
        return proceedDownLoad;
    }
    
    //writes the inUse field of nviInUse
    public void setInUseNumber(int data)
    {
        ((BNetworkVariable)get("nviInUse")).setLonInt("inUse", data, null);
    
    }
    
    //gets current value inUse
    public int getInUseNumber()
    {
          BNetworkVariable d= (BNetworkVariable)get("nviInUse");   
          // Polling first refreshes the variable from the device; the field's double value is then
          // truncated to an int.
          d.pollNv();
          return (int)((BLonPrimitive)(Object)d.get("inUse")).getDataAsDouble();

    }

    //reads the named slot from the device when it is online, else returns a copy of the local value
    public BLonComponent doGetNv(BString p)
    {
        // When set, the result is replaced at the end by a fresh copy of the local slot.
        boolean useOldMethod = false;
        BLonComponent nv = null;
        try
        {
            // The copy is taken before any network access, so an offline device yields the local
            // value. If a non-LonException error occurs later, this copy is returned as it stands.
            nv = (BLonComponent) get(p.getString()).newCopy();
            // Queries the node's state over the network rather than trusting the local device
            // data.
            if (NmUtil.getDeviceState(lonNetwork().lonComm(), getSubnetNodeAddress(), false) == BLonNodeState.configOnline)
            {
                System.out.println("Property == " + p.getString());
                checkState();
                if ( nv instanceof BNetworkConfig)
                {
                    nv.fromNetBytes(
                        NmUtil.fetchNv(lonNetwork().lonComm(),
                            getSubnetNodeAddress(),
                            ((BNetworkConfig) nv).getNvIndex(),
                            false));
                }
                else if ((Object)nv instanceof BNetworkVariable)
                {
                    nv.fromNetBytes(
                        NmUtil.fetchNv(lonNetwork().lonComm(),
                            getSubnetNodeAddress(),
                            ((BNetworkVariable)(Object)nv).getNvIndex(),
                            false));
                }
                else if (nv instanceof BConfigParameter)
                {
                    System.out.println("networkConfig instanceof BConfigParameter");
                    BConfigProps props = ((BConfigParameter)nv).getConfigProps();
                    // Selects the file to read: a const modify flag gives 1 + 1 = 2, otherwise 0 +
                    // 1 = 1.
                    int mem_file = 0;
                    if(props.getModifyFlag().isConst())
                        mem_file = 1;
                    mem_file++;

                    LonFile lf = getLonFileOpen(mem_file);
                    // This exception is caught by the general handler below, which leaves the
                    // local copy as the result.
                    if (lf == null)
                        throw new RuntimeException("Error reading " + getName() + ": could not access file");
                    try
                    {
                        // Reads `length` bytes at the parameter's `offset` and decodes them into
                        // the copy. A failure is recorded on the data with `readFail` and logged,
                        // not rethrown.
                        nv.getData().fromNetBytes(
                            lf.read(props.getOffset(), props.getLength()));
                        nv.getData().readOk();
                    }
                    catch(Throwable t)
                    {
                        nv.getData().readFail(t.toString());
                        lonNetwork().log().warning("Unable to read " + getParent().getName() + ':' + getName(), t);
                    }
                    System.out.println("force read over");
                }
                else
                {
                System.out.println("**Not supported property..");
                // A slot of any other kind is returned as a fresh local copy.
                useOldMethod=true;
                }
             }
        }
        catch (LonException ex)
        {
            System.out.println("***LONEXCEPTION***"+ex);
            // A LonException discards anything partly read and falls back to a fresh local copy.
            useOldMethod=true;
        }
        catch (Exception ex2)
        {
            System.out.println("***EXCEPTION***"+ex2);
            ex2.printStackTrace();
        }
        if(useOldMethod)
        {
           nv = (BLonComponent) get(p.getString()).newCopy();
        }
        return nv;
    }

    // Loads a class by name; for an array name the element type is returned unless keepArray is set
    static Class loadClass(String name, boolean keepArray)
    {
        try
        {
            Class c = Class.forName(name);
            // Names such as `[Lpkg.Type;` name an array class; by default its element type is
            // returned instead.
            if (!keepArray)
                c = c.getComponentType();
            return c;
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error, so a failed lookup inside the static initializer stops the
            // class from loading.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
