/*
 * An editor panel for an analog output point's kind, units and milliamp range. The constructor
 * leases the point, copies its config and builds the editors, linking only the kind editor to
 * configChanged. update re-reads the editors and, on a kind change, re-initializes the units
 * editor, the read-only state and the milliamp defaults. apply writes the values back to the point
 * and marks it stale.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BAnalogOut;
import com.tridium.lonHoneywellXl15c.datatypes.BAoConfig;
import com.tridium.lonHoneywellXl15c.enums.BAoKindEnum;
import com.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;

import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BAoCfgWidget is used to configure analog output values.
 */
public class BAoCfgWidget
  extends BConfigWidget
{
  private BAnalogOut ao;
  private BAoConfig aoCfg;
  private BEngUnitsEnum eu;
  private BLonEnum aoKind;
  private BLonFloat milliAmpAtZero, milliAmpAtHundred;  

  private BEngUnitsEnumFE euFE;
  private BWbFieldEditor aoKindFE;
  private BWbFieldEditor milliAmpAtZeroFE, milliAmpAtHundredFE;

  public Type getType() { return TYPE; }
    
  protected String getTitle() { return "AnalogOut"; }
  
  /**
   * The units and milliamp editors stay editable only for the digital and analog kinds, which are
   * matched by tag; every other kind makes them read-only.
   */
  private final void setReadOnly()
  {
    String kind = aoKind.getEnum().getTag();
    boolean isReadOnly = !( kind.equals(BAoKindEnum.digital.getTag())  ||
        kind.equals(BAoKindEnum.analog.getTag()) );
    
    euFE.setReadonly(isReadOnly);
    milliAmpAtZeroFE.setReadonly(isReadOnly);
    milliAmpAtHundredFE.setReadonly(isReadOnly);
  }

  protected void apply()
  {
    readView(applyContext);
    ao.setEngineeringUnits(eu);
    
    aoCfg.setAoKind(aoKind);
    // Milliamp values are stored exactly as entered, with no unit conversion.
    aoCfg.setMilliAmpAtZero(milliAmpAtZero);
    aoCfg.setMilliAmpAtHundred(milliAmpAtHundred);
    
    ao.getAoConfig().updateData(aoCfg, false);
    ao.setStale(true);    
  }

  protected void update()
  {
    BLonEnum oldKind = aoKind;
    readView(updateContext);
    
    // The units editor type, the read-only state and the milliamp defaults are reset only when the
    // kind actually changes.
    if ( !oldKind.equals(aoKind) )
    {
      initEuFE();
      setReadOnly();
      setDefaultValue();
    }
    
    relayout();
  }
  
  /**
   * The zero point always defaults to 0 mA. The full-scale point defaults to 20 mA for digital or
   * analog kinds and to 0 mA otherwise. Both editors are then marked as modified.
   */
  private final void setDefaultValue()
  {
    String kind = aoKind.getEnum().getTag();
    
    BLonFloat zeroCurrent = BLonFloat.make(0.0F);
    BLonFloat hundredCurrent = null;
    
    if ( kind.equals(BAoKindEnum.digital.getTag())  ||
        kind.equals(BAoKindEnum.analog.getTag())  )
      hundredCurrent = BLonFloat.make(20.0F);
    else
      hundredCurrent = BLonFloat.make(0.0F);

    milliAmpAtZeroFE.loadValue(zeroCurrent, getFacets(BEngUnitsEnum.milliamperes, 0, 20, 2));
    milliAmpAtHundredFE.loadValue(hundredCurrent, getFacets(BEngUnitsEnum.milliamperes, 0, 20, 2));

    milliAmpAtHundredFE.setModified();
    milliAmpAtZeroFE.setModified();
  }
  
  private final void readView(Context cx)
  {
    // The units editor's value is cast directly to BEngUnitsEnum here, whereas the analog-input
    // widget uses getEngUnits.
    eu                = (BEngUnitsEnum)getElementValue(euFE, eu, cx);
    aoKind            = (BLonEnum)getElementValue(aoKindFE, aoKind, cx);
    milliAmpAtZero    = (BLonFloat)getElementValue(milliAmpAtZeroFE, milliAmpAtZero, cx);
    milliAmpAtHundred = (BLonFloat)getElementValue(milliAmpAtHundredFE, milliAmpAtHundred, cx);
  }
  
  /**
   * Selects editor type 1 for the digital kind and type 2 for all others, then reloads the current
   * units into the editor.
   */
  private final void initEuFE()
  {
    // aoKind is a lon enum, so compare by tag
    if ( aoKind.getEnum().getTag().equals(BAoKindEnum.digital.getTag()) )
      euFE.setType(1);
    else
      euFE.setType(2);
    
    euFE.loadValue(eu);
  }
  
  private final static BFacets MILLI_AMP =  getFacets(BEngUnitsEnum.milliamperes);  
  public double getMyPreferredWidth() { return 300; }
  
  /**
   * The order matters: initEuFE runs only after euFE exists, and setReadOnly runs last because it
   * touches both milliamp editors.
   */
  public BAoCfgWidget(BAnalogOut ao)
  {
    ao.lease(Integer.MAX_VALUE);
    this.ao = ao;

    aoCfg = (BAoConfig)this.ao.getAoConfig().copyData();
    eu = this.ao.getEngineeringUnits();
    aoKind = aoCfg.getAoKind();
    milliAmpAtZero = aoCfg.getMilliAmpAtZero();
    milliAmpAtHundred = aoCfg.getMilliAmpAtHundred();
    
    BGridPane grid = new BGridPane(2);
    aoKindFE = addElement(grid, "inputKind", aoKind);
    euFE = addEngineeringUnits(grid, eu);
    initEuFE();

    BGridPane gp = new BGridPane(2);
    gp.setColumnGap(10);
    
    gp.setHalign(BHalign.left);
    
    milliAmpAtZeroFE = addElement(gp, "ao.milliAmpAtZero", milliAmpAtZero, getFacets(BEngUnitsEnum.milliamperes, 0, 20, 2));
    milliAmpAtHundredFE = addElement(gp, "ao.milliAmpAtHundred", milliAmpAtHundred, getFacets(BEngUnitsEnum.milliamperes, 0, 20, 2));
    
    setTop(grid);    
    setBottom(new BBorderPane(gp, new BLabel(lex.getText("ao.outputValue")), BBorder.groove));
    // Unlike the analog-input widget, only the kind editor is linked here, so units edits alone do
    // not fire configChanged.
    linkTo("lkik", aoKindFE, BWbFieldEditor.pluginModified, configChanged);
    
    setReadOnly();
  }

  public static final Type TYPE = Sys.loadType(BAoCfgWidget.class);


}
