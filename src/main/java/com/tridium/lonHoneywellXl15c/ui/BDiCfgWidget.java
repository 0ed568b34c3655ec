package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BDigitalIn;
import com.tridium.lonHoneywellXl15c.datatypes.BDiConfig;
import com.tridium.lonHoneywellXl15c.enums.BDiKindEnum;
import com.tridium.lonHoneywellXl15c.enums.BDiTypeEnum;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;

import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.units.BDimension;
import javax.baja.units.BUnit;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BDiCfgWidget is a Digital Input configuration editor.
 *
 */
public class BDiCfgWidget
  extends BConfigWidget
{

////////////////////////////////////////////////////////////////
// Definitions
////////////////////////////////////////////////////////////////

  /** kWh unit per pulse unit */
  public static BUnit KWH_SCALE_UNIT =
    BUnit.make("kilowatt hour per pulse", "kW-hr/pulse", BDimension.DEFAULT);

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BDiCfgWidget.class);

    public Type getType() { return TYPE; }


////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  private BDigitalIn    di;
  private BDiConfig     diCfg;
  private BEngUnitsEnum eu;
  private BLonEnum      diKind;
  private BLonBoolean   diState;
  private BLonEnum      diType;
  private BLonFloat     kwhScaleFactor;

  private BEngUnitsEnumFE   euFE;
  private BWbFieldEditor    diKindFE;
  private BWbFieldEditor    diStateFE;
  private BWbFieldEditor    diTypeFE;
  private BWbFieldEditor    kwhScaleFactorFE;

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  /**
   * Create a new digital input config editor.
   */
  public BDiCfgWidget(BDigitalIn di)
  {
    // Lease the di
    di.lease(Integer.MAX_VALUE);

    // store DI and get local config for editing
    this.di = di;
    // Edits are made on a copy, so the live config only changes in apply() through updateData.
    diCfg = (BDiConfig)this.di.getDiConfig().copyData();

    // engineering units
    eu = this.di.getEngineeringUnits();

    // get editable data
    diKind = diCfg.getDiKind();
    diState = diCfg.getDiState();
    diType = diCfg.getDiType();
    kwhScaleFactor = diCfg.getKwhScaleFactor();

    // Top Pane Combo Boxes
    BGridPane topPane = new BGridPane(2);

    // Input Kind FieldEditor
    diKindFE = addElement(topPane, "inputKind", this.di.getAllowedKind(diKind));

    // engineering units
    euFE = addEngineeringUnits(topPane, eu, 1);

    // DI config pane
    BGridPane diPane = new BGridPane(4);
    // The state checkbox uses the true and false texts from the config slot facets.
    diStateFE = addElement(diPane, "di.state", diState, getBooleanFacets(diCfg, BDiConfig.diState));
    diTypeFE = addElement(diPane, "di.type", this.di.getAllowedType(diType));

    // pulse meter pane
    BGridPane pmPane = new BGridPane(2);
    // The kWh scale is limited to the range 0 to 1000 and shown with 4 decimal places.
    kwhScaleFactorFE = addElement(pmPane, "di.kwhScaleFactor", kwhScaleFactor, getFacets(KWH_SCALE_UNIT, 0, 1000, 4));

    BBorderPane pmBox = new BBorderPane(pmPane, new BLabel(lex.getText("di.pulseMeter")), BBorder.groove);
    pmBox.setPadding(ELEMENT_INSETS);

    setTop(new BBorderPane(topPane, ELEMENT_INSETS));
    setCenter(new BBorderPane(diPane, new BLabel(lex.getText("di.diConfig")), BBorder.groove));
    setBottom(pmBox);

    // enable/disable Editors
    refresh(false);

    // create links
    String idx = "lkik";
    // Only changes to the input kind fire configChanged and so update(). Edits to the other
    // editors are picked up at apply.
    linkTo(idx, this.diKindFE, BWbFieldEditor.pluginModified, configChanged);
  }

