/*
 * Lays out the VAV wizard pages and keeps in static fields the state those pages share: the Config
 * and IoSelect parameters, the unit-conversion mode and the unit names chosen from it. reset
 * leases the device's configuration components, caches the two parameters and picks English or
 * metric unit strings. Only then does it call the base reset, so these values are set before that
 * runs. makeStaticReferences left-aligns labels among a widget's direct children after the base
 * class has handled it. Because the fields are static, resetting the wizard for a second device
 * overwrites them for every open wizard.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.londevices.utilities.BAXContainer;
import com.honeywell.londevices.utilities.BAXUtil;
import com.honeywell.londevices.utilities.BNVUtil;
import com.tridium.sys.Nre;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BDynamicDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.util.Lexicon;

public class BVavContainer extends BAXContainer 
{
	public BVavContainer(boolean bDesign, String xmlFile,
			BObject object, Lexicon lexicon) {
		super(bDesign, xmlFile, object, lexicon);
		// The object must be a BDynamicDevice; reset looks up its slots by name.
		device = (BDynamicDevice) object;
	}
	@Override
	public void makeStaticReferences(BWidget widget)
	{
		super.makeStaticReferences(widget);
		// Only direct children are visited, so labels nested deeper keep their alignment.
		BWidget[] bwChildren = widget.getChildWidgets();		
		for(int n = 0; n < bwChildren.length; ++n)
		{
			if(bwChildren[n] instanceof BLabelEx)
			{
				 // Each BLabelEx is treated as a BBorderedComponent whose ctrl field holds the
				 // actual BLabel.
				 BLabel bLabel = ((BLabel)((BBorderedComponent) bwChildren[n]).ctrl);
				 bLabel.setHalign(BHalign.left);
			}
		}	
	}
	
	@Override
	public void reset()
	{	  		
		// Copies the global conversion setting; 0 means unset and is replaced below.
		nUnitConversion = Nre.unitConversion;
		// Default Conversion Factor (English)
		if(nUnitConversion == 0)
		{
			nUnitConversion = 2;
		}
        ((BComponent)device.get("Config")).lease(1,1);
        ((BComponent)device.get("IoSelect")).lease(1,1);
        ((BComponent)device.get("nciSetPts")).lease(1,1);
        ((BComponent)device.get("Aux1SetPt")).lease(1,1);
        ((BComponent)device.get("MaxFlow")).lease(1,1);
        ((BComponent)device.get("MinFlow")).lease(1,1);
        ((BComponent)device.get("MinFlowStdby")).lease(1,1);
        ((BComponent)device.get("MaxFlowHeat")).lease(1,1);
        ((BComponent)device.get("DuctArea")).lease(1,1);
        ((BComponent)device.get("Aux2SetPt")).lease(1,1);
        ((BComponent)device.get("MaxFlow")).lease(1,1);
        ((BComponent)device.get("MinFlow")).lease(1,1);        
        
        // Each slot leased above must exist, since a missing one makes the cast-and-lease throw. A
        // null Config is only logged, and the static field stays null.
        g_bCPnciConfig = ((BConfigParameter)device.get("Config"));
               
        if (g_bCPnciConfig == null)   {
        	System.out.println("Null configuration");
        }

        // IoSelect is cached the same way but without a null check.
        g_bCPnciIOSelect = ((BConfigParameter)device.get("IoSelect"));
        
		// Based on Conversion factor set the units
		if(nUnitConversion == 2)
		{
			// Mode 2 selects English units. For example, unitConversion 0 becomes 2, giving
			// fahrenheit, cubic feet per minute and inches of water; any other value, such as 1,
			// selects the metric strings.
			tempUnit = tempEnglishUnit;
			flowUnit = flowEnglishUnit;
			areaUnit = areaEnglishUnit;
			diffUnit = diffEnglishUnit;
			velocityUnit = velocityEnglishUnit;
			tempDiffUnit = tempDiffEnglishUnit;
			heatingRateUnit = heatingRateEngUnit;
		}
		else
		{
			
			tempUnit = tempMetricUnit;
			flowUnit = flowMetricUnit;
			areaUnit = areaMetricUnit;
			diffUnit = diffMetricUnit;
			velocityUnit = velocityMetUnit;
			tempDiffUnit = tempDiffMetricUnit;
			heatingRateUnit = heatingRateMetUnit;
			
		}
		// Base reset runs last, once the parameters and unit strings are in place.
		super.reset();	
	}
	/**
	 * NV definitions loaded once from a module resource and shared by all containers.
	 */
	public static BNVUtil g_NVUtil = new BNVUtil("local:|module://" + "lonhoneywellAXWizards/" + "Vav2101801.lnml");
	/**
	 * Enum definitions loaded from VavEnumDefs.xml, also shared statically.
	 */
	public static BAXUtil g_AXUtil = new BAXUtil("local:|module://" + "lonhoneywellAXWizards/com/honeywell/" +
	"londevices/axwizard/ui/VAV/" + 
			"VavEnumDefs.xml");   
	public static Lexicon lex = BAXUtil.getLexicon(BVavContainer.class);
	static Class $class$com$honeywell$londevices$axwizard$ui$VAV$BVavContainer; 
	BDynamicDevice device;
	//----Config 
	public static BConfigParameter g_bCPnciConfig;
	public static BConfigParameter g_bCPnciIOSelect;
	//-Unit Conversions
	public static int nUnitConversion;
	/**
	 * Fixed unit names, one English and one metric per quantity; reset copies one of each pair
	 * into the fields below.
	 */
	public static final String tempMetricUnit ="celsius";
	public static final String tempEnglishUnit ="fahrenheit";
	public static final String flowMetricUnit ="liters per second";
	public static final String flowEnglishUnit ="cubic feet per minute";
	public static final String areaMetricUnit ="square meter";
	public static final String areaEnglishUnit ="square foot";
	public static final String diffMetricUnit ="kilopascal";
	public static final String diffEnglishUnit ="inches of water" ;
	public static final String velocityMetUnit ="meters per second" ;
	public static final String velocityEnglishUnit ="feet per minute" ;
	public static final String tempDiffMetricUnit ="celsius degrees" ;
	public static final String tempDiffEnglishUnit ="fahrenheit degrees" ;
	public static final String heatingRateMetUnit ="degrees celsius per hour" ;
	public static final String heatingRateEngUnit ="degrees fahrenheit per hour" ;
	

	/**
	 * Current unit names, null until the first reset.
	 */
	public static String tempUnit ;
	public static String flowUnit ;
	public static String areaUnit ;
	public static String diffUnit ;
	public static String velocityUnit ;
	public static String tempDiffUnit ;
	public static String heatingRateUnit ;

/**
 * Returns the element type of the array descriptor when flag is false, which is the named class; a
 * missing class becomes NoClassDefFoundError.
 */
static Class classForName(String s, boolean flag)
 {
   Class class_;
   try
   {
     class_ = Class.forName(s);
     if(!flag)
       class_ = class_.getComponentType();
   }
   catch(ClassNotFoundException e1)
   {
     String s1 = e1.getMessage();
     throw new NoClassDefFoundError(s1);
   }
   return class_;
 }
 
 public Type getType() { return TYPE; }
 public static final Type TYPE;

  /**
   * Resolves the class once, caches it, and registers it through Sys.loadType.
   */
  static 
   {
     Class class_ = $class$com$honeywell$londevices$axwizard$ui$VAV$BVavContainer;
     if (class_ == null)
       class_ = $class$com$honeywell$londevices$axwizard$ui$VAV$BVavContainer = classForName("[Lcom.honeywell.londevices.axwizard.ui.VAV.BVavContainer;", false);
     TYPE = Sys.loadType(class_);
   }
}
