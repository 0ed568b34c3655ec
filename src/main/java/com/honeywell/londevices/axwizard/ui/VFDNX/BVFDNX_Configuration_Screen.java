/*
 * Builds the wizard page that edits the speed, frequency, ramp-time and drive-speed-scale settings
 * of a LON variable frequency converter, and moves those values between text fields and the
 * device's network configuration components. The constructor builds the widget tree once and hands
 * it out through getDisplayWidget. reset reads each component's value into a field, formatted to
 * the slot's precision facet. validatePage checks every field against a range and turns the
 * entered drive speed scale into a signed value. saveIt then writes all values back, so
 * validatePage (called by unload) must run before saveIt for the speed scale to be current.
 */
package com.honeywell.londevices.axwizard.ui.VFDNX;

import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.VFDNX.BNXVariableFrequencyConverter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.baja.gx.BSize;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.sys.BFacets;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;

/**
 * BVFDNX_Configuration_Screen  class is a step in set up wizard for XL10X Variable Frequency Configuration.
 *
 */
public class BVFDNX_Configuration_Screen extends BEdgePane
{
  /**
   * Runtime type handle, returned by getType.
   */
  public static final Type TYPE = Sys.loadType(BVFDNX_Configuration_Screen.class);

  public Type getType() { return TYPE; }

  /**
   * Root of the widget tree built by CreateMiddlePane; stays null if that build throws in the
   * constructor.
   */
  BWidget bDisplayWidget;
  /**
   * Signed drive speed scale set only by validatePage (negative when reverse is checked) and
   * written as-is by saveIt, so it holds 0 until validatePage has succeeded once.
   */
  float fDrvSpeedScaleVal;

  BLabel lbMaxSpeed;
  BLabel lbMaxSpeedUnit;
  BLabel lbMinSpeed;
  BLabel lbMinSpeedUnit;
  BLabel lbNomSpeed;
  BLabel lbNomSpeedUnit;
  BLabel lbNomFreq;
  BLabel lbNomFreqUnit;
  BLabel lbAccelerationTime;
  BLabel lbDecelerationTime;
  BLabel lbAccelerationTimeUnit;
  BLabel lbDecelerationTimeUnit;
  BLabel lbDefaultDriveSpeedScale;
  BLabel lbDefaultDriveSpeedScaleUnit;

  /**
   * Numeric input fields, one per configuration value; each gets its text and precision check in
   * reset and is parsed with Float.valueOf in validatePage and saveIt.
   */
  BFloatTextField tfMaxSpeed;
  BFloatTextField tfMinSpeed;
  BFloatTextField tfNomSpeed;
  BFloatTextField tfNomFreq;
  BFloatTextField tfAccelerationTime;
  BFloatTextField tfDecelerationTime;
  BFloatTextField tfDefaultDriveSpeedScale;

  // Middle Pane
  private BGridPane middlePane;

  // Motor Settings
  private BGridPane gpMotorSettings;
  /**
   * Single-column grids that stack two labels or two field rows with a 25-unit row gap; they are
   * paired into the gpTemp grids so each label lines up with its field.
   */
  private BGridPane gpColumn1;
  private BGridPane gpColumn2;
  private BGridPane gpColumn3;
  private BGridPane gpColumn4;
  private BGridPane gpTempColumn1;
  private BGridPane gpTempColumn2;
  private BGridPane gpNXColumn1;
  private BGridPane gpNXColumn2;

  // NXS/P Settings
  private BGridPane gpNXSettings;

  // Other Settings
  private BGridPane gpOthers;
  private BGridPane gpOthersColumn1;
  private BGridPane gpOthersColumn2;

  // Border Panes
  private BBorderPane bpMotorSettings;
  private BBorderPane bpNxSettings;

  // Flow Panes
  private BFlowPane fpMaxSpeed;
  private BFlowPane fpMinSpeed;
  private BFlowPane fpNomSpeed;
  private BFlowPane fpNomFreq;

