/*
 * Builds a read-only panel that lists controller terminals in two side-by-side tables. Each row
 * holds a terminal number label, a description label, a text field and a unit label, all created
 * once in initComponents. The constructor creates those widgets, disables the fields that start as
 * "Unused", and assembles the layout through createMiddlePane. That method nests createSubPane1
 * (terminals 1 to 15, then J3) and createSubPane2 (terminals 31 down to 16) and hides the fields
 * and unit labels that never show a value. load delegates to reset, which reloads the assignment
 * pane and copies the current drop-down selections of the input and assignment panes into sixteen
 * of the fields, so the fields reflect those panes only as of the last reset. The class registers
 * its own Niagara Type in a static initializer and returns it from getType.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.StepContainerException;

import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;

/**
 *The class display the wiring diagram which is static.
 */

public class BUVWiringDiagram extends BPane {
    /**
     * Title label.
     */
	BLabel lbTitle;
    /**
     * Terminal label.
     */
	BLabel lbTerminal1To15;
  
    /**
     * Heading for the right-hand table, placed above createSubPane2 in the first row of mainGrid.
     */
    BLabel lbTerminal16To31;
    /**
     * Terminal numbering label.
     */
    BLabel lb001;
    BLabel lb002;
    BLabel lb003;
    BLabel lb004;
    BLabel lb005;
    BLabel lb006;
    BLabel lb007;
    BLabel lb008;
    BLabel lb009;
    BLabel lb010;
    BLabel lb011;
    BLabel lb012;
    BLabel lb013;
    BLabel lb014;
    BLabel lb015;
    /**
     * Number label of the J3 row, which createSubPane1 places after terminal 15 as the last row of
     * the left table.
     */
    BLabel lb0J3;
    BLabel lb016;
    BLabel lb017;
    BLabel lb018;
    BLabel lb019;
    BLabel lb020;
    BLabel lb021;
    BLabel lb022;
    BLabel lb023;
    BLabel lb024;
    BLabel lb025;
    BLabel lb026;
    BLabel lb027;
    BLabel lb028;
    BLabel lb029;
    BLabel lb030;
    BLabel lb031;
    /**
     * Terminal description label.
     */
    BLabel lb01;
    BLabel lb02;
    BLabel lb03;
    BLabel lb04;
    BLabel lb05;
    BLabel lb06;
    BLabel lb07;
    BLabel lb08;
    BLabel lb09;
    BLabel lb10;
    BLabel lb11;
    BLabel lb12;
    BLabel lb13;
    BLabel lb14;
    BLabel lb15;
    /**
     * Description of the J3 row; its lexicon key is UVWiringDiagram.LONJACK.
     */
    BLabel lbJ3;
    BLabel lb16;
    BLabel lb17;
    BLabel lb18;
    BLabel lb19;
    BLabel lb20;
    BLabel lb21;
    BLabel lb22;
    BLabel lb23;
    BLabel lb24;
    BLabel lb25;
    BLabel lb26;
    BLabel lb27;
    BLabel lb28;
    BLabel lb29;
    BLabel lb30;
    BLabel lb31;
    /**
     * Text fields which are not editable which show terminal description.
     */
    BTextField tf01;
    BTextField tf02;
    BTextField tf03;
    BTextField tf04;
    BTextField tf05;
    BTextField tf06;
    BTextField tf07;
    BTextField tf08;
    BTextField tf09;
    BTextField tf10;
    BTextField tf11;
    BTextField tf12;
    BTextField tf13;
    BTextField tf14;
    BTextField tf15;
    BTextField tf16;
    BTextField tf17;
    BTextField tf18;  
    BTextField tf19;
    BTextField tf20;
    BTextField tf21;
    BTextField tf22;
    BTextField tf23;
    BTextField tf24;
    BTextField tf25;
    BTextField tf26;
    BTextField tf27;
    BTextField tf28;
    BTextField tf29;
    BTextField tf30;
    BTextField tf31;
    /**
     * Field of the J3 row; it is created empty and hidden by createMiddlePane, so it never shows
     * text.
     */
    BTextField tfJ3;
    /**
     * label which shows the Unit of measurement.
     */
    BLabel lb01Unit;
    BLabel lb02Unit;
    BLabel lb03Unit;
    BLabel lb04Unit;
    BLabel lb05Unit;
    BLabel lb06Unit;
    BLabel lb07Unit;
    BLabel lb08Unit;
    BLabel lb09Unit;
    BLabel lb10Unit;
    BLabel lb11Unit;
    BLabel lb12Unit;
    BLabel lb13Unit;
    BLabel lb14Unit;
    BLabel lb15Unit;
    BLabel lbJ3Unit;
    BLabel lb16Unit;
    BLabel lb17Unit;
    BLabel lb18Unit;
    BLabel lb19Unit;
    BLabel lb20Unit;
    BLabel lb21Unit;
    BLabel lb22Unit;
    BLabel lb23Unit;
    BLabel lb24Unit;
    BLabel lb25Unit;
    BLabel lb26Unit;
    BLabel lb27Unit;
    BLabel lb28Unit;
    BLabel lb29Unit;
    BLabel lb30Unit;
    BLabel lb31Unit;
    
