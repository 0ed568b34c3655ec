/*
 * Builds and drives a wizard pane that maps up to eight digital-output functions onto the
 * DigitalOut1 to DigitalOut8 fields of the controller's IoSelect configuration parameter. Each row
 * shows a default function, the function the device holds now, and a drop-down for a custom
 * choice. load takes the configured functions from BUVOutputPane and reorders them through
 * InitalizeDefaultAssign so that outputs already wired keep their slot. It then fills the
 * drop-downs and shows the current values, and saveIt recomputes that order and writes it back.
 * customAssign maps each output to an index into defaultAssign and is changed only by swapping or
 * by resetting to identity, so it stays a permutation.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.xl10controller.UV.BExcel10UnitVent;

import javax.baja.gx.BSize;
import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;

/**
 * This class displays the WiringAssignmentPage
 *
 */
public class BUVWiringAssignmentPane extends BPane {

    /**
     * One field per output, filled by load with the display name of defaultAssign at that index;
     * not editable.
     */
    BTextField[] txfDefaultAssignment;
    /**
     * Show the device's current DigitalOutN values, filled by readExistingAssign.
     */
    BTextField[] txfExistingAssignment;
    /**
     * Mode selector: index 0 is Default and index 1 is Custom; changing it enables or disables the
     * custom drop-downs and resets customAssign.
     */
    BListDropDown ddOutputAssignment;
    /**
     * Every drop-down holds the same list built in load; the selection of drop-down i mirrors
     * defaultAssign[customAssign[i]].
     */
    BListDropDown[] ddCustomAssignment;

    BExcel10UnitVent deviceObject;
    BUVOutputPane uvOutputPane;
    /**
     * Permutation of 0..7: entry i is the position in defaultAssign of the function shown and
     * saved for output i.
     */
    int customAssign[];
    String[] customName;
    /**
     * Starts as the raw output-pane list; after InitalizeDefaultAssign it is an eight-entry array
     * aligned with DigitalOut1..8.
     */
    BLonEnum[] defaultAssign;
    BWidget displayWidget;
    /**
     * Supplies the output pane's enumText table and the wizard steps notified after a custom
     * change.
     */
    BUVConfigView parent;

    public BWidget getDisplayWidget()
    {
        return displayWidget;
    }

    /**
     * This method reads the existing configuration and displays the selected options.
     */
    private final void readExistingAssign() {
        BConfigParameter configParameter = (BConfigParameter) deviceObject.getNv(BString.make("IoSelect"));

        // Runs after InitalizeDefaultAssign in load, so defaultAssign has eight entries here and
        // DigitalOut1..8 are all read.
        for(int i = 0; i < defaultAssign.length; i++) {
            BLonEnum lonEnum = (BLonEnum) configParameter.get("DigitalOut" + (i + 1));
            // The enum's tag becomes the lexicon key suffix.
            txfExistingAssignment[i].setText(getDisplayNameofDO(lonEnum.toString()));
        }
    }

    /**
     * This method stores values in the deviceObject.
     */
    public void saveIt(){
        try{
            System.out.println("SaveIt - Wiring AssignmentPane");
            // Recomputes defaultAssign from the output pane and the device's current IoSelect, so
            // the customAssign indices refer to that fresh order; an unchanged device gives the
            // same order that load showed.
            InitalizeDefaultAssign();

            BConfigParameter configParameter = (BConfigParameter) deviceObject.get("IoSelect");
            // Edits a copy of the data and pushes it back with updateData; the copy is written
            // after each output, so the parameter ends with all eight set.
            BLonData lonData = configParameter.copyData();
            for(int i=0; i < defaultAssign.length; i++) {
                // Output i gets the function at position customAssign[i]; with the identity
                // mapping this is the default order.
                lonData.set("DigitalOut" + (i + 1), defaultAssign[customAssign[i]]);
                configParameter.updateData(lonData, false);
                System.out.println("def = " + defaultAssign[customAssign[i]].getDataAsString());
            }
        }catch (Exception ex) {
            ex.printStackTrace();
            BDialog.message(null, getTextFromLexicon("UVWiringAssignmentPane.SaveErr"));
        }
    }

