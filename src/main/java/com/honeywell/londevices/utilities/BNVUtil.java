/*
 * Reads, converts, formats and writes LonWorks network-variable slots held in one BLonComponent,
 * and fills drop-down lists with their enum choices. Unit handling comes from each slot's facets:
 * "units" gives the network unit, "precision" gives decimal places, "min"/"max" give limits and
 * "res" gives a step. A BUnitConversion code turns it into the display unit, and 0 means no
 * conversion. Getters convert network values into display text, and the setInNative overloads run
 * the reverse path back into the component. Enums come either from the component's Lon enum or
 * from an optional parsed XML document, with isCustomEnumDefined choosing between them.
 */
package com.honeywell.londevices.utilities;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.baja.file.BIFile;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.naming.BOrd;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.units.BUnit;
import javax.baja.units.BUnitConversion;
import javax.baja.util.Lexicon;
import javax.baja.xml.XElem;
import javax.baja.xml.XParser;

public class BNVUtil extends BObject
{
                               public Type getType() { return TYPE; }
  /**
   * The class is resolved once through loadClass, which is given the array descriptor and returns
   * its component type, and is then cached in bnvUtilClass for Sys.loadType.
   */
  public static final Type TYPE              = Sys.loadType(BNVUtil.bnvUtilClass              == null ? ( BNVUtil.bnvUtilClass                  = loadClass("[Lcom.honeywell.londevices.utilities.BNVUtil;",false))              : BNVUtil.bnvUtilClass);


  /**
   * Builds the per-hour rate labels by appending "/hr" to the string form of each
   * temperature-difference unit.
   */
  static 
  {
    sDDCPerHour = BUnit.getUnit("celsius degrees")+"/hr";
    sDDFPerHour = BUnit.getUnit("fahrenheit degrees")+"/hr";
    sDDKPerHour = BUnit.getUnit("kelvin degrees")+"/hr";
  }
  
  /**
   * With a null path, or if opening or parsing the file fails, root stays null, so every slot is
   * treated as having no custom enum. This constructor leaves networkConfig unset, so setNV must
   * be called before any slot method.
   */
  public BNVUtil(String xml)
  {
     sXmlPath = xml;
     System.out.println("BNVUtil() entered == "+sXmlPath);
     if(xml==null)
     {
        return;
     }
     try
     {
       // The path is resolved as an ORD to a file, and its stream is parsed into the root element
       // that the enum lookups search.
       BOrd inOrd = BOrd.make(sXmlPath);
       BIFile bifile = (javax.baja.file.BIFile) inOrd.get();
       root  = XParser.make(bifile.getInputStream()).parse();
     }
     catch (Exception e)
     {
        System.out.println("Exception in BNVUtil()"+sXmlPath);
     }
  }
  
  /**
   * Same XML loading as the other constructor, but it binds the component at once and reports no
   * failure: a bad file just leaves root null.
   */
  public BNVUtil(BLonComponent networkConfig, String xml)
  {
     this.networkConfig = networkConfig;
     sXmlPath = xml;
     if(sXmlPath==null)
     {
        return;
     }     

     try
     {
       BOrd inOrd = BOrd.make(sXmlPath);
       BIFile bifile = (javax.baja.file.BIFile) inOrd.get();
       root  = XParser.make(bifile.getInputStream()).parse();
     }
     catch (Exception e)
     {
     }
  }
    
  public void setNV(BLonComponent config)
  {
     networkConfig = config;      
  }
  
  /**
   * Returns the slot's "units" facet, or the display unit that the conversion code picks for it. A
   * code of 0 or a slot with no unit returns the facet unit unchanged, and a missing slot throws
   * NullPointerException.
   */
  public BUnit getUnit(String nvKey, int coversion)
  {
     BUnit unit = (BUnit) networkConfig.getSlot(nvKey).getFacets().getFacet("units");
     if((coversion !=0)&&(unit!=null))
     {
        
        BUnitConversion conv = BUnitConversion.make(coversion);
        BUnit requestedUnit = conv.getDesiredUnit(unit); 
    
        if(requestedUnit!= unit)
        {
           unit = requestedUnit;
        }
     }
     return unit;     
  }
  