  private BFlowPane fpAccelerationTime;
  private BFlowPane fpDecelerationTime;

  private BFlowPane fpDefaultDriveSpeedScale;

  // Canvas Pane
  private BCanvasPane cpMotorSettings;
  private BCanvasPane cpNxSettings;

  // Toggle Command
  private ToggleCommand tcRunReverseDirection;

  // Check Box
  private BCheckBox cbRunReverseDirection;

  // LON Device
  private BNXVariableFrequencyConverter lonTargetDevice;
   
  ///////////////////////////////////////////////////////////////////////
  //  c-tor
  ///////////////////////////////////////////////////////////////////////
  public BVFDNX_Configuration_Screen( BNXVariableFrequencyConverter ctrl )
  {
   // Any failure while building the widgets is shown in a message dialog and printed instead of
   // being thrown, so the object is still created with a null display widget.
   try
   {
     lonTargetDevice = ctrl;
	 bDisplayWidget = CreateMiddlePane();
   }
   catch (Exception e)
   {
	  BDialog.message(null, e.getMessage());
	  e.printStackTrace();
   }
  }

  /**
   * Returns the pane built in the constructor; the tree is never added to this edge pane itself,
   * so the caller must place the returned widget.
   */
  public BWidget getDisplayWidget()
  {
    return bDisplayWidget;
  }