    /**
     * This method resets the assignment to default settings.
     */
    public void reset() {
        try {
            System.out.println("UVWiringAssignmentPane Reset Called");
            for(int i=0; i < customAssign.length; i++) {
                // Identity mapping: each output takes its default function.
                customAssign[i] = i;
            }

            ddOutputAssignment.setSelectedIndex(0);
            // Reloads so the default, existing and custom columns all reflect the reset mapping.
            load();
        }catch (Exception ex) {
            ex.printStackTrace();
            BDialog.message(null, getTextFromLexicon("UVWiringAssignmentPane.ResetErr"));
        }
    }

    /**
     * This method initializes the default digital outputs assignment
     * This will be initialised from UvOutputPane and then default initialization will be done
     */
    public void InitalizeDefaultAssign() throws StepContainerException{
        // Raw list of functions chosen in the output pane; it is reordered below.
        defaultAssign = uvOutputPane.getDOs();

        if(defaultAssign == null) {
            // load lets this propagate to its caller, while saveIt and reset turn it into an error
            // dialog.
            throw new StepContainerException("Unable to get the default assignments please check the output pane");
        }

        //This will initialise the default configuration
        BLonEnum[] doSelected = new BLonEnum[8];
        BLonEnum[] doAssigned = new BLonEnum[8];
        BLonEnum[] doShouldNotAssign = new BLonEnum[8];

        // Tag that marks an output with no function; it is compared case-insensitively.
        String doShouldNotAssign_unused = "doUnused";
        int indexOfCopyToDoShouldNotBeAssigned = 0;
        BConfigParameter configParameter = (BConfigParameter) deviceObject.get("IoSelect");
        BLonEnum localZeroEnum;
        for(int i = 0; i < doAssigned.length; i++) {
            localZeroEnum = (BLonEnum) configParameter.get("DigitalOut" + (i + 1));
            // Every slot starts as the entry whose tag is parent.uvOutPaneObj.enumText[20][0],
            // looked up in the range of that output's own enum type.
            doAssigned[i] = BLonEnum.make(localZeroEnum.getEnum().getRange().get(parent.uvOutPaneObj.enumText[20][0]));
        }

        for(int i = 0; i < doSelected.length; i++) {
            doSelected[i] = (BLonEnum) configParameter.get("DigitalOut" + (i + 1));
        }

        boolean isSelected;
        // A used function whose tag equals the device's value at some output j is pinned to slot
        // j, first match only. Unused entries and functions not found on the device are queued in
        // doShouldNotAssign in their original order.
        for(int i = 0; i < defaultAssign.length; i++) {
            isSelected = false;
            for(int j = 0; j < doSelected.length; j++) {
                if(defaultAssign[i].getDataAsString().compareToIgnoreCase(doSelected[j].getDataAsString()) == 0 &&
                            doShouldNotAssign_unused.compareToIgnoreCase(defaultAssign[i].getDataAsString()) != 0) {
                    doAssigned[j] = defaultAssign[i];
                    isSelected = true;
                    break;
                }
            }
            if(!isSelected) {
                doShouldNotAssign[indexOfCopyToDoShouldNotBeAssigned++] = defaultAssign[i];
            }
        }

        // Slots still reading doUnused take queued functions in order, and j advances only when a
        // slot is filled. Example: the device reads A, X, ... and defaultAssign is B, A, doUnused:
        // A is pinned to slot 0, and B then doUnused are queued. If slot 1's starting value reads
        // doUnused, it receives B.
        for(int i = 0, j = 0; i < doAssigned.length; i++) {
            System.out.println("comparing = " + doAssigned[i].getDataAsString());
            if(doShouldNotAssign_unused.compareToIgnoreCase(doAssigned[i].getDataAsString()) == 0) {
                doAssigned[i] = doShouldNotAssign[j++];
            }
        }

        // Replaces the output-pane array with the slot-aligned one, which the rest of the class
        // indexes by output number.
        defaultAssign = doAssigned;
    }