	 /**
	  * Subscriber created with id 1 in initComponents; the three handlers it overrides have empty
	  * bodies.
	  */
	 private subs eventSubs1;
	String sPrevDI1;
	String sPrevDI2;
	String sPrevDI3;
	String sPrevDI4;
	/**
	 * Resolves a lexicon key to display text through the lexicon returned by getLexicon; every
	 * heading, number and description label and the reset error message get their text here, while
	 * field and unit texts are literals.
	 */
	private final String getTextFromLexicon(String s)
    {
        return getLexicon().getText(s);
    }
	/**
	 * Returns the layout built once by the constructor, so repeated calls give the same widget
	 * rather than building a new one.
	 */
	public BWidget getDisplayWidget()
    {
        return displayWidget;
    }
	/**
	 * Empty body, so saving leaves every field unchanged.
	 */
	public void saveIt()
    {
    }
	/**
	 * Refreshes the diagram from the two panes handed to the constructor: it reloads the
	 * assignment pane, then copies sixteen drop-down selections into the matching fields. The
	 * copies run even when the reload throws, so after a failed load the fields still show
	 * whatever the drop-downs hold at that moment.
	 */
	public void reset() {
			try
			{
				// Runs before the reads below, so whatever load sets on the assignment pane is in
				// place when ddCustomAssignment is read.
				wap.load();
				
			}
			catch (Exception e)
			{
				// A failure is printed to the console and shown in a modal message with no owner
				// widget, then reset carries on with the copying.
				e.printStackTrace();
				BDialog.message(null, getTextFromLexicon("UVWiringDiagram.ResetErr"));
			}
			System.out.println("UVWIRING DIAGRAM OUTPUT PANE CALLED!!!!!");
			// Digital inputs: DI1 to DI4 fill tf26, tf28, tf29 and tf31, whose description keys
			// are DI-1 to DI-4; tf27 and tf30 between them are the hidden DI_GROUND rows.
			tf26.setText((String)InputPane.lddDI1.getSelectedItem());
			tf28.setText((String)InputPane.lddDI2.getSelectedItem());
			tf29.setText((String)InputPane.lddDI3.getSelectedItem());
			tf31.setText((String)InputPane.lddDI4.getSelectedItem());
			// VI1 and VI2 fill tf10 and tf12, the rows described as AI-3 and AI-4 that carry the
			// visible V/mA unit label.
			tf10.setText((String)InputPane.lddVI1.getSelectedItem());
			tf12.setText((String)InputPane.lddVI2.getSelectedItem());
			// RI1 and RI2 fill tf07 and tf09, the AI-1 and AI-2 rows with the OHM unit label;
			// tf02, tf03, tf04 and tf06 are never written here and keep their initial "Unused".
			tf07.setText((String)InputPane.lddRI1.getSelectedItem());
			tf09.setText((String)InputPane.lddRI2.getSelectedItem());
			// Assignment index i goes to the row whose description key is (i+1)_OUT, so the order
			// is reversed: index 7 lands in tf16 (8_OUT) and index 0 in tf23 (1_OUT).
			// ddCustomAssignment must have at least eight entries, or index 7 throws
			// ArrayIndexOutOfBoundsException.
			tf16.setText((String)wap.ddCustomAssignment[7].getSelectedItem());
			tf17.setText((String)wap.ddCustomAssignment[6].getSelectedItem());
			tf18.setText((String)wap.ddCustomAssignment[5].getSelectedItem());
			tf19.setText((String)wap.ddCustomAssignment[4].getSelectedItem());
			tf20.setText((String)wap.ddCustomAssignment[3].getSelectedItem());
			tf21.setText((String)wap.ddCustomAssignment[2].getSelectedItem());
			tf22.setText((String)wap.ddCustomAssignment[1].getSelectedItem());
			tf23.setText((String)wap.ddCustomAssignment[0].getSelectedItem());
    }
	/**
	 * Delegates to reset, so loading the step and resetting it produce the same field contents.
	 */
	public void load ()
    {
    	reset();
    	
    }
	 /**
	  * Empty body; it declares StepContainerException but throws nothing.
	  */
	 public void unload()
    throws StepContainerException
    {
       
    }
	/**
	 * Assignment pane shared with the caller; reset both reloads it and reads its
	 * ddCustomAssignment array, so it must be non-null before load or reset runs.
	 */
	BUVWiringAssignmentPane wap;
	/**
	 * Input pane shared with the caller; reset reads its lddDI1 to lddDI4, lddVI1, lddVI2, lddRI1
	 * and lddRI2 drop-downs.
	 */
	BUVInputPane InputPane;
	 
    /**
     * Root of the layout, built once in the constructor and handed out by getDisplayWidget.
     */
    BWidget displayWidget;
   
