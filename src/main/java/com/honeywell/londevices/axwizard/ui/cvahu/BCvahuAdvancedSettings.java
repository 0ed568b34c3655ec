/*
 * Dialog that shows, for three analog outputs, a choice of 0 mA or 4 mA at 0% and of 20 mA or 22
 * mA at 100%. The constructor runs initFields, stores the device and builds the layout, which
 * creates the radio buttons. Only after that does addToCommandGroup create one toggle command per
 * button, bind them, and group each pair so that only one of the two is selected.
 * setDefaultSelections copies the device's zero and full flags into the selections and enables
 * each output's buttons from the public enable flags; the constructor does not call it. OK
 * compares the selections with tmpDevice and records any difference in bChangeMade, Cancel clears
 * that flag, and both close the dialog without writing to the device.
 */
package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.londevices.utilities.BGridPaneEx;
import com.honeywell.londevices.xl10controller.cvahu.BExcel10CVAHU;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.BWindowEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BFlowPane;

/**
 * BCvahuAdvancedSettings is the BDialog implementation of the
 * CVAHU Advanced Settings configuration wizard. The primary task of this wizard
 * is to configure the 0% and 100% current settings of the analog outputs.
 */

public class BCvahuAdvancedSettings extends BDialog
{

   static Class typeClass;
   public static final Type TYPE = Sys.loadType( (typeClass != null) ? typeClass : ( typeClass = loadClass( "[Lcom.honeywell.londevices.axwizard.ui.cvahu.BCvahuAdvancedSettings;", false ) ) );
   /**
    * Only the _zeroma, _fourma, _zeroma_100 and _fourma_100 buttons are created in this class: the
    * first two hold the 0 mA and 4 mA choices, and the _100 ones hold the 20 mA and 22 mA choices.
    */
   BRadioButton bRadio_AO1_zeroma, bRadio_AO1_fourma, bRadio_AO2_zeroma, bRadio_AO2_fourma, bRadio_AO3_zeroma, bRadio_AO3_fourma,
	bRadio_AO1_twentyma, bRadio_AO1_twentytwoma, bRadio_AO2_twentyma, bRadio_AO2_twentytwoma, bRadio_AO3_twentyma, bRadio_AO3_twentytwoma,
	bRadio_AO1_zeroma_100, bRadio_AO1_fourma_100, bRadio_AO2_zeroma_100, bRadio_AO2_fourma_100, bRadio_AO3_zeroma_100, bRadio_AO3_fourma_100,
	bRadio_AO1_twentyma_100, bRadio_AO1_twentytwoma_100, bRadio_AO2_twentyma_100, bRadio_AO2_twentytwoma_100, bRadio_AO3_twentyma_100, bRadio_AO3_twentytwoma_100;
  BButton bOKBtn, bCancelBtn;

  /**
   * Becomes true when OK finds any selection that differs from tmpDevice, and false on Cancel and
   * in initFields; OK never sets it back to false.
   */
  boolean bChangeMade;
  /**
   * Read by setDefaultSelections to enable each output's four buttons; left at the default false,
   * every button is disabled.
   */
  public boolean bAO3Enable, bAO2Enable, bAO1Enable;
  public BExcel10CVAHU device;//Current setting

  //ToggleCommands Group for the radio buttons
	BSelectTypeCommand bAO1_zeroma_Cmd, bAO1_fourma_Cmd, bAO2_zeroma_Cmd, bAO2_fourma_Cmd, bAO3_zeroma_Cmd, bAO3_fourma_Cmd,
	                 bAO1_zeroma_100_Cmd, bAO1_fourma_100_Cmd, bAO2_zeroma_100_Cmd, bAO2_fourma_100_Cmd, bAO3_zeroma_100_Cmd, bAO3_fourma_100_Cmd;

  /**
   * The constructor gives this the same reference as device, so OK compares against that device's
   * current values.
   */
  public BExcel10CVAHU tmpDevice; //device whose values are compared with the selections when OK is pressed

  public Type getType() {
    return TYPE;
  }

/**
 * Toggle command bound to each radio button; its owner widget is the dialog and setSelected only
 * forwards to ToggleCommand.
 */
class BSelectTypeCommand extends ToggleCommand{

     public BSelectTypeCommand(BWidget menuWidget,String displayText){
       super(menuWidget, displayText);
     }

     public void setSelected(boolean b){
       super.setSelected(b);
     }
  }


