package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BIIndexes;
import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.enums.BInternalLinkTable;
import com.tridium.lonHoneywellXl15c.enums.BLinkDirection;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BILonLoadable;
import javax.baja.lonworks.BINetworkVariable;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.BLonObject;
import javax.baja.lonworks.datatypes.BConfigProps;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Knob;
import javax.baja.sys.LinkCheck;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.util.SortUtil;

public abstract class BSbcObject extends BLonObject implements SbcConstants
{

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

/**
* The pointId is the user visible configuration point id of the
* object. It is a one based indexed into the object type array
* of the LONWORKS device
*/
  public int getPointId() { return getInt(pointId); }
  public void setPointId(int v) { setInt(pointId,v, null); }
  public static final Property pointId =
      newProperty(73, -1, null);

/**
* The dirty property specifies whether the bas config is in sync with
* the lonworks config or if it need to be downloaded to device.
*/

  public boolean getDirty() { return getBoolean(dirty); }
  public void setDirty(boolean v) { setBoolean(dirty,v, null); }
  public static final Property dirty =
      newProperty(68, true, null);

  // Actions
  public static final Action changePointId =
      newAction( 0, BInteger.make(1), null);
  public void changePointId(BInteger id) { invoke(changePointId,id, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSbcObject.class);

  /**
   * Context used for local-only updates that must not cause a network write; changed() also skips
   * index recalculation for it.
   */
  public static final Context NO_WRITE = BLonNetwork.lonNoWrite;
  public static final Context LEARNING = new BasicContext();


////////////////////////////////////////////////////////////////
// BSbcObject
////////////////////////////////////////////////////////////////

  public abstract int getSbcObjectType();
  protected void updateConfigIndexes(){}
  public void updateLinkIndexes(){}
  protected void setLinkIndex(Property p){}

  /**
  * Write the index of the given link source into a config property.
  */
  protected void setConfigIndex(BComponent cmp, Property configProp, Property linkSourceProp)
  {
    // Stored as a BLonInteger under NO_WRITE, so the config table changes locally and goes out on
    // the next download.
    cmp.set(configProp, BLonInteger.make(((BLinkSource)get(linkSourceProp)).getIndex()), NO_WRITE);
  }

  /**
  * Copy the index stored in a config property into the given link source.
  */
  protected void setLinkIndex(BComponent cmp, Property configProp, Property linkSourceProp)
  {
    ((BLinkSource)get(linkSourceProp)).setIndex(((BLonInteger)cmp.get(configProp)).getInt());
  }

  /**
  * Specialized editor for doing fun things to the object.
  * @return an editable form
  */
  public BConfigWidget getConfigWidget()
  {
    return null;
  }

  //////////////////////////////////////////////////////
  // BComponent overrides
  //////////////////////////////////////////////////////

  public void started()
    throws Exception
  {
    // Taken before super.started(), which may change the object id; the indexes are recomputed
    // only if the id is unchanged.
    int oldId = getObjectId();
    super.started();

    // make sure we have an object id
    if (getObjectId() != -1 && ((BXl15c)getLonDevice()).isObjectIdInUse(
        getObjectId()))
      setObjectId(-1);
    // Stop when no free id is left; selectObjectId has already put the object in fault.
    if (getObjectId() == -1 && selectObjectId() == false)  return;

    // register with the device
    if (getObjectId() != -1)
    {
      // A changed id is handled by changed() on objectId, which already calls
      // updateIndexesAndOffsets.
      if (oldId == getObjectId())
        updateIndexesAndOffsets();
      ((BXl15c)getLonDevice()).registerLonObject(this);
    }

    // restore the stale state from the dirty flag
    setStale(getDirty());
  }

  public void stopped()
    throws Exception
  {
    super.stopped();
    if (getObjectId() != -1)
      ((BXl15c)getLonDevice()).unregisterLonObject(this);
  }

  public void changed(Property prop, Context cx)
  {
    super.changed(prop, cx);

    // Ignores changes made during load or while stopped, before the device layout is known.
    if( !isRunning() ) return;

    // check for layout change
    if (prop == objectId && getObjectId() != -1)
      updateIndexesAndOffsets();

    // update link indexes
    if (prop.getType().is(BLinkSource.TYPE) && cx != NO_WRITE )
      setLinkSourceIndex(prop);
  }

  public void doChangePointId(BInteger id)
  {
    // figure out the new object id
    int newPointId = id.getInt();
    // Point ids start at 1, so for example a type whose first id is 40 maps point 3 to object id
    // 42; the new id must lie within the type's maximum count.
    int newObjectId = BXl15c.getFirstObjectIdForType(getSbcObjectType()) +
        newPointId -1;

    // check if object id is out of range or already used
    BXl15c xl15c = (BXl15c)getLonDevice();
    if (newPointId < 1 || newPointId > BXl15c.getMaxCountForType(getSbcObjectType()) ||
        xl15c.isObjectIdInUse(newObjectId))
    {
      String validIds = getValidPointIds(xl15c);
      throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(),
          "xl15c.pointId",
          new Object[] {validIds});
    }

    // The object is unregistered before the id changes and registered again after, so the device
    // never holds it under a stale id.
    xl15c.unregisterLonObject(this);
    setObjectId(newObjectId);
    setPointId(newPointId);
    xl15c.registerLonObject(this);
    setStale(true);
  }

