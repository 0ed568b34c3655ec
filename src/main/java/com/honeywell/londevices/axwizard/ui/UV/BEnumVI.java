/*
 * Defines a fixed Baja enumeration of fourteen input choices, covering humidity, enthalpy, CO,
 * CO2, filter pressure and a monitor sensor, with ordinals 0 through 12 plus 15. Each int constant
 * below is passed to the private constructor to build one shared instance. The two make methods
 * look those instances up by ordinal or by name through the enum's range. TYPE registers the class
 * with Sys, and loadClass resolves a class name to a Class object.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum class for VAI
 */
public final class BEnumVI extends BFrozenEnum
{
    /*-
	RtnHumidityC7600C 0
	RtnEnthalpyC7400 1
	OaHumidityC7600C 2
	OaEnthalpyC7400 3
	OutDoorCO 4
	FilterPress 5
	SpaceCo2 6
	OutdoorCO2 7
	MonitorSensor 8
	RtnHumidityC7600B 9
	OaHumidityC7600B 10
	RtnHumidityH7621 11
	OdHumidityH7621 12
	Unused_Vai 15
	!*/

    /**
     * GetType
     * @return Returns the type
     */
    public final Type getType() { return TYPE; }
    /**
     * UNUSED_VAI takes ordinal 15 while the others run 0 to 12, so ordinals 13 and 14 have no
     * constant.
     */
    public static final int UNUSED_VAI = 15;
    /**
     * Return and outdoor humidity each appear under three suffixes, C7600C, C7600B and H7621, as
     * separate ordinals (0, 9, 11 and 2, 10, 12), so a humidity check has to test all three.
     */
    public static final int RTN_HUMIDITY_C7600C = 0;
    public static final int RTN_ENTHALPY_C7400 = 1;
    public static final int OA_HUMIDITY_C7600C = 2;
    public static final int OA_ENTHALPY_C7400 = 3;
    public static final int OUT_DOOR_CO = 4;
    public static final int FILTER_PRESS = 5;
    public static final int SPACE_CO2 = 6;
    public static final int OUTDOOR_CO2 = 7;
    public static final int MONITOR_SENSOR = 8;
    public static final int RTN_HUMIDITY_C7600B = 9;
    public static final int OA_HUMIDITY_C7600B = 10;
    public static final int RTN_HUMIDITY_H7621 = 11;
    public static final int OD_HUMIDITY_H7621 = 12;

    /**
     * Unused_Vai is declared first, and both make methods reach the shared range through it.
     */
    public static final BEnumVI Unused_Vai = new BEnumVI(UNUSED_VAI);
    public static final BEnumVI RtnHumidityC7600C = new BEnumVI(RTN_HUMIDITY_C7600C);
    public static final BEnumVI RtnEnthalpyC7400 = new BEnumVI(RTN_ENTHALPY_C7400);
    public static final BEnumVI OaHumidityC7600C = new BEnumVI(OA_HUMIDITY_C7600C);
    public static final BEnumVI OaEnthalpyC7400 = new BEnumVI(OA_ENTHALPY_C7400);
    public static final BEnumVI OutDoorCO = new BEnumVI(OUT_DOOR_CO);
    public static final BEnumVI FilterPress = new BEnumVI(FILTER_PRESS);
    public static final BEnumVI SpaceCo2 = new BEnumVI(SPACE_CO2);
    public static final BEnumVI OutdoorCO2 = new BEnumVI(OUTDOOR_CO2);
    public static final BEnumVI MonitorSensor = new BEnumVI(MONITOR_SENSOR);
    public static final BEnumVI RtnHumidityC7600B = new BEnumVI(RTN_HUMIDITY_C7600B);
    public static final BEnumVI OaHumidityC7600B = new BEnumVI(OA_HUMIDITY_C7600B);
    public static final BEnumVI RtnHumidityH7621 = new BEnumVI(RTN_HUMIDITY_H7621);
    public static final BEnumVI OdHumidityH7621 = new BEnumVI(OD_HUMIDITY_H7621);

    /**
     * Make
     * @param ordinal Ordinal
     * @return Returns the instance of the enum
     */
    public static final BEnumVI make(int ordinal)
    {
        // Maps an ordinal to its instance. For example, make(6) gives SpaceCo2 and make(15) gives
        // Unused_Vai.
        return (BEnumVI)Unused_Vai.getRange().get(ordinal, false);
    }

    /**
     * Make
     * @param name Name
     * @return Returns the instance of the enum
     */
    public static final BEnumVI make(String name)
    {
        // Maps a name to its instance. For example, "OutdoorCO2" gives the instance built from
        // OUTDOOR_CO2, ordinal 7.
        return (BEnumVI)Unused_Vai.getRange().get(name);
    }

    //-------------------------------------------------------------------------
    // Type
    //-------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BEnumVI.class);

    /**
     * Loads the named class; when array is false, returns the component type of the named array class.
     */
    @SuppressWarnings("unchecked")
    static Class loadClass(String name, boolean array)
    {
        try
        { 
            // An unknown name makes Class.forName throw ClassNotFoundException, which the catch
            // below rethrows as an error.
            Class c = Class.forName(name);
            // When array is false, the element type of the named array class is returned, or null
            // if the named class is not an array.
            if (!array) c = c.getComponentType();
            return c;
        } catch( ClassNotFoundException e ) 
        { 
            // NoClassDefFoundError is unchecked and carries only the original message, so callers
            // do not have to catch anything.
            throw new NoClassDefFoundError(e.getMessage()); 
        } 
    }

    /**
     * Private constructor.
     */
    private BEnumVI(int ordinal)
    {
      // Stores the ordinal in BFrozenEnum; every instance is built by a static field above.
      super(ordinal);
    }
}