	/**
 	* Sets up the ToggleCommandGroups and their respective radio buttons
 	*/
		private final void addToCommandGroup(){
	       //Enum = 0, Enum=1 for zero%
				 bAO1_zeroma_Cmd = new BSelectTypeCommand(this, "0 mA");
         bAO1_fourma_Cmd = new BSelectTypeCommand(this, "4 mA");
				 bAO2_zeroma_Cmd = new BSelectTypeCommand(this, "0 mA");
         bAO2_fourma_Cmd = new BSelectTypeCommand(this, "4 mA");
				 bAO3_zeroma_Cmd = new BSelectTypeCommand(this, "0 mA");
         bAO3_fourma_Cmd = new BSelectTypeCommand(this, "4 mA");
	       //Enum = 0, Enum=1 for 100%
				 bAO1_zeroma_100_Cmd = new BSelectTypeCommand(this, "20 mA");
         bAO1_fourma_100_Cmd = new BSelectTypeCommand(this, "22 mA");
				 bAO2_zeroma_100_Cmd = new BSelectTypeCommand(this, "20 mA");
         bAO2_fourma_100_Cmd = new BSelectTypeCommand(this, "22 mA");
				 bAO3_zeroma_100_Cmd = new BSelectTypeCommand(this, "20 mA");
         bAO3_fourma_100_Cmd = new BSelectTypeCommand(this, "22 mA");

         // Binding needs the radio buttons built by buildZeroPctSettings and build100PctSettings,
         // which is why the constructor calls buildDialog before this method.
         bRadio_AO1_zeroma.setCommand(bAO1_zeroma_Cmd, false, false);
         bRadio_AO1_fourma.setCommand(bAO1_fourma_Cmd, false, false);
         bRadio_AO2_zeroma.setCommand(bAO2_zeroma_Cmd, false, false);
         bRadio_AO2_fourma.setCommand(bAO2_fourma_Cmd, false, false);
         bRadio_AO3_zeroma.setCommand(bAO3_zeroma_Cmd, false, false);
         bRadio_AO3_fourma.setCommand(bAO3_fourma_Cmd, false, false);
				 //for 100%
				 bRadio_AO1_zeroma_100.setCommand(bAO1_zeroma_100_Cmd, false, false);
         bRadio_AO1_fourma_100.setCommand(bAO1_fourma_100_Cmd, false, false);
         bRadio_AO2_zeroma_100.setCommand(bAO2_zeroma_100_Cmd, false, false);
         bRadio_AO2_fourma_100.setCommand(bAO2_fourma_100_Cmd, false, false);
         bRadio_AO3_zeroma_100.setCommand(bAO3_zeroma_100_Cmd, false, false);
         bRadio_AO3_fourma_100.setCommand(bAO3_fourma_100_Cmd, false, false);


	       //for 0%
         ToggleCommandGroup Enum0AO1 = new ToggleCommandGroup ();
	       // Each group holds only the two commands of one output and one percentage, so selecting
	       // 4 mA for AO1 clears 0 mA for AO1 and leaves the other five pairs as they are.
	       Enum0AO1.add(bAO1_zeroma_Cmd);
	       Enum0AO1.add(bAO1_fourma_Cmd);

	       ToggleCommandGroup Enum0AO2 = new ToggleCommandGroup ();
	       Enum0AO2.add(bAO2_zeroma_Cmd);
	       Enum0AO2.add(bAO2_fourma_Cmd);

	       ToggleCommandGroup Enum0AO3 = new ToggleCommandGroup ();
	   		 Enum0AO3.add(bAO3_zeroma_Cmd);
	   	   Enum0AO3.add(bAO3_fourma_Cmd);
	       //for 100%
	       ToggleCommandGroup Enum100AO1 = new ToggleCommandGroup ();
	       Enum100AO1.add(bAO1_zeroma_100_Cmd);
	   	   Enum100AO1.add(bAO1_fourma_100_Cmd);

	       ToggleCommandGroup Enum100AO2 = new ToggleCommandGroup ();
	       Enum100AO2.add(bAO2_zeroma_100_Cmd);
	       Enum100AO2.add(bAO2_fourma_100_Cmd);

	       ToggleCommandGroup Enum100AO3 = new ToggleCommandGroup ();
	   	   Enum100AO3.add(bAO3_zeroma_100_Cmd);
	       Enum100AO3.add(bAO3_fourma_100_Cmd);

	}//end of add it to commandgroup

