/*
 * Builds a set of configuration steps from panes described in an XML layout file and drives their
 * load, unload, save and reset lifecycle. A constructor uses BLayoutUtil to copy the XML locally
 * and create the panes, then wraps each pane in a BStep whose id is the pane's array index. The
 * steps and panes arrays are parallel, so step i always wraps pane i. Cut, paste and resize act on
 * the pane of the step last passed to load. Writing and restoring the layout each create a fresh
 * BLayoutUtil from the stored design flag and XML path.
 */
package com.honeywell.londevices.utilities;

import com.honeywell.framework.BStep;
import com.honeywell.framework.IConfigurationStepContainer;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BLayoutUtil;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.framework.dragdrop.IStaticReferenceCallback;

import javax.baja.lonworks.BDynamicDevice;
import javax.baja.lonworks.BLonDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

/**
* Step container that wraps the panes laid out in an XML layout file as configuration steps.
*/
public class BAXContainer extends BComponent implements IConfigurationStepContainer, IStaticReferenceCallback
{
           /**
            * Fires the axContainerAction topic with the pane event as its argument and a null
            * context, so listeners on this component receive the event.
            */
           public void fireAxContainerAction(BPaneEvents event) {
            this.fire(axContainerAction, event, null); }
            public static final Topic axContainerAction = newTopic(0, null);

           public Type getType() { return TYPE; }
           public static final Type TYPE= Sys.loadType(BAXContainer.class);

           /** find the step whose pane has the given name (case-insensitive) **/
           public BStep getStep(String sPaneName) {
                // The loop is bounded by steps but indexes panes, which works because both arrays
                // are built with the same length. A null result means no pane name matched.
                for (int i=0; i<steps.length; i++) {
                     if (panes[i].getPaneName().compareToIgnoreCase(sPaneName) == 0)
                         return steps[i];
                }
                return null;
           }

           /**
            * Passes the same widget to every pane in array order.
            */
           public void makeStaticReferences(BWidget widget) {
               for (int i = 0; i < panes.length; i++)
                    panes[i].makeStaticReferences(widget);
           }

           public void startValidations() {
                for (int i = 0; i < panes.length; i++)
                    panes[i].startValidations();
           }

           /**
            * Acts on whichever step load selected last, which is step 0 until load is first
            * called. Any exception, including an out-of-range index, is caught and only printed.
            */
           public final void doCut() {
                try {
                    System.out.println("do cut-selectedStepId=="+selectedStepId);
                    ((BPaneBase) steps[selectedStepId].getWidget()).doCut();
                } catch (Exception e) {
                    System.out.println("Exception");
                }
           }

           public final void doPaste() {
                try {
                    System.out.println("do paste");
                    ((BPaneBase) steps[selectedStepId].getWidget()).doPaste();
                } catch (Exception e) {
                    System.out.println("Exception");
                }
           }

           /**
            * Hands all panes to the layout writer with a null first argument. The static lexicon
            * is used here, not the one given to the constructor.
            */
           public final void doWriteToXml() {
                System.out.println("button clicked");
                BLayoutUtil layoutUtil = new BLayoutUtil(bDesignView, xmlPath, lx);
                layoutUtil.writeToXml(null, panes);
                System.out.println("values written.");
           }

           /**
            * Only asks the layout utility to restore. The panes and steps arrays held here are not
            * rebuilt.
            */
           public final void doRestoreLayout() {
                BLayoutUtil layoutUtil = new BLayoutUtil(bDesignView, xmlPath, lx);
                layoutUtil.restore();
                System.out.println("Layout restored.");
           }

           public final void doResize(String resizeString, double resizeFactor) {
                try {
                    System.out.println("do resize");
                    ((BPaneBase) steps[selectedStepId].getWidget()).doResize(resizeString, resizeFactor);
                } catch (Exception e) {
                    System.out.println("Exception");
                }
           }

           public BStep[] getSteps() { return steps; }

           /** select the given step and load its pane **/
           public void load(int stepInt) throws StepContainerException {
                 // The index is recorded before the pane loads, so doCut, doPaste and doResize
                 // target this step's pane even if its load throws.
                 this.selectedStepId = stepInt;
                 ((BPaneBase) steps[selectedStepId].getWidget()).load();
                 finalLoad();
           }
           /**
            * Empty hook that runs after the selected pane has loaded, and only if that load did
            * not throw.
            */
           public void finalLoad() { }

           public void save() {
                int stepInt  = 0;
                Exception failure = null;
                for (int i =0; i<steps.length; i++) {
                    try {
                         ((BPaneBase) steps[i].getWidget()).save();
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("Save Exception::"+e.getMessage());
                        if (failure == null) failure = e;
                    }
                }
                // Every pane is tried; the first pane error is passed on to the caller, and
                // finalSave runs only when every pane saved without throwing.
                if (failure != null)
                    throw new RuntimeException(failure);
                finalSave();
           }
           public void finalSave() { }

           /**
            * Unloads by array index and leaves selectedStepId unchanged.
            */
           public void unload(int stepInt) throws StepContainerException {
                 ((BPaneBase) steps[stepInt].getWidget()).unload();
                 finalUnload();
           }
           public void finalUnload() { }

