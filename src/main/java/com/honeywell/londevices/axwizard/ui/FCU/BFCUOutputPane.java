/*
 * Binds eight enum drop-downs on a wizard step to the device's ModelType slot and to configuration
 * NVs reached through BFCUContainer. The pane keeps the two output mode lists and two output type
 * lists consistent with each other and with the system selection. When a selection changes, it
 * tells dependent wizard steps to refresh. makeStaticReferences looks up the controls by tag and
 * subscribes listeners, and startValidations caches the parent container that those listeners use.
 * reset fills every list from the device and the NVs, and save writes the chosen ordinals back.
 * All NV access goes through the static BFCUContainer.nvUtilLnmlObj, whose target NV is switched
 * with setNV, so each read or write must follow the matching setNV call.
 */
package com.honeywell.londevices.axwizard.ui.FCU;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Pane whose drop-down fields start null and are only usable after makeStaticReferences has run
 * against the pane descriptor widget.
 */
public class BFCUOutputPane extends BPaneBase
{


    /**
     * Nothing is built here; every control reference is resolved later from the descriptor widget
     * in makeStaticReferences.
     */
    public BFCUOutputPane()
    {

    }


    /**
     * Returns the static TYPE registered through Sys.loadType for this class.
     */
    public Type getType()
    {
        return TYPE;
    }

    /**
     * Caches the owning container in parent; every selection listener dereferences parent, so this
     * must run before the first selection event or the listeners throw NullPointerException.
     */
    public void startValidations()
    {
        // The cast requires the pane to be hosted by a BFCUContainer; any other container type
        // throws ClassCastException here.
        parent = (BFCUContainer) getParentContainer();
    }


