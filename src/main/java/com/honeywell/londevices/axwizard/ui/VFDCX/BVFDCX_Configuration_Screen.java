/*
 * Builds a wizard screen that edits seven configuration values of a LonWorks drive device: maximum
 * and minimum speed, nominal speed and frequency, ramp-up and ramp-down time, and default drive
 * speed scale. The constructor builds the widget tree once, and a host obtains it through
 * getDisplayWidget(). reset() reads each value from the device, formats it using the slot's
 * precision facet and fills the text fields. validatePage() parses and range-checks the fields,
 * throws at the first bad one, and stores the speed scale value. saveIt() writes the values back
 * through BNVUtil and takes the speed scale from that stored field, so validatePage() must run
 * before saveIt().
 */
package com.honeywell.londevices.axwizard.ui.VFDCX;

import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.VFDCX.BCXVariableFrequencyDrive;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.baja.gx.BSize;
import javax.baja.lonworks.BDynamicDevice;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;

/**
 * The shown code never adds the built tree to this edge pane itself; the tree is only exposed
 * through getDisplayWidget().
 */
public class BVFDCX_Configuration_Screen extends BEdgePane
{
	//Required to init display panel...
	BWidget bDisplayWidget;
	/**
	 * Filled by validatePage() as soon as it parses the speed scale text, before the range check,
	 * and read by saveIt(). As a float field it stays 0.0 until that parse has run, so a save
	 * without validation writes 0.0.
	 */
	float fDrvSpeedScaleVal;

	BLabel lbMaxSpeed = null;
	BLabel lbMaxSpeedUnit = null;

	BLabel lbMinSpeed = null;
	BLabel lbMinSpeedUnit = null;

	BLabel lbNomSpeed = null;
	BLabel lbNomSpeedUnit = null;

	BLabel lbNomFreq = null;
	BLabel lbNomFreqUnit = null;

	BLabel lbAccelerationTime = null;
	BLabel lbDecelerationTime = null;
	BLabel lbAccelerationTimeUnit = null;
	BLabel lbDecelerationTimeUnit = null;

	BLabel lbDefaultDriveSpeedScale = null;
	BLabel lbDefaultDriveSpeedScaleUnit = null;

	/**
	 * Each input field is created by CreateMiddlePane(). If the constructor's build fails they
	 * stay null, and the later dereferences in reset(), validatePage() and saveIt() then throw.
	 */
	BFloatTextField tfMaxSpeed = null;
	BFloatTextField tfMinSpeed = null;
	BFloatTextField tfNomSpeed = null;
	BFloatTextField tfNomFreq = null;
	BFloatTextField tfAccelerationTime = null;
	BFloatTextField tfDecelerationTime = null;
	BFloatTextField tfDefaultDriveSpeedScale = null;

	/**
	 * These layout containers are referenced only inside CreateMiddlePane(); they are kept as
	 * fields but play no part in reading or writing values.
	 */
	private BGridPane middlePane, gpMotorSettings, gpColumn1, gpColumn2, gpColumn3, gpColumn4, gpTempColumn1, gpTempColumn2;
	private BGridPane gpNXColumn1, gpNXColumn2, gpNXSettings, gpOthers, gpOthersColumn1, gpOthersColumn2;
	private BBorderPane bpMotorSettings, bpNxSettings;
	private BFlowPane fpMaxSpeed, fpMinSpeed, fpNomSpeed, fpNomFreq, fpAccelerationTime, fpDecelerationTime, fpDefaultDriveSpeedScale;
	private BCanvasPane cpMotorSettings,cpNxSettings;

	/**
	 * Set once in the constructor before the widgets are built. Its named parts are read by
	 * reset() and validatePage() and written by saveIt().
	 */
	private BCXVariableFrequencyDrive lonTargetDevice;

	public Type getType() { return TYPE; }

	private static Class classCache;

