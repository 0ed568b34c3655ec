package com.honeywell.londevices.xl10controller.t7350;

import com.honeywell.londevices.axwizard.ui.t7350.BT7350ConfigView;
import com.honeywell.londevices.xl10controller.BHoneywellInUseDevice;
import com.honeywell.londevices.xl10controller.t7350.ext.BAbstractExt;
import com.honeywell.londevices.xl10controller.t7350.ext.BConfigExt;
import com.honeywell.londevices.xl10controller.t7350.ext.BConfigPtsExt;
import com.honeywell.londevices.xl10controller.t7350.ext.BDayLghtSaveExt;
import com.honeywell.londevices.xl10controller.t7350.ext.BDaySchedule0Ext;
import com.honeywell.londevices.xl10controller.t7350.ext.BDaySchedule1Ext;
import com.honeywell.londevices.xl10controller.t7350.ext.BDaySchedule2Ext;
import com.honeywell.londevices.xl10controller.t7350.ext.BDaySchedule3Ext;
import com.honeywell.londevices.xl10controller.t7350.ext.BDaySchedule4Ext;
import com.honeywell.londevices.xl10controller.t7350.ext.BDaySchedule5Ext;
import com.honeywell.londevices.xl10controller.t7350.ext.BDaySchedule6Ext;
import com.honeywell.londevices.xl10controller.t7350.ext.BDaySchedule7Ext;
import com.honeywell.londevices.xl10controller.t7350.ext.BHolScheduleExt;

import java.util.HashMap;
import java.util.Iterator;

import javax.baja.agent.AgentList;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BNcProps;
import javax.baja.lonworks.datatypes.BNvProps;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.naming.BOrd;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.NoSuchSlotException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;
import javax.baja.util.BNameMap;
import javax.baja.util.BTypeSpec;

/**
 * BT7350 is the LonWorks device object for the
 * T7350 controller.
 *
 * @see com.honeywell.londevices.xl10controller.BHoneywellInUseDevice
 */
public class BT7350 extends BHoneywellInUseDevice
{

  /*-
  class BT7350
  {
    properties
    {
      xmlFile : BOrd
        default {[  BOrd.make("local:|module://lonhoneywellAXWizards/T7350Cs.lnml")   ]}
      modelType : BT7350ModelType
        default {[  BT7350ModelType.T7350H1009  ]}
    }
  }
  -*/
    
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "xmlFile"

  /**
   * Slot for the {@code xmlFile} property.
   * @see com.honeywell.londevices.xl10controller.t7350.BT7350#getXmlFile
   * @see com.honeywell.londevices.xl10controller.t7350.BT7350#setXmlFile
   */
  public static final Property xmlFile = newProperty(1, BOrd.make("local:|module://lonhoneywellAXWizards/T7350Cs.lnml"), null);

  /**
   * Get the {@code xmlFile} property.
   * @see com.honeywell.londevices.xl10controller.t7350.BT7350#xmlFile
   */
  public BOrd getXmlFile() { return (BOrd)get(xmlFile); }

  /**
   * Set the {@code xmlFile} property.
   * @see com.honeywell.londevices.xl10controller.t7350.BT7350#xmlFile
   */
  public void setXmlFile(BOrd v) { set(xmlFile, v, null); }

  //endregion Property "xmlFile"

  //region Property "modelType"

  /**
   * Slot for the {@code modelType} property.
   * @see com.honeywell.londevices.xl10controller.t7350.BT7350#getModelType
   * @see com.honeywell.londevices.xl10controller.t7350.BT7350#setModelType
   */
  public static final Property modelType = newProperty(1, BT7350ModelType.T7350H1009, null);

  /**
   * Get the {@code modelType} property.
   * @see com.honeywell.londevices.xl10controller.t7350.BT7350#modelType
   */
  public BT7350ModelType getModelType() { return (BT7350ModelType)get(modelType); }

  /**
   * Set the {@code modelType} property.
   * @see com.honeywell.londevices.xl10controller.t7350.BT7350#modelType
   */
  public void setModelType(BT7350ModelType v) { set(modelType, v, null); }