  /**
	* Populates the dialog with the current settings of the device and
	* enables or disables the AO1, AO2 and AO3 selections according to
	* bAO1Enable, bAO2Enable and bAO3Enable.
  */

  public void setDefaultSelections(){
	  // Writes the entry and the AO1 zero and full flags to standard output.
	  System.out.println("in setdefault selections");
	  System.out.println(new StringBuffer("Zero1=").append(device.getBZero1()).append("Full1=").append(device.getBFull1()).toString());
    //0% configuration
	  boolean bZero1 = device.getBZero1();
	  // A zero flag of true selects 4 mA and false selects 0 mA; for example getBZero1() true
	  // leaves bAO1_fourma_Cmd selected and bAO1_zeroma_Cmd cleared.
	  bAO1_zeroma_Cmd.setSelected(!bZero1);
	  bAO1_fourma_Cmd.setSelected(bZero1);
	  boolean bZero2 = device.getBZero2();
	  bAO2_zeroma_Cmd.setSelected(!bZero2);
	  bAO2_fourma_Cmd.setSelected(bZero2);
	  boolean bZero3 = device.getBZero3();
	  bAO3_zeroma_Cmd.setSelected(!bZero3);
	  bAO3_fourma_Cmd.setSelected(bZero3);

	  // Each output's two 0% buttons follow that output's enable flag, so a disabled output still
	  // shows the device value but cannot be changed.
	  bRadio_AO1_zeroma.setEnabled(bAO1Enable);
	  bRadio_AO1_fourma.setEnabled(bAO1Enable);
	  bRadio_AO2_zeroma.setEnabled(bAO2Enable);
	  bRadio_AO2_fourma.setEnabled(bAO2Enable);
	  bRadio_AO3_zeroma.setEnabled(bAO3Enable);
	  bRadio_AO3_fourma.setEnabled(bAO3Enable);

	  //100% configuration
	  bAO1_zeroma_100_Cmd.setSelected(device.getBFull1());
	  // For 100% the mapping is the reverse of the naming: a full flag of true selects the 20 mA
	  // command, held in the _zeroma_100 field, and false selects 22 mA; getBFull1() false thus
	  // selects 22 mA for AO1.
	  bAO1_fourma_100_Cmd.setSelected(!device.getBFull1());
	  bAO2_zeroma_100_Cmd.setSelected(device.getBFull2());
	  bAO2_fourma_100_Cmd.setSelected(!device.getBFull2());
	  bAO3_zeroma_100_Cmd.setSelected(device.getBFull3());
	  bAO3_fourma_100_Cmd.setSelected(!device.getBFull3());

	  // The 100% buttons use the same per-output enable flags as the 0% buttons.
	  bRadio_AO1_zeroma_100.setEnabled(bAO1Enable);
	  bRadio_AO1_fourma_100.setEnabled(bAO1Enable);
	  bRadio_AO2_zeroma_100.setEnabled(bAO2Enable);
	  bRadio_AO2_fourma_100.setEnabled(bAO2Enable);
	  bRadio_AO3_zeroma_100.setEnabled(bAO3Enable);
	  bRadio_AO3_fourma_100.setEnabled(bAO3Enable);
	}

	/**
	 * Closes the dialog.
	 */
	public void close()
	  {
		super.close();


	  }

	/**
	 * Invoked when the window has received a request to be closed;
	 * closes the dialog.
	 */
   public void windowClosing(BWindowEvent event)
     {

	   // The base class handles the window event first, then close() closes the dialog, just as OK
	   // and Cancel do.
	   super.windowClosing(event);
	   close();
	  }

