/*
 * Shows an FCU wiring-diagram pane in which each pin text field displays what is wired to it,
 * derived from the configuration drop-downs elsewhere in the widget tree. makeStaticReferences
 * must run first, because it is the only method that assigns the fields. After that, reset
 * disables the pin fields and load fills their text from the current drop-down selections. load
 * also resolves enum tags through the static BFCUContainer.nvUtilLnmlObj and switches its NV
 * between ncConfig and ncWallMod, so it changes shared state.
 */
package com.honeywell.londevices.axwizard.ui.FCU;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BTextFieldEx;
import com.honeywell.londevices.utilities.BEnumDropDown;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;

/**
 * Keeps each widget in two forms: the Ex wrapper found by name, and the inner ctrl widget that
 * reset and load actually act on.
 */
public class BFCUWiringDiagramPane
    extends BPaneBase
{
    ///////////////////////////////////////////////////////////////////
    //MTD region start
    ///////////////////////////////////////////////////////////////////
    public BFCUWiringDiagramPane()
    {
    }

    /**
     * Returns the TYPE registered through Sys.loadType, which the framework uses to identify this
     * pane class.
     */
    public Type getType()
    {
        return TYPE;
    }

    /**
     * Looks up each child by its exact name string in paramBWidget, casts it to the wrapper type,
     * then casts the wrapper's ctrl to the plain widget type. If a name changes in the widget
     * tree, it must change here too. A ctrl of another type throws ClassCastException.
     */
    public void makeStaticReferences(BWidget paramBWidget)
    {
        this.tfePin02DI1 = ((BTextFieldEx)paramBWidget.get("tfe_Pin02DI1"));
        this.tfPin02DI1 = ((BTextField)this.tfePin02DI1.ctrl);
        this.tfePin03LedWallMod = ((BTextFieldEx)paramBWidget.get("tfe_Pin03LedWallMod"));
        this.tfPin03LedWallMod = ((BTextField)this.tfePin03LedWallMod.ctrl);
        this.tfePin04SetPtWallMod = ((BTextFieldEx)paramBWidget.get("tfe_Pin04SetPtWallMod"));
        this.tfPin04SetPtWallMod = ((BTextField)this.tfePin04SetPtWallMod.ctrl);
        this.tfePin05FanBypWallMod = ((BTextFieldEx)paramBWidget.get("tfe_Pin05FanBypWallMod"));
        this.tfPin05FanBypWallMod = ((BTextField)this.tfePin05FanBypWallMod.ctrl);
        this.tfePin06TempSensor = ((BTextFieldEx)paramBWidget.get("tfe_Pin06TempSensor"));
        this.tfPin06TempSensor = ((BTextField)this.tfePin06TempSensor.ctrl);
        this.tfePin14Output1 = ((BTextFieldEx)paramBWidget.get("tfe_Pin14Output1"));
        this.tfPin14Output1 = ((BTextField)this.tfePin14Output1.ctrl);
        this.tfePin15Output1 = ((BTextFieldEx)paramBWidget.get("tfe_Pin15Output1"));
        this.tfPin15Output1 = ((BTextField)this.tfePin15Output1.ctrl);
        this.tfePin17Output2 = ((BTextFieldEx)paramBWidget.get("tfe_Pin17Output2"));
        this.tfPin17Output2 = ((BTextField)this.tfePin17Output2.ctrl);
        this.tfePin18Output2 = ((BTextFieldEx)paramBWidget.get("tfe_Pin18Output2"));
        this.tfPin18Output2 = ((BTextField)this.tfePin18Output2.ctrl);
        this.tfePin19FanRelayIn = ((BTextFieldEx)paramBWidget.get("tfe_Pin19FanRelayIn"));
        this.tfPin19FanRelayIn = ((BTextField)this.tfePin19FanRelayIn.ctrl);
        this.tfePin20FanRelay1Out = ((BTextFieldEx)paramBWidget.get("tfe_Pin20FanRelay1Out"));
        this.tfPin20FanRelay1Out = ((BTextField)this.tfePin20FanRelay1Out.ctrl);
        this.tfePin21FanRelay2Out = ((BTextFieldEx)paramBWidget.get("tfe_Pin21FanRelay2Out"));
        this.tfPin21FanRelay2Out = ((BTextField)this.tfePin21FanRelay2Out.ctrl);
        this.tfePin22FanRelay3Out = ((BTextFieldEx)paramBWidget.get("tfe_Pin22FanRelay3Out"));
        this.tfPin22FanRelay3Out = ((BTextField)this.tfePin22FanRelay3Out.ctrl);
        this.tfePin25ReheatRelayIn = ((BTextFieldEx)paramBWidget.get("tfe_Pin25ReheatRelayIn"));
        this.tfPin25ReheatRelayIn = ((BTextField)this.tfePin25ReheatRelayIn.ctrl);
        this.tfePin26ReheatRelayOut = ((BTextFieldEx)paramBWidget.get("tfe_Pin26ReheatRelayOut"));
        this.tfPin26ReheatRelayOut = ((BTextField)this.tfePin26ReheatRelayOut.ctrl);
        
        // The drop-downs below are the inputs that load reads; the text fields above are the
        // outputs it writes.
        this.eddeInput1 = ((BEnumDropDownEx)paramBWidget.get("edde_Input1"));
        this.eddInput1 = ((BEnumDropDown)this.eddeInput1.ctrl);
        
        this.eddeOverrideButton = ((BEnumDropDownEx)paramBWidget.get("edde_OverrideButton"));
        this.eddOverrideButton = ((BEnumDropDown)this.eddeOverrideButton.ctrl);
        
        this.eddeLedDisplay = ((BEnumDropDownEx)paramBWidget.get("edde_LedDisplay"));
        this.eddLedDisplay = ((BEnumDropDown)this.eddeLedDisplay.ctrl);
        
        
        this.eddeFanSpeedSwitch = ((BEnumDropDownEx)paramBWidget.get("edde_FanSpeedSwitch"));
        this.eddFanSpeedSwitch = ((BEnumDropDown)this.eddeFanSpeedSwitch.ctrl);

        this.eddeSpaceTempSensor = ((BEnumDropDownEx)paramBWidget.get("edde_SpaceTempSensor"));
        this.eddSpaceTempSensor = ((BEnumDropDown)this.eddeSpaceTempSensor.ctrl);

        this.eddeSetPointKnob = ((BEnumDropDownEx)paramBWidget.get("edde_SetPointKnob"));
        this.eddSetPointKnob = ((BEnumDropDown)this.eddeSetPointKnob.ctrl);

        this.eddeOutputType1 = ((BEnumDropDownEx)paramBWidget.get("edde_OutputType1"));
        this.eddOutputType1 = ((BEnumDropDown)this.eddeOutputType1.ctrl);

        this.eddeOutputType2 = ((BEnumDropDownEx)paramBWidget.get("edde_OutputType2"));
        this.eddOutputType2 = ((BEnumDropDown)this.eddeOutputType2.ctrl);

        this.eddeRelay4 = ((BEnumDropDownEx)paramBWidget.get("edde_Relay4"));
        this.eddRelay4 = ((BEnumDropDown)this.eddeRelay4.ctrl);

        this.eddeFan = ((BEnumDropDownEx)paramBWidget.get("edde_Fan"));
        this.eddFan = ((BEnumDropDown)this.eddeFan.ctrl);
    }

    /**
     * Disables all fifteen pin text fields so the user cannot edit them. It does not clear their
     * text and does not touch the drop-downs.
     */
    public void reset()
        throws Exception
    {
        this.tfPin02DI1.setEnabled(false);
        this.tfPin03LedWallMod.setEnabled(false);
        this.tfPin04SetPtWallMod.setEnabled(false);
        this.tfPin05FanBypWallMod.setEnabled(false);
        this.tfPin06TempSensor.setEnabled(false);
        
        this.tfPin14Output1.setEnabled(false);
        this.tfPin15Output1.setEnabled(false);
        this.tfPin17Output2.setEnabled(false);
        this.tfPin18Output2.setEnabled(false);
        this.tfPin19FanRelayIn.setEnabled(false);
        this.tfPin20FanRelay1Out.setEnabled(false);
        this.tfPin21FanRelay2Out.setEnabled(false);
        this.tfPin22FanRelay3Out.setEnabled(false);
        this.tfPin25ReheatRelayIn.setEnabled(false);
        this.tfPin26ReheatRelayOut.setEnabled(false);
    }

    public void load()
        throws StepContainerException
    {
    	// The first three pins copy the selected display tag of their drop-down as it is, with no
    	// lexicon lookup.
    	this.tfPin02DI1.setText(this.eddInput1.getSelectedDisplayTag());
    	this.tfPin03LedWallMod.setText(this.eddLedDisplay.getSelectedDisplayTag());
    	this.tfPin04SetPtWallMod.setText(this.eddSetPointKnob.getSelectedDisplayTag());
    	  	
    	// The shared utility object must point at ncConfig before the fanSpeedSwitch range is
    	// read, because range lookups resolve against whichever NV was set last.
    	BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
    	
    	// Turns the selected list ordinal into the matching tag of the fanSpeedSwitch range,
    	// giving a name rather than a number for the lexicon key built below.
    	String fanSpeedSwitchName=BFCUContainer.nvUtilLnmlObj.getEnumRange("fanSpeedSwitch").getTag(this.eddFanSpeedSwitch.getSelectedOrdinalFromList());
    	
    	
    	// Switches the shared object to ncWallMod to read overrideType. It stays on ncWallMod
    	// after load returns, so any later code needing ncConfig must set it again.
    	BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncWallMod);
    	String overrideTypeName=BFCUContainer.nvUtilLnmlObj.getEnumFromXml("overrideType").getRange().getTag(eddOverrideButton.getSelectedOrdinalFromList());
    	
    	// The lexicon key joins the two tags with an underscore. For example, tags A and B give
    	// the key A_B, so each pair of selections looks up its own entry.
    	tfPin05FanBypWallMod.setText(getTextFromLexicon(fanSpeedSwitchName+'_'+overrideTypeName));
    	
    	
    	// Ordinal 0 marks the space temperature sensor as unused; every other ordinal shows the
    	// wall-module sensor text.
    	if(0 == this.eddSpaceTempSensor.getSelectedOrdinalFromList())
    	{
    		this.tfPin06TempSensor.setText(getTextFromLexicon("NotUsed"));
    	}
    	else
    	{
    		this.tfPin06TempSensor.setText(getTextFromLexicon("SpaceTempSensorWallModule"));
    	}
        // Pins 14/15 and 17/18 are filled by the two helpers, which read their own drop-downs and
        // do not depend on the NV switching above.
        ConfigureOuputPinsAsPerOutputType1();
        ConfigureOuputPinsAsPerOutputType2();
        // The fan ordinal counts the relays in use. At 0 all four fan pins read NotUsed. Each step
        // from 1 to 3 adds one relay output (Lo, Me, Hi), and pin 19's text lists the relays fed.
        switch(eddFan.getSelectedOrdinalFromList())
        {
        case 0:
        	this.tfPin19FanRelayIn.setText(getTextFromLexicon("NotUsed"));
        	this.tfPin20FanRelay1Out.setText(getTextFromLexicon("NotUsed"));
        	this.tfPin21FanRelay2Out.setText(getTextFromLexicon("NotUsed"));
        	this.tfPin22FanRelay3Out.setText(getTextFromLexicon("NotUsed"));
        	break;
        case 1:
        	// These keys, unlike the others, contain spaces and commas, and are passed to the
        	// lexicon exactly as written.
        	this.tfPin19FanRelayIn.setText(getTextFromLexicon("Fan Relay 1 In"));
        	this.tfPin20FanRelay1Out.setText(getTextFromLexicon("Fan Relay 1 Out Lo"));
        	this.tfPin21FanRelay2Out.setText(getTextFromLexicon("NotUsed"));
        	this.tfPin22FanRelay3Out.setText(getTextFromLexicon("NotUsed"));
        	break;
        case 2:
        	this.tfPin19FanRelayIn.setText(getTextFromLexicon("Fan Relay 1,2 In"));
        	this.tfPin20FanRelay1Out.setText(getTextFromLexicon("Fan Relay 1 Out Lo"));
        	this.tfPin21FanRelay2Out.setText(getTextFromLexicon("Fan Relay 2 Out Me"));
        	this.tfPin22FanRelay3Out.setText(getTextFromLexicon("NotUsed"));
        	break;
        case 3:
        	this.tfPin19FanRelayIn.setText(getTextFromLexicon("Fan Relay 1,2,3 In"));
        	this.tfPin20FanRelay1Out.setText(getTextFromLexicon("Fan Relay 1 Out Lo"));
        	this.tfPin21FanRelay2Out.setText(getTextFromLexicon("Fan Relay 2 Out Me"));
        	this.tfPin22FanRelay3Out.setText(getTextFromLexicon("Fan Relay 3 Out Hi"));
        	break;

        // For an ordinal above 3, the four fan pins keep whatever text they held before, since
        // reset never clears text.
        default:
        	break;
        	
        }
                
        // Here ordinal 0 enables the reheat pins, the reverse of the space-sensor and fan lists,
        // where 0 means unused.
        if(0 == eddRelay4.getSelectedOrdinalFromList())
    	{
        	this.tfPin25ReheatRelayIn.setText(getTextFromLexicon("Reheat Relay In"));
        	this.tfPin26ReheatRelayOut.setText(getTextFromLexicon("Reheat Relay Out"));
    	}
    	else
    	{
    		this.tfPin25ReheatRelayIn.setText(getTextFromLexicon("NotUsed"));
    		this.tfPin26ReheatRelayOut.setText(getTextFromLexicon("NotUsed"));
    	}
    }

    /**
     * Maps output type 1's ordinal to labels for pins 14 and 15. Ordinal 0 gives open/close, 1, 5
     * and 6 give on/off with 15 unused, 2 gives two stages, 3 gives the stage-3 pair, and 4 gives
     * PWM with 15 unused. Any other ordinal leaves both fields unchanged.
     */
    public void ConfigureOuputPinsAsPerOutputType1()
    {
    	if(0 == eddOutputType1.getSelectedOrdinalFromList())
    	{
    		tfPin14Output1.setText(getTextFromLexicon("Output1Open"));
    		tfPin15Output1.setText(getTextFromLexicon("Output1Close"));
    		
    	}
    	else if((1 == eddOutputType1.getSelectedOrdinalFromList()) || (5 == eddOutputType1.getSelectedOrdinalFromList()) || (6 == eddOutputType1.getSelectedOrdinalFromList()))
    	{
    		// Ordinals 1, 5 and 6 share this branch, so they drive only one pin and free the
    		// second.
    		tfPin14Output1.setText(getTextFromLexicon("Output1OnOff"));
    		tfPin15Output1.setText(getTextFromLexicon("NotUsed"));
    		
    		
    	}
    	else if(2 == eddOutputType1.getSelectedOrdinalFromList())
    	{
    		tfPin14Output1.setText(getTextFromLexicon("Output1Stage1"));
    		tfPin15Output1.setText(getTextFromLexicon("Output1Stage2"));
    	}
    	else if(3 == eddOutputType1.getSelectedOrdinalFromList())
    	{
    		// Both pins carry a Stage3 label here, unlike ordinal 2, where each pin has a single
    		// stage.
    		tfPin14Output1.setText(getTextFromLexicon("Output1Stage1Stage3"));
    		tfPin15Output1.setText(getTextFromLexicon("Output1Stage2Stage3"));
    	}
		else if(4 == eddOutputType1.getSelectedOrdinalFromList())
		{
			// PWM uses one pin only, so pin 15 is shown as unused, as in the on/off branch.
			tfPin14Output1.setText(getTextFromLexicon("Output1PWM"));
			tfPin15Output1.setText(getTextFromLexicon("NotUsed"));
		}
    }

    /**
     * Applies the same ordinal table as the output 1 helper to pins 17 and 18, with Output2 keys.
     * A change to one table needs the matching change in the other to keep the outputs consistent.
     */
    public void ConfigureOuputPinsAsPerOutputType2()
    {
    	if(0 == eddOutputType2.getSelectedOrdinalFromList())
    	{
    		tfPin17Output2.setText(getTextFromLexicon("Output2Open"));
    		tfPin18Output2.setText(getTextFromLexicon("Output2Close"));
    		
    	}
    	else if((1 == eddOutputType2.getSelectedOrdinalFromList()) || (5 == eddOutputType2.getSelectedOrdinalFromList()) || (6 == eddOutputType2.getSelectedOrdinalFromList()))
    	{
    		// Mirrors the on/off case for output 1: pin 17 switches and pin 18 is unused.
    		tfPin17Output2.setText(getTextFromLexicon("Output2OnOff"));
    		tfPin18Output2.setText(getTextFromLexicon("NotUsed"));
    		
    		
    	}
    	else if(2 == eddOutputType2.getSelectedOrdinalFromList())
    	{
    		tfPin17Output2.setText(getTextFromLexicon("Output2Stage1"));
    		tfPin18Output2.setText(getTextFromLexicon("Output2Stage2"));
    	}
    	else if(3 == eddOutputType2.getSelectedOrdinalFromList())
    	{
    		// Mirrors ordinal 3 of output 1, with both pins labelled for the stage-3 combination.
    		tfPin17Output2.setText(getTextFromLexicon("Output2Stage1Stage3"));
    		tfPin18Output2.setText(getTextFromLexicon("Output2Stage2Stage3"));
    	}
		else if(4 == eddOutputType2.getSelectedOrdinalFromList())
		{
			// Mirrors the PWM case for output 1, leaving pin 18 unused.
			tfPin17Output2.setText(getTextFromLexicon("Output2PWM"));
			tfPin18Output2.setText(getTextFromLexicon("NotUsed"));
		}
    }
    /**
     * Looks up the key in this pane's lexicon through the inherited getLexicon and returns the
     * result directly, with no fallback text of its own.
     */
    private final String getTextFromLexicon(String paramString)
    {
        String text=getLexicon().getText(paramString);

        return text;
    }

    ///////////////////////////////////////////////////////////////////
    //MTD region end
    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    // class
    ///////////////////////////////////////////////////////////////////

    public static final Type TYPE = Sys.loadType(BFCUWiringDiagramPane.class);

    ///////////////////////////////////////////////////////////////////
    // fields
    ///////////////////////////////////////////////////////////////////

    private BTextFieldEx tfePin02DI1;
    /**
     * The Ex wrapper fields are read only in makeStaticReferences, to reach their ctrl.
     */
    private BTextFieldEx tfePin03LedWallMod;
    private BTextFieldEx tfePin04SetPtWallMod;
    
    /**
     * Inner text fields disabled by reset and written by load. They stay null until
     * makeStaticReferences runs.
     */
    private BTextField tfPin02DI1;
    private BTextField tfPin03LedWallMod;
    private BTextField tfPin04SetPtWallMod;
    
    private BTextFieldEx tfePin05FanBypWallMod;
    private BTextFieldEx tfePin06TempSensor;

    private BTextField tfPin05FanBypWallMod;
    private BTextField tfPin06TempSensor;
    
    private BTextFieldEx tfePin14Output1;
    private BTextFieldEx tfePin15Output1;
    private BTextFieldEx tfePin17Output2;
    private BTextFieldEx tfePin18Output2;
    
    private BTextField tfPin14Output1;
    private BTextField tfPin15Output1;
    private BTextField tfPin17Output2;
    private BTextField tfPin18Output2;
    
    /**
     * Pin 19 describes which fan relays are fed, and pins 20 to 22 are the individual relay
     * outputs.
     */
    private BTextFieldEx tfePin19FanRelayIn;
    private BTextField tfPin19FanRelayIn;
    
    private BTextFieldEx tfePin20FanRelay1Out;
    private BTextFieldEx tfePin21FanRelay2Out;
    private BTextFieldEx tfePin22FanRelay3Out;
    private BTextField tfPin20FanRelay1Out;
    private BTextField tfPin21FanRelay2Out;
    private BTextField tfPin22FanRelay3Out;
    
    /**
     * Reheat pins, driven only by the Relay4 selection.
     */
    private BTextFieldEx tfePin25ReheatRelayIn;
    private BTextFieldEx tfePin26ReheatRelayOut;
    private BTextField tfPin25ReheatRelayIn;
    private BTextField tfPin26ReheatRelayOut;
    
    /**
     * Drop-down wrappers, like the text-field wrappers, are used only to reach their ctrl.
     */
    private BEnumDropDownEx eddeInput1;
    private BEnumDropDownEx eddeLedDisplay;
    private BEnumDropDownEx eddeSpaceTempSensor;
    private BEnumDropDownEx eddeSetPointKnob;
    
    /**
     * Inner drop-downs whose current selections load reads each time it runs.
     */
    private BEnumDropDown eddInput1;
    private BEnumDropDown eddLedDisplay;
    private BEnumDropDown eddSpaceTempSensor;
    private BEnumDropDown eddSetPointKnob;
    
    private BEnumDropDownEx eddeOverrideButton;
    private BEnumDropDownEx eddeFanSpeedSwitch;
    
    /**
     * Their selected ordinals index the NV enum ranges used to build the pin 5 lexicon key.
     */
    private BEnumDropDown eddOverrideButton;
    private BEnumDropDown eddFanSpeedSwitch;
    
    private BEnumDropDownEx eddeOutputType1;
    private BEnumDropDownEx eddeOutputType2;
    private BEnumDropDownEx eddeRelay4;
    private BEnumDropDownEx eddeFan;
    
    /**
     * Selections that choose the labels for the output, fan and reheat pins.
     */
    private BEnumDropDown eddOutputType1;
    private BEnumDropDown eddOutputType2;
    private BEnumDropDown eddRelay4;
    private BEnumDropDown eddFan;
}
