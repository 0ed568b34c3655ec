/*
 * Builds five groups of radio buttons (keypad lockout, display units, clock display, system
 * switch, fan switch) into grid panes inside border panes found by name on the parent widget. It
 * then moves the selections between those widgets, the NCI configuration byte array and the tool
 * facets of the nviApplicMode and nviFanAuto properties. makeStaticReferences must run first,
 * because it creates the command groups that reset, save, unload and setEquipType all read. All
 * buttons share one array in creation order, and each group remembers the index where its buttons
 * start so its grid can be filled from that point.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BGridPaneEx;
import com.honeywell.londevices.xl10controller.t7350.BT7350;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

/**
 * UI Page to show Key pad and Display page.
 */
public class BT7350KeyPdDisplayPage extends BPaneBase
{
    /**
     * Positions of each group's pane in borderPane and gridPanes, assigned 0 to 4 in
     * makeStaticReferences; being static, every instance shares the values of the last call.
     */
    private static int kpLockoutPaneIndex, unitPaneIndex, clkDisplayPaneIndex,
                      sysSwitchPaneIndex, fanSwitchPaneIndex;
    private static String hvacEnumRange = "hvac_t", emergHeatEnum = "T7350EmergHeat",
                          autoEnum = "T7350Auto";
    /**
     * One slot per named border pane, filled in makeStaticReferences in the order keypad, units,
     * clock, system switch, fan switch.
     */
    private BBorderPaneEx[] borderPane = new BBorderPaneEx[5];

    private BRadioButton rbEnableAll,
                         rbEnableStpt,
                         rbInfoKey,
                         rbDegF,
                         rbDegC,
                         rb12Hr,
                         rb24Hr,
                         rbOff,
                         rbAuto,
                         rbCool,
                         rbHeat,
                         rbEmergHeat,
                         rbFanOn,
                         rbFanIntermittentAuto;

    /**
     * Sized for the 14 buttons createKeyPdDisplayPage makes: 3 lockout + 2 units + 2 clock + 5
     * system + 2 fan.
     */
    private BRadioButton[] radioButton = new BRadioButton[14];

    private ValueCommandGroup cmdgpKpdLockOut,
                              cmdgpEnggUnits   ,
                              cmdgpClkDisplay  ,
                              cmdgpSystemSwitch,
                              cmdgpFanSwitch;

    /**
     * Next free slot in radioButton; setCurrentRadio post-increments it, so it also marks where
     * the next group begins.
     */
    private int currentRadioButton = 0;

    /**
     * Grid for each border pane at the same index; allocated in makeStaticReferences just before
     * createKeyPdDisplayPage fills it.
     */
    private BGridPaneEx gridPanes[];


    /**
     * Writes the settings into the NCI configuration data
     */
    public void writeToNciConfig(T7350ByteArray nciCfgData)
    {
        // Only the three NCI-backed groups are written here; system and fan switch go to facets in
        // save. The byte and bit arguments match those reset reads, so a save followed by a reset
        // restores the same selections.
        nciCfgData.setBits(0,2,2,(byte)cmdgpKpdLockOut.getSelectedValue());
        nciCfgData.setBit(0,4,(byte)cmdgpEnggUnits.getSelectedValue());
        nciCfgData.setBit(0,5,(byte)cmdgpClkDisplay.getSelectedValue());
    }

    /**
     * Updates the page from the NCI configuration data
     * @param nciCfgData The NCI configuration data
     * @param t7350 object for kpd properties in NCO
     */
    public void reset(T7350ByteArray nciCfgData, BT7350 t7350)
    {
        cmdgpKpdLockOut.setSelectedValue(nciCfgData.getBits(0,2,2));
        cmdgpEnggUnits.setSelectedValue (nciCfgData.getBitAsInt(0,4));
        cmdgpClkDisplay.setSelectedValue(nciCfgData.getBitAsInt(0,5));

        // The system switch comes from the toolHvacMode facet that save writes, so its ordinal
        // selects the button built with the same hvac_t ordinal.
        BEnum hvac = (BEnum) ((BLonComponent) t7350.get("nviApplicMode")).getProperty("hvacMode").getFacets().get("toolHvacMode");
        System.out.println("ToolValue hvacMode: " + hvac.getOrdinal());
        cmdgpSystemSwitch.setSelectedValue(hvac.getOrdinal());

        // A fan state of T7350Null has no button, so getFanSwitch maps it before selection.
        BEnum fanSw = (BEnum) ((BLonComponent) t7350.get("nviFanAuto")).getProperty("state").getFacets().get("toolState");
        cmdgpFanSwitch.setSelectedValue(getFanSwitch(fanSw));
    }