  /**
   * Reads the "min" facet as text (default "0"), converts it into the display unit, and formats it
   * with the display precision. For example, min 32 on a Fahrenheit slot shown in Celsius gives 0,
   * formatted one place finer than the slot's precision.
   */
  public String getLowerLimit(String nvKey, int coversion)
  {
     BFacets facets = networkConfig.getSlot(nvKey).getFacets();
     int precision = getPrecision(nvKey, coversion);     
     String lowerLimit = facets.gets("min","0");     
     BUnit unit = (BUnit) facets.getFacet("units");
     float value = Float.parseFloat(lowerLimit);
     if((coversion !=0)&&(unit!=null))
     {
        
        BUnitConversion conv = BUnitConversion.make(coversion);
        BUnit requestedUnit = conv.getDesiredUnit(unit); 
    
        if(requestedUnit!= unit)
        {
           value = (float) unit.convertTo(requestedUnit, value);    
           unit = requestedUnit;
        }        
     }    
     return getFormatter(precision).format(value);         
  }
  
  /**
   * Mirror of getLowerLimit for the "max" facet, with the same default of "0" and the same
   * conversion and formatting steps.
   */
  public String getUpperLimit(String nvKey, int coversion)
  {
     BFacets facets = networkConfig.getSlot(nvKey).getFacets();
     int precision = getPrecision(nvKey, coversion);
     String upperLimit = facets.gets("max","0");   
     BUnit unit = (BUnit) facets.getFacet("units");
     float value = Float.parseFloat(upperLimit);  
     
     if((coversion !=0)&&(unit!=null))
     {
        
        BUnitConversion conv = BUnitConversion.make(coversion);
        BUnit requestedUnit = conv.getDesiredUnit(unit); 
    
        if(requestedUnit!= unit)
        {
           value = (float) unit.convertTo(requestedUnit, value);    
           unit = requestedUnit;
        }        
     }  
     
     return getFormatter(precision).format(value);     
  }
  
  /**
   * Builds a pattern with at least one integer digit and exactly precision fractional digits: 2
   * gives "#0.00", and 0 or a negative value gives "#0". US symbols keep the decimal point a '.',
   * so setInNative can read the text back with Float.parseFloat.
   */
  public DecimalFormat getFormatter(int precision)
  {
    DecimalFormat decimalformat = null;
    StringBuffer result = new StringBuffer(16);
    result.append("#0");
    if (precision > 0)
    {
      result.append('.');
      for (int i = 0; i < precision; i++) 
        result.append('0');
    }
    decimalformat = new DecimalFormat(result.toString(), new DecimalFormatSymbols(Locale.US));
    return decimalformat;
  }
  
  /**
   * Returns the raw "precision" facet; a slot without that facet fails on the cast or unboxing.
   */
  public int getPrecision(String slotName)
  {
      BFacets facets = networkConfig.getSlot(slotName).getFacets();
      int precision = ((BInteger)facets.getFacet("precision")).getInt();
      return precision;  
  }
  
  /**
   * When the conversion changes the unit, one more decimal place is added for precisions up to 2,
   * so converted values keep some resolution. For example, precision 1 on a Fahrenheit slot shown
   * in Celsius gives 2, and precision 3 stays 3. With code 0 both units match and the facet value
   * is returned.
   */
  public int getPrecision(String slotName, int coversion)
  {
      BFacets facets = networkConfig.getSlot(slotName).getFacets();
      int precision = ((BInteger)facets.getFacet("precision")).getInt();
	  BUnit baseUnit = getUnit(slotName,0 );
	  BUnit newUnit = getUnit(slotName, coversion);
	  if(baseUnit==newUnit)
	  {
	    return precision;  
	  }
	  if(precision<=2)
	  {
	  	return precision+1;
	  }
	  return precision;	  
  }
  
