/*
 * Defines a closed set of engineering-unit values. Each is built once as a static constant
 * carrying an ordinal, a readable unit name, a category and a metric, English or neutral tag, plus
 * state labels for the two-state units. Each constructor call files the new constant into the
 * per-category list CATEGORY_LISTS, so static initialization must create those lists before the
 * first constant. Categories index the parallel arrays CATEGORY_TAGS, CATEGORY_LISTS and
 * NATIVE_UNITS, which lets getNativeUnits and isNative find a category's reference unit. Lookups
 * go through the enum range of DEFAULT: make works by ordinal or tag, and getEngUnitsEnum maps a
 * BUnit onto a constant by unit name.
 */
package com.tridium.lonHoneywellXl15c.enums;

import java.util.Hashtable;
import java.util.Vector;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.IntHashMap;

public final class BEngUnitsEnum
  extends BFrozenEnum
{

////////////////////////////////////////////////////////////////
// Static lists
////////////////////////////////////////////////////////////////
  private static Vector     ordinalVector = new Vector();
  /**
   * These two maps and ordinalVector are created empty here and are reached only through the
   * protected getters getOrdinalVector, getIdHashtable and getTagHashtable; nothing else in this
   * class reads or writes them. Being static, they are the same objects for every instance.
   */
  private static IntHashMap idHashtable   = new IntHashMap();
  private static Hashtable  tagHashtable  = new Hashtable();


////////////////////////////////////////////////////////////////
// Category
////////////////////////////////////////////////////////////////
  public static final int AREA              = 0;
  public static final int CURRENT           = 1;
  public static final int ENERGY            = 2;
  public static final int ENERGY_TRANSFER   = 3;
  public static final int ENTHALPY          = 4;
  public static final int ENTHALPY_DELTA    = 5;
  public static final int FREQUENCY         = 6;
  public static final int HUMIDITY          = 7;
  public static final int ILLUMINATION      = 8;
  public static final int LENGTH            = 9;
  public static final int MASS              = 10;
  public static final int MASS_FLOW         = 11;
  public static final int PARTS_PER_MILL    = 12;
  public static final int PERCENT_          = 13;
  public static final int PRESSURE          = 14;
  public static final int RESISTANCE        = 15;
  public static final int REVOLUTION        = 16;
  public static final int SPEED             = 17;
  public static final int TEMPERATURE       = 18;
  public static final int TEMPERATURE_DELTA = 19;
  public static final int TEMPERATURE_RATE  = 20;
  public static final int TIME              = 21;
  public static final int VOLTAGE_          = 22;
  public static final int VOLUME            = 23;
  public static final int VOLUMETRIC_FLOW   = 24;
  public static final int UNIT_LESS         = 25;
  public static final int DIGITAL           = 26;

  /**
   * Conversion types stored in unitConvType: ME marks metric units, EN English units and NA units
   * that are neither, such as amperes or percent. The two-state constructor passes 0, which equals
   * NA, so isMetric and isEnglish are both false for every DIGITAL constant.
   */
  public static final int NA   = 0;
  public static final int ME   = 1;
  public static final int EN   = 2;

  /**
   * Index i of this array names category i, so the category constants above, this array,
   * CATEGORY_LISTS and NATIVE_UNITS must keep the same order and length, 27 entries from AREA 0 to
   * DIGITAL 26; adding a category means appending to all of them.
   */
  public static final String[] CATEGORY_TAGS =
  {
    "Area",
    "Current",
    "Energy",
    "EnergyTransfer",
    "Enthalpy",
    "EnthalpyDelta",
    "Frequency",
    "Humidity",
    "Illumination",
    "Length",
    "Mass",
    "MassFlow",
    "PartsPerMillion",
    "Percent",
    "Pressure",
    "Resistance",
    "Revolution",
    "Speed",
    "Temperature",
    "TemperatureDelta",
    "TemperatureRate",
    "Time",
    "Voltage",
    "Volume",
    "VolumetricFlow",
    "Unitless",
    "Digital"
  };

  // The Catogory lists will contain all the units of the same category
  public static final Vector[] CATEGORY_LISTS = new Vector[ CATEGORY_TAGS.length ];

  /**
   * Fills each slot with an empty list. Static initializers run in source order, so this block
   * must stay above the unit constants: their constructors append to CATEGORY_LISTS[category], and
   * an unfilled slot would throw NullPointerException and abort class initialization.
   */
  static
  {
    // Initialize all the categories
    for ( int cxt = 0; cxt < CATEGORY_TAGS.length; ++cxt )
    {
      CATEGORY_LISTS[cxt] = new Vector();
    }

  }

////////////////////////////////////////////////////////////////
// TruthText
////////////////////////////////////////////////////////////////

  private String active;
  /**
   * Labels for the two states of a DIGITAL unit: for example, openClose has inactive "Open" and
   * active "Close". Both stay null for every other category.
   */
  private String inactive;

////////////////////////////////////////////////////////////////
// private constructor for UnitsEnum.
////////////////////////////////////////////////////////////////
  private BEngUnitsEnum( int category, int ordinal, int unitConvType, String unitName )
  {
    // Used for measured units, so both state labels are null.
    this( category, ordinal, unitConvType, unitName, null, null );
  }

  private BEngUnitsEnum( int category, int ordinal, String unitName, String inactive, String active )
  {
    // Used for the DIGITAL units; passes 0 as the conversion type, which equals NA.
    this( category, ordinal, 0, unitName, inactive, active );
  }

  /**
   * All constructors end here. super(ordinal) sets the enum ordinal, and the instance is then
   * appended to its category's list. The declaration order of the constants below is therefore the
   * order of each category list: LENGTH, for example, reads meters, centimeters, millimeters,
   * inches, feet. A category outside 0..26 would throw ArrayIndexOutOfBoundsException.
   */
  private BEngUnitsEnum( int category, int ordinal, int unitConvType, String unitName, String inactive, String active )
  {
    super( ordinal );
    this.unitName = unitName;
    this.category = category;
    this.unitConvType = unitConvType;

    this.inactive = inactive;
    this.active = active;

    // Sort into various category lists
    CATEGORY_LISTS[category].addElement(this);
  }

////////////////////////////////////////////////////////////////
// Static instances
////////////////////////////////////////////////////////////////

  /** Reference AREA Units */
  public static final BEngUnitsEnum squareMeters        = new BEngUnitsEnum( AREA, 0, ME, "square meter");
  /**
   * The ordinal is the second argument, not the declaration position: squareMeters is 0, and
   * squareFeet, declared fourth, is 1. Every ordinal in this list is distinct, so a new constant
   * needs an unused number.
   */
  public static final BEngUnitsEnum squareCentimeters   = new BEngUnitsEnum( AREA, 141, ME, "square centimeter");
  public static final BEngUnitsEnum squareInches        = new BEngUnitsEnum( AREA, 142, EN, "square inch");
  public static final BEngUnitsEnum squareFeet          = new BEngUnitsEnum( AREA, 1, EN, "square foot");

  /** Reference CURRENT units */
  public static final BEngUnitsEnum amperes         = new BEngUnitsEnum( CURRENT, 3, NA, "ampere");
  public static final BEngUnitsEnum milliamperes    = new BEngUnitsEnum( CURRENT, 2, NA, "milliampere");

  /** Reference ENERGY units */
  public static final BEngUnitsEnum kilowattHours   = new BEngUnitsEnum( ENERGY, 19, NA, "kilowatt hour");
  public static final BEngUnitsEnum joules          = new BEngUnitsEnum( ENERGY, 16, ME, "joule");
  public static final BEngUnitsEnum btus            = new BEngUnitsEnum( ENERGY, 20, EN, "btu");

  /** Reference ENERGY TRANSFER units */
  public static final BEngUnitsEnum watts           = new BEngUnitsEnum( ENERGY_TRANSFER, 47, ME, "watt");
  public static final BEngUnitsEnum kilowatts       = new BEngUnitsEnum( ENERGY_TRANSFER, 48, ME, "kilowatt");
  public static final BEngUnitsEnum btusPerHour     = new BEngUnitsEnum( ENERGY_TRANSFER, 50, EN, "btus per hour");

  /** Reference ENTHALPY units */
  public static final BEngUnitsEnum kilojoulesPerKilogram   = new BEngUnitsEnum( ENTHALPY, 125, ME, "kilojoule per kilogram");
  public static final BEngUnitsEnum btusPerPound            = new BEngUnitsEnum(ENTHALPY, 148, EN, "btu per pound");

  /** Reference ENTHALPY Delta units */
  public static final BEngUnitsEnum deltaKilojoulesPerKilogram  = new BEngUnitsEnum(ENTHALPY_DELTA, 218, ME, "kilojoule per kilogram");
  /**
   * Shares its unit name with btusPerPound (ordinal 148), as deltaKilojoulesPerKilogram does with
   * kilojoulesPerKilogram. getEngUnitsEnum can therefore return only one of each pair for a given
   * BUnit.
   */
  public static final BEngUnitsEnum deltaBtusPerPound           = new BEngUnitsEnum( ENTHALPY_DELTA, 219, EN, "btu per pound");

  /** Reference FREQUENCY units */
  public static final BEngUnitsEnum hertz       = new BEngUnitsEnum( FREQUENCY, 27, NA, "hertz");
  public static final BEngUnitsEnum kilohertz   = new BEngUnitsEnum( FREQUENCY, 129, NA, "kilohertz");
  public static final BEngUnitsEnum megahertz   = new BEngUnitsEnum( FREQUENCY, 130, NA, "megahertz");

  /** Reference HUMIDITY units */
  public static final BEngUnitsEnum gramsOfWaterPerKilogramDryAir           =   new BEngUnitsEnum( HUMIDITY, 28, ME, "grams of water per kilogram dry air");
  public static final BEngUnitsEnum poundsOfWaterPerPoundDryAir             =   new BEngUnitsEnum( HUMIDITY, 217, EN, "pounds of water per pound dry air");

  /** Reference ILLUMINATION units */
  public static final BEngUnitsEnum luxes       =   new BEngUnitsEnum( ILLUMINATION, 37, ME, "lux");
  public static final BEngUnitsEnum footCandles =   new BEngUnitsEnum( ILLUMINATION, 38, EN, "foot candle");

  /** Reference LENGTH units */
  public static final BEngUnitsEnum meters        = new BEngUnitsEnum( LENGTH, 31,  ME, "meter");
  public static final BEngUnitsEnum centimeters   = new BEngUnitsEnum( LENGTH, 146, ME, "centimeter");
  public static final BEngUnitsEnum millimeters    = new BEngUnitsEnum( LENGTH, 30, ME, "millimeter");
  public static final BEngUnitsEnum inches        = new BEngUnitsEnum( LENGTH, 32, EN, "inch");
  public static final BEngUnitsEnum feet          = new BEngUnitsEnum( LENGTH, 33, EN, "foot");

  /** Reference MASS FLOW units */
  public static final BEngUnitsEnum kilogramsPerSecond      = new BEngUnitsEnum( MASS_FLOW, 42, ME, "kilograms per second");
  public static final BEngUnitsEnum kilogramsPerMinute      = new BEngUnitsEnum( MASS_FLOW, 43, ME, "kilograms per minute");
  public static final BEngUnitsEnum kilogramsPerHour        = new BEngUnitsEnum( MASS_FLOW, 44, ME, "kilograms per hour");
  public static final BEngUnitsEnum poundsMassPerSecond     = new BEngUnitsEnum( MASS_FLOW, 147, EN, "pounds per second");
  public static final BEngUnitsEnum poundsMassPerMinute     = new BEngUnitsEnum( MASS_FLOW, 45, EN, "pounds per minute");
  public static final BEngUnitsEnum poundsMassPerHour       = new BEngUnitsEnum( MASS_FLOW, 46, EN, "pounds per hour");

  /** Reference PARTS PER MILLION units */
  public static final BEngUnitsEnum partsPerMillion         = new BEngUnitsEnum( PARTS_PER_MILL, 96, NA, "parts per million");

  /** Reference  PERCENT units */
  public static final BEngUnitsEnum percent                 = new BEngUnitsEnum( PERCENT_, 98, NA, "percent");

  /** Reference PRESSURE units */
  public static final BEngUnitsEnum pascals                 = new BEngUnitsEnum( PRESSURE, 53, ME, "pascal");
  public static final BEngUnitsEnum kilopascals             = new BEngUnitsEnum( PRESSURE, 54, ME, "kilopascal");
  public static final BEngUnitsEnum inchesOfWater           = new BEngUnitsEnum( PRESSURE, 58, EN, "inches of water");
  public static final BEngUnitsEnum poundsForcePerSquareInch   = new BEngUnitsEnum( PRESSURE, 56, EN, "pounds per square inch");
  public static final BEngUnitsEnum bars                    = new BEngUnitsEnum( PRESSURE, 55, NA, "bar");

  /** Reference RESISTANCE units */
  public static final BEngUnitsEnum ohms       = new BEngUnitsEnum( RESISTANCE, 4, NA, "ohm");
  public static final BEngUnitsEnum kilohms    = new BEngUnitsEnum( RESISTANCE, 122, NA, "kilohm");
  public static final BEngUnitsEnum megohms    = new BEngUnitsEnum( RESISTANCE, 123, NA, "megohm");

  /** Reference REVOLUTION units */
  public static final BEngUnitsEnum revolutionsPerMinute       = new BEngUnitsEnum( REVOLUTION, 26, NA, "revolutions per minute");

  /** Reference SPEED units */
  public static final BEngUnitsEnum metersPerSecond   = new BEngUnitsEnum( SPEED, 74, ME, "meters per second");
  public static final BEngUnitsEnum feetPerSecond     = new BEngUnitsEnum( SPEED, 76, EN, "feet per second");
  public static final BEngUnitsEnum feetPerMinute     = new BEngUnitsEnum( SPEED, 77, EN, "feet per minute");

  /** Reference TEMPERATURE units */
  public static final BEngUnitsEnum degreesCelsius      = new BEngUnitsEnum( TEMPERATURE, 62, ME, "celsius");
  public static final BEngUnitsEnum degreesKelvin       = new BEngUnitsEnum( TEMPERATURE, 63, ME, "kelvin");
  public static final BEngUnitsEnum degreesFahrenheit   = new BEngUnitsEnum( TEMPERATURE, 64, EN, "fahrenheit");

  /** Reference TEMPERATURE_DELTA units */
  public static final BEngUnitsEnum deltaDegreesKelvin       = new BEngUnitsEnum( TEMPERATURE_DELTA, 143, ME, "kelvin degrees");
  /**
   * getDiffUnitName maps celsius and kelvin onto deltaDegreesKelvin's name and fahrenheit onto
   * this constant's name.
   */
  public static final BEngUnitsEnum deltaDegreesFahrenheit   = new BEngUnitsEnum( TEMPERATURE_DELTA, 144, EN, "fahrenheit degrees");

  /** Reference TEMPERATURE rate units */
  public static final BEngUnitsEnum degreesKelvinPerHour       =   new BEngUnitsEnum( TEMPERATURE_RATE, 91, ME, "degrees kelvin per hour");
  public static final BEngUnitsEnum degreesFahrenheitPerHour   =   new BEngUnitsEnum( TEMPERATURE_RATE, 93, EN, "degrees fahrenheit per hour");

  /** Reference TIME units */
  public static final BEngUnitsEnum seconds         = new BEngUnitsEnum( TIME, 73, NA, "second");
  public static final BEngUnitsEnum minutes         = new BEngUnitsEnum( TIME, 72, NA, "minute");
  public static final BEngUnitsEnum hours           = new BEngUnitsEnum( TIME, 71, NA, "hour");

  /** Reference VOLTAGE units */
  public static final BEngUnitsEnum volts           = new BEngUnitsEnum( VOLTAGE_, 5, NA, "volt");
  public static final BEngUnitsEnum millivolts      = new BEngUnitsEnum( VOLTAGE_, 124, NA, "millivolt");

  /** Reference VOLUME units */
  public static final BEngUnitsEnum cubicMeters     =   new BEngUnitsEnum( VOLUME, 80, ME, "cubic meter");
  public static final BEngUnitsEnum liters          =   new BEngUnitsEnum( VOLUME, 82, ME, "liter");
  public static final BEngUnitsEnum cubicFeet       =   new BEngUnitsEnum( VOLUME, 79, EN, "cubic foot");

  /** Reference VOLUMETRIC FLOW units */
  public static final BEngUnitsEnum litersPerSecond        =   new BEngUnitsEnum( VOLUMETRIC_FLOW, 87, ME, "liters per second");
  public static final BEngUnitsEnum litersPerHour          =   new BEngUnitsEnum( VOLUMETRIC_FLOW, 136, ME, "liters per hour");
  public static final BEngUnitsEnum cubicMetersPerSecond   =   new BEngUnitsEnum( VOLUMETRIC_FLOW, 85, ME, "cubic meters per second");
  public static final BEngUnitsEnum cubicMetersPerHour     =   new BEngUnitsEnum( VOLUMETRIC_FLOW, 135, ME, "cubic meters per hour");
  public static final BEngUnitsEnum cubicFeetPerSecond     =   new BEngUnitsEnum( VOLUMETRIC_FLOW, 145, EN, "cubic feet per second");
  public static final BEngUnitsEnum cubicFeetPerMinute     =   new BEngUnitsEnum( VOLUMETRIC_FLOW, 84, EN, "cubic feet per minute");
  public static final BEngUnitsEnum usGallonsPerMinute     =   new BEngUnitsEnum( VOLUMETRIC_FLOW, 89, EN, "gallons per minute");

  /** Reference UNITLESS units */
  public static final BEngUnitsEnum noUnits            = new BEngUnitsEnum( UNIT_LESS, 95, NA, "no_units");

  /** Reference DIGITAL units */
  public static final BEngUnitsEnum falseTrue          = new BEngUnitsEnum( DIGITAL, 230, "False_True", "False", "True");
  /**
   * Two-state units use the five-argument constructor; the name joins the two labels, as "No_Yes"
   * with inactive "No" and active "Yes".
   */
  public static final BEngUnitsEnum noYes              = new BEngUnitsEnum( DIGITAL, 254, "No_Yes", "No", "Yes");
  public static final BEngUnitsEnum offOn              = new BEngUnitsEnum( DIGITAL, 251, "Off_On", "Off", "On");
  public static final BEngUnitsEnum openClose          = new BEngUnitsEnum( DIGITAL, 249, "Open_Close", "Open", "Close");
  public static final BEngUnitsEnum dayNight           = new BEngUnitsEnum( DIGITAL, 247, "Day_Night", "Day", "Night");
  public static final BEngUnitsEnum winterSummer       = new BEngUnitsEnum( DIGITAL, 246, "Winter_Summer", "Winter", "Summer");
  public static final BEngUnitsEnum accessSecure       = new BEngUnitsEnum( DIGITAL, 243, "Access_Secure", "Access", "Secure");
  public static final BEngUnitsEnum localRemote        = new BEngUnitsEnum( DIGITAL, 242, "Local_Remote", "Local", "Remote");
  public static final BEngUnitsEnum heatingCooling     = new BEngUnitsEnum( DIGITAL, 240, "Heating_Cooling", "Heating", "Cooling");
  public static final BEngUnitsEnum forwardReverse     = new BEngUnitsEnum( DIGITAL, 238, "Forward_Reverse", "Forward", "Reverse");
  public static final BEngUnitsEnum directReverse      = new BEngUnitsEnum( DIGITAL, 236, "Direct_Reverse", "Direct", "Reverse");
  public static final BEngUnitsEnum unoccOcc           = new BEngUnitsEnum( DIGITAL, 234, "Unocc_Occ", "Unocc", "Occ");
  public static final BEngUnitsEnum normalAlarm        = new BEngUnitsEnum( DIGITAL, 232, "Normal_Alarm", "Normal", "Alarm");
  public static final BEngUnitsEnum nobypassBypass     = new BEngUnitsEnum( DIGITAL, 227, "Nobypass_Bypass", "Nobypass", "Bypass");
  public static final BEngUnitsEnum noeconoEcono       = new BEngUnitsEnum( DIGITAL, 225, "Noecono_Econo", "Noecono", "Econo");
  public static final BEngUnitsEnum restoreShed        = new BEngUnitsEnum( DIGITAL, 224, "Restore_Shed", "Restore", "Shed");
  public static final BEngUnitsEnum openShort          = new BEngUnitsEnum( DIGITAL, 221, "Open_Short", "Open", "Short");


////////////////////////////////////////////////////////////////
// Fixed Instances
////////////////////////////////////////////////////////////////
  public static final BEngUnitsEnum[] NATIVE_UNITS =
  {
    squareMeters,
    amperes,
    kilowattHours,
    watts,
    kilojoulesPerKilogram,
    deltaKilojoulesPerKilogram,
    hertz,
    gramsOfWaterPerKilogramDryAir,
    luxes,
    meters,
    null,   // MASS
    kilogramsPerSecond,
    partsPerMillion,
    percent,
    pascals,
    ohms,
    revolutionsPerMinute,
    metersPerSecond,
    degreesCelsius,
    deltaDegreesKelvin,
    degreesKelvinPerHour,
    seconds,
    volts,
    cubicMeters,
    litersPerSecond,
    noUnits,
    falseTrue
  };

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  public final Type getType() { return TYPE; }
  /**
   * classFor loads the array type of this class by name and, because the flag is false, returns
   * its component type, the BEngUnitsEnum class itself. That class is stored in arrayClass and
   * handed to Sys.loadType. arrayClass has no initializer of its own, so the value set during this
   * initializer is kept.
   */
  public final static Type TYPE = Sys.loadType(BEngUnitsEnum.arrayClass == null ? (BEngUnitsEnum.arrayClass = classFor("[Lcom.tridium.lonHoneywellXl15c.enums.BEngUnitsEnum;", false )) : BEngUnitsEnum.arrayClass);

////////////////////////////////////////////////////////////////
// Instance
////////////////////////////////////////////////////////////////
  private String unitName;

  /**
   * Returns the name fixed at construction; getEngUnitsEnum compares it with BUnit names.
   */
  public final String getUnitName()
  {
    return (unitName);
  }

  /**
   * Gives the name for a difference between two readings of this unit. Celsius and kelvin both map
   * to "kelvin degrees" and fahrenheit maps to "fahrenheit degrees". Any other unit,
   * temperature-delta units included, returns its own name: meters gives "meter".
   */
  public final String getDiffUnitName()
  {
    if ( ( this == degreesCelsius ) || ( this == degreesKelvin ) )
    {
      return ( deltaDegreesKelvin.unitName );
    }
    else if ( this == degreesFahrenheit )
    {
      return ( deltaDegreesFahrenheit.unitName );
    }
    else
    {
      return ( unitName );
    }
  }

  /**
   * Index into CATEGORY_LISTS and NATIVE_UNITS, set once by the constructor.
   */
  private int category;

  public final int getCategory()
  {
    return (category);
  }

  /**
   * One of NA, ME or EN as passed to the constructor; read by isEnglish and isMetric.
   */
  private int unitConvType;

  /**
   * True only for EN; an NA unit such as hertz counts as neither English nor metric.
   */
  public final boolean isEnglish()
  {
    boolean isEnglish = false;
    if ( unitConvType == EN )
    {
      isEnglish = true;
    }
    return ( isEnglish );
  }

   /**
    * True only for ME, so it is also false for NA units.
    */
   public final boolean isMetric()
   {
    boolean isMetric = false;
    if ( unitConvType == ME )
    {
      isMetric = true;
    }
    return ( isMetric );
   }
  /**
   * Return true of it is a native unit
   *
   */
  public final boolean isNative()
  {
    // Compares by identity with the category's entry in NATIVE_UNITS: meters is native for LENGTH
    // while feet is not. A MASS unit would compare against null and give false.
    boolean isNativeUnit = false;
    if( getNativeUnits() == this )
    {
      isNativeUnit = true;
    }
    return ( isNativeUnit );
  }

  /**
   * These getters hand out the static containers declared at the top, so every instance returns
   * the same objects.
   */
  protected final Vector getOrdinalVector()
  {
    return ordinalVector;
  }

  protected final IntHashMap getIdHashtable()
  {
    return idHashtable;
  }

  protected final Hashtable getTagHashtable()
  {
    return tagHashtable;
  }

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////
  public final BEngUnitsEnum getNativeUnits()
  {
    // NATIVE_UNITS holds one entry per category in category order, so indexing by category picks
    // the reference unit. Feet (LENGTH, 9) gives meters, and offOn (DIGITAL, 26) gives falseTrue.
    // The MASS slot is null because no MASS constant exists.
    return( NATIVE_UNITS[ category ] );
  }

  /**
   * Convert a BUnit to a BEngUnits enum
   */
   public static final BEngUnitsEnum getEngUnitsEnum( BUnit unit )
   {
     // Walks every ordinal in the enum range and keeps the first constant whose unitName equals
     // the BUnit's name, returning noUnits when none matches. Names that occur twice, such as "btu
     // per pound" on btusPerPound and deltaBtusPerPound, resolve to whichever constant the range
     // lists first. A null unit throws NullPointerException at the comparison.
     BEnumRange range = BEngUnitsEnum.DEFAULT.getRange();
     int[] ordinals = range.getOrdinals();

     // Starting value, kept when the loop finds no equal name.
     BEngUnitsEnum engUnits = noUnits;
     for( int cxt = 0; cxt < ordinals.length; ++cxt )
     {
       BEngUnitsEnum beue = (BEngUnitsEnum) range.get( ordinals[cxt] );
       if( beue.getUnitName().equals( unit.getUnitName() ) )
       {
         engUnits = beue;
        break;
       }
     }

     return( engUnits );
   }


////////////////////////////////////////////////////////////////
// Enum
////////////////////////////////////////////////////////////////
  public static final BEnum DEFAULT = noUnits;
  /**
   * Looks up the ordinal passed to the constructor, not the declaration index: make(62) targets
   * degreesCelsius and make(1) targets squareFeet.
   */
  public static final BEngUnitsEnum make( int ordinal )
  {
    return (BEngUnitsEnum)DEFAULT.getRange().get( ordinal, false );
  }      
  /**
   * Resolves a tag through the same range as make(int).
   */
  public static final BEngUnitsEnum make( String tag )
  {
    return (BEngUnitsEnum)DEFAULT.getRange().get( tag );
  }

////////////////////////////////////////////////////////////////
// Class lookup
////////////////////////////////////////////////////////////////
  static Class arrayClass;

  // Loads the named class; unless arrayClass is set, returns its component type
  static Class classFor( String type, boolean arrayClass )
  {
    // Class.forName accepts the "[L...;" descriptor form for array types, so this loads the array
    // of this class, whose component type is the class itself.
    try
    {
      Class cls = Class.forName(type );
      return arrayClass ? cls : cls.getComponentType();
    }
    catch( ClassNotFoundException e )
    {
      // Rethrown as an Error so that it can leave the static TYPE initializer, which cannot throw
      // a checked exception; class initialization then fails.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}
