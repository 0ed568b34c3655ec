/*
 * Struct carried as the value of BStep.stepModified, holding the ids of the steps a change has
 * affected. The array is stored and returned as the same reference, with no copy made.
 * BTabbedWizardFrame's StepSubscriber reads these ids and ignores an event whose array is null.
 */
package com.honeywell.framework;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStepModifiedEvent extends BStruct{
	
/////////////////////////////////////////////////////////////////////////////////
//Private Field 
//////////////////////////////////////////////////////////////////////////////

	private int [] stepsEffected;
	
/////////////////////////////////////////////////////////////////////////////////
//Accesor 
//////////////////////////////////////////////////////////////////////////////
	
	public int[] getStepsEffected()
	{
		// Returns null for an event made by the no-argument constructor.
		return stepsEffected;
	}

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  /**
   * Resolves the array descriptor to its element class, BStepModifiedEvent, when arrayType is
   * false.
   */
  static Class loadClass(String className, boolean arrayType)	{
    try { Class c = Class.forName(className); return arrayType ? c : c.getComponentType(); }
    catch(ClassNotFoundException ce) { throw new NoClassDefFoundError(ce.getMessage()); }
  }
  static Class typeClass$com$honeywell$framework$BStepModifiedEvent;
  public static final Type TYPE = Sys.loadType(typeClass$com$honeywell$framework$BStepModifiedEvent == null ? (typeClass$com$honeywell$framework$BStepModifiedEvent = loadClass("[Lcom.honeywell.framework.BStepModifiedEvent;", false)) : typeClass$com$honeywell$framework$BStepModifiedEvent);

    public BStepModifiedEvent() {
		initFields();
    }
	
  private final void initFields() {
    stepsEffected = null;
  }

/////////////////////////////////////////////////////////////////////////////////
//constructor
//////////////////////////////////////////////////////////////////////////////

	public BStepModifiedEvent(int[] stepsEffected) {
		// initFields runs first, so the field starts null, and then the caller's array replaces
		// it; its entries are step ids, not side-pane row indexes.
		initFields();
	    this.stepsEffected = stepsEffected;
		}
	}
