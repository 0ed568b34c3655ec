/*
 * Describes one end of an internal link as a struct of five values: link type, table, direction,
 * index and offset. The full constructor fills all five through the setters. The no-argument
 * constructor leaves the defaults analog, inTable, input, 0 and 0. The is-methods turn each enum
 * slot into yes/no tests, toDebugString joins them into a short label, and toString(Context)
 * yields empty text.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.SbcConstants;
import com.tridium.lonHoneywellXl15c.enums.BInternalLinkTable;
import com.tridium.lonHoneywellXl15c.enums.BInternalLinkType;
import com.tridium.lonHoneywellXl15c.enums.BLinkDirection;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLinkSource
  extends BStruct
  implements SbcConstants
{
  public BLinkSource()
  {
  }

  /**
   * Sets the five values in the order the properties are declared; index and offset are not
   * checked, so negative numbers are stored as given.
   */
  public BLinkSource(BInternalLinkType linkType, BInternalLinkTable table, 
                     BLinkDirection direction, int index, int offset)
  {
    setLinkType(linkType);
    setTable(table);
    setDirection(direction);
    setIndex(index);
    setOffset(offset);
  }

  ////////////////////////////////////////////////////////////////
  // Properties
  ////////////////////////////////////////////////////////////////

  public BInternalLinkType getLinkType() { return (BInternalLinkType) get(linkType); } 
  /**
   * The parameter is named indexType, so the field linkType needs no class qualifier here.
   */
  public void setLinkType(BInternalLinkType indexType) { set(linkType, indexType, null); }
  /**
   * Every slot in this struct uses flag value 1, whereas the Lon data types use 0.
   */
  public final static Property linkType = 
    newProperty(1, BInternalLinkType.analog, null);

  public BInternalLinkTable getTable() { return (BInternalLinkTable) get(table); } 
  /**
   * The parameter shadows the static Property table, so BLinkSource.table is needed to name the
   * slot; a bare table would refer to the parameter.
   */
  public void setTable(BInternalLinkTable table) { set(BLinkSource.table, table, null); }
  public final static Property table = 
    newProperty(1, BInternalLinkTable.inTable, null);

  public BLinkDirection getDirection() { return (BLinkDirection) get(direction); } 
  public void setDirection(BLinkDirection direction) { set(BLinkSource.direction, direction, null); }
  public final static Property direction = 
    newProperty(1, BLinkDirection.input, null);

  public int getIndex() { return getInt(index); }
  public void setIndex(int index) { setInt(BLinkSource.index, index, null); }
  public final static Property index = 
    newProperty(1, 0, null);

  public int getOffset() { return getInt(offset); }
  public void setOffset(int offset) { setInt(BLinkSource.offset, offset, null); }
  public final static Property offset = 
    newProperty(1, 0, null);
  
//////////////////////////////////////////////////////////////////////
// Convenience Methods
//////////////////////////////////////////////////////////////////////
      
  public boolean isAnalog()
  {
    boolean result = false;
    // Compares by reference against the constant, so the result depends on the slot holding that
    // shared enum instance.
    if (getLinkType() == BInternalLinkType.analog) result = true;
    return result;
  }
  
  public boolean isDigital()
  {
    boolean result = false;
    if (getLinkType() == BInternalLinkType.digital) result = true;
    return result;
  }

  public boolean isInTable()
  {
    boolean result = false;
    if (getTable() == BInternalLinkTable.inTable) result = true;
    return result;
  }
  
  public boolean isOutTable()
  {
    boolean result = false;
    if (getTable() == BInternalLinkTable.outTable) result = true;
    return result;
  }
  
  public boolean isInput()
  {
    boolean result = false;
    if (getDirection() == BLinkDirection.input) result = true;
    return result;
  }
  
  public boolean isOutput()
  {
    boolean result = false;
    if (getDirection() == BLinkDirection.output) result = true;
    return result;
  }
  
  ////////////////////////////////////////////////////////////////
  // Object
  ////////////////////////////////////////////////////////////////

  @Override
  public String toString(Context cx) { return ""; }

  public String toDebugString()
  {
    // Example: an inTable input link with index 3 gives the link type's text followed by
    // ".inTable:input 3". Any table other than inTable prints as outTable and any direction other
    // than input prints as output. The offset is left out.
    return new StringBuffer().append(getLinkType())
      .append('.').append(isInTable() ? "inTable" : "outTable")
      .append(':').append(isInput() ? "input " : "output ")
      .append(getIndex()).toString();
  }
  
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// Type
////////////////////////////////////////////////////////////////
/**
 * The Type singleton manages the Type associated with the BStruct.
 */
  public static final Type TYPE = Sys.loadType(BLinkSource.class);  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public Type getType()
  {
    return TYPE;
  }
}