	/**
	 * Builds the contents of the Dialog and it's respective elements
	 * in a grid layout.
	 *
	 *
 	 */
  public BGridPaneEx buildDialog(){
		// The two sections are built first because building them creates the radio button fields
		// that addToCommandGroup binds later.
		BBorderPane bp1 = buildZeroPctSettings();
		BBorderPane bp2 = build100PctSettings();


		// The three cells are filled top to bottom at rows 0, 1 and 2 below: the 0% section, the
		// 100% section and the button row.
		BGridPaneEx newPane = new BGridPaneEx(3,1,300,130);
	  newPane.setRowGap(3);

	  newPane.setColumnAlign(BHalign.left);
	  newPane.setRowAlign(BValign.top);
	  newPane.setHalign(BHalign.left);
	  newPane.setValign(BValign.top);
	  newPane.setColumnGap(10);

  	BFlowPane btnPane = new BFlowPane();
  	btnPane.setAlign(BHalign.right);
  	// bOKBtn and bCancelBtn already exist here because the constructor calls initFields before
  	// buildDialog.
  	bCancelBtn.setHalign(BHalign.center);
  	bOKBtn.setHalign(BHalign.center);
  	// The strings are the child names within the flow pane, matching the button labels.
  	btnPane.add("OK", bOKBtn );
		btnPane.add("Cancel", bCancelBtn);

 		newPane.setWidget(bp1,0,0);
 		newPane.setWidget(bp2,1,0);
		newPane.setWidget(btnPane,2,0);

 		return newPane;
 	 }//end of buildDialog

 	/**
 	 * Contains the zero pct settings (for AO 1, AO 2 and AO 3) configuration section
 	 * of the dialog. This is called from the buildDialog method.
 	 *
 	 *
 	 */
  public BBorderPane buildZeroPctSettings(){
	  // New buttons replace the fields on every call, so a later call would leave the earlier
	  // buttons without commands unless addToCommandGroup ran again.
	  bRadio_AO1_zeroma = new BRadioButton("0 mA");
		bRadio_AO1_fourma = new BRadioButton("4 mA");
		bRadio_AO2_zeroma = new BRadioButton("0 mA");
		bRadio_AO2_fourma = new BRadioButton("4 mA");
		bRadio_AO3_zeroma = new BRadioButton("0 mA");
		bRadio_AO3_fourma = new BRadioButton("4 mA");

		// Each output gets a two-row grid, 0 mA over 4 mA, framed in a border labelled with its
		// output name.
		BGridPaneEx newPane = new BGridPaneEx(2,1,60,30);
	  newPane.setRowGap(10);
	  newPane.setColumnAlign(BHalign.left);
	  newPane.setRowAlign(BValign.top);
	  newPane.setHalign(BHalign.left);
	  newPane.setValign(BValign.top);
	  newPane.setColumnGap(10);
	  newPane.setWidget(bRadio_AO1_zeroma,0,0);
	  newPane.setWidget(bRadio_AO1_fourma,1,0);
	  BBorderPane borderAO1 = new BBorderPane(newPane);
	  borderAO1.setBorder(BBorder.make(1));
	  borderAO1.setLabel(new BLabel("AO 1"));
	  borderAO1.setContent(newPane);

	  BGridPaneEx newPane2 = new BGridPaneEx(2,1,60,30);
	  newPane2.setRowGap(10);
	  newPane2.setColumnAlign(BHalign.left);
	  newPane2.setRowAlign(BValign.top);
	  newPane2.setHalign(BHalign.left);
	  newPane2.setValign(BValign.top);
	  newPane2.setColumnGap(10);

	  newPane2.setWidget(bRadio_AO2_zeroma,0,0);
	  newPane2.setWidget(bRadio_AO2_fourma,1,0);
	  BBorderPane borderAO2 = new BBorderPane(newPane2);
	  borderAO2.setBorder(BBorder.make(1));
	  borderAO2.setLabel(new BLabel("AO 2"));
	  borderAO2.setContent(newPane2);

	  BGridPaneEx newPane3 = new BGridPaneEx(2,1,60,30);
	  newPane3.setRowGap(10);
	  newPane3.setColumnAlign(BHalign.left);
	  newPane3.setRowAlign(BValign.top);
	  newPane3.setHalign(BHalign.left);
	  newPane3.setValign(BValign.top);
	  newPane3.setColumnGap(10);
	  newPane3.setWidget(bRadio_AO3_zeroma,0,0);
	  newPane3.setWidget(bRadio_AO3_fourma,1,0);
	  BBorderPane borderAO3 = new BBorderPane(newPane3);
	  borderAO3.setBorder(BBorder.make(1));
	  borderAO3.setLabel(new BLabel("AO 3"));
	  borderAO3.setContent(newPane3);

	  // The three output frames sit side by side in one row, at columns 0, 1 and 2, inside an
	  // outer frame labelled for the 0% settings.
	  BGridPaneEx newPane4 = new BGridPaneEx(1,3,80,100);
	  newPane4.setRowGap(10);
	  newPane4.setColumnAlign(BHalign.left);
	  newPane4.setRowAlign(BValign.top);
	  newPane4.setHalign(BHalign.left);
	  newPane4.setValign(BValign.top);
	  newPane4.setColumnGap(10);
	  newPane4.setWidget(borderAO1,0,0);
	  newPane4.setWidget(borderAO2,0,1);
	  newPane4.setWidget(borderAO3,0,2);
	  BBorderPane border0PctSettings = new BBorderPane(newPane4);
	  border0PctSettings.setBorder(BBorder.make(1));
	  border0PctSettings.setLabel(new BLabel("0% Current Settings"));
	  border0PctSettings.setContent(newPane4);

  	return border0PctSettings;

  }//end of buildZeroPctSettings

