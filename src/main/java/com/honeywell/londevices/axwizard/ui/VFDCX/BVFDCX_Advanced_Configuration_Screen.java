/*
 * Builds a configuration page for a variable frequency drive and moves its values to and from the
 * drive's network configuration properties. The page has three titled sections: deltas that must
 * change before a value is sent, parameter input and output addresses, and seven non-volatile
 * memory saving flags. The constructor stores the target device and builds the widget tree. reset
 * fills every field from the device, formatting each value with its slot's precision.
 * validatePage, which unload also runs, range-checks the numeric fields and throws on the first
 * bad one. saveIt writes the fields and the flag bits back, so reset, validatePage and saveIt all
 * depend on the constructor having set the widgets and the device.
 */
package com.honeywell.londevices.axwizard.ui.VFDCX;

import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.VFDCX.BCXVariableFrequencyDrive;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.baja.gx.BSize;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.sys.BFacets;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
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
 * The built widget is kept in bDisplayWidget and handed out by getDisplayWidget; the constructor
 * shown does not add it as a child of this edge pane.
 */
public class BVFDCX_Advanced_Configuration_Screen
   extends BEdgePane
{

  /*- BVFDCX_Advanced_Configuration_Screen-begin-fields  -*/

////////////////////////////////////////////////////////////////
// Display widget
////////////////////////////////////////////////////////////////


  /**
   * Returns the widget built for this screen.
   */
  public BWidget getDisplayWidget() 
  {
   // Returns null if building the layout threw in the constructor, because that exception is
   // caught there and bDisplayWidget is never assigned.
   return (BWidget)bDisplayWidget; 
  } 

  /**
   * Root grid returned by CreateMiddlePane; it is public and can be replaced from outside.
   */
  public BWidget bDisplayWidget;

  /**
   * Captions and units are all looked up in the lexicon, so the displayed text depends on the
   * lexicon holding entries for these keys.
   */
  BLabel 
    lbChangeInMotorSpeed,
    lbChangeInMotorSpeedUnit,
    
    lbChangeInMotorCurrent,
    lbChangeInMotorCurrentUnit,
  
    lbChangeInMotorPower,
    lbChangeInMotorPowerUnit,
    
    lbChangeInKwh,
    lbChangeInKwhUnit,
    
    lbChangeInParameterValue,
  
    lbInput,
    lbOutput;
  
  /**
   * Decimal entry fields for the three float deltas; reset also sets a precision check on each
   * from the slot's precision.
   */
  BFloatTextField 
    tfChangeInMotorSpeed,
    tfChangeInMotorCurrent,
    tfChangeInMotorPower;
  
  /**
   * Whole-number entry fields, but saveIt and validatePage parse their text with Float.valueOf;
   * only the input and output values are truncated to int, and only during validation.
   */
  BIntegerTextField
    tfChangeInKwh,
    tfChangeInParameterValue,
    tfInput,
    tfOutput;
  
  
  /**
   * Seven flags mapped to bit0 through bit6 of the nciEeprSave property; the mapping does not
   * follow declaration order (see saveIt and reset).
   */
  BCheckBox 
  cbMaximumMotorSpeed,
  cbNominalMotorSpeed,
  cbAccelerationtime,
  cbMinimumMotorSpeed,
  cbNominalMotorFrequency,
  cbDecelerationtime,
  cbParameterChange;

  /**
   * Drive whose network configuration properties reset reads, validatePage checks and saveIt
   * writes; set once in the constructor and used without a null check.
   */
  private BCXVariableFrequencyDrive lonTargetDevice;

  /*- BVFDCX_Advanced_Configuration_Screen-end-fields  -*/
  
  
  private final BWidget CreateMiddlePane() {
          
    {
      // BBorderPane -- Amount of Change Before Transmission
    
      // Labels
      lbChangeInMotorSpeed  = new BLabel(getTextFromLexicon("Change in Motor Speed"));
      lbChangeInMotorCurrent  = new BLabel(getTextFromLexicon("Change in Motor Current"));
      lbChangeInMotorPower = new BLabel(getTextFromLexicon("Change in Motor Power"));
      lbChangeInKwh = new BLabel(getTextFromLexicon("Change in KWh"));
      lbChangeInParameterValue = new BLabel(getTextFromLexicon("Change in parameter value"));
      
      // The two percent units are separate label instances because a Niagara widget can belong to
      // only one parent pane.
      lbChangeInMotorSpeedUnit = new BLabel(getTextFromLexicon("%"));
      lbChangeInMotorCurrentUnit = new BLabel(getTextFromLexicon("A"));
      lbChangeInMotorPowerUnit = new BLabel(getTextFromLexicon("%"));
      lbChangeInKwhUnit = new BLabel(getTextFromLexicon("KWh"));
      
      // Text Fields
      tfChangeInMotorSpeed = new BFloatTextField("", 14);
      tfChangeInMotorCurrent = new BFloatTextField("", 14);
      tfChangeInMotorPower = new BFloatTextField("", 14);
      // Energy and parameter deltas use integer fields, yet saveIt parses them as floats and
      // validatePage compares them as floats.
      tfChangeInKwh = new BIntegerTextField("", 14);
      tfChangeInParameterValue = new BIntegerTextField("", 14);
      
      // Grid Pane 1
      {
        // BFlowPane For Change in Motor Speed
        {
					// Each flow pane pairs a field with its unit label so the unit sits directly
					// after the field.
					fpChangeInMotorSpeed = new BFlowPane();
					fpChangeInMotorSpeed.add("tfChangeInMotorSpeed", tfChangeInMotorSpeed);
					fpChangeInMotorSpeed.add("lbChangeInMotorSpeedUnit", lbChangeInMotorSpeedUnit);

				}

				// BFlowPane For Change in Motor Current
				{
					fpChangeInMotorCurrent = new BFlowPane();
					fpChangeInMotorCurrent.add("tfChangeInMotorCurrent", tfChangeInMotorCurrent);
					fpChangeInMotorCurrent.add("lbChangeInMotorCurrentUnit", lbChangeInMotorCurrentUnit);
				}

				// BFlowPane For Change in Motor Power
				{
					fpChangeInMotorPower = new BFlowPane();
					fpChangeInMotorPower.add("tfChangeInMotorPower", tfChangeInMotorPower);
					fpChangeInMotorPower.add("lbChangeInMotorPowerUnit", lbChangeInMotorPowerUnit);
				}

				// BFlowPane For Change in KWh
				{
					fpChangeInKwh = new BFlowPane();
					fpChangeInKwh.add("tfChangeInKwh", tfChangeInKwh);
					fpChangeInKwh.add("lbChangeInKwhUnit", lbChangeInKwhUnit);
				}

				// The parameter value row has no unit, so its flow pane holds only the field.
				fpChangeInParameterValue = new BFlowPane();
				fpChangeInParameterValue.add("tfChangeInParameterValue", tfChangeInParameterValue);

        // Column 1 For Grid 1
        {
          // One-column grid of captions; its row gap of 25 differs from the field column's 20, and
          // these two gaps together decide how the captions line up with the field rows.
          gpPane1Column1 = new BGridPane(1);
          gpPane1Column1.setRowGap(25.0);
          gpPane1Column1.add("lbChangeInMotorSpeed", lbChangeInMotorSpeed);
          gpPane1Column1.add("lbChangeInMotorCurrent", lbChangeInMotorCurrent);
          gpPane1Column1.add("lbChangeInMotorPower", lbChangeInMotorPower);
          gpPane1Column1.add("lbChangeInKwh", lbChangeInKwh);
          gpPane1Column1.add("lbChangeInParameterValue", lbChangeInParameterValue);
        }
        
        // Column 2 For Grid 1
        {
          // Field column in the same order as the caption column; rows are matched only by
          // position, so a new row must be added to both grids at the same index.
          gpPane1Column2 = new BGridPane(1);
          gpPane1Column2.setRowGap(20.0);
          
          gpPane1Column2.add("fpChangeInMotorSpeed", fpChangeInMotorSpeed);
          gpPane1Column2.add("fpChangeInMotorCurrent", fpChangeInMotorCurrent);
          gpPane1Column2.add("fpChangeInMotorPower", fpChangeInMotorPower);
          gpPane1Column2.add("fpChangeInKwh", fpChangeInKwh);
          gpPane1Column2.add("fpChangeInParameterValue", fpChangeInParameterValue);
  }
        
        // Main Column
	{
	  // Two-column grid: the caption column goes on the left and the field column on the right,
	  // filled in the order they are added.
	  gpPane1MainColumn = new BGridPane(2);
	  gpPane1MainColumn.setHalign(BHalign.left);
	  gpPane1MainColumn.setValign(BValign.top);
	  gpPane1MainColumn.setColumnGap(20.0);
	  gpPane1MainColumn.add("gpPane1Column1", gpPane1Column1);
	  gpPane1MainColumn.add("gpPane1Column2", gpPane1Column2);
  }

        // The section title here is a literal string, not a lexicon lookup.
        bpAmountOfChangeBeforeTransmission = new BBorderPane
	(gpPane1MainColumn, "Amount of Change Before Transmission");
  
        // The canvas gives the section a fixed 350 by 220 view size whatever its contents.
        cpAmountOfChangeBeforeTransmission = new BCanvasPane();
	cpAmountOfChangeBeforeTransmission.setViewSize(BSize.make(350.0, 220.0));
	cpAmountOfChangeBeforeTransmission.add("bpAmountOfChangeBeforeTransmission", 
                                               bpAmountOfChangeBeforeTransmission);
           
      }
      
      // BBorderPane -- Address Parameters
    
      // Labels
      lbInput  = new BLabel(getTextFromLexicon("Input"));
      lbOutput  = new BLabel(getTextFromLexicon("Output"));
      
      // Text Fields
      tfInput = new BIntegerTextField("", 14);
      tfOutput = new BIntegerTextField("", 14);
      
      // Grid Pane 2
      {
        fpInput = new BFlowPane();
        fpInput.add("tfInput", tfInput);
        
        fpOutput = new BFlowPane();
        fpOutput.add("tfOutput", tfOutput);
        
        // Column 1 for Grid 2
        {
          // Both columns of this section use a row gap of 25, unlike the first section.
          gpPane2Column1 = new BGridPane(1);
          gpPane2Column1.setRowGap(25.0);
          gpPane2Column1.add("lbInput", lbInput);
          gpPane2Column1.add("lbOutput", lbOutput);
}
        
        // Column 2 for Grid 2
	{
	  gpPane2Column2 = new BGridPane(1);
	  gpPane2Column2.setRowGap(25.0);
	  gpPane2Column2.add("fpInput", fpInput);
	  gpPane2Column2.add("fpOutput", fpOutput);
	}

	// Main Column for Grid 2
	{
	  // Uses a column gap of 8, narrower than the first section's 20.
	  gpPane2MainColumn = new BGridPane(2);
	  gpPane2MainColumn.setHalign(BHalign.left);
	  gpPane2MainColumn.setValign(BValign.top);
	  gpPane2MainColumn.setColumnGap(8.0);
	  gpPane2MainColumn.add("gpPane2Column1", gpPane2Column1);
	  gpPane2MainColumn.add("gpPane2Column2", gpPane2Column2);
	}
        
        bpAddressParameters = new BBorderPane(gpPane2MainColumn, "Address Parameters");
        
        cpAddressParameters = new BCanvasPane();
	// Fixed 200 by 100 view size for the address section.
	cpAddressParameters.setViewSize(BSize.make(200.0, 100.0));
	cpAddressParameters.add("bpAddressParameters", bpAddressParameters);
        
      }
      
      
      // BBorderPane -- Non-Volatile Memory Saving Options
      {
      
        // Check Boxes
	cbMaximumMotorSpeed = new BCheckBox("Maximum Motor Speed");
	// Checkbox captions are literal strings, and their placement on screen does not follow bit
	// order.
	cbNominalMotorSpeed = new BCheckBox("Nominal Motor Speed");
	cbAccelerationtime = new BCheckBox("Acceleration Time");
	cbMinimumMotorSpeed = new BCheckBox("Minimum Motor Speed");
	cbNominalMotorFrequency = new BCheckBox("Nominal Motor Frequency");
	cbDecelerationtime = new BCheckBox("Deceleration Time");
	cbParameterChange = new BCheckBox("Parameter Change");
  
        // Grid 1
	{
	  // Three one-column grids placed side by side by gpMainPane give columns of 3, 3 and 1
	  // checkboxes.
	  gpPane1 = new BGridPane(1);
	  gpPane1.setRowGap(20.0);
	  gpPane1.add("cbMaximumMotorSpeed", cbMaximumMotorSpeed);
	  gpPane1.add("cbNominalMotorSpeed", cbNominalMotorSpeed);
	  gpPane1.add("cbAccelerationtime", cbAccelerationtime);
	}

	// Grid 2
	{
	  gpPane2 = new BGridPane(1);
	  gpPane2.setRowGap(20.0);
	  gpPane2.add("cbMinimumMotorSpeed", cbMinimumMotorSpeed);
	  gpPane2.add("cbNominalMotorFrequency", cbNominalMotorFrequency);
	  gpPane2.add("cbDecelerationtime", cbDecelerationtime);
	}

	// Grid 3
	{
	  gpPane3 = new BGridPane(1);
	  gpPane3.add("cbParameterChange", cbParameterChange);
	}

	// Main Pane for Non-Volatile Memory Saving Options
	{
	  // Three columns, so each sub-grid becomes one column of the section.
	  gpMainPane = new BGridPane(3);
	  gpMainPane.setColumnGap(25.0);
	  gpMainPane.add("gpPane1", gpPane1);
	  gpMainPane.add("gpPane2", gpPane2);
	  gpMainPane.add("gpPane3", gpPane3);
	}

	// Titled border for the memory saving flags; the title is literal, not from the lexicon.
	bpNonVolatileMemorySavingOptions = new BBorderPane
	(gpMainPane, "EXCEL VRL CX's non-volatile memory saving options");

	cpNonVolatileMemorySavingOptions = new BCanvasPane();
	// Fixed 500 by 150 view size for the flag section.
	cpNonVolatileMemorySavingOptions.setViewSize(BSize.make(500.0, 150.0));
	cpNonVolatileMemorySavingOptions.add("bpNonVolatileMemorySavingOptions", 
                                             bpNonVolatileMemorySavingOptions);
        
      }
      
      // Form the 3 rows
      
      // First Half of the page -- Amount of CHange before transmission and Address Parameters
      BGridPane gpFirstHalf = new BGridPane(2);
      // First row sets the two smaller sections side by side; the flag section gets its own row
      // below.
      gpFirstHalf.setColumnGap(25.0);
      gpFirstHalf.add("cpAmountOfChangeBeforeTransmission", 
                      cpAmountOfChangeBeforeTransmission);
      gpFirstHalf.add("cpAddressParameters", cpAddressParameters);
      
      // Second Half of the page -- Non Volatile Memory saving Options
      BGridPane gpSecondHalf = new BGridPane(1);
      gpSecondHalf.add("cpNonVolatileMemorySavingOptions",cpNonVolatileMemorySavingOptions);
      
      // Stacks the two rows vertically with a gap of 25; this grid becomes bDisplayWidget.
      BGridPane gpWholeScreen = new BGridPane(1);
      gpWholeScreen.setRowGap(25.0);
      gpWholeScreen.add("gpFirstHalf",gpFirstHalf);
      gpWholeScreen.add("gpSecondHalf", gpSecondHalf);
    
      return gpWholeScreen;
    }
  }
  
  /**
   * Used both for visible captions and for the property and slot names passed to the device, so
   * those lookups work only if the lexicon maps each key to the device's actual name.
   */
  private final String getTextFromLexicon(String key){
    return getLexicon().getText(key);
  }
    
  /**
   * Does nothing, so the fields stay empty until reset is called.
   */
  public void load(){}
  
  
    /**
     * Leaving the page validates it. A range failure's StepContainerException propagates to the
     * caller, while empty or non-numeric text raises NumberFormatException from Float.valueOf
     * instead.
     */
    public void unload() throws StepContainerException {
        validatePage();
    }

    /**
     * Writes the seven numeric values, then the seven flags, each one immediately; it does not
     * validate first. If any step throws, for example on unparsable text, the message is shown in
     * a dialog and the writes already made stay in place.
     */
    public void saveIt()
    {
      try
      {
        // Property and slot names are passed as literals to the shared static writer.
        write("nciSpeedDelta", "levPercent", (Float.valueOf(tfChangeInMotorSpeed.getText())).floatValue());
				write("nciCurrDelta", "amp", Float.valueOf
				(tfChangeInMotorCurrent.getText()).floatValue());
					write("nciPwrDelta", "levPercent", Float.valueOf
					(tfChangeInMotorPower.getText()).floatValue());
						// Integer fields are parsed as floats too, so text such as 12.5 is
						// accepted and written as 12.5.
						write("nciEnrgyDlt", "elecKwh", Float.valueOf
						(tfChangeInKwh.getText()).floatValue());
							write("nciParDelta", "count", Float.valueOf
							(tfChangeInParameterValue.getText()).floatValue());
								write("nciParInPt", "count", Float.valueOf
								(tfInput.getText()).floatValue());
									write("nciParOutPt", "count", Float.valueOf
									(tfOutput.getText()).floatValue());
        
        // All seven flags live in this one property; each bit is written through its own
        // copy-and-update cycle.
        BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
        (getTextFromLexicon("nciEeprSave"));
        
          // Bit mapping: bit0 minimum speed, bit1 maximum speed, bit2 acceleration, bit3
          // deceleration, bit4 nominal frequency, bit5 nominal speed, bit6 parameter change; reset
          // reads the same mapping.
          write(netConfig, "bit1", cbMaximumMotorSpeed.isSelected());
          write(netConfig, "bit5", cbNominalMotorSpeed.isSelected());
          write(netConfig, "bit2", cbAccelerationtime.isSelected());
          write(netConfig, "bit0", cbMinimumMotorSpeed.isSelected());
          write(netConfig, "bit4", cbNominalMotorFrequency.isSelected());
          write(netConfig, "bit3", cbDecelerationtime.isSelected());
          write(netConfig, "bit6", cbParameterChange.isSelected());
          
        
      }
      catch (Exception e)
      {
        // The error is shown in an ownerless dialog and printed but not rethrown, so callers
        // cannot tell that a save failed.
        BDialog.message(null, e.getMessage());
	e.printStackTrace();	
      }
    }
    
    /**
     * Copies the current data, sets one boolean slot on the copy and hands the whole copy back
     * with updateData. Each call starts from a fresh copy, so the seven calls in saveIt build on
     * one another in order.
     */
    public void write(BNetworkConfig netConfig, String slot, boolean value) {
        BLonData data = netConfig.copyData();
        data.set(slot, BLonBoolean.make(value));
        netConfig.updateData(data, false);
    }

  public void write(String nvName, String slotName, float value)
  {
    // Delegates to the static writer of the main configuration screen, passing this page's device.
    BVFDCX_Configuration_Screen.write(lonTargetDevice, nvName, slotName, value);
  }
    
    /**
     * Checks the seven numeric fields in screen order and stops at the first out-of-range one: it
     * focuses that field and throws StepContainerException with a range message. When every check
     * passes it returns false, because error is set to true only just before a throw.
     */
    public boolean validatePage() throws StepContainerException {
    boolean error = false;
    String strText = "Success";

    {  // Motor Speed delta
	// Each block also fetches the property's slot and facets, but the limits come from the
	// constants that follow.
	BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	(getTextFromLexicon("nciSpeedDelta"));
	Slot slot = netConfig.getSlot(getTextFromLexicon("levPercent"));
	BFacets facets = netConfig.getSlotFacets(slot);
			 
	// Check range of values
	float minSpeedDelta = (float)(0.);
	float maxSpeedDelta = (float)(163.83);
	// Bounds are inclusive: 0 and 163.83 pass, 163.84 fails, and a negative value such as -0.5
	// fails the lower test.
	float x = Float.valueOf(tfChangeInMotorSpeed.getText()).floatValue();
	if ((x < minSpeedDelta) || (x > maxSpeedDelta)) 
	{
	  tfChangeInMotorSpeed.requestFocus();
	  // The limits are appended as floats, so the message reads 0.0 and 163.83.
	  strText = new StringBuffer("Change in Motor Speed should be between " )
	  .append(minSpeedDelta).append(" % and ").append(maxSpeedDelta)
	  .append(" %").toString();
	  error = true;
	  throw new StepContainerException((String)strText);
	}
		    
    }
    {  // Motor Current delta
	BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	(getTextFromLexicon("nciCurrDelta"));
	Slot slot = netConfig.getSlot(getTextFromLexicon("amp"));
	BFacets facets = netConfig.getSlotFacets(slot);
				 
	// Check range of values
	float minCurrentDelta = (float)(0.);
	// The current delta accepts 0 to 700 A, inclusive.
	float maxCurrentDelta = (float)(700.);
	float x = Float.valueOf(tfChangeInMotorCurrent.getText()).floatValue();
	if ((x < minCurrentDelta) || (x > maxCurrentDelta)) 
	{
	  tfChangeInMotorCurrent.requestFocus();
	  strText = new StringBuffer("Change in Motor current should be between " )
	  .append(minCurrentDelta).append(" A and ").append(maxCurrentDelta)
	  .append(" A").toString();
	  error = true;
	  throw new StepContainerException((String)strText);
        }
    }
    
    {  // Motor Power delta
	BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	(getTextFromLexicon("nciPwrDelta"));
	Slot slot = netConfig.getSlot(getTextFromLexicon("levPercent"));
	BFacets facets = netConfig.getSlotFacets(slot);
				 
	// Check range of values
	float minPwrDelta =  (float)(0.);
	// Same 0 to 163.83 bounds as the speed delta.
	float maxPwrDelta =  (float)(163.83);
	float x = Float.valueOf(tfChangeInMotorPower.getText()).floatValue();
	if ((x < minPwrDelta) || (x > maxPwrDelta)) 
	{
	  tfChangeInMotorPower.requestFocus();
	  strText = new StringBuffer("Change in Motor Power should be between " )
	  .append(minPwrDelta).append(" % and ").append(maxPwrDelta).append(" %")
	  .toString();
	  error = true;
	  throw new StepContainerException((String)strText);
        }
    }
    
    {  // KWh delta
	BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	(getTextFromLexicon("nciEnrgyDlt"));
	Slot slot = netConfig.getSlot(getTextFromLexicon("elecKwh"));
	BFacets facets = netConfig.getSlotFacets(slot);
				 
	// Check range of values
	float x = Float.valueOf(tfChangeInKwh.getText()).floatValue();
	float minK =  (float)(0.);
	// The energy delta accepts 0 to 1000, compared as a float although the field is an integer
	// field.
	float maxK =  (float)(1000.);
	if ((x < minK) || (x > maxK))
	{
	  tfChangeInKwh.requestFocus();
	  strText = new StringBuffer("Change in KWh should be between " )
	  .append(minK).append(" KWh and ").append(maxK).append(" KWh").toString();
	  error = true;
	  throw new StepContainerException((String)strText);
	}
    }
    {  // Parameter value delta
	BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	(getTextFromLexicon("nciParDelta"));
	Slot slot = netConfig.getSlot(getTextFromLexicon("count"));
	BFacets facets = netConfig.getSlotFacets(slot);
	// Check range of values
	float minPValueDelta = (float)(0.);
	float maxPValueDelta = (float)(1000.);
	// The parameter delta is also compared as a float against 0 to 1000.
	float x = Float.valueOf(tfChangeInParameterValue.getText()).floatValue();
	if ((x < minPValueDelta) || (x > maxPValueDelta)) 
	{
        tfChangeInParameterValue.requestFocus();
        strText = new StringBuffer("Change in Parameter Value should be between " )
               .append(minPValueDelta).append("  and ").append(maxPValueDelta)
	       .append(' ').toString();
	error = true;
	throw new StepContainerException((String)strText);
        }
    }
    
    {  // Parameter Input Facet
	BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	(getTextFromLexicon("nciParInPt"));
	Slot slot = netConfig.getSlot(getTextFromLexicon("count"));
	BFacets facets = netConfig.getSlotFacets(slot);
	{
	// Check range of values
	int minPParValue = (int)(0);
	int maxPParValue = (int)(1035);
	// Truncates toward zero before the check: 1035.9 becomes 1035 and passes, -0.5 becomes 0 and
	// passes, and 1036 fails.
	int x = (int)Float.valueOf(tfInput.getText()).floatValue();
	if ((x < minPParValue) || (x > maxPParValue)) 
	{
        tfInput.requestFocus();
        strText = new StringBuffer("Input should be between " )
	.append(minPParValue).append(" and ").append(maxPParValue).toString();
	error = true;
	throw new StepContainerException((String)strText);
	}
        }
    }
    {  // Parameter Output Facet
   BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
   (getTextFromLexicon("nciParOutPt"));
   Slot slot = netConfig.getSlot(getTextFromLexicon("count"));
   BFacets facets = netConfig.getSlotFacets(slot);
   {
   // Check range of values
   int maxPParValue = (int)(1035);		   
   int minPParValue = (int)(0);
   // Same truncation and 0 to 1035 limits as the input address.
   int x = (int)Float.valueOf(tfOutput.getText()).floatValue();
   if ((x < minPParValue) || (x > maxPParValue)) 
   {
     tfOutput.requestFocus();
     strText = (String)(new StringBuffer("Output should be between ")
      .append(minPParValue).append(" and ").append(maxPParValue).toString());
      error = true;
      throw new StepContainerException((String)strText); 
   }
   }
    }
    
    // Reached only when no check threw, so the value is false.
    return error;
    }
    
    /**
     * Fills every field and checkbox from the device. For each numeric property it reads the
     * slot's precision facet, using 0 if the facet is absent, formats the stored value with that
     * many decimals and shows it. Any exception stops the remaining reads and opens a dialog,
     * leaving later fields unchanged.
     */
    public void reset()
    {
      try
      {
        {  // Read NetWorkconfig for each NV. Set the formatted value in Text Field1
	  BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	  (getTextFromLexicon("nciSpeedDelta"));
          Slot slot = netConfig.getSlot(getTextFromLexicon("levPercent"));
	  BFacets facets = netConfig.getSlotFacets(slot);
	  // Example: a precision facet of 2 gives the pattern #0.00, so a stored 5 is shown as 5.00.
	  int iPrecision = facets.geti("precision", 0);
	  DecimalFormat formatter = getFormatter(iPrecision);
	  tfChangeInMotorSpeed.setText(formatter.format(netConfig.getLonFloat(
                                       getTextFromLexicon("levPercent"))).toString());
          // The helper's precision for the slot is passed to the field's precision check; only the
          // three float fields get this step.
          BNVUtil bNVUtil = new BNVUtil(netConfig, null);
        int x = (int)(bNVUtil.getPrecision("levPercent"));
        tfChangeInMotorSpeed.setPrecisionCheck(x);
        }
        {  // Read NetWorkconfig for each NV. Set the formatted value in Text Field1
	  BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	  (getTextFromLexicon("nciCurrDelta"));
          Slot slot = netConfig.getSlot(getTextFromLexicon("amp"));
	  BFacets facets = netConfig.getSlotFacets(slot);
	  int iPrecision = facets.geti("precision", 0);
	  DecimalFormat formatter = getFormatter(iPrecision);
	  tfChangeInMotorCurrent.setText(formatter.format(netConfig.getLonFloat(
                                         getTextFromLexicon("amp"))).toString());
          BNVUtil bNVUtil = new BNVUtil(netConfig, null);
              int x = (int)(bNVUtil.getPrecision("amp"));
          tfChangeInMotorCurrent.setPrecisionCheck(x);
        }
        
        {  // Read NetWorkconfig for each NV. Set the formatted value in Text Field1
	  BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	  (getTextFromLexicon("nciPwrDelta"));
          Slot slot = netConfig.getSlot(getTextFromLexicon("levPercent"));
	  BFacets facets = netConfig.getSlotFacets(slot);
	  int iPrecision = facets.geti("precision", 0);
	  DecimalFormat formatter = getFormatter(iPrecision);
	  tfChangeInMotorPower.setText(formatter.format(netConfig.getLonFloat(
                                           getTextFromLexicon("levPercent"))).toString());
          BNVUtil bNVUtil = new BNVUtil(netConfig, null);
              int x = (int)(bNVUtil.getPrecision("levPercent"));
          tfChangeInMotorPower.setPrecisionCheck(x);
        }
        
        {  // Read NetWorkconfig for each NV. Set the formatted value in Text Field1
	  BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	  (getTextFromLexicon("nciEnrgyDlt"));
          Slot slot = netConfig.getSlot(getTextFromLexicon("elecKwh"));
	  BFacets facets = netConfig.getSlotFacets(slot);
	  // Integer fields are filled through the same formatter, so a nonzero precision facet would
	  // put decimals into them.
	  int iPrecision = facets.geti("precision", 0);
	  DecimalFormat formatter = getFormatter(iPrecision);
	  tfChangeInKwh.setText(formatter.format(netConfig.getLonFloat(
                                getTextFromLexicon("elecKwh"))).toString());
        }                              
        
        
        {  // Read NetWorkconfig for each NV. Set the formatted value in Text Field1
	  BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	  (getTextFromLexicon("nciParDelta"));
          Slot slot = netConfig.getSlot(getTextFromLexicon("count"));
	  BFacets facets = netConfig.getSlotFacets(slot);
	  int iPrecision = facets.geti("precision", 0);
	  DecimalFormat formatter = getFormatter(iPrecision);
	  tfChangeInParameterValue.setText(formatter.format(netConfig.getLonFloat(
                                           getTextFromLexicon("count"))).toString());
        }
        
        {  // Read NetWorkconfig for each NV. Set the formatted value in Text Field1
	  BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	  (getTextFromLexicon("nciParInPt"));
          Slot slot = netConfig.getSlot(getTextFromLexicon("count"));
	  BFacets facets = netConfig.getSlotFacets(slot);
	  int iPrecision = facets.geti("precision", 0);
	  DecimalFormat formatter = getFormatter(iPrecision);
	  tfInput.setText(formatter.format(netConfig.getLonFloat(
                                           getTextFromLexicon("count"))).toString());
        }
        
        {  // Read NetWorkconfig for each NV. Set the formatted value in Text Field1
	  BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get
	  (getTextFromLexicon("nciParOutPt"));
          Slot slot = netConfig.getSlot(getTextFromLexicon("count"));
	  BFacets facets = netConfig.getSlotFacets(slot);
	  int iPrecision = facets.geti("precision", 0);
	  DecimalFormat formatter = getFormatter(iPrecision);
	  tfOutput.setText(formatter.format(netConfig.getLonFloat(
                                           getTextFromLexicon("count"))).toString());
        }
        
        {
	  // The property name is used as given here, and each bit slot is read as a boolean using the
	  // same mapping that saveIt writes.
	  BNetworkConfig netConfig = (BNetworkConfig)lonTargetDevice.get("nciEeprSave");
        cbParameterChange.setSelected(((BLonBoolean)netConfig.get("bit6")).getBoolean());
	cbNominalMotorSpeed.setSelected(((BLonBoolean)netConfig.get("bit5")).getBoolean());
        cbNominalMotorFrequency.setSelected(((BLonBoolean)netConfig.get("bit4")).getBoolean());
        cbDecelerationtime.setSelected(((BLonBoolean)netConfig.get("bit3")).getBoolean());
        cbAccelerationtime.setSelected(((BLonBoolean)netConfig.get("bit2")).getBoolean());
        cbMaximumMotorSpeed.setSelected(((BLonBoolean)netConfig.get("bit1")).getBoolean());
        cbMinimumMotorSpeed.setSelected(((BLonBoolean)netConfig.get("bit0")).getBoolean());
        
	}
      
    }
    catch (Exception e)
    {
    
        BDialog.message(null, e.getMessage());
        e.printStackTrace();
     
    }
    }
    
    /**
     * Builds a pattern with at least one integer digit and exactly precision decimals. Precision 0
     * gives #0, so 7.6 shows as 8; precision 3 gives #0.000; a negative precision is treated like
     * 0.
     */
    private final DecimalFormat getFormatter(int precision) {
    DecimalFormat formatter = null;
    StringBuffer sb = new StringBuffer(16);
    sb.append("#0");
    if(precision > 0) {
      sb.append('.');
      for(int i = 0; i < precision; ++i)
	sb.append('0');

    }
    // US symbols force a period as the decimal separator, so Float.valueOf in saveIt and
    // validatePage can parse the shown text back.
    formatter = new DecimalFormat(sb.toString(), new DecimalFormatSymbols(Locale.US));
    return formatter;		
  }
  
  
  /**
   * Registers the class with the Niagara type system; getType returns this shared instance.
   */
  public static final Type TYPE = Sys.loadType(BVFDCX_Advanced_Configuration_Screen.class);
  public Type getType() { return TYPE; }

  
  /**
   * BVFDCX_Advanced_Configuration_Screen.
   * Advanced Config Screen 
   * Calls methods provided in a couple of helper classes
   * 
   */
  public BVFDCX_Advanced_Configuration_Screen(BCXVariableFrequencyDrive lonTargetDevice){
    // The device is stored before the layout is built. If building throws, the error is shown and
    // bDisplayWidget stays null.
    super();
    try
    {
      this.lonTargetDevice = lonTargetDevice;
      bDisplayWidget = CreateMiddlePane();
      
    }
    catch (Exception e)
     {	     
	BDialog.message(null, e.getMessage());
	e.printStackTrace();
     }
  
  }
  // helper panes
  BFlowPane fpChangeInMotorSpeed;
  /**
   * Layout containers kept as fields; CreateMiddlePane assigns them, and later code reads only the
   * widgets they hold.
   */
  BFlowPane fpChangeInMotorCurrent;
  BFlowPane fpChangeInMotorPower;
  BFlowPane fpChangeInKwh;
  BFlowPane fpChangeInParameterValue;
  
  BGridPane gpPane1Column1;
  BGridPane gpPane1Column2;
  BGridPane gpPane1MainColumn;
  
  BGridPane gpMiddlePane;
  
  BFlowPane fpInput;
  BFlowPane fpOutput;
  
  // Column for Grid 2
  BGridPane gpPane2Column1;
  BGridPane gpPane2Column2;
  BGridPane gpPane2MainColumn;
  
  // Grid 3
  BGridPane gpPane1;
  BGridPane gpPane2;
  BGridPane gpPane3;

  BGridPane gpMainPane;
  
  // Border and canvas panes for each section
  BBorderPane bpAmountOfChangeBeforeTransmission;
  /**
   * Each section is a titled border pane wrapped in a canvas with a fixed view size.
   */
  BCanvasPane cpAmountOfChangeBeforeTransmission;
  BBorderPane bpAddressParameters;
  BCanvasPane cpAddressParameters;
  BBorderPane bpNonVolatileMemorySavingOptions;
  BCanvasPane cpNonVolatileMemorySavingOptions;
  
  
}
