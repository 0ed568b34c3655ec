/*
 * Runs a wizard pane where the user assigns functions to two analog inputs and three digital
 * inputs, and keeps the accepted choices in the shared BVavConfig object. makeStaticReferences
 * looks up the widgets by name along with the config. reset caches the parent container, and
 * startValidations attaches one subscriber to each drop-down and to that drop-down's inner list.
 * load disables controls for model type 1 and preselects each list from the config. Each
 * subscriber checks a new selection against its sibling inputs, then either reverts the widget or
 * writes the value back to the config, and tells dependent wizard steps that this step changed.
 * The calls must run in order: makeStaticReferences before startValidations, startValidations
 * before load, and reset before any selection event, because each one fills fields the next one
 * reads.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BBorderPaneEx;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.londevices.utilities.BEnumDropDown;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;
import javax.baja.util.Lexicon;

public class BVavInput extends BPaneBase
{


    ////////////////////////////////////////////////////////////////
    // Reflection
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() { return TYPE; }
    /**
     * Loads the framework Type for this class once; getType returns it for every instance.
     */
    public static final Type TYPE = Sys.loadType(BVavInput.class);


    ////////////////////////////////////////////////////////////////
    // Widgets
    ////////////////////////////////////////////////////////////////

    private static Lexicon lex;

    /**
     * Widget fields. They stay null until makeStaticReferences fills them from the layout by name.
     */
    BLabelEx             lblAnalog1, lblAnalog2, lblDigital1, lblDigital2, lblDigital3;
    BEnumDropDownEx      lstAnalog1, lstAnalog2, lstDigital1, lstDigital2, lstDigital3;
    BList                listAI1, listAI2, listAI3, listDI1, listDI2, listDI3;
    BBorderPaneEx        grp_lbl_input_ai, grp_lbl_input_di;

    /**
     * The enum controls held inside the lst drop-downs. They are cast and cached in
     * startValidations, and load reads them, so load fails if startValidations has not run.
     */
    BEnumDropDown        listAI1DD, listAI2DD, listDI1DD, listDI2DD, listDI3DD;

    /**
     * Ordinals that analog input 1 may hold with and without a wall-module setpoint. initFields
     * sets them to {15, 0, 1} and {15, 2, 3}, and getAIValue uses them to check the stored config
     * value.
     */
    int[] nAIWithSetptArray;
    int[] nAIWithoutSetptArray;


    ////////////////////////////////////////////////////////////////
    // Attributes
    ////////////////////////////////////////////////////////////////

    VavAI1Subscriber     objAI1Sbr;
    VavAI2Subscriber     objAI2Sbr;
    VavDI1Subscriber     objDI1Sbr;
    VavDI2Subscriber     objDI2Sbr;
    VavDI3Subscriber     objDI3Sbr;

    /**
     * Stores which Analog input we are dealing with
     */
    String strAITag;



    ////////////////////////////////////////////////////////////////
    // Widget Creation & Validation
    ////////////////////////////////////////////////////////////////

    BVavConfig objVavConfig;
    /**
     * Set in reset and read by every subscriber's actionPerformed to look up steps. A selection
     * event that arrives before reset would find it null.
     */
    BVavContainer parent;

    /**
     * Gets the references to the widgets and the configuration
     */
    public void makeStaticReferences(BWidget paramBWidget)
    {
        // Lets the base pane take its references first, then looks up this pane's own widgets from
        // the same root widget.
        super.makeStaticReferences(paramBWidget);
        System.out.println("makeStaticReferences ");
        getGroupReferences(paramBWidget);
        getTextFieldReferences(paramBWidget);
        getLabelReferences(paramBWidget);

        // Shared configuration that holds the input selections. Every load, save-side handler and
        // subscriber reads or writes its arrays, so it must be found under "vav_config".
        objVavConfig = (BVavConfig)paramBWidget.get("vav_config");

    }

    /**
     * Get the references to all the group boxes
     */
    private final void getGroupReferences(BWidget paramBWidget)
    {
        grp_lbl_input_ai = (BBorderPaneEx)paramBWidget.get("grp_lbl_input_ai");
        grp_lbl_input_di = (BBorderPaneEx)paramBWidget.get("grp_lbl_input_di");
    }


    /**
     * Get the references to all the labels
     */
    private final void getLabelReferences(BWidget paramBWidget)
    {
        lblAnalog1 = (BLabelEx)paramBWidget.get("lbl_input_analog1");
        lblAnalog2 = (BLabelEx)paramBWidget.get("lbl_input_analog2");
        lblDigital1 = (BLabelEx)paramBWidget.get("lbl_input_digital1");
        lblDigital2 = (BLabelEx)paramBWidget.get("lbl_input_digital2");
        lblDigital3 = (BLabelEx)paramBWidget.get("lbl_input_digital3");
    }


    /**
     * Get the references to all the drop downs
     */
    private final void getTextFieldReferences(BWidget paramBWidget)
    {
        lstAnalog1 = (BEnumDropDownEx)paramBWidget.get("lst_analog1");
        lstAnalog2 = (BEnumDropDownEx)paramBWidget.get("lst_analog2");
        lstDigital1 = (BEnumDropDownEx)paramBWidget.get("lst_digital1");
        lstDigital2 = (BEnumDropDownEx)paramBWidget.get("lst_digital2");
        lstDigital3 = (BEnumDropDownEx)paramBWidget.get("lst_digital3");
    }


    /**
     * This method is for resetting the values of the screen
     */
    public void reset() throws Exception
    {
        // Caches the parent container before the base reset runs, so it is already in place for
        // any handler that reset triggers.
        parent = (BVavContainer) getParentContainer();
        super.reset();
    }


    /**
     * This method creates an instance of each subscriber class and subscribes it to its drop down and list.
     */
	public void startValidations()
	{
        // The subscribers are local objects, so the widgets they subscribe to keep them alive.
        // Each is subscribed to both the outer drop-down and its inner list, so events from either
        // one reach the same actionPerformed.
        super.startValidations();
        VavAI1Subscriber ai1Subscriber = new VavAI1Subscriber();
        VavAI2Subscriber ai2Subscriber = new VavAI2Subscriber();
        VavDI1Subscriber di1Subscriber = new VavDI1Subscriber();
        VavDI2Subscriber di2Subscriber = new VavDI2Subscriber();
        VavDI3Subscriber di3Subscriber = new VavDI3Subscriber();
        ai1Subscriber.subscribe(lstAnalog1);
        // Reads ctrl from the drop-down looked up in makeStaticReferences, so that method must
        // have run first.
        listAI1DD = (BEnumDropDown) lstAnalog1.ctrl;
        ai1Subscriber.subscribe(listAI1DD.getList());
        ai2Subscriber.subscribe(lstAnalog2);
        listAI2DD = (BEnumDropDown) lstAnalog2.ctrl;
        ai2Subscriber.subscribe(listAI2DD.getList());

        di1Subscriber.subscribe(lstDigital1);
        listDI1DD = (BEnumDropDown) lstDigital1.ctrl;
        di1Subscriber.subscribe(listDI1DD.getList());
        di2Subscriber.subscribe(lstDigital2);
        listDI2DD = (BEnumDropDown) lstDigital2.ctrl;
        di2Subscriber.subscribe(listDI2DD.getList());
        di3Subscriber.subscribe(lstDigital3);
        listDI3DD = (BEnumDropDown) lstDigital3.ctrl;
        di3Subscriber.subscribe(listDI3DD.getList());
        System.out.println("In the startValidations of BVavInput");
	}


    /**
     * Window defaults are set here in this method
     */
    public void load() throws StepContainerException
    {
        super.load();
        // Every control starts enabled. Model type 1 disables analog 2 and all three digital
        // inputs, while analog 1 stays editable for every model.
        boolean blnEnabled = true;

        //Disable the input fields not for this model type
        if (objVavConfig.g_nModelType == 1)
        {
            blnEnabled = false;
        }

        listAI2DD.setEnabled(blnEnabled);
        listDI1DD.setEnabled(blnEnabled);
        listDI2DD.setEnabled(blnEnabled);
        listDI3DD.setEnabled(blnEnabled);

        // Preselects each list from the config. Indexes 0 and 1 of g_nResistiveIn and 0 to 2 of
        // g_nDigitalIn must exist.
        listAI1DD.setSelectedOrdinalOfList(objVavConfig.g_nResistiveIn[0]);
        listAI2DD.setSelectedOrdinalOfList(objVavConfig.g_nResistiveIn[1]);
        listDI1DD.setSelectedOrdinalOfList(objVavConfig.g_nDigitalIn[0]);
        listDI2DD.setSelectedOrdinalOfList(objVavConfig.g_nDigitalIn[1]);
        listDI3DD.setSelectedOrdinalOfList(objVavConfig.g_nDigitalIn[2]);

        System.out.println("In the final load of BVavInput");
        return;
    }


    /**
     * Decides from the wall module type whether analog 1 acts as a setpoint input. Types 3, 4 and
     * 6 return true; 0, 1, 2, 5 and any unlisted value return false.
     */
    private final boolean CheckIfSetptEnabledInWallMod()
    {
        switch(objVavConfig.g_nWallModuleType)
        {
                case 3:
                case 4:
                case 6:

                    return true;

                case 0:
                case 1:
                case 2:

                case 5:
                    return false;

                default:
                    return false;

         }

    }


    /**
     * Saves the screen.
     */
    public void save() throws Exception
    {
        // Adds no save logic of its own; the config arrays are already updated as each selection
        // is accepted.
        super.save();
        System.out.println("In save method of inputs screen...");
    }


    public void unload() throws StepContainerException
    {
        super.unload();
        System.out.println("in the unload of BVavInput");

        // Reads the config on unload, so objVavConfig must still be set at this point.
        System.out.println("ResistiveIn0" + objVavConfig.g_nResistiveIn[0]);

    }





    ////////////////////////////////////////////////////////////////
    // My Methods
    ////////////////////////////////////////////////////////////////

    boolean CheckIfAIDuplicate(BEnumDropDownEx dropDown1, BEnumDropDownEx dropDown2, int[] iPreviousSelectedIndex)
    {
        // iPreviousSelectedIndex is a one-element in/out array. On entry it holds the last
        // accepted ordinal, used to revert; on success it is overwritten with the new ordinal so
        // the caller can store it.
        System.out.println("CheckIfAIDuplicate - current selection is" + iPreviousSelectedIndex[0]);
        //Get the current selection
        int iCurrentSelectedIndex = getEnumWidget(dropDown1).getSelectedOrdinalFromList();

        //Take the selection of the other mode
        int iSelectedIndexInOtherMode = getEnumWidget(dropDown2).getSelectedOrdinalFromList();
        System.out.println("Selected ordinal is " + iSelectedIndexInOtherMode);

        //If both are same, then it is duplicate, but check only if noinput is not slected
        if (iCurrentSelectedIndex != 15)
        {
            if (iCurrentSelectedIndex == iSelectedIndexInOtherMode)
            {
                BDialog.message(null, BVavContainer.lex.getText("VavDuplicateAnalogInputs"));
                //revert back the selection
                getEnumWidget(dropDown1).setSelectedOrdinalOfList(iPreviousSelectedIndex[0]);
                return true;
            }
        }

        //If control flow comes here then the input selection is valid
        iPreviousSelectedIndex[0] = iCurrentSelectedIndex;
        return false;
    }


    /**
     * Unwraps the inner enum control. This throws ClassCastException if ctrl is not a
     * BEnumDropDown.
     */
    public BEnumDropDown getEnumWidget(BEnumDropDownEx dropDown1)
    {
        return (BEnumDropDown)dropDown1.ctrl;

    }

    /**
     * Same in/out contract as CheckIfAIDuplicate, but compares dropDown1 with two other digital
     * inputs; a match with either one rejects the choice.
     */
    boolean CheckIfDIDuplicate(BEnumDropDownEx dropDown1, BEnumDropDownEx dropDown2, BEnumDropDownEx dropDown3, int[] iPreviousSelectedIndex)
    {
        //Get the current selection
        int iCurrentSelectedIndex = getEnumWidget(dropDown1).getSelectedOrdinalFromList();

        //Take the selection of the other mode
        int iSelectedIndexInOtherMode1 = getEnumWidget(dropDown2).getSelectedOrdinalFromList();
        int iSelectedIndexInOtherMode2 = getEnumWidget(dropDown3).getSelectedOrdinalFromList();

        //If both are same, then it is duplicate, but check only if noinput is not slected
        if (iCurrentSelectedIndex != 15)
        {
            if ((iCurrentSelectedIndex == iSelectedIndexInOtherMode1) ||
                (iCurrentSelectedIndex == iSelectedIndexInOtherMode2))
            {
                BDialog.message(null, BVavContainer.lex.getText("VavDuplicateDigitalInputs"));
                //revert back the selection
                getEnumWidget(dropDown1).setSelectedOrdinalOfList(iPreviousSelectedIndex[0]);
                return true;
            }
        }

        //If control flow comes here then the input selection is valid
        iPreviousSelectedIndex[0] = iCurrentSelectedIndex;
        return false;
    }


    /**
     * Called only from the constructor, so both arrays exist before any subscriber's load runs.
     */
    private final void initFields()
    {
        nAIWithSetptArray = new int[3];
        nAIWithSetptArray[0] = 15;
        nAIWithSetptArray[1] = 0;
        nAIWithSetptArray[2] = 1;

        nAIWithoutSetptArray = new int[3];
        nAIWithoutSetptArray[0] = 15;
        nAIWithoutSetptArray[1] = 2;
        nAIWithoutSetptArray[2] = 3;
    }


    public BVavInput()
    {
        initFields();
        System.out.println("BVavInput constructor");
        // Stores the pane lexicon in a static field shared by all instances; the messages and
        // labels in this file are read from BVavContainer.lex instead.
        lex = getLexicon();
    }



    ////////////////////////////////////////////////////////////////
    // Inner Classes
    ////////////////////////////////////////////////////////////////

    class VavAI1Subscriber extends BAXSubscriber
    {
        /**
         * Validates a new analog 1 choice and saves it to g_nResistiveIn[0] only when no duplicate
         * is found. Either way it fires a step-modified event naming the control-parameter and
         * wiring-diagram steps.
         */
        public void actionPerformed(BWidgetEvent paramBWidgetEvent)
        {
            //If error then revert the selection
            System.out.println("In the actionperformed of VavAI1Subscriber");
            int[] iPreviousSelection = new int[1];
            // Starts the in/out array from the stored value, so a rejected choice reverts to what
            // the config already holds.
            iPreviousSelection[0] = objVavConfig.g_nResistiveIn[0];

            if (CheckIfAIDuplicate(lstAnalog1, lstAnalog2, iPreviousSelection))
            {
                lstAnalog1.requestFocus();
            }
            else
            {
                // After a successful check the array holds the new ordinal; after a duplicate it
                // still holds the old one, so only an accepted value reaches the config.
                objVavConfig.g_nResistiveIn[0] = iPreviousSelection[0];
            }
            System.out.println("VavAI1Subscriber - Resistive In1 = " + objVavConfig.g_nResistiveIn[0]);

            int[] stepIds = new int[3];
            stepIds[0] = parent.getStep("vav_controlparam").getStepId();
            stepIds[1] = parent.getStep("vav_wiring_diagram").getStepId();
            // The event is fired from this pane's own step and carries the ids of the steps that
            // depend on analog 1.
            parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));
        }
        
        /**
         * Chooses which option list analog 1 shows and which label it carries, based on whether
         * the wall module provides a setpoint. strAITag records the tag that was used.
         */
        public void load(BPaneEvents paramBPseEvents)
        {
        	System.out.println("In the reset of VavAI1Subscriber");
        	boolean blnIsSetpointEnableInWallMod = CheckIfSetptEnabledInWallMod();
            // Must run before fillList because getAIValue may rewrite g_nResistiveIn[0]. Example:
            // with wall module 3 and a stored value of 2, 2 is not in {15, 0, 1}, so the config
            // becomes 0 and 0 is preselected in the "setpt_ai" list.
            int iDefaultValueToSelect = getAIValue(blnIsSetpointEnableInWallMod);
            if (blnIsSetpointEnableInWallMod == true)
            {
            	strAITag = "setpt_ai";
                BVavContainer.g_AXUtil.fillList("setpt_ai", BVavContainer.lex, (BListDropDown)lstAnalog1.ctrl, iDefaultValueToSelect);
                lblAnalog1.setText(BVavContainer.lex.getText("Remote Stpt"));
            }
            else
            {
            	strAITag = "nosetpt_ai";
                BVavContainer.g_AXUtil.fillList("nosetpt_ai", BVavContainer.lex, (BListDropDown)lstAnalog1.ctrl, iDefaultValueToSelect);
                lblAnalog1.setText(BVavContainer.lex.getText("Analog1"));

            }

            // Selects the ordinal again after filling, so the control matches the normalised
            // config value.
            getEnumWidget(lstAnalog1).setSelectedOrdinalOfList(iDefaultValueToSelect);

        }
        
        
        /**
         * Returns g_nResistiveIn[0] if it is allowed for the current mode. If not, it writes a
         * default into the config as a side effect: 0 for the setpoint list, 15 for the other.
         */
        private final int getAIValue(boolean blnIsReset)
        {
            int[] nArr;

            if (blnIsReset)
            {
                nArr = nAIWithSetptArray;
                for (int i=0; i<nArr.length; i++)
                {
                    if (objVavConfig.g_nResistiveIn[0] == nArr[i])
                    {
                        return objVavConfig.g_nResistiveIn[0];
                    }
                }

                //If control comes here then reset g_nResisitiveIn0 to 0
                objVavConfig.g_nResistiveIn[0] = 0;
            }
            else
            {
                nArr = nAIWithoutSetptArray;
                for (int i=0; i<nArr.length; i++)
                {
                    if (objVavConfig.g_nResistiveIn[0] == nArr[i])
                    {
                        return objVavConfig.g_nResistiveIn[0];
                    }
                }

                //If control comes here then reset g_nResisitiveIn0 to 15
                objVavConfig.g_nResistiveIn[0] = 15;
            }

            System.out.println("GetAIValue" +objVavConfig.g_nResistiveIn[0]);
            return objVavConfig.g_nResistiveIn[0];
        }



    }



    class VavAI2Subscriber extends BAXSubscriber
    {
        public void actionPerformed(BWidgetEvent paramBWidgetEvent)
        {
            //If error then revert the selection
            int[] iPreviousSelection = new int[1];
            iPreviousSelection[0] = objVavConfig.g_nResistiveIn[1];
            // Arguments are swapped compared with the analog 1 handler, so lstAnalog2 is the one
            // checked and reverted, and analog 1 is the comparison.
            if (CheckIfAIDuplicate(lstAnalog2, lstAnalog1, iPreviousSelection))
            {
                lstAnalog2.requestFocus();
            }
            else
            {
                objVavConfig.g_nResistiveIn[1] = iPreviousSelection[0];
            }
            System.out.println("VavAI1Subscriber - Resistive In2 = " + objVavConfig.g_nResistiveIn[1]);

            int[] stepIds = new int[3];
            // Only the wiring-diagram step depends on analog 2, unlike analog 1, which also
            // notifies the control-parameter step.
            stepIds[0] = parent.getStep("vav_wiring_diagram").getStepId();
            parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));

        }

        public void load(BPaneEvents paramBPseEvents)
        {
            BVavContainer.g_AXUtil.fillList("nosetpt_ai", BVavContainer.lex, (BListDropDown)lstAnalog2.ctrl, objVavConfig.g_nResistiveIn[1]);
            BEnumDropDown choice = getEnumWidget(lstAnalog2);

            if (objVavConfig.g_nModelType == 1)
            {
                // Model type 1 forces analog 2 to 15 in the config and locks the control, so the
                // user cannot change it.
                objVavConfig.g_nResistiveIn[1] = 15;
                lstAnalog2.ctrl.setEnabled(false);
            }

            choice.setSelectedOrdinalOfList(objVavConfig.g_nResistiveIn[1]);
        }


    }


    class VavDI1Subscriber extends BAXSubscriber
    {
        public void actionPerformed(BWidgetEvent paramBWidgetEvent)
        {
            //If error then revert the selection
            int[] iPreviousSelection = new int[1];
            iPreviousSelection[0] = objVavConfig.g_nDigitalIn[0];
            // Compares digital 1 against digital 2 and 3; a duplicate reverts digital 1 and moves
            // focus back to it.
            if (CheckIfDIDuplicate(lstDigital1, lstDigital2, lstDigital3, iPreviousSelection))
            {
                lstDigital1.requestFocus();
            }
            else
            {
                objVavConfig.g_nDigitalIn[0] = iPreviousSelection[0];
            }

            System.out.println("Digital In = " + objVavConfig.g_nDigitalIn[0]);
            int[] stepIds = new int[1];
            // Every digital input change notifies only the wiring-diagram step.
            stepIds[0] = parent.getStep("vav_wiring_diagram").getStepId();
            parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));

        }

        public void load(BPaneEvents paramBPseEvents)
        {
            // Fills the list using the stored value. For model type 1 the config is then forced to
            // 15 and the control disabled, but no selection is made here.
            BVavContainer.g_AXUtil.fillList("vav_di", BVavContainer.lex, (BListDropDown)lstDigital1.ctrl, objVavConfig.g_nDigitalIn[0]);

            if (objVavConfig.g_nModelType == 1)
            {
                objVavConfig.g_nDigitalIn[0] = 15;
              lstDigital1.ctrl.setEnabled(false);
            }


        }
    }


    class VavDI2Subscriber extends BAXSubscriber
    {
        public void actionPerformed(BWidgetEvent paramBWidgetEvent)
        {
            //If error then revert the selection
            int[] iPreviousSelection = new int[1];
            iPreviousSelection[0] = objVavConfig.g_nDigitalIn[1];
            // Checks digital 2 against digital 1 and 3, with the same revert-or-store pattern as
            // digital 1, writing into g_nDigitalIn[1].
            if (CheckIfDIDuplicate(lstDigital2, lstDigital1, lstDigital3, iPreviousSelection))
            {
                lstDigital2.requestFocus();
            }
            else
            {
                objVavConfig.g_nDigitalIn[1] = iPreviousSelection[0];
            }

            System.out.println("Digital In = " + objVavConfig.g_nDigitalIn[1]);
            int[] stepIds = new int[1];
            stepIds[0] = parent.getStep("vav_wiring_diagram").getStepId();
            parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));


        }

        public void load(BPaneEvents paramBPseEvents)
        {
            // Same fill and model-type-1 override as digital 1, applied to g_nDigitalIn[1].
            BVavContainer.g_AXUtil.fillList("vav_di", BVavContainer.lex, (BListDropDown)lstDigital2.ctrl, objVavConfig.g_nDigitalIn[1]);
            if (objVavConfig.g_nModelType == 1)
            {
                objVavConfig.g_nDigitalIn[1] = 15;
              lstDigital2.ctrl.setEnabled(false);
            }
        }

    }


    class VavDI3Subscriber extends BAXSubscriber
    {
        public void actionPerformed(BWidgetEvent paramBWidgetEvent)
        {
            //If error then revert the selection
            int[] iPreviousSelection = new int[1];
            iPreviousSelection[0] = objVavConfig.g_nDigitalIn[2];
            // Checks digital 3 against digital 1 and 2; an accepted value goes into
            // g_nDigitalIn[2].
            if (CheckIfDIDuplicate(lstDigital3, lstDigital1, lstDigital2, iPreviousSelection))
            {
                lstDigital3.requestFocus();
            }
            else
            {
                objVavConfig.g_nDigitalIn[2] = iPreviousSelection[0];
            }

            System.out.println("Digital In = " + objVavConfig.g_nDigitalIn[2]);
            int[] stepIds = new int[1];
            stepIds[0] = parent.getStep("vav_wiring_diagram").getStepId();
            parent.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(stepIds));

        }

        public void load(BPaneEvents paramBPseEvents)
        {
            // Same fill and model-type-1 override as the other digital inputs, applied to
            // g_nDigitalIn[2].
            BVavContainer.g_AXUtil.fillList("vav_di", BVavContainer.lex, (BListDropDown)lstDigital3.ctrl, objVavConfig.g_nDigitalIn[2]);
            if (objVavConfig.g_nModelType == 1)
            {
                objVavConfig.g_nDigitalIn[2] = 15;
              lstDigital3.ctrl.setEnabled(false);
            }

        }
    }



}