    /**
     * Maps the fan switch state to a selectable ordinal; a null state maps to off
     */
    private final int getFanSwitch(BEnum fanSw)
    {
        // Example: if the stored state has the SWITCH T7350Null ordinal, the T7350Off ordinal is
        // returned and the first fan button is selected; any other ordinal passes through
        // unchanged.
        if(fanSw.getOrdinal() == BT7350Container.getOrdinal("SWITCH","T7350Null"))
        {
            return BT7350Container.getOrdinal("SWITCH","T7350Off");
        }
        else
        {
            return fanSw.getOrdinal() ;
        }
    }

    /**
     * Saves the Key Pad Display settings in the NCI configuration data and the device facets
     * @param nciCfgData NCI Configuration
     * @param equip Used to access equiment properties
     * @param container Parent container
     */
    public void save(T7350ByteArray nciCfgData, BT7350 equip, BT7350Container container)
    {
        // NCI bits are written first; the remaining steps store the system and fan switch choices
        // as tool facets, which reset reads back.
        writeToNciConfig(nciCfgData);

        //Update the tool facets of the nvi properties
        BLonComponent lonHvac = (BLonComponent) equip.get("nviApplicMode");
        // Copies the property's existing facets, replacing toolHvacMode with the entry of the lon
        // enum range at the selected ordinal.
        BFacets hvacFacet = BFacets.make(lonHvac.getProperty("hvacMode").getFacets(), "toolHvacMode",
            BDynamicEnum.make(lonHvac.getLonEnum("hvacMode",null).getRange().get(cmdgpSystemSwitch.getSelectedValue())));
        lonHvac.setFacets( lonHvac.getProperty("hvacMode"), hvacFacet);

        // The button labelled FanOn carries the T7350Off ordinal, so choosing it gives toolValue
        // 0; the T7350On button gives 100.
        int fanSwitchValue = cmdgpFanSwitch.getSelectedValue();
        int toolValue = 0;
        if(fanSwitchValue == BT7350Container.getOrdinal("SWITCH","T7350Off"))
        {
            toolValue = 0;
        }
        else
        {
            toolValue = 100;
        }

        BLonComponent comp = ((BLonComponent) equip.get("nviFanAuto"));

        // Same copy-and-replace pattern as for hvacMode, here storing the fan state as toolState.
        BFacets fanAutoFacets = BFacets.make(comp.getProperty("state").getFacets(), "toolState",
            BDynamicEnum.make(comp.getLonEnum("state",null).getRange().get(fanSwitchValue)));
        comp.setFacets( comp.getProperty("state"), fanAutoFacets);

        // The numeric tool value is stored separately on the value property as a float facet.
        fanAutoFacets = BFacets.make(comp.getProperty("value").getFacets(), "toolValue",
            BFloat.make(toolValue));
        comp.setFacets( comp.getProperty("value"), fanAutoFacets);
    }

    /**
     * Performs during the Unload event
     * @throws StepContainerException
     */
    public void unload() throws StepContainerException
    {
        // Emergency heat is hidden for standard equipment; if it is still selected when leaving,
        // the system switch falls back to Auto.
        if(!rbEmergHeat.isVisible() && rbEmergHeat.isSelected())
        {
            cmdgpSystemSwitch.setSelectedValue(BT7350Container.getOrdinal(hvacEnumRange, autoEnum));
        }
    }

    /**
     * Visiblility of Emergency Heat button is based on Equipment selection
     */
    public void setEquipType(int equipType)
    {
        // A heat pump shows emergency heat; standard equipment hides it and first moves an
        // emergency heat selection to Auto. Any other equipment type leaves visibility and
        // selection unchanged.
        final int stdEquipment = BT7350Container.getOrdinal("equipType","T7350Standard");
        if(equipType == BT7350Container.getOrdinal("equipType","T7350HeatPump"))
        {
            rbEmergHeat.setVisible(true);
        }
        else if(equipType == stdEquipment)
        {
            if(cmdgpSystemSwitch.getSelectedValue() == BT7350Container.getOrdinal(hvacEnumRange, emergHeatEnum))
            {
                cmdgpSystemSwitch.setSelectedValue(BT7350Container.getOrdinal(hvacEnumRange, autoEnum));
            }
            rbEmergHeat.setVisible(false);
        }
    }

    private static final String getTextFromLexicon(String id)
    {
        // Lexicon keys are prefixed with "T7350KeyPdDisplayPage." before lookup.
        return BT7350Container.getTextFromLexicon("T7350KeyPdDisplayPage.",id);
    }

