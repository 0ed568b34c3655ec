/*
 * Edits the configuration of eight digital outputs of a remote I/O device, each shown as a type
 * drop-down, a name field, a speed field and three PWM fields that are found by widget name.
 * Values come from the device in reset, are checked in unload and go back to the device in save.
 * All of this runs through the shared BRioContainer.objNVUtil, whose current table is chosen by
 * setNV, so each read or write must first select the right NV. The selected ordinal decides each
 * output's kind: 9 to 16 use the PWM fields, 17 to 24 use the speed field, and 17 to 32 must come
 * in pairs eight apart. makeStaticReferences must run before startValidations and before any other
 * method, because it fills every array, and each drop-down change refreshes all eight lists so
 * that one output's choice removes conflicting choices from the others.
 */
package com.honeywell.londevices.axwizard.ui.rio;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BFixedTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFixedTextField;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;
import com.honeywell.londevices.xl10controller.rio.BExcel10RIO;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

public class BRioOutputPane
  extends BPaneBase
{
  public static final Type TYPE = Sys.loadType(BRioOutputPane.class);
  
  public Type getType()
  {
    return TYPE;
  }
  
  // Enum drop down heads, text heads and PWM heads.
  BEnumDropDownEx[] lddExDigitalOutputArray;
  /**
   * Inner drop-downs taken from each wrapper's ctrl; slot n is output n+1, and the ordinal
   * selected here decides every branch in this class.
   */
  BEnumDropDown[] lddDigitalOutputArray;
  
  BFixedTextFieldEx[] txtExDigitalOutputArray;
  /**
   * Name fields; save writes their text to the device's DO1 to DO8 properties, and reset or a
   * failed check reloads the text from those properties.
   */
  BFixedTextField[] txtDigitalOutputArray;
  
  BITextFieldEx[] txtExSpeed;
  /**
   * Speed fields, visible only for ordinals 17 to 24 and stored as FloatTimeD entries of
   * nciFloatConfig.
   */
  BIntegerTextField[] txtISpeed;
  
  BFTextFieldEx[] txtExPWMPeriod ;
  /**
   * PWM period fields, stored as periodPwmD entries and visible only for ordinals 9 to 16.
   */
  BFloatTextField[] txtFPWMPeriod;
  
  BFTextFieldEx[] txtExPWMFull ;
  /**
   * PWM full fields, stored as deltaTimeD entries; unload requires each value to lie between zero
   * and period.
   */
  BFloatTextField[] txtFPWMFull;
  
  BFTextFieldEx[] txtExPWMZero ;
  /**
   * PWM zero fields, stored as pnctTimeD entries.
   */
  BFloatTextField[] txtFPWMZero;
  
  // Subscriber array 
  BDigitalOutputSubscriber[] objDigitalOutputSubscriber = new BDigitalOutputSubscriber[8];
  
  /**
   * Resolves the widgets by name and keeps both each wrapper and its inner control. Any exception
   * is only printed, so the slots after a missing or mistyped widget stay null and fail later in
   * other methods.
   */
  public void makeStaticReferences(BWidget widget)
	{
		// must be called first
		super.makeStaticReferences(widget);
		
		try
		{
			//Instantiate all enum drop down heads, text heads and PWM heads.
			lddExDigitalOutputArray = new BEnumDropDownEx[8];
			lddDigitalOutputArray = new BEnumDropDown[8];
			
			txtExDigitalOutputArray= new BFixedTextFieldEx[8];	
			txtDigitalOutputArray= new BFixedTextField[8];	
		    
			txtExSpeed = new BITextFieldEx[8];
			txtISpeed = new BIntegerTextField[8];
			
			txtExPWMPeriod = new BFTextFieldEx[8];
			txtFPWMPeriod = new BFloatTextField[8];
			
			txtExPWMFull = new BFTextFieldEx[8];
			txtFPWMFull = new BFloatTextField[8];
			
			txtExPWMZero = new BFTextFieldEx[8];
			txtFPWMZero = new BFloatTextField[8];
			
		    for(int nCount=0; nCount<8;nCount++)
		    {
		      // For nCount 0 the names are do1Dropdown, do1Text, do1Speed, do1PWMPeriod,
		      // do1PWMFull and do1PWMZero.
		      lddExDigitalOutputArray[nCount] = (BEnumDropDownEx)widget.get(new StringBuffer("do").append(String.valueOf(nCount+1)).append("Dropdown").toString());
		      lddDigitalOutputArray[nCount] = (BEnumDropDown)lddExDigitalOutputArray[nCount].ctrl;
		      
		      txtExDigitalOutputArray[nCount]= (BFixedTextFieldEx)widget.get(new StringBuffer("do").append(String.valueOf(nCount+1)).append("Text").toString());
		      txtDigitalOutputArray[nCount]= (BFixedTextField)txtExDigitalOutputArray[nCount].ctrl;
		      txtDigitalOutputArray[nCount].setTextLength(18);
		      
		      txtExSpeed[nCount]= (BITextFieldEx)widget.get(new StringBuffer("do").append(String.valueOf(nCount+1)).append("Speed").toString());
		      txtISpeed[nCount]= (BIntegerTextField)txtExSpeed[nCount].ctrl;
		      
		      txtExPWMPeriod[nCount]= (BFTextFieldEx)widget.get(new StringBuffer("do").append(String.valueOf(nCount+1)).append("PWMPeriod").toString());
			  txtFPWMPeriod[nCount]= (BFloatTextField)txtExPWMPeriod[nCount].ctrl;
			  
			  txtExPWMFull[nCount]= (BFTextFieldEx)widget.get(new StringBuffer("do").append(String.valueOf(nCount+1)).append("PWMFull").toString());
			  txtFPWMFull[nCount]= (BFloatTextField)txtExPWMFull[nCount].ctrl;
			  
			  txtExPWMZero[nCount]= (BFTextFieldEx)widget.get(new StringBuffer("do").append(String.valueOf(nCount+1)).append("PWMZero").toString());
			  txtFPWMZero[nCount]= (BFloatTextField)txtExPWMZero[nCount].ctrl;
		    }
		}
		catch(Exception ex)
		{
		  System.out.println(new StringBuffer("BRioOutputPane::makeStaticReferences():Error occurred while assigning xml file tags to the controls - ").append(ex).toString());
		}
    }
	
	/**
	 * Creates one subscriber per output, tagged with its index, and registers it on both the inner
	 * list and the wrapper, so a change from either reaches actionPerformed. The drop-down arrays
	 * must already be filled by makeStaticReferences.
	 */
	public void startValidations()
	{
		// must be called first
		super.startValidations();

		//Attach a listener to the enumdropdowns
		try
		{
			for(int nCount=0;nCount<8;nCount++)
			{
				objDigitalOutputSubscriber[nCount] = new BDigitalOutputSubscriber(nCount);
				objDigitalOutputSubscriber[nCount].subscribe(lddDigitalOutputArray[nCount].getList());
				objDigitalOutputSubscriber[nCount].subscribe(lddExDigitalOutputArray[nCount]);
			}
		}
		catch (Exception e)
		{
			System.out.println(new StringBuffer("BRioOutputPane::startValidations():Error occurred while subscribing input objects array - ").append(e).toString());
		}
	}
	
	/**
		Subscriber that receives events from the DropDown components.
	*/
	class BDigitalOutputSubscriber extends BAXSubscriber
	{
	  /**
	   * Output index 0 to 7 whose fields are shown or hidden after a change.
	   */
	  int nObjectIndex;
	  int nPrevOrdinal;
	  
	  public BDigitalOutputSubscriber(int nIndexOfUI)
	  {
	  	nPrevOrdinal = -1;
	  	nObjectIndex = nIndexOfUI;
	  }
	  
	  /**
	   * Rebuilds all eight lists before this output's field visibility is set from its current
	   * selection.
	   */
	  public void actionPerformed(BWidgetEvent event)
	  {
    	updateEnumDropDownList();
    	enableDisableControls(nObjectIndex);
	  }
	  
	  public void load(BPaneEvents e)
	  {
	  	System.out.println("load happened on control.");
		}
		
		public void reset(BPaneEvents e)
		{
		}
	}

  /**
   * Shows or hides the three PWM fields of output nIndex together; an index outside 0 to 7 or a
   * null slot is caught and printed.
   */
  public void enableDisablePWMControls(boolean bEnable,int nIndex)
  {
    try
    {
	    //Enable / Disable all PWM controls
	    txtFPWMPeriod[nIndex].setVisible(bEnable);
	    txtFPWMFull[nIndex].setVisible(bEnable);
	    txtFPWMZero[nIndex].setVisible(bEnable);
    }
    catch(Exception ex)
    {
			System.out.println(new StringBuffer("BRioOutputPane::enableDisablePWMControls():Error occurred while setting visible mode for PWM controls - ").append(ex).toString());
    }
  }
  
	/**
	 * Shows or hides the speed field of output nIndex; errors are printed, not thrown.
	 */
	public void enableDisableSPEEDControls(boolean bEnable,int nIndex)
	{
		try
		{
			//Enable / Disable all SPEED controls
			txtISpeed[nIndex].setVisible(bEnable);
		}
		catch(Exception ex)
		{
			System.out.println(new StringBuffer("BRioOutputPane::enableDisableSPEEDControls():Error occurred while setting visible mode for speed controls - ").append(ex).toString());
		}
	}

	/**
	 * Chooses the visible fields from the selected ordinal: 17 to 24 shows speed only, 9 to 16
	 * shows PWM only, and anything else, including -1 and 25 to 32, hides both. For example,
	 * ordinal 20 shows the speed field and hides the three PWM fields.
	 */
	public void enableDisableControls(int nIndex)
	{
		try
	    {
			int nSelectedIndex = lddDigitalOutputArray[nIndex].getSelectedOrdinalFromList();
			
			//Check for GPFCOC type 
			if((nSelectedIndex>=17)&&(nSelectedIndex<=24))
			{
				//Enable GPFCOC controls and disable PWM controls
				enableDisableSPEEDControls(true,nIndex);
				enableDisablePWMControls(false,nIndex);
			}
			else //Check for PWM type
				if((nSelectedIndex>=9)&&(nSelectedIndex<=16))
				{
					//Enable PWM controls and disable GPFCOC controls
					enableDisableSPEEDControls(false,nIndex);
					enableDisablePWMControls(true,nIndex);
				}
			//Any other type
				else
				{
					//Disable GPFCOC and PWM controls 
					enableDisableSPEEDControls(false,nIndex);
					enableDisablePWMControls(false,nIndex);
				}
	    }
	    catch(Exception ex)
	    {
			System.out.println(new StringBuffer("BRioOutputPane::enableDisableControls():Error occurred while setting visible mode for controls - ").append(ex).toString());
	    }
	}
	
	/**
	 * Installs range checks on the PWM and speed fields from the limits stored in the NVs. Limits
	 * are keyed by output position, not by selected ordinal: outputs 1 to 4 read nciPWMConfig1,
	 * outputs 5 to 8 read nciPWMConfig2, and speed reads FloatTimeD1 to FloatTimeD8. Limit strings
	 * go through Float.parseFloat with no catch here, so a non-numeric limit throws
	 * NumberFormatException to the caller.
	 */
	public void checkLimits()
	  {
	    float fFloatLower;
	    float fFloatUpper;
		  int nLowerLimit;
		  int nUpperLimit;
	    //Set table
	    BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciPWMConfig1"));
	    //Check for limits
	    for(int nCount=0;nCount<4;nCount++)
	    {
			txtFPWMPeriod[nCount].setPrecisionCheck(1);
			// For nCount 2 this reads the periodPwmD3 limits; the next two fields read deltaTimeD3
			// and pnctTimeD3, all from nciPWMConfig1.
			fFloatLower = Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit(new StringBuffer("periodPwmD").append(nCount+1).toString(),0));
			fFloatUpper = Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit(new StringBuffer("periodPwmD").append(nCount+1).toString(),0));
			txtFPWMPeriod[nCount].setLimitCheck(fFloatLower, fFloatUpper,"PWM period");
	        
			txtFPWMFull[nCount].setPrecisionCheck(1);
			fFloatLower = Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit(new StringBuffer("deltaTimeD").append(nCount+1).toString(),0));
			fFloatUpper = Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit(new StringBuffer("deltaTimeD").append(nCount+1).toString(),0));
			txtFPWMFull[nCount].setLimitCheck(fFloatLower, fFloatUpper, "PWM Full");
	        
			txtFPWMZero[nCount].setPrecisionCheck(1);
			fFloatLower = Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit(new StringBuffer("pnctTimeD").append(nCount+1).toString(),0));
			fFloatUpper = Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit(new StringBuffer("pnctTimeD").append(nCount+1).toString(),0));
			txtFPWMZero[nCount].setLimitCheck(fFloatLower, fFloatUpper, "PWM Zero");
	    }
	    
	    // The NV must be switched before this loop, or outputs 5 to 8 would look up their D5 to D8
	    // entries in nciPWMConfig1.
	    BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciPWMConfig2"));
	    for(int nCount=4;nCount<8;nCount++)
	    {
			txtFPWMPeriod[nCount].setPrecisionCheck(1);
			fFloatLower = Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit(new StringBuffer("periodPwmD").append(nCount+1).toString(),0));
			fFloatUpper = Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit(new StringBuffer("periodPwmD").append(nCount+1).toString(),0));
			txtFPWMPeriod[nCount].setLimitCheck(fFloatLower, fFloatUpper,"PWM Period");
			
			txtFPWMFull[nCount].setPrecisionCheck(1);
			fFloatLower = Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit(new StringBuffer("deltaTimeD").append(nCount+1).toString(),0));
			fFloatUpper = Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit(new StringBuffer("deltaTimeD").append(nCount+1).toString(),0));
			txtFPWMFull[nCount].setLimitCheck(fFloatLower, fFloatUpper,"PWM Full");
			
			txtFPWMZero[nCount].setPrecisionCheck(1);
			fFloatLower = Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit(new StringBuffer("pnctTimeD").append(nCount+1).toString(),0));
			fFloatUpper = Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit(new StringBuffer("pnctTimeD").append(nCount+1).toString(),0));
			txtFPWMZero[nCount].setLimitCheck(fFloatLower, fFloatUpper,"PWM Zero");
	    }
	    
	    BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciFloatConfig"));
		for(int nCount=0;nCount<8;nCount++)
		{
			// The int cast truncates toward zero, so a stored limit of 2.9 becomes 2.
			nLowerLimit = (int)Float.parseFloat(BRioContainer.objNVUtil.getLowerLimit(new StringBuffer("FloatTimeD").append(nCount+1).toString(),0));
			nUpperLimit = (int)Float.parseFloat(BRioContainer.objNVUtil.getUpperLimit(new StringBuffer("FloatTimeD").append(nCount+1).toString(),0));
			txtISpeed[nCount].setLimitCheck(nLowerLimit,nUpperLimit,"Speed");
		}
	  }
	  
	/**
	 * Loads all eight outputs from the device. It writes defaults into every field, overwrites the
	 * fields each output uses from the NV entry that matches its selected ordinal, then sets
	 * visibility, prunes the lists, reloads the names and installs limits. Fields the selected
	 * kind does not use keep the defaults.
	 */
	public void reset() throws Exception
	{
		super.reset();
		
		int nSelectedIndex;
		float nFloatTime;
		
		for(int nCount=0; nCount<8; nCount++)
		{
			// The defaults keep 0.1 <= 25.5 <= 25.6, the zero <= full <= period order that
			// checkForPWMValuesOrder requires.
			txtISpeed[nCount].setText(String.valueOf(90));
			txtFPWMPeriod[nCount].setText(String.valueOf(25.6));
			txtFPWMFull[nCount].setText(String.valueOf(25.5));
			txtFPWMZero[nCount].setText(String.valueOf(0.1));
		}
		
		// setNV is repeated in each pass because the branches below leave another NV current;
		// without it, the next fillList would read SelectDO from that NV instead of
		// ncirioIoSelect.
		for(int nCount=0; nCount<8; nCount++)
		{
			//Set table
			BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("ncirioIoSelect"));
			//Assign values to the drop downs
			BRioContainer.objNVUtil.fillList(new StringBuffer("SelectDO").append(nCount+1).toString(),BAXUtil.getLexicon(getClass()),lddDigitalOutputArray[nCount]);
			
			//Get the selected index from the drop down
			nSelectedIndex = lddDigitalOutputArray[nCount].getSelectedOrdinalFromList();
			//Check for GPFCOC type
			if((nSelectedIndex>=17)&&(nSelectedIndex<=24))
			{
				//Set table
				BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciFloatConfig"));
				//Get the float-time value
				nFloatTime = Float.parseFloat(BRioContainer.objNVUtil.getValue(new StringBuffer("FloatTimeD").append(nSelectedIndex-16).toString(),0));
				
				// Entries are keyed by ordinal, not by output: ordinal 19 on any output reads
				// FloatTimeD3, and the float is truncated to an int for the speed field.
				txtISpeed[nCount].setText(String.valueOf((int)nFloatTime));
			}
			else //Check for PWM type
				if((nSelectedIndex>=9)&&(nSelectedIndex<=12))
				{
					//Set table
					BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciPWMConfig1"));
					//Set values
					txtFPWMPeriod[nCount].setText(String.valueOf(BRioContainer.objNVUtil.getValue(new StringBuffer("periodPwmD").append(nSelectedIndex-8).toString(),0)));
					// Ordinals 9 to 12 map to entries 1 to 4 of nciPWMConfig1, so ordinal 11 fills
					// all three PWM fields from the D3 entries.
					txtFPWMFull[nCount].setText(String.valueOf(BRioContainer.objNVUtil.getValue(new StringBuffer("deltaTimeD").append(nSelectedIndex-8).toString(),0)));
					txtFPWMZero[nCount].setText(String.valueOf(BRioContainer.objNVUtil.getValue(new StringBuffer("pnctTimeD").append(nSelectedIndex-8).toString(),0)));
				}
				else //Check for PWM type
					if((nSelectedIndex>=13)&&(nSelectedIndex<=16))
					{
						//Set table
						BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciPWMConfig2"));
						//Set values
						txtFPWMPeriod[nCount].setText(String.valueOf(BRioContainer.objNVUtil.getValue(new StringBuffer("periodPwmD").append(nSelectedIndex-8).toString(),0)));
						// Ordinals 13 to 16 subtract the same 8, giving entries 5 to 8 of
						// nciPWMConfig2; ordinal 14 reads the D6 entries.
						txtFPWMFull[nCount].setText(String.valueOf(BRioContainer.objNVUtil.getValue(new StringBuffer("deltaTimeD").append(nSelectedIndex-8).toString(),0)));
						txtFPWMZero[nCount].setText(String.valueOf(BRioContainer.objNVUtil.getValue(new StringBuffer("pnctTimeD").append(nSelectedIndex-8).toString(),0)));
					}
		}
		
		// Runs after the loading loop so that each output's visibility follows the ordinal just
		// loaded from ncirioIoSelect.
		for(int nCount=0; nCount<8; nCount++)
		{
			//Enable / Disable controls
			enableDisableControls(nCount);
		}
		
		//Update the drop down list
		updateEnumDropDownListForReset();
		
		//Reset DO names
		resetDigitalOutputNamesText();
		
		//Apply limits for the controls
		checkLimits();
	}
	
	/**
	 * Copies the device's DO1 to DO8 string properties into the name fields; a property that is
	 * not a BString throws ClassCastException. The name and selection checks call this to discard
	 * edited names when they fail.
	 */
	public void resetDigitalOutputNamesText()
	{
		BString objName;
		
		objName = (BString)((BExcel10RIO)BRioContainer.device).get("DO1");
		String strName = objName.getString();
		txtDigitalOutputArray[0].setText(strName);
		
		objName = (BString)((BExcel10RIO)BRioContainer.device).get("DO2");
		strName = objName.getString();
		txtDigitalOutputArray[1].setText(strName);
		
		objName = (BString)((BExcel10RIO)BRioContainer.device).get("DO3");
		strName = objName.getString();
		txtDigitalOutputArray[2].setText(strName);
		
		objName = (BString)((BExcel10RIO)BRioContainer.device).get("DO4");
		strName = objName.getString();
		txtDigitalOutputArray[3].setText(strName);
		
		objName = (BString)((BExcel10RIO)BRioContainer.device).get("DO5");
		strName = objName.getString();
		txtDigitalOutputArray[4].setText(strName);
		
		objName = (BString)((BExcel10RIO)BRioContainer.device).get("DO6");
		strName = objName.getString();
		txtDigitalOutputArray[5].setText(strName);
		
		objName = (BString)((BExcel10RIO)BRioContainer.device).get("DO7");
		strName = objName.getString();
		txtDigitalOutputArray[6].setText(strName);
		
		objName = (BString)((BExcel10RIO)BRioContainer.device).get("DO8");
		strName = objName.getString();
		txtDigitalOutputArray[7].setText(strName);
	}
	
	/**
	 * Checks the page before leaving it: ranges of every numeric field, then fresh limits, then
	 * PWM order, duplicate names, float pairing and duplicate selections, in that order. Each
	 * check throws StepContainerException on its first failure, so the checks after it do not run.
	 */
	public void unload() throws StepContainerException
	{
		super.unload();
	    
	    //Validate the edit controls to check for their correct value
	    for(int nCount=0; nCount<8; nCount++)
	    {
	    	txtISpeed[nCount].validateRange();
	    	txtFPWMPeriod[nCount].validateRange();
	    	txtFPWMFull[nCount].validateRange();
	    	txtFPWMZero[nCount].validateRange();
	    }
		
		// Runs after validateRange, so the ranges just checked are those installed by the last
		// reset or unload.
		checkLimits();
		
		checkForPWMValuesOrder();
		
		/* Check for duplicate digital output names */
		checkForDuplicateDoNames();
		
		/*Check for the open and close counterpart when selected in the dropdown */
		checkFloatOpenCloseCounts();
		
		/*Check for invalid entries of digital output entries */
		checkForInvalidDoEntries();
	}
	
	/**
	 * For each output with ordinal 9 to 16, requires zero <= full <= period, with ties allowed.
	 * For example, period 20, full 25 and zero 1 fails because period < full. Text that is not a
	 * number makes Float.parseFloat throw NumberFormatException rather than
	 * StepContainerException.
	 */
	public void checkForPWMValuesOrder() throws StepContainerException
	{
		int nSelectedIndex;
		float fPWMPeriod;
		float fPWMZero;
		float fPWMFull;
		
		for(int nCount=0;nCount<8;nCount++)
		{
			//Get the selected index from the drop down
			nSelectedIndex = lddDigitalOutputArray[nCount].getSelectedOrdinalFromList();
			
			if(( nSelectedIndex>=9)&&(nSelectedIndex<17))
			{
				//Get the values from PWM text boxes
				fPWMPeriod = Float.parseFloat(txtFPWMPeriod[nCount].getText());
				fPWMZero = Float.parseFloat(txtFPWMZero[nCount].getText());
				fPWMFull = Float.parseFloat(txtFPWMFull[nCount].getText());
				if((fPWMPeriod<fPWMFull)||(fPWMZero>fPWMFull))
					throw new StepContainerException("Invalid PWM values. Enter the values in the following order- PWM Zero <= PWM Full <= PWM Period");
			}
		}
	}
	
	/**
	 * Requires each output with ordinal 17 to 24 to have another output that selects the ordinal
	 * eight higher, and each output with 25 to 32 to have one that selects eight lower. For
	 * example, ordinal 18 on output 1 passes only if some other output selects 26, and that
	 * output's 26 is matched back to the 18.
	 */
	public void checkFloatOpenCloseCounts() throws StepContainerException
	{
		int nCheckPassed = 1;
		int nSelectedIndex1 = -1;
		int nSelectedIndex2 = -1;
		for(int nCount= 0 ; nCount< 8 ; nCount++)
		{
			nSelectedIndex1 = lddDigitalOutputArray[nCount].getSelectedOrdinalFromList();
			
			// The flag is cleared only for outputs in this range, so outputs outside 17 to 32
			// never raise the exception.
			if((nSelectedIndex1>=17)&&(nSelectedIndex1<=32))
			{
				//initially set flag to failed for each iteration.
				nCheckPassed = 0;
				
				//Float open type case.
				if((nSelectedIndex1>=17)&&(nSelectedIndex1<=24))
				{
					for(int nRunner = 0 ; nRunner < 8 ; nRunner++)
					{
						if(nRunner != nCount)
						{
							nSelectedIndex2 = lddDigitalOutputArray[nRunner].getSelectedOrdinalFromList();
							if(nSelectedIndex1 + 8 == nSelectedIndex2)
							{
								//Test has passed.
								nCheckPassed = 1;
								break;
							}
						}
					}
				}
				//Float close type case.
				else
				{
					for(int nRunner = 0 ; nRunner < 8 ; nRunner++)
					{
						if(nRunner != nCount)
						{
							nSelectedIndex2 = lddDigitalOutputArray[nRunner].getSelectedOrdinalFromList();
							if(nSelectedIndex1 - 8 == nSelectedIndex2)
							{
								//Test has passed.
								nCheckPassed = 1;
								break;
							}
						}
					}
				}
				
				//Check if test has failed, if so throw handle error.
				if(nCheckPassed == 0)
					//Throw exception.
					throw new StepContainerException("A Float_Open must Have a Complimentary Float_Close or vice versa");
			}
		}
	}
	
	/**
	 * Throws if any two outputs share an ordinal other than -1, after reloading the saved names.
	 * The break leaves only the inner loop, so each duplicated output reloads the names once more;
	 * for example, outputs 2 and 5 both on 7 reload them twice, then one exception is thrown after
	 * the loop.
	 */
	public void checkForInvalidDoEntries() throws StepContainerException
	{
	  boolean bEntryFound = false;
		int nDropDownIndex=-1;
		int nEnteredDropdownIndex=-1;
	  
	  for(int nDriverCount=0;nDriverCount<8;nDriverCount++)
	  {
	  	nDropDownIndex = lddDigitalOutputArray[nDriverCount].getSelectedOrdinalFromList();
	    
	  	//Check that the entry selected currently is not NONE
	  	if(nDropDownIndex!=-1)
		{
			for(int nRunnerCount=0;nRunnerCount<8;nRunnerCount++)
			{
				//Check for not to compare the driver with it-self
				if(nDriverCount != nRunnerCount)
				{
					nEnteredDropdownIndex = lddDigitalOutputArray[nRunnerCount].getSelectedOrdinalFromList();
					if(nEnteredDropdownIndex==nDropDownIndex)
					{
						//Reset all digital outputs correct names
						resetDigitalOutputNamesText();
						
						bEntryFound = true;
						break;
					}
				}
			}
		}
	  }
	  
	  if(bEntryFound)
	  	throw(new StepContainerException("Invalid Digital Outputs selection.Please select proper Digital Outputs"));
	}
	
	/**
	 * Compares every pair of names ignoring case. On the first match it reloads the saved names
	 * and throws; Output1 and OUTPUT1 count as duplicates, and so do two empty names.
	 */
	public void checkForDuplicateDoNames() throws StepContainerException
	{
	  boolean bDuplicateFound = false;
	  String strEndValue;
	  String strReplaceString;  
	  int nDropDownIndex=-1;
		int nEnteredDropdownIndex=-1;
	  	  
	  for(int nDriverCount=0;nDriverCount<8;nDriverCount++)
	  {
	  	strEndValue = txtDigitalOutputArray[nDriverCount].getText();
		for(int nRunnerCount=0;nRunnerCount<8;nRunnerCount++)
		{
			//Check for not to compare the driver with it-self
			if(nDriverCount != nRunnerCount)
			{
				strReplaceString = txtDigitalOutputArray[nRunnerCount].getText();
				if(strEndValue.compareToIgnoreCase(strReplaceString)==0)
				{
					//Reset all digital outputs correct names
					resetDigitalOutputNamesText();
			  	  			  	  
					throw(new StepContainerException("Duplicate Digital Output names are found."));
				}
			}
		}
	  }
	}
	
	/**
	 * Writes each output's ordinal to SelectDO1 to SelectDO8 in ncirioIoSelect, then writes the
	 * fields its kind uses to the NV entry chosen by the ordinal, using the same index mapping as
	 * reset, and finally writes the names. Nothing beyond the ordinal is written for outputs whose
	 * kind uses no fields.
	 */
	public void save() throws Exception
	{
		super.save();
		
		int nSelectedIndex = -1;
		// ncirioIoSelect is selected again in each pass because the branches below leave a
		// different NV current.
		for(int nCount=0;nCount<8;nCount++)
		{
			//Get the selected index from the drop down
			nSelectedIndex = lddDigitalOutputArray[nCount].getSelectedOrdinalFromList();
			//Set table
			BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("ncirioIoSelect"));
			//Set data of the list to the NV.
			BRioContainer.objNVUtil.setOrdOfSeletedEnum(new StringBuffer("SelectDO").append(nCount+1).toString(),nSelectedIndex);
			
			// The speed text is parsed as a float and written to FloatTimeD(ordinal-16); ordinal
			// 22 writes FloatTimeD6.
			if((nSelectedIndex>=17)&&(nSelectedIndex<=24))
			{
				//Set table
				BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciFloatConfig"));
				//Set the value from the speed field
				BRioContainer.objNVUtil.setInNative(new StringBuffer("FloatTimeD").append(nSelectedIndex-16).toString(),Float.parseFloat(txtISpeed[nCount].getText()),0);
			}
			//Check for PWM type outputs
			else
				if((nSelectedIndex>=9)&&(nSelectedIndex<=12))
				{
					//Set table
					BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciPWMConfig1"));
					//Set values from PWM text boxes
					BRioContainer.objNVUtil.setInNative(new StringBuffer("periodPwmD").append(nSelectedIndex-8).toString(),Float.parseFloat(txtFPWMPeriod[nCount].getText()),0);
					// Ordinal 12 writes periodPwmD4, deltaTimeD4 and pnctTimeD4 of nciPWMConfig1,
					// with full going to deltaTime and zero to pnctTime, as in reset.
					BRioContainer.objNVUtil.setInNative(new StringBuffer("deltaTimeD").append(nSelectedIndex-8).toString(),Float.parseFloat(txtFPWMFull[nCount].getText()),0);
					BRioContainer.objNVUtil.setInNative(new StringBuffer("pnctTimeD").append(nSelectedIndex-8).toString(),Float.parseFloat(txtFPWMZero[nCount].getText()),0);
				}
				//Check for PWM type outputs
				else
					if((nSelectedIndex>=13)&&(nSelectedIndex<=16))
					{
						//Set table
						BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("nciPWMConfig2"));
						//Set values from PWM text boxes
						BRioContainer.objNVUtil.setInNative(new StringBuffer("periodPwmD").append(nSelectedIndex-8).toString(),Float.parseFloat(txtFPWMPeriod[nCount].getText()),0);
						// Ordinal 13 writes the D5 entries of nciPWMConfig2.
						BRioContainer.objNVUtil.setInNative(new StringBuffer("deltaTimeD").append(nSelectedIndex-8).toString(),Float.parseFloat(txtFPWMFull[nCount].getText()),0);
						BRioContainer.objNVUtil.setInNative(new StringBuffer("pnctTimeD").append(nSelectedIndex-8).toString(),Float.parseFloat(txtFPWMZero[nCount].getText()),0);
					}
		}
		
		saveDigitalOutputNames();
	}
	
	/**
	 * For each output, if the selected list position (getSelectedIndex, not the ordinal used
	 * elsewhere) is 32, stores the default name DigitalOutputN on the device and in the field.
	 * Otherwise it stores the field's text as typed.
	 */
	public void saveDigitalOutputNames()
	{
		if(32== lddDigitalOutputArray[0].getList().getSelectedIndex())
		{
			((BExcel10RIO)BRioContainer.device).set("DO1", BString.make("DigitalOutput1"));
			txtDigitalOutputArray[0].setText("DigitalOutput1");
		}
		else
			((BExcel10RIO)BRioContainer.device).set("DO1", BString.make(txtDigitalOutputArray[0].getText()));
		
		if(32== lddDigitalOutputArray[1].getList().getSelectedIndex())
		{
			((BExcel10RIO)BRioContainer.device).set("DO2", BString.make("DigitalOutput2"));
			txtDigitalOutputArray[1].setText("DigitalOutput2");
		}
		else
			((BExcel10RIO)BRioContainer.device).set("DO2", BString.make(txtDigitalOutputArray[1].getText()));
		
		if(32== lddDigitalOutputArray[2].getList().getSelectedIndex())
		{
			((BExcel10RIO)BRioContainer.device).set("DO3", BString.make("DigitalOutput3"));
			txtDigitalOutputArray[2].setText("DigitalOutput3");
		}
		else
			((BExcel10RIO)BRioContainer.device).set("DO3", BString.make(txtDigitalOutputArray[2].getText()));
		
		if(32== lddDigitalOutputArray[3].getList().getSelectedIndex())
		{
			((BExcel10RIO)BRioContainer.device).set("DO4", BString.make("DigitalOutput4"));
			txtDigitalOutputArray[3].setText("DigitalOutput4");
		}
		else
			((BExcel10RIO)BRioContainer.device).set("DO4", BString.make(txtDigitalOutputArray[3].getText()));
		
		if(32== lddDigitalOutputArray[4].getList().getSelectedIndex())
		{
			((BExcel10RIO)BRioContainer.device).set("DO5", BString.make("DigitalOutput5"));
			txtDigitalOutputArray[4].setText("DigitalOutput5");
		}
		else
			((BExcel10RIO)BRioContainer.device).set("DO5", BString.make(txtDigitalOutputArray[4].getText()));
		
		if(32== lddDigitalOutputArray[5].getList().getSelectedIndex())
		{
			((BExcel10RIO)BRioContainer.device).set("DO6", BString.make("DigitalOutput6"));
			txtDigitalOutputArray[5].setText("DigitalOutput6");
		}
		else
			((BExcel10RIO)BRioContainer.device).set("DO6", BString.make(txtDigitalOutputArray[5].getText()));
		
		if(32== lddDigitalOutputArray[6].getList().getSelectedIndex())
		{
			((BExcel10RIO)BRioContainer.device).set("DO7", BString.make("DigitalOutput7"));
			txtDigitalOutputArray[6].setText("DigitalOutput7");
		}
		else
			((BExcel10RIO)BRioContainer.device).set("DO7", BString.make(txtDigitalOutputArray[6].getText()));
		
		if(32== lddDigitalOutputArray[7].getList().getSelectedIndex())
		{
			((BExcel10RIO)BRioContainer.device).set("DO8", BString.make("DigitalOutput8"));
			txtDigitalOutputArray[7].setText("DigitalOutput8");
		}
		else
			((BExcel10RIO)BRioContainer.device).set("DO8", BString.make(txtDigitalOutputArray[7].getText()));
	}
	
    /**
     * Rebuilds every drop-down so that choices conflicting with the outputs' current selections
     * are removed, then updates each output's field visibility; the subscribers call this on every
     * drop-down change.
     */
    public void updateEnumDropDownList()
	  {
	    int nSelectedIndex=-1;
	    
	    //Set table
	      BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("ncirioIoSelect"));
	    
		  //Refill each list, keeping its selection
		  for(int nCount=0;nCount<8;nCount++)
		  { 
		  	// The ordinal is read before fillList and restored after it, so the list keeps the
		  	// on-screen choice rather than whatever fillList selects.
		  	nSelectedIndex = lddDigitalOutputArray[nCount].getSelectedOrdinalFromList();
		  	
		  	BRioContainer.objNVUtil.fillList(new StringBuffer("SelectDO").append(nCount+1).toString(),BAXUtil.getLexicon(getClass()),lddDigitalOutputArray[nCount]);
		  	
		  	lddDigitalOutputArray[nCount].setSelectedOrdinalOfList(nSelectedIndex);
		  }
	    
		  //Update the drop down list
		  for(int nDriverCount=0;nDriverCount<8;nDriverCount++)
		  { 
			// Each output's selection, including this list's own, prunes this list: ordinal n in 1
			// to 8 removes n+8, n+16 and n+24, and n in 9 to 16 removes n-8, n+8 and n+16. For
			// example, output 2 choosing 3 removes 11, 19 and 27 from all eight lists.
			for(int nRunnerCount=0;nRunnerCount<8;nRunnerCount++)
			{   
				nSelectedIndex = lddDigitalOutputArray[nRunnerCount].getSelectedOrdinalFromList();
				
			  	if(nSelectedIndex != -1)
				{
				  //Remove the item from the drop down list
				if((nSelectedIndex>=1)&&(nSelectedIndex<=8))
				  {
					// A failed removal is printed and ignored; it also skips the removals after it
					// in the same try block, so an absent n+8 leaves n+16 and n+24 in place.
					try
						{
						lddDigitalOutputArray[nDriverCount].removeListItem(nSelectedIndex+8);
						lddDigitalOutputArray[nDriverCount].removeListItem(nSelectedIndex+16);
						lddDigitalOutputArray[nDriverCount].removeListItem(nSelectedIndex+24);
						}
					catch(Exception e)
						{
						System.out.println("Exception overlooked since the item is already removed");
					}
				  }
					
			  	if((nSelectedIndex>=9)&&(nSelectedIndex<=16))
				  {
					try
						{
							lddDigitalOutputArray[nDriverCount].removeListItem(nSelectedIndex-8);
							lddDigitalOutputArray[nDriverCount].removeListItem(nSelectedIndex+8);
							lddDigitalOutputArray[nDriverCount].removeListItem(nSelectedIndex+16);
						}
					catch(Exception e)
						{
							System.out.println("Exception overlooked since the item is already removed");
					    }
				  }
			    else
			    {
			      // For 17 to 24, n-8 and n-16 are removed only when some other output already
			      // holds the partner n+8; ordinal 18 paired with 26 removes 10 and 2. Selections
			      // from 25 to 32 act only through the self-removal below.
			      if((nSelectedIndex>=17)&&(nSelectedIndex<=32))
							{
								if((nSelectedIndex>=17)&&(nSelectedIndex<=24))
								{
									for(int nGOutPut = 0 ; nGOutPut < 8 ; nGOutPut++)
									{
										if(nRunnerCount == nGOutPut)continue;
										int nSelectedIndex2 = lddDigitalOutputArray[nGOutPut].getSelectedOrdinalFromList();
										try
										{
											if( ((nSelectedIndex>=17)&&(nSelectedIndex<=24) && nSelectedIndex2 == nSelectedIndex + 8)||
											   ((nSelectedIndex2 == nSelectedIndex - 8 && (nSelectedIndex>=25)&&(nSelectedIndex<=32))))
											{
												lddDigitalOutputArray[nDriverCount].removeListItem(nSelectedIndex-8);
												lddDigitalOutputArray[nDriverCount].removeListItem(nSelectedIndex-16);
										    }
										}
										catch(Exception e)
										{
										  System.out.println("Exception overlooked since the item is already removed");
										}
									}
								}
							}
			    }
			  	
				// Each list except the selecting output's own loses that ordinal, so an ordinal
				// can be chosen on only one output at a time.
				if(nDriverCount!=nRunnerCount)
				  {
					try
						{
						lddDigitalOutputArray[nDriverCount].removeListItem(nSelectedIndex);
						}
					catch(Exception e)
						{
							System.out.println("Exception overlooked since the item is already removed");
					    }
				  }
				}
			}
				
			//Enable/Disable the enum drop down values
			enableDisableControls(nDriverCount);
		  }
	  }
	  
	/**
	 * Applies the same pruning as updateEnumDropDownList for reset. Lists are refilled without
	 * restoring an earlier choice, so each keeps the selection fillList leaves, which reset has
	 * already read as the device's ordinal. Unlike updateEnumDropDownList, this method does not
	 * change field visibility.
	 */
	public void updateEnumDropDownListForReset()
	{
		int nSelectedIndex=-1;
		
		//Set table
		BRioContainer.objNVUtil.setNV((BLonComponent)BRioContainer.device.get("ncirioIoSelect"));
		
		//Refill each list
		for(int nCount=0;nCount<8;nCount++)
		{
			BRioContainer.objNVUtil.fillList(new StringBuffer("SelectDO").append(nCount+1).toString(),BAXUtil.getLexicon(getClass()),lddDigitalOutputArray[nCount]);
			
			//Update the drop down list
			
			for(int nRunnerCount=0;nRunnerCount<8;nRunnerCount++)
			{
				// Lists after nCount are not yet refilled in this pass; their selections still
				// come from the fillList calls in reset.
				nSelectedIndex = lddDigitalOutputArray[nRunnerCount].getSelectedOrdinalFromList();
				if(nSelectedIndex != -1)
				{
					//Remove the item from the drop down list
				  	if((nSelectedIndex>=1)&&(nSelectedIndex<=8))
				  	{
						try
						{
							lddDigitalOutputArray[nCount].removeListItem(nSelectedIndex+8);
							lddDigitalOutputArray[nCount].removeListItem(nSelectedIndex+16);
							lddDigitalOutputArray[nCount].removeListItem(nSelectedIndex+24);
						}
						catch(Exception e)
						{
							System.out.println("Exception overlooked since the item is already removed");
					    }
				  	}
				  	
					if((nSelectedIndex>=9)&&(nSelectedIndex<=16))
					{
						try
						{
							lddDigitalOutputArray[nCount].removeListItem(nSelectedIndex-8);
							lddDigitalOutputArray[nCount].removeListItem(nSelectedIndex+8);
							lddDigitalOutputArray[nCount].removeListItem(nSelectedIndex+16);
					    }
						catch(Exception e)
						{
							System.out.println("Exception overlooked since the item is already removed");
					    }
					}
				    else
				    {
				    	if((nSelectedIndex>=17)&&(nSelectedIndex<=32))
						{
							if((nSelectedIndex>=17)&&(nSelectedIndex<=24))
							{
								for(int nGOutPut = 0 ; nGOutPut < 8 ; nGOutPut++)
								{
									if(nRunnerCount == nGOutPut)continue;
									int nSelectedIndex2 = lddDigitalOutputArray[nGOutPut].getSelectedOrdinalFromList();
									try
									{
										if( ((nSelectedIndex>=17)&&(nSelectedIndex<=24) && nSelectedIndex2 == nSelectedIndex + 8)||
										   ((nSelectedIndex2 == nSelectedIndex - 8 && (nSelectedIndex>=25)&&(nSelectedIndex<=32))))
										{
											lddDigitalOutputArray[nCount].removeListItem(nSelectedIndex-8);
											lddDigitalOutputArray[nCount].removeListItem(nSelectedIndex-16);
									    }
									}
									catch(Exception e)
									{
									  System.out.println("Exception overlooked since the item is already removed");
									}
								}
							}
						}
				    }
					
					//Remove the non-matching item from the drop down list
					if(nCount!=nRunnerCount)
					{
						try
						{
							lddDigitalOutputArray[nCount].removeListItem(nSelectedIndex);
						}
						catch(Exception e)
						{
							System.out.println("Exception overlooked since the item is already removed");
					    }
					}
				}
			}
		}
	}
  
	
} // end class
