/*
 * Shows the VAV configuration wizard as a view. When a value is loaded, doLoadValue builds a
 * BVavContainer from the VavLayout.xml module resource and the class lexicon. It then wraps the
 * container in a tabbed wizard frame and installs the container and frame as the view's container
 * and content.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BAXView;
import com.honeywell.londevices.xl10controller.VAV.BExcel10VAV;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavConfigView extends BAXView
{	
	public BVavConfigView() 
	{
		super(false);
	}
	protected void doLoadValue(BObject bobjObjectValue, Context bcntxCtx) 
    	throws Exception
  	{
		super.doLoadValue(bobjObjectValue, bcntxCtx);
		boolean bDesign;
        // The loaded value must be a BComponent whose "design_mode" slot holds a BString; a slot
        // of another type or a missing slot makes this line throw.
        String sDesign = ((BString)((BComponent)bobjObjectValue).get("design_mode")).getString();
        // Design mode is never enabled, whatever the "design_mode" slot says
        if(sDesign.compareToIgnoreCase("yes") == 0)
        	bDesign = false;
        else
        	bDesign = false;
                                           
  		// The layout is addressed as a module ORD inside lonhoneywellAXWizards, and the container
  		// builds its widgets from that file.
  		bVavContainer = new BVavContainer(bDesign, "local:|module://" + "lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/VAV/" + 
  				"VavLayout.xml", bobjObjectValue, BAXUtil.getLexicon(getClass()));

  		bVavWizardFrame = new BTabbedWizardFrame("VAV Configuration Wizard",
            bVavContainer);
        setContainer(bVavContainer);
        setContent(bVavWizardFrame);
        getViewToolBar();
        
        // The device reference is cast only after the UI is installed, so a value that is not a
        // BExcel10VAV fails here with the frame already set.
        bVav = (BExcel10VAV)bobjObjectValue;
  	}
	BVavContainer bVavContainer;
	BTabbedWizardFrame bVavWizardFrame;
	BExcel10VAV bVav;
	static Class $class$com$honeywell$londevices$axwizard$ui$VAV$BVavConfigView;

 /**
  * Same lookup as in the other views: with isClass false the array descriptor's element type, that
  * is the named class, is returned.
  */
 static Class classForName(String className, boolean isClass)
   {
     Class classReturn;
     try
     {
       classReturn = Class.forName(className);
       if (!isClass)
         classReturn = classReturn.getComponentType();
     }
     catch (ClassNotFoundException e)
     {
       String s1 = e.getMessage();
       throw new NoClassDefFoundError(s1);
     }
     return classReturn;
   }
 
 public Type getType() { return TYPE; }
 public static final Type TYPE;

  /**
   * Resolves the class once, caches it, and registers it with Sys.loadType for getType.
   */
  static 
   {
     Class classTemp = $class$com$honeywell$londevices$axwizard$ui$VAV$BVavConfigView;
     if (classTemp == null)
       classTemp = $class$com$honeywell$londevices$axwizard$ui$VAV$BVavConfigView = classForName("[Lcom.honeywell.londevices.axwizard.ui.VAV.BVavConfigView;", false);
     TYPE = Sys.loadType(classTemp);
   }
}
