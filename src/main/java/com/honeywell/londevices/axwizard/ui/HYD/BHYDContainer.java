/*
 * Provides the wizard container for the device. Construction casts the device object and caches
 * it, plus seven of its network configuration slots, in static fields that other code can read
 * without an instance. Building another container overwrites those fields, so the most recently
 * built one wins. reset leases each of the seven configuration components. It then sets the
 * unit-conversion mode before handing off to the superclass reset.
 */
package com.honeywell.londevices.axwizard.ui.HYD;

import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.londevices.utilities.BAXContainer;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BNVUtil;
import com.honeywell.londevices.xl10controller.HYD.BExcel10HYD;
import com.tridium.sys.Nre;

import javax.baja.lonworks.BNetworkConfig;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.util.Lexicon;

public class BHYDContainer
        extends BAXContainer
{
    public static final Type TYPE = Sys.loadType(BHYDContainer.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    /**
     * This field and the ones below are shared by every instance. They are filled by
     * IntializeDevicesAndNv.
     */
    public static        BExcel10HYD      HYDDeviceObj;
    public static BNVUtil nvUtilLnmlObj = new BNVUtil("local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/" +
            "ui/HYD/HYDEnumDefs.lnml");
    public static BNetworkConfig ncConfig,      ncNumValve,        ncWallMod,  ncCntrlSettings,
            ncSetPnts,   ncEnergyManag, ncGains;

    public static final Lexicon lx = BAXUtil.getLexicon(BHYDContainer.class);

    /**
     * Set in reset from Nre.unitConversion, with 0 replaced by 2.
     */
    public static int iUnitConversion;

    public void makeStaticReferences(BWidget root)
    {
        // Left-aligns the inner label of every direct child BLabelEx before the superclass
        // collects its references.
        for(final BWidget current : root.getChildWidgets())
            if(current instanceof BLabelEx)
                ((BLabel)(  (BBorderedComponent)current).ctrl).
                setHalign(BHalign.left);
        super.makeStaticReferences(root);

    }

    public void IntializeDevicesAndNv(BObject devRef)
    {
        // Throws ClassCastException if devRef is not a BExcel10HYD. Each get below looks up a slot
        // by name and casts it to BNetworkConfig.
        HYDDeviceObj = (BExcel10HYD) devRef;

        ncConfig =          (BNetworkConfig) HYDDeviceObj.get("nciHydConfig");
        ncNumValve =        (BNetworkConfig) HYDDeviceObj.get("nciNumValve");
        ncWallMod =         (BNetworkConfig) HYDDeviceObj.get("nciWallMod");
        ncCntrlSettings =   (BNetworkConfig) HYDDeviceObj.get("nciCntrlSettings");
        ncSetPnts =         (BNetworkConfig) HYDDeviceObj.get("nciSetPnts");
        ncEnergyManag =     (BNetworkConfig) HYDDeviceObj.get("nciEnergyManag");
        ncGains =          (BNetworkConfig)  HYDDeviceObj.get("nciHydGains");


    }

    /**
     * Looks up each slot again by name instead of using the cached static fields, then calls
     * lease(2,10) on each one.
     */
    @Override
    public void reset()
    {
        ((BComponent) HYDDeviceObj.get("nciHydConfig")).lease(2,10);
        ((BComponent) HYDDeviceObj.get("nciNumValve")).lease(2,10);
        ((BComponent) HYDDeviceObj.get("nciWallMod")).lease(2,10);

        ((BComponent) HYDDeviceObj.get("nciCntrlSettings")).lease(2,10);
        ((BComponent) HYDDeviceObj.get("nciSetPnts")).lease(2,10);
        ((BComponent) HYDDeviceObj.get("nciEnergyManag")).lease(2,10);
        ((BComponent) HYDDeviceObj.get("nciHydGains")).lease(2,10);


        iUnitConversion = Nre.unitConversion;
        // A value of 0 becomes 2, and any other value is kept. For example, 0 gives 2 and 1 gives
        // 1.
        if(iUnitConversion == 0) iUnitConversion = 2;
        // Runs after iUnitConversion is set, so the superclass reset sees the updated value.
        super.reset();
    }

    public BHYDContainer(boolean designMode, String layout, BObject devRef, Lexicon lx)
    {
        // The device references are cached only after the superclass has been built with the same
        // devRef.
        super(designMode, layout, devRef, lx);
        IntializeDevicesAndNv(devRef);
    }

    // The name argument is not used
    public BHYDContainer
            (
                    String name,
                    boolean designMode,
                    String layout,
                    BObject devRef,
                    Lexicon lx
            )
    {
        // Unlike the other constructor, devRef is not passed to the superclass. It is still cached
        // statically on the next line.
        super(designMode, layout, lx);
        IntializeDevicesAndNv(devRef);

    }



}
