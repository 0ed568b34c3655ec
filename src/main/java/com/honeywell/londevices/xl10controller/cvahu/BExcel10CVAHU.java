package com.honeywell.londevices.xl10controller.cvahu;

import com.honeywell.londevices.axwizard.ui.cvahu.BCvahuConfigView;
import com.honeywell.londevices.axwizard.ui.cvahu.BCvahuContainer;
import com.honeywell.londevices.xl10controller.BHoneywellInUseDevice;

import javax.baja.agent.AgentList;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BEnum;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * BExcel10CVAHU is the container for the AX Wizard for the Excel 10 CVAHU controller
 */
public class BExcel10CVAHU
  extends BHoneywellInUseDevice
{
  //region  Property "xmlFile"

  /**
   * Slot for the <code>xmlFile</code> property.
   * @see #getXmlFile
   * @see #setXmlFile
   */
  public static final Property xmlFile = newProperty(0,
    BOrd.make("local:|module://lonhoneywellAXWizards/Cvahu.lnml"), null);

  /**
   * Get the <code>xmlFile</code> property.
   * @see #xmlFile
   */
  public BOrd getXmlFile() { return (BOrd)get(xmlFile); }

  /**
   * Set the <code>xmlFile</code> property.
   * @see #xmlFile
   */
  public void setXmlFile(BOrd v) { set(xmlFile, v, null); }

  //endregion

  //region  Property "ModelType"

  /**
   * Slot for the <code>ModelType</code> property.
   * Controller ModelType
   * @see #getModelType
   * @see #setModelType
   */
  public static final Property ModelType = newProperty(0,
    BEnumCvahuModelType.make(BEnumCvahuModelType.W_7750A), null);

  /**
   * Get the <code>ModelType</code> property.
   * Controller ModelType
   * @see #ModelType
   */
  public BEnumCvahuModelType getModelType() { return (BEnumCvahuModelType)get(ModelType); }

  /**
   * Set the <code>ModelType</code> property.
   * @see #ModelType
   */
  public void setModelType(BEnumCvahuModelType v) { set(ModelType, v, null); }

  //endregion
      
  //region  Property "bZero1"

  /**
   * Slot for the <code>bZero1</code> property.
   * @see #getBZero1
   * @see #setBZero1
   */
  public static final Property bZero1 = newProperty(0, true, null);

  /**
   * Get the <code>bZero1</code> property.
   * @see #bZero1
   */
  public boolean getBZero1() { return getBoolean(bZero1); }

  /**
   * Set the <code>bZero1</code> property.
   * @see #bZero1
   */
  public void setBZero1(boolean v) { setBoolean(bZero1, v, null); }

  //endregion

  //region  Property "bFull1"

  /**
   * Slot for the <code>bFull1</code> property.
   * @see #getBFull1
   * @see #setBFull1
   */
  public static final Property bFull1 = newProperty(0, true, null);

  /**
   * Get the <code>bFull1</code> property.
   * @see #bFull1
   */
  public boolean getBFull1() { return getBoolean(bFull1); }

  /**
   * Set the <code>bFull1</code> property.
   * @see #bFull1
   */
  public void setBFull1(boolean v) { setBoolean(bFull1, v, null); }

  //endregion

  //region  Property "bZero2"

  /**
   * Slot for the <code>bZero2</code> property.
   * @see #getBZero2
   * @see #setBZero2
   */
  public static final Property bZero2 = newProperty(0, true, null);

  /**
   * Get the <code>bZero2</code> property.
   * @see #bZero2
   */
  public boolean getBZero2() { return getBoolean(bZero2); }

  /**
   * Set the <code>bZero2</code> property.
   * @see #bZero2
   */
  public void setBZero2(boolean v) { setBoolean(bZero2, v, null); }

  //endregion

  //region  Property "bFull2"

  /**
   * Slot for the <code>bFull2</code> property.
   * @see #getBFull2
   * @see #setBFull2
   */
  public static final Property bFull2 = newProperty(0, true, null);

  /**
   * Get the <code>bFull2</code> property.
   * @see #bFull2
   */
  public boolean getBFull2() { return getBoolean(bFull2); }

  /**
   * Set the <code>bFull2</code> property.
   * @see #bFull2
   */
  public void setBFull2(boolean v) { setBoolean(bFull2, v, null); }

  //endregion

  //region  Property "bZero3"

  /**
   * Slot for the <code>bZero3</code> property.
   * @see #getBZero3
   * @see #setBZero3
   */
  public static final Property bZero3 = newProperty(0, true, null);

  /**
   * Get the <code>bZero3</code> property.
   * @see #bZero3
   */
  public boolean getBZero3() { return getBoolean(bZero3); }

  /**
   * Set the <code>bZero3</code> property.
   * @see #bZero3
   */
  public void setBZero3(boolean v) { setBoolean(bZero3, v, null); }

  //endregion

  //region  Property "bFull3"

  /**
   * Slot for the <code>bFull3</code> property.
   * @see #getBFull3
   * @see #setBFull3
   */
  public static final Property bFull3 = newProperty(0, true, null);

  /**
   * Get the <code>bFull3</code> property.
   * @see #bFull3
   */
  public boolean getBFull3() { return getBoolean(bFull3); }

  /**
   * Set the <code>bFull3</code> property.
   * @see #bFull3
   */
  public void setBFull3(boolean v) { setBoolean(bFull3, v, null); }

  //endregion

  //region  Property "bDownloadOPSettings"

  /**
   * Slot for the <code>bDownloadOPSettings</code> property.
   * @see #getBDownloadOPSettings
   * @see #setBDownloadOPSettings
   */
  public static final Property bDownloadOPSettings = newProperty(0, true, null);

  /**
   * Get the <code>bDownloadOPSettings</code> property.
   * @see #bDownloadOPSettings
   */
  public boolean getBDownloadOPSettings() { return getBoolean(bDownloadOPSettings); }

  /**
   * Set the <code>bDownloadOPSettings</code> property.
   * @see #bDownloadOPSettings
   */
  public void setBDownloadOPSettings(boolean v) { setBoolean(bDownloadOPSettings, v, null); }

  //endregion

  //region  Action "fixIOInversion"

  /**
   * Slot for the <code>fixIOInversion</code> action.
   * @see #fixIOInversion()
   */
  public static final Action fixIOInversion = newAction(0, null);

  /**
   * Invoke the <code>fixIOInversion</code> action.
   * @see #fixIOInversion
   */
  public void fixIOInversion() { invoke(fixIOInversion, null, null); }

  //endregion

  //region  Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BExcel10CVAHU.class);

  //endregion Type

  //region  Implementation

  /**
   * This method is called, when the excel10 upload is ended.
   */
  public void endUpload()
  {
    // Upload the Node
    BCvahuContainer.objNVUtil.setNV( (BLonComponent)get("nvoIO") );
    ((BNetworkVariable)(Object)BCvahuContainer.objNVUtil.networkConfig).pollNv();
    // The NV values are read back as text and parsed as floats before truncation, so "1.0" becomes
    // model 1.
    int Model = (int)(Float.parseFloat(BCvahuContainer.objNVUtil.getValue("Model", 0)));
    int ModelTyp = (int)(Float.parseFloat(BCvahuContainer.objNVUtil.getValue("ModelTyp", 0)));

    ((BEnum)get("ModelType")).getRange();
    // Model 1 is a CVAHU whose variant is chosen by ModelTyp; any other model is treated as a
    // 7750A.
    switch(Model)
    {
      case 1:
        // CVAHU
        switch(ModelTyp)
        {
          case 3:
            // 7750C
            set("ModelType", BEnumCvahuModelType.make(BEnumCvahuModelType.W_7750C));
            break;

          case 4:
            // 7750B Enhanced
            set("ModelType", BEnumCvahuModelType.w7750BEnhanced);
            break;

          case 0:
            // 7750B
            set("ModelType", BEnumCvahuModelType.make(BEnumCvahuModelType.W_7750B));
            break;
        }
        // A ModelTyp other than 0, 3 or 4 leaves ModelType as it was.
        break;

      default:
        set("ModelType", BEnumCvahuModelType.make(BEnumCvahuModelType.W_7750A));
        break;
    } // switch(Model)

    // The model type is settled before the base upload so that the rest of the upload sees the
    // controller's real variant.
    super.endUpload();

    byte[] binValue = null;
    BLonComponent bCmp = null;

    // Set the Value into nviManualMode
    bCmp = (BLonComponent)get("nviManualMode");

    BCvahuContainer.objNVUtil.setNV(bCmp);

    // Range entry 5 of manMode is written before nciApplVer is read, and entry 0 is written once
    // the bits have been read.
    bCmp.set("manMode", BLonEnum.make(BCvahuContainer.objNVUtil.
      networkConfig.getLonEnum("manMode", null).getRange().get(5)));
    bCmp.doForceWrite();

    BNetworkConfig nciApplVer = (BNetworkConfig)get("nciApplVer");
    nciApplVer.doForceRead();
    binValue = nciApplVer.getData().toNetBytes();

    // Byte 4 of nciApplVer holds six flags, one per zero/full setting. A set bit clears the
    // setting, as beginDownload writes it; for example 0x03 gives bZero1 and bFull1 false.
    if ((binValue[4] & 0x01) != 0)
      setBZero1(false);

    if ((binValue[4] & 0x02) != 0)
      setBFull1(false);

    if ((binValue[4] & 0x04) != 0)
      setBZero2(false);

    if ((binValue[4] & 0x08) != 0)
      setBFull2(false);

    if ((binValue[4] & 0x10) != 0)
      setBZero3(false);

    if ((binValue[4] & 0x20) != 0)
      setBFull3(false);

    bCmp.set("manMode", BLonEnum.make(BCvahuContainer.objNVUtil.
      networkConfig.getLonEnum("manMode", null).getRange().get(0)));
    bCmp.doForceWrite();
  }

  /**
   * This method is called, when the excel10 download is begun.
   * We can check, whether the controller is of the same type, we
   * have selected.
   */
  public void checkDownload()
  {
    // The base check runs first, and a model mismatch found afterwards aborts the download by
    // throwing.
    super.checkDownload();
    boolean isError = false;

    // Upload the Node
    BCvahuContainer.objNVUtil.setNV( (BLonComponent)get("nvoIO") );
    ((BNetworkVariable)(Object)BCvahuContainer.objNVUtil.networkConfig).pollNv();
    int Model = (int)(Float.parseFloat(BCvahuContainer.objNVUtil.getValue("Model", 0)));
    int ModelTyp = (int)(Float.parseFloat(BCvahuContainer.objNVUtil.getValue("ModelTyp", 0)));

    BEnum modelType = (BEnum)get("ModelType");
    switch(Model)
    {
      case 1:
        // CVAHU
        switch(ModelTyp)
        {
          // These ordinal checks mirror the mapping in endUpload, so both switches must change
          // together.
          case 3:
            // 7750C
            if (modelType.getOrdinal() != BEnumCvahuModelType.w7750C.getOrdinal())
                isError = true;
            break;

          case 4:
            // 7750B Enhanced
            if(modelType.getOrdinal() != BEnumCvahuModelType.w7750BEnhanced.getOrdinal())
                isError = true;
            break;

          case 0:
            // 7750B
            if (modelType.getOrdinal() != BEnumCvahuModelType.w7750B.getOrdinal())
                isError = true;
            break;
        }
        // A CVAHU reporting a ModelTyp other than 0, 3 or 4 is never flagged as a mismatch.
        break;

      default:
        if (modelType.getOrdinal() != BEnumCvahuModelType.w7750A.getOrdinal())
            isError = true;
        break;
    } // switch(Model)

    if (isError)
        throw new LocalizableRuntimeException(this.getType().getModule().getModuleName(), "download_exception");

  } // checkDownload()

  /**
   * This method is called, when the excel10 download is begun.
   * For the 7750C the zero / full settings are written into nciApplVer.
   */
  public void beginDownload()
  {
    // The option settings are only written for a 7750C, and only once: the flag is cleared at the
    // end of this block.
    if ( getModelType() == BEnumCvahuModelType.w7750C && getBDownloadOPSettings())
    {
      byte[] binValue = null;
      BLonComponent bCmp = null;

      // Set the Value into nviManualMode
      bCmp = (BLonComponent)get("nviManualMode");

      BCvahuContainer.objNVUtil.setNV(bCmp);
      bCmp.set("manMode", BLonEnum.make(BCvahuContainer.objNVUtil.
        networkConfig.getLonEnum("manMode", null).getRange().get(5)));
      bCmp.doForceWrite();

      BNetworkConfig nciApplVer = (BNetworkConfig)get("nciApplVer");
      nciApplVer.doForceRead();

      ((BNetworkVariable)(Object) BCvahuContainer.objNVUtil.networkConfig).pollNv();

      binValue = nciApplVer.getData().toNetBytes();
      // Only the top two bits of byte 4 are kept; the low six bits are rebuilt from the
      // properties. Each property that is false sets its bit, so with only bFull1 false, val is 2.
      binValue[4] = (byte)(binValue[4] & 0xc0);
      int val = 0;

      if (!getBZero1())
        val += 1;
      if (!getBFull1())
        val += 2;
      if (!getBZero2())
        val += 4;
      if (!getBFull2())
        val += 8;
      if (!getBZero3())
        val += 0x10;
      if (!getBFull3())
        val += 0x20;
      binValue[4] = (byte)(binValue[4] | val);

      // Keep the patch level byte in its valid range
      int i = Integer.parseInt(Integer.toString(binValue[5]& 0xff, 16).toUpperCase(),16);
      // A patch byte outside 200 to 255 is replaced with 0xEA, which is 234.
      if (i < 200 || i > 255)
        binValue[5] = (byte)(0xea & 0xff);

      // The edited bytes are written back and the property set again, so the write that follows
      // sends the changed data.
      nciApplVer.getData().fromNetBytes(binValue);

      // Call set on Property
      set("nciApplVer", nciApplVer.getData());
      nciApplVer = (BNetworkConfig)get("nciApplVer");
      nciApplVer.doForceWrite();
      BCvahuContainer.objNVUtil.setNV(bCmp);

      // Entry 6 of manMode is written to push the change, then the value is reset to entry 0
      // locally without a force write.
      BEnum enAuto = BCvahuContainer.objNVUtil.networkConfig.
        getLonEnum("manMode", null).getRange().get(6);
      bCmp.set("manMode", BLonEnum.make(enAuto));
      bCmp.doForceWrite();
      bCmp.set("manMode", BLonEnum.make(enAuto.getRange().get(0)));

      // This clears the one-shot flag, so later downloads skip this block until the flag is set
      // again.
      setBDownloadOPSettings(false);
    }
    // The base download always runs, whether or not the option settings were written.
    super.beginDownload();
  }

  /**
   * Clears the IO inversion bits in nciApplVer of a 7750C and writes
   * them back to the controller.
   */
  public void doFixIOInversion()
  {
   // Do the job only for 7750C
    if(getModelType() != BEnumCvahuModelType.w7750C)
        return;

    byte[] binValue = null;
    BLonComponent bCmp = null;

    // Set the Value into nviManualMode
    bCmp = (BLonComponent)get("nviManualMode");

    BCvahuContainer.objNVUtil.setNV(bCmp);
    bCmp.set("manMode", BLonEnum.make(BCvahuContainer.objNVUtil.
      networkConfig.getLonEnum("manMode", null).getRange().get(5)));
    bCmp.doForceWrite();

    BNetworkConfig nciApplVer = (BNetworkConfig)get("nciApplVer");
    nciApplVer.doForceRead();

    ((BNetworkVariable)(Object)BCvahuContainer.objNVUtil.networkConfig).pollNv();
    binValue = nciApplVer.getData().toNetBytes();
    // The top three bits of byte 2 are kept and all of byte 3 is cleared; for example 0xFF in byte
    // 2 becomes 0xE0.
    binValue[2] = (byte)(binValue[2] & 0xe0);
    binValue[3] = 0;
    nciApplVer.getData().fromNetBytes(binValue);

    // Call set on Property
    set("nciApplVer", nciApplVer.getData());
    nciApplVer = (BNetworkConfig)get("nciApplVer");
    nciApplVer.doForceWrite();
    BCvahuContainer.objNVUtil.setNV(bCmp);

    // Now download
    BEnum enAuto = BCvahuContainer.objNVUtil.networkConfig.
      getLonEnum("manMode", null).getRange().get(6);
    // Entry 6 is written and then entry 0, each with a force write, so the controller ends in the
    // state given by entry 0.
    bCmp.set("manMode", BLonEnum.make(enAuto));
    bCmp.doForceWrite();
    bCmp.set("manMode", BLonEnum.make(enAuto.getRange().get(0)));
    bCmp.doForceWrite();
  }

  /**
   * Once the descendants have started, set the offset of the aliasTable.
   *
   * @throws Exception
   */
  public void descendantsStarted()
    throws Exception
  {
    super.descendantsStarted();

    // The CVAHU uses alias offset 61, set only once its children have started.
    getDeviceData().getAliasTable().setAliasOffset(61);
  }

  /**
   * Return the correct list of agents that the session can use
   */
  public final AgentList getAgents(Context cx)
  {
    // Only the CVAHU config view is removed without a licence; all inherited agents are kept.
    AgentList list = super.getAgents(cx);
    if ( !isHoneywellWizardLicensed().getBoolean() )
    {
      BTypeSpec bTypeSpec = BCvahuConfigView.TYPE.getTypeSpec();
      list.remove(bTypeSpec.getModuleName() + ':' + bTypeSpec.getTypeName());
    }
    return list;
  }
  //endregion Implementation
}
