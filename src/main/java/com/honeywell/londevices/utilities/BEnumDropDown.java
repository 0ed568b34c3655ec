/*
 * Shows the tags of a Baja enum range in a drop-down, optionally translated through a lexicon, and
 * converts between the selected row and enum ordinals. setEnum and setEnumRange store the range in
 * erValue and rebuild the visible list so that row i holds the tag of the range's i-th ordinal.
 * The range-based getters and setters then map a row index to erValue.getOrdinals()[i]. A second
 * group of methods (addItem, insertItem, the remove methods and the FromList/OfList methods) keeps
 * ltOrd aligned row for row with the visible items added one at a time. The two groups share the
 * visible list but map ordinals independently.
 */
package com.honeywell.londevices.utilities;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.list.BList;
import javax.baja.util.Lexicon;

public class BEnumDropDown extends BListDropDown
{

  ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////


	public static final Type TYPE = Sys.loadType(BEnumDropDown.class);

  @Override
  public Type getType() { return TYPE; }

	// ordinals kept parallel to the items of the drop down list
	BList ltOrd;
	/**
	 * Assigned only by setEnum.
	 */
	BEnum enumValue;
	BEnumRange erValue;
	Lexicon lexicon;
	
  /**
   * The range is taken from the enum itself, and populateList also preselects the enum's current
   * ordinal.
   */
  public void setEnum (BEnum enumVal, Lexicon lex)
  {
  	enumValue = enumVal;
  	lexicon = lex;
  	erValue = enumVal.getRange();
  	populateList(enumVal);
  }

  /**
   * Unlike setEnum, this sets no selection and leaves enumValue as it was.
   */
  public void setEnumRange(BEnumRange enumRng, Lexicon lex)
  {
  	erValue = enumRng;
  	lexicon = lex;
  	
  	populateList(enumRng);
  }
  
  private final void populateList(BEnum enumV)
  {
  	int ordVal;
  	
  	BEnumRange er = enumV.getRange();
  	int[] ordinals = er.getOrdinals();
  	
  	//remove all items from list
  	getList().removeAllItems();
  	
  	//populate the list with enum tags
  	for (int i = 0; i < ordinals.length; i++)
  	{
  		ordVal = ordinals[i];
  		
  		// The row text is the lexicon entry keyed by the tag when a lexicon exists and has that
  		// key, otherwise the raw tag; e.g. tag "auto" with a lexicon mapping it to "Automatic"
  		// shows "Automatic".
  		if (lexicon != null)
  		{
  			if (lexicon.get(er.getTag(ordVal)) != null)
	  			getList().addItem(lexicon.get(er.getTag(ordVal)));
  			else
  				getList().addItem(er.getTag(ordVal));
  		}
  		else
  			getList().addItem(er.getTag(ordVal));
  		
  		// Ordinals need not be contiguous: for ordinals {0, 3, 7} and an enum at 7, row 2 is
  		// selected.
  		if (ordinals[i] == enumV.getOrdinal())
  			this.setSelectedIndex(i);
  	}
  }

  private final void populateList(BEnumRange enumR)
  {
  	int ordVal;
  	
  	int[] ordinals = enumR.getOrdinals();
  	
  	//remove all items from list
  	getList().removeAllItems();
  	
  	//populate the list with enum tags
  	for (int i = 0; i < ordinals.length; i++)
  	{
  		ordVal = ordinals[i];
  		if (lexicon != null)
  		{
  			if (lexicon.get(enumR.getTag(ordVal)) != null)
	  			getList().addItem(lexicon.get(enumR.getTag(ordVal)));
  			else
  				getList().addItem(enumR.getTag(ordVal));
  		}
  		else
  			getList().addItem(enumR.getTag(ordVal));
  	}
  }
  
  public boolean setSelectedEnum(BEnum enumV) throws Exception
  {
  	// Throws when the enum belongs to another range. If its ordinal matches no row the selection
  	// is left unchanged, and true is returned whenever nothing is thrown.
  	if (!enumV.getRange().equals(erValue))
  		throw new Exception("EnumRange of the passed Enum doesn't match.");
  	
  	int[] ordinals = erValue.getOrdinals();
  	
  	for (int i = 0; i < ordinals.length; i++)
  		if (ordinals[i] == enumV.getOrdinal())
  			this.setSelectedIndex(i);

  	return true;
  }
  
  public void setSelectedOrdinal(int ord)
  {
  	int ordVal;
  	
  	int[] ordinals = erValue.getOrdinals();
  	
  	// If no ordinal equals ord, the selection stays as it was.
  	for (int i = 0; i < ordinals.length; i++)
	{
  		ordVal = ordinals[i];
  		
  		if (ordVal == ord)
  			this.setSelectedIndex(i);
	}
  }
  
  public int getSelectedOrdinal()
  {
  	int selIndex = this.getSelectedIndex();
  		
  	int[] ordinals = erValue.getOrdinals();
  	
  	// Returns the ordinal at the selected row, or -1 when the selected index is not a row of the
  	// range, such as a negative index.
  	for (int i = 0; i < ordinals.length; i++)
  	{
  		if (i == selIndex)
  			return ordinals[i];
  	}
  	
  	return -1;
  }
  