    /**
     * This method uses the data selected in outputpane and populates data to combo boxes
     */
    public void load() throws StepContainerException{

        System.out.println("UVWiringAssignmentPane load Called");
        int totalConfigured;

        // Count of outputs given a function in the output pane; more than eight is rejected below.
        totalConfigured = uvOutputPane.getTotalDOConfigured();
        System.out.println("totalConfigured = "+totalConfigured);
        String[] arrayForCombo;

        // Fewer than eight leaves room for one extra entry, the Unused name, and exactly eight
        // needs none. Example: five configured gives a six-entry list.
        if(8 > totalConfigured) {
            arrayForCombo = new String[totalConfigured + 1];
        } else if(8 == totalConfigured) {
            arrayForCombo = new String[totalConfigured];
        } else {
            throw new StepContainerException("total digital output crosses maximum number");
        }

        String strUnused = "doUnused";
        int j = 0;

        //get default config and store them
        InitalizeDefaultAssign();

        //show the default assignments and collect the used outputs for the combo boxes
        for(int i=0; i < defaultAssign.length; i++) {
            String strRepresentation = defaultAssign[i].getDataAsString();
            System.out.println("strRepresentation = " + strRepresentation);
            txfDefaultAssignment[i].setText(getDisplayNameofDO(strRepresentation));

            // This check is exact and case-sensitive, unlike those in InitalizeDefaultAssign. j
            // ends as the number of used functions and must fit the list size chosen above.
            if(!strRepresentation.equals(strUnused)) {
                System.out.println("inside strUnused");
                arrayForCombo[j++] = getDisplayNameofDO(strRepresentation);
            }
        }
        System.out.println("js value"+j+" total configured"+arrayForCombo.length);

        // With fewer than eight used functions the Unused name is added once after them; with
        // eight the list is already full.
        if(j < defaultAssign.length) {
            arrayForCombo[j] = getDisplayNameofDO(strUnused);
        }

        //now populate all combo boxes with "arrayForCombo"
        for(int i = 0; i < ddCustomAssignment.length; i++) {
            BList cbx = (BList) ddCustomAssignment[i].getList();
            // Clearing first keeps repeated loads, such as one from reset, from duplicating items;
            // j is reused here as the item index.
            cbx.removeAllItems();
            System.out.println("populating list ");
            for(j = 0; j < arrayForCombo.length; j++) {
                System.out.println("List"+j+" = "+arrayForCombo[j]);
                cbx.addItem(arrayForCombo[j]);
            }
        }
        // Selections are set only after the lists are filled, since they are matched by display
        // name.
        this.resetCustomAssignDisplay();
        this.readExistingAssign();
    }

    /**
     * Has no work to do when the step is left.
     */
    public void unload() throws StepContainerException {

    }

    /**
     *This method switches the items of the custom diplay. eg: if the call comes for combo box1 Display of business object
     * at 1st index will be replaced by Display which matches the selection sent, also the dropdown where the selected item
     * from the new item was selected before will now get previous item of 1st index.
     */
    public void modifyCustomArray(int trackingNumber, String strSelected) {
        getDisplayNameofDO(defaultAssign[customAssign[trackingNumber]].getDataAsString());
        int i, j;

        // Looks for another drop-down whose current selection equals the newly picked name; the
        // picked drop-down is skipped because it already shows that name. With several matches,
        // such as two Unused entries, the first one wins.
        for(i = 0; i < ddCustomAssignment.length; i++) {
            if(i != trackingNumber) {
                if(ddCustomAssignment[i].getSelectedItem().equals(strSelected)) {
                    break;
                }
            }
        }//end for

        // No other drop-down holds the name, so the mapping is left unchanged.
        if(i == ddCustomAssignment.length) {
            System.out.println("Selected item not found - error might be in populating of combo boxes");
            return;
        }

        // Swapping keeps customAssign a permutation. Example: output 0 shows A (index 0) and
        // output 3 shows C (index 2). Picking C at output 0 finds i = 3 and gives customAssign[0]
        // = 2 and customAssign[3] = 0, so output 3 now shows A.
        j = customAssign[trackingNumber];
        customAssign[trackingNumber] = customAssign[i];
        customAssign[i] = j;
        resetCustomAssignDisplay();
    }


    /**
     * Selects, in each drop-down, the display name of defaultAssign[customAssign[i]], matching
     * list items by text; it needs load to have filled the lists and aligned defaultAssign.
     */
    public void resetCustomAssignDisplay() {
        for(int i = 0; i < ddCustomAssignment.length; i++) {
            System.out.println(getDisplayNameofDO(defaultAssign[customAssign[i]].getDataAsString()));
            ddCustomAssignment[i].getList().setSelectedItem(getDisplayNameofDO(
                    defaultAssign[customAssign[i]].getDataAsString()));
        }
    }