	public static final Type TYPE;
	/**
	 * Resolves this class's Niagara Type once at class load; getType() returns it to the
	 * framework.
	 */
	static
	{
		Class c = classCache;
		if(classCache == null) {
			// Passes an array descriptor of this class with flag false, so loadClass() returns the
			// component type, which is this class itself.
			c = loadClass("[Lcom.honeywell.londevices.axwizard.ui.VFDCX.BVFDCX_Configuration_Screen;", false);
			classCache = c;
		}
		TYPE = Sys.loadType(c);
	}

	//Required to init display panel...
	public BWidget getDisplayWidget() {
		// Returns null if CreateMiddlePane() threw during construction.
		return (bDisplayWidget);
	}
	
	//Create configuration screen middle panel...
	private final BWidget CreateMiddlePane(){
		//Initialize...
		lbMaxSpeed = new BLabel(getTextFromLexicon("Maximum Speed"));
		lbMinSpeed = new BLabel(getTextFromLexicon("Minimum Speed"));
		lbNomSpeed = new BLabel(getTextFromLexicon("Nominal Speed"));
		lbNomFreq = new BLabel(getTextFromLexicon("Nominal Frequency"));
		// Each value gets a BFloatTextField built with empty text and 14. Its text is filled later
		// by reset(), not here.
		tfMaxSpeed = new BFloatTextField ("",14);
		lbMaxSpeedUnit = new BLabel(getTextFromLexicon("%"));
		tfMinSpeed = new BFloatTextField ("",14);
		lbMinSpeedUnit = new BLabel(getTextFromLexicon("%"));
		tfNomSpeed = new BFloatTextField ("",14);
		lbNomSpeedUnit = new BLabel(getTextFromLexicon("RPM"));
		tfNomFreq = new BFloatTextField ("",14);
		lbNomFreqUnit = new BLabel(getTextFromLexicon("Hz"));

		//First Flow pane...
		fpMaxSpeed = new BFlowPane ();
		fpMaxSpeed.add ("tfMaxSpeed",tfMaxSpeed);
		fpMaxSpeed.add ("lbMaxSpeedUnit",lbMaxSpeedUnit);

		//Second Flow pane...
		fpMinSpeed = new BFlowPane ();
		fpMinSpeed.add ("tfMinSpeed",tfMinSpeed);
		fpMinSpeed.add ("lbMinSpeedUnit",lbMinSpeedUnit);

		//Third Flow pane...
		fpNomSpeed = new BFlowPane ();
		fpNomSpeed.add ("tfNomSpeed",tfNomSpeed);
		fpNomSpeed.add ("lbNomSpeedUnit",lbNomSpeedUnit);

		//Fourth Flow pane...
		fpNomFreq = new BFlowPane ();
		fpNomFreq.add ("tfNomFreq",tfNomFreq);
		fpNomFreq.add ("lbNomFreqUnit",lbNomFreqUnit);

		//grid Pane Column1 for MaxSpeed and NomSpeed
		gpColumn1 = new BGridPane (1);
		gpColumn1.setRowGap(25);
		gpColumn1.add ("lbMaxSpeed", lbMaxSpeed);
		gpColumn1.add ("lbNomSpeed", lbNomSpeed);	  	

		//grid Pane Column2 for MaxSpeed and NomSpeed
		gpColumn2 = new BGridPane (1);
		gpColumn2.setRowGap(25);
		gpColumn2.add ("fpMaxSpeed", fpMaxSpeed);
		gpColumn2.add ("fpNomSpeed", fpNomSpeed);	  	

		//grid Pane Column3 for MinSpeed and NomFreq
		gpColumn3 = new BGridPane (1);
		gpColumn3.setRowGap(25);
		gpColumn3.add ("lbMinSpeed", lbMinSpeed);
		gpColumn3.add ("lbNomFreq", lbNomFreq);	  	

		//grid Pane Column4 for MinSpeed and NomFreq
		gpColumn4 = new BGridPane (1);
		gpColumn4.setRowGap(25);
		gpColumn4.add ("fpMinSpeed", fpMinSpeed);
		gpColumn4.add ("fpNomFreq", fpNomFreq);	  	

		//Temp grid Pane Column 1
		gpTempColumn1 = new BGridPane (2);
		gpTempColumn1.setColumnGap(15);
		gpTempColumn1.add ("gpColumn1", gpColumn1);
		gpTempColumn1.add ("gpColumn2", gpColumn2);	  	

		//Temp grid Pane Column 2
		gpTempColumn2 = new BGridPane (2);
		gpTempColumn2.setColumnGap(15);
		gpTempColumn2.add ("gpColumn3", gpColumn3);
		gpTempColumn2.add ("gpColumn4", gpColumn4);	  	

		//Motor Setting Grid Pane 
		gpMotorSettings = new BGridPane (2);
		gpMotorSettings.setHalign(BHalign.left);
		gpMotorSettings.setValign(BValign.top);
		gpMotorSettings.setColumnGap(30);
		gpMotorSettings.add ("gpTempColumn1", gpTempColumn1);
		gpMotorSettings.add ("gpTempColumn2", gpTempColumn2);	  	

		//Motor Settings Border Pane & Canvas Pane...
		bpMotorSettings = new BBorderPane (gpMotorSettings,"Motor Settings");
		cpMotorSettings = new BCanvasPane ();
		// The canvas gets a fixed 500 by 100 view size, so the titled motor box is given that area
		// regardless of its content.
		cpMotorSettings.setViewSize(BSize.make(500,100));
		cpMotorSettings.add ("bpMotorSettings",bpMotorSettings);

		////////////////////////////////////////////////////////////
		//NX Settings...
		lbAccelerationTime = new BLabel(getTextFromLexicon("Acceleration Time"));
		lbDecelerationTime = new BLabel(getTextFromLexicon("Deceleration Time"));
		lbAccelerationTimeUnit = new BLabel(getTextFromLexicon("sec"));
		lbDecelerationTimeUnit = new BLabel(getTextFromLexicon("sec"));
		tfAccelerationTime = new BFloatTextField ("", 14);
		tfDecelerationTime = new BFloatTextField ("", 14);

		//Rearrange all controls...
		fpAccelerationTime = new BFlowPane ();
		fpAccelerationTime.add ("tfAccelerationTime",tfAccelerationTime);
		fpAccelerationTime.add ("lbAccelerationTimeUnit",lbAccelerationTimeUnit);

		fpDecelerationTime = new BFlowPane ();
		fpDecelerationTime.add ("tfDecelerationTime",tfDecelerationTime);
		fpDecelerationTime.add ("lbDecelerationTimeUnit",lbDecelerationTimeUnit);

		//grid Pane Column1
		gpNXColumn1 = new BGridPane (1);
		gpNXColumn1.setRowGap(25);
		gpNXColumn1.add ("lbAccelerationTime", lbAccelerationTime);
		gpNXColumn1.add ("lbDecelerationTime", lbDecelerationTime);	  	

		//grid Pane Column2
		gpNXColumn2 = new BGridPane (1);
		gpNXColumn2.setRowGap(25);
		gpNXColumn2.add ("fpAccelerationTime", fpAccelerationTime);
		gpNXColumn2.add ("fpDecelerationTime", fpDecelerationTime);	  

		//NX Setting Grid Pane 
		gpNXSettings = new BGridPane (2);
		gpNXSettings.setHalign(BHalign.left);
		gpNXSettings.setValign(BValign.top);
		gpNXSettings.setColumnGap(8);
		gpNXSettings.add ("gpNXColumn1", gpNXColumn1);
		gpNXSettings.add ("gpNXColumn2", gpNXColumn2);	  	

		//NX Settings Border Panel & Canvas Pane...
		bpNxSettings = new BBorderPane (gpNXSettings,"EXCEL VRL CX Settings");
		cpNxSettings = new BCanvasPane ();
		cpNxSettings.setViewSize(BSize.make(250,100));
		cpNxSettings.add ("bpNxSettings",bpNxSettings);
		/////////////////////////////////////////////////////////////

		//Other Settings...
		lbDefaultDriveSpeedScale = new BLabel(getTextFromLexicon("Default Drive Speed Scale"));
		lbDefaultDriveSpeedScaleUnit = new BLabel(getTextFromLexicon("%"));
		tfDefaultDriveSpeedScale = new BFloatTextField ("",14);

		fpDefaultDriveSpeedScale = new BFlowPane ();
		fpDefaultDriveSpeedScale.add ("tfDefaultDriveSpeedScale",tfDefaultDriveSpeedScale);
		fpDefaultDriveSpeedScale.add ("lbDefaultDriveSpeedScaleUnit",lbDefaultDriveSpeedScaleUnit);

		//grid Pane 
		gpOthersColumn1 = new BGridPane (2);
		gpOthersColumn1.setColumnGap(15);
		gpOthersColumn1.add ("lbDefaultDriveSpeedScale", lbDefaultDriveSpeedScale);
		gpOthersColumn1.add ("fpDefaultDriveSpeedScale", fpDefaultDriveSpeedScale);	  	

		//grid Pane Column2
		gpOthersColumn2 = new BGridPane (1);

		//Other Settings Grid Pane 
		gpOthers = new BGridPane (2);
		// The second cell holds gpOthersColumn2, which has no children. The speed scale row
		// therefore sits in the left column with the same 30 gap as the motor grid.
		gpOthers.setColumnGap(30);
		gpOthers.add ("gpOthersColumn1", gpOthersColumn1);
		gpOthers.add ("gpOthersColumn2", gpOthersColumn2);	  	
		///////////////

		//Create Middle Pane - Complete pane...
		middlePane = new BGridPane (1);
		middlePane.setRowGap(50);
		middlePane.setHalign(BHalign.left);
		middlePane.setValign(BValign.top);
		middlePane.add("cpMotorSettings", cpMotorSettings);
		middlePane.add("cpNxSettings", cpNxSettings);

		///////////////
		middlePane.add("gpOthers", gpOthers);

		return(middlePane); 
	}