  public String getFormattedValue(String nvKey, float value)
  {
     // Uses the unconverted facet precision, so this overload is meant for values already in the
     // network unit.
     int precision = getPrecision(nvKey);
     DecimalFormat formatter = getFormatter(precision);
     return formatter.format(value);
  }
  
  /**
   * The value is only formatted, not converted; the conversion code affects only the number of
   * decimal places.
   */
  public String getFormattedValue(String nvKey, float value, int coversion)
  {
     int precision = getPrecision(nvKey, coversion);
     DecimalFormat formatter = getFormatter(precision);
     return formatter.format(value);
  }
  
  /**
   * Takes a value in the slot's network unit and returns it as text in the display unit chosen by
   * the conversion code, rounded to the display precision.
   */
  public String convertValue(String slotName, float value, int coversion)
  {
     if(slotName==null) throw new NullPointerException("Property cann not be null");
     BFacets facets = networkConfig.getSlot(slotName).getFacets();
     BUnit unit = (BUnit) facets.getFacet("units");
     int precision = getPrecision(slotName,coversion);
     float temp = value;
     if((coversion !=0)&&(unit!=null))
     {
        
        BUnitConversion conv = BUnitConversion.make(coversion);
        BUnit requestedUnit = conv.getDesiredUnit(unit); 
    
        if(requestedUnit!= unit)
        {
           temp = (float) unit.convertTo(requestedUnit, temp);    
           unit = requestedUnit;
        }        
     }
     
     DecimalFormat formatter = getFormatter(precision);
     return formatter.format(temp);     
  }
  
  /**
   * Maps an absolute temperature unit to its difference unit, as needed for offsets or rates where
   * a zero shift must not be applied. Any other unit, and null, is returned unchanged.
   */
  public BUnit convertToRelUnit(BUnit unit)
  {
    BUnit requestedUnit = unit;
    if(unit!=null)
    {
       if (unit == BUnit.getUnit("fahrenheit"))
       {
         requestedUnit = BUnit.getUnit("fahrenheit degrees");
	 return requestedUnit;
       }
       if (unit == BUnit.getUnit("celsius"))
       {
         requestedUnit = BUnit.getUnit("celsius degrees");
	 return requestedUnit;
       }
       if (unit == BUnit.getUnit("kelvin"))
       {
         requestedUnit = BUnit.getUnit("kelvin degrees");
	 return requestedUnit;
       }
    }
    return requestedUnit;
  }
  
  /**
   * Inverse of convertToRelUnit: difference units become the matching absolute unit, and all other
   * units pass through.
   */
  public BUnit convertToAbsUnit(BUnit unit)
  {
    BUnit requestedUnit = unit;
    if(unit!=null)
    {
       if (unit == BUnit.getUnit("fahrenheit degrees"))
       {
         requestedUnit = BUnit.getUnit("fahrenheit");
	 return requestedUnit;
       }
       if (unit == BUnit.getUnit("celsius degrees"))
       {
         requestedUnit = BUnit.getUnit("celsius");
	 return requestedUnit;
       }
       if (unit == BUnit.getUnit("kelvin degrees"))
       {
         requestedUnit = BUnit.getUnit("kelvin");
	 return requestedUnit;
       }
    }
    return requestedUnit;
  }
  
  /**
   * Reads the slot's current value, converts it to the display unit and formats it. Any slot value
   * that is not a BLonFloat is cast to BLonInteger, so other data types throw ClassCastException.
   */
  public String getValue(String nvKey, int coversion)
  {
     BFacets facets = networkConfig.getSlot(nvKey).getFacets();
     BUnit unit = (BUnit) facets.getFacet("units");
     int precision = getPrecision(nvKey,coversion);
     float value = 0;
     if(networkConfig.get(nvKey) instanceof BLonFloat)
     {
        value = ((BLonFloat)networkConfig.get(nvKey)).getFloat();
     }        
     else
     {
        value = ((BLonInteger)networkConfig.get(nvKey)).getInt();
     }        
     
     if((coversion !=0)&&(unit!=null))
     {
        
        BUnitConversion conv = BUnitConversion.make(coversion);
        BUnit requestedUnit = conv.getDesiredUnit(unit); 
    
        if(requestedUnit!= unit)
        {
           value = (float) unit.convertTo(requestedUnit, value);    
           unit = requestedUnit;
        }        
     }    
    
     return getFormatter(precision).format(value);  
  }
  