    /**
     * Used to get name from Lexicon.
     *
     * @param strLexicon Lexicon entry to get.
     *
     * @return Lexicon equivalent of passed string.
     */
    private final String getDisplayNameofDO(String strLexicon) {
        // The key is this prefix plus the enum tag; for example, a doUnused tag looks up
        // UVWiringAssignmentPane.doUnused.
        return getTextFromLexicon("UVWiringAssignmentPane." + strLexicon);
    }

    /**
     * Used to get name from Lexicon.
     *
     * @param strLexicon Lexicon entry to get.
     *
     * @return Lexicon equivalent of passed string.
     */
    public String getTextFromLexicon(String strLexicon) {
        // Looks the key up in the lexicon returned by this widget's getLexicon.
        return getLexicon().getText(strLexicon);
    }

    /**
     * This method creates the widget to display DO assignments and initialize default assigned values.
     *
     * @return BWidget Widget containing the assignment display area
     */
    public BWidget createMiddlePaneWidget() {
        // Eight rows, one per digital output; the three column arrays share this length.
        txfDefaultAssignment = new BTextField[8];
        ddCustomAssignment = new BListDropDown[txfDefaultAssignment.length];
        txfExistingAssignment = new BTextField[txfDefaultAssignment.length];
        ddOutputAssignment = new BListDropDown();

        // Three columns filled left to right: first three headers, then each output's default,
        // existing and custom cells, then the mode label and drop-down.
        BGridPane  pane = new BGridPane(3);
        pane.setHalign(BHalign.left);
        pane.setValign(BValign.top);
        pane.setColumnGap(30);
        pane.setRowGap(20);

        BLabel lLabel1 = new BLabel(new String("          " + getTextFromLexicon("UVWiringAssignmentPane.defAssign")));
        lLabel1.setHalign(BHalign.center);
        pane.add("DefAssign", lLabel1);

        pane.add("ExistAssign", new BLabel(getTextFromLexicon("UVWiringAssignmentPane.existAssign")));
        pane.add("CustAssign", new BLabel(getTextFromLexicon("UVWiringAssignmentPane.custAssign")));

        // Cells join the grid before they get content, so grid order is fixed here and output i
        // uses cells 3i, 3i+1 and 3i+2.
        BCanvasPane[] assignmentPane =
                new BCanvasPane[txfDefaultAssignment.length + ddCustomAssignment.length + txfExistingAssignment.length];

        for (int i = 0; i < assignmentPane.length; i++) {
            assignmentPane[i] = new BCanvasPane();
            assignmentPane[i].setViewSize(BSize.make(120, 20));
            pane.add("Assignment" + i, assignmentPane[i]);
        }

        CustomSubscriber[] subscribers = new CustomSubscriber[ddCustomAssignment.length];

        // initialize default assignment
        for (int i=0, j=0; i < txfDefaultAssignment.length; i++) {
            txfDefaultAssignment[i] = new BTextField();
            txfDefaultAssignment[i].setEditable(false);

            BGridPane labeledComboPane = new BGridPane(2);
            labeledComboPane.setColumnGap(10);
            labeledComboPane.add("out" + i, new BLabel(new String(getTextFromLexicon("UVWiringAssignmentPane.lbOut")
                    + ' ' + (i + 1))));

            BCanvasPane txfpane = new BCanvasPane();
            txfpane.setViewSize(BSize.make(110, 20));
            txfpane.add("dropdown" + i , txfDefaultAssignment[i]);
            labeledComboPane.add("CanvasPane", txfpane);

            // The default cell is widened to hold the Out label beside its text field.
            assignmentPane[j].setViewSize(BSize.make(150, 20));
            assignmentPane[j++].add("Default" + i, labeledComboPane);

            txfExistingAssignment[i] = new BTextField();
            txfExistingAssignment[i].setEditable(false);
            assignmentPane[j++].add("Existing" + 1, txfExistingAssignment[i]);

            ddCustomAssignment[i] = new BListDropDown();
            // Each subscriber keeps its row number, so modifyCustomArray learns which output
            // changed.
            subscribers[i] = new CustomSubscriber(i);
            subscribers[i].subscribe(ddCustomAssignment[i].getList());
            assignmentPane[j++].add("Custom" + i, ddCustomAssignment[i]);
        }

        // The mode label and drop-down come after the 27 header and row cells, so they start a new
        // row.
        pane.add("lbOutputAssignment", new BLabel(getTextFromLexicon("UVWiringAssignmentPane.outputAssign")));
        BCanvasPane outAssignPane = new BCanvasPane();
        outAssignPane.add("ddOutputAssignment", ddOutputAssignment);
        outAssignPane.setViewSize(BSize.make(120, 20));
        pane.add("outAssign", outAssignPane);
        return pane;
    }

