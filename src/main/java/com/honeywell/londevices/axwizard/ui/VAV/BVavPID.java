/*
 * Edits a VAV device's cooling and heating PID settings: the throttling range, integral and
 * derivative values, which are held in the device's Aux2SetPt config parameter.
 * makeStaticReferences binds the widgets by name from the wizard container. reset reads the six
 * values through the shared BVavContainer.g_NVUtil, picks Celsius or Fahrenheit limits, and fills
 * the fields. load replaces out-of-range values and enables or disables each group from the flow
 * control, reheat and fan types. unload range-checks the enabled fields, and save writes the field
 * text back.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

public class BVavPID extends BPaneBase {
	

	public static final Type TYPE;
	
	static
	{
		TYPE = Sys.loadType(BVavPID.class);
	}

	public Type getType()
	{
		return TYPE;
	}
	
	private static Lexicon lex;
	
	BLabelEx		lblCoolThrottleRange;  
	BLabelEx		lblCoolIntegral;        
	BLabelEx		lblCoolDerivative;      
	BLabelEx		lblHeatThrottleRange;   
	BLabelEx		lblHeatIntegral;        
	BLabelEx		lblHeatDerivative;      
	
	BLabelEx		lblCoolThrottleRangeUnit;  
	BLabelEx		lblCoolIntegralUnit;        
	BLabelEx		lblCoolDerivativeUnit;      
	BLabelEx		lblHeatThrottleRangeUnit;   
	BLabelEx		lblHeatIntegralUnit;        
	BLabelEx		lblHeatDerivativeUnit;      
	
	BITextFieldEx	tfIxCoolThrottleRange;        
	BITextFieldEx	tfIxCoolIntegral;    		
	BITextFieldEx	tfIxCoolDerivative;   		
	BITextFieldEx	tfIxHeatThrottleRange;  	
	BITextFieldEx	tfIxHeatIntegral;        	
	BITextFieldEx	tfIxHeatDerivative;     	

	BIntegerTextField tfICoolThrottleRange;        
	BIntegerTextField tfICoolIntegral;    		
	BIntegerTextField tfICoolDerivative;   		
	BIntegerTextField tfIHeatThrottleRange;  	
	BIntegerTextField tfIHeatIntegral;        	
	BIntegerTextField tfIHeatDerivative;     	

	/**
	 * Throttling-range limits and defaults in degrees of the selected unit, assigned only in
	 * reset; until reset runs they are 0.0f, so ValidateSetPts depends on reset having run first.
	 */
	float  	nCoolHeatKpMin ;
	float  	nCoolHeatKpMax ;
	float  	nCoolDefaultKp ;
	float	nHeatDefaultKp ;
	
	BBorderPaneEx  bBCooling; 
	BBorderPaneEx  bBHeating; 
	
	/**
	 * Values read from the device; the two throttling ranges are rounded to the nearest integer
	 * and the other four are truncated toward zero.
	 */
	int nTrCoolGain;
	int nIntCoolGain;
	int nDerCoolGain;
	int nTrHeatGain;
	int nIntHeatGain;
	int nDerHeatGain;
	
	/**
	 * Config parameter holding all six values; it is handed to g_NVUtil.setNV before each batch of
	 * reads or writes, so the following calls act on it.
	 */
	BConfigParameter bCPnciAux2Setpt;
	
    BVavConfig objVavConfig;
	
    public void makeStaticReferences(BWidget container)
	{
		super.makeStaticReferences(container);
		System.out.println( "makeStaticReferences " );
		
		// Supplies the flow control, reheat and fan types that load uses to decide which groups
		// stay editable.
		objVavConfig			= (BVavConfig) container.get("vav_config");

		//make references
		getGroupReferences(container);
		getTextFieldReferences(container);
		getUnitLabelReferences(container);
		getLabelReferences(container);
		
	}
	
	private  final void getGroupReferences(BWidget container)
	{
	  	bBCooling				= (BBorderPaneEx) container.get("grp_lbl_pid_cooling");
	  	bBHeating				= (BBorderPaneEx) container.get("grp_lbl_pid_heating");
	}
	
  private final void getLabelReferences(BWidget container)
	{
		lblCoolThrottleRange	=     (BLabelEx)  container.get("lbl_pid_cool_throttle");   
		lblCoolIntegral			=     (BLabelEx)  container.get("lbl_pid_cool_integral");       
		lblCoolDerivative		=     (BLabelEx)  container.get("lbl_pid_cool_derivative");     
		lblHeatThrottleRange	=     (BLabelEx)  container.get("lbl_pid_heat_throttle");
		lblHeatIntegral			=     (BLabelEx)  container.get("lbl_pid_heat_integral"      );
		lblHeatDerivative		=     (BLabelEx)  container.get("lbl_pid_heat_derivative"    );
	}
  
	private final void getUnitLabelReferences(BWidget container)
	{
	  lblCoolThrottleRangeUnit		=     (BLabelEx)  container.get("lbl_pid_cool_throttle_unit");   
	  lblCoolIntegralUnit			=     (BLabelEx)  container.get("lbl_pid_cool_integral_unit");       
	  lblCoolDerivativeUnit			=     (BLabelEx)  container.get("lbl_pid_cool_derivative_unit");     
	  lblHeatThrottleRangeUnit		=     (BLabelEx)  container.get("lbl_pid_heat_throttle_unit");
	  lblHeatIntegralUnit			=     (BLabelEx)  container.get("lbl_pid_heat_integral_unit"      );
	  lblHeatDerivativeUnit			=     (BLabelEx)  container.get("lbl_pid_heat_derivative_unit"    );
	}
  
	private final void getTextFieldReferences(BWidget container)
	{
		tfIxCoolThrottleRange		=      (BITextFieldEx)  container.get("tf_pid_cool_throttle");
		// The outer BITextFieldEx carries the integer field in its ctrl member; text and limits go
		// to the inner field, while load sets the enabled state on the outer one.
		tfICoolThrottleRange		=      (BIntegerTextField) tfIxCoolThrottleRange.ctrl;
		
		tfIxCoolIntegral			=      (BITextFieldEx)  container.get("tf_pid_cool_integral");
		tfICoolIntegral				=      (BIntegerTextField) tfIxCoolIntegral.ctrl;
		
		tfIxCoolDerivative			=      (BITextFieldEx)	container.get("tf_pid_cool_derivative");
		tfICoolDerivative			=      (BIntegerTextField) tfIxCoolDerivative.ctrl;
		
		tfIxHeatThrottleRange		=      (BITextFieldEx)  container.get("tf_pid_heat_throttle");
		tfIHeatThrottleRange		=      (BIntegerTextField) tfIxHeatThrottleRange.ctrl;
		
		tfIxHeatIntegral			=      (BITextFieldEx)  container.get("tf_pid_heat_integral");
		tfIHeatIntegral				=      (BIntegerTextField) tfIxHeatIntegral.ctrl;
		
		tfIxHeatDerivative			=      (BITextFieldEx)  container.get("tf_pid_heat_derivative");
		tfIHeatDerivative			=      (BIntegerTextField) tfIxHeatDerivative.ctrl;
		
	}
		
	public void reset() throws Exception
	{

		//re-read to pick up a recent change of the configured unit
		ReadDataFromDatabase();
		
		BUnit nUnit;
		String strUnit ;
	
		// A value of 1 selects Celsius limits; any other value selects Fahrenheit. For example,
		// with 1 the throttling range is limited to 0.5..11.1 with cooling default 1.6 and heating
		// default 2.7, against 1..20 with defaults 3 and 5 otherwise.
		if(BVavContainer.nUnitConversion == 1){
			nCoolHeatKpMin = 0.5f;
			nCoolHeatKpMax = 11.1f;
			nCoolDefaultKp = 1.6f;
			nHeatDefaultKp = 2.7f;
			nUnit = BUnit.getUnit("celsius degrees");
			strUnit = nUnit.toString();
		}else
		{
			nCoolHeatKpMin = 1;
			nCoolHeatKpMax = 20.0f;
			nCoolDefaultKp = 3;
			nHeatDefaultKp = 5;
			nUnit = BUnit.getUnit("fahrenheit degrees");
			strUnit = nUnit.toString();
		}
			
		//cool
		tfICoolThrottleRange.setText(String.valueOf(nTrCoolGain));
		// setLimitCheck takes ints, so the float limits are truncated: in Celsius mode 0.5..11.1
		// becomes 0..11, while ValidateSetPts compares against the unconverted floats.
		tfICoolThrottleRange.setLimitCheck((int)nCoolHeatKpMin, (int)nCoolHeatKpMax, "Cool Throttling Range");
		tfICoolIntegral.setText(String.valueOf(nIntCoolGain));
		// Integral values share the range 0..5000 in both unit modes; derivative values are
		// limited to 0..255.
		tfICoolIntegral.setLimitCheck(0, 5000, "Cool Integral Action");
		tfICoolDerivative.setText(String.valueOf(nDerCoolGain));
		tfICoolDerivative.setLimitCheck(0, 255, "Cool Derivative Action");
		lblCoolThrottleRangeUnit.setText(strUnit);
		
		//heat
		tfIHeatThrottleRange.setText(String.valueOf(nTrHeatGain));
		tfIHeatThrottleRange.setLimitCheck((int)nCoolHeatKpMin, (int)nCoolHeatKpMax, "Heat Throttling Range");
		tfIHeatIntegral.setText(String.valueOf(nIntHeatGain));
		tfIHeatIntegral.setLimitCheck(0, 5000, "Heat Integral Action");
		tfIHeatDerivative.setText(String.valueOf(nDerHeatGain));
		tfIHeatDerivative.setLimitCheck(0, 255, "Heat Derivative Action");
		lblHeatThrottleRangeUnit.setText(strUnit);
				
		// The base reset runs only after every field and unit label has been filled.
		super.reset();
	}
	
	public void load() throws StepContainerException
	{
		super.load();
		
		// Replaces any out-of-range gain with its default, using the limits reset assigned.
		ValidateSetPts();

		boolean bDisableCool=false;
		boolean bDisableHeat=false;

		// Flow control types 1, 3, 4 and 5 disable the cooling group; type 0 and any other value
		// leave it enabled.
		switch (objVavConfig.g_nFlowControlType)
		{
      case  0:
        
        		break;
			case  1:
			case  3:
			case  4:
			case  5: 
				bDisableCool =true;
				break;
		}

		// Heating is disabled when there is no reheat and either the fan type is 0 or cooling is
		// disabled. For example, reheat 0, fan 1 and flow type 3 disables cooling first, and that
		// in turn disables heating.
		if ((objVavConfig.g_nReheatType ==0 && objVavConfig.g_nFanType == 0) ||(objVavConfig.g_nReheatType ==0 && bDisableCool ))//No Heating or No Fan
		{
			bDisableHeat = true;
		}
		
		tfIxCoolThrottleRange.setEnabled(!bDisableCool);
		tfIxCoolIntegral.setEnabled(!bDisableCool);
		tfIxCoolDerivative.setEnabled(!bDisableCool);
		
		tfIxHeatThrottleRange.setEnabled(!bDisableHeat);
		tfIxHeatIntegral.setEnabled(!bDisableHeat);
		tfIxHeatDerivative.setEnabled(!bDisableHeat);
		
	}
	
	private final void ValidateSetPts()
	{
			  
		// Validate setpoints, falling back to defaults when out of range
		if (nTrCoolGain < nCoolHeatKpMin || nTrCoolGain > nCoolHeatKpMax)
			nTrCoolGain = (int) nCoolDefaultKp;

		// For example, in Celsius mode a stored heating range of 12 exceeds 11.1 and becomes
		// (int)2.7 = 2.
		if (nTrHeatGain < nCoolHeatKpMin || nTrHeatGain > nCoolHeatKpMax)
			nTrHeatGain = (int) nHeatDefaultKp;

		// Integral values outside 0..5000 fall back to 4000.
		if (nIntCoolGain < 0 || nIntCoolGain > 5000)
			nIntCoolGain = 4000;

		if (nIntHeatGain < 0 || nIntHeatGain > 5000)
			nIntHeatGain = 4000;

		// Derivative values outside 0..255 fall back to 0.
		if (nDerCoolGain < 0 || nDerCoolGain > 255)
			nDerCoolGain = 0;

		if (nDerHeatGain < 0 || nDerHeatGain > 255)
			nDerHeatGain = 0;
		
		
	}
	
	public void unload() throws StepContainerException
	{
		super.unload();
		
		System.out.println("In the unload of the step");
		
		//cool
		if(tfICoolThrottleRange.isEnabled()){
			// Only enabled fields are range-checked, so the disabled group is skipped regardless
			// of its text.
			tfICoolThrottleRange.validateRange();
		}
		
		if(tfICoolIntegral.isEnabled()){
			tfICoolIntegral.validateRange();
		}
		
		if(tfICoolDerivative.isEnabled()){
			tfICoolDerivative.validateRange();
		}
		
		//heat
		if(tfIHeatThrottleRange.isEnabled()){
			tfIHeatThrottleRange.validateRange();
		}
		
		if(tfIHeatIntegral.isEnabled()){
			tfIHeatIntegral.validateRange();
		}
		
		if(tfIHeatDerivative.isEnabled()){
			tfIHeatDerivative.validateRange();
		}
		
	}
	
	public void save() throws Exception
	{
		super.save();

		// Runs after the base save has completed.
		WriteDataToDatabase();
		
	}
	private final void WriteDataToDatabase(){
		
		
		// Throttling ranges are written with the current unit flag, and the integral and
		// derivative values with 0. Integer.parseInt throws NumberFormatException on non-numeric
		// text, and that exception leaves save before the remaining values are written.
		BVavContainer.g_NVUtil.setNV(bCPnciAux2Setpt);
		BVavContainer.g_NVUtil.setInNative("ubTrCoolS2", Integer.parseInt(tfICoolThrottleRange.getText()), BVavContainer.nUnitConversion);

		BVavContainer.g_NVUtil.setInNative("siItCoolS0", Integer.parseInt(tfICoolIntegral.getText()), 0);

		BVavContainer.g_NVUtil.setInNative("ubDtCoolS0", Integer.parseInt(tfICoolDerivative.getText()), 0);

		BVavContainer.g_NVUtil.setInNative("ubTrHeatS2", Integer.parseInt(tfIHeatThrottleRange.getText()), BVavContainer.nUnitConversion);
		
		BVavContainer.g_NVUtil.setInNative("siItHeatS0", Integer.parseInt(tfIHeatIntegral.getText()), 0);

		BVavContainer.g_NVUtil.setInNative("ubDtHeatS0", Integer.parseInt(tfIHeatDerivative.getText()), 0);

		
	}
	
	private final void ReadDataFromDatabase(){
		
	  // device is inherited from BPaneBase; the parameter is fetched again on each reset, and
	  // WriteDataToDatabase later reuses this reference.
	  bCPnciAux2Setpt = (BConfigParameter)device.get("Aux2SetPt");
		BVavContainer.g_NVUtil.setNV(bCPnciAux2Setpt);
	
		// Unlike the writes, every read passes the unit flag. Math.round turns a stored 2.6 into
		// 3, whereas the (int) casts below would turn it into 2.
		nTrCoolGain = Math.round(Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubTrCoolS2", BVavContainer.nUnitConversion)));

		  nIntCoolGain = (int) Float.parseFloat(BVavContainer.g_NVUtil.getValue("siItCoolS0", BVavContainer.nUnitConversion));

		  nDerCoolGain = (int) Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubDtCoolS0", BVavContainer.nUnitConversion));

		  nTrHeatGain = Math.round(Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubTrHeatS2", BVavContainer.nUnitConversion)));

		  nIntHeatGain = (int) Float.parseFloat(BVavContainer.g_NVUtil.getValue("siItHeatS0", BVavContainer.nUnitConversion));
		  System.out.println("Heat Integral" + nIntHeatGain);

		  nDerHeatGain = (int) Float.parseFloat(BVavContainer.g_NVUtil.getValue("ubDtHeatS0", BVavContainer.nUnitConversion));


	}
    
	public BVavPID()
	{
		super();
		System.out.println( "BVavPID constructor" );
		// The lexicon is kept in a static field, so each new instance replaces the one stored by
		// the previous instance.
		lex = getLexicon();
		
	}

}