	 /**
	  * Two-column outer grid set by createMiddlePane and returned as the display widget.
	  */
	 BGridPane mainGrid ;
	 BGridPane grid2 ;
	 BGridPane grid5 ;
	 BGridPane grid6 ;
	 /**
	  * Lays out the two column headings over the two terminal tables and hides the widgets that
	  * never carry a value. Grid cells fill left to right, so with two columns the four adds make
	  * row one the headings and row two the left and right tables. It must run after
	  * initComponents, because it reads the label and field references directly.
	  */
	 public BWidget createMiddlePane()
    {
    	
	    mainGrid = new BGridPane(2);
	    
	    mainGrid.add(null, new BBorderPane(lbTerminal1To15, 5,0,5,30));
	    mainGrid.add(null, new BBorderPane(lbTerminal16To31, 5,0,5,30));
	    mainGrid.add(null,new BBorderPane(createSubPane1(),5,0,5,2));
	    mainGrid.add(null,new BBorderPane(createSubPane2(),5,0,5,2));
	    
	    // Vertical gap between the heading row and the table row, and horizontal gap between the
	    // two tables.
	    mainGrid.setRowGap(10.0);
	    mainGrid.setColumnGap(30.0);


         mainGrid.setHalign(BHalign.left);
         mainGrid.setValign(BValign.top);
         // To make some of the field pane invisible
         {
  		    // Hides the twelve fields created without text (1, 5, 8, 11, 13, 14, 15, J3, 24, 25,
  		    // 27 and 30); their canvases stay in the grids, so each row keeps all its cells.
  		    tf01.setVisible(false); 
		    tf05.setVisible(false);
		    tf08.setVisible(false);   
		    tf11.setVisible(false);
		    tf13.setVisible(false);
		    tf14.setVisible(false);
		    tf15.setVisible(false);
		    tfJ3.setVisible(false);
		    tf24.setVisible(false);
		    tf25.setVisible(false);
		    tf27.setVisible(false);
		    tf30.setVisible(false);
		    
		    // Hides 28 of the 32 unit labels; only lb07Unit and lb09Unit (OHM) and lb10Unit and
		    // lb12Unit (V/mA), the ones created with text, stay visible.
		    lb01Unit.setVisible(false);
		    lb02Unit.setVisible(false);
		    lb03Unit.setVisible(false);
		    lb04Unit.setVisible(false);
		    lb05Unit.setVisible(false);
		    lb06Unit.setVisible(false);
		    lb08Unit.setVisible(false);
		    lb11Unit.setVisible(false);
		    lb13Unit.setVisible(false);
		    lb14Unit.setVisible(false);
		    lb15Unit.setVisible(false);
		    lbJ3Unit.setVisible(false);
		    lb16Unit.setVisible(false);
		    lb17Unit.setVisible(false);
		    lb18Unit.setVisible(false);
		    lb19Unit.setVisible(false);
		    lb20Unit.setVisible(false);
		    lb21Unit.setVisible(false);
		    lb22Unit.setVisible(false);
		    lb23Unit.setVisible(false);
		    lb24Unit.setVisible(false);
		    lb25Unit.setVisible(false);
		    lb26Unit.setVisible(false);
		    lb27Unit.setVisible(false);
		    lb28Unit.setVisible(false);
		    lb29Unit.setVisible(false);
		    lb30Unit.setVisible(false);
		    lb31Unit.setVisible(false);
         }
	    return mainGrid;
    }
    