  //endregion Property "modelType"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BT7350.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
  /**If the model type of the underlying device does 
  * not match, throw an exception
  */
  public void checkDownload()
  {
   super.checkDownload();
   // Polls nvoData1 on the device, so this check goes over the network each time a download
   // starts.
   int controllerType=getControllerModel();
   int thisType=getModelType().getOrdinal();
   if ( thisType != controllerType)
   {
    // A download is refused when the modelType set on this object differs from the subBaseType the
    // device reports, so settings for one model never reach the other.
    throw new LocalizableRuntimeException(Sys.getModuleForClass(getClass()).getModuleName(),"T7350.DownloadFailed");
   }
  }

  /**
   * Finish uploading
   * sync all extentions first
   * figure out the modelType of this T7350
   * Change some slot facets of this types as the slot UI editor
   * doesn't handle the dynamic enum correctly.
   * @see com.honeywell.londevices.xl10controller.t7350.ext.BAbstractExt
   * @see #getControllerModel()
   */
  public void endUpload()
  {
   // Extensions read their data from their parent config parameters before the base upload
   // finishes.
   extSyncFromParents();
   super.endUpload();
   // modelType comes from the device's subBaseType ordinal; make(int) returns null for an ordinal
   // outside 3 and 4.
   setModelType(BT7350ModelType.make(getControllerModel()));
   // endUpload of the base class runs a second time, after modelType has been set.
   super.endUpload();
   //1. applicMode
   BLonComponent lc=(BLonComponent)get("nviApplicMode");
   BLonEnum le=(BLonEnum)lc.get("hvacMode");
   Property p=lc.getProperty("hvacMode");
   BFacets facets=p.getFacets();
   // The uploaded hvacMode is kept in a tool facet as a dynamic enum so endDownload can write it
   // back later.
   facets=BFacets.make(facets,"toolHvacMode",BDynamicEnum.make(le.getEnum()));
   lc.setFacets(p,facets);
   //2: fan Auto
   BLonComponent fanAuto=(BLonComponent)get("nviFanAuto");
   BLonEnum fanAutoState=(BLonEnum)fanAuto.get("state");
   p=fanAuto.getProperty("state");
   facets=p.getFacets();
   facets=BFacets.make(facets,"toolState",BDynamicEnum.make(fanAutoState.getEnum()));
   fanAuto.setFacets(p,facets);
   //3: fan Auto value
   BLonFloat fanAutoValue=(BLonFloat)fanAuto.get("value");
   p=fanAuto.getProperty("value");
   facets=p.getFacets();
   // The fan auto value is kept as a float in the toolValue facet; endDownload reads it back with
   // 0.0 as the default.
   facets=BFacets.make(facets,"toolValue",BFloat.make(fanAutoValue.getFloat()));
   fanAuto.setFacets(p,facets);
   
  }

  /**
   * sync all extentions's data from T7350
   * Both extention id and data are stored in the
   * configparameter object
   */
  private final void extSyncFromParents()
  {
    Object[] configs=getChildren(BConfigParameter.class);
    for (int i=0; i < configs.length; i++)
    {
      // A config parameter with no ext slot is skipped; addFileExtensions attaches an ext only to
      // config0 through config11.
      BAbstractExt ext=(BAbstractExt)((BConfigParameter)configs[i]).get("ext");
      if (ext != null)
        ext.syncFromParent();
    }
  }

  /**
   * A convenient method to set inUse number
   * @param inUse the in-use number
   */
  public void setInUseNumber(int inUse)
  {
    //now set this nv
    BNetworkVariable nvInUse=(BNetworkVariable)get("nviInUse");
    // The NV is polled first so its current value is read before InUse is overwritten.
    nvInUse.pollNv();
    BLonFloat lf=BLonFloat.make(inUse);
    nvInUse.set("InUse",lf);
  }
  
