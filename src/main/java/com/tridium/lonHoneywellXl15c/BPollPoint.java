package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonHoneywellXl15c.datatypes.BPollRecord;
import com.tridium.lonHoneywellXl15c.enums.BDataTypeEnum;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;
import com.tridium.lonHoneywellXl15c.ui.BConfigWidget;
import com.tridium.lonHoneywellXl15c.ui.BPollPntCfgWidget;
import com.tridium.lonworks.xml.XElementQualifier;
import com.tridium.lonworks.xml.XLonInterfaceFile;
import com.tridium.lonworks.xml.XTypeDef;
import com.tridium.lonworks.xml.XUtil;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.LonException;
import javax.baja.lonworks.datatypes.BModifyFlags;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.lonworks.enums.BLonConfigScope;
import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonElementQualifiers;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * BPollPoint
 */
public class BPollPoint
    extends BSbcObject
{
  public static final Property selectedElement = newProperty(0, BOrd.NULL, null);

  /**
  * Get the <code>selectedElement</code> property.
  * @see com.tridium.lonHoneywellXl15c.BPollPoint#selectedElement
  */
  public BOrd getSelectedElement() { return (BOrd) get(selectedElement); }

  /**
  * Set the <code>selectedElement</code> property.
  * @see com.tridium.lonHoneywellXl15c.BPollPoint#selectedElement
  */
  public void setSelectedElement(BOrd v) { set(selectedElement, v, null); }

  public static final Property pollConfig = newProperty(0,
      new BConfigParameter(new BPollRecord(),286,15,BModifyFlags.DEFAULT,BLonConfigScope.node,""), null);

  /**
  * Get the <code>pollConfig</code> property.
  * @see com.tridium.lonHoneywellXl15c.BPollPoint#pollConfig
  */
  public BConfigParameter getPollConfig() { return (BConfigParameter) get(pollConfig); }

  /**
  * Set the <code>pollConfig</code> property.
  * @see com.tridium.lonHoneywellXl15c.BPollPoint#pollConfig
  */
  public void setPollConfig(BConfigParameter v) { set(pollConfig, v, null); }

  public static final Property analogLink = newProperty(0,
      new BLinkSource(SbcConstants.ANALOG, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 27, 1), null);

  /**
  * Get the <code>analogLink</code> property.
  * @see com.tridium.lonHoneywellXl15c.BPollPoint#analogLink
  */
  public BLinkSource getAnalogLink() { return (BLinkSource) get(analogLink); }

  /**
  * Set the <code>analogLink</code> property.
  * @see com.tridium.lonHoneywellXl15c.BPollPoint#analogLink
  */
  public void setAnalogLink(BLinkSource v) { set(analogLink, v, null); }

  public static final Property digitalLink = newProperty(0,
      new BLinkSource(SbcConstants.DIGITAL, SbcConstants.IN_TABLE, SbcConstants.OUTPUT, 29, 1), null);

  /**
  * Get the <code>digitalLink</code> property.
  * @see com.tridium.lonHoneywellXl15c.BPollPoint#digitalLink
  */
  public BLinkSource getDigitalLink() { return (BLinkSource) get(digitalLink); }

  /**
  * Set the <code>digitalLink</code> property.
  * @see com.tridium.lonHoneywellXl15c.BPollPoint#digitalLink
  */
  public void setDigitalLink(BLinkSource v) { set(digitalLink, v, null); }

//region Type
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPollPoint.class);

//endregion Type

  public BConfigWidget getConfigWidget() {
    return new BPollPntCfgWidget(this);}

  /**
  * Configuration type of SBC object.
  *
  * @return the type of configuration object this is as an int
  */
  public int getSbcObjectType() { return 8; }

//region Property Change
  
  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    // Changes arriving before the component is running, such as during load, must not resolve ords
    // against the network.
    if (!isRunning())
      return;
    
    if (p == selectedElement )
      {
        // Property changes made under the learn context are skipped, so a select written during
        // learning never rebuilds the poll record and cannot loop back through
        // setSelectedElement(BLonData, String).
        if (cx != BXl15cLearnJob.learning)
          updatePollConfig();
      }
  }

//endregion Property Change


//region Private Methods
  
