/*
 * Describes one wizard step for a configuration container: an integer id, a required widget, a
 * name, a description and an icon, all fixed at construction and read through final getters. As a
 * component it can fire the stepModified topic with a BStepModifiedEvent listing the ids of steps
 * that a change has affected; BTabbedWizardFrame subscribes to every step and marks those ids in
 * its side pane.
 */
package com.honeywell.framework;

import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BStep extends BComponent{
		
	/**
	 * Topic created with no flags and null facets; its value is the BStepModifiedEvent passed to
	 * fireStepModified.
	 */
	public static final Topic stepModified=newTopic(0,null);
	
	


//////////////////////////////////////////////////////////////////////////////////
//Private Field 
///////////////////////////////////////////////////////////////////////////

	private int id;
	private BWidget stepWidget;
	private String stepName;
	private String stepDesc;
	private BIcon stepIcon;
//////////////////////////////////////////////////////////////////////////////////
//Accessor
///////////////////////////////////////////////////////////////////////////
	
	public final int getStepId(){
		return id;
	}
	public final BWidget getWidget() {
		return stepWidget;
	}
	public final String getStepName() {
		return stepName;
	}
	public final String getStepDesc() {
		return stepDesc;
	}
	public final BIcon getStepIcon() {
		return stepIcon;
	}	
	
//////////////////////////////////////////////////////////////////////////////////
//Event
///////////////////////////////////////////////////////////////////////////
	
	public void fireStepModified(BStepModifiedEvent e){
		// Fires with a null context; the event object is the topic value that subscribers read
		// from the component event.
		fire(stepModified, e, null);
	}	

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  /**
   * With arrayType false, the array descriptor passed in resolves to its element class, so TYPE is
   * built from BStep itself; a missing class becomes a NoClassDefFoundError.
   */
  static Class loadClass(String className, boolean arrayType)	{
    try { Class c = Class.forName(className); return arrayType ? c : c.getComponentType(); }
    catch(ClassNotFoundException ce) { throw new NoClassDefFoundError(ce.getMessage()); }
  }
  static Class typeClass$com$honeywell$framework$BStep;
  public static final Type TYPE = Sys.loadType(typeClass$com$honeywell$framework$BStep == null ? (typeClass$com$honeywell$framework$BStep = loadClass("[Lcom.honeywell.framework.BStep;", false)) : typeClass$com$honeywell$framework$BStep);
    private BStep() {}
	
	
//////////////////////////////////////////////////////////////////////////////////
//Constructor
///////////////////////////////////////////////////////////////////////////
	public BStep(int id, String name, String description, BWidget widget,BIcon stepIcon)
	{
		// The widget is the only required argument; a null name or description becomes an empty
		// string and a null icon becomes BIcon.DEFAULT, so a step built by this constructor
		// returns null from none of its getters.
		if (widget == null){ throw new NullPointerException("Step widget cannot be null");}		
		this.id=id;
		stepWidget=widget;
		
		if (name == null) { stepName = "";}
		else { stepName = name;}
		
		if (description == null) { this.stepDesc = "";}
		else {  this.stepDesc = description;}
		
		if (stepIcon==null) { this.stepIcon=BIcon.DEFAULT;}
		else { this.stepIcon = stepIcon;}
	}
}
