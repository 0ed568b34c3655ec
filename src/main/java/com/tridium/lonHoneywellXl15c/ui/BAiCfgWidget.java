/*
 * An editor panel for an analog input point's configuration. The constructor leases the point,
 * works on a copy of its config, builds the field editors and links the units and input-kind
 * editors to configChanged. update re-reads the editors and resets the range defaults only when
 * the input kind changes. apply converts the output range back from display units, copies the
 * edited config into the point and marks the point stale.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BAnalogIn;
import com.tridium.lonHoneywellXl15c.datatypes.BAiConfig;
import com.tridium.lonHoneywellXl15c.enums.BAiTypeEnum;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;
import com.tridium.sys.Nre;

import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BAiCfgWidget is used for an AnalogIn object.
 */
public class BAiCfgWidget
  extends BConfigWidget
{
  /**
   * These are working values: readView overwrites them from the editors, and apply writes them
   * back into aiCfg and the point.
   */
  private BAnalogIn ai;
  private BAiConfig aiCfg;
  private BEngUnitsEnum eu;
  private BLonEnum inputKind;
  private BLonEnum inputType;
  private BLonFloat inLow, inHigh;
  private BLonFloat outLow, outHigh;

  private BWbFieldEditor euFE;
  private BWbFieldEditor inputKindFE, inputTypeFE;
  private BWbFieldEditor inLowFE, inHighFE, outLowFE, outHighFE;

  public Type getType() { return TYPE; }
    
  protected String getTitle() { return "AnalogIn"; }

  protected void apply()
  {
    // The editors are read first so that apply stores what the user typed, not the values from the
    // last update.
    readView(applyContext);
    ai.setEngineeringUnits(eu);

    aiCfg.setAiKind(inputKind);
    aiCfg.setAiType(inputType);
    aiCfg.setAtodInputLow(inLow);
    // Output limits are held in display units while editing and converted back using the chosen
    // units; the constructor does the reverse with displayValue.
    aiCfg.setAtodOutputLow(nativeValue(outLow, eu));
    aiCfg.setAtodInputHigh(inHigh);
    aiCfg.setAtodOutputHigh(nativeValue(outHigh, eu));

    // The edits are copied into the point's own config object, which up to now was untouched
    // because the widget edited a copy.
    ai.getAiConfig().updateData(aiCfg, false);
    ai.setStale(true);    
  }

  protected void update()
  {
    // The old kind is captured before readView replaces it, so refresh resets the defaults only
    // when the kind really changed.
    BLonEnum oldKind = inputKind;
    readView(updateContext);
    refresh(!oldKind.equals(inputKind));
    relayout();
  }

  private final void readView(Context cx)
  {
    eu                = getEngUnits(euFE, eu, cx);
    inputKind         = (BLonEnum)getElementValue(inputKindFE, inputKind, cx);
    inputType         = getEnumType(BAiTypeEnum.DEFAULT, (BLonEnum)getElementValue(inputTypeFE, inputType, cx));
    inLow             = (BLonFloat)getElementValue(inLowFE, inLow, cx);
    inHigh            = (BLonFloat)getElementValue(inHighFE, inHigh, cx);
    outLow            = (BLonFloat)getElementValue(outLowFE, outLow, cx);
    outHigh           = (BLonFloat)getElementValue(outHighFE, outHigh, cx);
  }

  /**
   * On a kind change, the type is reset to other, the units to noUnits, and the range to per-kind
   * defaults. The units editor, the facets and the read-only state are reloaded on every call.
   */
  private final void refresh(boolean kindChanged)
  {
    if (kindChanged)
    {
      inputType = BLonEnum.make(BAiTypeEnum.other);
      inputTypeFE.loadValue(ai.getAllowedTypes(inputType));
      eu = BEngUnitsEnum.noUnits;

      // A worked case is temperature (ordinal 3): the input runs 83658 to 683.23 and the output
      // -40 to 125 °C, or -40 to 257 °F (125 × 9/5 + 32). Ordinals above 5 fall through, keeping
      // the current range.
      switch (inputKind.getEnum().getOrdinal())
        {
        case 0:  // disabled
          setDefaults(0, 0, 0, 0);
          break;
        case 1: // resistance
        case 2: // voltage
          setDefaults(0, 0, -40, 125);
          break;
        case 3: // temperature
          // A unitConversion value of 2 selects the Fahrenheit range and units; any other value
          // selects Celsius.
          if (Nre.unitConversion == 2)
          {
            setDefaults(83658, 683.23f, -40, 257);
            eu = BEngUnitsEnum.degreesFahrenheit;
          }
          else
          {
            setDefaults(83658, 683.23f, -40, 125);
            eu = BEngUnitsEnum.degreesCelsius;
          }
          break;
        case 4: // digital state counter
          setDefaults(8000, 0, 0, 1);
          break;
        case 5: // digital rate counter
          setDefaults(0, 8000, 0, 1);
          break;
      }
    }

    euFE.loadValue(eu);
    setEngUnitLabels();
    setReadonly();
  }

  /**
   * Both the fields and the editors are set, because the next readView pulls values from the
   * editors and would otherwise restore the old range.
   */
  private final void setDefaults(float inL, float inH, float outL, float outH)
  {
    inLow = BLonFloat.make(inL);
    inHigh = BLonFloat.make(inH);
    outLow = BLonFloat.make(outL);
    outHigh = BLonFloat.make(outH);

    inLowFE.loadValue(inLow);
    inHighFE.loadValue(inHigh);
    outLowFE.loadValue(outLow);
    outHighFE.loadValue(outHigh);
  }
  /**
   * Disabled locks every editor and temperature leaves only the type editable. Both counter kinds
   * leave only the units editable, while resistance, voltage and any unknown kind unlock
   * everything.
   */
  private final void setReadonly()
  {
    switch (inputKind.getEnum().getOrdinal())
    {
      case 0:  // disabled
        inputTypeFE.setReadonly(true);
        euFE.setReadonly(true);
        inLowFE.setReadonly(true);
        inHighFE.setReadonly(true);
        outLowFE.setReadonly(true);
        outHighFE.setReadonly(true);
        break;

      case 1: // resistance
      case 2: // voltage
        enableAll();
        break;

      case 3: // temperature
        inputTypeFE.setReadonly(false);

        euFE.setReadonly(true);

        inLowFE.setReadonly(true);
        inHighFE.setReadonly(true);
        outLowFE.setReadonly(true);
        outHighFE.setReadonly(true);
        break;
      case 4:
      case 5:
        euFE.setReadonly(false);
        inputTypeFE.setReadonly(true);
        inLowFE.setReadonly(true);
        inHighFE.setReadonly(true);
        outLowFE.setReadonly(true);
        outHighFE.setReadonly(true);
        break;

      default:
        enableAll();
        break;
    }
  }

  /**
   * resistance  ohm
   * voltage     volts
   * counter     unitless
   * temperature degC/degF
   */
  private final void setEngUnitLabels()
  {
    // The input limits take kind-specific facets, such as 0 to 6500 ohms for resistance or 0 to 10
    // volts for voltage, while the output limits always follow the selected engineering units.
    BEngUnitsEnum unit = eu;
    BFacets inLowFacet = null, inHighFacet = null;
    switch (inputKind.getEnum().getOrdinal())
    {
      case 1: // resistance
        inLowFacet = getFacets(BEngUnitsEnum.ohms, 0, 6500, 0);
        inHighFacet = getFacets(BEngUnitsEnum.ohms, 0, 6500, 0);
        break;
      case 2: // voltage
        inLowFacet = getFacets(BEngUnitsEnum.volts, 0, 10, 2);
        inHighFacet = getFacets(BEngUnitsEnum.volts, 0, 10, 2);
        break;
      case 3: // temperature
        inLowFacet = getFacets(BEngUnitsEnum.ohms);
        inHighFacet = getFacets(BEngUnitsEnum.ohms);
        break;
      default:
        inLowFacet = getFacets(BEngUnitsEnum.noUnits);
        inHighFacet = getFacets(BEngUnitsEnum.noUnits);
    }

    inLowFE.loadValue(inLow, inLowFacet);
    inHighFE.loadValue(inHigh, inHighFacet);
    // Reloading with the current units makes a units change appear on both output fields.
    outLowFE.loadValue(outLow, getFacets(unit));
    outHighFE.loadValue(outHigh, getFacets(unit));
  }

  /**
   * Clears the read-only flag on all six editors.
   */
  private final void enableAll()
  {
    euFE.setReadonly(false);
    inputTypeFE.setReadonly(false);
    inLowFE.setReadonly(false);
    inHighFE.setReadonly(false);
    outLowFE.setReadonly(false);
    outHighFE.setReadonly(false);
  }

  public double getMyPreferredWidth()
  {
    return 365.0;
  }

  /**
   * The point is leased before its config and units are read.
   */
  public BAiCfgWidget(BAnalogIn ai)
  {
    ai.lease(Integer.MAX_VALUE);
    this.ai = ai;

    // The config is edited as a copy so that nothing reaches the point until apply.
    aiCfg = (BAiConfig)this.ai.getAiConfig().copyData();
    this.eu = this.ai.getEngineeringUnits();
    this.inputKind = aiCfg.getAiKind();
    this.inputType = aiCfg.getAiType();
    this.inLow = aiCfg.getAtodInputLow();
    this.outLow = displayValue(aiCfg.getAtodOutputLow(), eu);
    this.inHigh = aiCfg.getAtodInputHigh();
    this.outHigh = displayValue(aiCfg.getAtodOutputHigh(), eu);

    BGridPane grid = new BGridPane(2);
    inputKindFE = addElement(grid, "inputKind", inputKind);
    euFE = addEngineeringUnits(grid, eu);

    BGridPane gp = new BGridPane(4);
    gp.setColumnGap(10);
    inLowFE = addElement(gp, "ai.inLow", inLow);
    outLowFE = addElement(gp, "ai.outLow", outLow);
    inHighFE = addElement(gp, "ai.inHigh", inHigh);
    outHighFE = addElement(gp, "ai.outHigh", outHigh);

    BGridPane gp2 = new BGridPane(2);
    // The type editor is loaded from the point's allowed types, the same call refresh uses after a
    // kind change.
    inputTypeFE = addElement(gp2, "ai.inputType", ai.getAllowedTypes(inputType));
    
    BEdgePane ep = new BEdgePane();
    ep.setTop(gp);
    ep.setBottom(new BBorderPane(gp2, ELEMENT_INSETS));

    setTop(grid);
    setBottom(new BBorderPane(ep, new BLabel(lex.getText("ai.sensor")), BBorder.groove));
    // Only the units and input-kind editors fire configChanged; the range and type editors are not
    // linked.
    linkTo("lkeu", euFE, BWbFieldEditor.pluginModified, configChanged);
    linkTo("lkik", inputKindFE, BWbFieldEditor.pluginModified, configChanged);

    // Passing false applies the facets and read-only state without replacing the stored range
    // values.
    refresh(false);
  }

  public static final Type TYPE = Sys.loadType(BAiCfgWidget.class);
}