    /**
     * Handles a pick in one custom drop-down by swapping the mapping and then notifying the
     * wizard.
     */
    class CustomSubscriber extends WidgetSubscriber {
        private int index;
        public void actionPerformed (BWidgetEvent e) {
            BList cbx = (BList) e.getWidget();
            modifyCustomArray(index, (String)cbx.getSelectedItem());
            int[] steps = new int[1];
            steps[0] = 9;
            // Fires a step-modified event on the parent's step at index 8, carrying a step list
            // that holds 9.
            parent.getSteps()[8].fireStepModified(new BStepModifiedEvent(steps));
        } //end actionPerformed

        CustomSubscriber(int index) {
            this.index = index;
        }
    }

    public Type getType() {
        return TYPE;
    }

    // TYPE declarations
    public static final Type TYPE;
    /**
     * Called first in the constructor, so defaultAssign starts null before the output pane's list
     * is assigned.
     */
    private final void initFields() {
        defaultAssign = null;
    }

    public BUVWiringAssignmentPane(BExcel10UnitVent deviceObject, BUVConfigView parent, BUVOutputPane uvOutputPane) {
        initFields();
        this.deviceObject = deviceObject;
        this.parent = parent;
        this.uvOutputPane =  uvOutputPane;
        // Built before customAssign exists; createMiddlePaneWidget does not read it.
        displayWidget = createMiddlePaneWidget();
        // Holds the raw output-pane list until load realigns it.
        defaultAssign = uvOutputPane.getDOs();
        // Starts as the identity mapping, the same default order that reset and the mode drop-down set.
        customAssign = new int[8];
        for(int i = 0; i < customAssign.length; i++) {
            customAssign[i] = i;
        }
        //Add items to the ddOutputAssignment List
        BList cbx = (BList) ddOutputAssignment.getList();
        // Order matters: index 0 is Default, which the modified handler and reset rely on.
        cbx.addItem(getTextFromLexicon("UVWiringAssignmentPane.Default"));
        cbx.addItem(getTextFromLexicon("UVWiringAssignmentPane.Custom"));

        WidgetSubscriber subscriber = new WidgetSubscriber() {
                                          public final void modified(BWidgetEvent event) {
                                              // Custom drop-downs are editable only in Custom
                                              // mode, index 1.
                                              for (int i = 0; i < ddCustomAssignment.length; i++)
                                                  ddCustomAssignment[i].setEnabled((((BListDropDown)event.getWidget()).getSelectedIndex() == 0) ? false : true);

                                              //reset assignment values to force them to follow default order specified by business object
                                              for(int i = 0; i < customAssign.length; i++) {
                                                  customAssign[i] = i;
                                              }
                                              resetCustomAssignDisplay();
                                          }  //end modified
                                      };
        // Listens on the mode drop-down itself, so switching mode in either direction resets the
        // mapping and redisplays it.
        subscriber.subscribe(ddOutputAssignment);
    }

    //static type loader
    static { Class typeClass = loadClass("[Lcom.honeywell.londevices.axwizard.ui.UV.BUVWiringAssignmentPane;", false); TYPE = Sys.loadType(typeClass); }
    /**
     * Loads the array class named by the descriptor and, with resolve false, returns its component
     * type, which is this class; a missing class becomes NoClassDefFoundError during static
     * initialisation.
     */
    static Class loadClass(String className, boolean resolve) {try { Class clz = Class.forName(className); if (!resolve) clz = clz.getComponentType(); return clz; }
          catch (java.lang.ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

}