	 /**
	  * Builds the left table: sixteen rows of three cells, terminals 1 to 15 followed by J3. The
	  * third cell of each row is a nested grid pairing the field's canvas with its unit label, so
	  * the unit sits directly beside the field.
	  */
	 public BWidget createSubPane1()
	    {
	    	
		    // Three columns: number label, description label, nested field-and-unit grid; the adds
		    // below must come in groups of three, or the rows shift.
		    BGridPane grid2 = new BGridPane(3);
		    grid2.setRowGap(5);
		    grid2.setColumnGap(20.0);
		    
		    BCanvasPane cp1,cp2,cp3,cp4,cp5,cp6,cp7,cp8,cp9,cp10,cp11,cp12,cp13,cp14,cp15,cp16;
		    cp1 = new BCanvasPane();
		    // Each field sits in its own canvas with a 120 by 18 view, so all field slots share
		    // one size regardless of the text they hold.
		    cp1.setViewSize(BSize.make(120, 18));
		    cp1.add(null,tf01);
		    
		    cp2 = new BCanvasPane();
		    cp2.setViewSize(BSize.make(120, 18));
		    cp2.add(null,tf02);
		    
		    cp3 = new BCanvasPane();
		    cp3.setViewSize(BSize.make(120, 18));
		    cp3.add(null,tf03);
		    
		    cp4 = new BCanvasPane();
		    cp4.setViewSize(BSize.make(120, 18));
		    cp4.add(null,tf04);
		    
		    cp5 = new BCanvasPane();
		    cp5.setViewSize(BSize.make(120, 18));
		    cp5.add(null,tf05);
		    
		    cp6 = new BCanvasPane();
		    cp6.setViewSize(BSize.make(120, 18));
		    cp6.add(null,tf06);
		    
		    cp7 = new BCanvasPane();
		    cp7.setViewSize(BSize.make(120, 18));
		    cp7.add(null,tf07);
		    
		    cp8 = new BCanvasPane();
		    cp8.setViewSize(BSize.make(120, 18));
		    cp8.add(null,tf08);
		    
		    cp9 = new BCanvasPane();
		    cp9.setViewSize(BSize.make(120, 18));
		    cp9.add(null,tf09);
		    
		    cp10 = new BCanvasPane();
		    cp10.setViewSize(BSize.make(120, 18));
		    cp10.add(null,tf10);
		    
		    cp11 = new BCanvasPane();
		    cp11.setViewSize(BSize.make(120, 18));
		    cp11.add(null,tf11);
		    
		    cp12 = new BCanvasPane();
		    cp12.setViewSize(BSize.make(120, 18));
		    cp12.add(null,tf12);
		    
		    cp13 = new BCanvasPane();
		    cp13.setViewSize(BSize.make(120, 18));
		    cp13.add(null,tf13);
		    
		    cp14 = new BCanvasPane();
		    cp14.setViewSize(BSize.make(120, 18));
		    cp14.add(null,tf14);
		    
		    cp15 = new BCanvasPane();
		    cp15.setViewSize(BSize.make(120, 18));
		    cp15.add(null,tf15);
		    
		    cp16 = new BCanvasPane();
		    cp16.setViewSize(BSize.make(120, 18));
		    cp16.add(null,tfJ3);
		    
		    // Row for terminal 1: each group of three adds fills exactly one row of the
		    // three-column grid.
		    grid2.add(null, new BBorderPane(lb001, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb01, 5, 0, 5, 5));
		    
		    BGridPane grid3 = new BGridPane();
		    grid3.add(null,new BBorderPane(cp1, 5, 0, 5, 0));
		    grid3.add(null,new BBorderPane(lb01Unit,5,0,5,5));
		    
		    grid2.add(null, grid3);

		    grid2.add(null, new BBorderPane(lb002, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb02, 5, 0, 5, 5));
		    BGridPane grid4 = new BGridPane();
		    grid4.add(null,new BBorderPane(cp2, 5, 0, 5, 0));
		    grid4.add(null, new BBorderPane(lb02Unit, 5, 0, 5, 5));
		    grid2.add(null,grid4);

		    grid2.add(null, new BBorderPane(lb003, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb03, 5, 0, 5, 5));
		    BGridPane grid5 = new BGridPane();
		    grid5.add(null,new BBorderPane(cp3, 5, 0, 5, 0));
		    grid5.add(null, new BBorderPane(lb03Unit, 5, 0, 5, 5));
		    grid2.add(null,grid5);

		    grid2.add(null, new BBorderPane(lb004, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb04, 5, 0, 5, 5));
		    BGridPane grid6 = new BGridPane();
		    grid6.add(null,new BBorderPane(cp4, 5, 0, 5, 0));
		    grid6.add(null, new BBorderPane(lb04Unit, 5, 0, 5, 5));
		    grid2.add(null,grid6);

		    grid2.add(null, new BBorderPane(lb005, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb05, 5, 0, 5, 5));
		    BGridPane grid7 = new BGridPane();
		    grid7.add(null,new BBorderPane(cp5, 5, 0, 5, 0));
		    grid7.add(null, new BBorderPane(lb05Unit, 5, 0, 5, 5));
		    grid2.add(null,grid7);

		    grid2.add(null, new BBorderPane(lb006, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb06, 5, 0, 5, 5));
		    BGridPane grid8 = new BGridPane();
		    grid8.add(null,new BBorderPane(cp6, 5, 0, 5, 0));
		    grid8.add(null, new BBorderPane(lb06Unit, 5, 0, 5, 5));
		    grid2.add(null,grid8);

		    grid2.add(null, new BBorderPane(lb007, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb07, 5, 0, 5, 5));
		    BGridPane grid9 = new BGridPane();
		    grid9.add(null,new BBorderPane(cp7, 5, 0, 5, 0));
		    // The units that carry text (OHM here and in row 9, V/mA in rows 10 and 12) get a zero
		    // last inset, unlike the blank unit labels.
		    grid9.add(null, new BBorderPane(lb07Unit, 5, 0, 5, 0));
		    grid2.add(null,grid9);

		    grid2.add(null, new BBorderPane(lb008, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb08, 5, 0, 5, 5));
		    BGridPane grid10 = new BGridPane();
		    grid10.add(null,new BBorderPane(cp8, 5, 0, 5, 0));
		    grid10.add(null, new BBorderPane(lb08Unit, 5, 0, 5, 5));
		    grid2.add(null,grid10);

		    grid2.add(null, new BBorderPane(lb009, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb09, 5, 0, 5, 5));
		    BGridPane grid11 = new BGridPane();
		    grid11.add(null,new BBorderPane(cp9, 5, 0, 5, 0));
		    grid11.add(null, new BBorderPane(lb09Unit, 5, 0, 5, 0));
		    grid2.add(null,grid11);

		    grid2.add(null, new BBorderPane(lb010, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb10, 5, 0, 5, 5));
		    BGridPane grid12 = new BGridPane();
		    grid12.add(null,new BBorderPane(cp10, 5, 0, 5, 0));
		    grid12.add(null, new BBorderPane(lb10Unit, 5, 0, 5, 0));
		    grid2.add(null,grid12);

		    grid2.add(null, new BBorderPane(lb011, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb11, 5, 0, 5, 5));
		    BGridPane grid13 = new BGridPane();
		    grid13.add(null,new BBorderPane(cp11, 5, 0, 5, 0));
		    grid13.add(null, new BBorderPane(lb11Unit, 5, 0, 5, 5));
		    grid2.add(null,grid13);

		    grid2.add(null, new BBorderPane(lb012, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb12, 5, 0, 5, 5));
		    BGridPane grid14 = new BGridPane();
		    grid14.add(null,new BBorderPane(cp12, 5, 0, 5, 0));
		    grid14.add(null, new BBorderPane(lb12Unit, 5, 0, 5, 0));
		    grid2.add(null,grid14);

		    grid2.add(null, new BBorderPane(lb013, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb13, 5, 0, 5, 5));
		    BGridPane grid15 = new BGridPane();
		    grid15.add(null,new BBorderPane(cp13, 5, 0, 5, 0));
		    grid15.add(null, new BBorderPane(lb13Unit, 5, 0, 5, 5));
		    grid2.add(null,grid15);

		    grid2.add(null, new BBorderPane(lb014, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb14, 5, 0, 5, 5));
		    BGridPane grid16 = new BGridPane();
		    grid16.add(null,new BBorderPane(cp14, 5, 0, 5, 0));
		    grid16.add(null, new BBorderPane(lb14Unit, 5, 0, 5, 5));
		    grid2.add(null,grid16);

		    grid2.add(null, new BBorderPane(lb015, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lb15, 5, 0, 5, 5));
		    BGridPane grid17 = new BGridPane();
		    grid17.add(null,new BBorderPane(cp15, 5, 0, 5, 0));
		    grid17.add(null, new BBorderPane(lb15Unit, 5, 0, 5, 5));
		    grid2.add(null,grid17);

		    // The J3 row closes the left table after terminal 15.
		    grid2.add(null, new BBorderPane(lb0J3, 5, 0, 5, 5));
		    grid2.add(null, new BBorderPane(lbJ3, 5, 0, 5, 5));
		    BGridPane grid18 = new BGridPane();
		    grid18.add(null,new BBorderPane(cp16, 5, 0, 5, 0));
		    grid18.add(null, new BBorderPane(lbJ3Unit, 5, 0, 5, 5));
		    grid2.add(null,grid18);

		    return grid2;
	    }
	    