  /**
   * Takes a value in the display unit, converts it back to the network unit, snaps it to a
   * multiple of "res" when that facet exists, and rounds it to the slot's base precision. It then
   * writes a modified copy of the component's data through updateData. For example, 20 entered as
   * Celsius on a Fahrenheit slot becomes 68.
   */
  public float setInNative(String slotName, float value, int coversion)    
  {                                                             
    BFacets facets = networkConfig.getSlot(slotName).getFacets(); 
    BUnit networkUnit = (BUnit) facets.getFacet("units");         
    BUnitConversion conv = BUnitConversion.make(coversion);       
    BUnit implicitUnit = conv.getDesiredUnit(networkUnit);        
    float adjustVal = value;                                      
    if(implicitUnit!=networkUnit)	
    {                             
      adjustVal = (float)implicitUnit.convertTo(networkUnit,value);
    }                             
    BFloat oRes = (BFloat)facets.get("res");
    if(oRes!=null)
    {
      float fRes = oRes.getFloat();
      // Rounds to the nearest whole number of steps using DecimalFormat's default half-even
      // rounding. With res 0.5, 7.3 becomes 14.6 steps, rounds to 15, and the result is 7.5.
      adjustVal = Float.parseFloat(getFormatter(0).format(adjustVal/fRes))*fRes;
    }
    // Code 0 makes getFormattedValue use the facet precision unchanged, so the stored value has
    // the network precision and not the finer display precision.
    adjustVal = Float.parseFloat(getFormattedValue(slotName, adjustVal, 0));
    // The change is made on a copy and applied in one updateData call, rather than by setting the
    // slot on the live component.
    BLonData copy = (BLonData) networkConfig.copyData();
    copy.set(slotName, BLonFloat.make(adjustVal));
    networkConfig.updateData(copy,false);
    return adjustVal;
  }
  
  /**
   * Widens the int and uses the float path, so the slot is written as a BLonFloat.
   */
  public float setInNative(String slotName, int value, int coversion)    
  {                                                             
    float fValue = value;
    return setInNative(slotName, fValue, coversion);
  }
  
  /**
   * Converts between two units named by string instead of by a conversion code, then applies the
   * same res snapping, precision rounding and copy-and-update write as the code-based overload.
   */
  public float setInNative(String slotName, float value, String fromUnit, String toUnit)    
  {  
    BUnit uFrom = BUnit.getUnit(fromUnit);
    BUnit uTo = BUnit.getUnit(toUnit);
    float adjustVal = value;                                      
    if(fromUnit!=toUnit)	
    {                             
      adjustVal = (float)uFrom.convertTo(uTo,value);
    }                             
    BFloat oRes = (BFloat)networkConfig.getSlot(slotName).getFacets().get("res");
    if(oRes!=null)
    {
      float fRes = oRes.getFloat();
      adjustVal = Float.parseFloat(getFormatter(0).format(adjustVal/fRes))*fRes;
    }
    adjustVal = Float.parseFloat(getFormattedValue(slotName, adjustVal, 0));
    BLonData copy = (BLonData) networkConfig.copyData();
    copy.set(slotName, BLonFloat.make(adjustVal));
    networkConfig.updateData(copy,false);
    return adjustVal; 
  }
  
  /**
   * Integer variant that skips res snapping and precision rounding. The cast truncates toward
   * zero, so a converted 68.9 is stored as 68. It writes straight onto the component with set
   * instead of a copy and updateData.
   */
  public int setInNative(String slotName, int value, String fromUnit, String toUnit)    
  {  
    BUnit uFrom = BUnit.getUnit(fromUnit);
    BUnit uTo = BUnit.getUnit(toUnit);
    int adjustVal = value;                                      
    if(fromUnit!=toUnit)	
    {                             
      adjustVal = (int)uFrom.convertTo(uTo,value);
    }                             
    networkConfig.set(slotName, BLonInteger.make(adjustVal));
    return adjustVal; 
  }
   
