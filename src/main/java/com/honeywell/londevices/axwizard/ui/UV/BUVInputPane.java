/*
 * Edits the I/O selection of an Excel 10 unit ventilator device: the space sensor, a wall module,
 * four digital, two resistive and two voltage inputs. The constructor creates the labels and
 * drop-downs, lays them out and subscribes one SelectionSubscriber to each input list. reset()
 * fills the lists from the device's IoSelect configuration parameter, load() picks the wall module
 * from choices in two sibling panes, and saveIt() writes the selections back as enum ordinals. The
 * sPrev fields hold the last accepted text of each input, so a duplicate choice within a group can
 * be rolled back.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.BStep;
import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;

import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;

/*
 *  Configures the space sensor, the wall module and the optional digital,
 *  resistive and voltage inputs of the Excel 10 unit ventilator.
 */
public class BUVInputPane
    extends BPane
{

// Lexicon keys
private static final String S_OPTDIS =
    "UVInputPane.OptionalDigitalInputs";
private static final String S_OPTRIS =
"UVInputPane.OptionalResistiveInputs";  
private static final String S_OPTVIS =
"UVInputPane.OptionalVoltageInputs";
private static final String S_SPACETEMP =
"UVInputPane.SpaceTemp";
private static final String S_WALLMODULE =
"UVInputPane.WallModule";
private static final String S_DI1 =
"UVInputPane.DI1";
private static final String S_DI2 =
"UVInputPane.DI2";
private static final String S_DI3 =
"UVInputPane.DI3";
private static final String S_DI4 =
"UVInputPane.DI4";
private static final String S_RI1 =
"UVInputPane.RI1";
private static final String S_RI2 =
"UVInputPane.RI2";
private static final String S_VI1 =
"UVInputPane.VI1";
private static final String S_VI2 =
"UVInputPane.VI2";

/**
 * Position 0 of each input list, the first ordinal of its enum range, is treated as "unused". The
 * enable/disable cascades and the duplicate check both key on this index.
 */
private static final int UNUSED_INDEX = 0;

    /**
     * Resolves a lexicon key through this type's lexicon. The constructor calls it from
     * initComponents before any field is assigned, so it relies only on the type's lexicon.
     */
    private final String getTextFromLexicon( String key )
    {
    return getLexicon().getText( key );    
    }


/**
 * Returns the layout built once in the constructor. It stays null if construction threw before
 * createMiddlePane finished.
 */
public BWidget getDisplayWidget() { return displayWidget; }


// Components
  BExcel10UnitVent uvDeviceObj;

  
  BLabel   lbOptDIs;
  BLabel   lbOptRIs;
  BLabel   lbOptVIs;
  BLabel   lbSpaceTemp;
  BLabel   lbWallModule;
  /**
   * Both drop-downs start empty; reset() fills them. The wall-module list is always disabled and
   * gets its selection only through load().
   */
  BListDropDown lddSpaceTemp;
  BListDropDown lddWallModule;
  
  BLabel   lbDI1;
  BLabel   lbDI2;
  BLabel   lbDI3;
  BLabel   lbDI4;
  /**
   * The four digital lists share one item set, BEnumDI display tags in ordinal order, so equal
   * indexes mean equal choices across them.
   */
  BListDropDown lddDI1;
  BListDropDown lddDI2;
  BListDropDown lddDI3;
  BListDropDown lddDI4;
  
  BLabel   lbRI1;
  BLabel   lbRI2;  
  BLabel   lbVI1;
  BLabel   lbVI2;  
  
  /**
   * The resistive pair shares BEnumRI items and the voltage pair shares BEnumVI items, each in
   * ordinal order.
   */
  BListDropDown lddRI1;
  BListDropDown lddRI2;  
  
  BListDropDown lddVI1;
  BListDropDown lddVI2;   
  
  BWidget displayWidget;
   
  /**
   * One subscriber per input list. The number given to each in initComponents (1 to 8) tells
   * actionPerformed which list fired and which group to check for duplicates.
   */
  private SelectionSubscriber eventSubs1;
  private SelectionSubscriber eventSubs2;
  private SelectionSubscriber eventSubs3;
  private SelectionSubscriber eventSubs4;
  private SelectionSubscriber eventSubs5;
  private SelectionSubscriber eventSubs6;  
  private SelectionSubscriber eventSubs7;
  private SelectionSubscriber eventSubs8;
  
  /**
   * Parent view, used to reach the sibling panes read in load() and actionPerformed and to reach
   * the wizard steps that are notified of changes.
   */
  BUVConfigView parent;
  BGridPane mainGrid;
  BGridPane grid2;
  BGridPane grid5;
  BGridPane grid6;
  
  // previous selections, restored when a duplicate input is chosen
  
  String sPrevDI1;
  String sPrevDI2;
  String sPrevDI3;
  String sPrevDI4;
  String sPrevRI1;
  String sPrevRI2;
  String sPrevVI1;
  String sPrevVI2;
  
/**
 * Writes each selection back into the IoSelect parameter. The selected list index is mapped to an
 * ordinal by indexing the enum range's ordinal array, which works because reset() added items in
 * that same ordinal order. Example: index 2 in a DI list writes the third BEnumDI ordinal into
 * Digital1. If any step throws, the fields already written keep their new values and the rest are
 * skipped.
 */
public void saveIt()
{
    try 
    {
        BConfigParameter uvIoConfig1Str = (BConfigParameter)uvDeviceObj.get("IoSelect");
        BNVUtil nt = new BNVUtil(uvIoConfig1Str, null);
        int ord;
        int index =  lddSpaceTemp.getSelectedIndex();
        
        // Each call builds the range afresh from the loaded type, so saving does not depend on the
        // range objects captured in reset().
        ord = BEnumRange.make(Sys.loadType(BEnumSpaceSensor.class)).getOrdinals()[index];
        nt.setInNative("SpaceSensor",ord,0);
        
        index = lddDI1.getSelectedIndex();
        ord = BEnumRange.make(Sys.loadType(BEnumDI.class)).getOrdinals()[index];
        nt.setInNative("Digital1",ord,0);     // Digital Input 1
        
        index = lddDI2.getSelectedIndex();
        ord = BEnumRange.make(Sys.loadType(BEnumDI.class)).getOrdinals()[index];
        nt.setInNative("Digital2",ord,0);     // Digital Input 2
        
        index = lddDI3.getSelectedIndex();
        ord = BEnumRange.make(Sys.loadType(BEnumDI.class)).getOrdinals()[index];
        nt.setInNative("Digital3",ord,0);     // Digital Input 3               

        index = lddDI4.getSelectedIndex();
        ord = BEnumRange.make(Sys.loadType(BEnumDI.class)).getOrdinals()[index];
        nt.setInNative("Digital4",ord,0); 
        
        index = lddRI1.getSelectedIndex();
        ord = BEnumRange.make(Sys.loadType(BEnumRI.class)).getOrdinals()[index];
        nt.setInNative("ResistiveAI1",ord,0); 
        
        index = lddRI2.getSelectedIndex();
        ord = BEnumRange.make(Sys.loadType(BEnumRI.class)).getOrdinals()[index];
        nt.setInNative("ResistiveAI2",ord,0); 

        index = lddVI1.getSelectedIndex();
        ord = BEnumRange.make(Sys.loadType(BEnumVI.class)).getOrdinals()[index];
        nt.setInNative("VoltageAI3",ord,0); 
        
        index = lddVI2.getSelectedIndex();
        ord = BEnumRange.make(Sys.loadType(BEnumVI.class)).getOrdinals()[index];
        nt.setInNative("VoltageAI4",ord,0);          
    }
    catch( Exception e )
    {
    // Failures are printed and shown in a fixed-text dialog. They are not rethrown, so the caller
    // cannot tell that the save stopped part way.
    e.printStackTrace();
    BDialog.message( null, "Error in BUVInputPane - saveIt()" );
    }
}
    
/**
 * Rebuilds every drop-down from the device's current IoSelect values and selects the entry whose
 * ordinal matches the stored value. It then snapshots the sPrev texts and applies the cascades.
 * Call it before saveIt() or the cascade methods, since those read list indexes and items that
 * only exist after this fill.
 */
public void reset() 
{

    try
    {
        // Values come back as text and are parsed to int, so a non-numeric field throws
        // NumberFormatException. That aborts the whole reset into the dialog below.
        BConfigParameter uvIoConfig1Str = (BConfigParameter)uvDeviceObj.get("IoSelect");
        BNVUtil nt = new BNVUtil(uvIoConfig1Str, null);
        int index;        
        
        // Space Temperature Sensor
        BEnumSpaceSensor s = BEnumSpaceSensor.make(Integer.parseInt(nt.getValue("SpaceSensor",0)));

        // The range is taken from the made enum instance. The list therefore holds every ordinal
        // of the type, and only the stored one is selected.
        BEnumRange bEnumRange = s.getRange();
        int[] values = bEnumRange.getOrdinals();
        // Lists are cleared before refilling so repeated resets do not accumulate duplicate
        // entries.
        lddSpaceTemp.getList().removeAllItems();
        
        for (index = 0; index < values.length; index++) 
        {
            String tmp = bEnumRange.getDisplayTag(values[index], null);
            lddSpaceTemp.getList().addItem(tmp);
            if(values[index] == s.getOrdinal())
               lddSpaceTemp.setSelectedIndex(index);
        }
        
        // Wall-Module
        BList l = lddWallModule.getList();

        // The wall-module list is filled from the whole BEnumWallMod range with no stored value
        // read, so its selection stays whatever load() last set.
        bEnumRange = BEnumRange.make(Sys.loadType(BEnumWallMod.class));
        values = bEnumRange.getOrdinals();
        l.removeAllItems();
        
        for (index = 0; index < values.length; index++) 
        {
            l.addItem(bEnumRange.getDisplayTag(values[index], null));
        }  
        
        lddWallModule.setEnabled(false);
        
        // Digital Input Configuration
        BEnumDI de1 = BEnumDI.make(Integer.parseInt(nt.getValue("Digital1",0)));
        BEnumDI de2 = BEnumDI.make(Integer.parseInt(nt.getValue("Digital2",0)));
        BEnumDI de3 = BEnumDI.make(Integer.parseInt(nt.getValue("Digital3",0)));
        BEnumDI de4 = BEnumDI.make(Integer.parseInt(nt.getValue("Digital4",0)));
        
        // One range, taken from the first digital value, fills all four lists. Each list is
        // selected separately against its own stored ordinal inside the same loop.
        bEnumRange = de1.getRange();
        values = bEnumRange.getOrdinals();
        lddDI1.getList().removeAllItems();
        lddDI2.getList().removeAllItems();
        lddDI3.getList().removeAllItems();
        lddDI4.getList().removeAllItems();
        
        for (index = 0; index < values.length; index++) 
        {
            lddDI1.getList().addItem(bEnumRange.getDisplayTag(values[index], null));
            lddDI2.getList().addItem(bEnumRange.getDisplayTag(values[index], null));
            lddDI3.getList().addItem(bEnumRange.getDisplayTag(values[index], null));
            lddDI4.getList().addItem(bEnumRange.getDisplayTag(values[index], null));
            // If a stored ordinal matches no range entry, that list keeps no new selection from
            // this loop.
            if(values[index] == de1.getOrdinal())
               lddDI1.setSelectedIndex(index);
            if(values[index] == de2.getOrdinal())
               lddDI2.setSelectedIndex(index);
            if(values[index] == de3.getOrdinal())
               lddDI3.setSelectedIndex(index);
            if(values[index] == de4.getOrdinal())
               lddDI4.setSelectedIndex(index);
        }    
       

        
        // Resistive Input Configuration
        BEnumRI r1 = BEnumRI.make(Integer.parseInt(nt.getValue("ResistiveAI1",0)));
        BEnumRI r2 = BEnumRI.make(Integer.parseInt(nt.getValue("ResistiveAI2",0)));
        
        // Same pattern as the digital lists: the range from r1 fills both resistive lists.
        bEnumRange = r1.getRange();
        values = bEnumRange.getOrdinals();
        lddRI1.getList().removeAllItems();
        lddRI2.getList().removeAllItems();
        
        for (index = 0; index < values.length; index++) 
        {
            lddRI1.getList().addItem(bEnumRange.getDisplayTag(values[index], null));
            lddRI2.getList().addItem(bEnumRange.getDisplayTag(values[index], null));
            if(values[index] == r1.getOrdinal())
               lddRI1.setSelectedIndex(index);
            if(values[index] == r2.getOrdinal())
               lddRI2.setSelectedIndex(index);
        }          
        
        // Voltage Input Configuration
        BEnumVI v1 = BEnumVI.make(Integer.parseInt(nt.getValue("VoltageAI3",0)));
        BEnumVI v2 = BEnumVI.make(Integer.parseInt(nt.getValue("VoltageAI4",0)));

        // Same pattern again for the voltage pair, with the range taken from v1.
        bEnumRange = v1.getRange();
        values = bEnumRange.getOrdinals();
        lddVI1.getList().removeAllItems();
        lddVI2.getList().removeAllItems();
        
        for (index = 0; index < values.length; index++) 
        {
            lddVI1.getList().addItem(bEnumRange.getDisplayTag(values[index], null));
            lddVI2.getList().addItem(bEnumRange.getDisplayTag(values[index], null));
            if(values[index] == v1.getOrdinal())
               lddVI1.setSelectedIndex(index);
            if(values[index] == v2.getOrdinal())
               lddVI2.setSelectedIndex(index);
        }         
        
        // The snapshot must follow the selection loops so the duplicate check in
        // SelectionSubscriber compares against the values just loaded.
        sPrevDI1 = (String)lddDI1.getSelectedItem();
        sPrevDI2 = (String)lddDI2.getSelectedItem();
        sPrevDI3 = (String)lddDI3.getSelectedItem();
        sPrevDI4 = (String)lddDI4.getSelectedItem();
        sPrevRI1 = (String)lddRI1.getSelectedItem();
        sPrevRI2 = (String)lddRI2.getSelectedItem();
        sPrevVI1 = (String)lddVI1.getSelectedItem();
        sPrevVI2 = (String)lddVI2.getSelectedItem(); 
        
        // Applying the cascades last forces trailing inputs to unused and disables them. Those
        // methods also refresh the matching sPrev texts for any list they reset.
        EnableDisableDigitalInputs();
        EnableDisableResistiveInputs();
        EnableDisableVoltageInputs();
        
    }
    catch( Exception e )
    {
        e.printStackTrace();
        BDialog.message( null, this.getTextFromLexicon("UVInputPane.ResetErr" ));   
    }
}

/**
 * Re-enables every digital list. actionPerformed calls it before EnableDisableDigitalInputs so a
 * list disabled earlier can open again once the inputs before it are in use.
 */
public void EnableAllDigitalInputs()
{
    lddDI1.setEnabled(true);
    lddDI2.setEnabled(true);
    lddDI3.setEnabled(true);
    lddDI4.setEnabled(true);
}

public void EnableAllResistiveInputs()
{
    lddRI1.setEnabled(true);
    lddRI2.setEnabled(true);
}

public void EnableAllVoltageInputs()
{
    lddVI1.setEnabled(true);
    lddVI2.setEnabled(true);
}

/**
 * Keeps digital inputs filled in order. The first list at UNUSED_INDEX forces every later list to
 * unused and disables it. Example: DI1 used and DI2 unused puts DI3 and DI4 at index 0 and
 * disables them, while DI2 stays enabled. The method only disables; enabling is done by
 * EnableAllDigitalInputs.
 */
public void EnableDisableDigitalInputs()
{
    int nIndex = lddDI1.getSelectedIndex();
    if(nIndex == BUVInputPane.UNUSED_INDEX)
    {
        lddDI2.setSelectedIndex(BUVInputPane.UNUSED_INDEX);
        lddDI3.setSelectedIndex(BUVInputPane.UNUSED_INDEX);
        lddDI4.setSelectedIndex(BUVInputPane.UNUSED_INDEX);
        
        lddDI2.setEnabled(false);
        lddDI3.setEnabled(false);
        lddDI4.setEnabled(false);          
        
        // The forced lists changed selection, so their sPrev texts are refreshed; otherwise the
        // duplicate check would compare against choices no longer shown.
        sPrevDI2 = (String)lddDI2.getSelectedItem();
        sPrevDI3 = (String)lddDI3.getSelectedItem();
        sPrevDI4 = (String)lddDI4.getSelectedItem();       
    }
    else
    {
        // Only reached when DI1 is in use, so DI2 being unused closes DI3 and DI4.
        nIndex = lddDI2.getSelectedIndex();
        if(nIndex == BUVInputPane.UNUSED_INDEX)
        {            
            lddDI3.setSelectedIndex(BUVInputPane.UNUSED_INDEX);
            lddDI4.setSelectedIndex(BUVInputPane.UNUSED_INDEX);
            
            lddDI3.setEnabled(false);
            lddDI4.setEnabled(false);             
            
            sPrevDI3 = (String)lddDI3.getSelectedItem();
            sPrevDI4 = (String)lddDI4.getSelectedItem();          
        }
        else
        {
            // DI1 and DI2 are both in use here; an unused DI3 closes only DI4.
            nIndex = lddDI3.getSelectedIndex();
            if(nIndex == BUVInputPane.UNUSED_INDEX)
            {      
                lddDI4.setSelectedIndex(BUVInputPane.UNUSED_INDEX);
                
                lddDI4.setEnabled(false);            
                
                sPrevDI4 = (String)lddDI4.getSelectedItem();         
            }            
        }
    }
}

/**
 * Two-list version of the cascade: RI2 is forced to unused and disabled while RI1 is unused.
 * Nothing is re-enabled here.
 */
public void EnableDisableResistiveInputs()
{
    int nIndex = lddRI1.getSelectedIndex();
    if(nIndex == BUVInputPane.UNUSED_INDEX)
    {
        lddRI2.setSelectedIndex(BUVInputPane.UNUSED_INDEX);
        lddRI2.setEnabled(false);     
        
        sPrevRI2 = (String)lddRI2.getSelectedItem();
    }
}

/**
 * Same rule for the voltage pair: VI2 is closed while VI1 is unused.
 */
public void EnableDisableVoltageInputs()
{
    int nIndex = lddVI1.getSelectedIndex();
    if(nIndex == BUVInputPane.UNUSED_INDEX)
    {
        lddVI2.setSelectedIndex(BUVInputPane.UNUSED_INDEX);
        lddVI2.setEnabled(false);         
        
        sPrevVI2 = (String)lddVI2.getSelectedItem();
    }
}
      
/**
 * Derives the wall-module entry from two sibling panes: cbUseWallModSetpt index 1 picks 2 or 4,
 * any other index picks 1 or 3. The smaller value is used when cbOverrideType is at index 0.
 * Example: setpoint index 1 with override index 3 selects entry 4. The wall-module list must
 * already be filled by reset() for these indexes to exist.
 */
public void load()
{
    if( 1 == parent.uvZoneOptionsPaneObj.cbUseWallModSetpt.getSelectedIndex())
    {
        if(parent.uvMiscParamPaneObj.cbOverrideType.getSelectedIndex() == 0)
        {
            lddWallModule.setSelectedIndex(2);
        }
        else
        {
            lddWallModule.setSelectedIndex(4);
        }
    }
    else
    {
        if(parent.uvMiscParamPaneObj.cbOverrideType.getSelectedIndex() == 0)
        {
            lddWallModule.setSelectedIndex(1);
        }
        else
        {
            lddWallModule.setSelectedIndex(3);
        }
    }    
}

/**
 * Nothing to release; the selections stay in the widgets until saveIt() or reset() is called.
 */
public void unload()
{
}

  
  /**
   * Stacks three rows in a one-column grid: sensor and wall module, the digital box, then a
   * two-column row holding the resistive and voltage boxes side by side. Only the last inset
   * differs between rows (175, 100, 50), which offsets each row differently inside its border
   * pane.
   */
  public BWidget createMiddlePane()
  {
      mainGrid = new BGridPane(1);  // Main Grid
      
      BBorderPane bbp = new BBorderPane(createSubPane1(), 10.0, 20.0, 5, 175.0);
      
      mainGrid.add(null, bbp);
      
      bbp = new BBorderPane(createSubPane2(), 10.0, 20.0, 5, 100.0);
      mainGrid.add(null, bbp);
      
      // The resistive and voltage boxes share this nested row so they sit next to each other
      // rather than stacked.
      BGridPane grid1 = new BGridPane(2);     
      
      bbp = new BBorderPane(createSubPane3(), 10.0, 20.0, 5, 50.0);
      grid1.add(null, bbp);
      
      bbp = new BBorderPane(createSubPane4(), 10.0, 20.0, 5, 50.0);
      grid1.add(null, bbp);
      
      grid1.setColumnGap(25);
      grid1.setHalign(BHalign.left);
      grid1.setValign(BValign.top);
         
      mainGrid.add(null, grid1);

      mainGrid.setHalign(BHalign.left);
      mainGrid.setValign(BValign.top);
      mainGrid.setRowGap(30);     
      return (BWidget)mainGrid;
  }
  
  /**
   * Label and drop-down pairs in a two-column grid. Each drop-down sits in a 135 by 20 canvas so
   * every list gets the same fixed area whatever its item texts.
   */
  public BWidget createSubPane1()
  {
    BGridPane grid = new BGridPane(2);
    
    BCanvasPane bcp = new BCanvasPane();
    bcp.setViewSize(BSize.make(135, 20));
    bcp.add(null, lddSpaceTemp);
    
    BCanvasPane bcp1 = new BCanvasPane();
    bcp1.setViewSize(BSize.make(135, 20));
    bcp1.add(null,lddWallModule);
    
    grid.add(null, lbSpaceTemp);
    grid.add(null, bcp);
    grid.add(null, lbWallModule);
    grid.add(null, bcp1);
    grid.setColumnGap(10);
    grid.setRowGap(15);       
    return (BWidget)grid;  
  }
  
  /**
   * Places DI1/DI2 and DI3/DI4 as two side-by-side columns inside a border pane titled by
   * lbOptDIs.
   */
  public BWidget createSubPane2()  // Digital Inputs
  {
      BGridPane grid = new BGridPane(2);
      
      grid.add(null, createSubPane21());
     
      grid.add(null, createSubPane22());
      grid.setColumnGap(20); 
      
      
      // The 15-unit padding on every side keeps the title label clear of the grids inside it.
      BBorderPane bbp = new BBorderPane(grid, lbOptDIs); 
      bbp.setPadding(BInsets.make(15,15,15,15));
      return ( (BWidget) bbp );       
  }
  
  public BWidget createSubPane21()  // DI (1,2)
  {
      BCanvasPane bcp = new BCanvasPane();
      bcp.setViewSize(BSize.make(135, 20));
      bcp.add(null, lddDI1);
      
      BCanvasPane bcp1 = new BCanvasPane();
      bcp1.setViewSize(BSize.make(135, 20));
      bcp1.add(null,lddDI2);
      
      BGridPane grid = new BGridPane(2);
      
      grid.add(null, lbDI1);
      grid.add(null, bcp);
      grid.add(null, lbDI2);
      grid.add(null, bcp1);
      grid.setColumnGap(10);
      grid.setRowGap(15);      
      return (BWidget)grid; 
  }
  
  public BWidget createSubPane22()  // DI (3,4)
  {
      BCanvasPane bcp = new BCanvasPane();
      bcp.setViewSize(BSize.make(135, 20));
      bcp.add(null, lddDI3);
      
      BCanvasPane bcp1 = new BCanvasPane();
      bcp1.setViewSize(BSize.make(135, 20));
      bcp1.add(null,lddDI4);
      
      BGridPane grid = new BGridPane(2);
      
      grid.add(null, lbDI3);
      grid.add(null, bcp);
      grid.add(null, lbDI4);
      grid.add(null, bcp1);
      grid.setColumnGap(10);
      grid.setRowGap(15);      
      return (BWidget)grid;  
  }
  
  /**
   * Wraps the resistive pair in a border pane titled by lbOptRIs. The gaps set after wrapping
   * still apply because the grid object is the same.
   */
  public BWidget createSubPane3()  // Resistive Inputs
  {
    BGridPane grid = new BGridPane(1);
    
    grid.add(null, createSubPane31());   
    
    BBorderPane bbp = new BBorderPane(grid, lbOptRIs); 
    bbp.setPadding(BInsets.make(15,15,15,15));
    
    grid.setColumnGap(20);
    grid.setRowGap(15);
      
    return ( (BWidget) bbp );       
  }
  
  public BWidget createSubPane31()
  {
    BCanvasPane bcp = new BCanvasPane();
    bcp.setViewSize(BSize.make(135, 20));
    bcp.add(null, lddRI1);
      
    BCanvasPane bcp1 = new BCanvasPane();
    bcp1.setViewSize(BSize.make(135, 20));
    bcp1.add(null,lddRI2);
    
    BGridPane grid = new BGridPane(2);
      
    grid.add(null, lbRI1);
    grid.add(null, bcp);
    grid.add(null, lbRI2);
    grid.add(null, bcp1);
    grid.setColumnGap(10);
    grid.setRowGap(15);      
    return (BWidget)grid;  
  }
  
  /**
   * Voltage counterpart of createSubPane3, titled by lbOptVIs.
   */
  public BWidget createSubPane4()  // Voltage Inputs
  {
    BGridPane grid = new BGridPane(1);
    
    grid.add(null, createSubPane41());
    BBorderPane bbp = new BBorderPane(grid, lbOptVIs); 
    bbp.setPadding(BInsets.make(15,15,15,15));
    return ( (BWidget) bbp );       
  }
  
  public BWidget createSubPane41()
  {
    BCanvasPane bcp = new BCanvasPane();
    bcp.setViewSize(BSize.make(135, 20));
    bcp.add(null, lddVI1);
    
    BCanvasPane bcp1 = new BCanvasPane();
    bcp1.setViewSize(BSize.make(135, 20));
    bcp1.add(null,lddVI2);
    
    BGridPane grid = new BGridPane(2);
    
    grid.add(null, lbVI1);
    grid.add(null, bcp);
    grid.add(null, lbVI2);
    grid.add(null, bcp1);
    grid.setColumnGap(10);
    grid.setRowGap(15);       
    return (BWidget)grid;  
  }
  


// Constructors
  public BUVInputPane(BExcel10UnitVent uvDeviceObj, BUVConfigView parent)
  {
      // Widgets must exist before createMiddlePane places them and before the subscribers are
      // attached, so initComponents runs first.
      initComponents();
      try
      {
          this.uvDeviceObj = uvDeviceObj;
          this.parent = parent;
          displayWidget = createMiddlePane();
      	  
          // Add event handlers for selection changes in the input drop downs;
          // a duplicate selection shows a message dialog.
          
          eventSubs1.subscribe(lddDI1.getList());
          // Each subscriber listens to the list inside its drop-down, and actionPerformed reads
          // the selection from that list widget.
          eventSubs2.subscribe(lddDI2.getList());
          eventSubs3.subscribe(lddDI3.getList());
          eventSubs4.subscribe(lddDI4.getList());
          eventSubs5.subscribe(lddRI1.getList());
          eventSubs6.subscribe(lddRI2.getList());
          eventSubs7.subscribe(lddVI1.getList());
          eventSubs8.subscribe(lddVI2.getList());
          
      }
      catch(Exception e)
      {
          e.printStackTrace();
          BDialog.message( null, this.getTextFromLexicon("UVInputPane.ConstructionErr" ));     
      }
  }  
  
// BTypes
  public static final Type TYPE = Sys.loadType(BUVInputPane.class);

// Helpers
  public Type getType() { return TYPE; }

// Initialize Components
  private final void initComponents()
  {
        // Every label text is looked up once here, so lexicon changes take effect only for newly
        // constructed panes.
        lbOptDIs = new BLabel(this.getTextFromLexicon( S_OPTDIS ) );  
        lbOptRIs = new BLabel(this.getTextFromLexicon( S_OPTRIS ) ); 
        lbOptVIs = new BLabel(this.getTextFromLexicon( S_OPTVIS ) );  
      
        lbSpaceTemp = new BLabel(this.getTextFromLexicon( S_SPACETEMP ) ); 
        lbWallModule = new BLabel(this.getTextFromLexicon( S_WALLMODULE ) ); 
        
        lddSpaceTemp = new BListDropDown();  
        lddWallModule = new BListDropDown();    
        
        lbDI1 = new BLabel(this.getTextFromLexicon( S_DI1 ) );
        lbDI2 = new BLabel(this.getTextFromLexicon( S_DI2 ) ); 
        lbDI3 = new BLabel(this.getTextFromLexicon( S_DI3 ) );
        lbDI4 = new BLabel(this.getTextFromLexicon( S_DI4 ) ); 
        
        lddDI1 = new BListDropDown(); 
        lddDI2 = new BListDropDown();  
        lddDI3 = new BListDropDown();  
        lddDI4 = new BListDropDown();   
        
        lbRI1 = new BLabel(this.getTextFromLexicon( S_RI1 ) ); 
        lbRI2 = new BLabel(this.getTextFromLexicon( S_RI2 ) );         

        lbVI1 = new BLabel(this.getTextFromLexicon( S_VI1 ) ); 
        lbVI2 = new BLabel(this.getTextFromLexicon( S_VI2 ) ); 

        lddRI1 = new BListDropDown();  
        lddRI2 = new BListDropDown();   

        lddVI1 = new BListDropDown(); 
        lddVI2 = new BListDropDown();  
        
        // The number passed in is the case selector in actionPerformed: 1 to 4 digital, 5 and 6
        // resistive, 7 and 8 voltage.
        eventSubs1 = new SelectionSubscriber(1);
        eventSubs2 = new SelectionSubscriber(2);
        eventSubs3 = new SelectionSubscriber(3);
        eventSubs4 = new SelectionSubscriber(4);
        eventSubs5 = new SelectionSubscriber(5);
        eventSubs6 = new SelectionSubscriber(6);   
        eventSubs7 = new SelectionSubscriber(7);
        eventSubs8 = new SelectionSubscriber(8);
  }

    /**
     * Inner class, so it reads and writes the enclosing pane's drop-downs and sPrev fields
     * directly. One instance per input list.
     */
    class SelectionSubscriber extends WidgetSubscriber
    {
          /**
           * Index positions within the input lists, compared against getSelectedIndex() results,
           * not enum ordinals.
           */
          private static final int nFilterPressIndex = 6;
          private static final int nSpaceCo2Index = 7; 
          private static final int nDischargeTempPt3000Index = 2; 
          private static final int nDischargeTemp20KntcIndex = 6; 
          private static final int nHeatCoolFloatingIndex = 4; 
          private static final int nHeatCoolPwmIndex = 3; 
          private static final int nProofOfAirFlowIndex = 2;          
          int nWidget;
          
          SelectionSubscriber(int nWidget)
          {
              super();
              this.nWidget = nWidget;
          }
          

           /**
            * Handles one selection change. Within the list's group it rejects a choice whose text
            * matches a sibling's last accepted text and restores the previous one. It then re-runs
            * that group's cascade and fires step-modified events on the parent's second step.
            * Codes depend on the new selections, and code 9 is sent on every event that gets this
            * far.
            */
           public void actionPerformed( BWidgetEvent evt )
           {
             try 
             {
                 BList list = (BList)evt.getWidget();      
                 // The item is trimmed while the sPrev texts are not, and compareToIgnoreCase
                 // makes the match ignore letter case.
                 String s = ((String)(list.getSelectedItem())).trim();
                 int index = list.getSelectedIndex();
                 
                 System.out.println(".....string = " + s);
                 System.out.println(".....index = " + index);
                 
                 // Choosing unused skips the duplicate check, so any number of lists may sit at
                 // index 0 at once.
                 if(index != BUVInputPane.UNUSED_INDEX)
                 {
                     switch(nWidget)
                     {
                         // DI1 is checked against the other three digital snapshots. On success
                         // its own snapshot becomes the new baseline for later checks.
                         case 1:
                         // comapre with Prev all other drop down list box
                             if( (s.compareToIgnoreCase(sPrevDI2) != 0) &&
                                 (s.compareToIgnoreCase(sPrevDI3) != 0) && 
                                 (s.compareToIgnoreCase(sPrevDI4) != 0) )
                             {
                                 sPrevDI1 = (String)lddDI1.getSelectedItem();
                             }
                             else
                             {
                                 BDialog.message( null, getTextFromLexicon("UVInputPane.DuplicateInputErr" )); 
                                 // Rolling back uses the stored text, so the list returns to the
                                 // last accepted choice rather than to index 0.
                                 list.setSelectedItem(sPrevDI1);
                             }
                             break;
                             
                         case 2:
                             // comapre with Prev all other drop down list box
                             if( (s.compareToIgnoreCase(sPrevDI1) != 0) &&
                               (s.compareToIgnoreCase(sPrevDI3) != 0) && 
                                 (s.compareToIgnoreCase(sPrevDI4) != 0) )
                             {
                               sPrevDI2 = (String)lddDI2.getSelectedItem();
                             }
                             else
                             {
                                   BDialog.message( null, getTextFromLexicon("UVInputPane.DuplicateInputErr" )); 
                                   list.setSelectedItem(sPrevDI2);
                             }
                             break;
                             
                         case 3:
                             // comapre with Prev all other drop down list box
                             if( (s.compareToIgnoreCase(sPrevDI1) != 0) &&
                                 (s.compareToIgnoreCase(sPrevDI2) != 0) && 
                               (s.compareToIgnoreCase(sPrevDI4) != 0) )
                             {
                               sPrevDI3 = (String)lddDI3.getSelectedItem();
                             }
                             else
                             {
                                 BDialog.message( null, getTextFromLexicon("UVInputPane.DuplicateInputErr" )); 
                                 list.setSelectedItem(sPrevDI3);
                             }
                             break;
                             
                         case 4:
                             // comapre with Prev all other drop down list box
                             if( (s.compareToIgnoreCase(sPrevDI1) != 0) &&
                                 (s.compareToIgnoreCase(sPrevDI2) != 0) && 
                                 (s.compareToIgnoreCase(sPrevDI3) != 0) )
                             {
                                sPrevDI4 = (String)lddDI4.getSelectedItem();
                             }
                             else
                             {
                                 BDialog.message( null, getTextFromLexicon("UVInputPane.DuplicateInputErr" )); 
                                 list.setSelectedItem(sPrevDI4);
                             }
                   
                             break;
                             
                         // The resistive and voltage pairs each check only their partner, so for
                         // example a voltage choice may repeat text used by a digital input.
                         case 5:
                             if(s.compareToIgnoreCase(sPrevRI2) != 0)
                               sPrevRI1 = (String)lddRI1.getSelectedItem();
                             else
                             {
                                 BDialog.message( null, getTextFromLexicon("UVInputPane.DuplicateInputErr" )); 
                                 list.setSelectedItem(sPrevRI1);
                             }
                                
                             break;
                             
                         case 6:
                             if(s.compareToIgnoreCase(sPrevRI1) != 0)
                               sPrevRI2 = (String)lddRI2.getSelectedItem();
                             else
                             {
                                 BDialog.message( null, getTextFromLexicon("UVInputPane.DuplicateInputErr" )); 
                                 list.setSelectedItem(sPrevRI2);
                             }
                             break;
                             
                         case 7:
                             if(s.compareToIgnoreCase(sPrevVI2) != 0)
                               sPrevVI1 = (String)lddVI1.getSelectedItem();                             
                             else
                             {
                                 BDialog.message( null, getTextFromLexicon("UVInputPane.DuplicateInputErr" )); 
                                 list.setSelectedItem(sPrevVI1);
                             }
           
                             break;
                             
                         case 8:
                             if(s.compareToIgnoreCase(sPrevVI1) != 0)                                 
                                sPrevVI2 = (String)lddVI2.getSelectedItem();
                             else
                             {
                                 BDialog.message( null, getTextFromLexicon("UVInputPane.DuplicateInputErr" )); 
                                 list.setSelectedItem(sPrevVI2);                                 
                             }
                               
                             break;
                             
                     }
                         
                 }
                 else
                 {
                     // On an unused choice every snapshot is refreshed, not just the one for the
                     // list that fired.
                     sPrevDI1 = (String)lddDI1.getSelectedItem();
                     sPrevDI2 = (String)lddDI2.getSelectedItem();
                     sPrevDI3 = (String)lddDI3.getSelectedItem();
                     sPrevDI4 = (String)lddDI4.getSelectedItem();
                     sPrevRI1 = (String)lddRI1.getSelectedItem();
                     sPrevRI2 = (String)lddRI2.getSelectedItem();
                     sPrevVI1 = (String)lddVI1.getSelectedItem();
                     sPrevVI2 = (String)lddVI2.getSelectedItem(); 
                 }

                 
                 // The event payload is a one-element int array reused for each notification; only
                 // element 0 changes between fires.
                 BStep bStep[] = parent.getSteps();
                 int i[] = new int[1];
                 
                 // Notify the second step of the changed inputs
                 
                 switch(nWidget)
                 {
                     case 1:
                     case 2:
                     case 3:
                     case 4:                       
                       // Code 2 is sent if any digital list sits at nProofOfAirFlowIndex. The
                       // cascade then re-runs with all lists enabled first, so earlier choices can
                       // reopen later lists.
                       if( (nProofOfAirFlowIndex == lddDI1.getSelectedIndex()) || 
                           (nProofOfAirFlowIndex == lddDI2.getSelectedIndex()) ||
                           (nProofOfAirFlowIndex == lddDI3.getSelectedIndex()) ||
                           (nProofOfAirFlowIndex == lddDI4.getSelectedIndex()) )
                       {
                           i[0] = 2;
                           bStep[1].fireStepModified(new BStepModifiedEvent(i));
                       }
                       
                       EnableAllDigitalInputs();
                       EnableDisableDigitalInputs(); 
                       
                       break;
                       
                     case 5:
                     case 6:
                        // Code 2 needs both a resistive list at nProofOfAirFlowIndex or
                        // nDischargeTemp20KntcIndex and the output pane's heating or cooling at
                        // nHeatCoolFloatingIndex or nHeatCoolPwmIndex. Example: RI1 at 2 with
                        // ddHeating at 3 fires code 2 and then code 6.
                        if( ( (nProofOfAirFlowIndex == lddRI1.getSelectedIndex()) || 
                            (nProofOfAirFlowIndex == lddRI2.getSelectedIndex()) || 
                            (nDischargeTemp20KntcIndex == lddRI1.getSelectedIndex()) || 
                            (nDischargeTemp20KntcIndex == lddRI2.getSelectedIndex()) ) 
                            && ( (nHeatCoolFloatingIndex == parent.uvOutPaneObj.ddHeating.getSelectedIndex()) || 
                              (nHeatCoolFloatingIndex == parent.uvOutPaneObj.ddCooling.getSelectedIndex()) || 
                              (nHeatCoolPwmIndex == parent.uvOutPaneObj.ddHeating.getSelectedIndex()) || 
                              (nHeatCoolPwmIndex == parent.uvOutPaneObj.ddCooling.getSelectedIndex()) ) )
                         {
                           i[0] = 2;
                           bStep[1].fireStepModified(new BStepModifiedEvent(i));
                         }

                       // Code 6 uses the same resistive test without the output-pane condition, so
                       // it can fire alone.
                       if( (nProofOfAirFlowIndex == lddRI1.getSelectedIndex()) || 
                           (nProofOfAirFlowIndex == lddRI2.getSelectedIndex()) || 
                           (nDischargeTemp20KntcIndex == lddRI1.getSelectedIndex()) || 
                           (nDischargeTemp20KntcIndex == lddRI2.getSelectedIndex()) )
                       {
                           i[0] = 6;
                           bStep[1].fireStepModified(new BStepModifiedEvent(i));
                       }
                        EnableAllResistiveInputs();
                        EnableDisableResistiveInputs();                        
                        
                      break;
                        
                     case 7:
                     case 8:
                        // Code 2 here tests the voltage lists against nDischargeTemp20KntcIndex.
                        if( (nDischargeTemp20KntcIndex == lddVI1.getSelectedIndex()) || 
                            (nDischargeTemp20KntcIndex == lddVI2.getSelectedIndex()) )
                         {
                           i[0] = 2;
                           bStep[1].fireStepModified(new BStepModifiedEvent(i));
                         }

                       // Code 3 reads the voltage lists through parent.uvInputPaneObj instead of
                       // this pane's own fields.
                       if( (nSpaceCo2Index == parent.uvInputPaneObj.lddVI1.getSelectedIndex()) || 
                           (nSpaceCo2Index == parent.uvInputPaneObj.lddVI2.getSelectedIndex()) )
                       {
                           i[0] = 3;
                           bStep[1].fireStepModified(new BStepModifiedEvent(i));
                       }
                       
                        EnableAllVoltageInputs();
                        EnableDisableVoltageInputs();
                        
                      break;
                 }
                 
                 // Sent after the group-specific codes for every handled event, including
                 // rolled-back duplicates.
                 i[0] = 9;
                 bStep[1].fireStepModified(new BStepModifiedEvent(i)); 
                 
             }
             catch (Exception e) 
             {
             // Any exception, including a null selected item reaching trim(), ends the handler
             // here. Events not yet fired for this change are skipped.
             e.printStackTrace();
               BDialog.message( null, getTextFromLexicon("UVInputPane.WidgetSubscriberErr" ));                 
             }
           }        
    }
 }