    /**
     * Each widget.get call uses the control's tag from the pane descriptor, and a tag that does
     * not match leaves a null that fails on the following ctrl access.
     */
    public void makeStaticReferences(BWidget widget)
    {
        // Tag for the controls in the Pane should have same as name of the control on pane descriptor

        eddeFCU = (BEnumDropDownEx) widget.get("edde_FCU");
        // The Ex wrapper's ctrl field holds the inner drop-down; both are kept, the wrapper as
        // placed on the pane and the inner control for list and selection calls.
        eddFCU = (BEnumDropDown) eddeFCU.ctrl;

        eddeSystem = (BEnumDropDownEx) widget.get("edde_System");
        eddSystem = (BEnumDropDown) eddeSystem.ctrl;

        eddeFan = (BEnumDropDownEx) widget.get("edde_Fan");
        eddFan = (BEnumDropDown) eddeFan.ctrl;

        eddeRelay4 = (BEnumDropDownEx) widget.get("edde_Relay4");
        eddRelay4 = (BEnumDropDown) eddeRelay4.ctrl;

        eddeOutputMode1 = (BEnumDropDownEx) widget.get("edde_OutputMode1");
        eddOutputMode1 = (BEnumDropDown) eddeOutputMode1.ctrl;

        eddeOutputMode2 = (BEnumDropDownEx) widget.get("edde_OutputMode2");
        eddOutputMode2 = (BEnumDropDown) eddeOutputMode2.ctrl;

        eddeOutputType1 = (BEnumDropDownEx) widget.get("edde_OutputType1");
        eddOutputType1 = (BEnumDropDown) eddeOutputType1.ctrl;

        eddeOutputType2 = (BEnumDropDownEx) widget.get("edde_OutputType2");
        eddOutputType2 = (BEnumDropDown) eddeOutputType2.ctrl;


        // On a model change, relay 4 is forced to match the chosen model and seven dependent steps
        // are notified.
        WidgetSubscriber wsEDDFCU = new WidgetSubscriber()
        {
            // For example, choosing ordinal 4 selects REHEAT (0) on relay 4; choosing 5 selects
            // RELAY_NOT_USED (-1).
            public final void actionPerformed(BWidgetEvent event)
            {
                // FCU type 4 uses relay 4 for reheat, otherwise relay 4 is not used
                if (4 == eddFCU.getSelectedOrdinalFromList())
                    eddRelay4.setSelectedOrdinalOfList(REHEAT);
                else
                    eddRelay4.setSelectedOrdinalOfList(RELAY_NOT_USED);

                // Step ids are collected by pane name, so renaming any of these steps in the
                // container breaks the lookup; the array length must match the number of names
                // filled in.
                int[] vMsgModifyOfStep = new int[7];
                vMsgModifyOfStep[0] = parent.getStep("FCU_EquipmentControl_Pane").getStepId();
                vMsgModifyOfStep[1] = parent.getStep("FCU_Fan_Pane").getStepId();
                vMsgModifyOfStep[2] = parent.getStep("FCU_SwitchingLevels_Pane").getStepId();
                vMsgModifyOfStep[3] = parent.getStep("FCU_ZoneControl_Pane").getStepId();
                vMsgModifyOfStep[4] = parent.getStep("FCU_Miscellaneous_Pane").getStepId();
                vMsgModifyOfStep[5] = parent.getStep("FCU_Pid_Pane").getStepId();
                vMsgModifyOfStep[6] = parent.getStep("FCU_WiringDiagram_Pane").getStepId();

                // The event carries the ids of the steps that must refresh, not the changed value
                // itself.
                BStepModifiedEvent stepModification = new BStepModifiedEvent(vMsgModifyOfStep);
                // The event is fired from this pane's own step, found by getPaneName, so listeners
                // see this pane as the source.
                BFCUOutputPane.this.parent.getStep(BFCUOutputPane.this.getPaneName()).fireStepModified(stepModification);

            }
        };
        // Subscribing to the inner list, not the wrapper, is what makes actionPerformed run when
        // the user picks an item.
        wsEDDFCU.subscribe(eddFCU.getList()); // Used for broadcasting the selection

        // A fan change affects four steps, the same set as a model change minus the zone,
        // miscellaneous and PID steps.
        WidgetSubscriber wsEDDFan = new WidgetSubscriber()
        {
            public final void actionPerformed(BWidgetEvent event)
            {
                // Fan, equipment, switching levels and wiring diagram steps are the ones rebuilt
                // after a fan change.
                int[] vMsgModifyOfStep = new int[4];
                vMsgModifyOfStep[0] = parent.getStep("FCU_EquipmentControl_Pane").getStepId();
                vMsgModifyOfStep[1] = parent.getStep("FCU_Fan_Pane").getStepId();
                vMsgModifyOfStep[2] = parent.getStep("FCU_SwitchingLevels_Pane").getStepId();
                vMsgModifyOfStep[3] = parent.getStep("FCU_WiringDiagram_Pane").getStepId();

                BStepModifiedEvent stepModification = new BStepModifiedEvent(vMsgModifyOfStep);
                BFCUOutputPane.this.parent.getStep(BFCUOutputPane.this.getPaneName()).fireStepModified(stepModification);

            }
        };
        // The fan listener is tied to the fan list only; it changes no other control on this pane.
        wsEDDFan.subscribe(eddFan.getList()); // Used for broadcasting the selection

        // Relay 4 changes notify the same seven steps as a model change, though no other control
        // on this pane is adjusted.
        WidgetSubscriber wsEDDReheat = new WidgetSubscriber()
        {
            public final void actionPerformed(BWidgetEvent event)
            {
                // Same seven-step set as the model listener, in the same order.
                int[] vMsgModifyOfStep = new int[7];
                vMsgModifyOfStep[0] = parent.getStep("FCU_EquipmentControl_Pane").getStepId();
                vMsgModifyOfStep[1] = parent.getStep("FCU_Fan_Pane").getStepId();
                vMsgModifyOfStep[2] = parent.getStep("FCU_SwitchingLevels_Pane").getStepId();
                vMsgModifyOfStep[3] = parent.getStep("FCU_ZoneControl_Pane").getStepId();
                vMsgModifyOfStep[4] = parent.getStep("FCU_Miscellaneous_Pane").getStepId();
                vMsgModifyOfStep[5] = parent.getStep("FCU_Pid_Pane").getStepId();
                vMsgModifyOfStep[6] = parent.getStep("FCU_WiringDiagram_Pane").getStepId();

                BStepModifiedEvent stepModification = new BStepModifiedEvent(vMsgModifyOfStep);
                BFCUOutputPane.this.parent.getStep(BFCUOutputPane.this.getPaneName()).fireStepModified(stepModification);

            }
        };
        // Relay 4 selections set by the model listener go through the same list this subscriber
        // watches.
        wsEDDReheat.subscribe(eddRelay4.getList()); // Used for broadcasting the selection

        // On a system change the listener rebuilds both output mode lists and both output type
        // lists, then notifies five steps.
        WidgetSubscriber wsEDDValveIntegrity = new WidgetSubscriber()
        {
            public final void actionPerformed(BWidgetEvent event)
            {
                // system type selection
                if (1 == eddSystem.getSelectedOrdinalFromList())
                {

                    // System ordinal 1 allows only changeover or not used on output 1, and output
                    // 2 is forced to not used and disabled.
                    eddOutputMode1.removeAllItems();
                    // Items are added by hand with lexicon labels and explicit ordinals, so the
                    // list holds exactly CHANGEOVER_MODE (2) and NOT_USED (-1).
                    eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"), CHANGEOVER_MODE);
                    eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    // Changeover becomes the default on output 1 whenever system 1 is picked,
                    // whatever was selected before.
                    eddOutputMode1.setSelectedOrdinalOfList(CHANGEOVER_MODE);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);
                    eddOutputMode2.removeAllItems();
                    // setNV must point the helper at the config NV before fillList reads the
                    // outputMode1 enum from it.
                    BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
                    // Output 2's list is filled from the config NV but its selection is then
                    // overridden to NOT_USED and the control is locked.
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode1",BFCUContainer.lx, eddOutputMode2);
                    eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
                    // With system 1, the user cannot change output 2's mode or type.
                    eddOutputMode2.setEnabled(false);
                    eddOutputType2.setEnabled(false);
                    // keep the previous output types
                   int oldTypeFor1 =eddOutputType1.getSelectedOrdinalFromList();
                   // The previous type choices are read before the refills below, because fillList
                   // repopulates the lists and the old selections would otherwise be lost.
                   int oldTypeFor2 =eddOutputType2.getSelectedOrdinalFromList();
                    // Type lists are filled from outputType0 for output 1 and outputType1 for
                    // output 2.
                    BFCUContainer.nvUtilLnmlObj.fillList("outputType0", BFCUContainer.lx, eddOutputType1);
                    BFCUContainer.nvUtilLnmlObj.fillList("outputType1", BFCUContainer.lx, eddOutputType2);
                    // Writes the looked-up lexicon text to standard output; it has no effect on
                    // the controls.
                    System.out.println(" string in output pane = "+getTextFromLexicon("floatingMid"));

                    // FLOATING_MID (6) is removed from both type lists under system 1.
                    eddOutputType1.removeListItem(FLOATING_MID);
                    eddOutputType2.removeListItem(FLOATING_MID);
                    // An old type of FLOATING_MID (6) is mapped to FLOATING (0) because that item
                    // no longer exists; any other old ordinal, such as PWM (4), is selected again
                    // as it was.
                    if (FLOATING_MID == oldTypeFor1)
                        eddOutputType1.setSelectedOrdinalOfList(FLOATING);
                    else
                        eddOutputType1.setSelectedOrdinalOfList(oldTypeFor1);
                    if (FLOATING_MID == oldTypeFor2)
                        eddOutputType2.setSelectedOrdinalOfList(FLOATING);
                    else
                        eddOutputType2.setSelectedOrdinalOfList(oldTypeFor2);
                }
                else
                {
                    // For any system other than 1, both mode lists are filled from the config NV
                    // and both outputs are enabled.
                    eddOutputMode1.removeAllItems();
                    BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
                    // Output 1's list comes from the outputMode0 enum; its selection is then
                    // forced to HEAT_MODE.
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode0",BFCUContainer.lx, eddOutputMode1);
                    // Defaults after a system change: output 1 heats and output 2 cools.
                    eddOutputMode1.setSelectedOrdinalOfList(HEAT_MODE);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);
                    eddOutputMode2.removeAllItems();
                    BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode1",BFCUContainer.lx, eddOutputMode2);
                    // Output 2 starts as COOL_MODE so the pair defaults to one heating and one
                    // cooling output.
                    eddOutputMode2.setSelectedOrdinalOfList(COOL_MODE);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    // keep the previous output types
                    int oldTypeFor1 =eddOutputType1.getSelectedOrdinalFromList();
                    // Both old type ordinals are captured before the refills, as in the system 1
                    // branch.
                    int oldTypeFor2 =eddOutputType2.getSelectedOrdinalFromList();
                    // The type lists are repopulated from the NV, including FLOATING_MID, before
                    // the mode-dependent removal below.
                    BFCUContainer.nvUtilLnmlObj.fillList("outputType0", BFCUContainer.lx, eddOutputType1);
                    BFCUContainer.nvUtilLnmlObj.fillList("outputType1", BFCUContainer.lx, eddOutputType2);
                    // FLOATING_MID stays in a type list only while that output's mode is
                    // changeover; with the HEAT_MODE default just set, this branch removes it.
                    if (eddOutputMode1.getSelectedOrdinalFromList() !=CHANGEOVER_MODE)
                    {

                        // Removal happens after the refill, so the list holds FLOATING_MID only
                        // for a changeover output.
                        eddOutputType1.removeListItem(FLOATING_MID);
                        // As in the system 1 branch, an old FLOATING_MID choice is mapped to
                        // FLOATING, since that item has just been removed.
                        if (FLOATING_MID == oldTypeFor1)
                            eddOutputType1.setSelectedOrdinalOfList(FLOATING);
                        else
                            eddOutputType1.setSelectedOrdinalOfList(oldTypeFor1);
                    }
                    else
                    eddOutputType1.setSelectedOrdinalOfList(oldTypeFor1);
                    // Output 2 is treated the same way; with the COOL_MODE default it loses
                    // FLOATING_MID.
                    if (eddOutputMode2.getSelectedOrdinalFromList() !=CHANGEOVER_MODE)
                    {
                        eddOutputType2.removeListItem(FLOATING_MID);
                        if (FLOATING_MID == oldTypeFor2)
                            eddOutputType2.setSelectedOrdinalOfList(FLOATING);
                        else
                            eddOutputType2.setSelectedOrdinalOfList(oldTypeFor2);
                    }
                    else
                    eddOutputType2.setSelectedOrdinalOfList(oldTypeFor2);
                }

                // A system change notifies five steps and leaves out the fan and wiring diagram
                // steps.
                int[] vMsgModifyOfStep = new int[5];
                vMsgModifyOfStep[0] = parent.getStep("FCU_EquipmentControl_Pane").getStepId();
                vMsgModifyOfStep[1] = parent.getStep("FCU_SwitchingLevels_Pane").getStepId();
                vMsgModifyOfStep[2] = parent.getStep("FCU_ZoneControl_Pane").getStepId();
                vMsgModifyOfStep[3] = parent.getStep("FCU_Miscellaneous_Pane").getStepId();
                vMsgModifyOfStep[4] = parent.getStep("FCU_Pid_Pane").getStepId();

                BStepModifiedEvent stepModification = new BStepModifiedEvent(vMsgModifyOfStep);
                // Fired only after all list changes above, so dependent steps read the final
                // selections.
                BFCUOutputPane.this.parent.getStep(BFCUOutputPane.this.getPaneName()).fireStepModified(stepModification);

            }

        };
        // The system drop-down drives this listener, despite the listener's name.
        wsEDDValveIntegrity.subscribe(eddSystem.getList()); // Used for broadcasting the selection

        // A change on output 1's mode first rearranges both outputs and then notifies five steps.
        WidgetSubscriber wsEDDOutputMode1 = new WidgetSubscriber()
        {

            public final void actionPerformed(BWidgetEvent event)
            {

                // ConfigureOutput1 runs before the event is fired, so notified steps see the
                // adjusted output 2 lists as well.
                ConfigureOutput1();
                // Same five steps as the system listener.
                int[] vMsgModifyOfStep = new int[5];
                vMsgModifyOfStep[0] = parent.getStep("FCU_EquipmentControl_Pane").getStepId();
                vMsgModifyOfStep[1] = parent.getStep("FCU_SwitchingLevels_Pane").getStepId();
                vMsgModifyOfStep[2] = parent.getStep("FCU_ZoneControl_Pane").getStepId();
                vMsgModifyOfStep[3] = parent.getStep("FCU_Miscellaneous_Pane").getStepId();
                vMsgModifyOfStep[4] = parent.getStep("FCU_Pid_Pane").getStepId();

                BStepModifiedEvent stepModification = new BStepModifiedEvent(vMsgModifyOfStep);
                BFCUOutputPane.this.parent.getStep(BFCUOutputPane.this.getPaneName()).fireStepModified(stepModification);


            }
        };
        wsEDDOutputMode1.subscribe(eddOutputMode1.getList()); // Used for broadcasting the selection

        // Mirror of the output 1 listener for output 2's mode drop-down.
        WidgetSubscriber wsEDDOutputMode2 = new WidgetSubscriber()
        {

            public final void actionPerformed(BWidgetEvent event)
            {
                // ConfigureOutput2 adjusts output 1 to fit the new output 2 mode before
                // notification.
                ConfigureOutput2();
                int[] vMsgModifyOfStep = new int[5];
                vMsgModifyOfStep[0] = parent.getStep("FCU_EquipmentControl_Pane").getStepId();
                vMsgModifyOfStep[1] = parent.getStep("FCU_SwitchingLevels_Pane").getStepId();
                vMsgModifyOfStep[2] = parent.getStep("FCU_ZoneControl_Pane").getStepId();
                vMsgModifyOfStep[3] = parent.getStep("FCU_Miscellaneous_Pane").getStepId();
                vMsgModifyOfStep[4] = parent.getStep("FCU_Pid_Pane").getStepId();

                BStepModifiedEvent stepModification = new BStepModifiedEvent(vMsgModifyOfStep);
                BFCUOutputPane.this.parent.getStep(BFCUOutputPane.this.getPaneName()).fireStepModified(stepModification);


            }
        };
        wsEDDOutputMode2.subscribe(eddOutputMode2.getList()); // Used for broadcasting the selection

        // A type change on output 1 alters no other control and notifies three steps, including
        // the wiring diagram.
        WidgetSubscriber wsEDDOutputType1 = new WidgetSubscriber()
        {
            public final void actionPerformed(BWidgetEvent event)
            {
                // Equipment, switching levels and wiring diagram are the only steps affected by an
                // output type.
                int[] vMsgModifyOfStep = new int[3];
                vMsgModifyOfStep[0] = parent.getStep("FCU_EquipmentControl_Pane").getStepId();
                vMsgModifyOfStep[1] = parent.getStep("FCU_SwitchingLevels_Pane").getStepId();
                vMsgModifyOfStep[2] = parent.getStep("FCU_WiringDiagram_Pane").getStepId();

                BStepModifiedEvent stepModification = new BStepModifiedEvent(vMsgModifyOfStep);
                // Calls resolve to the enclosing pane's parent and getPaneName, like the qualified
                // calls in the other listeners.
                parent.getStep(getPaneName()).fireStepModified(stepModification);
            }
        };
        wsEDDOutputType1.subscribe(eddOutputType1.getList()); // Used for broadcasting the selection

        // Same three-step notification for output 2's type.
        WidgetSubscriber wsEDDOutputType2 = new WidgetSubscriber()
        {
            public final void actionPerformed(BWidgetEvent event)
            {
                int[] vMsgModifyOfStep = new int[3];
                vMsgModifyOfStep[0] = parent.getStep("FCU_EquipmentControl_Pane").getStepId();
                vMsgModifyOfStep[1] = parent.getStep("FCU_SwitchingLevels_Pane").getStepId();
                vMsgModifyOfStep[2] = parent.getStep("FCU_WiringDiagram_Pane").getStepId();

                BStepModifiedEvent stepModification = new BStepModifiedEvent(vMsgModifyOfStep);
                parent.getStep(getPaneName()).fireStepModified(stepModification);
            }
        };
        // Last subscription; after this every one of the eight inner lists has a listener.
        wsEDDOutputType2.subscribe(eddOutputType2.getList()); // Used for broadcasting the selection

    }

    //*********** ConfigureOutput1 ***********
    public void ConfigureOutput1()
    {
        // ConfigureOutput1 reacts to output 1's new mode: it refills output 1's type list, then
        // reshapes output 2's mode list so the two outputs stay compatible. When both outputs
        // would hold the same heating or cooling mode, output 2, the one not just changed, yields
        // to NOT_USED. setNV selects the config NV first because every fillList below reads from
        // it.
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
        // OUTPUT MODE 1

        if (eddOutputMode1.getSelectedOrdinalFromList() == COOL_MODE)
        {
           // The old type is kept so the user's type survives the list refill.
           int oldValue = eddOutputType1.getSelectedOrdinalFromList();
            // Refilling restores every item from outputType0, including FLOATING_MID, before it is
            // removed again.
            BFCUContainer.nvUtilLnmlObj.fillList("outputType0", BFCUContainer.lx, eddOutputType1);
             // A cooling output never offers FLOATING_MID.
             eddOutputType1.removeListItem(FLOATING_MID);
             // If the old type was FLOATING_MID (6), no selection is restored here, so the list
             // keeps whatever selection the refill and removal left; other ordinals, such as
             // THERMAL (5), are selected again.
             if (FLOATING_MID != oldValue)
                eddOutputType1.setSelectedOrdinalOfList(oldValue);
            // The branch taken depends on output 2's current mode, and each case narrows output 2
            // to the modes compatible with cooling on output 1.
            switch (eddOutputMode2.getSelectedOrdinalFromList())
            {
                case CHANGEOVER_MODE:
                    // For this pairing only a message goes to standard output; no control is
                    // changed.
                    System.out.println("This sitaution will never occur, if so error in enabling output1 combo boxes...");
                    break;
                // Both outputs cooling: output 1 keeps COOL_MODE and output 2 is reduced to
                // heating or not used, set to NOT_USED, with its type disabled.
                case COOL_MODE:
                    // Output 1's list is rebuilt from the NV, so the selection of COOL_MODE is set
                    // again explicitly afterwards.
                    eddOutputMode1.removeAllItems();
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode0",BFCUContainer.lx, eddOutputMode1);
                    eddOutputMode1.setSelectedOrdinalOfList(COOL_MODE);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);

                    // Output 2 may only heat or be unused while output 1 cools.
                    eddOutputMode2.removeAllItems();
                    eddOutputMode2.addItem(getTextFromLexicon("outpHeating"), HEAT_MODE);
                    eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    // Output 2 yields because output 1 is the control the user just changed.
                    eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(false);
                    break;
                // Cool plus heat is already a valid pair; output 2 is rebuilt with the same two
                // options and HEAT_MODE stays selected.
                case HEAT_MODE:
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);

                    // Output 1's mode list is left untouched in this case, unlike the COOL_MODE
                    // case.
                    eddOutputMode2.removeAllItems();
                    eddOutputMode2.addItem(getTextFromLexicon("outpHeating"), HEAT_MODE);
                    eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    // Reselects HEAT_MODE on the rebuilt list, since removeAllItems cleared the
                    // selection.
                    eddOutputMode2.setSelectedOrdinalOfList(HEAT_MODE);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    break;
                // Output 2 unused: it still gets the heating option so the user can add heat
                // later, and its type stays disabled.
                case NOT_USED:
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);
                    eddOutputMode2.removeAllItems();
                    eddOutputMode2.addItem(getTextFromLexicon("outpHeating"), HEAT_MODE);
                    eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