  /**
   * Same conversion, snapping and rounding as the first overload, but the result is set directly
   * on the slot instead of through copyData and updateData; the boolean does not change the path.
   */
  public float setInNative(String slotName, float value, int coversion, boolean bForPXGUI)
  {                                                           
    BFacets facets = networkConfig.getSlot(slotName).getFacets();
    BUnit networkUnit = (BUnit) (facets.getFacet("units"));       
    BUnitConversion conv = BUnitConversion.make(coversion);       
    BUnit implicitUnit = conv.getDesiredUnit(networkUnit);        
    float adjustVal = value;                                      
    if(implicitUnit!=networkUnit)	
    {                             
      adjustVal = (float)implicitUnit.convertTo(networkUnit,value);
    }                             
    BFloat oRes = (BFloat)facets.get("res");
    if(oRes!=null)
    {
      float fRes = oRes.getFloat();
      adjustVal = Float.parseFloat(getFormatter(0).format(adjustVal/fRes))*fRes;
    }
    adjustVal = Float.parseFloat(getFormattedValue(slotName, adjustVal, 0));
    networkConfig.set(slotName, BLonFloat.make(adjustVal));
    return adjustVal;
  }

  /**
   * Treats enumIndex as a position in the range's ordinal array, such as a list index, and not as
   * an ordinal. An index outside that array throws ArrayIndexOutOfBoundsException. Lon enums are
   * written as BLonEnum, and XML-defined enums as the raw ordinal number.
   */
  public boolean setSeletedEnum(String slotName, int enumIndex)
  {               
     BEnumRange range = null ; 
     BEnum myEnum = null;     
     boolean custom = isCustomEnumDefined(slotName);
     if(!custom)
     {
        myEnum = (BEnum)networkConfig.getLonEnum(slotName, null);
        range = (BEnumRange)myEnum.getRange();
     }
     else
     {
        myEnum = getEnumFromXml(slotName);
        range = myEnum.getRange();
     }   
     
     // For an XML enum with ordinals {0, 5, 10}, index 1 stores 5.
     int ordinal = range.getOrdinals()[enumIndex];  
     
     if(!custom)
     {
        BEnum value = range.get(ordinal);
        BLonData copy = (BLonData)networkConfig.copyData(); 
        copy.set(slotName, BLonEnum.make(value)); 
        networkConfig.updateData(copy, false);
     }
     else
     {     
        BLonData copy = (BLonData)networkConfig.copyData(); 
        // Like the other enum setters, this keeps the slot's numeric type. A float slot receives
        // the ordinal as a float.
        if(networkConfig.get(slotName) instanceof BLonFloat)
          copy.set(slotName, BLonFloat.make(ordinal)); 
        else
          copy.set(slotName, BLonInteger.make(ordinal)); 
        networkConfig.updateData(copy, false);
                      
     }                            
     return true;                                      
  }            

  /**
   * Like setSeletedEnum, but the caller passes the ordinal itself, so no index-to-ordinal lookup
   * happens. For XML-defined enums the ordinal is written unchecked, in the slot's numeric type.
   */
  public boolean setOrdOfSeletedEnum(String slotName, int ordinal)
  {
  
     BEnumRange range = null;
     BEnum myEnum = null;
     boolean isCustomEnum = isCustomEnumDefined(slotName);
     if(!isCustomEnum)
     {
        myEnum = (BEnum)networkConfig.getLonEnum(slotName, null);  
		range = (BEnumRange)myEnum.getRange();
     }
     else
     {
        myEnum = getEnumFromXml(slotName);
        range = myEnum.getRange();
     }	  
   
     if(!isCustomEnum)
     {
        BEnum value = range.get(ordinal);
        BLonData copy = (BLonData)networkConfig.copyData();  
	    copy.set(slotName, BLonEnum.make(value));		
        networkConfig.updateData(copy,false);         
     }
     else
     {
	    if(networkConfig.get(slotName) instanceof BLonFloat)
		{
	      BLonData copy = (BLonData)networkConfig.copyData();   
	      copy.set(slotName, BLonFloat.make(ordinal)); 
	      networkConfig.updateData(copy, false);
		}
		else
		{
	      BLonData copy = (BLonData)networkConfig.copyData();   
	      copy.set(slotName, BLonInteger.make(ordinal)); 
	      networkConfig.updateData(copy, false);
		}
     }  
	return true;                                    
  }            