  public BEnum getSelectedEnum()
  {
  	int ordVal;

  	// The selected index is used directly as an array index, so a row must be selected.
  	ordVal = erValue.getOrdinals()[this.getSelectedIndex()];

  	return BDynamicEnum.make(ordVal, erValue);
  }
  
  public String getSelectedDisplayTag()
  {
  	// Returns the displayed text, possibly translated by the lexicon, whereas getSelectedEnumTag
  	// returns the range's raw tag.
  	return (String)getSelectedItem();
  }
  
  public String getSelectedEnumTag()
  {
  	int selIndex = this.getSelectedIndex();
  		
  	int[] ordinals = erValue.getOrdinals();
  	
  	for (int i = 0; i < ordinals.length; i++)
  	{
  		if (i == selIndex)
  			return (erValue.getTag(ordinals[i]));
  	}
  	
  	// Reached when the selected index is not a row of the range.
  	return null;
  }
  
  	
  /**
   * Appends to both lists at once so the ordinal stays at the same position as its item.
   */
  public void addItem(Object obj, int ord)
  {
  	this.getList().addItem(obj);
  	ltOrd.addItem(String.valueOf(ord));
  }
  
  /**
   * ord is used as a row position in both lists. If the removed text matched the selection
   * (ignoring case), or nothing was selected, the last remaining row becomes selected; otherwise
   * the old selection is restored by text. E.g. with A, B, C and B selected, removing position 1
   * selects C, while removing position 0 keeps B.
   */
  public void removeItem(int ord)
  {
  	String selItem = (String)this.getList().getSelectedItem();
  	String curItem = (String)this.getList().getItem(ord);
	
  	this.getList().removeItem(ord);
  	ltOrd.removeItem(ord);
  	
  	if ( ((selItem != null) && (selItem.compareToIgnoreCase(curItem) == 0))
	|| (selItem == null) )
		this.getList().setSelectedIndex(this.getList().getItemCount()-1);
  	else
		this.getList().setSelectedItem(selItem);

  	this.repaint();
  }
  
  public void removeItem(Object item)
  {
  	String selItem = (String)this.getList().getSelectedItem();
  	String curItem = (String)item;
  	// The index is looked up before removal so that the ltOrd entry at the same position can be
  	// removed.
  	int indx = this.getList().indexOfItem(item);
	
  	this.getList().removeItem(item);
  	ltOrd.removeItem(indx);

  	if ( ((selItem != null) && (selItem.compareToIgnoreCase(curItem) == 0))
	|| (selItem == null) )
		this.getList().setSelectedIndex(this.getList().getItemCount()-1);
  	else
		this.getList().setSelectedItem(selItem);
  	
  	this.repaint();
  }
  
  public void removeListItem(int ord)
  {
  	// Finds the row by matching the ordinal's string in ltOrd, e.g. ltOrd {"2", "5", "9"} and ord
  	// 5 give row 1.
  	int indx = ltOrd.indexOfItem(String.valueOf(ord));
  	String selItem = (String)this.getList().getSelectedItem();
  	String curItem = (String)this.getList().getItem(indx);
  	
  	this.getList().removeItem(indx);
  	ltOrd.removeItem(String.valueOf(ord));
  	
  	if ( ((selItem != null) && (selItem.compareToIgnoreCase(curItem) == 0))
	|| (selItem == null) )
		this.getList().setSelectedIndex(this.getList().getItemCount()-1);
  	else
		this.getList().setSelectedItem(selItem);

  	this.repaint();
  }

  /**
   * Inserts at the same position in both lists, then reselects the previously selected text so the
   * insert does not shift the selection.
   */
  public void insertItem(int pos, Object obj, int ord)
  {
  	String selItem = (String)this.getList().getSelectedItem();
  	this.getList().insertItem(pos, obj);
  	ltOrd.insertItem(pos, String.valueOf(ord));
  	this.getList().setSelectedItem(selItem);
  	this.repaint();
  }
  
  public int getSelectedOrdinalFromList()
  {
  	// Parses the ordinal string stored at the selected row's position in ltOrd.
  	return Integer.parseInt((String)ltOrd.getItem(getList().getSelectedIndex()));
  }

  public int getOrdinalFromList(int pos)
  {
  	return Integer.parseInt((String)ltOrd.getItem(pos));
  }
  
  /**
   * The ordinal is matched against ltOrd to find the position.
   */
  public void setSelectedOrdinalOfList(int ordinal)
  {
  	int indx = ltOrd.indexOfItem(String.valueOf(ordinal));
  	this.getList().setSelectedIndex(indx);
  	this.repaint();
  }
  
  /**
   * Clears both lists together to keep them aligned.
   */
  public void removeAllItems()
  {
  		this.getList().removeAllItems();
  		ltOrd.removeAllItems();
  }
  

  /**
   * ltOrd is created here, and every constructor calls this before setEnum or setEnumRange.
   */
  private final void initFields()
  {
  	ltOrd = new BList();
  	enumValue = null;
  	erValue = null;
  	lexicon = null;
  }
  

  public BEnumDropDown() 
  { 
  	initFields();
  }
   
  public BEnumDropDown(BEnum enumVal, Lexicon lex) 
  {
  	initFields();
  	
  	this.setEnum(enumVal, lex);
  }

  public BEnumDropDown(BEnumRange enumRng, Lexicon lex) 
  {
  	initFields();
  	
  	this.setEnumRange(enumRng, lex);
  }
}
