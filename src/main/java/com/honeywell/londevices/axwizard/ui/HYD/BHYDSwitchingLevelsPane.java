/*
 * Edits the cool and heat switching levels (three stages each) and the two stage hysteresis values
 * held in BHYDContainer.ncCntrlSettings, through the utility object shared as
 * BHYDContainer.nvUtilLnmlObj. makeStaticReferences must run first, because it binds every field
 * to a named child widget and all other methods use those fields. reset fills the eight integer
 * fields from the settings and gives each one its lower and upper limits. load enables only the
 * fields that the two output mode/type drop-downs call for. unload checks every range, and save
 * writes the eight values back.
 */
package com.honeywell.londevices.axwizard.ui.HYD;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

/**
 * BHYDSwitchingLevelsPane page UI class.
 *
 */
public class BHYDSwitchingLevelsPane extends BPaneBase {

	/**
	 * Each name is looked up in paramBWidget and cast to its Ex wrapper. The wrapper's ctrl is
	 * then cast to the real control. A widget of another class makes a cast throw
	 * ClassCastException. Until this method runs, reset, load and save meet null fields.
	 */
	public void makeStaticReferences(BWidget paramBWidget) {

		itfeCoolFirstStage = (BITextFieldEx) paramBWidget
				.get("itfe_CoolFirstStage");
		this.itfCoolFirstStage = (BIntegerTextField) itfeCoolFirstStage.ctrl;
		
		this.itfeHeatFirstStage = (BITextFieldEx) paramBWidget.get("itfe_HeatFirstStage");
		this.itfHeatFirstStage = (BIntegerTextField) this.itfeHeatFirstStage.ctrl;

		this.itfeCoolSecondStage = (BITextFieldEx) paramBWidget
				.get("itfe_CoolSecondStage");
		this.itfCoolSecondStage = (BIntegerTextField) this.itfeCoolSecondStage
				.ctrl;
		
		this.itfeHeatSecondStage = (BITextFieldEx) paramBWidget
				.get("itfe_HeatSecondStage");
		this.itfHeatSecondStage = (BIntegerTextField) this.itfeHeatSecondStage
				.ctrl;
		
		this.itfeCoolThirdStage = (BITextFieldEx) paramBWidget
				.get("itfe_CoolThirdStage");
		this.itfCoolThirdStage = (BIntegerTextField) this.itfeCoolThirdStage
				.ctrl;
		
		this.itfeHeatThirdStage = (BITextFieldEx) paramBWidget
				.get("itfe_HeatThirdStage");
		this.itfHeatThirdStage = (BIntegerTextField) this.itfeHeatThirdStage
				.ctrl;
		
		this.itfeCoolHysteresis = (BITextFieldEx) paramBWidget
				.get("itfe_CoolHysteresis");
		this.itfCoolHysteresis = (BIntegerTextField) this.itfeCoolHysteresis
				.ctrl;
		
		this.itfeHeatHysteresis = (BITextFieldEx) paramBWidget
				.get("itfe_HeatHysteresis");
		this.itfHeatHysteresis = (BIntegerTextField) this.itfeHeatHysteresis.ctrl;
		
		this.eddeOutputMode1 = (BEnumDropDownEx) paramBWidget.get("edde_OutputMode1");
		this.eddOutputMode1 = (BEnumDropDown) this.eddeOutputMode1.ctrl;

		this.eddeOutputMode2 = (BEnumDropDownEx) paramBWidget
				.get("edde_OutputMode2");
		this.eddOutputMode2 = (BEnumDropDown) this.eddeOutputMode2.ctrl;

		this.eddeOutputType1 = (BEnumDropDownEx) paramBWidget
				.get("edde_OutputType1");
		this.eddOutputType1 = (BEnumDropDown) this.eddeOutputType1.ctrl;
		
		this.eddeOutputType2 = (BEnumDropDownEx) paramBWidget
				.get("edde_OutputType2");
		this.eddOutputType2 = (BEnumDropDown) this.eddeOutputType2.ctrl;
		
		// The border pane is kept only so that reset can walk its children and center their
		// labels.
		this.bpeSwitchingLevels = (BBorderPaneEx) paramBWidget
				.get("bpe_SwitchingLevels");
	}