 ///////////////////////////////////////////////////////////////////////
 //  private method
 ///////////////////////////////////////////////////////////////////////
 
/**
 * Creates <code>BGridPane</code> for Middle Pane
 */
private final BWidget CreateMiddlePane() 
{

	// Label Section
	lbMaxSpeed = new BLabel(getTextFromLexicon("Maximum Speed"));
	// Labels and units pass through the lexicon, so the shown texts are lexicon keys, not final
	// strings.
	lbMinSpeed = new BLabel(getTextFromLexicon("Minimum Speed"));
	lbNomSpeed = new BLabel(getTextFromLexicon("Nominal Speed"));
	lbNomFreq = new BLabel(getTextFromLexicon("Nominal Frequency")); 
	
	//Text Field Section
	tfMaxSpeed = new BFloatTextField("100",14);
	// Maximum and minimum speed start at "100" and the other fields start empty until reset fills
	// them.
	lbMaxSpeedUnit = new BLabel(getTextFromLexicon("%"));

	
	tfMinSpeed = new BFloatTextField("100",14);
	lbMinSpeedUnit = new BLabel(getTextFromLexicon("%"));

	tfNomSpeed = new BFloatTextField("",14);
	lbNomSpeedUnit = new BLabel(getTextFromLexicon("RPM"));

	tfNomFreq = new BFloatTextField("",14);
	lbNomFreqUnit = new BLabel(getTextFromLexicon("Hz"));
	
	// Flow Panes Section
	fpMaxSpeed = new BFlowPane();
	fpMaxSpeed.add("tfMaxSpeed",tfMaxSpeed);
	fpMaxSpeed.add("lbMaxSpeedUnit",lbMaxSpeedUnit);

	fpMinSpeed = new BFlowPane();
	fpMinSpeed.add("tfMinSpeed",tfMinSpeed);
	fpMinSpeed.add("lbMinSpeedUnit",lbMinSpeedUnit);

	fpNomSpeed = new BFlowPane();
	fpNomSpeed.add("tfNomSpeed",tfNomSpeed);
	fpNomSpeed.add("lbNomSpeedUnit",lbNomSpeedUnit);

	fpNomFreq = new BFlowPane();
	fpNomFreq.add("tfNomFreq",tfNomFreq);
	fpNomFreq.add("lbNomFreqUnit",lbNomFreqUnit);
	
	// Grid Pane for Column 1
	gpColumn1 = new BGridPane(1);
	// Column 1 holds the Maximum and Nominal Speed labels and column 2 their fields, so row 1 is
	// maximum speed and row 2 is nominal speed.
	gpColumn1.setRowGap(25);
	gpColumn1.add("lbMaxSpeed",lbMaxSpeed);
	gpColumn1.add("lbNomSpeed",lbNomSpeed);
	
	// Grid Pane for Column 2
	gpColumn2 = new BGridPane(1);
	gpColumn2.setRowGap(25);
	gpColumn2.add("fpMaxSpeed",fpMaxSpeed);
	gpColumn2.add("fpNomSpeed",fpNomSpeed);
	
	// Grid Pane for Column 3
	gpColumn3 = new BGridPane(1);
	gpColumn3.setRowGap(25);
	gpColumn3.add("lbMinSpeed",lbMinSpeed);
	gpColumn3.add("lbNomFreq",lbNomFreq);
	
	// Grid Pane for Column 4
	gpColumn4 = new BGridPane(1);
	gpColumn4.setRowGap(25);
	gpColumn4.add("fpMinSpeed",fpMinSpeed);
	gpColumn4.add("fpNomFreq",fpNomFreq);

	// Grid Pane for Temp Column 1
	gpTempColumn1 = new BGridPane(2);
	// Joins a label column with its field column; gpTempColumn2 does the same for Minimum Speed
	// and Nominal Frequency, which sit to the right.
	gpTempColumn1.setColumnGap(15);
	gpTempColumn1.add("gpColumn1",gpColumn1);
	gpTempColumn1.add("gpColumn2",gpColumn2);

	// Grid Pane for Temp Column 2
	gpTempColumn2 = new BGridPane(2);
	gpTempColumn2.setColumnGap(15);
	gpTempColumn2.add("gpColumn3",gpColumn3);
	gpTempColumn2.add("gpColumn4",gpColumn4);

	// Grid Pane Motor Settings
	// Grid Pane for column 1 and column 2
	gpMotorSettings = new BGridPane(2);

	// Motor Settings is a 2x2 block: max/nominal speed on the left, min speed/nominal frequency on
	// the right, 30 units apart.
	gpMotorSettings.setHalign(BHalign.left);
	gpMotorSettings.setValign(BValign.top);
	gpMotorSettings.setColumnGap(30);
	gpMotorSettings.add("gpTempColumn1",gpTempColumn1);
	gpMotorSettings.add("gpTempColumn2",gpTempColumn2);
	
	lbAccelerationTime = new BLabel(getTextFromLexicon("Acceleration Time"));
	lbDecelerationTime = new BLabel(getTextFromLexicon("Deceleration Time"));

	lbAccelerationTimeUnit = new BLabel(getTextFromLexicon("sec"));
	lbDecelerationTimeUnit = new BLabel(getTextFromLexicon("sec"));
	
	//Text Field Section
	tfAccelerationTime = new BFloatTextField("",14); 
	tfDecelerationTime = new BFloatTextField("",14);
	
	// Flow Panes Section
	fpAccelerationTime = new BFlowPane();
	fpAccelerationTime.add("tfAccelerationTime",tfAccelerationTime);
	fpAccelerationTime.add("lbAccelerationTimeUnit",lbAccelerationTimeUnit);

	fpDecelerationTime = new BFlowPane();
	fpDecelerationTime.add("tfDecelerationTime",tfDecelerationTime);
	fpDecelerationTime.add("lbDecelerationTimeUnit",lbDecelerationTimeUnit);

	// Grid Pane for Column 1
	gpNXColumn1 = new BGridPane(1);
	gpNXColumn1.setRowGap(25);
	gpNXColumn1.add("lbAccelerationTime",lbAccelerationTime);
	gpNXColumn1.add("lbDecelerationTime",lbDecelerationTime);

	// Grid Pane for Column 2
	gpNXColumn2 = new BGridPane(1);
	gpNXColumn2.setRowGap(25);
	gpNXColumn2.add("fpAccelerationTime",fpAccelerationTime);
	gpNXColumn2.add("fpDecelerationTime",fpDecelerationTime);

	// Grid Pane NXS/P Settings
	// Grid Pane for column 1 and column 2
	gpNXSettings = new BGridPane(2);

	gpNXSettings.setHalign(BHalign.left);
	gpNXSettings.setValign(BValign.top);
	gpNXSettings.setColumnGap(8);
	gpNXSettings.add("gpNXColumn1",gpNXColumn1);
	gpNXSettings.add("gpNXColumn2",gpNXColumn2);

	//Border Pane for motor Settings
	bpMotorSettings = new BBorderPane(gpMotorSettings,"Motor Settings");

	//Canvas Pane for Motor Settings
	cpMotorSettings = new BCanvasPane();
	// Canvas panes use a fixed view size, 500x100 here and 250x100 for the narrower NXS/P block,
	// rather than sizing to their contents.
	cpMotorSettings.setViewSize(BSize.make(500,100));
	cpMotorSettings.add("bpMotorSettings",bpMotorSettings);

	// Border Pane for NXS/P Settings
	bpNxSettings = new BBorderPane(gpNXSettings,"NXS/P Settings"); 

	// Canvas Pane for NXS/P Settings
	cpNxSettings = new BCanvasPane();
	cpNxSettings.setViewSize(BSize.make(250,100));
	cpNxSettings.add("bpNxSettings",bpNxSettings); 
	
    lbDefaultDriveSpeedScale = new BLabel(getTextFromLexicon("Default Drive Speed Scale"));
	lbDefaultDriveSpeedScaleUnit = new BLabel(getTextFromLexicon("%"));
    tfDefaultDriveSpeedScale = new BFloatTextField("",14);

    fpDefaultDriveSpeedScale = new BFlowPane();
	fpDefaultDriveSpeedScale.add("tfDefaultDriveSpeedScale",tfDefaultDriveSpeedScale);
	fpDefaultDriveSpeedScale.add("lbDefaultDriveSpeedScaleUnit",lbDefaultDriveSpeedScaleUnit);
	  
	// Grid Pane for column 1 
	gpOthersColumn1 = new BGridPane(2);
	gpOthersColumn1.setColumnGap(15);
	gpOthersColumn1.add("lbDefaultDriveSpeedScale",lbDefaultDriveSpeedScale);
	gpOthersColumn1.add("fpDefaultDriveSpeedScale",fpDefaultDriveSpeedScale);

	// Toggle Command for Run In Reverse Direction
	tcRunReverseDirection = new ToggleCommand(this,"Run in the Reverse Direction");
	   
	// Check box for Run In Reverse Direction
	cbRunReverseDirection = new BCheckBox(tcRunReverseDirection);

	// Grid Pane for Column 2	
	gpOthersColumn2 = new BGridPane(1);
	// The check box is driven by a ToggleCommand owned by this pane; its selected state is what
	// validatePage turns into the sign of the speed scale.
	gpOthersColumn2.add("cbRunReverseDirection",cbRunReverseDirection);

	// Grid Pane for Others Section
	gpOthers = new BGridPane(2);
	gpOthers.setColumnGap(30);
	gpOthers.add("gpOthersColumn1",gpOthersColumn1);
	gpOthers.add("gpOthersColumn2",gpOthersColumn2);

	// Middle Pane
	middlePane = new BGridPane(1);
	// Final layout from top to bottom: Motor Settings, NXS/P Settings, then the speed scale and
	// reverse-direction row, 50 units apart.
	middlePane.setRowGap(50);
 	middlePane.setHalign(BHalign.left);
    middlePane.setValign(BValign.top);
	middlePane.add("cpMotorSettings",cpMotorSettings);
	middlePane.add("cpNxSettings",cpNxSettings);
	middlePane.add("gpOthers",gpOthers);

	// The caller stores the returned widget in bDisplayWidget.
	return middlePane;
  }
     	  