	 /**
	  * Builds the right table: sixteen rows of four flat cells, with terminal 31 at the top down
	  * to 16 at the bottom. Unlike the left table there is no nested grid; the unit label is a
	  * cell of its own.
	  */
	 public BWidget createSubPane2()
	    {
		    	
			    // Four columns: number, description, field canvas, unit label; each group of four
			    // adds below makes one row.
			    BGridPane grid5 = new BGridPane(4);
			    grid5.setRowGap(5);
			    grid5.setColumnGap(20.0);
			    
			    // Canvas cpN holds tf(15+N), so cp16 (tf31) is added first and cp1 (tf16) last,
			    // matching the descending row order.
			    BCanvasPane cp1,cp2,cp3,cp4,cp5,cp6,cp7,cp8,cp9,cp10,cp11,cp12,cp13,cp14,cp15,cp16;
			    cp1 = new BCanvasPane();
			    cp1.setViewSize(BSize.make(120, 18));
			    cp1.add(null,tf16);
			    
			    cp2 = new BCanvasPane();
			    cp2.setViewSize(BSize.make(120, 18));
			    cp2.add(null,tf17);
			    
			    cp3 = new BCanvasPane();
			    cp3.setViewSize(BSize.make(120, 18));
			    cp3.add(null,tf18);
			    
			    cp4 = new BCanvasPane();
			    cp4.setViewSize(BSize.make(120, 18));
			    cp4.add(null,tf19);
			    
			    cp5 = new BCanvasPane();
			    cp5.setViewSize(BSize.make(120, 18));
			    cp5.add(null,tf20);
			    
			    cp6 = new BCanvasPane();
			    cp6.setViewSize(BSize.make(120, 18));
			    cp6.add(null,tf21);
			    
			    cp7 = new BCanvasPane();
			    cp7.setViewSize(BSize.make(120, 18));
			    cp7.add(null,tf22);
			    
			    cp8 = new BCanvasPane();
			    cp8.setViewSize(BSize.make(120, 18));
			    cp8.add(null,tf23);
			    
			    cp9 = new BCanvasPane();
			    cp9.setViewSize(BSize.make(120, 18));
			    cp9.add(null,tf24);
			    
			    cp10 = new BCanvasPane();
			    cp10.setViewSize(BSize.make(120, 18));
			    cp10.add(null,tf25);
			    
			    cp11 = new BCanvasPane();
			    cp11.setViewSize(BSize.make(120, 18));
			    cp11.add(null,tf26);
			    
			    cp12 = new BCanvasPane();
			    cp12.setViewSize(BSize.make(120, 18));
			    cp12.add(null,tf27);
			    
			    cp13 = new BCanvasPane();
			    cp13.setViewSize(BSize.make(120, 18));
			    cp13.add(null,tf28);
			    
			    cp14 = new BCanvasPane();
			    cp14.setViewSize(BSize.make(120, 18));
			    cp14.add(null,tf29);
			    
			    cp15 = new BCanvasPane();
			    cp15.setViewSize(BSize.make(120, 18));
			    cp15.add(null,tf30);
			    
			    cp16 = new BCanvasPane();
			    cp16.setViewSize(BSize.make(120, 18));
			    cp16.add(null,tf31);
			    
			    // The top row is terminal 31 (DI-4); the rows then count down.
			    grid5.add(null, new BBorderPane(lb031, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb31, 5, 0, 5, 5));
			    
			    grid5.add(null,new BBorderPane(cp16, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb31Unit,5,0,5,5));

			    grid5.add(null, new BBorderPane(lb030, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb30, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp15, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb30Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb029, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb29, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp14, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb29Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb028, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb28, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp13, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb28Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb027, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb27, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp12, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb27Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb026, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb26, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp11, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb26Unit, 5, 0, 5, 5));

			    // Row 25 uses different inset values from its neighbours for its first three
			    // cells.
			    grid5.add(null, new BBorderPane(lb025, 0, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb25, 0, 5, 5, 5));
			    grid5.add(null,new BBorderPane(cp10, 0, 5, 5, 0));
			    grid5.add(null, new BBorderPane(lb25Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb024, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb24, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp9, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb24Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb023, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb23, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp8, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb23Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb022, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb22, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp7, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb22Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb021, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb21, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp6, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb21Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb020, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb20, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp5, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb20Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb019, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb19, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp4, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb19Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb018, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb18, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp3, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb18Unit, 5, 0, 5, 5));

			    grid5.add(null, new BBorderPane(lb017, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb17, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp2, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb17Unit, 5, 0, 5, 5));

			    // Terminal 16 (8_OUT) closes the table at the bottom.
			    grid5.add(null, new BBorderPane(lb016, 5, 0, 5, 5));
			    grid5.add(null, new BBorderPane(lb16, 5, 0, 5, 5));
			    grid5.add(null,new BBorderPane(cp1, 5, 0, 5, 0));
			    grid5.add(null, new BBorderPane(lb16Unit, 5, 0, 5, 5));

			    return grid5;
		    }
   