  public void added(Property property, Context cx)
  {
    super.added(property,cx);
    if (property.getType().is(BSbcLink.TYPE) && okayToEval(cx))  setStale(true);
  }

  public void removed(Property property, BValue oldValue, Context cx)
  {
    super.removed(property,oldValue,cx);
    if (property.getType().is(BSbcLink.TYPE) && okayToEval(cx))
      setStale(true);
  }

  public void knobAdded(Knob knob, Context cx) 
  {
    super.knobAdded(knob,cx);
    // A link that starts and ends on the same object does not mark it stale.
    if (knob.getLink().getType().is(BSbcLink.TYPE) && okayToEval(cx) && knob.getTargetComponent() != knob.getSourceComponent())
      setStale(true);
  }
  
  public void knobRemoved(Knob knob, Context cx)
  {
    super.knobRemoved(knob,cx);
    if (knob.getLink().getType().is(BSbcLink.TYPE) && okayToEval(cx)&& knob.getTargetComponent() != knob.getSourceComponent())
      setStale(true);
  }

  ////////////////////////////////////////////////////////////////
// Package Scope
////////////////////////////////////////////////////////////////

  void configChanged(BConfigParameter par) { setStale(true); }

  /*
  *************************************************************************
  *                       Protected Convenience Methods
  *************************************************************************
  */

  private final boolean okayToEval(Context cx) 
  {
    // Link changes that come from startup or an upload in progress must not mark the object dirty.
    return isRunning() && Sys.atSteadyState() && !getLonDevice().isUpLoadInProgress();
  }


  /**
  * Assign the first free object id for this object type; if none is
  * free the object is put in fault and false is returned.
  */
  private final boolean selectObjectId()
  {
    int nextObjectId = getNextAvailableObjectId( (BXl15c)getLonDevice());
    if (nextObjectId < 0)
    {
      setStatus(BStatus.fault);
      setFaultCause("Exceeded object count for this type.");
      setObjectId(-1);
      return false;
    }

    setObjectId(nextObjectId);
    return true;
  }

  /**
  * Return the next available system wide object id for this object type.
  */
  private final int getNextAvailableObjectId(BXl15c xl15c)
  {
    // get the object type
    int sbcObjectType = getSbcObjectType();

    // iterate thru the object ids for this object type
    int startId = BXl15c.getFirstObjectIdForType(sbcObjectType);
    // The object ids for a type run from startId to startId + count - 1.
    int count = BXl15c.getMaxCountForType(sbcObjectType);
    for (int i = startId; i < startId + count; i++)
      if  (! xl15c.isObjectIdInUse(i))
        return i;
    return -1;
  }