	//Save data
	public void saveIt() throws Exception{
		// Writes happen one by one in this order. If the text of a later field fails to parse, the
		// writes before it have already reached the device and the rest are skipped.
		int nCount=0;
		try{
			// Float.valueOf throws NumberFormatException on empty or non-numeric text. The catch
			// below turns that into a message dialog instead of letting it leave saveIt().
			write("nciMaxSpeed","levPercent", Float.valueOf(tfMaxSpeed.getText()).floatValue());
			write("nciMinSpeed","levPercent", Float.valueOf(tfMinSpeed.getText()).floatValue());
			write("nciNmlSpeed","rpm", Float.valueOf(tfNomSpeed.getText()).floatValue());
			write("nciNmlFreq","freqHz", Float.valueOf(tfNomFreq.getText()).floatValue());
			write("nciRampUpTm","timeSec", Float.valueOf(tfAccelerationTime.getText()).floatValue());
			write("nciRampDownTm","timeSec", Float.valueOf(tfDecelerationTime.getText()).floatValue());
			// Unlike the six values above, the speed scale is not re-read from its text box. The
			// value last parsed by validatePage() is written.
			write("nciDrvSpeedScale","levPercent", fDrvSpeedScaleVal);

		}catch(Exception g) {
			//Show exception message
			BDialog.message(null,g.getMessage());
			g.printStackTrace();
		}
	}