// if output mode 1 is CHANGEOVER_MODE
        else if (CHANGEOVER_MODE == eddOutputMode1.getSelectedOrdinalFromList())
        {
            // Changeover on output 1 takes both outputs: output 1's list is rebuilt and output 2
            // is reduced to NOT_USED only.
            eddOutputMode1.removeAllItems();
            // System 1 restricts output 1 to changeover or not used and locks output 2's mode.
            if ( 1 ==  eddSystem.getSelectedOrdinalFromList() )
            {
                // The same two hand-built items as in the system listener's system 1 branch.
                eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"), CHANGEOVER_MODE);
                eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                // Output 2's mode is locked only for system 1; for other systems it stays enabled
                // but holds a single item.
                eddOutputMode2.setEnabled(false);
                // Old type captured before the refill so it can be restored.
                int oldValue = eddOutputType1.getSelectedOrdinalFromList();
                BFCUContainer.nvUtilLnmlObj.fillList("outputType0", BFCUContainer.lx, eddOutputType1);
                 // Under system 1, FLOATING_MID is removed even in changeover mode.
                 eddOutputType1.removeListItem(FLOATING_MID);
                 if (FLOATING_MID != oldValue)
                    eddOutputType1.setSelectedOrdinalOfList(oldValue);
            }
            else
            {
                // For other systems output 1 gets the full NV list, and its type list keeps
                // FLOATING_MID because the output is in changeover.
                BFCUContainer.nvUtilLnmlObj.fillList("outputMode0",BFCUContainer.lx, eddOutputMode1);
                // Enabled, but the list set up below offers only NOT_USED.
                eddOutputMode2.setEnabled(true);
                int oldValue = eddOutputType1.getSelectedOrdinalFromList();
                BFCUContainer.nvUtilLnmlObj.fillList("outputType0", BFCUContainer.lx, eddOutputType1);
                // The old type is restored unconditionally, FLOATING_MID included, since the item
                // was not removed in this branch.
                eddOutputType1.setSelectedOrdinalOfList(oldValue);
            }
            // Reselected after the rebuild because removeAllItems cleared it.
            eddOutputMode1.setSelectedOrdinalOfList(CHANGEOVER_MODE);
            eddOutputMode1.setEnabled(true);
            eddOutputType1.setEnabled(true);

            // For output mode 2
            eddOutputMode2.removeAllItems();
            // The only option left on output 2 while output 1 runs changeover.
            eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
            // Forces output 2 to NOT_USED and disables its type.
            eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
            eddOutputType2.setEnabled(false);
        }
