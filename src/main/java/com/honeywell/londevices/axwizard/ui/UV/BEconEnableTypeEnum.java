package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum class for Econ Enable
 */
public final class BEconEnableTypeEnum extends BFrozenEnum
{

    /*-
    Digital 0
    OutdoorTemp 1
    OdEnthTypeA 2
    OdEnthTypeB 3
    OdEnthTypeC 4
    OdEnthTypeD 5
    DiffTemp 6
    SingleEnthalpy 7
    DiffEnthalpy 8
    NoLocalEconSensor 9
    !*/

    /**
     * GetType
     * @return Returns the type
     */
    public final Type getType() { return TYPE; }
    /**
     * Ordinals 0 to 9 are contiguous and must stay in line with the slot-o-matic block; changing
     * one changes the meaning of stored values.
     */
    public static final int DIGITAL = 0;
    public static final int OUTDOOR_TEMP = 1;
    public static final int OD_ENTH_TYPE_A = 2;
    public static final int OD_ENTH_TYPE_B = 3;
    public static final int OD_ENTH_TYPE_C = 4;
    public static final int OD_ENTH_TYPE_D = 5;
    public static final int DIFF_TEMP = 6;
    public static final int SINGLE_ENTHALPY = 7;
    public static final int DIFF_ENTHALPY = 8;
    public static final int NO_LOCAL_ECON_SENSOR = 9;

    /**
     * All ten instances must be created before TYPE is loaded; removing one drops that ordinal
     * from the range.
     */
    public static final BEconEnableTypeEnum Digital = new BEconEnableTypeEnum(DIGITAL);
    public static final BEconEnableTypeEnum OutdoorTemp = new BEconEnableTypeEnum(OUTDOOR_TEMP);
    public static final BEconEnableTypeEnum OdEnthTypeA = new BEconEnableTypeEnum(OD_ENTH_TYPE_A);
    public static final BEconEnableTypeEnum OdEnthTypeB = new BEconEnableTypeEnum(OD_ENTH_TYPE_B);
    public static final BEconEnableTypeEnum OdEnthTypeC = new BEconEnableTypeEnum(OD_ENTH_TYPE_C);
    public static final BEconEnableTypeEnum OdEnthTypeD = new BEconEnableTypeEnum(OD_ENTH_TYPE_D);
    public static final BEconEnableTypeEnum DiffTemp = new BEconEnableTypeEnum(DIFF_TEMP);
    public static final BEconEnableTypeEnum SingleEnthalpy = new BEconEnableTypeEnum(SINGLE_ENTHALPY);
    public static final BEconEnableTypeEnum DiffEnthalpy = new BEconEnableTypeEnum(DIFF_ENTHALPY);
    public static final BEconEnableTypeEnum NoLocalEconSensor = new BEconEnableTypeEnum(NO_LOCAL_ECON_SENSOR);

    /**
     * Make
     * @param ordinal Ordinal
     * @return Returns the instance of the enum
     */
    public static final BEconEnableTypeEnum make(int ordinal)
    {
        // Valid ordinals are 0..9; with false, 10 or a negative value is rejected instead of
        // producing a dynamic enum.
        return (BEconEnableTypeEnum)Digital.getRange().get(ordinal, false);
    }

    /**
     * Make
     * @param name Name
     * @return Returns the instance of the enum
     */
    public static final BEconEnableTypeEnum make(String name)
    {
        // Names are the declared identifiers, for example "DiffEnthalpy" for ordinal 8.
        return (BEconEnableTypeEnum)Digital.getRange().get(name);
    }

    //-------------------------------------------------------------------------
    // Type
    //-------------------------------------------------------------------------

    public static final Type TYPE = Sys.loadType(BEconEnableTypeEnum.class);

    /**
     * Loads the named class; when array is false, returns the component type of the named array class.
     */
    @SuppressWarnings("unchecked")
    static Class loadClass(String name, boolean array)
    {
        try
        { 
            Class c = Class.forName(name);
            // Returns null for a non-array name when array is false.
            if (!array) c = c.getComponentType();
            return c;
        } catch( ClassNotFoundException e ) 
        { 
            // Turns a missing class into a NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage()); 
        } 
    }

    /**
     * Private constructor.
     */
    private BEconEnableTypeEnum(int ordinal)
    {
      super(ordinal);
    }
}