  /**
  * Iterate through the the object ids for the type of process point
  * and return a comma separated list of the free point ids.
  */
  private final String getValidPointIds(BXl15c xl15c)
  {
    StringBuffer idList = new StringBuffer();

    // get the object type
    int sbcObjectType = getSbcObjectType();

    // iterate thru the object ids for this object type
    int startId = BXl15c.getFirstObjectIdForType(sbcObjectType);
    int count = BXl15c.getMaxCountForType(sbcObjectType);
    for (int i = 0; i < count; i++)
    {
      if  (! xl15c.isObjectIdInUse(i + startId))
        idList.append(i + 1).append(",");
    }

    // remove the last , from the idList and return
    int len = idList.length();
    // With no free ids an empty string is returned; otherwise the trailing comma is dropped, for
    // example "2,5," becomes "2,5".
    if (len == 0) return "";
    else  return idList.toString().substring(0, len -1);
  }


////////////////////////////////////////////////////////////////
// Private
////////////////////////////////////////////////////////////////
  void updateIndexesAndOffsets()
  {
    // This is the zero-based slot within the type; an id below the type's range is clamped to 0
    // for the offsets.
    int objectIndex = getObjectId() - BXl15c.getFirstObjectIdForType(getSbcObjectType());
    setPointId(objectIndex + 1);
    int index = objectIndex;
    if (index < 0) index = 0;

    // iterate over all network components of this object
    SlotCursor sc = getProperties();
    BLonComponent lonCmp;
    BValue defValue;
    while (sc.next(BLonComponent.class))
    {
      lonCmp = (BLonComponent)sc.get();
      defValue = sc.property().getDefaultValue();
      if (lonCmp.isNetworkVariable() || lonCmp.isNetworkConfig())
      {
        // Each NV index is its default plus the slot, so slot 2 with a default of 10 gives 12;
        // unbound NVs then get an unbound config that matches the new index.
        int nvIndex = ((BINetworkVariable)defValue).getNvIndex();
        ((BINetworkVariable)lonCmp).setNvIndex(nvIndex +index);
        if (!((BINetworkVariable)lonCmp).getNvConfigData().isBoundNv())
        {
          ((BINetworkVariable)lonCmp).getNvConfigData().setUnbound(((BINetworkVariable)lonCmp).getNvIndex());
        }
      }
      else if (lonCmp.isConfigParameter())
      {
        // recalculate the offset into the config table
        int defOffs = ((BConfigParameter)defValue).getConfigProps().getOffset();
        BConfigProps props = ((BConfigParameter)lonCmp).getConfigProps();

        // update the offset
        props.setOffset(defOffs + (index * ((BConfigParameter)lonCmp).getConfigProps().getLength()));


        // clear the indexes of the underlying data object
        BLonData lonData = ((BConfigParameter)lonCmp).getData();
        if (lonData.getType().is(BIIndexes.TYPE))
          ((BIIndexes)lonData).clearIndexes();
      }
    }
    // iterate over all link properties of this object and update link indexes
    sc = getProperties();
    // This runs after the NV pass, so link indexes use the new object id.
    while (sc.next(BLinkSource.class))
      setLinkSourceIndex(sc.property());
  }

  /**
  * Synchronizes the index of the BLinkSource with the currently
  * assigned objectId of this Lonobject
  */
  private final void setLinkSourceIndex(Property linkSourceProp)
  {
    BLinkSource  linkSource = (BLinkSource)get(linkSourceProp);
    // Only the ends whose index follows from the object's own position are recalculated; the ends
    // fed from links are set in evaluateLinks.
    if ((linkSource.isInTable() && linkSource.isOutput()) ||
        (linkSource.isOutTable() && linkSource.isInput()))
    {
      Property p = BLinkSource.index;
      int objectIndex =  getObjectId() - BXl15c.getFirstObjectIdForType(getSbcObjectType());
      BLinkSource defValue = (BLinkSource)linkSourceProp.getDefaultValue();
      // For example a default index of 5, an offset of 2 and object index 3 give 11; unlike the
      // loop above, a negative object index is not clamped here.
      int nvIndex = defValue.getIndex() +(defValue.getOffset()* objectIndex);
      // write out the new index
      linkSource.setInt(p, nvIndex, NO_WRITE);
    }
  }
  /*
  *************************************************************************
  *                       Download
  *************************************************************************
  */
  public void checkUpload()
  {
    getLonDevice().checkUpload();
    // The device's check claimed its in-use marker for this object's own upload; endUpload
    // releases it through the device.
    deviceClaimed = true;
  }