////////////////////////////////////////////////////////////////
// BConfigWidget Overrides
////////////////////////////////////////////////////////////////

  /**
   * Widget Title.
   */
  protected String getTitle() { return "Digital In"; }

  /**
   * Override to modify data.
   * Use get() methods added by subclass.
   */
  protected void apply()
  {
    // Reading with applyContext means an invalid field throws before any setter below runs, so a
    // partial write cannot happen.
    readView(applyContext);

    // save changes
    di.setEngineeringUnits(eu);
    diCfg.setDiKind(diKind);
    diCfg.setDiState(diState);
    diCfg.setDiType(diType);
    diCfg.setKwhScaleFactor(kwhScaleFactor);
    // The edited copy is pushed back in one step. The point is then marked stale, presumably so
    // its values are read again.
    di.getDiConfig().updateData(diCfg, false);
    di.setStale(true);
  }

  /**
   * Override to update data based on a change in the view.
   * Use get() methods added by subclass.
   */
  protected void update()
  {
    BLonEnum old = diKind;
    // The update context keeps the previous value for fields that fail validation, and no dialog
    // is shown.
    readView(updateContext);
    // Dependent fields are reset only when the kind actually changed. Re-selecting the same kind
    // keeps the user's edits.
    refresh(!old.equals(diKind));
    relayout();
  }

////////////////////////////////////////////////////////////////
// Helper methods
////////////////////////////////////////////////////////////////

  private final void readView(Context cx)
  {
    eu             = getEngUnits(euFE, eu, cx);
    diKind         = (BLonEnum)getEnumType(BDiKindEnum.DEFAULT, (BLonEnum)getElementValue(diKindFE, diKind, cx));
    diState        = (BLonBoolean)getElementValue(diStateFE, diState, cx);
    diType         = (BLonEnum)getEnumType(BDiTypeEnum.DEFAULT, (BLonEnum)getElementValue(diTypeFE, diType, cx));
    kwhScaleFactor = getFloat(kwhScaleFactorFE, kwhScaleFactor, cx);
  }

  private final void refresh(boolean flag)
  {
    // a changed input kind resets the dependent values
    if (flag)
    {
      // These reset values are assigned to the model fields as well as loaded into the editors. A
      // later readView therefore starts from them, even for editors that become read-only.
      diState = BLonBoolean.FALSE;
      diStateFE.loadValue(diState);
      diType = BLonEnum.make(BDiTypeEnum.unconfigured);
      diTypeFE.loadValue(di.getAllowedType(diType));
      eu = BEngUnitsEnum.noUnits;
      euFE.loadValue(eu);
    }

    // enable/disable Editors
    setEditable();
  }

  private final void setEditable()
  {
    boolean enableUnits    = false;
    boolean enableType     = false;
    boolean enablePulseMtr = false;

    // enabled editors depend on the input kind ordinal
    switch(diKind.getEnum().getOrdinal())
    {
      // Ordinals not listed here leave every dependent editor read-only.
      case 2:
      case 4:
      {
        enableUnits = true;
        enableType = true;
        enablePulseMtr = false;
        break;
      }
      case 5:
      case 6:
      {
        enableUnits    = true;
        enableType     = false;
        enablePulseMtr = false;
        break;
      }
      case 7:
      {
        enableUnits = true;
        enableType = false;
        enablePulseMtr = true;
        break;
      }
    }

    // Engineering Units Enum
    euFE.setReadonly(!enableUnits);
    // Input State FieldEditor
    diStateFE.setReadonly(!enableUnits);
    // Input Type FieldEditor
    diTypeFE.setReadonly(!enableType);
    // KWH Scale FieldEditor
    kwhScaleFactorFE.setReadonly(!enablePulseMtr);
  }

////////////////////////////////////////////////////////////////
// Layout
////////////////////////////////////////////////////////////////

  /**
   * Minimum preferred width required by this widget.
   */
  public double getMyPreferredWidth()
  {
    return 350;
  }
}