	/** This method gets a corresponding text value for the provided key
	 * from this objects's lexicon.
	 * @param keyName valid text key contained in this pane's lexicon.
	 * @return _String_ corresponding text value from this pane's lexicon.
	 */
	//-----------------------
	private final String getTextFromLexicon(String keyName)
	//-----------------------
	{
	   // Looks the key up in this widget's lexicon; validatePage and reset also pass slot names
	   // and facet keys through here, while write and the "precision" facet key use literal names.
	   return	getLexicon().getText(keyName);	   
	}

	//----------------------------------------------------------------------------
	//		 Number formatter with the given count of decimal places
	//----------------------------------------------------------------------------
	private final DecimalFormat getFormatter(int precision)
	{
		// Builds a pattern of "#0" plus one zero per decimal place, e.g. precision 2 gives
		// "#0.00", so 55.5 prints as "55.50"; precision 0 or less gives "#0", so 12.7 prints as
		// "13".
		DecimalFormat formatter = null;
		StringBuffer sbFormat = new StringBuffer(16);
		sbFormat.append("#0");
		 
		if (precision > 0)
		{
		  sbFormat.append('.');
		  for (int i=0; i<precision; i++)
			sbFormat.append('0');
		}
		// US symbols fix '.' as the decimal separator, so the formatted text can be parsed back by
		// Float.valueOf in validatePage and saveIt.
		formatter = new DecimalFormat (sbFormat.toString(), new DecimalFormatSymbols(Locale.US));
		return formatter;
	}

	
	/**
	 * Writes one float into the named native field of the device child named strSlotName; the
	 * child must be a BLonComponent or the cast throws.
	 */
	void write(String strSlotName, String strNativeName, float data) 
	{
		BNVUtil nvUtil = new BNVUtil((BLonComponent) lonTargetDevice.get(strSlotName), null);
		nvUtil.setInNative(strNativeName, data, 0);
	}
	