  public int getInUseNumber()
  {
	  BNetworkVariable nvInUse=(BNetworkVariable)get("nviInUse");
    System.out.println("Got NV :" + nvInUse);
	  nvInUse.pollNv();
    System.out.println("polled NV :" + nvInUse);
	  BLonPrimitive le=(BLonPrimitive)nvInUse.get("InUse");
    // The InUse value is truncated toward zero when cast to int, so 2.9 becomes 2.
    int i = (int)le.getDataAsDouble();
	  System.out.println("got the NV :" + i);
    return i;
  }

  /**
   * return the controller's subBaseType.
   * @return the ordinal of the controller subBaseType
   */
  private final int getControllerModel()
  {
    BNetworkVariable nvoData1=(BNetworkVariable)get("nvoData1");
    nvoData1.pollNv();
    BLonEnum le=(BLonEnum)nvoData1.get("subBaseType");
    // This ordinal is compared with BT7350ModelType ordinals, 3 or 4, in checkDownload and
    // endUpload.
    int ordinal=le.getEnum().getOrdinal();
    System.out.println("controller type:" + ordinal);
    return ordinal;
  }

  /**
   * @param cx
   * @return Agents for this T7350 node
   */
  public final AgentList getAgents(Context cx)
  {
  	AgentList agents = super.getAgents(cx);
    if (!isHoneywellWizardLicensed().getBoolean())
    {
      BTypeSpec type=BT7350ConfigView.TYPE.getTypeSpec();
      agents.remove(type.getModuleName()+':'+type.getTypeName());
    }
    return agents;
  }

  /**
   * Change NV applicMode and fan auto facets
   */
  public void started()
   throws Exception
  {
    super.started();
    
    //change applicMode
    BValue value=get("nviApplicMode");
    BValue fanAuto=get("nviFanAuto");
    // When nviApplicMode is a network config, it is swapped for a network variable that has the
    // same index, SNVT type and config data. The hvacMode copy carries the toolHvacMode facet.
    if (value instanceof BNetworkConfig)
    {
      BNetworkVariable nvFileObj= new BNetworkVariable();
      BNvProps nvProp=nvFileObj.getNvProps();
      BNcProps ncProp=((BNetworkConfig)value).getNcProps();
      nvProp.setNvIndex(ncProp.getNvIndex());
      nvProp.setSnvtType(ncProp.getSnvtType());
      nvFileObj.getNvConfigData().copyFrom(((BNetworkConfig)value).getNvConfigData());
      BNetworkConfig nc=(BNetworkConfig)value;
      BLonEnum lonValue=(BLonEnum)nc.get("hvacMode");
      BFacets facets=nc.getProperty("hvacMode").getFacets();
      facets=BFacets.make(facets,"toolHvacMode",BDynamicEnum.make(lonValue.getEnum()));
      nvFileObj.add("hvacMode",lonValue,0,facets,null);
      this.remove("nviApplicMode");
      this.add("nviApplicMode",nvFileObj);
    }
    else if (value instanceof BNetworkVariable)
    {
      BNetworkVariable nvFileObj=(BNetworkVariable)value;
      BLonEnum lonValue=(BLonEnum)nvFileObj.get("hvacMode");
      BFacets facets=nvFileObj.getProperty("hvacMode").getFacets();
      facets=BFacets.make(facets,"toolHvacMode",BDynamicEnum.make(lonValue.getEnum()));
      // The hvacMode slot is removed and added again so it picks up the new facets.
      nvFileObj.remove("hvacMode");
      nvFileObj.add("hvacMode",lonValue,0,facets,null);
    }
    //change fan.auto
    //convert ncfileobject to nvfileobject
    if (fanAuto instanceof BNetworkConfig)
    {
      BNetworkVariable nvFileObj= new BNetworkVariable();
      BNvProps nvProp=nvFileObj.getNvProps();
      BNcProps ncProp=((BNetworkConfig)fanAuto).getNcProps();
      nvProp.setNvIndex(ncProp.getNvIndex());
      nvProp.setSnvtType(ncProp.getSnvtType());
      nvFileObj.getNvConfigData().copyFrom(((BNetworkConfig)fanAuto).getNvConfigData());
      BNetworkConfig nc=(BNetworkConfig)fanAuto;
      BLonFloat lonValue=(BLonFloat)nc.get("value");
      BFacets facets=nc.getProperty("value").getFacets();
      facets=BFacets.make(facets,"toolValue",BFloat.make(lonValue.getFloat()));
      nvFileObj.add("value",lonValue,0,facets,null);
      BLonEnum lonEnum=(BLonEnum)nc.get("state");
      facets=nc.getProperty("state").getFacets();
      facets=BFacets.make(facets,"toolState",BDynamicEnum.make(lonEnum.getEnum()));
      nvFileObj.add("state",lonEnum,0,facets,null);
      this.remove("nviFanAuto");
      this.add("nviFanAuto",nvFileObj);
    }
    else if (fanAuto instanceof BNetworkVariable)
    {
      BNetworkVariable nvFileObj=(BNetworkVariable)fanAuto;
      BLonFloat lonValue=(BLonFloat)nvFileObj.get("value");
      BFacets facets=nvFileObj.getProperty("value").getFacets();
      facets=BFacets.make(facets,"toolValue",BFloat.make(lonValue.getFloat()));
      nvFileObj.remove("value");
      nvFileObj.add("value",lonValue,0,facets,null);
      BLonEnum lonEnum=(BLonEnum)nvFileObj.get("state");
      facets=nvFileObj.getProperty("state").getFacets();
      facets=BFacets.make(facets,"toolState",BDynamicEnum.make(lonEnum.getEnum()));
      nvFileObj.remove("state");
      nvFileObj.add("state",lonEnum,0,facets,null);
    }
    //2. add the ext for T7350 Config Parameters
    if (Sys.isStationStarted())
      addFileExtensions();
  }