  public void checkDownload()
  {
    getLonDevice().checkDownload();
    deviceClaimed = true;
  }

  /** True between this object's own check and end of an upload or download. */
  private boolean deviceClaimed;

  public void beginDownload()
  {
    super.beginDownload();
    // make sure the links are setup correctly
    evaluateLinks();
  }

  /*
  * Sets the index of every link source from its link, or resets it when
  * unlinked, then updates the config link indexes.
  */
  private final void evaluateLinks()
  {
    // This call's result is ignored; the cursor below does the work.
    getProperties();
    // iterate over all BLinkSources
    SlotCursor sc =getProperties();
    while (sc.next(BLinkSource.class))
    {
      // get the linkSource component
      BLinkSource srcLink = (BLinkSource)sc.get();

      // linkSource is an output of the out table
      if (srcLink.isOutTable() && srcLink.isOutput())
      {
        Knob[] knob = getKnobs(sc.property());

        // nothing linked to the output; so outlink index is 0
        if (knob.length == 0 )
        {
          // reset outLink index to 0 if it is not alias
          if (srcLink.getIndex() != 255) srcLink.setIndex(0);
        }
        else
          // use link target lon object to get the index for the linkSource
          ((BSbcLink)knob[0].getLink()).propagateLink();
      }
      // linkSource is an input of the in table
      else if (srcLink.isInTable() && srcLink.isInput())
      {
        // get the links for the input and find the source link
        BLink[] link = getLinks(sc.property());
        if (link.length == 0)
           srcLink.setIndex(0);
        else
          ((BSbcLink)link[0]).propagateLink();
      }
    }
    // write out config link indexes.
    updateConfigIndexes();
  }

  public void endDownload()
  {
    super.endDownload();
    setStale(false);
    if (deviceClaimed) { deviceClaimed = false; getLonDevice().endDownload(); }
  }

  public void endUpload()
  {
    super.endUpload();
    setStale(false);
    if (deviceClaimed) { deviceClaimed = false; getLonDevice().endUpload(); }
  }

  public void setStale(boolean stale)
  {
    // The stale status and the dirty flag are always set together; started() rebuilds stale from
    // dirty.
    setStatus(BStatus.makeStale(getStatus(), stale));
    setDirty(stale);
  }

  /**
  * Calculate the count for components matching the
  * enum and object type
  */
  int[] getTypeCounts(int sbcObjectType,
                             Property component,
                             Property el, BEnum e)
  {
    // create a buffer as big as the range
    int[] range = e.getRange().getOrdinals();
    // Sized by the highest ordinal, so the ordinal ranges must not be sparse or negative; a count
    // is kept for each ordinal up to it.
    int[] counts = new int[range[range.length -1] +1];

    // initialize the buffer
    for (int i = 0; i < counts.length; i++) counts[i] = 0;

    // iterate all lonobjects
    BLonObject[] objs = getLonDevice().getLonObjects();
    for (int i =0; i < objs.length; i++)
    {
      if (objs[i].getType().is(BSbcObject.TYPE) &&
          ((BSbcObject)objs[i]).getSbcObjectType() == sbcObjectType)
      {
        // increment counter on the approp index
        int ordinal = ((BLonEnum)((BLonComponent)objs[i].get(component)).getData().get(el)).getEnum().getOrdinal();
        counts[ordinal] = counts[ordinal] + 1;
      }
    }

    // return the array
    return counts;
  }

  BLonEnum getDisplayEnum(Array assignedEnums, BEnum ord)
  {
    // Throws if assignedEnums is empty when ordinals[0] is read below.
    BEnum enumArr[] = (BEnum[])assignedEnums.trim();
    SortUtil.sort(enumArr);

    int ordinals[] = new int[enumArr.length];
    String tags[] = new String[ordinals.length];

    for (int i = 0; i < enumArr.length; i++)
    {
      ordinals[i] = enumArr[i].getOrdinal();
      tags[i] = enumArr[i].getTag();
    }

    BEnum avaliableEnum;
    BEnumRange er = BEnumRange.make(ordinals, tags);
    if (er.isOrdinal(ord.getOrdinal()))
    {
      avaliableEnum = er.get(ord.getOrdinal());
    }
    else
    {
      // When ord is not among the assigned ones, the lowest assigned enum after sorting is used
      // instead.
      avaliableEnum = er.get(ordinals[0]);
    }
    return BLonEnum.make(avaliableEnum);
  }