           /**
            * Unlike save, this stops at the first pane that throws. Later panes are not reset, and
            * finalReset is skipped.
            */
           public void reset() {
              int stepInt  = 0;
              try {
                for (int i =0; i<steps.length; i++) {
                    ((BPaneBase) steps[i].getWidget()).reset();
                }
              } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Reset Exception::"+e.getMessage());
                return;
              }
              finalReset();
           }
           public void finalReset() { }

           /** get the panes backing the steps **/
           public BComponent[] getPanes() { return panes; }

           /**
            * Opens an error dialog with no owner widget and a fixed title.
            */
           protected void showError(String message) {
                BDialog.open(null,
                            "AX Wizard",
                            message,
                            1,
                            BDialog.ERROR_ICON);
            }

            /**
             * Converts an unload failure into an error dialog and a false result, so callers can
             * stop without handling the exception.
             */
            private final boolean axUnload(int stepInt) {
                try {
                    unload(stepInt);
                    return true;
                } catch (StepContainerException e) {
                    e.printStackTrace();
                    showError(e.getMessage());
                    return false;
                }
            }

            /**
             * Step ids equal their array indices, so each pane is unloaded in order. The first
             * failure shows an error and returns before anything is saved, and save runs only
             * after every unload succeeds.
             */
            public void saveAll() {
                for (int i=0; i<steps.length; i++) {
                    if (!axUnload(steps[i].getStepId()))
                        return;
                }
                save();
            }

            /**
             * Class.forName on an array descriptor returns the array class. With isArray false,
             * getComponentType narrows it to the element class. A missing class is rethrown as
             * NoClassDefFoundError.
             */
            static Class loadClass(String className, boolean isArray)
            {
                    try {
                        Class cls = Class.forName(className);
                        if (!isArray) cls = cls.getComponentType();
                        return(cls);
                    }
                    catch(ClassNotFoundException e) {
                            String error = e.getMessage();
                            throw new NoClassDefFoundError(error); }
            }

           /**
            * Caches the class resolved for the lexicon lookup so loadClass runs at most once per
            * class load.
            */
           static Class containerClass;

           /**
            * Index into steps that chooses the target pane for cut, paste and resize.
            */
           int selectedStepId;
           BStep[] steps;
           BPaneBase[] panes;
           BWidget owner;
           /**
            * Only the device constructor assigns this field.
            */
           BLonDevice device;
           boolean bDesignView;
           String xmlPath;

           private final void resetFields() {
                selectedStepId = 0;
                bDesignView = false;
                owner = null;
                xmlPath = null;
           }

           /**
            * Resolves the BAXContainer class through loadClass, storing it in containerClass on
            * first use, and fetches the shared lexicon when the class is initialised.
            */
           public static Lexicon lx = BAXUtil.getLexicon(containerClass!=null?containerClass:(containerClass = loadClass("[Lcom.honeywell.londevices.utilities.BAXContainer;",false)));

           /**
            * The lx parameter shadows the static field, so pane names and descriptions here come
            * from the caller's lexicon.
            */
           public BAXContainer(boolean bDesignView, String xmlPath, Lexicon lx) {
                resetFields();
                this.bDesignView = bDesignView;
                this.xmlPath = xmlPath;
                // Instantiate the BLayoutUtil object to handle loading.
                BLayoutUtil layoutUtil = new BLayoutUtil(bDesignView, xmlPath, lx);
                // The XML is copied locally before initPanes reads it, so panes are created from
                // the local copy.
                layoutUtil.copyXmlLocally();
                // device ref is left null and static panes are instantiated
                panes = layoutUtil.initPanes();
                layoutUtil.doParentAssignment(this);
                steps = new BStep[panes.length];
                for (int i = 0; i< steps.length; i++) {
                     // Each step gets its array index as its id, which saveAll relies on when it
                     // unloads by step id. Its title and description come from looking up the
                     // pane's name and description in the lexicon.
                     steps[i] = new BStep(i,
                                 lx.getText(panes[i].getPaneName()),
                                 lx.getText(panes[i].getPaneDescription()),
                                 panes[i],
                                 panes[i].getAxIcon());
                     // Every pane is linked back to this container before any validation starts.
                     panes[i].setParentContainer(this);
                }
                // get all panes to start any specific validations
                startValidations();
            }
            /** constructor for calling from a device **/
            public BAXContainer(boolean bDesignView, String xmlPath, BObject bDevice, Lexicon lx) {
                resetFields();
                this.bDesignView = bDesignView;
                this.xmlPath = xmlPath;
                // A non-null bDevice that is not a BLonDevice makes this cast throw
                // ClassCastException before any pane is built.
                this.device = (BLonDevice)bDevice;
                // Instantiate the BLayoutUtil object to handle loading.
                BLayoutUtil layoutUtil = new BLayoutUtil(bDesignView, xmlPath, lx);
                layoutUtil.copyXmlLocally();
                panes = layoutUtil.initPanes();
                layoutUtil.doParentAssignment(this);
                steps = new BStep[panes.length];
                for (int i = 0; i< steps.length; i++) {
                     // The same device is cast again to BDynamicDevice and handed to each pane
                     // before that pane is wrapped in its step, so a device of any other type
                     // fails on the first pane.
                     panes[i].setDevice((BDynamicDevice)bDevice);
                     steps[i] = new BStep(i,
                                 lx.getText(panes[i].getPaneName()),
                                 lx.getText(panes[i].getPaneDescription()),
                                 panes[i],
                                 panes[i].getAxIcon());
                     panes[i].setParentContainer(this);
                }
                // get all panes to start any specific validations
                startValidations();
            }
}