	/**
 	 * Contains the 100 pct  settings (for AO 1, AO 2 and AO 3) configuration section
 	 * of the dialog. This is called from the buildDialog method.
 	 *
 	 *
 	 */

   public BBorderPane build100PctSettings(){
  	  // The _zeroma_100 buttons hold 20 mA and the _fourma_100 buttons hold 22 mA; their commands
  	  // are bound later in addToCommandGroup.
  	  bRadio_AO1_zeroma_100 = new BRadioButton("20 mA");
  		bRadio_AO1_fourma_100 = new BRadioButton("22 mA");
  		bRadio_AO2_zeroma_100 = new BRadioButton("20 mA");
  		bRadio_AO2_fourma_100 = new BRadioButton("22 mA");
  		bRadio_AO3_zeroma_100 = new BRadioButton("20 mA");
  		bRadio_AO3_fourma_100 = new BRadioButton("22 mA");

  		// The layout matches buildZeroPctSettings: one two-row frame per output, 20 mA over 22 mA,
  		// with the three frames placed in one row.
  		BGridPaneEx newPane = new BGridPaneEx(2,1,60,30);
  	  newPane.setRowGap(10);
  	  newPane.setColumnAlign(BHalign.left);
  	  newPane.setRowAlign(BValign.top);
  	  newPane.setHalign(BHalign.left);
  	  newPane.setValign(BValign.top);
  	  newPane.setColumnGap(10);
  	  newPane.setWidget(bRadio_AO1_zeroma_100,0,0);
  	  newPane.setWidget(bRadio_AO1_fourma_100,1,0);
  	  BBorderPane borderAO1 = new BBorderPane(newPane);
  	  borderAO1.setBorder(BBorder.make(1));
  	  borderAO1.setLabel(new BLabel("AO 1"));
  	  borderAO1.setContent(newPane);

  	  BGridPaneEx newPane2 = new BGridPaneEx(2,1,60,30);
  	  newPane2.setRowGap(10);
  	  newPane2.setColumnAlign(BHalign.left);
  	  newPane2.setRowAlign(BValign.top);
  	  newPane2.setHalign(BHalign.left);
  	  newPane2.setValign(BValign.top);
  	  newPane2.setColumnGap(10);

  	  newPane2.setWidget(bRadio_AO2_zeroma_100,0,0);
  	  newPane2.setWidget(bRadio_AO2_fourma_100,1,0);
  	  BBorderPane borderAO2 = new BBorderPane(newPane2);
  	  borderAO2.setBorder(BBorder.make(1));
  	  borderAO2.setLabel(new BLabel("AO 2"));
  	  borderAO2.setContent(newPane2);

  	  BGridPaneEx newPane3 = new BGridPaneEx(2,1,60,30);
  	  newPane3.setRowGap(10);
  	  newPane3.setColumnAlign(BHalign.left);
  	  newPane3.setRowAlign(BValign.top);
  	  newPane3.setHalign(BHalign.left);
  	  newPane3.setValign(BValign.top);
  	  newPane3.setColumnGap(10);
  	  newPane3.setWidget(bRadio_AO3_zeroma_100,0,0);
  	  newPane3.setWidget(bRadio_AO3_fourma_100,1,0);
  	  BBorderPane borderAO3 = new BBorderPane(newPane3);
  	  borderAO3.setBorder(BBorder.make(1));
  	  borderAO3.setLabel(new BLabel("AO 3"));
  	  borderAO3.setContent(newPane3);

  	  BGridPaneEx newPane4 = new BGridPaneEx(1,3,80,100);
  	  newPane4.setRowGap(10);
  	  newPane4.setColumnAlign(BHalign.left);
  	  newPane4.setRowAlign(BValign.top);
  	  newPane4.setHalign(BHalign.left);
  	  newPane4.setValign(BValign.top);
  	  newPane4.setColumnGap(10);
  	  newPane4.setWidget(borderAO1,0,0);
  	  newPane4.setWidget(borderAO2,0,1);
  	  newPane4.setWidget(borderAO3,0,2);
  	  BBorderPane border100PctSettings = new BBorderPane(newPane4);
  	  border100PctSettings.setBorder(BBorder.make(1));
  	  border100PctSettings.setLabel(new BLabel("100% Current Settings"));
  	  border100PctSettings.setContent(newPane4);

    	return border100PctSettings;

    }//end of method