    /**
     * Each group records currentRadioButton before adding its buttons and passes that start to
     * addRadioToGrid, so the grids lay out the right slice of radioButton. Groups must be built in
     * this order: lockout at 0, units at 3, clock at 5, system switch at 7, fan at 12.
     */
    private final void createKeyPdDisplayPage()
    {
        //**************************KeyPad Lockout*****************************
        cmdgpKpdLockOut = new ValueCommandGroup();
        String idName = "EnableAll";
        String enumValue = "KeyPadLock";
        String enumName  = "T7350NoLockOut";

        int kpdKeyLock = currentRadioButton;

        rbEnableAll  = setCurrentRadio(cmdgpKpdLockOut, idName,enumValue, enumName);

        idName       = "EnableStpnt";
        enumName     = "T7350KeyLockOverRideTemp";

        rbEnableStpt = setCurrentRadio(cmdgpKpdLockOut, idName,enumValue, enumName);

        idName       = "InfoKey";
        enumName     = "T7350KeyLockInfoOnly";

        rbInfoKey    = setCurrentRadio(cmdgpKpdLockOut, idName,enumValue, enumName);

        gridPanes[kpLockoutPaneIndex] = new BGridPaneEx(1, 3, 120, 40);

        addRadioToGrid(gridPanes[kpLockoutPaneIndex], kpdKeyLock);

        // Units and clock both use the Boolean range: T7350False for °F and 12-hour, T7350True for
        // °C and 24-hour; writeToNciConfig stores each choice as a single bit.
        enumValue = "Boolean";
        cmdgpEnggUnits = new ValueCommandGroup();
        int engUnits = currentRadioButton;

        idName   = "DegF";
        enumName = "T7350False";
        rbDegF   = setCurrentRadio(cmdgpEnggUnits, idName,enumValue,enumName);

        idName   = "DegC";
        enumName = "T7350True";
        rbDegC   = setCurrentRadio(cmdgpEnggUnits, idName,enumValue,enumName);
        gridPanes[unitPaneIndex] = new BGridPaneEx(1, 2);
        addRadioToGrid(gridPanes[unitPaneIndex], engUnits);

        enumValue = "Boolean";
        cmdgpClkDisplay = new ValueCommandGroup();
        int clkDisSet = currentRadioButton;
        idName = "12Hr";
        enumName = "T7350False";
        rb12Hr = setCurrentRadio(cmdgpClkDisplay, idName, enumValue, enumName);

        idName = "24Hr";
        enumName = "T7350True";
        rb24Hr = setCurrentRadio(cmdgpClkDisplay,idName,enumValue,enumName);
        gridPanes[clkDisplayPaneIndex] = new BGridPaneEx(1, 2);
        addRadioToGrid(gridPanes[clkDisplayPaneIndex], clkDisSet);

        //**************************System Switch*****************************

        int sysSwitchKey = currentRadioButton;

        cmdgpSystemSwitch = new ValueCommandGroup();

        String rangeName  = hvacEnumRange;
        String idKey      = "Off";
        String enumVal    = "T7350Off";

        rbOff  = setCurrentRadio(cmdgpSystemSwitch,idKey,rangeName,enumVal);


        idKey   = "Auto";
        enumVal = autoEnum;

        rbAuto   = setCurrentRadio(cmdgpSystemSwitch,idKey,rangeName,enumVal);

        idKey   = "Cool";
        enumVal = "T7350Cool";

        rbCool  = setCurrentRadio(cmdgpSystemSwitch,idKey,rangeName,enumVal);

        idKey   = "Heat";
        enumVal = "T7350Heat";

        rbHeat =  setCurrentRadio(cmdgpSystemSwitch,idKey,rangeName,enumVal);

        idKey   = "EmergHeat";
        enumVal = emergHeatEnum;

        rbEmergHeat = setCurrentRadio(cmdgpSystemSwitch,idKey,rangeName,enumVal);

        // Auto is the default until reset loads the stored facet.
        cmdgpSystemSwitch.setSelectedValue(BT7350Container.getOrdinal("hvac_t", "T7350Auto"));

        gridPanes[sysSwitchPaneIndex] = new BGridPaneEx(1, 5);
        addRadioToGrid(gridPanes[sysSwitchPaneIndex], sysSwitchKey);

        //**************************Fan Switch*****************************
        cmdgpFanSwitch   = new ValueCommandGroup();
        // Equals 12, after the five system switch buttons.
        int fanSwitchKey = currentRadioButton;

        rangeName  = "SWITCH";
        idKey      = "FanOn";
        // The FanOn label is paired with the T7350Off ordinal; save and getFanSwitch rely on this
        // pairing.
        enumVal    = "T7350Off";

        rbFanOn  = setCurrentRadio(cmdgpFanSwitch,idKey,rangeName,enumVal);


        idKey   = "FanIntermittent";
        enumVal = "T7350On";

        rbFanIntermittentAuto   = setCurrentRadio(cmdgpFanSwitch,idKey,rangeName,enumVal);

        gridPanes[fanSwitchPaneIndex] = new BGridPaneEx(1, 2);
        // Widens the second column of the fan grid to 200.
        gridPanes[fanSwitchPaneIndex].setColumnWidth(1, 200);
        addRadioToGrid(gridPanes[fanSwitchPaneIndex], fanSwitchKey);
    }

