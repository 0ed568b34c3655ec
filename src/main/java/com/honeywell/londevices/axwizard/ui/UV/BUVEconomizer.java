/*
 * Builds the economizer settings pane for a unit-vent device and moves values between its widgets
 * and the device's config parameters. The constructor lays out labels, float fields and three
 * drop-downs filled from enum ranges. reset reads the Config, SpaceCO2Lim, Aux1SetPt and OAMinPosH
 * parameters through BNVUtil into the widgets, and saveIt writes them back. unload runs
 * validatePage, which throws StepContainerException when a field is out of range. The cycle and
 * enable-type drop-downs decide which fields are enabled, and saveIt reads those enabled states to
 * decide what to write; every conversion goes through the parent view's unitConversion, so parent
 * must be set first.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;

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

/**
 * Pane whose whole widget tree is built in the constructor and handed out through
 * getDisplayWidget; the step that owns it calls reset, load, saveIt and unload on it.
 */
public class BUVEconomizer
        extends BPane
{
    public static final Type TYPE;
    
    static
    {
        // At this point the static field still holds its default null, because its declaration
        // further down has no initializer, so the lookup below runs on first class initialization.
        Class typeClass = BUVEconomizer.classBUVEconomizer;
        if(typeClass==null)
        {
            // With asArray false, classForName returns the component type of the array class named
            // here, which is this class itself; the result is cached before Sys.loadType registers
            // it as TYPE.
            typeClass = classForName("[Lcom.honeywell.londevices.axwizard.ui.UV.BUVEconomizer;", false);
            classBUVEconomizer = typeClass;
        }
        TYPE = Sys.loadType(typeClass);
    }
    
    /**
     * Caption labels for the left column; lbEnableSetPoint is the only caption whose text is
     * replaced later, by doEconEnableTypeLoadOperations, to match the chosen enable type.
     */
    private BLabel lbIAQSensorSetPoint;private BLabel lbOAQSensorSetPoint;private BLabel lbEnableType;private BLabel lbOaDamperMinPos;private BLabel lbIAQPosition;private BLabel lbUseHeatForIAQ;private BLabel lbEnableSetPoint;private BLabel lbOaTempHighLimit;private BLabel lbMixedTempSetPoint;
       
    /**
     * Unit labels start with the fixed texts set in the constructor and are overwritten in reset
     * with the units BNVUtil reports for the current unitConversion.
     */
    private BLabel lbCycle;private BLabel lbIAQSensorSetPointUnit;private BLabel lbOAQSensorSetPointUnit;private BLabel lbOaDamperMinPosUnit;private BLabel lbIAQPositionUnit;private BLabel lbEnableSetPointUnit;private BLabel lbOaTempHighLimitUnit;private BLabel lbMixedTempSetPointUnit;
       
    /**
     * Numeric entry fields; reset sets each field's text and precision check from BNVUtil, and
     * validatePage and saveIt parse the text back with Float.valueOf or Float.parseFloat.
     */
    private BFloatTextField tfIAQSensorSetPoint;private BFloatTextField tfOAQSensorSetPoint;private BFloatTextField tfIAQPosition;
    /**
     * tfOaDamperMinPos is public; its enabled state follows the cycle selection, and saveIt writes
     * OAMinPosH only while it is enabled.
     */
    public BFloatTextField tfOaDamperMinPos;private BFloatTextField tfEnableSetPoint;private BFloatTextField tfOaTempHighLimit;
    /**
     * Enabled only when the cycle index is neither 0 nor 1; saveIt writes MixedAirStPt only while
     * it is enabled.
     */
    public BFloatTextField tfMixedTempSetPoint;
    
    /**
     * Outermost border pane; the constructor also stores it in displayWidget.
     */
    public BBorderPane mainPane;
    private BGridPane middlePane,col1Pane,col2Pane,IAQSensorSetPointGridPane;
    private BGridPane OAQSensorSetPointGridPane,OaDamperMinPosGridPane,IAQPositionGridPane,EnableSetPointGridPane,OaTempHighLimitGridPane,MixedTempSetPointGridPane;
    
    /**
     * Drop-down items are added in the order of their enum range's getOrdinals, so a list index i
     * stands for ordinal getOrdinals()[i]; reset and saveIt both rely on that mapping.
     */
    private BListDropDown cbUseHeatForIAQ;
    private BListDropDown cbEnableType;
    private BListDropDown cbCycle;
    
    /**
     * These are the drop-downs' own lists, kept only to add items in the constructor; subscribers
     * are attached through getList() directly.
     */
    private BList UseHeatForIAQlist;
    private BList EnableTypelist;
    private BList Cyclelist;
    
    /**
     * Device whose named config parameters supply every value read in reset and validatePage and
     * receive every value written in saveIt.
     */
    private BExcel10UnitVent uvDeviceObj;
    /**
     * Owning view; this class reads its unitConversion for every BNVUtil call and its
     * uvInputPaneObj drop-downs in load.
     */
    private BUVConfigView parent;
    
    /**
     * Stays null if the constructor fails before its last step, since the catch block returns
     * without setting it.
     */
    BWidget displayWidget;

    /**
     * Lazily filled class caches: each is set the first time a ternary at a use site finds it
     * null, and reused afterwards.
     */
    static Class classBUVEconomizer;
    static Class classBUseHeatForIAQEnum;
    static Class classBEconEnableTypeEnum;
    static Class classBCycleControlEnum;

        /**
         * Brings the enabled states into line with the current selections, so it is meant to run
         * after reset has set the drop-downs from the device. The cycle rules match the cycle
         * subscriber built in the constructor: index 0 disables both the damper and mixed-air
         * fields, index 1 enables only the damper field, any other index enables only the
         * mixed-air field.
         */
        public void load()
        {
                if(cbCycle.getSelectedIndex() == 0)
                {           
                   tfOaDamperMinPos.setEnabled(false);
                   tfMixedTempSetPoint.setEnabled(false);
                }   
                else if(1==cbCycle.getSelectedIndex())
                {   
                        tfOaDamperMinPos.setEnabled(true);
                        tfMixedTempSetPoint.setEnabled(false);
                }
                else
                {       
                        tfOaDamperMinPos.setEnabled(false);
                        tfMixedTempSetPoint.setEnabled(true);
                }

         // The IAQ sensor set point is editable only when either of the parent input pane's lddVI1
         // or lddVI2 drop-downs is at index 7; in every other combination it is disabled.
         if(7 == (parent.uvInputPaneObj.lddVI1.getSelectedIndex()) || 7 == (parent.uvInputPaneObj.lddVI2.getSelectedIndex()))
         {
                tfIAQSensorSetPoint.setEnabled(true);
         }
        else
                tfIAQSensorSetPoint.setEnabled(false);
        }
        
        /**
         * Loads every widget from the device. The three enum drop-downs are set first, because
         * doEconEnableTypeLoadOperations further down branches on the enable-type selection. Any
         * exception stops the load at that point and shows one error dialog, so widgets filled
         * before the failure keep their new values.
         */
        public void reset()
        {
                try
                {      
                        // The Config parameter carries the three enum-coded fields EconEnable,
                        // IaqUseHeat and UVCycleSelect; saveIt writes the same three names back.
                        BConfigParameter nvCpEnableType = (BConfigParameter)uvDeviceObj.get("Config");
                        BNVUtil ecEnableType = new BNVUtil(nvCpEnableType,null);
                        // The raw value is read with 0 as the conversion argument, parsed as an
                        // int and turned into the enum; a non-integer string throws
                        // NumberFormatException, which the catch below reports.
                        BEconEnableTypeEnum enType = BEconEnableTypeEnum.make(Integer.parseInt(ecEnableType.getValue("EconEnable",0)));
                        // The loop finds the list position whose ordinal equals the device value.
                        // For example, with range ordinals {0, 2, 5} and a stored 5, position 2 is
                        // selected; if no ordinal matches, the drop-down keeps its earlier
                        // selection.
                        int ordinals[] = enType.getRange().getOrdinals();

                        for(int i=0;i<ordinals.length;i++)
                        {
                         if(ordinals[i]==enType.getOrdinal())
                         cbEnableType.setSelectedIndex(i);
                        }

                        BUseHeatForIAQEnum useHeatType = BUseHeatForIAQEnum.make(Integer.parseInt(ecEnableType.getValue("IaqUseHeat",0)));
                        int ordinalsV[] = useHeatType.getRange().getOrdinals();

                        for(int i=0;i<ordinalsV.length;i++)
                        {
                         if(ordinalsV[i]==useHeatType.getOrdinal())
                         cbUseHeatForIAQ.setSelectedIndex(i);
                        }

                        // Sets the cycle drop-down programmatically; the enabled states of the
                        // damper and mixed-air fields are then brought into line by load or by the
                        // cycle subscriber.
                        BCycleControlEnum cycleType = BCycleControlEnum.make(Integer.parseInt(ecEnableType.getValue("UVCycleSelect",0)));
                        int ordinalsCycle[] = cycleType.getRange().getOrdinals();

                        for(int i=0;i<ordinalsCycle.length;i++)
                        {
                        if(ordinalsCycle[i]==cycleType.getOrdinal())
                        cbCycle.setSelectedIndex(i);
                        }

                        // SpaceCO2Lim supplies the IAQ sensor limit; text, unit label and
                        // precision check all come from the same field name under the parent's
                        // unitConversion, so the displayed value and its unit always agree.
                        BConfigParameter nvCpESP=(BConfigParameter) uvDeviceObj.get("SpaceCO2Lim");
                        BNVUtil esp = new BNVUtil(nvCpESP,null);
                        tfIAQSensorSetPoint.setText(esp.getValue("limitCO2",parent.unitConversion));
                        lbIAQSensorSetPointUnit.setText(esp.getUnit("limitCO2",parent.unitConversion).toString());
                        tfIAQSensorSetPoint.setPrecisionCheck(esp.getPrecision("limitCO2",parent.unitConversion));
                        String minLimitTempErr = esp.getLowerLimit("limitCO2",parent.unitConversion);
                        String maxLimitTempErr = esp.getUpperLimit("limitCO2",parent.unitConversion);

                        // Aux1SetPt is shared by most of this page: OaQualityLimit, EconIaqPos,
                        // the three enable set points and MixedAirStPt are all fields of this one
                        // parameter.
                        BConfigParameter nvCpEnableESP=(BConfigParameter) uvDeviceObj.get("Aux1SetPt");
                        BNVUtil ee = new BNVUtil(nvCpEnableESP,null);
                        tfOAQSensorSetPoint.setText(ee.getValue("OaQualityLimit",parent.unitConversion));
                        lbOAQSensorSetPointUnit.setText(ee.getUnit("OaQualityLimit",parent.unitConversion).toString());
                        minLimitTempErr = ee.getLowerLimit("OaQualityLimit",parent.unitConversion);
                        maxLimitTempErr = ee.getUpperLimit("OaQualityLimit",parent.unitConversion);
                        tfOAQSensorSetPoint.setPrecisionCheck(ee.getPrecision("OaQualityLimit",parent.unitConversion));

                        tfIAQPosition.setText(ee.getValue("EconIaqPos",parent.unitConversion));
                        lbIAQPositionUnit.setText(ee.getUnit("EconIaqPos",parent.unitConversion).toString());
                        minLimitTempErr = ee.getLowerLimit("EconIaqPos",parent.unitConversion);
                        maxLimitTempErr = ee.getUpperLimit("EconIaqPos",parent.unitConversion);
                        tfIAQPosition.setPrecisionCheck(ee.getPrecision("EconIaqPos",parent.unitConversion));

                         // Called with loadDefault true, so even an enable type outside indices 1,
                         // 6 and 7 fills the enable set point field and resets its caption.
                         doEconEnableTypeLoadOperations(ee, true);

                        // The high-limit field shows OdEconEnableTemp, the same field that index 1
                        // of the enable type shows in tfEnableSetPoint; both widgets therefore
                        // start with the same value.
                        tfOaTempHighLimit.setText(ee.getValue("OdEconEnableTemp",parent.unitConversion));
                        lbOaTempHighLimitUnit.setText(ee.getUnit("OdEconEnableTemp",parent.unitConversion).toString());
                        minLimitTempErr = ee.getLowerLimit("OdEconEnableTemp",parent.unitConversion);
                        maxLimitTempErr = ee.getUpperLimit("OdEconEnableTemp",parent.unitConversion);
                        tfOaTempHighLimit.setPrecisionCheck(ee.getPrecision("OdEconEnableTemp",parent.unitConversion));

                        tfMixedTempSetPoint.setText(ee.getValue("MixedAirStPt",parent.unitConversion));
                        lbMixedTempSetPointUnit.setText(ee.getUnit("MixedAirStPt",parent.unitConversion).toString());
                        minLimitTempErr = ee.getLowerLimit("MixedAirStPt",parent.unitConversion);
                        maxLimitTempErr = ee.getUpperLimit("MixedAirStPt",parent.unitConversion);
                        tfMixedTempSetPoint.setPrecisionCheck(ee.getPrecision("MixedAirStPt",parent.unitConversion));

                        // load the value to Set Point field of Damper Min Position
                        BConfigParameter nvCpOaDamperMinPos = (BConfigParameter)uvDeviceObj.get("OAMinPosH");
                        // OAMinPosH is read through a separate BNVUtil; its Pos field feeds the
                        // damper minimum field.
                        BNVUtil outDamPos = new BNVUtil(nvCpOaDamperMinPos,null);
                        tfOaDamperMinPos.setText(outDamPos.getValue("Pos",parent.unitConversion));
                        lbOaDamperMinPosUnit.setText(outDamPos.getUnit("Pos",parent.unitConversion).toString());
                        outDamPos.getLowerLimit("Pos",parent.unitConversion);
                        outDamPos.getUpperLimit("Pos",parent.unitConversion);
                        tfOaDamperMinPos.setPrecisionCheck(outDamPos.getPrecision("Pos",parent.unitConversion));

                        // reload the enable set point whenever the enable type changes
                        new WidgetSubscriber()

                           {
                                // Runs on each action from the enable-type list. It fetches
                                // Aux1SetPt again at event time and passes loadDefault false, so
                                // choosing a type outside indices 1, 6 and 7 only disables the
                                // fields and leaves their current text in place.
                                public final void actionPerformed(BWidgetEvent event)
				{
                                   BConfigParameter nvCpOaDamperMinPos = (BConfigParameter)uvDeviceObj.get("Aux1SetPt");
                                   BNVUtil ee = new BNVUtil(nvCpOaDamperMinPos,null);
                                   doEconEnableTypeLoadOperations(ee, false);
                                }
                           }.subscribe(cbEnableType.getList());
                    }

               catch(Exception ex)
               {
                        // The trace is printed and a lexicon message shown; the method returns
                        // normally, so callers cannot tell from the return that the load failed.
                        ex.printStackTrace();
                        BDialog.message(null,getTextFromLexicon("UVEconomizer.ResetErr"));
                        return;
               }
        }

       /**
        * Shows the enable set point that matches the chosen enable type and sets which of the two
        * enable fields may be edited. Index 1 shows OdEconEnableTemp, index 6 DiffEconEnableTemp
        * and index 7 OdEnthalpyEnable, each with its own caption, unit and precision; index 7 is
        * the only case that also unlocks the high-limit field.
        */
       public void doEconEnableTypeLoadOperations(BNVUtil nv, boolean loadDefault)
       {
                                                // Index 1 locks the high-limit field because both
                                                // fields map to OdEconEnableTemp; the value is
                                                // edited here instead.
                                                if(1 == cbEnableType.getSelectedIndex())
                                                {
                                                        tfEnableSetPoint.setText(nv.getValue("OdEconEnableTemp",parent.unitConversion));
                                                      lbEnableSetPoint.setText(getTextFromLexicon("UVEconomizer.OdEconEnableTemp"));
                                                        lbEnableSetPointUnit.setText(nv.getUnit("OdEconEnableTemp",parent.unitConversion).toString());
                                                        String minLimitTempErr = nv.getLowerLimit("OdEconEnableTemp",parent.unitConversion);
                                                        String maxLimitTempErr = nv.getUpperLimit("OdEconEnableTemp",parent.unitConversion);
                                                        tfEnableSetPoint.setPrecisionCheck(nv.getPrecision("OdEconEnableTemp",parent.unitConversion));
                                                        tfEnableSetPoint.setEnabled(true);
                                                        tfOaTempHighLimit.setEnabled(false);
                                                }
                                                else if( 6 == cbEnableType.getSelectedIndex())
                                                {
                                                        // Index 6 reads DiffEconEnableTemp from the same
                                                        // Aux1SetPt parameter and keeps the high-limit field
                                                        // locked.
                                                        tfEnableSetPoint.setText(nv.getValue("DiffEconEnableTemp",parent.unitConversion));
                                                        lbEnableSetPoint.setText(getTextFromLexicon("UVEconomizer.DiffEconEnableTemp"));
                                                        lbEnableSetPointUnit.setText(nv.getUnit("DiffEconEnableTemp",parent.unitConversion).toString());
                                                        String minLimitTempErr = nv.getLowerLimit("DiffEconEnableTemp",parent.unitConversion);
                                                        String maxLimitTempErr = nv.getUpperLimit("DiffEconEnableTemp",parent.unitConversion);
                                                        tfEnableSetPoint.setPrecisionCheck(nv.getPrecision("DiffEconEnableTemp",parent.unitConversion));
                                                        tfEnableSetPoint.setEnabled(true);
                                                        tfOaTempHighLimit.setEnabled(false);
                                                }
                                                else if( 7 == cbEnableType.getSelectedIndex())
                                                {
                                                        // Index 7 edits the enthalpy value in this field and
                                                        // also unlocks tfOaTempHighLimit;
                                                        // doEconEnableTypeSaveOperations then writes both
                                                        // fields for this index.
                                                        tfEnableSetPoint.setText(nv.getValue("OdEnthalpyEnable",parent.unitConversion));
                                                        lbEnableSetPoint.setText(getTextFromLexicon("UVEconomizer.OdEnthalpyEnable"));
                                                        lbEnableSetPointUnit.setText(nv.getUnit("OdEnthalpyEnable",parent.unitConversion).toString());
                                                        String minLimitTempErr = nv.getLowerLimit("OdEnthalpyEnable",parent.unitConversion);
                                                        String maxLimitTempErr = nv.getUpperLimit("OdEnthalpyEnable",parent.unitConversion);
                                                        tfEnableSetPoint.setPrecisionCheck(nv.getPrecision("OdEnthalpyEnable",parent.unitConversion));
                                                        // allow updating the Temp High Limit as well
                                                        tfEnableSetPoint.setEnabled(true);
                                                        tfOaTempHighLimit.setEnabled(true);
                                                }
                                                else
                                                {
                                                        // Every other index makes both fields read-only, and
                                                        // the save step writes the device's own enthalpy
                                                        // value back for it.
                                                        tfEnableSetPoint.setEnabled(false);
                                                        tfOaTempHighLimit.setEnabled(false);
                                                        // Only the initial load fills the field here,
                                                        // showing OdEnthalpyEnable under the generic
                                                        // caption; the change subscriber passes false and
                                                        // keeps whatever text was shown before.
                                                        if(loadDefault)
                                                        {
                                                          tfEnableSetPoint.setText(nv.getValue("OdEnthalpyEnable",parent.unitConversion));
                                                          lbEnableSetPoint.setText(getTextFromLexicon("UVEconomizer.EnableSetPoint"));
                                                          lbEnableSetPointUnit.setText(nv.getUnit("OdEnthalpyEnable",parent.unitConversion).toString());
                                                          String minLimitTempErr = nv.getLowerLimit("OdEnthalpyEnable",parent.unitConversion);
                                                          String maxLimitTempErr = nv.getUpperLimit("OdEnthalpyEnable",parent.unitConversion);
                                                          tfEnableSetPoint.setPrecisionCheck(nv.getPrecision("OdEnthalpyEnable",parent.unitConversion));
                                                        }
                                                 }  
       }

       /**
        * Writes the page back to the device in a fixed order: the IAQ limit, the Aux1SetPt fields,
        * the enable set points, the cycle-gated fields, and last the three Config enums. A parse
        * or write failure stops at that point, so writes made before it stay in effect, and the
        * user sees the lexicon save error.
        */
       public void saveIt()
       {

              try
              {
                 BConfigParameter nvCpESP=(BConfigParameter) uvDeviceObj.get("SpaceCO2Lim");
                 BNVUtil esp = new BNVUtil(nvCpESP,null);
                 // Float.valueOf throws NumberFormatException on text that is not a number; the
                 // catch below turns that into the save error dialog.
                 esp.setInNative("limitCO2",Float.valueOf(tfIAQSensorSetPoint.getText()).floatValue(),parent.unitConversion);


                 BConfigParameter nvCpEnableESP=(BConfigParameter) uvDeviceObj.get("Aux1SetPt");
                 BNVUtil ee = new BNVUtil(nvCpEnableESP,null);
                 ee.setInNative("OaQualityLimit",Float.valueOf(tfOAQSensorSetPoint.getText()).floatValue(),parent.unitConversion);
                 ee.setInNative("EconIaqPos",Float.valueOf(tfIAQPosition.getText()).floatValue(),parent.unitConversion);
                 
                 // Delegates the enable-type-dependent writes to the same Aux1SetPt helper, so the
                 // index rules stay in one place.
                 doEconEnableTypeSaveOperations(ee);

                 // The enabled state stands for the cycle choice: this field is enabled only when
                 // the cycle index is neither 0 nor 1, so MixedAirStPt is left untouched
                 // otherwise.
                 if(tfMixedTempSetPoint.isEnabled())
                 {
                       ee.setInNative("MixedAirStPt",Float.valueOf(tfMixedTempSetPoint.getText()).floatValue(),parent.unitConversion);
                 }

                 // Enabled only for cycle index 1, so OAMinPosH is written only in that mode.
                 if(tfOaDamperMinPos.isEnabled())
                 {
                     BConfigParameter nvCpOaDamperMinPos = (BConfigParameter)uvDeviceObj.get("OAMinPosH");
                       BNVUtil outDamPos = new BNVUtil(nvCpOaDamperMinPos,null);
                       outDamPos.setInNative("Pos",Float.valueOf(tfOaDamperMinPos.getText()).floatValue(),parent.unitConversion);
                 }
                 BConfigParameter nvCpConfigParam = (BConfigParameter)uvDeviceObj.get("Config");
                 BNVUtil confPar = new BNVUtil(nvCpConfigParam,null);
                 int num = cbEnableType.getSelectedIndex();
                 // The list index is mapped back to an enum ordinal through getOrdinals()[num] and
                 // written with 0 as the conversion argument, as reset reads it. For example, with
                 // range ordinals {0, 1, 3} and index 2 selected, the value 3 is written.
                 confPar.setInNative("EconEnable",BEnumRange.make(Sys.loadType(classBEconEnableTypeEnum==null ? classBEconEnableTypeEnum = classForName("[Lcom.honeywell.londevices.axwizard.ui.UV.BEconEnableTypeEnum;", false) : classBEconEnableTypeEnum)).getOrdinals()[num],0);
                 int num1 = cbUseHeatForIAQ.getSelectedIndex();
                 confPar.setInNative("IaqUseHeat",BEnumRange.make(Sys.loadType(classBUseHeatForIAQEnum==null ? classBUseHeatForIAQEnum = classForName("[Lcom.honeywell.londevices.axwizard.ui.UV.BUseHeatForIAQEnum;", false) : classBUseHeatForIAQEnum)).getOrdinals()[num1],0);
                 int num2 = cbCycle.getSelectedIndex();
                 confPar.setInNative("UVCycleSelect",BEnumRange.make(Sys.loadType(classBCycleControlEnum==null ? classBCycleControlEnum = classForName("[Lcom.honeywell.londevices.axwizard.ui.UV.BCycleControlEnum;", false) : classBCycleControlEnum)).getOrdinals()[num2],0);

              }
              catch(Exception ex)
              {
                         ex.printStackTrace();
                         BDialog.message(null,getTextFromLexicon("UVEconomizer.SaveErr"));
                         return;
                      }
       }

       /**
        * Writes the enable set point that matches the chosen enable type, and nothing at all when
        * the enable-type drop-down is disabled. The branches mirror
        * doEconEnableTypeLoadOperations, so each field is written back to the name it was loaded
        * from.
        */
       public void doEconEnableTypeSaveOperations(BNVUtil nv)
       {
           if(cbEnableType.isEnabled())
            {
              if(1 == cbEnableType.getSelectedIndex())
               {
                // Index 1 stores the field as OdEconEnableTemp; tfOaTempHighLimit holds the same
                // name but is not written for this index.
                nv.setInNative("OdEconEnableTemp",Float.parseFloat(tfEnableSetPoint.getText()),parent.unitConversion);
               }
              else if(6 == cbEnableType.getSelectedIndex())
                                  {
                                          nv.setInNative("DiffEconEnableTemp",Float.parseFloat(tfEnableSetPoint.getText()),parent.unitConversion);
                                  }
              else if(7 == cbEnableType.getSelectedIndex())
                {
                        // Index 7 writes both edited values: the enthalpy set point from
                        // tfEnableSetPoint and OdEconEnableTemp from the high-limit field.
                        nv.setInNative("OdEnthalpyEnable",Float.parseFloat(tfEnableSetPoint.getText()),parent.unitConversion);
                        nv.setInNative("OdEconEnableTemp",Float.valueOf(tfOaTempHighLimit.getText()).floatValue(),parent.unitConversion);
                }
              else
                {
                   // For other indices the device's own OdEnthalpyEnable is read and written back
                   // through the same unitConversion, so the text of tfEnableSetPoint is not
                   // stored.
                   nv.setInNative("OdEnthalpyEnable",Float.parseFloat(nv.getValue("OdEnthalpyEnable",parent.unitConversion)),parent.unitConversion);
                }
             }
       }

        /**
         * Page exit hook: any out-of-range field reaches the caller as the StepContainerException
         * from validatePage; the boolean result is discarded.
         */
        public void unload()throws StepContainerException
        {
          validatePage();

        }

               // method to construct the error message
        String ConstructErrorMsg(String labelText, String minLimitTempLbStg, String maxLimitTempLbStg)
        {
                // Joins four lexicon or limit pieces with single spaces: the label's text, the
                // "should lie between" entry, the lower limit, the "and" entry and the upper
                // limit. For example, limits "400" and "1200" produce the IAQ label text, the
                // connector text, 400, the "and" text and 1200.
                StringBuffer errorMsgBuf = new StringBuffer();
                errorMsgBuf.append(getTextFromLexicon(labelText));
                errorMsgBuf.append(' ');
                errorMsgBuf.append(getTextFromLexicon("should lie between"));
                errorMsgBuf.append(' ');
                errorMsgBuf.append(minLimitTempLbStg);
                errorMsgBuf.append(' ');
                errorMsgBuf.append(getTextFromLexicon("and"));
                errorMsgBuf.append(' ');
                errorMsgBuf.append(maxLimitTempLbStg);
                return errorMsgBuf.toString();
        }


    /**
     * Checks every field against the lower and upper limits that BNVUtil reports, inclusive at
     * both ends. All fields are checked even after one fails. The last failing field wins both the
     * message and the focus. The method throws on failure and otherwise always returns false.
     * Disabled fields are checked too. An empty field reads as 0 (BFloatTextField.getText), so it
     * gets the range message; typing cannot leave a non-number in a field.
     */
    boolean  validatePage() throws StepContainerException
    {

                 // msg is only thrown when retVal is true, so this starting text never reaches the
                 // user.
                 String msg = "Success";
                 boolean retVal = false;
                 BConfigParameter nvCpESP=(BConfigParameter) uvDeviceObj.get("SpaceCO2Lim");
                 BNVUtil esp = new BNVUtil(nvCpESP,null);
                 String minLimitTempErr = esp.getLowerLimit("limitCO2",parent.unitConversion);
                 String maxLimitTempErr = esp.getUpperLimit("limitCO2",parent.unitConversion);
                 // The limit strings from BNVUtil are parsed here without a catch; a non-numeric
                 // limit throws NumberFormatException out of validatePage and unload instead of a
                 // StepContainerException.
                 float low = Float.valueOf(minLimitTempErr);
                 float high = Float.valueOf(maxLimitTempErr);

                 float value = Float.valueOf(tfIAQSensorSetPoint.getText());
                 // With limits 400 and 1200, a value of 1200 passes and 1200.5 fails, since only
                 // strictly smaller or strictly larger values are rejected.
                 if((value < low) || (value > high) )
                 {
                      msg = ConstructErrorMsg("UVEconomizer.IAQSensorSetPoint",minLimitTempErr, maxLimitTempErr);
                      retVal  = true;
                      tfIAQSensorSetPoint.requestFocus();
                 }

                 // The next several checks share this Aux1SetPt BNVUtil, matching the fields reset
                 // loaded from it.
                 BConfigParameter nvCpEnableESP=(BConfigParameter) uvDeviceObj.get("Aux1SetPt");
                 BNVUtil ee = new BNVUtil(nvCpEnableESP,null);
                 minLimitTempErr = ee.getLowerLimit("OaQualityLimit",parent.unitConversion);
                 maxLimitTempErr = ee.getUpperLimit("OaQualityLimit",parent.unitConversion);
                 low = Float.valueOf(minLimitTempErr);
                 high = Float.valueOf(maxLimitTempErr);
                 value = Float.valueOf(tfOAQSensorSetPoint.getText());
                 if((value < low) || (value > high) )
                 {
                      msg = ConstructErrorMsg("UVEconomizer.OAQSensorSetPoint",minLimitTempErr, maxLimitTempErr);
                      retVal  = true;
                      tfOAQSensorSetPoint.requestFocus();
                 }

                 minLimitTempErr = ee.getLowerLimit("EconIaqPos",parent.unitConversion);
                 maxLimitTempErr = ee.getUpperLimit("EconIaqPos",parent.unitConversion);
                 low = Float.valueOf(minLimitTempErr);
                 high = Float.valueOf(maxLimitTempErr);
                 value = Float.valueOf(tfIAQPosition.getText());
                 if((value < low) || (value > high) )
                 {
                      msg = ConstructErrorMsg("UVEconomizer.IAQPosition",minLimitTempErr, maxLimitTempErr);
                      retVal  = true;
                      tfIAQPosition.requestFocus();
                 }
                
                // The enable set point check depends on the selected type, so it is delegated; the
                // helper returns the literal "false" when nothing is wrong.
                String errorCheckResult = doEconEnableTypeValidateOperations(ee); 
                 
                // "false" means the enable set point is within its limits
                if(errorCheckResult.compareToIgnoreCase("false") != 0)
                {
                   msg = errorCheckResult;
                   retVal  = true;
                   tfEnableSetPoint.requestFocus();
                }
                 // The high-limit field is checked against the OdEconEnableTemp limits for every
                 // enable type, not only index 7.
                 minLimitTempErr = ee.getLowerLimit("OdEconEnableTemp",parent.unitConversion);
                 maxLimitTempErr = ee.getUpperLimit("OdEconEnableTemp",parent.unitConversion);
                 low = Float.valueOf(minLimitTempErr);
                 high = Float.valueOf(maxLimitTempErr);
                 value = Float.valueOf(tfOaTempHighLimit.getText());
                 if((value < low) || (value > high) )
                 {
                      msg = ConstructErrorMsg("UVEconomizer.OaTempHighLimit",minLimitTempErr, maxLimitTempErr);
                      retVal  = true;
                      tfOaTempHighLimit.requestFocus();
                 }
                 minLimitTempErr = ee.getLowerLimit("MixedAirStPt",parent.unitConversion);
                 maxLimitTempErr = ee.getUpperLimit("MixedAirStPt",parent.unitConversion);
                 low = Float.valueOf(minLimitTempErr);
                 high = Float.valueOf(maxLimitTempErr);
                 value = Float.valueOf(tfMixedTempSetPoint.getText());
                 if((value < low) || (value > high) )
                 {
                      // The lexicon key here ends in "Err", unlike the key used for this field's
                      // caption.
                      msg = ConstructErrorMsg("UVEconomizer.MixedTempSetPointErr",minLimitTempErr, maxLimitTempErr);
                      retVal  = true;
                      tfMixedTempSetPoint.requestFocus();
                 }

                 // error check the Damper Set Point field
                 BConfigParameter nvCpOaDamperMinPos = (BConfigParameter)uvDeviceObj.get("OAMinPosH");
                 // OAMinPosH has its own parameter, so a separate BNVUtil supplies the damper
                 // limits.
                 BNVUtil outDamPos = new BNVUtil(nvCpOaDamperMinPos,null);
                 minLimitTempErr = outDamPos.getLowerLimit("Pos",parent.unitConversion);
                 maxLimitTempErr = outDamPos.getUpperLimit("Pos",parent.unitConversion);
                 low = Float.valueOf(minLimitTempErr);
                 high = Float.valueOf(maxLimitTempErr);
                 value = Float.valueOf(tfOaDamperMinPos.getText());
                 if((value < low) ||(value > high))
                 {
                   msg = ConstructErrorMsg("UVEconomizer.OaDamperMinPosErr",minLimitTempErr, maxLimitTempErr);
                   retVal = true;
                   tfOaDamperMinPos.requestFocus();
                 }

                 // A single exception carries the message of the last failing field; when all
                 // fields pass the method returns false.
                 if(retVal)
                        throw new StepContainerException( msg);
                 else
                        return false;

    }

       
       
       /**
        * Range-checks tfEnableSetPoint against the limits of the field selected by the enable
        * type: index 1 uses OdEconEnableTemp, 6 DiffEconEnableTemp, 7 OdEnthalpyEnable. Any other
        * index, or a disabled drop-down, skips the check. The result is the literal "false" when
        * the value passes or is skipped, otherwise the message from ConstructErrorMsg, which
        * validatePage tells apart with a case-insensitive compare.
        */
       public String doEconEnableTypeValidateOperations(BNVUtil nv)
       {
             String errorMsg = "false";
             float value, low, high;
             String minLimitTempErr, maxLimitTempErr;

             if(cbEnableType.isEnabled())
             {
                 if(1 == cbEnableType.getSelectedIndex())
                 {
                    minLimitTempErr = nv.getLowerLimit("OdEconEnableTemp",parent.unitConversion);
                    maxLimitTempErr = nv.getUpperLimit("OdEconEnableTemp",parent.unitConversion);
                    // Limit parsing is not caught here, so a non-numeric limit propagates out
                    // through validatePage.
                    low = Float.valueOf(minLimitTempErr);
                    high = Float.valueOf(maxLimitTempErr);
                    value = Float.valueOf(tfEnableSetPoint.getText());
                    if((value < low) || (value > high) )
                    {
                      errorMsg = ConstructErrorMsg("UVEconomizer.OdEconEnableTemp",minLimitTempErr, maxLimitTempErr);
                    }
                 }
                 else if(6 == cbEnableType.getSelectedIndex())
                 {
                    minLimitTempErr = nv.getLowerLimit("DiffEconEnableTemp",parent.unitConversion);
                    maxLimitTempErr = nv.getUpperLimit("DiffEconEnableTemp",parent.unitConversion);
                    low = Float.valueOf(minLimitTempErr);
                    high = Float.valueOf(maxLimitTempErr);
                    value = Float.valueOf(tfEnableSetPoint.getText());
                    if((value < low) || (value > high) )
                    {
                      errorMsg = ConstructErrorMsg("UVEconomizer.DiffEconEnableTemp",minLimitTempErr, maxLimitTempErr);
                    } 
                 }
                 else if(7 == cbEnableType.getSelectedIndex())
                 {
                    minLimitTempErr = nv.getLowerLimit("OdEnthalpyEnable",parent.unitConversion);
                    maxLimitTempErr = nv.getUpperLimit("OdEnthalpyEnable",parent.unitConversion);
                    low = Float.valueOf(minLimitTempErr);
                    high = Float.valueOf(maxLimitTempErr);
                    value = Float.valueOf(tfEnableSetPoint.getText());
                    if((value < low) || (value > high) )
                    {
                        errorMsg = ConstructErrorMsg("UVEconomizer.OdEnthalpyEnable",minLimitTempErr, maxLimitTempErr);
                    }                  
                 }
              }
              return errorMsg;
        }

    /**
     * Returns null if the constructor failed before assigning it.
     */
    public BWidget getDisplayWidget() 
    { 
        return displayWidget; 
    }

  private final String getTextFromLexicon(String key) 
  {
    // All user-facing captions and error texts are looked up in this widget's lexicon by key.
    return (getLexicon().getText(key));
  }

  public Type getType() 
  { 
      return TYPE; 
  }

    // resolves a class by name; for array names the component class is returned unless asArray is set
    static Class classForName(String className, boolean asArray)
    {
        try
        {
            // For a name in array-descriptor form Class.forName returns the array class; the
            // component type is then the element class the callers want.
            Class resolved= Class.forName(className);
            return asArray ? resolved : resolved.getComponentType();
        }
        catch (ClassNotFoundException ex)
        {
        String message = ex.getMessage();
        // ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so the
        // catch(Exception) blocks in the constructor and saveIt do not catch it.
        throw new NoClassDefFoundError(message);
        }
    }
    

   /**
    * Builds the widget tree only; no device values are read here, so the fields stay empty until
    * reset runs. Any exception shows the construction error dialog and leaves displayWidget null.
    */
   public BUVEconomizer(BExcel10UnitVent lonUnitVentObj,BUVConfigView view)
   {
           try{
                this.uvDeviceObj = lonUnitVentObj;
                this.parent = view;


                // Captions come from the lexicon under "UVEconomizer." keys; two are created with
                // left horizontal alignment.
                lbIAQSensorSetPoint = new BLabel(getTextFromLexicon("UVEconomizer.IAQSensorSetPoint"));
                lbOAQSensorSetPoint = new BLabel(getTextFromLexicon("UVEconomizer.OAQSensorSetPoint"));
                lbEnableType= new BLabel(getTextFromLexicon("UVEconomizer.EnableType"));
                lbOaDamperMinPos = new BLabel(getTextFromLexicon("UVEconomizer.OaDamperMinPos" ), BHalign.left);
                lbIAQPosition = new BLabel(getTextFromLexicon("UVEconomizer.IAQPosition"));
                lbUseHeatForIAQ = new BLabel(getTextFromLexicon("UVEconomizer.UseHeatForIAQ"));
                lbEnableSetPoint = new BLabel(getTextFromLexicon("UVEconomizer.EnableSetPoint"));
                lbOaTempHighLimit = new BLabel(getTextFromLexicon("UVEconomizer.OaTempHighLimit"));
                lbMixedTempSetPoint = new BLabel(getTextFromLexicon("UVEconomizer.MixedTempSetPoint" ), BHalign.left);
                lbCycle = new BLabel(getTextFromLexicon("UVEconomizer.Cycle"));
                // Fixed starting unit texts; reset replaces each with the unit BNVUtil reports for
                // the current unitConversion.
                lbIAQSensorSetPointUnit = new BLabel("ppm");
                lbOAQSensorSetPointUnit = new BLabel("ppm");
                lbOaDamperMinPosUnit = new BLabel("%");
                lbIAQPositionUnit = new BLabel("%");
                lbEnableSetPointUnit = new BLabel("Deg.F");
                lbOaTempHighLimitUnit  = new BLabel("Deg.F");
                lbMixedTempSetPointUnit  = new BLabel("Deg F");
                   
                // Single-column grid of captions, added in the same order as the controls in
                // col2Pane so each caption shares a row position with its control.
                col1Pane=new BGridPane(1);
                col1Pane.setRowGap(22);
                col1Pane.setUniformRowHeight(false);
                col1Pane.setHalign(BHalign.left);
                col1Pane.setValign(BValign.top);

                col1Pane.add("lbIAQSensorSetPoint",lbIAQSensorSetPoint);

                col1Pane.add("lbOAQSensorSetPoint",lbOAQSensorSetPoint);
                col1Pane.add("lbEnableType",lbEnableType);
                col1Pane.add("lbOaDamperMinPos",lbOaDamperMinPos);
                col1Pane.add("lbIAQPosition",lbIAQPosition);
                col1Pane.add("lbUseHeatForIAQ",lbUseHeatForIAQ);
                col1Pane.add("lbEnableSetPoint",lbEnableSetPoint);
                col1Pane.add("lbOaTempHighLimit",lbOaTempHighLimit);
                col1Pane.add("lbMixedTempSetPoint",lbMixedTempSetPoint);
                col1Pane.add("lbCycle",lbCycle);

                tfIAQSensorSetPoint= new BFloatTextField("", 14);
                tfOAQSensorSetPoint= new BFloatTextField("", 14);
                tfOaDamperMinPos= new BFloatTextField("", 14);
                tfIAQPosition= new BFloatTextField("", 14);
                tfEnableSetPoint= new BFloatTextField("", 14);
                tfOaTempHighLimit= new BFloatTextField("", 14);
                tfMixedTempSetPoint= new BFloatTextField("", 14);

                // Each drop-down is filled with the display tags of its enum range in getOrdinals
                // order, which fixes the index-to-ordinal mapping used by reset and saveIt.
                cbUseHeatForIAQ = new BListDropDown();
                UseHeatForIAQlist = cbUseHeatForIAQ.getList();
                // The cached class is loaded on first use through classForName; saveIt resolves
                // the same enum type the same way.
                BEnumRange erange1 = BEnumRange.make(Sys.loadType(classBUseHeatForIAQEnum==null ? classBUseHeatForIAQEnum = classForName("[Lcom.honeywell.londevices.axwizard.ui.UV.BUseHeatForIAQEnum;", false) : classBUseHeatForIAQEnum));
                int ordinals1[] = erange1.getOrdinals();
                for(int i = 0; i < ordinals1.length; i++)
                UseHeatForIAQlist.addItem(erange1.getDisplayTag(ordinals1[i], null));

                cbEnableType = new BListDropDown();
                EnableTypelist = cbEnableType.getList();
                BEnumRange erange = BEnumRange.make(Sys.loadType(classBEconEnableTypeEnum==null ? classBEconEnableTypeEnum = classForName("[Lcom.honeywell.londevices.axwizard.ui.UV.BEconEnableTypeEnum;", false) : classBEconEnableTypeEnum));
                int ordinals2[] = erange.getOrdinals();
                for(int i = 0; i < ordinals2.length; i++)
                EnableTypelist.addItem(erange.getDisplayTag(ordinals2[i], null));

                cbCycle = new BListDropDown();
                Cyclelist = cbCycle.getList();
                BEnumRange enumRangeCycle = BEnumRange.make(Sys.loadType(classBCycleControlEnum==null ? classBCycleControlEnum = classForName("[Lcom.honeywell.londevices.axwizard.ui.UV.BCycleControlEnum;", false) : classBCycleControlEnum));
                int ordinalsCycle[] = enumRangeCycle.getOrdinals();
                for(int i = 0; i < ordinalsCycle.length; i++)
                Cyclelist.addItem(enumRangeCycle.getDisplayTag(ordinalsCycle[i], null));

                // Keeps the damper and mixed-air fields in line with the cycle selection as the
                // user changes it, with the same rules as load; it also prints the selected index
                // to standard output.
                new WidgetSubscriber()
                                        {
                                                public final void actionPerformed(BWidgetEvent event)
                                                {
                                                                System.out.println(" selected index =="+cbCycle.getSelectedIndex());
                                                                if(cbCycle.getSelectedIndex() == 0)
                                                                {           
                                                                   tfOaDamperMinPos.setEnabled(false);
                                                                   tfMixedTempSetPoint.setEnabled(false);
                                                                }   
                                                                else if(1==cbCycle.getSelectedIndex())
                                                                {   
                                                                        tfOaDamperMinPos.setEnabled(true);
                                                                        tfMixedTempSetPoint.setEnabled(false);
                                                                }
                                                                else
                                                                {       
                                                                        tfOaDamperMinPos.setEnabled(false);
                                                                        tfMixedTempSetPoint.setEnabled(true);
                                                                }
                                                        }
                                        }.subscribe(cbCycle.getList());


                // Each two-column grid pairs an entry field with its unit label.
                IAQSensorSetPointGridPane =new BGridPane(2);
                IAQSensorSetPointGridPane.add("tfIAQSensorSetPoint",tfIAQSensorSetPoint);
		IAQSensorSetPointGridPane.add("lbIAQSensorSetPointUnit",lbIAQSensorSetPointUnit);

                OAQSensorSetPointGridPane =new BGridPane(2);
                OAQSensorSetPointGridPane.add("tfOAQSensorSetPoint",tfOAQSensorSetPoint);
		OAQSensorSetPointGridPane.add("lbOAQSensorSetPointUnit",lbOAQSensorSetPointUnit);

                OaDamperMinPosGridPane =new BGridPane(2);
                OaDamperMinPosGridPane.add("tfOaDamperMinPos",tfOaDamperMinPos);
		OaDamperMinPosGridPane.add("lbOaDamperMinPosUnit",lbOaDamperMinPosUnit);

                IAQPositionGridPane =new BGridPane(2);
                IAQPositionGridPane.add("tfIAQPosition",tfIAQPosition);
		IAQPositionGridPane.add("lbIAQPositionUnit",lbIAQPositionUnit);

                EnableSetPointGridPane =new BGridPane(2);
                EnableSetPointGridPane.add("tfEnableSetPoint",tfEnableSetPoint);
		EnableSetPointGridPane.add("lbEnableSetPointUnit",lbEnableSetPointUnit);
                
                

                OaTempHighLimitGridPane =new BGridPane(2);
                OaTempHighLimitGridPane.add("tfOaTempHighLimit",tfOaTempHighLimit);
		OaTempHighLimitGridPane.add("lbOaTempHighLimitUnit",lbOaTempHighLimitUnit);
                
                MixedTempSetPointGridPane =new BGridPane(2);
                MixedTempSetPointGridPane.add("tfMixedTempSetPoint",tfMixedTempSetPoint);
		MixedTempSetPointGridPane.add("lbMixedTempSetPointUnit",lbMixedTempSetPointUnit);

                // The drop-downs sit in canvas panes with a fixed 103 by 20 view size instead of
                // grid cells.
                BCanvasPane cbUseHeatForIAQCanvasPane = new BCanvasPane();
                cbUseHeatForIAQCanvasPane.setViewSize(BSize.make(103,20));
                cbUseHeatForIAQCanvasPane.add("cbUseHeatForIAQ",cbUseHeatForIAQ);

                BCanvasPane cbEnableTypeCanvasPane = new BCanvasPane();
                cbEnableTypeCanvasPane.setViewSize(BSize.make(103,20));
                cbEnableTypeCanvasPane.add("cbEnableType",cbEnableType);

                BCanvasPane cbCycleCanvasPane = new BCanvasPane();
                cbCycleCanvasPane.setViewSize(BSize.make(103,20));
                cbCycleCanvasPane.add("cbCycle",cbCycle);

                // Control column; entries follow col1Pane's caption order, with the drop-downs
                // inserted at the enable-type, use-heat and cycle rows.
                col2Pane=new BGridPane(1);
                col2Pane.setRowGap(20);
                col2Pane.setHalign(BHalign.left);
                col2Pane.setValign(BValign.top);

                col2Pane.add("IAQSensorSetPointGridPane",IAQSensorSetPointGridPane);
                col2Pane.add("OAQSensorSetPointGridPane",OAQSensorSetPointGridPane);
                col2Pane.add("EnableTypeCanvasPane",cbEnableTypeCanvasPane);
                col2Pane.add("OaDamperMinPosGridPane",OaDamperMinPosGridPane);
                col2Pane.add("IAQPositionGridPane",IAQPositionGridPane);
                col2Pane.add("UseHeatForIAQCanvasPane",cbUseHeatForIAQCanvasPane);
                col2Pane.add("EnableSetPointGridPane",EnableSetPointGridPane);
                col2Pane.add("OaTempHighLimitGridPane",OaTempHighLimitGridPane);
                col2Pane.add("MixedTempSetPointGridPane",MixedTempSetPointGridPane);
                col2Pane.add("CycleCanvasPane",cbCycleCanvasPane);



		// Each column is wrapped with a 5-pixel border on all sides before being placed side by
		// side.
		BBorderPane col1BorderPaneAdapter = new BBorderPane(col1Pane,5, 5, 5, 5);
                BBorderPane col2BorderPaneAdapter = new BBorderPane(col2Pane,5, 5, 5, 5);

                // Two-column grid holding the caption column and the control column, 30 pixels
                // apart.
                middlePane = new BGridPane(2);
                middlePane.add("col1Pane",col1BorderPaneAdapter);
                middlePane.add("col2Pane",col2BorderPaneAdapter);
                middlePane.setColumnGap(30);
                middlePane.setHalign(BHalign.left);
                middlePane.setValign(BValign.top);

                // displayWidget is set only here, as the last step, so it stays null if any
                // earlier step throws.
                mainPane = new BBorderPane(middlePane,10,20,5,20);
                displayWidget = mainPane;

                }
                    catch(Exception ex)
                    {
                              // The failure is reported and swallowed; the object is still
                              // constructed, but its widgets may be partly built and displayWidget
                              // is null.
                              ex.printStackTrace();
                              BDialog.message(null,getTextFromLexicon("UVEconomizer.ConstructionErr"));
                              return;
                    }


	}
}