  /**
   * Only a BListDropDown is handled: its selected index is mapped to an ordinal and written as in
   * the index overload. Any other widget returns false and changes nothing.
   */
  public boolean setSeletedEnum(String slotName, BWidget widget)
  {    
     BEnumRange range = null ; 
     BEnum myEnum = null;    
     boolean custom = isCustomEnumDefined(slotName);
     
     if(!custom)
     {
        myEnum = (BEnum)networkConfig.getLonEnum(slotName, null);
        range = (BEnumRange)myEnum.getRange();
     }
     else
     {
        myEnum = getEnumFromXml(slotName);
        range = myEnum.getRange();
     }
     
     if(widget instanceof BListDropDown)
     {
       int ordinal = range.getOrdinals()[((BListDropDown)widget).getList().getSelectedIndex()];  
     
       if(!custom)
       {
          BEnum value = range.get(ordinal);
          BLonData copy = (BLonData)networkConfig.copyData(); 
          copy.set(slotName, BLonEnum.make(value)); 
          networkConfig.updateData(copy, false);
       }
       else
       {  
	      if(networkConfig.get(slotName) instanceof BLonFloat)
		  {
	        BLonData copy = (BLonData)networkConfig.copyData(); 
            copy.set(slotName, BLonFloat.make(ordinal)); 
            networkConfig.updateData(copy, false);
	      }
		  else
		  {
	        BLonData copy = (BLonData)networkConfig.copyData(); 
            copy.set(slotName, BLonInteger.make(ordinal)); 
            networkConfig.updateData(copy, false);		  	
          }
       }  
     }
     else
     {
        return false;
     }                                        
     return true;                               
  }                                             
  
  /**
   * Returns one display string per ordinal, in range order, using the lexicon entry for each tag
   * when one exists and the raw tag otherwise. As a side result it prepends the current value's
   * tag, translated when possible, to title. Only Lon enums are read here, not the XML-defined
   * ones.
   */
  public String[] getEnumTagsAndValue(String slotName, Lexicon lex, StringBuffer title)
  {
    BLonData ld = (BLonData)networkConfig;
    BEnum myEnum = (BEnum)ld.getLonEnum(slotName, null);
    BEnumRange range = (BEnumRange)myEnum.getRange();
    int ordinals[] = range.getOrdinals();
    String[] enumTags = new String[(int)ordinals.length];
    if(lex!=null)
    {
	    for(int i=0; i<ordinals.length;i++)
	    { 
		   if((lex.get(range.getTag(ordinals[i])))!= null)
		   {
			 enumTags[i] = lex.get(range.getTag(ordinals[i])); 
		   }
		   else
		   {
			 enumTags[i] = range.getTag(ordinals[i]); 
		   } 	
	    } 
	    if((lex.get(myEnum.getTag()))!= null)
	    {
			title.insert(0, lex.get(myEnum.getTag()));
	    }
		else
		{
			title.insert(0, myEnum.getTag());
		} 
    }
	else
	{
	    for(int i=0; i<ordinals.length;i++)
	    { 
	           enumTags[i] = range.getTag(ordinals[i]);	  
	    } 
		title.insert(0, myEnum.getTag());     
	}
    return enumTags;
  }
  