   /**
    * Links the panel to the input and assignment panes whose selections reset copies.
    * initComponents must create the widgets before they are disabled or laid out, and the layout
    * is built once here. No values are copied yet; that happens on load.
    */
   public BUVWiringDiagram(BUVInputPane inputPane,BUVWiringAssignmentPane wap1)
   {
	   initComponents();
	   InputPane = inputPane;
	   wap = wap1;
	   // Disables the twenty fields created with "Unused", so they stay readable but not editable;
	   // the other twelve fields are hidden in createMiddlePane instead.
	   tf02.setEnabled(false);
	   tf03.setEnabled(false);
	   tf04.setEnabled(false);
	   tf06.setEnabled(false);
	   tf07.setEnabled(false);
	   tf09.setEnabled(false);
	   tf10.setEnabled(false);
	   tf12.setEnabled(false);
	   tf16.setEnabled(false);
	   tf17.setEnabled(false);
	   tf18.setEnabled(false);
	   tf19.setEnabled(false);
	   tf20.setEnabled(false);
	   tf21.setEnabled(false);
	   tf22.setEnabled(false);
	   tf23.setEnabled(false);
	   tf26.setEnabled(false);
	   tf28.setEnabled(false);
	   tf29.setEnabled(false);
	   tf31.setEnabled(false);
	   // Builds the layout once; getDisplayWidget returns this same instance.
	   displayWidget = createMiddlePane();
	   InputPane = inputPane;
   }
	/**
	 * WidgetSubscriber whose three overridden handlers have empty bodies; it only records the
	 * integer passed to its constructor.
	 */
	class subs extends WidgetSubscriber
    {

        public void keyPressed(BKeyEvent bkeyevent)
        {
        }

        public void mouseEvent(BMouseEvent event)
        {
        	
        }

        public void actionPerformed(BWidgetEvent bwidgetevent)
        {
        }

        int nWidget;

        /**
         * Zeroes nWidget; the constructor calls it first and then overwrites the value with its
         * argument, so the net result is nWidget = i.
         */
        private final void initState()
        {
            nWidget = 0;
        }

        subs(int i)
        {
            initState();
            nWidget = i;
        }
    }

	/**
	 * Returns the Type loaded in the static initializer; every instance reports the same one.
	 */
	public Type getType() {
		return TYPE;
	}
	/**
	 * Caches the Class resolved on first use; the static block fills it while it is still null.
	 */
	static Class typeClass;
	public static final Type TYPE;

	static {
        // Resolves this class through classFor, caches it in typeClass, then registers it with
        // Sys.loadType to obtain TYPE.
        Class c = typeClass;
        if(c == null)
        {
            // An array descriptor with flag false makes classFor load the array class and return
            // its component type, which is BUVWiringDiagram itself.
            c = classFor("[Lcom.honeywell.londevices.axwizard.ui.UV.BUVWiringDiagram;", false);
            typeClass = c;
        }
        TYPE = Sys.loadType(c);
    }
	


	 /**
	  * Loads a class by name: with flag true it returns that class, and with flag false it returns
	  * the component type of the named array class. For a non-array name, getComponentType returns
	  * null.
	  */
	 static Class classFor(String s, boolean flag)
	    {
        try {
			Class c;
			if(flag)
			    c = Class.forName(s);
			else
			    c = Class.forName(s).getComponentType();
			return c;
		}
        catch(ClassNotFoundException classnotfoundexception)
		{
			// A missing class is rethrown as NoClassDefFoundError with the same message; because
			// it is an Error it need not be declared, so the static initializer can call this
			// without a try block.
			String s1 = classnotfoundexception.getMessage();
			throw new NoClassDefFoundError(s1);
		}
    }
	