	/**
	 * Convenience overload that targets the device passed to the constructor.
	 */
	public void write(final String partName, final String slotName, final float value)
	{
		write(lonTargetDevice, partName, slotName, value);
	}

	static void write(final BDynamicDevice lonTargetDevice, final String partName, final String slotName, final float value)
	{
		// Looks up the device part by its literal name, casts it to BLonComponent and asks BNVUtil
		// to store value into slotName. A missing part or a different component type fails here
		// and is reported by the caller's catch.
		new BNVUtil((BLonComponent)lonTargetDevice.get(partName), null).setInNative(slotName, value, 0);
	}

	/**
	 * Checks the fields in on-screen order and stops at the first failure: it moves focus to that
	 * field and throws StepContainerException with the allowed range. If every check passes it
	 * returns bRetVal, which stays false.
	 */
	public boolean validatePage() throws StepContainerException {
		boolean bRetVal = false;
		String strMsg = "Success";
		int nCount=0;

		// get property from the nvconfig or nciconfig
		BNetworkConfig nviMaxSpeed = (BNetworkConfig) lonTargetDevice.get (getTextFromLexicon("nciMaxSpeed"));
		BFacets maxspeedprop = nviMaxSpeed.getSlotFacets(nviMaxSpeed.getSlot(getTextFromLexicon("levPercent")));
		// Inclusive range 0 to 100 percent. Text that does not parse throws NumberFormatException,
		// not StepContainerException, before any check runs.
		float fMinLimit= 0.0f, fMaxLimit=100.0f, fMaxspeed = Float.valueOf(tfMaxSpeed.getText());
		if((fMaxspeed < fMinLimit) || (fMaxspeed > fMaxLimit)){
			//Focus to out of bound field...
			tfMaxSpeed.requestFocus();

			//Set message
			strMsg = new StringBuffer("Maximum Speed should be between ").append(fMinLimit).append(" % and ").append(fMaxLimit).append(" %").toString();
			throw new StepContainerException (strMsg);
		}

		// get property from the nvconfig or nciconfig
		BNetworkConfig nviMinSpeed = (BNetworkConfig) lonTargetDevice.get (getTextFromLexicon("nciMinSpeed"));
		BFacets minspeedprop = nviMinSpeed.getSlotFacets(nviMinSpeed.getSlot(getTextFromLexicon("levPercent")));
		// The same limit variables are reused for each field and reassigned before every check.
		fMinLimit=0.0f; fMaxLimit=100.0f; float fMinspeed = Float.valueOf(tfMinSpeed.getText());
		if((fMinspeed < fMinLimit) || (fMinspeed > fMaxLimit)){
			//Focus to out of bound field...
			tfMinSpeed.requestFocus();

			//Set message
			strMsg = new StringBuffer("Minimum Speed should be between ").append(fMinLimit).append(" % and ").append(fMaxspeed).append(" %").toString();
			throw new StepContainerException (strMsg);
		}
		//Now Check Max speed...
		if(fMinspeed > fMaxspeed){
			//Focus to out of bound field...
			tfMinSpeed.requestFocus();

			//Set message
			strMsg = new StringBuffer("Minimum Speed should be less than Maximum Speed").toString();
			throw new StepContainerException (strMsg);
		}

		// get property from the nvconfig or nciconfig
		BNetworkConfig nviNmlSpeed = (BNetworkConfig) lonTargetDevice.get (getTextFromLexicon("nciNmlSpeed"));
		BFacets nmlspeedprop = nviNmlSpeed.getSlotFacets(nviNmlSpeed.getSlot(getTextFromLexicon("rpm")));
		// Inclusive 300 to 20000 RPM, so 299.9 fails and 300 passes.
		fMinLimit=300.0f; fMaxLimit=20000.0f; float fNmlspeed = Float.valueOf(tfNomSpeed.getText());
		if((fNmlspeed < fMinLimit) || (fNmlspeed > fMaxLimit)){
			//Focus to out of bound field...
			tfNomSpeed.requestFocus();

			//Set message
			strMsg = new StringBuffer("Nominal Speed should be between ").append(fMinLimit).append(" RPM and ").append(fMaxLimit).append(" RPM").toString();
			throw new StepContainerException (strMsg);
		}

		// get property from the nvconfig or nciconfig
		BNetworkConfig nviNmlFreq = (BNetworkConfig) lonTargetDevice.get (getTextFromLexicon("nciNmlFreq"));
		BFacets nmlfreqprop = nviNmlFreq.getSlotFacets(nviNmlFreq.getSlot(getTextFromLexicon("freqHz")));
		// Inclusive 30 to 500 Hz, so a typical 50 or 60 passes.
		fMinLimit=30.0f; fMaxLimit=500.0f; float fNmlfreq = Float.valueOf(tfNomFreq.getText());
		if((fNmlfreq < fMinLimit) || (fNmlfreq > fMaxLimit)){
			//Focus to out of bound field...
			tfNomFreq.requestFocus();

			//Set message
			strMsg = new StringBuffer("Nominal Frequency should be between ").append(fMinLimit).append(" Hz and ").append(fMaxLimit).append(" Hz").toString();
			throw new StepContainerException (strMsg);
		}

		// get property from the nvconfig or nciconfig
		BNetworkConfig nviAcctime = (BNetworkConfig) lonTargetDevice.get (getTextFromLexicon("nciRampUpTm"));
		BFacets acctimeprop = nviAcctime.getSlotFacets(nviAcctime.getSlot(getTextFromLexicon("timeSec")));
		float fAcctime = Float.valueOf(tfAccelerationTime.getText());
		// Both ramp times share the inclusive range 0.1 to 3000 seconds, so zero is rejected.
		fMinLimit = 0.1f; fMaxLimit= 3000.0f;
		if((fAcctime < fMinLimit) || (fAcctime > fMaxLimit)){
			//Focus to out of bound field...
			tfAccelerationTime.requestFocus();

			//Set message
			strMsg = new StringBuffer("Acceleration Time should be between ").append(fMinLimit).append(" sec and ").append(fMaxLimit).append(" sec").toString();
			throw new StepContainerException (strMsg);
		}

		// get property from the nvconfig or nciconfig
		BNetworkConfig nviDcctime = (BNetworkConfig) lonTargetDevice.get (getTextFromLexicon("nciRampDownTm"));
		BFacets dcctimeprop = nviDcctime.getSlotFacets(nviDcctime.getSlot(getTextFromLexicon("timeSec")));
		float fDcctime = Float.valueOf(tfDecelerationTime.getText());
		fMinLimit= 0.1f; fMaxLimit= 3000.0f;
		if((fDcctime < fMinLimit) || (fDcctime > fMaxLimit)){
			//Focus to out of bound field...
			tfDecelerationTime.requestFocus();

			//Set message
			strMsg = new StringBuffer("Deceleration Time should be between ").append(fMinLimit).append(" sec and ").append(fMaxLimit).append(" sec").toString();
			throw new StepContainerException (strMsg);
		}

		// get property from the nvconfig or nciconfig
		BNetworkConfig nciDrvSpeedScale = (BNetworkConfig) lonTargetDevice.get (getTextFromLexicon("nciDrvSpeedScale"));
		BFacets DrvSpeedScaleprop = nciDrvSpeedScale.getSlotFacets(nciDrvSpeedScale.getSlot(getTextFromLexicon("levPercent")));
		// Stored into the field before the range check. An out-of-range entry such as 120 is still
		// kept there after the exception is thrown.
		fDrvSpeedScaleVal = Float.valueOf(tfDefaultDriveSpeedScale.getText());
		fMinLimit = 0.0f; fMaxLimit= 100.0f;
		if((fDrvSpeedScaleVal < fMinLimit) || (fDrvSpeedScaleVal > fMaxLimit)){
			//Focus to out of bound field...
			tfDefaultDriveSpeedScale.requestFocus();

			//Set message
			strMsg = new StringBuffer("Default Drive speed scale should be between ").append(fMinLimit).append(" % and ").append(fMaxLimit).append(" %").toString();
			throw new StepContainerException (strMsg);
		}

		return (bRetVal);
	}//End of function