	/**
	 * Only the values, limits and label alignment are set here. Field enabling is left to load.
	 */
	public void reset() throws Exception {
		
		BWidget[] arrayOfBWidget = this.bpeSwitchingLevels.getChildWidgets();
		BLabel localBLabel = null;
		
		// Only children that are BLabelEx wrappers are touched. Each one's inner BLabel is
		// centered, and other children are skipped.
		for (int i = 0; i < arrayOfBWidget.length; i++) {
			if ((arrayOfBWidget[i] instanceof BLabelEx)) {
				localBLabel = (BLabel) ((BBorderedComponent) arrayOfBWidget[i]).ctrl;
				localBLabel.setHalign(BHalign.center);
			}
		}
		
		System.out.println("Entered Switching Pane Reset......");

		int cool1,cool1min,cool1max;
		int cool2,cool2min,cool2max;
		int cool3,cool3min,cool3max;
		int heat1,heat1min,heat1max;
		int heat2,heat2min,heat2max;
		int heat3,heat3min,heat3max;
		int coolHy,coolHymin,coolHymax;
		int heatHy,heatHymin,heatHymax;
		
		// The shared utility object is pointed at the control-settings NV before any read. The
		// getValue, getLowerLimit and getUpperLimit calls below all act on that selection.
		BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncCntrlSettings);
		// The value comes back as text, is parsed as a float and is truncated toward zero by the
		// int cast. For example, "21.7" becomes 21 and "-0.5" becomes 0. Text that is not a number
		// throws NumberFormatException, which leaves reset before the later fields are filled.
		cool1 = ((int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("switchLevelCool0", 0)));
		this.itfCoolFirstStage.setText(String.valueOf(cool1));
		// The limits go through the same parse and truncation. A limit of "35.9" gives an upper
		// bound of 35 for the field's check.
		cool1min = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("switchLevelCool0", 0));
		cool1max = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("switchLevelCool0", 0));
		// The label passed with the limits is translated through the pane's lexicon, so range
		// messages use the localized field name.
		itfCoolFirstStage.setLimitCheck(cool1min, cool1max,getTextFromLexicon("Cool First Stage"));

		heat1 = ((int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("switchLevelHeat0", 0)));
		this.itfHeatFirstStage.setText(String.valueOf(heat1));
		heat1min = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("switchLevelHeat0", 0));
		heat1max = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("switchLevelHeat0", 0));
		itfHeatFirstStage.setLimitCheck(heat1min, heat1max,getTextFromLexicon("Heat First Stage"));

		cool2 = ((int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("switchLevelCool1", 0)));
		this.itfCoolSecondStage.setText(String.valueOf(cool2));
		cool2min = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("switchLevelCool1", 0));
		cool2max = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("switchLevelCool1", 0));
		itfCoolSecondStage.setLimitCheck(cool2min, cool2max,getTextFromLexicon("Cool Second Stage"));

		heat2 = ((int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("switchLevelHeat1", 0)));
		this.itfHeatSecondStage.setText(String.valueOf(heat2));
		heat2min = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("switchLevelHeat1", 0));
		heat2max = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("switchLevelHeat1", 0));
		itfHeatSecondStage.setLimitCheck(heat2min, heat2max,getTextFromLexicon("Heat Second Stage"));

		cool3 = ((int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("switchLevelCool2", 0)));
		this.itfCoolThirdStage.setText(String.valueOf(cool3));
		cool3min = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("switchLevelCool2", 0));
		cool3max = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("switchLevelCool2", 0));
		itfCoolThirdStage.setLimitCheck(cool3min, cool3max,getTextFromLexicon("Cool Third Stage"));

		heat3 = ((int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("switchLevelHeat2", 0)));
		this.itfHeatThirdStage.setText(String.valueOf(heat3));
		heat3min = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("switchLevelHeat2", 0));
		heat3max = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("switchLevelHeat2", 0));
		itfHeatThirdStage.setLimitCheck(heat3min, heat3max,getTextFromLexicon("Heat Third Stage"));

		// The two hysteresis fields follow the same read, fill and limit pattern as the six stage
		// levels. Each block is independent, so their order does not change the result.
		coolHy = ((int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("coolStagehysteresis", 0)));
		this.itfCoolHysteresis.setText(String.valueOf(coolHy));
		coolHymin = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("coolStagehysteresis", 0));
		coolHymax = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("coolStagehysteresis", 0));
		itfCoolHysteresis.setLimitCheck(coolHymin, coolHymax,getTextFromLexicon("Cool Stage Hysteresis"));

		heatHy = ((int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getValue("heatStagehysteresis", 0)));
		this.itfHeatHysteresis.setText(String.valueOf(heatHy));
		heatHymin = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getLowerLimit("heatStagehysteresis", 0));
		heatHymax = (int) Float.parseFloat(BHYDContainer.nvUtilLnmlObj.getUpperLimit("heatStagehysteresis", 0));
		itfHeatHysteresis.setLimitCheck(heatHymin, heatHymax,getTextFromLexicon("Heat Stage Hysteresis"));
		
		System.out.println("Entered Switching Pane Reset......");
		}

	/**
	 * The four ordinals are printed, and then the fields are enabled. Output 1 is applied first
	 * and output 2 second. Where both touch the same field, output 2's setting is what remains.
	 */
	public void load() throws StepContainerException {
		
		System.out.println("output mode1  ="+eddOutputMode1.getSelectedOrdinalFromList());
		System.out.println("output mode2  ="+eddOutputMode2.getSelectedOrdinalFromList());
		System.out.println("output type1  ="+eddOutputType1.getSelectedOrdinalFromList());
		System.out.println("output type2  ="+eddOutputType2.getSelectedOrdinalFromList());
		
		// For example, output 1 may be cool (mode 0) with three stages (type 3), and output 2 cool
		// with one stage. The first call enables all three cool stages, then the second disables
		// the second and third stages. Only the first cool stage and the cool hysteresis stay
		// enabled.
		EnableStagesAsPerOutputMode1();
		EnableStagesAsPerOutputMode2();
	
	}

	/**
	 * Mode ordinal 0 picks the cool fields, 1 the heat fields and 2 both sides. Type ordinal 1, 2
	 * or 3 enables that many stages, counted from the first, plus the hysteresis, and disables the
	 * higher stages. Any other type ordinal disables every field on the chosen side.
	 */
	public void EnableStagesAsPerOutputMode1() {
		// With mode 0, only cool fields are set. The heat fields keep whatever state they had
		// before.
		if(eddOutputMode1.getSelectedOrdinalFromList()==0){
			if (1 == this.eddOutputType1.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(true);

			} else if (2 == this.eddOutputType1.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(true);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(true);

			}

			else if (3 == this.eddOutputType1.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(true);
				this.itfCoolThirdStage.setEnabled(true);
				this.itfCoolHysteresis.setEnabled(true);

			} else {
				// Any type ordinal other than 1 to 3, including 0 or -1 when nothing is selected,
				// disables all three cool stages and the cool hysteresis.
				System.out.println("got into else mode1 ...");
				this.itfCoolFirstStage.setEnabled(false);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(false);
			}
		}else if(1 == eddOutputMode1.getSelectedOrdinalFromList()){
			// Mode 1 applies the same stage-count rule to the heat fields and leaves the cool
			// fields untouched.
			if (1 == this.eddOutputType1.getSelectedOrdinalFromList()) {

				this.itfHeatFirstStage.setEnabled(true);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(true);

			} else if (2 == this.eddOutputType1.getSelectedOrdinalFromList()) {

				this.itfHeatFirstStage.setEnabled(true);
				this.itfHeatSecondStage.setEnabled(true);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(true);

			}

			else if (3 == this.eddOutputType1.getSelectedOrdinalFromList()) {

				this.itfHeatFirstStage.setEnabled(true);
				this.itfHeatSecondStage.setEnabled(true);
				this.itfHeatThirdStage.setEnabled(true);
				this.itfHeatHysteresis.setEnabled(true);

			} else {

				this.itfHeatFirstStage.setEnabled(false);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(false);
			}
		}else if(2 == eddOutputMode1.getSelectedOrdinalFromList()){
			
			// Mode 2 drives both sides together. For example, type 2 enables first and second
			// stage cool and heat plus both hysteresis fields, and disables both third stages.
			if (1 == this.eddOutputType1.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfHeatFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(true);
				this.itfHeatHysteresis.setEnabled(true);

			} else if (2 == this.eddOutputType1.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfHeatFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(true);
				this.itfHeatSecondStage.setEnabled(true);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(true);
				this.itfHeatHysteresis.setEnabled(true);

			}

			else if (3 == this.eddOutputType1.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfHeatFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(true);
				this.itfHeatSecondStage.setEnabled(true);
				this.itfCoolThirdStage.setEnabled(true);
				this.itfHeatThirdStage.setEnabled(true);
				this.itfCoolHysteresis.setEnabled(true);
				this.itfHeatHysteresis.setEnabled(true);

			} else {
				
				this.itfCoolFirstStage.setEnabled(false);
				this.itfHeatFirstStage.setEnabled(false);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(false);
			}
		}else if(-1 == eddOutputMode1.getSelectedOrdinalFromList()){
			
			// When output 1 has no mode selected (-1), its side is decided from output 2. If
			// output 2 is cool (0), the heat fields are disabled. If output 2 is heat (1), the
			// cool fields are disabled.
			if(eddOutputMode2.getSelectedOrdinalFromList()==0){
				
				this.itfHeatFirstStage.setEnabled(false);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(false);
			}else if(1 == eddOutputMode2.getSelectedOrdinalFromList()){
			
				this.itfCoolFirstStage.setEnabled(false);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(false);
			}  else if (-1 == eddOutputMode2.getSelectedOrdinalFromList()) {
				// If neither output has a mode selected, all eight fields are disabled.
				this.itfHeatFirstStage.setEnabled(false);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(false);
				this.itfCoolFirstStage.setEnabled(false);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(false);
			} else {
				eddOutputMode2.getSelectedOrdinalFromList();
			}
		}

	}

	/**
	 * This mirrors EnableStagesAsPerOutputMode1 with the roles of the two outputs swapped. It
	 * reads eddOutputMode2 and eddOutputType2, and falls back to eddOutputMode1 when mode 2 is -1.
	 * load calls it second, so its settings win on any field both methods set.
	 */
	public void EnableStagesAsPerOutputMode2() {
		// Mode ordinal 0 with type ordinal 1, 2 or 3 enables that many cool stages plus the cool
		// hysteresis. The heat fields are not touched.
		if(eddOutputMode2.getSelectedOrdinalFromList()==0){
			if (1 == this.eddOutputType2.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(true);

			} else if (2 == this.eddOutputType2.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(true);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(true);

			}

			else if (3 == this.eddOutputType2.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(true);
				this.itfCoolThirdStage.setEnabled(true);
				this.itfCoolHysteresis.setEnabled(true);

			} else {
				System.out.println("got into else mode1 ...");
				this.itfCoolFirstStage.setEnabled(false);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(false);
			}
		}else if(1 == eddOutputMode2.getSelectedOrdinalFromList()){
			if (1 == this.eddOutputType2.getSelectedOrdinalFromList()) {

				this.itfHeatFirstStage.setEnabled(true);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(true);

			} else if (2 == this.eddOutputType2.getSelectedOrdinalFromList()) {

				this.itfHeatFirstStage.setEnabled(true);
				this.itfHeatSecondStage.setEnabled(true);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(true);

			}

			else if (3 == this.eddOutputType2.getSelectedOrdinalFromList()) {

				this.itfHeatFirstStage.setEnabled(true);
				this.itfHeatSecondStage.setEnabled(true);
				this.itfHeatThirdStage.setEnabled(true);
				this.itfHeatHysteresis.setEnabled(true);

			} else {

				this.itfHeatFirstStage.setEnabled(false);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(false);
			}
		}else if(2 == eddOutputMode2.getSelectedOrdinalFromList()){
			
			if (1 == this.eddOutputType2.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfHeatFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(true);
				this.itfHeatHysteresis.setEnabled(true);

			} else if (2 == this.eddOutputType2.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfHeatFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(true);
				this.itfHeatSecondStage.setEnabled(true);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(true);
				this.itfHeatHysteresis.setEnabled(true);

			}

			else if (3 == this.eddOutputType2.getSelectedOrdinalFromList()) {

				this.itfCoolFirstStage.setEnabled(true);
				this.itfHeatFirstStage.setEnabled(true);
				this.itfCoolSecondStage.setEnabled(true);
				this.itfHeatSecondStage.setEnabled(true);
				this.itfCoolThirdStage.setEnabled(true);
				this.itfHeatThirdStage.setEnabled(true);
				this.itfCoolHysteresis.setEnabled(true);
				this.itfHeatHysteresis.setEnabled(true);

			} else {
				
				this.itfCoolFirstStage.setEnabled(false);
				this.itfHeatFirstStage.setEnabled(false);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(false);
			}
		}else if(-1 == eddOutputMode2.getSelectedOrdinalFromList()){
			
			// With output 2 unselected, a cool output 1 disables the heat fields and a heat output
			// 1 disables the cool fields. If output 1 is also unselected, every field is disabled.
			if(eddOutputMode1.getSelectedOrdinalFromList()==0){
				
				this.itfHeatFirstStage.setEnabled(false);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(false);
			}else if(1 == eddOutputMode1.getSelectedOrdinalFromList()){
			
				this.itfCoolFirstStage.setEnabled(false);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(false);
			}  else if (-1 == eddOutputMode1.getSelectedOrdinalFromList()) {
				this.itfHeatFirstStage.setEnabled(false);
				this.itfHeatSecondStage.setEnabled(false);
				this.itfHeatThirdStage.setEnabled(false);
				this.itfHeatHysteresis.setEnabled(false);
				this.itfCoolFirstStage.setEnabled(false);
				this.itfCoolSecondStage.setEnabled(false);
				this.itfCoolThirdStage.setEnabled(false);
				this.itfCoolHysteresis.setEnabled(false);
			} else {
				eddOutputMode1.getSelectedOrdinalFromList();
			}
		}

	}

	/**
	 * Leaving the page runs the range checks, so any StepContainerException they raise propagates
	 * out of unload.
	 */
	public void unload() throws StepContainerException {

		validatePage();
	}

	/**
	 * The eight fields are checked in a fixed order, and the first failing check stops the rest.
	 * Each check uses the limits that reset gave that field through setLimitCheck.
	 */
	public void validatePage() throws StepContainerException {

		itfCoolFirstStage.validateRange();
		itfHeatFirstStage.validateRange();
		itfCoolSecondStage.validateRange();
		itfHeatSecondStage.validateRange();
		itfCoolThirdStage.validateRange();
		itfHeatThirdStage.validateRange();
		itfCoolHysteresis.validateRange();
		itfHeatHysteresis.validateRange();
	}

	/**
	 * The eight fields are written back under the same property names that reset read them from.
	 * Integer text such as "22" is stored as 22.0f.
	 */
	public void save() throws Exception {
		
		// The NV is selected again rather than relying on reset's selection, because the utility
		// object is a static reached through BHYDContainer and is shared.
		BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncCntrlSettings);
        // Float.parseFloat throws NumberFormatException on empty or non-numeric text. That stops
        // save partway, after the earlier values have already been set.
        BHYDContainer.nvUtilLnmlObj.setInNative("switchLevelCool0",Float.parseFloat(this.itfCoolFirstStage.getText()),0);
        BHYDContainer.nvUtilLnmlObj.setInNative("switchLevelHeat0",Float.parseFloat(this.itfHeatFirstStage.getText()),0);
        BHYDContainer.nvUtilLnmlObj.setInNative("switchLevelCool1",Float.parseFloat(this.itfCoolSecondStage.getText()),0);
        BHYDContainer.nvUtilLnmlObj.setInNative("switchLevelHeat1",Float.parseFloat(this.itfHeatSecondStage.getText()),0);
        BHYDContainer.nvUtilLnmlObj.setInNative("switchLevelCool2",Float.parseFloat(this.itfCoolThirdStage.getText()),0);
        BHYDContainer.nvUtilLnmlObj.setInNative("switchLevelHeat2",Float.parseFloat(this.itfHeatThirdStage.getText()),0);
        BHYDContainer.nvUtilLnmlObj.setInNative("coolStagehysteresis",Float.parseFloat(this.itfCoolHysteresis.getText()),0);
        BHYDContainer.nvUtilLnmlObj.setInNative("heatStagehysteresis",Float.parseFloat(this.itfHeatHysteresis.getText()),0);
    }
	
	/**
	 * Gets the specified lexeme from the 
	 * lexicon
	 * 
	 * @param phrase
	 * @return String
	 */

	private final String getTextFromLexicon(String phrase)
	{
		// getLexicon comes from the base pane. The phrase is used as the lexicon key, and the
		// matching text is returned.
		return getLexicon().getText(phrase);
	}
	
		
	/**
	 * Returns the Type that the static initializer loads once for this class.
	 */
	public Type getType()
	{
		return TYPE;
	}

	// ****************************************************************//
		// Attributes
		// ****************************************************************//

		private BIntegerTextField itfCoolFirstStage;
		private BIntegerTextField itfHeatFirstStage;
		private BIntegerTextField itfCoolSecondStage;
		private BIntegerTextField itfHeatSecondStage;
		private BIntegerTextField itfCoolThirdStage;
		private BIntegerTextField itfHeatThirdStage;
		private BIntegerTextField itfCoolHysteresis;
		private BIntegerTextField itfHeatHysteresis;

		/**
		 * These Ex wrappers are the widgets found by name in makeStaticReferences. The
		 * BIntegerTextField fields above are their inner ctrl controls, and only those inner
		 * controls are read or written after binding.
		 */
		private BITextFieldEx itfeCoolFirstStage;
		private BITextFieldEx itfeHeatFirstStage;
		private BITextFieldEx itfeCoolSecondStage;
		private BITextFieldEx itfeHeatSecondStage;
		private BITextFieldEx itfeCoolThirdStage;
		private BITextFieldEx itfeHeatThirdStage;
		private BITextFieldEx itfeCoolHysteresis;
		private BITextFieldEx itfeHeatHysteresis;

		/**
		 * These package-visible drop-downs hold the output mode and type per output. Their
		 * selected ordinals, with -1 for no selection, drive all the enabling in the
		 * EnableStagesAsPerOutputMode methods.
		 */
		BEnumDropDownEx eddeOutputMode1;
		BEnumDropDownEx eddeOutputMode2;
		BEnumDropDownEx eddeOutputType1;
		BEnumDropDownEx eddeOutputType2;
		BEnumDropDown eddOutputMode1;
		BEnumDropDown eddOutputMode2;
		BEnumDropDown eddOutputType1;
		BEnumDropDown eddOutputType2;
		
		/**
		 * Its child widgets are walked only in reset, to center label text.
		 */
		private BBorderPaneEx bpeSwitchingLevels;

		/** Cached class object of this pane, used to load its type. */
		static Class bHYDSwitchingLevelsPaneClass;
		public static final Type TYPE;
		/**
		 * Runs once when the class loads. It resolves this class's Class object, caches it in
		 * bHYDSwitchingLevelsPaneClass, and lets Sys.loadType build TYPE from it.
		 */
		static
		{
			Class localClass = bHYDSwitchingLevelsPaneClass;
			if (localClass == null)
			{
				// The name is an array-type descriptor whose element is this class. Passing false
				// makes class_ return that element type, so localClass ends up as this pane's own
				// class.
				localClass = class_("[Lcom.honeywell.londevices.axwizard.ui.HYD.BHYDSwitchingLevelsPane;", false);
				bHYDSwitchingLevelsPaneClass = localClass;
			}
			TYPE = Sys.loadType(localClass);
		}

		/**
		 * Class.forName loads the named class. If paramBoolean is false, the loaded class is
		 * treated as an array type and its component type is returned. A ClassNotFoundException is
		 * rethrown as NoClassDefFoundError with the same message, which then fails the static
		 * initializer.
		 */
		static Class class_(String paramString, boolean paramBoolean) {
			try {
				Class localClass = Class.forName(paramString);
				if (!paramBoolean)
					localClass = localClass.getComponentType();
				return localClass;
			} catch (ClassNotFoundException localClassNotFoundException) {
				String str = localClassNotFoundException.getMessage();
				throw new NoClassDefFoundError(str);
			}
		}

}