	/**
	 * Writes the seven values in a fixed order; a parse or write failure stops the remaining
	 * writes, and the exception is shown in a dialog rather than rethrown.
	 */
	public void saveIt() throws Exception {
		try
		{
			// Values are parsed again from the field text here, so they must still hold what
			// validatePage accepted.
			write("nciMaxSpeed","levPercent", Float.valueOf(tfMaxSpeed.getText()).floatValue());
			
			write("nciMinSpeed", "levPercent", Float.valueOf(tfMinSpeed.getText()).floatValue());
			
			write("nciNmlSpeed", "rpm", Float.valueOf(tfNomSpeed.getText()).floatValue());
			
			write("nciNmlFreq", "freqHz", Float.valueOf(tfNomFreq.getText()).floatValue());
			
			write("nciRampUpTm", "timeSec", Float.valueOf(tfAccelerationTime.getText()).floatValue());
			
			write("nciRampDownTm", "timeSec", Float.valueOf(tfDecelerationTime.getText()).floatValue());
			
			// Uses the field set by validatePage, not the text field, because the
			// reverse-direction sign is folded into that value only there.
			write("nciDrvSpeedScale", "levPercent", fDrvSpeedScaleVal);
		 }
		 catch(Exception e)
		 {
			BDialog.message(null,e.getMessage());
			e.printStackTrace();
		 }
	}
	