    private final void addRadioToGrid(BGridPaneEx gridpane, int curRadIndex)
    {
        // Every group is laid out in command region 0.
        int commandRegion = 0;
        addToGrid(gridpane, commandRegion, curRadIndex, radioButton);
    }

    private final void addToGrid(BGridPaneEx gridpane, int commandRegion, int p, BWidget[] widget)
    {
        BT7350Container.addToGridHorizontal(gridpane, commandRegion, p, widget);
    }

    private final BRadioButton setCurrentRadio(ValueCommandGroup g, String idKey, String rangeName, String enumVal)
    {
        return setCurrentRadio(g,getTextFromLexicon(idKey), BT7350Container.getOrdinal(rangeName, enumVal));
    }

    private final BRadioButton setCurrentRadio(ValueCommandGroup g, String text, int enumvalue)
    {
        // Adds a command carrying this page, the label and the ordinal to the group, wraps it in a
        // radio button and stores it at the current slot. A 15th call would overflow the 14-slot
        // array.
        return radioButton[currentRadioButton++] = new BRadioButton(g.add(this, text, enumvalue));
    }

    /**
     * Looks up the five border panes, records their indexes, allocates the grids and builds the
     * groups. Each grid is then set into its pane with the same bounds and alignment, so every
     * named pane must exist on the parent widget.
     */
    public void makeStaticReferences(BWidget parentWidget)
    {
        super.makeStaticReferences(parentWidget);
        int borderPaneCnt = 0;
        kpLockoutPaneIndex = borderPaneCnt;
        borderPane[borderPaneCnt++]  = (BBorderPaneEx)parentWidget.get("KeyPadBorderPane");
        unitPaneIndex = borderPaneCnt;
        borderPane[borderPaneCnt++] = (BBorderPaneEx)parentWidget.get("DisplayUnitBorderPane");
        clkDisplayPaneIndex = borderPaneCnt;
        borderPane[borderPaneCnt++] = (BBorderPaneEx)parentWidget.get("ClockDispBorderPane");
        sysSwitchPaneIndex = borderPaneCnt;
        borderPane[borderPaneCnt++] = (BBorderPaneEx)parentWidget.get("SystemSwitchBorderPane");
        fanSwitchPaneIndex = borderPaneCnt;
        borderPane[borderPaneCnt++] = (BBorderPaneEx)parentWidget.get("FanSwitchBorderPane");

        gridPanes = new BGridPaneEx[borderPane.length];
        createKeyPdDisplayPage();
        for(int p=0; p < borderPane.length; p++)
        {

            borderPane[p].setContent(gridPanes[p]);
            // Inset 10 across and 5 down, with a width 5 less than the pane's.
            gridPanes[p].setBounds(10,5, (borderPane[p].getWidth() - 5),borderPane[p].getHeight());
            gridPanes[p].setColumnAlign(BHalign.left);
            gridPanes[p].setRowAlign(BValign.center);
            gridPanes[p].setHalign(BHalign.left);
            gridPanes[p].setValign(BValign.center);
            gridPanes[p].setColumnGap(0);
            gridPanes[p].setRowGap(0);
        }

    }

    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BT7350KeyPdDisplayPage.class);


    /**
     * Loads a class by name; when autoLoad is false it returns that class's component type, which
     * is null for a non-array class. A missing class is rethrown as NoClassDefFoundError with the
     * same message.
     */
    static Class loadClass(String classname, boolean autoLoad)
    {
        try
        {
            Class cls = Class.forName(classname);
            if (autoLoad == false)
            {
                cls = cls.getComponentType();
            }
            return cls;
        }
        catch (ClassNotFoundException error)
        {
            throw new NoClassDefFoundError(error.getMessage());
        }
    }

    /**
     * Called from the constructor, so each new page starts with fresh 5- and 14-slot arrays and a
     * button index of 0.
     */
    private final void initFields()
    {
        borderPane = new BBorderPaneEx[5];
        radioButton = new BRadioButton[14];
        currentRadioButton = 0;
    }

    public BT7350KeyPdDisplayPage()
    {
        initFields();
    }

}