  public void stationStarted()
   throws Exception
  {
    // Extensions are added before the base stationStarted runs.
    addFileExtensions();
    super.stationStarted();
  }

  /**
   * Immediately after our children come up,
   * set the default ALIAS offset
   */
  public void descendantsStarted()throws Exception
  {
    super.descendantsStarted();
    //the ALIAS offset is 48 (0x30)
   getDeviceData().getAliasTable().setAliasOffset(48);
  }

  /**
   * automatically add the ext for configParameters
   * and display names for config parameters
   */
  private final void addFileExtensions()
  {

    // Maps each config slot name to its extension type and display name; the order of iteration
    // does not matter because each entry is handled on its own.
    HashMap slotOrdtoExtType= new HashMap();
    slotOrdtoExtType.put("config0", new Object[]
    {
      BConfigExt.TYPE, "Config"
    });
      slotOrdtoExtType.put("config1", new Object[]
    {
      BConfigPtsExt.TYPE, "ConfigPts"
    });
    slotOrdtoExtType.put("config2", new Object[]
    {
      BDayLghtSaveExt.TYPE, "DayLghtSave"
    });
    slotOrdtoExtType.put("config3", new Object[]
    {
      BDaySchedule0Ext.TYPE, "DaySchedule0"
    });
    slotOrdtoExtType.put("config4", new Object[]
    {
      BDaySchedule1Ext.TYPE, "DaySchedule1"
    });
    slotOrdtoExtType.put("config5", new Object[]
    {
      BDaySchedule2Ext.TYPE, "DaySchedule2"
    });
    slotOrdtoExtType.put("config6", new Object[]
    {
      BDaySchedule3Ext.TYPE, "DaySchedule3"
    });
    slotOrdtoExtType.put("config7", new Object[]
    {
      BDaySchedule4Ext.TYPE, "DaySchedule4"
    });
    slotOrdtoExtType.put("config8", new Object[]
    {
      BDaySchedule5Ext.TYPE, "DaySchedule5"
    });
    slotOrdtoExtType.put("config9", new Object[]
    {
      BDaySchedule6Ext.TYPE, "DaySchedule6"
    });
    slotOrdtoExtType.put("config10", new Object[]
    {
      BDaySchedule7Ext.TYPE, "DaySchedule7"
    });
    slotOrdtoExtType.put("config11", new Object[]
    {
      BHolScheduleExt.TYPE, "HolSchedule"
    });
    Iterator it=slotOrdtoExtType.keySet().iterator();
    while (it.hasNext())
    {
      String Ordtxt=(String)it.next();
      BConfigParameter parameter=(BConfigParameter)get(Ordtxt);
      // Config slots the device does not have are skipped.
      if (parameter == null)
        continue;
      // An ext that is already there is kept, so running this again neither replaces the ext nor
      // renames the slot.
      if (parameter.get("ext") == null)
      {
        Object[] types=(Object[])slotOrdtoExtType.get(Ordtxt);
        //add the default ext;
        parameter.add("ext", (BValue)((Type)types[0]).getInstance());
        //set flag 1 on the value slot
        Slot valueSlot=parameter.getSlot("value");
        // Adds flag bit 1 to the value slot and keeps the flags it already had.
        int flag=parameter.getFlags(valueSlot) | 1;
        parameter.setFlags(valueSlot,flag);
         setDisplay(getProperty(Ordtxt),BFormat.make((String)types[1]),null);
      }
    }
  }

