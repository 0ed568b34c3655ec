/*
 * Defines a fixed set of factory-test commands as frozen enum constants, each created once with
 * its ordinal. make resolves ordinals or tags back to those constants through the range of the
 * disable constant.
 */
package com.tridium.lonHoneywellXl15c.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFactoryTestEnum
  extends BFrozenEnum
{

  public static final int DISABLE                   = 0;
  public static final int ENABLE                    = 1;
  public static final int RESET                     = 2;
  public static final int CLEAR_ALARMS              = 3;
  public static final int INIT_AIS_AS_VOLTAGE       = 4;
  public static final int INIT_AIS_AS_RESISTANCE    = 5;
  public static final int INIT_AIS_AS_20KNTC        = 6;
  /**
   * Ordinals jump from 6 to 8; no constant or instance uses 7.
   */
  public static final int INITIALIZE_FLASH_SCPT     = 8;
  public static final int INITIALIZE_RUN_TIME_FILE  = 9;
  public static final int INITIALIZE_USER_NAME_ADT  = 10;  


////////////////////////////////////////////////////////////////
// Static instances
////////////////////////////////////////////////////////////////

  public static final BFactoryTestEnum disable                   = new BFactoryTestEnum(DISABLE);
  /**
   * One instance per constant above, each passing that constant as its ordinal, so a new command
   * needs both an int constant and an instance.
   */
  public static final BFactoryTestEnum enable                    = new BFactoryTestEnum(ENABLE);
  public static final BFactoryTestEnum reset                     = new BFactoryTestEnum(RESET);
  public static final BFactoryTestEnum clearAlarms               = new BFactoryTestEnum(CLEAR_ALARMS);
  public static final BFactoryTestEnum initAIsAsVoltage        = new BFactoryTestEnum(INIT_AIS_AS_VOLTAGE);
  public static final BFactoryTestEnum initAIsAsResistance     = new BFactoryTestEnum(INIT_AIS_AS_RESISTANCE);
  public static final BFactoryTestEnum initAIsAs20KNTC         = new BFactoryTestEnum(INIT_AIS_AS_20KNTC);
  public static final BFactoryTestEnum initializeFlashSCPT      = new BFactoryTestEnum(INITIALIZE_FLASH_SCPT);
  public static final BFactoryTestEnum initializeRunTimeFile    = new BFactoryTestEnum(INITIALIZE_RUN_TIME_FILE);
  public static final BFactoryTestEnum initializeUserNameADT    = new BFactoryTestEnum(INITIALIZE_USER_NAME_ADT);


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  public final Type getType() { return TYPE; }
  /**
   * classFor loads this class's array type by name and returns its component type, this class
   * itself. That class is kept in arrayClass and passed to Sys.loadType; arrayClass has no
   * initializer that could overwrite it afterwards.
   */
  public final static Type TYPE = Sys.loadType(BFactoryTestEnum.arrayClass == null ? (BFactoryTestEnum.arrayClass = classFor("[Lcom.tridium.lonHoneywellXl15c.enums.BFactoryTestEnum;", false )) : BFactoryTestEnum.arrayClass);

////////////////////////////////////////////////////////////////
// Instance
////////////////////////////////////////////////////////////////
  private BFactoryTestEnum( int ordinal )
  {
    // Private, so the ten static instances are the only values of this type.
    super( ordinal );
  }

////////////////////////////////////////////////////////////////
// Enum
////////////////////////////////////////////////////////////////
  public static final BEnum DEFAULT = disable;
  /**
   * Looks up by ordinal through the range of disable, which is also DEFAULT.
   */
  public static final BFactoryTestEnum make( int ordinal )
  {
    return (BFactoryTestEnum)disable.getRange().get( ordinal, false );
  }      
  public static final BFactoryTestEnum make( String tag )
  {
    return (BFactoryTestEnum)disable.getRange().get( tag );
  }

////////////////////////////////////////////////////////////////
// Class lookup
////////////////////////////////////////////////////////////////
  static Class arrayClass;

  // Loads the named class; unless arrayClass is set, returns its component type
  static Class classFor( String type, boolean arrayClass )
  {
    try
    {
      Class cls = Class.forName(type );
      return arrayClass ? cls : cls.getComponentType();
    }
    catch( ClassNotFoundException e )
    {
      // Turns the checked exception into an Error, since the static TYPE initializer cannot throw
      // a checked one.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}