// if output mode 1 is heating
        else if (HEAT_MODE == eddOutputMode1.getSelectedOrdinalFromList())
        {
            //OUTPUT 1
            int oldValue = eddOutputType1.getSelectedOrdinalFromList();
            // Heating on output 1: the type list is refreshed without FLOATING_MID, as in the
            // cooling branch.
            BFCUContainer.nvUtilLnmlObj.fillList("outputType0", BFCUContainer.lx, eddOutputType1);
             eddOutputType1.removeListItem(FLOATING_MID);
             if (FLOATING_MID != oldValue)
                eddOutputType1.setSelectedOrdinalOfList(oldValue);
            // Each case narrows output 2 to cooling or not used, mirroring the cooling branch.
            switch (eddOutputMode2.getSelectedOrdinalFromList())
            {
                case CHANGEOVER_MODE:
                    System.out.println("This sitaution will never occur, if so error in enabling output1 combo boxes...");
                    break;
                // Heat plus cool is valid: output 2 keeps COOL_MODE and its type stays enabled.
                case COOL_MODE:
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);

                    // Output 2 options are cooling or not used while output 1 heats.
                    eddOutputMode2.removeAllItems();
                    eddOutputMode2.addItem(getTextFromLexicon("outpCooling"), COOL_MODE);
                    eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    // Reselects the existing cooling choice on the rebuilt list.
                    eddOutputMode2.setSelectedOrdinalOfList(COOL_MODE);
                    eddOutputMode2.setEnabled(true);

                    eddOutputType2.setEnabled(true);
                    break;

                // Both outputs heating: output 1 keeps heat and output 2 is set to NOT_USED with
                // its type disabled.
                case HEAT_MODE:
                    // Output 1's list is rebuilt from the NV and HEAT_MODE is reselected.
                    eddOutputMode1.removeAllItems();
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode0",BFCUContainer.lx, eddOutputMode1);
                    eddOutputMode1.setSelectedOrdinalOfList(HEAT_MODE);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);

                    eddOutputMode2.removeAllItems();
                    // Output 2 may only cool or be unused after this.
                    eddOutputMode2.addItem(getTextFromLexicon("outpCooling"), COOL_MODE);
                    eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    // Output 2 yields to the output just changed.
                    eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(false);
                    break;

                // Output 2 unused: it is offered cooling and not used, with its type disabled.
                case NOT_USED:
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);

                    eddOutputMode2.removeAllItems();
                    eddOutputMode2.addItem(getTextFromLexicon("outpCooling"), COOL_MODE);
                    eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