	//Refresh Screen
	// This function initializes the controls with data...
	public void reset() throws Exception
	{
		DecimalFormat newFormat;
		// Fills the fields one configuration at a time. Any exception stops the remaining fields,
		// which keep their previous text, and is shown in a dialog rather than rethrown.
		try{

			// get property from the nvconfig or nciconfig and create
			BNetworkConfig nviMaxSpeed = (BNetworkConfig) lonTargetDevice.get (getTextFromLexicon("nciMaxSpeed"));
			BFacets maxspeedprop = nviMaxSpeed.getSlotFacets(nviMaxSpeed.getSlot(getTextFromLexicon("levPercent")));
			// The slot's precision facet, defaulting to 0, sets the decimal places. For example,
			// precision 1 shows 50 as "50.0" and precision 0 shows 1500 as "1500".
			newFormat = getFormatter (maxspeedprop.geti( "precision", 0 )); 
			String maxspeedVal = newFormat.format(nviMaxSpeed.getLonFloat(getTextFromLexicon("levPercent"))).toString ();
			tfMaxSpeed.setText(maxspeedVal);

			BNVUtil nvUtilMaxSpeed = new BNVUtil(nviMaxSpeed, null);
			// Besides the displayed text, the field also receives a precision limit taken from
			// BNVUtil for the same slot name.
			tfMaxSpeed.setPrecisionCheck(nvUtilMaxSpeed.getPrecision("levPercent"));

			// get property from the nvconfig or nciconfig and create
			BNetworkConfig nviMinSpeed = (BNetworkConfig) lonTargetDevice.get (getTextFromLexicon("nciMinSpeed"));
			BFacets minspeedprop = nviMinSpeed.getSlotFacets(nviMinSpeed.getSlot(getTextFromLexicon("levPercent")));
			newFormat = getFormatter (minspeedprop.geti( "precision", 0 )); 
			String minspeedVal = newFormat.format(nviMinSpeed.getLonFloat(getTextFromLexicon("levPercent"))).toString ();
			tfMinSpeed.setText(minspeedVal);

			BNVUtil nvUtilMinSpeed = new BNVUtil(nviMinSpeed, null);
			tfMinSpeed.setPrecisionCheck(nvUtilMinSpeed.getPrecision("levPercent"));

			// get property from the nvconfig or nciconfig and create
			BNetworkConfig nviNmlSpeed = (BNetworkConfig) lonTargetDevice.get (getTextFromLexicon("nciNmlSpeed"));
			BFacets nmlspeedprop = nviNmlSpeed.getSlotFacets(nviNmlSpeed.getSlot(getTextFromLexicon("rpm")));
			newFormat = getFormatter (nmlspeedprop.geti( "precision", 0 )); 
			String nmlspeedVal = newFormat.format(nviNmlSpeed.getLonFloat(getTextFromLexicon("rpm"))).toString ();
			tfNomSpeed.setText(nmlspeedVal);

			BNVUtil nvUtilNmlSpeed = new BNVUtil(nviNmlSpeed, null);
			tfNomSpeed.setPrecisionCheck(nvUtilNmlSpeed.getPrecision("rpm"));

			// get property from the nvconfig and create
			BNetworkConfig nviNmlFreq = (BNetworkConfig) lonTargetDevice.get(getTextFromLexicon("nciNmlFreq"));
			BFacets nmlfreqprop = nviNmlFreq.getSlotFacets(nviNmlFreq.getSlot(getTextFromLexicon("freqHz")));
			newFormat = getFormatter (nmlfreqprop.geti( "precision", 0 )); 
			String nmlfreqVal = newFormat.format(nviNmlFreq.getLonFloat(getTextFromLexicon("freqHz"))).toString ();
			tfNomFreq.setText(nmlfreqVal);

			BNVUtil nvUtilNmlFreq = new BNVUtil(nviNmlFreq, null);
			tfNomFreq.setPrecisionCheck(nvUtilNmlFreq.getPrecision("freqHz"));

			// get property from the nvconfig or nciconfig and create
			BNetworkConfig nviAcctime = (BNetworkConfig) lonTargetDevice.get(getTextFromLexicon("nciRampUpTm"));
			BFacets acctimeprop = nviAcctime.getSlotFacets(nviAcctime.getSlot(getTextFromLexicon("timeSec")));
			newFormat = getFormatter (acctimeprop.geti( "precision", 0 )); 
			String acctimeVal = newFormat.format(nviAcctime.getLonFloat(getTextFromLexicon("timeSec"))).toString ();
			tfAccelerationTime.setText(acctimeVal);

			BNVUtil nvUtilAcctime = new BNVUtil(nviAcctime, null);
			tfAccelerationTime.setPrecisionCheck(nvUtilAcctime.getPrecision("timeSec"));

			// get property from the nvconfig and create
			BNetworkConfig nviDcctime = (BNetworkConfig) lonTargetDevice.get(getTextFromLexicon("nciRampDownTm"));
			BFacets dcctimeprop = nviDcctime.getSlotFacets(nviDcctime.getSlot(getTextFromLexicon("timeSec")));
			newFormat = getFormatter (dcctimeprop.geti( "precision", 0 )); 
			String dcctimeVal = newFormat.format(nviDcctime.getLonFloat(getTextFromLexicon("timeSec"))).toString ();
			tfDecelerationTime.setText(dcctimeVal);

			BNVUtil nvUtilDcctime = new BNVUtil(nviDcctime, null);
			tfDecelerationTime.setPrecisionCheck(nvUtilDcctime.getPrecision("timeSec"));

			// get property from the nvconfig and create
			BNetworkConfig nciDrvSpeedScale = (BNetworkConfig) lonTargetDevice.get(getTextFromLexicon("nciDrvSpeedScale"));
			BFacets DrvSpeedScaleprop = nciDrvSpeedScale.getSlotFacets(nciDrvSpeedScale.getSlot(getTextFromLexicon("levPercent")));
			newFormat = getFormatter (DrvSpeedScaleprop.geti( "precision", 0 )); 
			String DrvSpeedScalePropVal = newFormat.format(nciDrvSpeedScale.getLonFloat(getTextFromLexicon("levPercent"))).toString ();
			tfDefaultDriveSpeedScale.setText(DrvSpeedScalePropVal);

			BNVUtil nvUtilDrvSpeedScale = new BNVUtil(nciDrvSpeedScale, null);
			tfDefaultDriveSpeedScale.setPrecisionCheck(nvUtilDrvSpeedScale.getPrecision("levPercent"));

		}catch(Exception g) {
			//Show exception message
			BDialog.message(null,g.getMessage());
			g.printStackTrace();
		}
	}//End of function