	/**
	 * Checks each field in screen order and throws StepContainerException for the first one out of
	 * range, after moving focus to it; the method returns false once every check passes.
	 */
	public boolean validatePage() throws StepContainerException {
		
		String strReturnMessage = "Success";
		
		// Assigned at several points but not read within this method.
		int type = 0;
		
		// Validate maximum speed value
		BNetworkConfig bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciMaxSpeed"));
		// Maximum and minimum speed use the min and max facets of the component's levPercent slot;
		// a missing facet falls back to 0 for that bound.
		Slot bls = bnc.getSlot(getTextFromLexicon("levPercent"));
		BFacets facets = bnc.getSlotFacets(bls);			
		float fMinVal =  (float)facets.getf(getTextFromLexicon("min"), 0);
		float fMaxVal =  (float)facets.getf(getTextFromLexicon("max"), 0);
		float fInput = Float.valueOf(tfMaxSpeed.getText()).floatValue();

		// Both bounds are inclusive, e.g. with facets 0..100 an input of 100 passes and 100.5
		// fails.
		if(fInput<fMinVal || fInput>fMaxVal)
		{ 
			tfMaxSpeed.requestFocus();
			strReturnMessage = new StringBuffer("Maximum Speed should lie between ").append(fMinVal).append(" % and ").append(fMaxVal).append(" %").toString();
			throw new StepContainerException(strReturnMessage);
		}
		// Kept so the minimum speed can be compared against the accepted maximum speed.
		float fMaxSpeed = fInput;
		
		type = 0; 
		//Validate minimum speed value
		bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciMinSpeed"));
		bls = bnc.getSlot(getTextFromLexicon("levPercent"));
		facets = bnc.getSlotFacets(bls);			
		fMinVal =  (float)facets.getf(getTextFromLexicon("min"), 0);
		fMaxVal =  (float)facets.getf(getTextFromLexicon("max"), 0);
		fInput = Float.valueOf(tfMinSpeed.getText()).floatValue();

		if(fInput<fMinVal || fInput>fMaxVal)
		{  
		   tfMinSpeed.requestFocus();
		   // This message quotes the entered maximum speed as its upper bound, not the facet
		   // maximum used in the check above.
		   strReturnMessage = new StringBuffer("Minimum Speed should lie between ").append(fMinVal).append(" % and ").append(fMaxSpeed).append(" %").toString();
		   throw new StepContainerException(strReturnMessage);
		}
     
	 	type = 1;
		// Minimum speed equal to maximum speed passes; only a strictly greater minimum is refused.
		if(fInput>fMaxSpeed)
		{ 
		  tfMinSpeed.requestFocus();
		  strReturnMessage = "Minimum Speed should be less than Maximum Speed";
		  throw new StepContainerException(strReturnMessage);
		}

		type = 0;
  // Validate nominal speed value
  bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciNmlSpeed"));
  bls = bnc.getSlot(getTextFromLexicon("rpm"));
  facets = bnc.getSlotFacets(bls);			
  // Nominal speed, frequency and ramp times use fixed bounds in this method instead of the slot
  // facets fetched just above.
  fMinVal = 300.000000F;
  fMaxVal = 20000.000000F;
  // An empty or non-numeric field makes Float.valueOf throw NumberFormatException, which is not a
  // StepContainerException and leaves the method uncaught.
  fInput = Float.valueOf(tfNomSpeed.getText()).floatValue();

		if(fInput<fMinVal || fInput>fMaxVal) 
		{  
		   tfNomSpeed.requestFocus();
		   strReturnMessage = new StringBuffer("Nominal Speed should be between ").append(fMinVal).append(" RPM and ").append(fMaxVal).append(" RPM").toString();
		   throw new StepContainerException(strReturnMessage);
		}
				
		// Validate nominal frequency value
		type = 0;
		bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciNmlFreq"));
		bls = bnc.getSlot(getTextFromLexicon("freqHz"));
		facets = bnc.getSlotFacets(bls);			

		fInput = Float.valueOf(tfNomFreq.getText()).floatValue();
		// Nominal frequency must lie in 30..320 Hz inclusive.
		fMinVal = 30.000000F ;
		fMaxVal = 320.000000F;

		if(fInput<fMinVal || fInput>fMaxVal)
		{ 
		   tfNomFreq.requestFocus();
		   strReturnMessage = new StringBuffer("Nominal Frequency should be between ").append(fMinVal).append(" Hz and ").append(fMaxVal).append(" Hz").toString();                                       
		   throw new StepContainerException(strReturnMessage);
		}

		// Validate acceleration time value
		type = 0;
		bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciRampUpTm"));
		bls = bnc.getSlot(getTextFromLexicon("timeSec"));
		facets = bnc.getSlotFacets(bls);			
		fInput = Float.valueOf(tfAccelerationTime.getText()).floatValue();
		// Acceleration and deceleration times share the inclusive range 0.1..3000 sec.
		fMinVal =  (float)0.100000F;
		fMaxVal =  (float)3000.000000F;
		if(fInput<fMinVal || fInput>fMaxVal)
		{  
		   tfAccelerationTime.requestFocus();
		   strReturnMessage = new StringBuffer("Acceleration Time should be between ").append(fMinVal).append(" sec and ").append(fMaxVal).append(" sec").toString();                                       
		   throw new StepContainerException(strReturnMessage);
		}

		// Validate deceleration time value
		type = 0;
		bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciRampDownTm"));
		bls = bnc.getSlot(getTextFromLexicon("timeSec"));
		facets = bnc.getSlotFacets(bls);			
		fInput = Float.valueOf(tfDecelerationTime.getText()).floatValue();
		fMinVal =  (float)0.100000F;
		fMaxVal =  (float)3000.000000F;
		if(fInput<fMinVal || fInput>fMaxVal)
		{ 
		   tfDecelerationTime.requestFocus();
		   strReturnMessage = new StringBuffer("Deceleration Time should be between ").append(fMinVal).append(" sec and ").append(fMaxVal).append(" sec").toString();                                       
		   throw new StepContainerException(strReturnMessage);
		}
		
		// Validate Drive speed scale value
		type = 0;
		bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciDrvSpeedScale"));
		bls = bnc.getSlot(getTextFromLexicon("levPercent"));
		facets = bnc.getSlotFacets(bls);			
		// The unsigned field value is stored first so the range check always sees a non-negative
		// magnitude.
		fDrvSpeedScaleVal = Float.valueOf(tfDefaultDriveSpeedScale.getText()).floatValue();
		fMinVal =  (float)0.000000F;
		// Accepted range is 0..163.83 % inclusive, checked before the sign is applied.
		fMaxVal =  (float)163.830000F;
		if(fDrvSpeedScaleVal < fMinVal || fDrvSpeedScaleVal > fMaxVal )
		{  
		   tfDefaultDriveSpeedScale.requestFocus();
		   strReturnMessage = new StringBuffer("Default Drive speed scale should be between ").append(fMinVal).append(" % and ").append(fMaxVal).append(" %").toString();
		   throw new StepContainerException(strReturnMessage);
		}
		
		// Reverse direction is stored as a negative speed scale
		if(cbRunReverseDirection.isSelected())
          fDrvSpeedScaleVal = (float)(-1)*fDrvSpeedScaleVal;

		  // The sign is derived from the text each time this runs, so repeated validation never
		  // flips it twice; e.g. 50 with reverse checked always stores -50.
		  return false;
			
  }
	