  /*
  * True if the parent is a lon loadable component.
  */
  public boolean inNetwork()
  {
    BComplex p = getParent();
    return(( p !=null && p.getType().is(BILonLoadable.TYPE)) ? true : false);
  }

  public BLink makeLink(BComponent targetHandle, Slot toTargetSlot, Slot toSrcSlot, Context cx)
  {
    if (!toSrcSlot.isProperty()) return super.makeLink(targetHandle, toTargetSlot, toSrcSlot,cx);
    if (!toSrcSlot.asProperty().getType().is(BLinkSource.TYPE)) return super.makeLink( targetHandle, toTargetSlot,  toSrcSlot,cx);

    BOrd linkHandle = targetHandle.getHandleOrd();
    // Target and source slot names are passed swapped, so the link's source is the target side;
    // doCheckLink uses the same reversed naming.
    return new BSbcLink(linkHandle, toTargetSlot.getName(),   toSrcSlot.getName());
  }

  protected LinkCheck doCheckLink(BComponent srcCmp, Slot srcSlot, Slot targetSlot, Context cx)
  {
    if(! srcCmp.getType().is(BSbcObject.TYPE))
    {
      return super.doCheckLink(srcCmp, srcSlot, targetSlot, cx);
    }

    //Assign source and target
    boolean isSourceIsLinkSource = false;
    if (targetSlot.isProperty() && targetSlot.asProperty().getType().is(BLinkSource.TYPE))
      isSourceIsLinkSource = true;

    boolean isTargetIsLinkSource = false;
    if (srcSlot.isProperty() && srcSlot.asProperty().getType().is(BLinkSource.TYPE))
      isTargetIsLinkSource = true;

    // fail if only one side is a link source
    if (isSourceIsLinkSource != isTargetIsLinkSource)
      return LinkCheck.makeInvalid("can only link LinkSource to other LinkSource");

    // both sides are link sources
    if (isSourceIsLinkSource && isTargetIsLinkSource)
    {
      // fail if not the same device
      if (getLonDevice() != ((BSbcObject)srcCmp).getLonDevice())
        return LinkCheck.makeInvalid("source and target must be in same device");

      // fail if not the same link source type
      BLinkSource src = (BLinkSource)get(targetSlot.asProperty());
      BLinkSource tgt = (BLinkSource)srcCmp.get(srcSlot.asProperty());

      if (src.getLinkType() != tgt.getLinkType())
            return LinkCheck.makeInvalid("LinkSouce types(analog/digital) must match");

      if (src.getTable() != tgt.getTable())
            return LinkCheck.makeInvalid("LinkSouce tables(input/output) must match");

      if (tgt.getDirection() != BLinkDirection.output )
        return LinkCheck.makeInvalid("source must be output");

      if (src.getDirection() != BLinkDirection.input)
        return LinkCheck.makeInvalid("target must be input");

      // logic outputs may only be linked within the same Logic object
      if(srcCmp.getType().is(BLogic.TYPE))
      {
        if( srcCmp != this )
        {
          if( srcSlot == BLogic.acDo1OutLink  ||      
              srcSlot == BLogic.acDo2OutLink  ||      
              srcSlot == BLogic.acDo3OutLink  ||      
              srcSlot == BLogic.and1OutLink   ||      
              srcSlot == BLogic.and2OutLink   ||      
              srcSlot == BLogic.and3OutLink    )      
            return LinkCheck.makeInvalid("must be linked to same Logic object");
        }
      }

      // an out table source may only have one link
      if(( tgt.getTable() ==  BInternalLinkTable.outTable )&&
         ( srcCmp.getKnobs(srcSlot).length >0))
          return LinkCheck.makeInvalid("source is already linked");

      // success if targetSlot and srcSlot are linksource
      return LinkCheck.makeValid();
    }
    else
    {
      return super.doCheckLink(srcCmp, srcSlot, targetSlot, cx);
    }

  }
}