// if output is not used
        else if (NOT_USED == eddOutputMode1.getSelectedOrdinalFromList())
        {
            //OUTPUT 1
            int oldValue = eddOutputType1.getSelectedOrdinalFromList();
            // Output 1 unused: its type list is refreshed, and in every case below its type
            // control is disabled.
            BFCUContainer.nvUtilLnmlObj.fillList("outputType0", BFCUContainer.lx, eddOutputType1);
             eddOutputType1.removeListItem(FLOATING_MID);
             if (FLOATING_MID != oldValue)
                eddOutputType1.setSelectedOrdinalOfList(oldValue);
            // Output 2's current mode decides how much of each mode list is offered.
            switch (eddOutputMode2.getSelectedOrdinalFromList())
            {
                // Both outputs unused: both mode lists are rebuilt and both types disabled.
                case NOT_USED:
                    // Output 1's options depend on the system ordinal.
                    eddOutputMode1.removeAllItems();
                    // system 1 offers changeover and not used only
                    if ( 1 ==  eddSystem.getSelectedOrdinalFromList() )
                    {
                         // Under system 1, output 2's mode is locked and output 1 can only choose
                         // changeover or not used.
                         eddOutputMode2.setEnabled(false);
                        eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"), CHANGEOVER_MODE);
                        eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    }
                    else
                    {
                        // Other systems get the full outputMode0 list on output 1, with output 2
                        // left editable.
                        BFCUContainer.nvUtilLnmlObj.fillList("outputMode0",BFCUContainer.lx, eddOutputMode1);
                        eddOutputMode2.setEnabled(true);
                    }
                    // Reselects NOT_USED on the rebuilt output 1 list.
                    eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputMode1.setEnabled(true);
                    // No output type is meaningful for an unused output.
                    eddOutputType1.setEnabled(false);

                    // Output 2 is refilled from outputMode1 and kept at NOT_USED.
                    eddOutputMode2.removeAllItems();
                    // Output 2 gets its full NV list, even when its mode control was just disabled
                    // for system 1.
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode1",BFCUContainer.lx, eddOutputMode2);
                    eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputType2.setEnabled(false);
                    break;

                // Output 2 cooling alone: its list is rebuilt and COOL_MODE reselected, with its
                // type enabled.
                case COOL_MODE:
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(false);
                    eddOutputMode2.removeAllItems();
                    // In this case output 2's list is filled from the outputMode0 enum, whereas
                    // the heat and changeover cases use outputMode1.
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode0",BFCUContainer.lx, eddOutputMode2);
                    eddOutputMode2.setSelectedOrdinalOfList(COOL_MODE);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    break;

                // Output 2 heating alone: its full list is refilled and HEAT_MODE kept.
                case HEAT_MODE:
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(false);

                    eddOutputMode2.removeAllItems();
                    // Rebuilt from outputMode1, then the existing HEAT_MODE choice is reselected.
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode1",BFCUContainer.lx, eddOutputMode2);
                    eddOutputMode2.setSelectedOrdinalOfList(HEAT_MODE);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    break;

                // Output 2 in changeover with output 1 unused: output 2 keeps changeover and its
                // type stays enabled.
                case CHANGEOVER_MODE:
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(false);

                    eddOutputMode2.removeAllItems();
                    // Full outputMode1 list, so output 2 can still leave changeover.
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode1",BFCUContainer.lx, eddOutputMode2);
                    eddOutputMode2.setSelectedOrdinalOfList(CHANGEOVER_MODE);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    //*********** ConfigureOutput2() ***********

    public void ConfigureOutput2()
    {
        // ConfigureOutput2 mirrors ConfigureOutput1 for a change on output 2: it refills output
        // 2's type list, then reshapes output 1's mode list around output 2's new mode. Where both
        // outputs would share a heating or cooling mode, output 1 now yields to NOT_USED, so the
        // output just changed always keeps its choice. setNV selects the config NV used by every
        // fillList here.
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
        // OUTPUT MODE 2

        if (eddOutputMode2.getSelectedOrdinalFromList() == COOL_MODE)
        {
            // Old type kept across the refill from outputType1.
            int oldValue = eddOutputType2.getSelectedOrdinalFromList();
            BFCUContainer.nvUtilLnmlObj.fillList("outputType1", BFCUContainer.lx, eddOutputType2);
            eddOutputType2.removeListItem(FLOATING_MID);
             if (FLOATING_MID != oldValue)
                eddOutputType2.setSelectedOrdinalOfList(oldValue);
            // Output 1's current mode picks the case; each narrows output 1 to heating or not used
            // while output 2 cools.
            switch (eddOutputMode1.getSelectedOrdinalFromList())
            {
                case CHANGEOVER_MODE:
                    System.out.println("This sitaution will never occur, if so error in enabling output2 combo boxes...");
                    break;

                // Output 1 unused: it is offered heating or not used and stays NOT_USED with its
                // type disabled.
                case NOT_USED:
                    eddOutputMode1.removeAllItems();
                    eddOutputMode1.addItem(getTextFromLexicon("outpHeating"), HEAT_MODE);
                    eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    // NOT_USED is reselected because the rebuild cleared the selection.
                    eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(false);

                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    break;

                // Both cooling: output 1 drops to NOT_USED and output 2's list is rebuilt with
                // COOL_MODE kept.
                case COOL_MODE:
                    eddOutputMode1.removeAllItems();
                    eddOutputMode1.addItem(getTextFromLexicon("outpHeating"), HEAT_MODE);
                    eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    // Output 1 yields because output 2 is the control just changed.
                    eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(false);

                    // Output 2's list is refilled from outputMode1 and COOL_MODE reselected.
                    eddOutputMode2.removeAllItems();
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode1", BFCUContainer.lx, eddOutputMode2);
                    eddOutputMode2.setSelectedOrdinalOfList(COOL_MODE);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    break;

                // Heat on output 1 plus cool on output 2 is valid; output 1 keeps HEAT_MODE on its
                // narrowed list.
                case HEAT_MODE:
                    eddOutputMode1.removeAllItems();
                    eddOutputMode1.addItem(getTextFromLexicon("outpHeating"), HEAT_MODE);
                    eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    // Reselects HEAT_MODE on the rebuilt two-item list.
                    eddOutputMode1.setSelectedOrdinalOfList(HEAT_MODE);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);

                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
// if output mode 2 is CHANGEOVER_MODE
        else if (CHANGEOVER_MODE == eddOutputMode2.getSelectedOrdinalFromList())
        {
            // Changeover on output 2 takes both outputs: output 1 is reduced to NOT_USED only and
            // its type disabled.
            eddOutputMode1.removeAllItems();
            eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
            // The single remaining item is selected so output 1 reads NOT_USED.
            eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
            eddOutputType1.setEnabled(false);
            //CLEAR 2
            eddOutputMode2.removeAllItems();

            // System 1 limits output 2 to changeover or not used.
            if ( 1 ==  eddSystem.getSelectedOrdinalFromList() )
            {
                // The enable call after both branches runs later, so the mode 1 drop-down ends
                // enabled either way.
                eddOutputMode1.setEnabled(false);
                eddOutputMode2.addItem(getTextFromLexicon("outpChangeover"), CHANGEOVER_MODE);
                eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);

                // Old type captured before the outputType1 refill.
                int oldValue = eddOutputType2.getSelectedOrdinalFromList();
                BFCUContainer.nvUtilLnmlObj.fillList("outputType1", BFCUContainer.lx, eddOutputType2);
                eddOutputType2.removeListItem(FLOATING_MID);
                 if (FLOATING_MID != oldValue)
                    eddOutputType2.setSelectedOrdinalOfList(oldValue);

            }
            else
            {
                // Other systems get the full outputMode1 list on output 2, and FLOATING_MID stays
                // available.
                eddOutputMode1.setEnabled(true);
                BFCUContainer.nvUtilLnmlObj.fillList("outputMode1", BFCUContainer.lx, eddOutputMode2);
                int oldValue = eddOutputType2.getSelectedOrdinalFromList();
                BFCUContainer.nvUtilLnmlObj.fillList("outputType1", BFCUContainer.lx, eddOutputType2);
                // Restored unconditionally, since no item was removed in this branch.
                eddOutputType2.setSelectedOrdinalOfList(oldValue);
            }
            // Reselects changeover on the rebuilt output 2 list.
            eddOutputMode2.setSelectedOrdinalOfList(CHANGEOVER_MODE);
            // Output 1 holds only NOT_USED at this point, so enabling it offers no other choice.
            eddOutputMode1.setEnabled(true);
            eddOutputType2.setEnabled(true);

        }

        // if output mode 2 is NOT_USED
        else if (NOT_USED == eddOutputMode2.getSelectedOrdinalFromList())
        {
            // Output 2 unused: its type list is refreshed without FLOATING_MID before output 1 is
            // adjusted.
            int oldValue = eddOutputType2.getSelectedOrdinalFromList();
            BFCUContainer.nvUtilLnmlObj.fillList("outputType1", BFCUContainer.lx, eddOutputType2);
            eddOutputType2.removeListItem(FLOATING_MID);
             if (FLOATING_MID != oldValue)
                eddOutputType2.setSelectedOrdinalOfList(oldValue);

            // Output 1's current mode is kept in every case; only the lists and enabled states
            // change.
            switch (eddOutputMode1.getSelectedOrdinalFromList())
            {
                // Both unused: output 1 is refilled from outputMode0 and output 2's mode list
                // depends on the system.
                case NOT_USED:
                    eddOutputMode1.removeAllItems();
                    // Full outputMode0 list with NOT_USED reselected.
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode0", BFCUContainer.lx, eddOutputMode1);
                    eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputType1.setEnabled(false);

                    //CLEAR 2
                    eddOutputMode2.removeAllItems();

                    // System 1 locks output 1's mode and limits output 2 to changeover or not
                    // used.
                    if ( 1 ==  eddSystem.getSelectedOrdinalFromList() )
                    {
                        eddOutputMode1.setEnabled(false);
                        eddOutputMode2.addItem(getTextFromLexicon("outpChangeover"), CHANGEOVER_MODE);
                        eddOutputMode2.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    }
                    else
                    {
                        eddOutputMode1.setEnabled(true);
                        BFCUContainer.nvUtilLnmlObj.fillList("outputMode1", BFCUContainer.lx, eddOutputMode2);
                    }
                    // Output 2 stays NOT_USED and editable with its type disabled.
                    eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(false);
                    break;

                // Output 1 cooling alone: its full list is refilled and COOL_MODE reselected;
                // output 2's mode list is not rebuilt here.
                case COOL_MODE:
                    eddOutputMode1.removeAllItems();
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode0", BFCUContainer.lx, eddOutputMode1);
                    eddOutputMode1.setSelectedOrdinalOfList(COOL_MODE);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);

                    // Output 2's mode stays editable while its type is disabled.
                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(false);
                    break;

                // Output 1 heating alone, handled like the cooling case.
                case HEAT_MODE:
                    eddOutputMode1.removeAllItems();
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode0", BFCUContainer.lx, eddOutputMode1);
                    eddOutputMode1.setSelectedOrdinalOfList(HEAT_MODE);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);

                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(false);
                    break;

                // Output 1 in changeover with output 2 unused: output 1's full list is refilled
                // and changeover kept.
                case CHANGEOVER_MODE:
                    eddOutputMode1.removeAllItems();
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode0", BFCUContainer.lx, eddOutputMode1);
                    // Reselects changeover after the refill.
                    eddOutputMode1.setSelectedOrdinalOfList(CHANGEOVER_MODE);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);

                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(false);
                    break;
                default:
                    break;
            }
        }

        else if (HEAT_MODE == eddOutputMode2.getSelectedOrdinalFromList())
        {
            // OUTPUT 2
            int oldValue = eddOutputType2.getSelectedOrdinalFromList();
            // Heating on output 2: its type list loses FLOATING_MID and the old type is restored
            // unless it was FLOATING_MID.
            BFCUContainer.nvUtilLnmlObj.fillList("outputType1", BFCUContainer.lx, eddOutputType2);
            eddOutputType2.removeListItem(FLOATING_MID);
             if (FLOATING_MID != oldValue)
                eddOutputType2.setSelectedOrdinalOfList(oldValue);

            // Each case narrows output 1 to cooling or not used while output 2 heats.
            switch (eddOutputMode1.getSelectedOrdinalFromList())
            {
                case CHANGEOVER_MODE:
                    System.out.println("This sitaution will never occur, if so error in enabling output2 combo boxes...");
                    break;

                // Cool on output 1 plus heat on output 2 is valid; output 1 keeps COOL_MODE.
                case COOL_MODE:
                    eddOutputMode1.removeAllItems();
                    eddOutputMode1.addItem(getTextFromLexicon("outpCooling"), COOL_MODE);
                    eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    // Reselects the existing cooling choice on the narrowed list.
                    eddOutputMode1.setSelectedOrdinalOfList(COOL_MODE);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(true);

                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    break;

                // Both heating: output 1 drops to NOT_USED and output 2's full list is refilled
                // with HEAT_MODE kept.
                case HEAT_MODE:
                    eddOutputMode1.removeAllItems();
                    eddOutputMode1.addItem(getTextFromLexicon("outpCooling"), COOL_MODE);
                    eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    // Output 1 yields to the output just changed.
                    eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(false);

                    eddOutputMode2.removeAllItems();
                    // Output 2 is refilled from outputMode1, then HEAT_MODE reselected.
                    BFCUContainer.nvUtilLnmlObj.fillList("outputMode1", BFCUContainer.lx, eddOutputMode2);
                    eddOutputMode2.setSelectedOrdinalOfList(HEAT_MODE);

                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    break;

                // Output 1 unused: it is offered cooling or not used and stays NOT_USED with its
                // type disabled.
                case NOT_USED:
                    eddOutputMode1.removeAllItems();
                    eddOutputMode1.addItem(getTextFromLexicon("outpCooling"), COOL_MODE);
                    eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);
                    eddOutputMode1.setSelectedOrdinalOfList(NOT_USED);
                    eddOutputMode1.setEnabled(true);
                    eddOutputType1.setEnabled(false);

                    eddOutputMode2.setEnabled(true);
                    eddOutputType2.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    //*********** Reset ***********
    public void reset() throws Exception
    {
//*********** EDD_FCU ***********
        eddFCU.removeAllItems();
        // reset rebuilds every drop-down from the device and its NVs: the model list from the
        // ModelType slot, the system list from the valve count NV, and the output, fan and relay
        // lists from the config NV. The ModelType slot is read as a BEnum, so the cast fails if
        // the slot holds another type.
        BComponent obj = (BComponent)device;
        // The current model value supplies both the selectable tags and the initial selection.
        BEnum enumFCU =   (BEnum)obj.get((String)"ModelType");
        // The range's tags at ordinals 4 and 5 become the two model choices, translated through
        // the lexicon.
        BEnumRange enumRange = (BEnumRange)enumFCU.getRange();
        // Only ordinals 4 and 5 are offered, matching the model check in the model listener.
        eddFCU.addItem( getTextFromLexicon( enumRange.getTag(4)), 4);
        eddFCU.addItem( getTextFromLexicon( enumRange.getTag(5)), 5);
        // The device's current ordinal is selected on the list.
        int selValue = enumFCU.getOrdinal();
        eddFCU.setSelectedOrdinalOfList(selValue);

//*********** EDD_SYSTEM ***********

        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncNumValve);
        // The list is filled from the count enum of the valve NV; the check that follows reads
        // this list's selection, so the selection fillList leaves decides which output layout is
        // built.
        BFCUContainer.nvUtilLnmlObj.fillList("count", BFCUContainer.lx, eddSystem);


        //OUTPUT
        // system 1: output 1 offers changeover and not used, output 2 is not used
        // others: all lists are filled from the config NV
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
        // System ordinal 1 builds the restricted layout: output 1 offers changeover or not used,
        // and output 2 is fixed at not used.
        if ( 1 ==  eddSystem.getSelectedOrdinalFromList() )
        {
            // The stored outputMode0 ordinal is read directly because output 1's list is built by
            // hand rather than through fillList.
            int tempOutputMode1 = BFCUContainer.nvUtilLnmlObj.getEnum("outputMode0").getOrdinal();
            // Writes the stored ordinal to standard output; no control is affected.
            System.out.println("outputMode0 ordinal read in output pane is" + tempOutputMode1);

            // Only changeover (2) and not used (-1) are offered under system 1.
            eddOutputMode1.removeAllItems();
            eddOutputMode1.addItem(getTextFromLexicon("outpChangeover"), CHANGEOVER_MODE);
            eddOutputMode1.addItem(getTextFromLexicon("outpNotUsed"), NOT_USED);

            // For example, a stored ordinal of 2 selects changeover; a value outside the two items
            // does not match any entry.
            eddOutputMode1.setSelectedOrdinalOfList(tempOutputMode1);
            //OUTPUT Type 0
            BFCUContainer.nvUtilLnmlObj.fillList("outputType0", BFCUContainer.lx, eddOutputType1);
            // OUTPUT MODE 1
            BFCUContainer.nvUtilLnmlObj.fillList("outputMode1", BFCUContainer.lx, eddOutputMode2);
            // Output 2's stored mode is overridden with NOT_USED under system 1.
            eddOutputMode2.setSelectedOrdinalOfList(NOT_USED);
            //OUTPUT Type 1
            BFCUContainer.nvUtilLnmlObj.fillList("outputType1", BFCUContainer.lx, eddOutputType2);

            // Under system 1, FLOATING_MID is dropped from both type lists whatever the modes are.
            eddOutputType1.removeListItem(FLOATING_MID);
            eddOutputType2.removeListItem(FLOATING_MID);

             // Output 1's type is editable only in changeover; when output 1 is NOT_USED its type
             // control is disabled.
             if (CHANGEOVER_MODE == eddOutputMode1.getSelectedOrdinalFromList())
                eddOutputType1.setEnabled(true);
            else
                eddOutputType1.setEnabled(false);

            // Output 1's mode stays editable, while output 2's mode and type are locked.
            eddOutputMode1.setEnabled(true);
            eddOutputMode2.setEnabled(false);
            eddOutputType2.setEnabled(false);

        }
        else
        {
            // OUTPUT MODE 0
            BFCUContainer.nvUtilLnmlObj.fillList("outputMode0", BFCUContainer.lx, eddOutputMode1);
            //OUTPUT Type 0
            BFCUContainer.nvUtilLnmlObj.fillList("outputType0", BFCUContainer.lx, eddOutputType1);
             // OUTPUT MODE 1
            BFCUContainer.nvUtilLnmlObj.fillList("outputMode1", BFCUContainer.lx, eddOutputMode2);
            //OUTPUT Type 1
            BFCUContainer.nvUtilLnmlObj.fillList("outputType1", BFCUContainer.lx, eddOutputType2);

            // For example, with output 1 in changeover, item 6 stays in its type list; with output
            // 2 heating, item 6 is removed from output 2's type list.
            if (CHANGEOVER_MODE != eddOutputMode1.getSelectedOrdinalFromList())
                eddOutputType1.removeListItem(FLOATING_MID);
            if (CHANGEOVER_MODE != eddOutputMode2.getSelectedOrdinalFromList())
                eddOutputType2.removeListItem(FLOATING_MID);

            // An unused output gets its type control disabled; any other mode enables it.
            if (NOT_USED == eddOutputMode1.getSelectedOrdinalFromList())
                eddOutputType1.setEnabled(false);
            else
                eddOutputType1.setEnabled(true);
            // Both mode controls stay editable outside system 1.
            eddOutputMode1.setEnabled(true);
            eddOutputMode2.setEnabled(true);
            if (NOT_USED == eddOutputMode2.getSelectedOrdinalFromList())
                eddOutputType2.setEnabled(false);
            else
                eddOutputType2.setEnabled(true);
        }

        // Points the helper at the config NV again before the fan and reheat lists are read from
        // it.
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
        // FAN
        BFCUContainer.nvUtilLnmlObj.fillList("fanConfig", BFCUContainer.lx, eddFan);
        //RELAY 4
        BFCUContainer.nvUtilLnmlObj.fillList("reheatConfig", BFCUContainer.lx, eddRelay4);
    }


    //*********** Load ***********
    public void load() throws StepContainerException
    {
    }


    //*********** Save ***********
    public void save() throws Exception
    {
//*********** EDD_FCU ***********
        BComponent obj = (BComponent)device;
        // save writes the selections back, first the model ordinal into the ModelType slot, then
        // each drop-down ordinal into its NV field; the read supplies the enum range needed to
        // build the new value.
        BEnum enumFCU = (BEnum)obj.get((String)"ModelType");
        BEnumRange enumRange = (BEnumRange)enumFCU.getRange();
        // The selected ordinal is mapped through the slot's own range, so choosing 5 stores the
        // range entry for ordinal 5.
        obj.set((String)"ModelType", enumRange.get(eddFCU.getSelectedOrdinalFromList()));

//*********** EDD_SYSTEM ***********
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncNumValve);
        // The system ordinal goes to the count field of the valve NV, which setNV must select
        // first.
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("count",  eddSystem.getSelectedOrdinalFromList());

        // The remaining six values all belong to the config NV, so one setNV call covers them.
        BFCUContainer.nvUtilLnmlObj.setNV(BFCUContainer.ncConfig);
        // Ordinals are stored exactly as selected, so NOT_USED is written as -1 and changeover as
        // 2.
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("outputMode0",  eddOutputMode1.getSelectedOrdinalFromList());
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("outputType0",  eddOutputType1.getSelectedOrdinalFromList());
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("outputMode1",  eddOutputMode2.getSelectedOrdinalFromList());
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("outputType1",  eddOutputType2.getSelectedOrdinalFromList());
        // Fan and relay 4 ordinals are stored last; relay 4 holds REHEAT (0) or RELAY_NOT_USED
        // (-1) when set by the model listener.
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("fanConfig",  eddFan.getSelectedOrdinalFromList());
        BFCUContainer.nvUtilLnmlObj.setOrdOfSeletedEnum("reheatConfig",  eddRelay4.getSelectedOrdinalFromList());
    }

    /**
     * Resolves a lexicon key to display text using the pane's inherited getLexicon.
     */
    private final String getTextFromLexicon(String strKey)
    {
        // Used for the hand-built list items and for the model tags taken from the ModelType
        // range.
        return getLexicon().getText(strKey);
    }

    /**
     * Type registration through Sys.loadType for this class.
     */
    public static final Type TYPE = Sys.loadType(BFCUOutputPane.class);

    /**
     * Owning container, set by startValidations and read by every listener.
     */
    BFCUContainer parent;

    private static final int TWO_PIPE = 1;

    //Output Mode 1
    public final static int CONDENSATION_PROTECTION = 1;
    /**
     * Mode ordinals match the item ordinals put on the mode drop-downs, whether built by hand or
     * filled from the NV.
     */
    public final static int COOL_MODE = 0;
    /**
     * HEAT_MODE and CONDENSATION_PROTECTION share the value 1.
     */
    public final static int HEAT_MODE = 1;
    /**
     * Changeover is the one mode that keeps FLOATING_MID in its output's type list.
     */
    public final static int CHANGEOVER_MODE = 2;
    /**
     * Negative so it cannot collide with the non-negative mode ordinals.
     */
    public final static int NOT_USED = -1;

    //Output Type 1
    public final static int FLOATING = 0;
    /**
     * Type ordinals compared against the selections of the two output type drop-downs.
     */
    public final static int ONE_STAGE = 1;
    public final static int TWO_STAGE = 2;
    public final static int THREE_STAGE = 3;
    public final static int PWM = 4;
    public final static int THERMAL = 5;
    /**
     * Removed from a type list whenever that output is not in changeover, and from both under
     * system 1.
     */
    public final static int FLOATING_MID = 6;

    //Fan Configuration NV

    public final static int NO_FAN = 0;
    /**
     * Fan speed ordinals for the fan drop-down.
     */
    public final static int ONE_SPEED = 1;
    public final static int TWO_SPEED = 2;
    public final static int THREE_SPEED = 3;

    /**
     * Relay 4 choice selected for model ordinal 4.
     */
    public final static int REHEAT = 0;
    /**
     * Relay 4 choice selected for every other model ordinal.
     */
    public final static int RELAY_NOT_USED = -1;

    // EDDs Fields

    private BEnumDropDown eddFCU;
    /**
     * Inner drop-downs, set in makeStaticReferences from each wrapper's ctrl field and used for
     * all list operations.
     */
    private BEnumDropDown eddSystem;
    private BEnumDropDown eddFan;
    private BEnumDropDown eddRelay4;
    private BEnumDropDown eddOutputMode1;
    private BEnumDropDown eddOutputMode2;

    private BEnumDropDown eddOutputType1;
    private BEnumDropDown eddOutputType2;

    /**
     * Wrappers looked up by tag from the descriptor widget; each one's ctrl supplies the matching
     * inner drop-down.
     */
    private BEnumDropDownEx eddeFCU;
    private BEnumDropDownEx eddeSystem;
    private BEnumDropDownEx eddeFan;
    private BEnumDropDownEx eddeRelay4;
    private BEnumDropDownEx eddeOutputMode1;
    private BEnumDropDownEx eddeOutputMode2;
    private BEnumDropDownEx eddeOutputType1;
    private BEnumDropDownEx eddeOutputType2;
    private BEnumDropDownEx eddeValveDirection1;
    private BEnumDropDownEx eddeValveDirection2;

    private BEnumDropDown eddValveDirection1;
    private BEnumDropDown eddValveDirection2;


    // Integer text fields, not bound to the pane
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

}