	/**
	 * Loads all seven device values into the fields; the first failure stops the rest and is shown
	 * in a dialog instead of being thrown.
	 */
	public void reset() throws Exception{

		try
		{  
			// Each block finds the component, reads the slot's precision facet (0 if absent),
			// formats the current value to that many decimals and sets the field's precision
			// check.
			BNetworkConfig bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciMaxSpeed"));
			Slot bls = bnc.getSlot(getTextFromLexicon("levPercent"));
			BFacets facets = bnc.getSlotFacets(bls);
			// Example: a value of 75 with precision 1 shows as "75.0".
			tfMaxSpeed.setText(getFormatter(facets.geti("precision", 0)).format(bnc.getLonFloat(getTextFromLexicon("levPercent"))).toString());
			BNVUtil nvUtil = new BNVUtil(bnc, null);
			// The field's precision check comes from BNVUtil for the same native field name.
			tfMaxSpeed.setPrecisionCheck(nvUtil.getPrecision("levPercent"));

			bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciMinSpeed"));
			bls = bnc.getSlot(getTextFromLexicon("levPercent"));
			facets = bnc.getSlotFacets(bls);
			tfMinSpeed.setText(getFormatter(facets.geti("precision", 0)).format(bnc.getLonFloat(getTextFromLexicon("levPercent"))).toString());
			nvUtil = new BNVUtil(bnc, null);
			tfMinSpeed.setPrecisionCheck(nvUtil.getPrecision("levPercent"));

			bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciNmlSpeed"));
			bls = bnc.getSlot(getTextFromLexicon("rpm"));
			facets = bnc.getSlotFacets(bls);
			tfNomSpeed.setText(getFormatter(facets.geti("precision", 0)).format(bnc.getLonFloat(getTextFromLexicon("rpm"))).toString());
			nvUtil = new BNVUtil(bnc, null);
			tfNomSpeed.setPrecisionCheck(nvUtil.getPrecision("rpm"));

			bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciNmlFreq"));
			bls = bnc.getSlot(getTextFromLexicon("freqHz"));
			facets = bnc.getSlotFacets(bls);
			tfNomFreq.setText(getFormatter(facets.geti("precision", 0)).format(bnc.getLonFloat(getTextFromLexicon("freqHz"))).toString());
			nvUtil = new BNVUtil(bnc, null);
			tfNomFreq.setPrecisionCheck(nvUtil.getPrecision("freqHz"));

			bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciRampUpTm"));
			bls = bnc.getSlot(getTextFromLexicon("timeSec"));
			facets = bnc.getSlotFacets(bls);
			tfAccelerationTime.setText(getFormatter(facets.geti("precision", 0)).format(bnc.getLonFloat(getTextFromLexicon("timeSec"))).toString());
			nvUtil = new BNVUtil(bnc, null);
			tfAccelerationTime.setPrecisionCheck(nvUtil.getPrecision("timeSec"));

			bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciRampDownTm"));
			bls = bnc.getSlot(getTextFromLexicon("timeSec"));
			facets = bnc.getSlotFacets(bls);
			tfDecelerationTime.setText(getFormatter(facets.geti("precision", 0)).format(bnc.getLonFloat(getTextFromLexicon("timeSec"))).toString());
			nvUtil = new BNVUtil(bnc, null);
			tfDecelerationTime.setPrecisionCheck(nvUtil.getPrecision("timeSec"));

			bnc = (BNetworkConfig)lonTargetDevice.get(getTextFromLexicon("nciDrvSpeedScale"));
			bls = bnc.getSlot(getTextFromLexicon("levPercent"));
			facets = bnc.getSlotFacets(bls); 
			// The stored speed scale is signed: a negative value means run in reverse.
			float fDrvSpeedScale = bnc.getLonFloat(getTextFromLexicon("levPercent")); 
			// Example: a stored value of -50 checks the reverse box and shows "50", which is the
			// inverse of the sign handling in validatePage.
			if(fDrvSpeedScale < 0 ){
			   cbRunReverseDirection.setSelected(true); 
               fDrvSpeedScale *= -1;
			}
			else
			   cbRunReverseDirection.setSelected(false); 

			// Only the magnitude is shown, since the sign is carried by the check box.
			tfDefaultDriveSpeedScale.setText(getFormatter(facets.geti("precision", 0)).format(fDrvSpeedScale).toString());
			nvUtil = new BNVUtil(bnc, null);
			tfDefaultDriveSpeedScale.setPrecisionCheck(nvUtil.getPrecision("levPercent"));
			
		}
		catch(Exception e)
		{
		// Errors go to a dialog, so callers of reset do not see the exception despite the throws
		// clause.
		BDialog.message(null,e.getMessage());
		e.printStackTrace();
		}
	}
	
	/**
	 * Called before the panel is made visible.
	*/
	public void load() throws StepContainerException {
	//not used	
	}
	/**
	 * Called after the panel is made invisible; validates the entered values.
	*/ 
	public void unload() throws StepContainerException{
		
    // Leaving the page runs the full validation, so an out-of-range field throws
    // StepContainerException from here and also refreshes the signed speed scale that saveIt
    // writes.
    validatePage();	
	}
}


/*******************************************[ End of BVFDNX_Configuration_Screen.java ]*****************************************/
