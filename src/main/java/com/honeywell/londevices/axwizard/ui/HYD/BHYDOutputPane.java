/*
 * Drives a wizard pane that edits a device's output setup: the model type (eddSafety), the system
 * kind (eddSystem), and a mode and a type drop-down for each of two outputs. makeStaticReferences
 * binds the drop-downs from the widget tree and subscribes listeners. On a mode change,
 * ConfigureOutput1 or ConfigureOutput2 rebuilds the other output's mode list so the two modes stay
 * compatible, and each listener then tells dependent wizard steps to refresh. reset loads every
 * list from network variables through the shared static BHYDContainer.nvUtilLnmlObj, and save
 * writes the selections back. That helper reads or writes whichever variable setNV last selected,
 * so every fillList, getEnum or setOrdOfSeletedEnum must follow the matching setNV call.
 */
package com.honeywell.londevices.axwizard.ui.HYD;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

public class BHYDOutputPane extends BPaneBase
{

    /**
     * Caches the owning container in parent. Every listener looks up step IDs through parent, so
     * this must run before any drop-down fires an event.
     */
    public void startValidations()
    {
        parent = (BHYDContainer)getParentContainer();
    }

    public Type getType()
    {
        return TYPE;
    }

    /**
     * Looks up each wrapper by its widget name and casts its ctrl to the inner drop-down, so a
     * renamed widget or a different control type fails here with a null or a ClassCastException.
     * It then subscribes one listener per drop-down. Each listener captures the enclosing pane in
     * its outputPane field through an instance initializer. It finally binds the border pane that
     * reset walks.
     */
    public void makeStaticReferences(BWidget widget)
    {
        eddeSafety = (BEnumDropDownEx)widget.get("edde_Safety");
        eddSafety = (BEnumDropDown)eddeSafety.ctrl;
        eddeSystem = (BEnumDropDownEx)widget.get("edde_System");
        eddSystem = (BEnumDropDown)eddeSystem.ctrl;
        eddeOutputMode1 = (BEnumDropDownEx)widget.get("edde_OutputMode1");
        eddOutputMode1 = (BEnumDropDown)eddeOutputMode1.ctrl;
        eddeOutputMode2 = (BEnumDropDownEx)widget.get("edde_OutputMode2");
        eddOutputMode2 = (BEnumDropDown)eddeOutputMode2.ctrl;
        eddeOutputType1 = (BEnumDropDownEx)widget.get("edde_OutputType1");
        eddOutputType1 = (BEnumDropDown)eddeOutputType1.ctrl;
        eddeOutputType2 = (BEnumDropDownEx)widget.get("edde_OutputType2");
        eddOutputType2 = (BEnumDropDown)eddeOutputType2.ctrl;
        // The input pane is fetched from the same widget tree, because the model-type listener
        // below drives its setpoint knob.
        objInputPane = (BHYDInputPane)widget.get("Hyd_Input_Pane");
        (new WidgetSubscriber() {

            // Rebuilds all four output drop-downs whenever the system selection changes, then
            // notifies the dependent steps. Ordinal 1 is the two-pipe case, in which output 1 may
            // only be changeover or not used and output 2 is forced off.
            public final void actionPerformed(BWidgetEvent paramBWidgetEvent)
            {
                if(1 == eddSystem.getSelectedOrdinalFromList())
                {
                    // Two pipe system: only output 1 is usable, as changeover
                    eddOutputMode1.removeAllItems();
                    // The list is hand-built from lexicon text with explicit ordinals (changeover
                    // 2, not used -1) instead of the full outputMode0 enum, so no other mode can
                    // be picked on output 1.
                    eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"), 2);
                    eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
                    eddOutputMode1.setSelectedOrdinalOfList(2);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);
                    eddOutputMode2.removeAllItems();
                    // setNV selects the config variable before the fillList calls, because
                    // fillList reads its enum from whatever variable was set last on the shared
                    // helper.
                    BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
                    BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
                    // Output 2 is parked on not used (-1) and disabled, so only output 1 carries
                    // the two-pipe changeover.
                    eddOutputMode2.setSelectedOrdinalOfList(-1);
                    eddOutputMode2.setEnabled(false);
                    eddOutputType2.setEnabled(false);
                    // The current type selections are read before fillList replaces the lists, so
                    // they can be restored afterwards.
                    int selectedType1 = eddOutputType1.getSelectedOrdinalFromList();
                    int selectedType2 = eddOutputType2.getSelectedOrdinalFromList();
                    BHYDContainer.nvUtilLnmlObj.fillList("outputType0", BHYDContainer.lx, eddOutputType1);
                    BHYDContainer.nvUtilLnmlObj.fillList("outputType1", BHYDContainer.lx, eddOutputType2);
                    // Writes the lexicon text for floatingMid to standard output.
                    System.out.println((new StringBuffer(" string in output pane = ")).append(getTextFromLexicon("floatingMid")).toString());
                    // Takes the entry for 6 (FLOATING_MID) out of both type lists, so it cannot be
                    // picked here.
                    eddOutputType1.removeListItem(6);
                    eddOutputType2.removeListItem(6);
                    // A remembered type of 6 no longer has an entry, so it falls back to 0
                    // (FLOATING). For example, a previous type 4 is restored as 4, and a previous
                    // 6 becomes 0.
                    if(6 == selectedType1)
                    {
                        eddOutputType1.setSelectedOrdinalOfList(0);
                    } else
                    {
                        eddOutputType1.setSelectedOrdinalOfList(selectedType1);
                    }
                    if(6 == selectedType2)
                        eddOutputType2.setSelectedOrdinalOfList(0);
                    else
                        eddOutputType2.setSelectedOrdinalOfList(selectedType2);
                } else
                {
                    // For any other system ordinal, both mode lists are refilled from the full
                    // enums. Output 1 defaults to heating (1) and output 2 to cooling (0), and
                    // both outputs are enabled.
                    eddOutputMode1.removeAllItems();
                    BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
                    BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode1);
                    eddOutputMode1.setSelectedOrdinalOfList(1);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);
                    eddOutputMode2.removeAllItems();
                    BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
                    BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
                    eddOutputMode2.setSelectedOrdinalOfList(0);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    // Type selections are saved before the refill, exactly as in the two-pipe
                    // branch.
                    int selectedType1 = eddOutputType1.getSelectedOrdinalFromList();
                    int selectedType2 = eddOutputType2.getSelectedOrdinalFromList();
                    BHYDContainer.nvUtilLnmlObj.fillList("outputType0", BHYDContainer.lx, eddOutputType1);
                    BHYDContainer.nvUtilLnmlObj.fillList("outputType1", BHYDContainer.lx, eddOutputType2);
                    // Floating mid type is only offered in changeover mode
                    if(2 == eddOutputMode1.getSelectedOrdinalFromList())
                    {
                        eddOutputType1.setSelectedOrdinalOfList(selectedType1);
                    } else
                    {
                        eddOutputType1.removeListItem(6);
                        // This check reads the list's selection after the removal rather than the
                        // saved selectedType1. If it reads 6, the selection is set to 0; otherwise
                        // the saved value is restored.
                        if(6 == eddOutputType1.getSelectedOrdinalFromList())
                            eddOutputType1.setSelectedOrdinalOfList(0);
                        else
                            eddOutputType1.setSelectedOrdinalOfList(selectedType1);
                    }
                    if(2 == eddOutputMode2.getSelectedOrdinalFromList())
                    {
                        eddOutputType2.setSelectedOrdinalOfList(selectedType2);
                    } else
                    {
                        eddOutputType2.removeListItem(6);
                        if(6 == eddOutputType2.getSelectedOrdinalFromList())
                            eddOutputType2.setSelectedOrdinalOfList(0);
                        else
                            eddOutputType2.setSelectedOrdinalOfList(selectedType2);
                    }
                }
                // These five steps depend on the system and mode choices. Their IDs are gathered
                // into a single BStepModifiedEvent, which is fired on this pane's own step so the
                // container can mark them for refresh.
                int stepIds[] = new int[5];
                stepIds[0] = parent.getStep("Hyd_EquipmentControl_Pane").getStepId();
                stepIds[1] = parent.getStep("Hyd_SwitchingLevels_Pane").getStepId();
                stepIds[2] = parent.getStep("Hyd_ZoneControl_Pane").getStepId();
                stepIds[3] = parent.getStep("Hyd_Miscellaneous_Pane").getStepId();
                stepIds[4] = parent.getStep("Hyd_Pid_Pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));
            }

            // Holds the enclosing pane. It is assigned in the instance initializer below, and only
            // the mode listeners call through it.
            final BHYDOutputPane outputPane;

             {
                outputPane = BHYDOutputPane.this;
            }
        }
).subscribe(eddSystem.getList());
        (new WidgetSubscriber() {

            // Lets ConfigureOutput1 fix up output 2's lists for the new output-1 mode, then
            // notifies the same group of dependent steps.
            public final void actionPerformed(BWidgetEvent paramBWidgetEvent)
            {
                // This must run before the event is fired, so the dependent steps see the adjusted
                // lists.
                outputPane.ConfigureOutput1();
                int stepIds[] = new int[5];
                stepIds[0] = parent.getStep("Hyd_EquipmentControl_pane").getStepId();
                stepIds[1] = parent.getStep("Hyd_SwitchingLevels_pane").getStepId();
                stepIds[2] = parent.getStep("Hyd_ZoneControl_pane").getStepId();
                stepIds[3] = parent.getStep("Hyd_Miscellaneous_Pane").getStepId();
                stepIds[4] = parent.getStep("Hyd_Pid_Pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));
            }

            final BHYDOutputPane outputPane;

             {
                outputPane = BHYDOutputPane.this;
            }
        }
).subscribe(eddOutputMode1.getList());
        (new WidgetSubscriber() {

            // Mirrors the output-1 mode listener: ConfigureOutput2 adjusts output 1 for the new
            // output-2 mode, and then the dependent steps are notified.
            public final void actionPerformed(BWidgetEvent paramBWidgetEvent)
            {
                outputPane.ConfigureOutput2();
                int stepIds[] = new int[5];
                stepIds[0] = parent.getStep("Hyd_EquipmentControl_pane").getStepId();
                stepIds[1] = parent.getStep("Hyd_SwitchingLevels_pane").getStepId();
                stepIds[2] = parent.getStep("Hyd_ZoneControl_pane").getStepId();
                stepIds[3] = parent.getStep("Hyd_Miscellaneous_Pane").getStepId();
                stepIds[4] = parent.getStep("Hyd_Pid_Pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));
            }

            final BHYDOutputPane outputPane;

             {
                outputPane = BHYDOutputPane.this;
            }
        }
).subscribe(eddOutputMode2.getList());
        (new WidgetSubscriber() {

            // A type change does not affect the mode lists, so this listener only notifies the
            // three steps that depend on the output type, including the wiring diagram.
            public final void actionPerformed(BWidgetEvent paramBWidgetEvent)
            {
                int stepIds[] = new int[3];
                stepIds[0] = parent.getStep("Hyd_EquipmentControl_pane").getStepId();
                stepIds[1] = parent.getStep("Hyd_SwitchingLevels_pane").getStepId();
                stepIds[2] = parent.getStep("Hyd_WiringDiagram_pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));
            }

            final BHYDOutputPane outputPane;

             {
                outputPane = BHYDOutputPane.this;
            }
        }
).subscribe(eddOutputType1.getList());
        (new WidgetSubscriber() {

            public final void actionPerformed(BWidgetEvent paramBWidgetEvent)
            {
                int stepIds[] = new int[3];
                stepIds[0] = parent.getStep("Hyd_EquipmentControl_pane").getStepId();
                stepIds[1] = parent.getStep("Hyd_SwitchingLevels_pane").getStepId();
                stepIds[2] = parent.getStep("Hyd_WiringDiagram_pane").getStepId();
                parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));
            }

            final BHYDOutputPane outputPane;

             {
                outputPane = BHYDOutputPane.this;
            }
        }
).subscribe(eddOutputType2.getList());
        (new WidgetSubscriber() {

            // Acts only when the model selection differs from prevModelOrd, so events that leave
            // the ordinal unchanged do nothing. On a real change it sets the input pane's setpoint
            // knob to ordinal 0, reloads its setpoint limits, notifies the input step, and then
            // records the new ordinal.
            public final void actionPerformed(BWidgetEvent paramBWidgetEvent)
            {
                if(prevModelOrd != eddSafety.getSelectedOrdinalFromList())
                {
                    objInputPane.eddSetPointKnob.setSelectedOrdinalOfList(0);
                    objInputPane.LoadSetPointLimits(false);
                    int stepIds[] = new int[1];
                    stepIds[0] = parent.getStep("Hyd_Input_Pane").getStepId();
                    parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));
                    // prevModelOrd is updated last, after the input step has been notified; reset
                    // seeds it with the stored model.
                    prevModelOrd = eddSafety.getSelectedOrdinalFromList();
                }
            }

            final BHYDOutputPane outputPane;

             {
                outputPane = BHYDOutputPane.this;
            }
        }
).subscribe(eddSafety.getList());
        bpeControlOutputs = (BBorderPaneEx)widget.get("bpe_ControlOutputs");
    }

    /**
     * Reconciles both outputs after output 1's mode changes. It branches on output 1's mode (0
     * cooling, 2 changeover, 1 heating, -1 not used), then on output 2's current mode, and
     * rewrites the lists, selections and enabled states. The result is that at most one output
     * cools and at most one heats, and a changeover on output 1 leaves output 2 not used.
     */
    public void ConfigureOutput1()
    {
        // Points the shared helper at the config variable, because every fillList in this method
        // reads output enums from it.
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
        if(eddOutputMode1.getSelectedOrdinalFromList() == 0)
        {
            // Outside changeover, the type list is refilled without entry 6, and the old type is
            // restored only when it was not 6. A removed 6 leaves whatever selection the refill
            // produced.
            int selectedType = eddOutputType1.getSelectedOrdinalFromList();
            BHYDContainer.nvUtilLnmlObj.fillList("outputType0", BHYDContainer.lx, eddOutputType1);
            eddOutputType1.removeListItem(6);
            if(6 != selectedType)
                eddOutputType1.setSelectedOrdinalOfList(selectedType);
            // Output 1 is now cooling, so output 2 is offered only heating (1) or not used (-1).
            switch(eddOutputMode2.getSelectedOrdinalFromList())
            {
            // Both outputs were cooling. Output 1 keeps cooling, and output 2 is forced to not
            // used with its type disabled.
            case 0: // '\0'
                eddOutputMode1.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode1);
                eddOutputMode1.setSelectedOrdinalOfList(0);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.removeAllItems();
                eddOutputMode2.addItem(getTextFromLexicon("outpHeating"), 1);
                eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode2.setSelectedOrdinalOfList(-1);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(false);
                break;

            // Output 2 was off. It stays on not used, but heating is now offered in its list.
            case -1: 
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.removeAllItems();
                eddOutputMode2.addItem(getTextFromLexicon("outpHeating"), 1);
                eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode2.setSelectedOrdinalOfList(-1);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(false);
                break;

            // Output 2 was already heating, which is compatible, so heating stays selected and its
            // type stays enabled.
            case 1: // '\001'
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.removeAllItems();
                eddOutputMode2.addItem(getTextFromLexicon("outpHeating"), 1);
                eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode2.setSelectedOrdinalOfList(1);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;

            // Output 2 cannot be changeover here, so this case only prints a message and changes
            // nothing.
            case 2: // '\002'
                System.out.println("This sitaution will never occur, if so error in enabling output1 combo boxes...");
                break;
            }
        } else
        if(2 == eddOutputMode1.getSelectedOrdinalFromList())
        {
            // Changeover on output 1: in the two-pipe case (system ordinal 1) the mode list
            // shrinks to changeover and not used and type 6 is removed. Otherwise the full mode
            // list is loaded and the type list keeps 6.
            eddOutputMode1.removeAllItems();
            if(1 == eddSystem.getSelectedOrdinalFromList())
            {
                eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"), 2);
                eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode2.setEnabled(false);
                int selectedType = eddOutputType1.getSelectedOrdinalFromList();
                BHYDContainer.nvUtilLnmlObj.fillList("outputType0", BHYDContainer.lx, eddOutputType1);
                eddOutputType1.removeListItem(6);
                if(6 != selectedType)
                    eddOutputType1.setSelectedOrdinalOfList(selectedType);
            } else
            {
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode1);
                eddOutputMode2.setEnabled(true);
                int selectedType = eddOutputType1.getSelectedOrdinalFromList();
                BHYDContainer.nvUtilLnmlObj.fillList("outputType0", BHYDContainer.lx, eddOutputType1);
                eddOutputType1.setSelectedOrdinalOfList(selectedType);
            }
            // In both sub-cases output 2 ends with a not-used entry as its only choice and its
            // type disabled, so changeover on output 1 takes over both outputs.
            eddOutputMode1.setSelectedOrdinalOfList(2);
            eddOutputMode1.setEnabled(true);
            eddOutputType1.setEnabled(true);
            eddOutputMode2.removeAllItems();
            eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), -1);
            eddOutputMode2.setSelectedOrdinalOfList(-1);
            eddOutputType2.setEnabled(false);
        } else
        if(1 == eddOutputMode1.getSelectedOrdinalFromList())
        {
            // Output 1 is heating, so entry 6 leaves its type list and output 2 is limited to
            // cooling (0) or not used.
            int selectedType = eddOutputType1.getSelectedOrdinalFromList();
            BHYDContainer.nvUtilLnmlObj.fillList("outputType0", BHYDContainer.lx, eddOutputType1);
            eddOutputType1.removeListItem(6);
            if(6 != selectedType)
                eddOutputType1.setSelectedOrdinalOfList(selectedType);
            switch(eddOutputMode2.getSelectedOrdinalFromList())
            {
            // Cooling on output 2 pairs with heating on output 1, so it stays selected and
            // enabled.
            case 0: // '\0'
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.removeAllItems();
                eddOutputMode2.addItem(getTextFromLexicon("outpCooling"), 0);
                eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode2.setSelectedOrdinalOfList(0);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;

            case -1: 
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.removeAllItems();
                eddOutputMode2.addItem(getTextFromLexicon("outpCooling"), 0);
                eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode2.setSelectedOrdinalOfList(-1);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(false);
                break;

            // Both outputs were heating. Output 1 keeps heating from the full list, and output 2
            // drops to not used with its type disabled.
            case 1: // '\001'
                eddOutputMode1.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode1);
                eddOutputMode1.setSelectedOrdinalOfList(1);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.removeAllItems();
                eddOutputMode2.addItem(getTextFromLexicon("outpCooling"), 0);
                eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode2.setSelectedOrdinalOfList(-1);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(false);
                break;

            case 2: // '\002'
                System.out.println("This sitaution will never occur, if so error in enabling output1 combo boxes...");
                break;
            }
        } else
        if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
        {
            // Output 1 is being turned off, so its type drop-down is disabled in every case below.
            int selectedType = eddOutputType1.getSelectedOrdinalFromList();
            BHYDContainer.nvUtilLnmlObj.fillList("outputType0", BHYDContainer.lx, eddOutputType1);
            eddOutputType1.removeListItem(6);
            if(6 != selectedType)
                eddOutputType1.setSelectedOrdinalOfList(selectedType);
            switch(eddOutputMode2.getSelectedOrdinalFromList())
            {
            // Both outputs are off. Output 1 gets back its full list, or only changeover and not
            // used in the two-pipe case. Output 2 gets the full outputMode1 list, stays on not
            // used, and keeps its type disabled.
            case -1: 
                eddOutputMode1.removeAllItems();
                if(1 == eddSystem.getSelectedOrdinalFromList())
                {
                    // In the two-pipe case output 2's mode is disabled here, and nothing later in
                    // this case enables it again.
                    eddOutputMode2.setEnabled(false);
                    eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"), 2);
                    eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
                } else
                {
                    BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode1);
                    eddOutputMode2.setEnabled(true);
                }
                eddOutputMode1.setSelectedOrdinalOfList(-1);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(false);
                eddOutputMode2.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
                eddOutputMode2.setSelectedOrdinalOfList(-1);
                eddOutputType2.setEnabled(false);
                break;

            // Output 2 keeps cooling. Its list is refilled from outputMode0 and cooling is
            // reselected, because any mode is valid once output 1 is free.
            case 0: // '\0'
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(false);
                eddOutputMode2.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode2);
                eddOutputMode2.setSelectedOrdinalOfList(0);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;

            // Output 2 keeps heating (1) and gets the full outputMode1 list back.
            case 1: // '\001'
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(false);
                eddOutputMode2.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
                eddOutputMode2.setSelectedOrdinalOfList(1);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;

            // Output 2 keeps changeover (2) with the full list, and its type stays enabled.
            case 2: // '\002'
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(false);
                eddOutputMode2.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
                eddOutputMode2.setSelectedOrdinalOfList(2);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;
            }
        }
    }

    /**
     * Mirror of ConfigureOutput1 with the outputs swapped: it branches on output 2's new mode and
     * then on output 1's mode. It restricts output 1's mode list so the two outputs never share
     * cooling or heating, and it forces output 1 to not used when output 2 is changeover.
     */
    public void ConfigureOutput2()
    {
        // Selects the config variable for the fillList calls that follow.
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
        if(eddOutputMode2.getSelectedOrdinalFromList() == 0)
        {
            // Output 2's type list is refilled without entry 6, and its previous type is kept
            // unless it was 6.
            int selectedType = eddOutputType2.getSelectedOrdinalFromList();
            BHYDContainer.nvUtilLnmlObj.fillList("outputType1", BHYDContainer.lx, eddOutputType2);
            eddOutputType2.removeListItem(6);
            if(6 != selectedType)
                eddOutputType2.setSelectedOrdinalOfList(selectedType);
            switch(eddOutputMode1.getSelectedOrdinalFromList())
            {
            // Output 1 was off. It is offered heating or not used, stays not used, and its type
            // stays disabled.
            case -1: 
                eddOutputMode1.removeAllItems();
                eddOutputMode1.addItem(getTextFromLexicon("outpHeating"), 1);
                eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode1.setSelectedOrdinalOfList(-1);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(false);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;

            // Both outputs were cooling. Output 1 is forced to not used with its type disabled,
            // and output 2 keeps cooling from its full list.
            case 0: // '\0'
                eddOutputMode1.removeAllItems();
                eddOutputMode1.addItem(getTextFromLexicon("outpHeating"), 1);
                eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode1.setSelectedOrdinalOfList(-1);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(false);
                eddOutputMode2.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
                eddOutputMode2.setSelectedOrdinalOfList(0);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;

            // Output 1 was heating, which complements cooling on output 2, so heating is kept and
            // both types are enabled.
            case 1: // '\001'
                eddOutputMode1.removeAllItems();
                eddOutputMode1.addItem(getTextFromLexicon("outpHeating"), 1);
                eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode1.setSelectedOrdinalOfList(1);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;

            case 2: // '\002'
                System.out.println("This sitaution will never occur, if so error in enabling output2 combo boxes...");
                break;
            }
        } else
        if(2 == eddOutputMode2.getSelectedOrdinalFromList())
        {
            // Changeover on output 2 leaves output 1 with only a not-used entry, selected, and
            // disables output 1's type.
            eddOutputMode1.removeAllItems();
            eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
            eddOutputMode1.setSelectedOrdinalOfList(-1);
            eddOutputType1.setEnabled(false);
            eddOutputMode2.removeAllItems();
            // In the two-pipe case output 2 is limited to changeover or not used and its type list
            // loses 6. Otherwise output 2 gets the full mode list and a type list that keeps 6.
            if(1 == eddSystem.getSelectedOrdinalFromList())
            {
                eddOutputMode1.setEnabled(false);
                eddOutputMode2.addItem(getTextFromLexicon("outpChangeover"), 2);
                eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), -1);
                int selectedType = eddOutputType2.getSelectedOrdinalFromList();
                BHYDContainer.nvUtilLnmlObj.fillList("outputType1", BHYDContainer.lx, eddOutputType2);
                eddOutputType2.removeListItem(6);
                if(6 != selectedType)
                    eddOutputType2.setSelectedOrdinalOfList(selectedType);
            } else
            {
                eddOutputMode1.setEnabled(true);
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
                int selectedType = eddOutputType2.getSelectedOrdinalFromList();
                BHYDContainer.nvUtilLnmlObj.fillList("outputType1", BHYDContainer.lx, eddOutputType2);
                eddOutputType2.setSelectedOrdinalOfList(selectedType);
            }
            // Changeover is reselected on the rebuilt list. The next line enables output 1's mode
            // drop-down, overriding the earlier setEnabled(false) in the two-pipe case.
            eddOutputMode2.setSelectedOrdinalOfList(2);
            eddOutputMode1.setEnabled(true);
            eddOutputType2.setEnabled(true);
        } else
        if(1 == eddOutputMode2.getSelectedOrdinalFromList())
        {
            // Output 2 is heating, so entry 6 leaves its type list and output 1 is limited to
            // cooling (0) or not used.
            int selectedType = eddOutputType2.getSelectedOrdinalFromList();
            BHYDContainer.nvUtilLnmlObj.fillList("outputType1", BHYDContainer.lx, eddOutputType2);
            eddOutputType2.removeListItem(6);
            if(6 != selectedType)
                eddOutputType2.setSelectedOrdinalOfList(selectedType);
            switch(eddOutputMode1.getSelectedOrdinalFromList())
            {
            case -1: 
                eddOutputMode1.removeAllItems();
                eddOutputMode1.addItem(getTextFromLexicon("outpCooling"), 0);
                eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode1.setSelectedOrdinalOfList(-1);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(false);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;

            // Cooling on output 1 complements heating on output 2, so it is kept with its type
            // enabled.
            case 0: // '\0'
                eddOutputMode1.removeAllItems();
                eddOutputMode1.addItem(getTextFromLexicon("outpCooling"), 0);
                eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode1.setSelectedOrdinalOfList(0);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;

            // Both outputs were heating. Output 1 drops to not used with its type disabled, and
            // output 2 keeps heating from the full list.
            case 1: // '\001'
                eddOutputMode1.removeAllItems();
                eddOutputMode1.addItem(getTextFromLexicon("outpCooling"), 0);
                eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
                eddOutputMode1.setSelectedOrdinalOfList(-1);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(false);
                eddOutputMode2.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
                eddOutputMode2.setSelectedOrdinalOfList(1);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(true);
                break;

            case 2: // '\002'
                System.out.println("This sitaution will never occur, if so error in enabling output2 combo boxes...");
                break;
            }
        } else
        if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
        {
            // Output 2 is being turned off, so its type drop-down ends up disabled in every case
            // below.
            int selectedType = eddOutputType2.getSelectedOrdinalFromList();
            BHYDContainer.nvUtilLnmlObj.fillList("outputType1", BHYDContainer.lx, eddOutputType2);
            eddOutputType2.removeListItem(6);
            if(6 != selectedType)
                eddOutputType2.setSelectedOrdinalOfList(selectedType);
            switch(eddOutputMode1.getSelectedOrdinalFromList())
            {
            // Both outputs are off. Output 1 gets its full list back and stays not used. In the
            // two-pipe case output 2 is limited to changeover or not used and output 1's mode is
            // disabled; otherwise output 2 gets the full list.
            case -1: 
                eddOutputMode1.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode1);
                eddOutputMode1.setSelectedOrdinalOfList(-1);
                eddOutputType1.setEnabled(false);
                eddOutputMode2.removeAllItems();
                if(1 == eddSystem.getSelectedOrdinalFromList())
                {
                    eddOutputMode1.setEnabled(false);
                    eddOutputMode2.addItem(getTextFromLexicon("outpChangeover"), 2);
                    eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), -1);
                } else
                {
                    eddOutputMode1.setEnabled(true);
                    BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
                }
                eddOutputMode2.setSelectedOrdinalOfList(-1);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(false);
                break;

            // For cooling, heating or changeover on output 1, its full list is reloaded, its
            // current mode reselected, and its mode and type left enabled, since output 2 is free.
            case 0: // '\0'
                eddOutputMode1.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode1);
                eddOutputMode1.setSelectedOrdinalOfList(0);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(false);
                break;

            case 1: // '\001'
                eddOutputMode1.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode1);
                eddOutputMode1.setSelectedOrdinalOfList(1);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(false);
                break;

            case 2: // '\002'
                eddOutputMode1.removeAllItems();
                BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode1);
                eddOutputMode1.setSelectedOrdinalOfList(2);
                eddOutputMode1.setEnabled(true);
                eddOutputType1.setEnabled(true);
                eddOutputMode2.setEnabled(true);
                eddOutputType2.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Loads the pane from the device. It centres the labels, builds the model list from the
     * device's ModelType range, and fills the system list from the valve-count variable. It then
     * fills the four output lists from the config variable and sets which drop-downs are enabled
     * according to the system kind and the loaded modes.
     */
    public void reset()
        throws Exception
    {
        // Only BLabelEx children of the control-outputs border pane are centred; any other child
        // widget is skipped.
        BWidget childWidgets[] = bpeControlOutputs.getChildWidgets();
        for(int i = 0; i < childWidgets.length; i++)
            if(childWidgets[i] instanceof BLabelEx)
            {
                BLabel label = (BLabel)((BBorderedComponent)childWidgets[i]).ctrl;
                label.setHalign(BHalign.center);
            }

        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
        eddSafety.removeAllItems();
        // ModelType is read straight from the device component, not through the helper. Only tags
        // 1 and 0 of its range are offered, with ordinal 1 listed first.
        BEnum modelType = (BEnum)((BComponent)device).get("ModelType");
        BEnumRange range = modelType.getRange();
        eddSafety.addItem(range.getTag(1), 1);
        eddSafety.addItem(range.getTag(0), 0);
        int modelOrdinal = modelType.getOrdinal();
        eddSafety.setSelectedOrdinalOfList(modelOrdinal);
        // Seeding prevModelOrd with the stored model means the model listener reacts only to later
        // user changes.
        prevModelOrd = modelOrdinal;
        // The system selection comes from the count field of a separate variable, so setNV
        // switches to it and then back to the config variable before the output fields are read.
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncNumValve);
        BHYDContainer.nvUtilLnmlObj.fillList("count", BHYDContainer.lx, eddSystem);
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
        if(1 == eddSystem.getSelectedOrdinalFromList())
        {
            // In the two-pipe case the stored outputMode0 ordinal is selected in a list that holds
            // only changeover (2) and not used (-1).
            int outputMode0 = BHYDContainer.nvUtilLnmlObj.getEnum("outputMode0").getOrdinal();
            System.out.println((new StringBuffer("outputMode0 ordinal read in output pane is")).append(outputMode0).toString());
            eddOutputMode1.removeAllItems();
            eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"), 2);
            eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), -1);
            eddOutputMode1.setSelectedOrdinalOfList(outputMode0);
            BHYDContainer.nvUtilLnmlObj.fillList("outputType0", BHYDContainer.lx, eddOutputType1);
            BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
            BHYDContainer.nvUtilLnmlObj.fillList("outputType1", BHYDContainer.lx, eddOutputType2);
            // Entry 6 is removed from both type lists in the two-pipe case, whatever the stored
            // modes are.
            eddOutputType1.removeListItem(6);
            eddOutputType2.removeListItem(6);
            // Output 1's type is enabled only for changeover. Output 2's mode and type are always
            // disabled in this branch.
            if(2 == eddOutputMode1.getSelectedOrdinalFromList())
                eddOutputType1.setEnabled(true);
            else
                eddOutputType1.setEnabled(false);
            eddOutputMode1.setEnabled(true);
            eddOutputMode2.setEnabled(false);
            eddOutputType2.setEnabled(false);
        } else
        {
            BHYDContainer.nvUtilLnmlObj.fillList("outputMode0", BHYDContainer.lx, eddOutputMode1);
            BHYDContainer.nvUtilLnmlObj.fillList("outputType0", BHYDContainer.lx, eddOutputType1);
            BHYDContainer.nvUtilLnmlObj.fillList("outputMode1", BHYDContainer.lx, eddOutputMode2);
            BHYDContainer.nvUtilLnmlObj.fillList("outputType1", BHYDContainer.lx, eddOutputType2);
            // Outside the two-pipe case, a type list keeps entry 6 only when its output's mode is
            // changeover (2). These checks read whatever selection fillList left on each mode
            // list.
            if(2 != eddOutputMode1.getSelectedOrdinalFromList())
                eddOutputType1.removeListItem(6);
            if(2 != eddOutputMode2.getSelectedOrdinalFromList())
                eddOutputType2.removeListItem(6);
            // A type drop-down is disabled exactly when its output's mode reads not used (-1).
            if(-1 == eddOutputMode1.getSelectedOrdinalFromList())
                eddOutputType1.setEnabled(false);
            else
                eddOutputType1.setEnabled(true);
            eddOutputMode1.setEnabled(true);
            eddOutputMode2.setEnabled(true);
            if(-1 == eddOutputMode2.getSelectedOrdinalFromList())
                eddOutputType2.setEnabled(false);
            else
                eddOutputType2.setEnabled(true);
        }
    }

    /**
     * Writes the selections back. The model ordinal goes onto the device's ModelType slot through
     * its range, the system ordinal goes into the count field of the valve-count variable, and the
     * four output ordinals go into the config variable. The setNV calls must stay in this order,
     * because each setOrdOfSeletedEnum writes to the last variable selected.
     */
    public void save()
        throws Exception
    {
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
        BEnum modelType = (BEnum)((BComponent)device).get("ModelType");
        BEnumRange range = modelType.getRange();
        ((BComponent)device).set("ModelType", range.get(eddSafety.getSelectedOrdinalFromList()));
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncNumValve);
        BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("count", eddSystem.getSelectedOrdinalFromList());
        BHYDContainer.nvUtilLnmlObj.setNV(BHYDContainer.ncConfig);
        BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("outputMode0", eddOutputMode1.getSelectedOrdinalFromList());
        BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("outputType0", eddOutputType1.getSelectedOrdinalFromList());
        BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("outputMode1", eddOutputMode2.getSelectedOrdinalFromList());
        BHYDContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("outputType1", eddOutputType2.getSelectedOrdinalFromList());
    }

    /**
     * Fetches display text for a key from this pane's lexicon. It is used for the hand-built mode
     * entries such as outpNotUsed.
     */
    private final String getTextFromLexicon(String s)
    {
        return getLexicon().getText(s);
    }

    public static final Type TYPE = Sys.loadType(BHYDOutputPane.class);
    /**
     * System ordinal for the two-pipe case; the listeners and ConfigureOutput methods test it as
     * the literal 1.
     */
    private static final int TWO_PIPE = 1;
    public static final int CONDENSATION_PROTECTION = 1;
    /**
     * Ordinals carried by the output mode drop-downs, as used in addItem, the selections and the
     * switch cases; -1 stands for not used.
     */
    public static final int COOL_MODE = 0;
    public static final int HEAT_MODE = 1;
    public static final int CHANGEOVER_MODE = 2;
    public static final int NOT_USED = -1;
    /**
     * Ordinals of the output type drop-downs. Entry 6 is removed from a type list except when that
     * output is in changeover outside the two-pipe case.
     */
    public static final int FLOATING = 0;
    public static final int ONE_STAGE = 1;
    public static final int TWO_STAGE = 2;
    public static final int THREE_STAGE = 3;
    public static final int PWM = 4;
    public static final int THERMAL = 5;
    public static final int FLOATING_MID = 6;
    /**
     * Inner drop-downs taken from the ctrl of the matching Ex wrappers in makeStaticReferences.
     * All list reads, writes and subscriptions go through these.
     */
    private BEnumDropDown eddSafety;
    private BEnumDropDown eddSystem;
    private BEnumDropDown eddOutputMode1;
    private BEnumDropDown eddOutputMode2;
    private BEnumDropDown eddOutputType1;
    private BEnumDropDown eddOutputType2;
    private BEnumDropDownEx eddeSafety;
    private BEnumDropDownEx eddeSystem;
    private BEnumDropDownEx eddeOutputMode1;
    private BEnumDropDownEx eddeOutputMode2;
    private BEnumDropDownEx eddeOutputType1;
    private BEnumDropDownEx eddeOutputType2;
    private BEnumDropDownEx eddeValveDirection1;
    private BEnumDropDownEx eddeValveDirection2;
    private BEnumDropDown eddValveDirection1;
    private BEnumDropDown eddValveDirection2;
    private BITextFieldEx itfeMinStageOffTime1;
    private BITextFieldEx itfeMinStageOffTime2;
    private BIntegerTextField itfMinStageOffTime1;
    private BIntegerTextField itfMinStageOffTime2;
    private BITextFieldEx itfeValveRuntime1;
    private BITextFieldEx itfeValveRuntime2;
    private BIntegerTextField itfValveRuntime1;
    private BIntegerTextField itfValveRuntime2;
    private BITextFieldEx itfeZero;
    private BITextFieldEx itfeFull;
    private BIntegerTextField itfZero;
    private BIntegerTextField itfFull;
    /**
     * Bound at the end of makeStaticReferences; reset walks its child widgets to centre the
     * labels.
     */
    private BBorderPaneEx bpeControlOutputs;
    /**
     * Last model ordinal the model listener acted on, used to ignore repeat events; reset sets it
     * from the device.
     */
    int prevModelOrd;
    /**
     * Owning container, set in startValidations and used by every listener to look up step IDs.
     */
    BHYDContainer parent;
    /**
     * Input pane found by name in makeStaticReferences; a model change resets its setpoint knob
     * and reloads its limits.
     */
    BHYDInputPane objInputPane;

}