  /**
   * Returns the tag of the slot's current Lon enum value, translated through the lexicon when it
   * has an entry, otherwise untranslated.
   */
  public String getSelectedEnumTag(String slotName, Lexicon lex)
  {
     BLonData ld = (BLonData)networkConfig;
     BEnum myEnum = (BEnum)ld.getLonEnum(slotName, null);
     	 
     BEnumRange range = (BEnumRange)myEnum.getRange(); 
     int ordinals[] = range.getOrdinals();
     String tag = "";
     if(lex!=null)
     {
         if((lex.get(myEnum.getTag()))!= null)
	     {
			tag=lex.get(myEnum.getTag());
	     }
	     else
	     {
	          tag = myEnum.getTag();
	     }	
     }
	 else
	 {
		tag = myEnum.getTag(); 
	 }
     return tag;
  }
  
  /**
   * The XML holds an element named after the slot whose "type" attribute names another root
   * element. That element's children give the choices: each child's element name is the tag, and
   * its "v" attribute is the ordinal. The slot's current number, truncated if it is a float, picks
   * the returned value. Returns null when no XML was loaded.
   */
  public BEnum getEnumFromXml(String nvName)
  { 
     if(sXmlPath==null)
     {
        return null;
     }
     if(root == null)
     {
        return null;
     }
     XElem child = root.elem(nvName);
     XElem typeEelm = root.elem(child.get("type"));
     int iCount = typeEelm.contentSize();
     String[] enumTags = new String[iCount];
     int ordinals[] = new int[iCount];
     for(int i=0; i< (int)typeEelm.contentSize(); i++ )
     {
        enumTags[i] = typeEelm.elem(i).name();
        ordinals[i] = typeEelm.elem(i).geti("v");
     }
     // The selected value is taken from the live component, so the returned enum reflects the
     // stored value and not the first XML entry.
     int seletedOrd = 0;
     if(networkConfig.get(nvName) instanceof BLonFloat)
     {
       seletedOrd    = (int)((BLonFloat)networkConfig.get(nvName)).getFloat();
     }
     else
     {
       seletedOrd    = ((BLonInteger)networkConfig.get(nvName)).getInt();
     }
     
     BEnumRange myEnumRange = BEnumRange.make(ordinals, enumTags);
     return  myEnumRange.get(seletedOrd);      
  }
  
  
  /**
   * Returns the slot's Lon enum as given by getLonEnum, with no XML lookup.
   */
  public BEnum getEnum(String nvName)
  {
     BEnum myEnum = null;
     
     myEnum = (BEnum)networkConfig.getLonEnum(nvName, null);
     
     return  myEnum;      
  }
  
  /**
   * Returns only the Lon enum's range; XML-defined choices are not included.
   */
  public BEnumRange getEnumRange(String nvName)
  {
     BEnumRange range = null;
     
     BEnum myEnum = (BEnum)networkConfig.getLonEnum(nvName, null);
     range = (BEnumRange)myEnum.getRange();
     
     return  range;      
  }
  
  /**
   * Maps the list's selected position to the "v" attribute of the matching child of the slot's XML
   * type element. It returns -1 when no XML was parsed, so callers can tell that case from a real
   * ordinal.
   */
  public int getOrdOfSelectedItem(String nvName, BListDropDown list)
  {
    if(root == null)
    return -1;
    XElem child = root.elem(nvName);
    XElem typeEelm = root.elem(child.get("type"));
    return typeEelm.elem(list.getList().getSelectedIndex()).geti("v");
  }
  
  /**
   * True only when an XML document was parsed and it has an element named after the slot. This is
   * the test that every enum setter and fillList use to choose the XML path.
   */
  public boolean isCustomEnumDefined(String nvName)
  {
    if(root == null) 
    return false;
    XElem child = root.elem(nvName);
    if(child == null)
    return false;
    return true;
  }
  