	/**
	 * Creates every label, field and unit label, plus the event subscriber. It must run before any
	 * other method touches these fields, which is why the constructor calls it first.
	 */
	private final void initComponents()
    {	
        //Component Name 
		
        lbTitle = new BLabel(getTextFromLexicon("UVWiringDiagram.WiringDiagram"));
        // Column headings for the two tables.
        lbTerminal1To15 =  new BLabel(getTextFromLexicon("UVWiringDiagram.TERMINALS1"));
        lbTerminal16To31 = new BLabel(getTextFromLexicon("UVWiringDiagram.TERMINALS2"));
        
        // Terminal number labels, one lexicon key per terminal, including the J3 row.
        lb001 =  new BLabel(getTextFromLexicon("UVWiringDiagram.01"));
            
        lb002 = new BLabel(getTextFromLexicon("UVWiringDiagram.02"));
    
        lb003 = new BLabel(getTextFromLexicon("UVWiringDiagram.03"));

        lb004 = new BLabel(getTextFromLexicon("UVWiringDiagram.04"));
        
        lb005 = new BLabel(getTextFromLexicon("UVWiringDiagram.05"));
        
        lb006 = new BLabel(getTextFromLexicon("UVWiringDiagram.06"));
        
        lb007 = new BLabel(getTextFromLexicon("UVWiringDiagram.07"));
        
        lb008 =new BLabel(getTextFromLexicon("UVWiringDiagram.08"));
       
        lb009 = new BLabel(getTextFromLexicon("UVWiringDiagram.09"));
              
        lb010 = new BLabel(getTextFromLexicon("UVWiringDiagram.10"));
              
        lb011 = new BLabel(getTextFromLexicon("UVWiringDiagram.11"));
             
        lb012 = new BLabel(getTextFromLexicon("UVWiringDiagram.12"));
       
        lb013= new BLabel(getTextFromLexicon("UVWiringDiagram.13"));
       
        lb014 = new BLabel(getTextFromLexicon("UVWiringDiagram.14"));
               
        lb015 = new BLabel(getTextFromLexicon("UVWiringDiagram.15"));
              
        lb0J3 = new BLabel(getTextFromLexicon("UVWiringDiagram.J3"));
        
        
        lb016 = new BLabel(getTextFromLexicon("UVWiringDiagram.16"));
      
        lb017 = new BLabel(getTextFromLexicon("UVWiringDiagram.17"));
        
        lb018 = new BLabel(getTextFromLexicon("UVWiringDiagram.18"));
        
        lb019 = new BLabel(getTextFromLexicon("UVWiringDiagram.19"));
        
        lb020 = new BLabel(getTextFromLexicon("UVWiringDiagram.20"));
               
        lb021 = new BLabel(getTextFromLexicon("UVWiringDiagram.21"));
        
        lb022 = new BLabel(getTextFromLexicon("UVWiringDiagram.22"));
               
        lb023 = new BLabel(getTextFromLexicon("UVWiringDiagram.23"));
              
        lb024 = new BLabel(getTextFromLexicon("UVWiringDiagram.24"));
             
        lb025 = new BLabel(getTextFromLexicon("UVWiringDiagram.25"));
       
        lb026 = new BLabel(getTextFromLexicon("UVWiringDiagram.26"));
              
        lb027 = new BLabel(getTextFromLexicon("UVWiringDiagram.27"));
              
        lb028 = new BLabel(getTextFromLexicon("UVWiringDiagram.28"));
               
        lb029 = new BLabel(getTextFromLexicon("UVWiringDiagram.29"));
                  
        lb030 = new BLabel(getTextFromLexicon("UVWiringDiagram.30"));
               
        lb031 = new BLabel(getTextFromLexicon("UVWiringDiagram.31"));
        
        // Description labels; several rows share a key, for example lb05, lb08 and lb11 all use
        // AI_GROUND, and lb14 and lb15 both use LONWORKS_BUS.
        lb01=  new BLabel(getTextFromLexicon("UVWiringDiagram.EARTH_GROUND"));
       
        lb02=  new BLabel(getTextFromLexicon("UVWiringDiagram.LED"));
       
        lb03= new BLabel(getTextFromLexicon("UVWiringDiagram.BYPASS"));
       
        lb04=  new BLabel(getTextFromLexicon("UVWiringDiagram.SENSOR"));
     
        lb05=  new BLabel(getTextFromLexicon("UVWiringDiagram.AI_GROUND"));

        lb06= new BLabel(getTextFromLexicon("UVWiringDiagram.SET_PT"));
       
        lb07=  new BLabel(getTextFromLexicon("UVWiringDiagram.AI-1"));
        
        lb08= new BLabel(getTextFromLexicon("UVWiringDiagram.AI_GROUND"));
       
        lb09=  new BLabel(getTextFromLexicon("UVWiringDiagram.AI-2"));
             
        lb10=  new BLabel(getTextFromLexicon("UVWiringDiagram.AI-3"));
       
        lb11=  new BLabel(getTextFromLexicon("UVWiringDiagram.AI_GROUND"));
             
        lb12=  new BLabel(getTextFromLexicon("UVWiringDiagram.AI-4"));
        
        lb13= new BLabel(getTextFromLexicon("UVWiringDiagram.22VDC_OUT"));
        
        lb14=  new BLabel(getTextFromLexicon("UVWiringDiagram.LONWORKS_BUS"));
      
        lb15=  new BLabel(getTextFromLexicon("UVWiringDiagram.LONWORKS_BUS"));
       
        lbJ3= new BLabel(getTextFromLexicon("UVWiringDiagram.LONJACK"));
       
        // Output descriptions run in reverse: lb16 gets 8_OUT and lb23 gets 1_OUT, which reset
        // matches by filling tf16 from assignment index 7 and tf23 from index 0.
        lb16=  new BLabel(getTextFromLexicon("UVWiringDiagram.8_OUT"));
		
       
        lb17=  new BLabel(getTextFromLexicon("UVWiringDiagram.7_OUT"));
        
        lb18=  new BLabel(getTextFromLexicon("UVWiringDiagram.6_OUT"));
        
        lb19=  new BLabel(getTextFromLexicon("UVWiringDiagram.5_OUT"));
      
        lb20=  new BLabel(getTextFromLexicon("UVWiringDiagram.4_OUT"));
      
        lb21=  new BLabel(getTextFromLexicon("UVWiringDiagram.3_OUT"));
       
        lb22=  new BLabel(getTextFromLexicon("UVWiringDiagram.2_OUT"));
		
        lb23=  new BLabel(getTextFromLexicon("UVWiringDiagram.1_OUT"));
      
        
        lb24=  new BLabel(getTextFromLexicon("UVWiringDiagram.24_VAC_COM"));
       
        lb25=  new BLabel(getTextFromLexicon("UVWiringDiagram.24_VAC"));
        
        lb26=  new BLabel(getTextFromLexicon("UVWiringDiagram.DI-1"));
        
        // DI_GROUND is shared by lb27 and lb30, the two rows that sit between the digital inputs.
        lb27=  new BLabel(getTextFromLexicon("UVWiringDiagram.DI_GROUND"));
        
        lb28=  new BLabel(getTextFromLexicon("UVWiringDiagram.DI-2"));
        
        lb29=  new BLabel(getTextFromLexicon("UVWiringDiagram.DI-3"));
       
        lb30 = new BLabel(getTextFromLexicon("UVWiringDiagram.DI_GROUND"));
        
        lb31= new BLabel(getTextFromLexicon("UVWiringDiagram.DI-4"));
        
        //Text Field Name
        
        tf01= new BTextField();
        
        // Fields that start with "Unused" are disabled in the constructor but stay shown; fields
        // created empty are hidden in createMiddlePane.
        tf02= new BTextField("Unused");
              
        tf03= new BTextField("Unused");
               
        tf04= new BTextField("Unused");
               
        tf05= new BTextField();
               
        tf06= new BTextField("Unused");
             
        tf07= new BTextField("Unused");
               
        tf08= new BTextField();
               
        tf09= new BTextField("Unused");
               
        tf10= new BTextField("Unused");
              
        tf11= new BTextField();
        
        tf12= new BTextField("Unused");
              
        tf13= new BTextField();
              
        tf14= new BTextField();
              
        tf15= new BTextField();
        
        tf16= new BTextField("Unused");
              
        tf17= new BTextField("Unused");
        
        tf18= new BTextField("Unused");
              
        tf19= new BTextField("Unused");
               
        tf20= new BTextField("Unused");
              
        tf21= new BTextField("Unused");
              
        tf22= new BTextField("Unused");
              
        tf23= new BTextField("Unused");
              
        tf24= new BTextField();
              
        tf25= new BTextField();
              
        tf26= new BTextField("Unused");
              
        tf27= new BTextField();
        
        tf28= new BTextField("Unused");
              
        tf29= new BTextField("Unused");
               
        tf30= new BTextField();
               
        tf31= new BTextField("Unused");
        
        tfJ3 = new BTextField();
        
        //Unit label
        
        lb01Unit=new BLabel("");
              
        lb02Unit=new BLabel("");
               
        lb03Unit=new BLabel("");
               
        lb04Unit=new BLabel("");
               
        lb05Unit=new BLabel("");
               
        lb06Unit=new BLabel("");
              
        // Only rows 7, 9, 10 and 12 get unit text; these are exactly the unit labels that
        // createMiddlePane leaves visible.
        lb07Unit=new BLabel("OHM");
		       
        lb08Unit=new BLabel("");
              
        lb09Unit=new BLabel("OHM");
              
        lb10Unit=new BLabel("V/mA");
              
        lb11Unit=new BLabel("");
                       
        lb12Unit=new BLabel("V/mA");
              
        lb13Unit=new BLabel("");
              
        lb14Unit=new BLabel("");
              
        lb15Unit=new BLabel("");
       
        lbJ3Unit=new BLabel("");
              
        lb16Unit=new BLabel("");
              
        lb17Unit=new BLabel("");
              
        lb18Unit=new BLabel("");
              
        lb19Unit=new BLabel("");
              
        lb20Unit=new BLabel("");
              
        lb21Unit=new BLabel("");
        
        lb22Unit=new BLabel("");
              
        lb23Unit=new BLabel("");
              
        lb24Unit=new BLabel("");
              
        lb25Unit=new BLabel("");
              
        lb26Unit=new BLabel("");
              
        lb27Unit=new BLabel("");
              
        lb28Unit=new BLabel("");
              
        lb29Unit=new BLabel("");
              
        lb30Unit=new BLabel("");
              
        lb31Unit=new BLabel("");
        
		
		eventSubs1 = new subs(1); 
		
    }
	}