  /**
   * This method is used to set the display name of various properties
   */
  private final void setDisplay(Property property, BFormat newDisplay, Context cx)
  {
    // first lets get what is there now
    BNameMap displayNames=(BNameMap)get("displayNames");
    HashMap map=new HashMap();
    // All display names already present are copied, so changing one entry keeps the rest.
    if (displayNames != null)
    {
      String[] nms=displayNames.list();
      for (int i=0; i<nms.length; ++i)
        map.put(nms[i], displayNames.get(nms[i]));
    }
    //now check on this one property given
    if ((newDisplay == null) || (newDisplay.getFormat().length()==0))
    {
      //remove this one
      map.remove(property.getName());
    }
    else
    {
      //add/replace the existing display name
      map.put(property.getName(),newDisplay);
    }
    //now lets put this all back in to the slot
    if (map.size()==0)
    {
      // The displayNames slot is removed when no names are left, and only if it existed.
      if (displayNames!=null)
        //remove the slot
        remove("displayNames",cx);
    }
    else
    {
      //append or set the slot depending on whether
      //it was present or not
      boolean add=(displayNames==null)?true:false;
      displayNames=BNameMap.make(map);
      if (add)
        add("displayNames",displayNames,4,cx);
      else
        setProp("displayNames",displayNames,cx);
    }
  }


  /**
   * a convenience method to set a property on a slot by name
   * the property slot is looked up by name
   */
  private final void setProp(String slotname, BValue value, Context cx)
  {
    Property prop=(Property)getProperty(slotname);
    if (prop==null)
      throw new NoSuchSlotException("No such slot: "+slotname);
    else
      set(prop,value,cx);
  }


  /**
   * Write ModelType based facets
   * (see endUpload())
   */
  public void endDownload()
  {
    //applicMode
    BLonComponent lc=(BLonComponent)get("nviApplicMode");
    // The values recorded as facets at upload or start are written back to the device, each
    // followed by a forced write.
    BEnum value=(BEnum)lc.getProperty("hvacMode").getFacets().get("toolHvacMode");
    lc.set("hvacMode", BLonEnum.make(value));
    lc.doForceWrite();
    //fanAuto state
    BLonComponent fanAuto=(BLonComponent)get("nviFanAuto");
    value=(BEnum)fanAuto.getProperty("state").getFacets().get("toolState");
    fanAuto.set("state", BLonEnum.make(value));
    // When the toolValue facet is missing, 0.0 is written.
    float automode=fanAuto.getProperty("value").getFacets().getf("toolValue",0.0F);
    fanAuto.set("value",BLonFloat.make(automode));
    fanAuto.doForceWrite();
    // The base endDownload runs last, after both forced writes.
    super.endDownload();
  }
}