  /**
   * Clears the drop-down, adds one entry per ordinal with lexicon text where available, and
   * selects the entry for the slot's current value. A BEnumDropDown also stores each ordinal with
   * its item, while a plain list stores text only.
   */
  public void fillList(String slotName, Lexicon lex, BListDropDown drop)
  {
     BEnum myEnum = null;
     BEnumRange range = null ;
     int myEnumValue =-1;   
     boolean custom = isCustomEnumDefined(slotName);
     
     if(!custom)
     {
        myEnum = ((BLonData)networkConfig).getLonEnum(slotName, null);
        myEnumValue = myEnum.getOrdinal();
     }
     else
     {
        myEnum = getEnumFromXml(slotName);
        // The current ordinal is parsed from the slot's formatted text. Integer.parseInt only
        // accepts text without a decimal point, so this path needs a precision of 0.
        myEnumValue = Integer.parseInt(getValue(slotName,0));
     }
     
     range = (BEnumRange)myEnum.getRange();
     int ordinals[] = range.getOrdinals();
     if(drop instanceof BEnumDropDown)
     {
        BEnumDropDown ddDrop = (BEnumDropDown) drop;
        ddDrop.removeAllItems();
	    if(lex!=null)
	    {
	      for(int i=0; i<ordinals.length;i++)
	      {    
		    if((lex.get(range.getTag(ordinals[i])))!= null)
		    {
		       ddDrop.addItem(lex.get(range.getTag(ordinals[i])), ordinals[i]);         
		    }
		    else
		    {
		      ddDrop.addItem(range.getTag(ordinals[i]), ordinals[i]);
		    }     
	      }  
	      // The translated-selection branch is chosen by testing the current value's tag in the
	      // lexicon, and the item is then selected by its display text, so text and item must
	      // match exactly.
	      if((lex.get(myEnum.getTag()))!= null)
	      {
	        ddDrop.getList().setSelectedItem(lex.get((range.get(myEnumValue)).getTag()));
	      }
	      else
	      {
	        ddDrop.getList().setSelectedItem((range.get(myEnumValue)).getTag());
	      } 
	    }
	    else
	    {
	      for(int i=0; i<ordinals.length;i++)
	      {    
		    ddDrop.addItem(range.getTag(ordinals[i]), ordinals[i]);
	      }  
		  ddDrop.getList().setSelectedItem((range.get(myEnumValue)).getTag());
	    }   
     }  
     else
     {
	    drop.getList().removeAllItems();
	    if(lex!=null)
	    {
	      for(int i=0; i<ordinals.length;i++)
	      {    
		    if((lex.get(range.getTag(ordinals[i])))!= null)
		    {
		        drop.getList().addItem(lex.get(range.getTag(ordinals[i])));
		    }
		    else
		    {
		        drop.getList().addItem(range.getTag(ordinals[i]));
		    }     
	      } 
	      if((lex.get(myEnum.getTag()))!= null) 
	      {
	        drop.setSelectedItem(lex.get((range.get(myEnumValue)).getTag()));
          }
	      else
	      {
	        drop.setSelectedItem((range.get(myEnumValue)).getTag());
	      } 
	    }
	    else
	    {
	      for(int i=0; i<ordinals.length;i++)
	      {    
		        drop.getList().addItem(range.getTag(ordinals[i]));
	      } 
	      drop.setSelectedItem((range.get(myEnumValue)).getTag());
	    } 
      }  
  }
	/**
	 * ORD of the enum XML file; when null, getEnumFromXml returns null at once.
	 */
	String sXmlPath;
	/**
	 * Parsed XML root, or null when no file was given or parsing failed; null disables every XML
	 * enum path.
	 */
	XElem  root;
	
  public static String sDDCPerHour;
  public static String sDDFPerHour;
  public static String sDDKPerHour;
	
  /**
   * The component whose slots every method reads and writes; it is set by the second constructor
   * or by setNV.
   */
  public BLonComponent networkConfig;
  static Class bnvUtilClass;

    /**
     * When array is false, the component type of the named array class is returned, so an array
     * descriptor yields its element class. A missing class is rethrown as NoClassDefFoundError.
     */
    static Class loadClass(String name, boolean array)
    {
       try {
         Class c = Class.forName(name);
         return array ? c : c.getComponentType();
       }
       catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
}
}