/**
 * Fills the poll record from the selected element, its network variable
 * and its owning device.
 */
  private final void updatePollConfig() {
    BOrd elementOrd = getSelectedElement();
    try
    {
    // The selected element is the ord to the object that holds the linked property.
    //   This may be more than one object away: Network Variable -->> LonData(s) -->> Property.
    //   The chain is unknown to this object, so we look for the BLonComponent which
    //   should be the NV, and for the device above it.
    
    OrdTarget selected = elementOrd.resolve(getLonNetwork());
    // The resolved component is the data holding the selected property; it is read again below as
    // the BLonData whose primitives decide between the SNVT and raw branches.
    BComponent comp = selected.getComponent();
    // go up the tree until we hit a BLonComponent
      while (!comp.getType().is( BLonComponent.TYPE ))
      {
        // Each step assumes the parent is a BComponent; reaching the root without a BLonComponent
        // throws, and the catch below logs it and leaves the poll record unchanged.
        comp = (BComponent) comp.getParent();
      }

      // The first BLonComponent above the selection is taken to be the network variable; any other
      // BLonComponent fails this cast and lands in the catch.
      BNetworkVariable nv = (BNetworkVariable) comp;
    // go up the tree to the owning device
      while (!comp.getType().is(  BLonDevice.TYPE ) )
      {
        comp = (BComponent) comp.getParent();
      }
      BLonDevice owner = (BLonDevice) comp;
    // now determine poll settings -- subnet, domain, node, index and drill down the data, etc
      BPollRecord prd = (BPollRecord) ((BPollRecord) getPollConfig().copyData() );
      prd.setSubnet(BLonInteger.make(owner.getDeviceData().getSubnetNodeId().getSubnetId()));
      prd.setDomain(BLonInteger.make(owner.getDeviceData().getWorkingDomain()));
      prd.setNode(BLonInteger.make(owner.getDeviceData().getSubnetNodeId().getNodeId()));
      prd.setNvIndex(BLonInteger.make(nv.getNvIndex()));
    // get the appropriate data from type snvt
      BLonData ld = (BLonData) selected.getComponent();
      int snvttype = nv.getSnvtType();
      
    // A selection with at most one primitive on an NV whose SNVT index is 1 to 122 is polled by
    // SNVT alone, so every raw layout field is reset to its default.
    if (ld.getPrimitives().length <= 1 && (snvttype >  0 && snvttype <= 122) )
      {
      //       set all to default, except SNVT type
        prd.setSnvtType( BLonInteger.make( snvttype ) );
        prd.setDataType( BLonEnum.make( BDataTypeEnum.unconfigured ));
        prd.setByteOffset(BLonInteger.DEFAULT);
        prd.setBitOffset(BLonInteger.DEFAULT);
        prd.setLength(BLonInteger.DEFAULT);
        prd.setScale(BLonInteger.DEFAULT);
        prd.setEngUnit(BLonEnum.make(BEngUnitsEnum.noUnits));
      }
      else
      {
    //       get all values from the single selected point
      // first property in the path to the selected element
        Property leafProp = selected.getPropertyPathInComponent()[0];
      // the qualifiers hold length, offsets, resolution and element type from the facets
        BLonElementQualifiers qs = LonFacetsUtil.getQualifiers( leafProp.getFacets() );
    //       build set of data and set
        prd.setByteOffset(BLonInteger.make(getByteOffset(ld, leafProp)));
    //         bit offset setup
        prd.setBitOffset(BLonInteger.make(qs.getBitOffset()));
    //         next if resolution matches a resolution of any 1 element of an snvt -- set snvt
        double res = qs.getResolution();
        BUnit un = (BUnit) leafProp.getFacets().get( "units", BUnit.DEFAULT);
        int len = qs.getLength();
        // A non-standard NV element can still be polled as a standard SNVT when its resolution,
        // units and length all match a single-element type.
        int snvttype1 = getSnvtType( (float) res, un, len);
        // single element SNVT matching resolution, units and length
         if (snvttype1 >0 && snvttype1 <= 122 )
          {
            prd.setSnvtType(BLonInteger.make( snvttype1  ) );
            prd.setDataType( BLonEnum.make( BDataTypeEnum.unconfigured ));
            prd.setLength(BLonInteger.DEFAULT);
            prd.setScale(BLonInteger.DEFAULT);
            prd.setEngUnit(BLonEnum.make(BEngUnitsEnum.noUnits));
          }
          else
          {
            //         no SNVT: describe the raw data
            prd.setSnvtType(BLonInteger.make(0));
            prd.setDataType( BLonEnum.make(getDataType( qs.getElemtype()  )) );
            // A zero data byte length falls back to the qualifier length.
            int bl = qs.getDataByteLength();
            if (bl == 0)
            {
              bl = qs.getLength();
            }
            prd.setLength(BLonInteger.make( bl ));
            // For example, a resolution of 0.25 gives 1/0.25 = 4 and log2 of 4 = 2, so the scale
            // is 2.
            prd.setScale(BLonInteger.make( getScale( (float) res )) );
            prd.setEngUnit(BLonEnum.make( BEngUnitsEnum.getEngUnitsEnum( un) ));
          }
      }
      // Marking the object stale after the update flags the new record as not yet written to the
      // device.
      getPollConfig().updateData(prd, false);
      setStale(true);
    } catch (Throwable e)
    {
      // Any failure in resolving or walking the tree only logs, so a bad selection never reaches
      // the caller.
      e.printStackTrace();
    }
  }

  /**
   * Finds a single element standard SNVT matching the given values.
   *
   * @param res resolution
   * @param un engineering unit
   * @param len length
   * @return the SNVT type index, or 0 if none matches
   */
  private final int getSnvtType(float res, BUnit un, int len)
  {
    
    // Only single-element standard types with an index of 122 or less are candidates, matching the
    // range tested in updatePollConfig; the first match in table order wins.
    XLonInterfaceFile newStand =  XUtil.getStandard();
    int size = newStand.types.size();
    for(int i=0;i<size;i++ )
    {
      XTypeDef snvt = (XTypeDef) newStand.types.get(i);
      if (snvt.elems.size() == 1)
      {
        if (snvt.getTypeIndex() <= 122)
          {
            XElementQualifier elem = snvt.getElement( 0 );
            float snvtRes = elem.getResolution();
            String snvtUnits = elem.getEngUnit();
            int snvtLen = elem.getLength();
            // Resolutions are compared as exact floats, so a value that is nearly but not exactly
            // equal does not match.
            if (res == snvtRes)
            {
              if (un.getUnitName().equals( snvtUnits ))
              {
                if (len == snvtLen)
                {
                  return snvt.getTypeIndex();
                }
              }
            }
          }
      }
    }
    return 0;
  }

  /**
   * Maps an element type ordinal to a poll data type; ordinal 10 and any ordinal outside 0 to 15
   * stay as other.
   */
  private final BDataTypeEnum getDataType(BLonElementType elemtype)
  {
    int ordinal = elemtype.getOrdinal();
    BDataTypeEnum rval = BDataTypeEnum.other;
    switch (ordinal)
    {
      case 0:  rval = BDataTypeEnum.ascii; break;
      case 1:  rval = BDataTypeEnum.signed; break;
      case 2:  rval = BDataTypeEnum.unsigned; break;
      case 3:  rval = BDataTypeEnum.signed; break;
      case 4:  rval = BDataTypeEnum.unsigned; break;
      case 5:  rval = BDataTypeEnum.signed; break;
      case 6:  rval = BDataTypeEnum.unsigned; break;
      case 7:  rval = BDataTypeEnum.unsigned; break;
      case 8:  rval = BDataTypeEnum.float_; break;
      case 9:  rval = BDataTypeEnum.bit; break;
      case 10: break;
      case 11: rval = BDataTypeEnum.bit; break;
      case 12: rval = BDataTypeEnum.bit; break;
      case 13: rval = BDataTypeEnum.bit; break;
      case 14: rval = BDataTypeEnum.ascii; break;
      case 15:  rval = BDataTypeEnum.hex; break;
    }
    return rval;
  }

  /**
   * Returns the base-2 exponent of 1/res rounded to the nearest integer; a resolution of 1 gives 0
   * and a resolution of 2 gives -1.
   */
  private final int getScale(float res)
  {
    res=1/res;
    double log2 = Math.log(res)/Math.log(2);
    return ((int) Math.rint( log2 ));
  }
  
  /**
  * Update the selected element from the poll record.
  */
  public void updateSelect()
  {
    BPollRecord pollRec = (BPollRecord) getPollConfig().getData();
       BLonDevice lonDev = (BLonDevice)getLonNetwork().addressManager().getDeviceByAddress(
          BSubnetNode.make(pollRec.getSubnet().getInt(), pollRec.getNode().getInt()) );
       if( lonDev == null )
        return;
       BNetworkVariable nv = (BNetworkVariable)lonDev.getNetworkVariable(pollRec.getNvIndex().getInt() );
       if (nv == null)
         return;
       int offset = pollRec.getByteOffset().getInt();
       BLonData ld = (BLonData) nv.getData();
      try
      {
        // If no primitive sits at the stored offset, the selection is left unchanged.
        findElement(ld, offset, new EqSearch());
      } catch (Throwable e)
      {
        e.printStackTrace();
      }
  }

  /**
   * Search for the element at the given byte offset and select it.
   * 
   * @param ld data to search
   * @param offset byte offset to match
   * @param eq search state
   * @throws LonException
   */
  private final void findElement(BLonData ld, int offset, EqSearch eq) throws LonException
  {
    SlotCursor sc = ld.getProperties();
    while( sc.nextObject() )
    {

      Object o = sc.get();
      final BObject comp = (BObject) o;
      if (comp.getType().is(BLonData.TYPE) )
      {
        BLonData child = (BLonData) comp;
        findElement(child, offset, eq);
        if (eq.found)
          return;
      }
      // if at primitive track offset and compare
      else if (comp.getType().is(BLonPrimitive.TYPE))
      {
        Property lp = sc.property();
        BLonElementQualifiers qs = LonFacetsUtil.getQualifiers( lp.getFacets() );
        if (qs.hasOffset())
        {
          eq.offset = qs.getByteOffset();
        }
        if (offset == eq.offset)
        {
          // The selection is written under the learn context so that changed() does not rebuild
          // the poll record from it.
          setSelectedElement(ld, lp.getName());
          eq.found = true;
        }
        // As in getByteOffset, a zero byte length counts as one byte.
        int ofs = qs.getDataByteLength();
        eq.offset += (ofs == 0) ? 1 : ofs;
      }
    }
  }

  /**
   * Select the named property of the given data.
   * 
   * @param ld 
   * @param propName
   */
  public void setSelectedElement(BLonData ld, String propName)
  {
    // Dotted property names become slot path segments, so "a.b" turns into "a/b".
    String ss = propName.replace( '.', '/');
    BOrd newOrd = BOrd.make(new StringBuffer().append(ld.getSlotPath()).append('/').append(ss).toString());
    set( selectedElement, newOrd , BXl15cLearnJob.learning);
  }
  
  /**
   * The walk starts at the outermost BLonData ancestor, so offsets are counted from the start of
   * the whole NV value, not from the immediate parent.
   */
  private static final int getByteOffset( BLonData element, Property prop)
  {
    EqSearch eq = new EqSearch();
    eq.sLd = element;
    eq.prop = prop;
    // more to component than immediate parent, must be walked
    BLonData parent = element;
    while( parent.getParent() instanceof BLonData )
    {
      parent = (BLonData) parent.getParent();
    }
    // offsets of multiple byte data start at current offset
    getByteOffset(eq,parent);
    return eq.offset;
  }
  
  /**
   * walks tree to find start offset of property
   * 
   * @param eq search state holding the target data and property; receives the offset
   * @param ld data to walk
   */
  private static final void getByteOffset(EqSearch eq, BLonData ld  )
  {
    
      SlotCursor sc = ld.getProperties();
      while( sc.nextObject() )
      {
        Object o = sc.get();
        final BObject comp = (BObject) o;
        if (comp instanceof BLonData)
        {
          BLonData child = (BLonData) comp;
          getByteOffset(eq,child);
          if (eq.found)
            return;
        }
        else if (comp instanceof BLonPrimitive)
        {
          Property lp = sc.property();
          BLonElementQualifiers qs = LonFacetsUtil.getQualifiers( lp.getFacets() );
          if (qs.hasOffset())
          {
            eq.offset = qs.getByteOffset();
          }
          // match on property and owning data identity
          if (lp == eq.prop && ld == eq.sLd)
          {
            eq.found = true;
            return;
          }
          // zero length counts as one byte
          int ofs = 1;
          try
          {
            ofs = qs.getDataByteLength();
          } catch (Exception e) {
            System.out.println(e);
          }
            eq.offset +=( (ofs == 0) ? 1:ofs );
        }
      }
      
  }
  /**
   * Search state shared across recursive walks: the target data and property, the running byte
   * offset, and whether the target has been found.
   */
  private static class EqSearch {
    BLonData sLd;
    Property prop;
    int offset;
    boolean found;
    private final void reset() {
      offset = 0;
      found = false;
    }
    private EqSearch() {
      reset();
    }
  }
//endregion Private Methods

}