    static Class loadClass(String s, boolean flag)
    {
        try
        {
            // Loads the class named by the descriptor; with flag false, the array descriptor used
            // for TYPE yields this dialog class itself, and a missing class is rethrown as
            // NoClassDefFoundError.
            Class class1 = Class.forName(s);
            if(!flag)
                class1 = class1.getComponentType();
            return class1;
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            String s1 = classnotfoundexception.getMessage();
            throw new NoClassDefFoundError(s1);
        }
    }//end loadClass

   	/**
   	 * Intializes all objects specific to this dialog
   	  *
   	 */

    private final void initFields()
    {

     // Called before device is assigned, so tmpDevice is null after this method until the
     // constructor sets both fields.
     this.bOKBtn = new BButton ("OK");
  	 this.bCancelBtn = new BButton ("Cancel");
     this.bChangeMade = false;
  	 this.tmpDevice = this.device;
   }

	/**
    * The primary constructor for this class. It initializes the widgets
 	* and builds the dialog.
 	* @param parentWidget the parent object from which this Dialog is being invoked.
 	* @param title the title text for the Dialog.
 	* @param modal whether the dialog will be modal or non-modal.
 	* @param cvahuDevice the device for which the settings are to be displayed.
    */
    public BCvahuAdvancedSettings(BWidget parentWidget, String title, boolean modal, BExcel10CVAHU cvahuDevice)
     {
       // The base dialog takes the parent widget, title and modality before any fields or content
       // are built.
       super(parentWidget, title, modal);
       // Must run before buildDialog, which places the OK and Cancel buttons created here.
       initFields();

		//Sets the current device
		this.device = cvahuDevice;
	    
		this.tmpDevice = cvahuDevice;
		// Building the content must come before addToCommandGroup, which calls setCommand on the
		// radio buttons created during the build.
		setContent(buildDialog());
		addToCommandGroup();

		//Action listeners
		WidgetSubscriber ocancelListener = new WidgetSubscriber()
 		{
		   public final void actionPerformed(BWidgetEvent event)
		    {

			   // Cancel discards any earlier change result, then closes.
			   bChangeMade = false;
		      close();
		    }
	    };
	    ocancelListener.subscribe(bCancelBtn);


	    WidgetSubscriber oOKListener = new WidgetSubscriber()
 		{
		 // Six checks are run and any single difference sets bChangeMade; no selection is written
		 // back to the device here.
		 public final void actionPerformed(BWidgetEvent event)
		 {

            //Checks for AO1
		 	if (tmpDevice.getBZero1() != bAO1_fourma_Cmd.isSelected()){
			  bChangeMade = true;
			}

		 	//For AO2
		 	if (tmpDevice.getBZero2() != bAO2_fourma_Cmd.isSelected()){
		 	bChangeMade = true;

		 	}
		 	//for AO3
		 	if (tmpDevice.getBZero3() != bAO3_fourma_Cmd.isSelected()){
		   bChangeMade = true;
		 	}

		 	//For AO1
		 	if (tmpDevice.getBFull1() != bAO1_zeroma_100_Cmd.isSelected()){
		 	bChangeMade = true;
		 	}

		 	//For AO2
		 	if (tmpDevice.getBFull2() != bAO2_zeroma_100_Cmd.isSelected()){
		 	bChangeMade = true;
		 }
		 	//For AO3
		 	if (tmpDevice.getBFull3() != bAO3_zeroma_100_Cmd.isSelected()){
		 	bChangeMade = true;
		 }

		 	// The dialog closes whether or not a change was found; bChangeMade keeps the result
		 	// after closing.
		 	close();
		 }
	   };
	      oOKListener.subscribe(bOKBtn);
		}

}//end of class