	/**
	 * Does nothing; the fields are filled by reset(), not on load.
	 */
	public void load() throws StepContainerException {
	}

	public void unload() throws StepContainerException {
		// Leaving the page runs the full validation, so any StepContainerException or parse error
		// from validatePage() propagates to the caller of unload().
		validatePage();
	}

	/**
	 * Resolves str through the lexicon returned by getLexicon(). Device part and slot names used
	 * in lookups also go through this call.
	 */
	private final String getTextFromLexicon(String str)
	{
		return(getLexicon().getText(str));
	}

	//This method is used to format the value in the text fields.
	private final DecimalFormat getFormatter (int n) {

		DecimalFormat fmt = null;

		// Builds a pattern with at least one integer digit and exactly n decimal places: n = 0
		// gives "#0", n = 2 gives "#0.00". A negative n is treated like 0.
		StringBuffer buf = new StringBuffer (16);
		buf.append ('#');
		buf.append ('0');
		if (n > 0) {
			buf.append ('.');
			for (int i = 0; i < n; i ++) {
				buf.append ('0');
			}

		}

		// US symbols fix the decimal separator to '.', so the formatted text can be read back by
		// Float.valueOf in validatePage() and saveIt() whatever the default locale.
		fmt = new DecimalFormat (buf.toString (), new DecimalFormatSymbols (Locale.US));

		return fmt;
	}

	//Load class by name...
	static Class loadClass(String s, boolean flag)
	{
		// With flag false the component type of the loaded class is returned, which suits the
		// array descriptor used in the static initializer.
		try
		{
			Class class1 = Class.forName(s);
			if(!flag)
				class1 = class1.getComponentType();
			return class1;
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			String s1 = classnotfoundexception.getMessage();
			// Rethrown as an Error, so a missing class fails class initialization instead of
			// leaving TYPE unset.
			throw new NoClassDefFoundError(s1);
		}
	}

	/**
	 * Stores the device before building widgets so later reset(), validatePage() and saveIt()
	 * calls have a target.
	 */
	public BVFDCX_Configuration_Screen(BCXVariableFrequencyDrive lonTargetDevice){
		try{
			this.lonTargetDevice = lonTargetDevice;

			//Setup data display panel...
			bDisplayWidget = CreateMiddlePane();

		}catch(Exception r){
			//Show exception message
			BDialog.message(null,r.getMessage());
			// A build failure is only reported. The object is still constructed, with
			// getDisplayWidget() returning null and some fields left null.
			r.printStackTrace();
		}
	}
}
