/* Stand-in of the host framework class javax.baja.lonworks.enums.BLonHvacEnum: standard HVAC mode enumeration (ordinals as on the wire; hvacNul is the -1 null value) (plain; only the members this module calls). */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonHvacEnum
    extends BFrozenEnum
{
    public static final int HVAC_AUTO = 0;
    public static final int HVAC_HEAT = 1;
    public static final int HVAC_MRNG_WRMUP = 2;
    public static final int HVAC_COOL = 3;
    public static final int HVAC_NIGHT_PURGE = 4;
    public static final int HVAC_PRE_COOL = 5;
    public static final int HVAC_OFF = 6;
    public static final int HVAC_TEST = 7;
    public static final int HVAC_EMERG_HEAT = 8;
    public static final int HVAC_FAN_ONLY = 9;
    public static final int HVAC_FREE_COOL = 10;
    public static final int HVAC_ICE = 11;
    public static final int HVAC_MAX_HEAT = 12;
    public static final int HVAC_ECONOMY = 13;
    public static final int HVAC_DEHUMID = 14;
    public static final int HVAC_CALIBRATE = 15;
    public static final int HVAC_EMERG_COOL = 16;
    public static final int HVAC_EMERG_STEAM = 17;
    public static final int HVAC_NUL = -1;

    public static final BLonHvacEnum hvacAuto = new BLonHvacEnum(HVAC_AUTO);
    public static final BLonHvacEnum hvacHeat = new BLonHvacEnum(HVAC_HEAT);
    public static final BLonHvacEnum hvacMrngWrmup = new BLonHvacEnum(HVAC_MRNG_WRMUP);
    public static final BLonHvacEnum hvacCool = new BLonHvacEnum(HVAC_COOL);
    public static final BLonHvacEnum hvacNightPurge = new BLonHvacEnum(HVAC_NIGHT_PURGE);
    public static final BLonHvacEnum hvacPreCool = new BLonHvacEnum(HVAC_PRE_COOL);
    public static final BLonHvacEnum hvacOff = new BLonHvacEnum(HVAC_OFF);
    public static final BLonHvacEnum hvacTest = new BLonHvacEnum(HVAC_TEST);
    public static final BLonHvacEnum hvacEmergHeat = new BLonHvacEnum(HVAC_EMERG_HEAT);
    public static final BLonHvacEnum hvacFanOnly = new BLonHvacEnum(HVAC_FAN_ONLY);
    public static final BLonHvacEnum hvacFreeCool = new BLonHvacEnum(HVAC_FREE_COOL);
    public static final BLonHvacEnum hvacIce = new BLonHvacEnum(HVAC_ICE);
    public static final BLonHvacEnum hvacMaxHeat = new BLonHvacEnum(HVAC_MAX_HEAT);
    public static final BLonHvacEnum hvacEconomy = new BLonHvacEnum(HVAC_ECONOMY);
    public static final BLonHvacEnum hvacDehumid = new BLonHvacEnum(HVAC_DEHUMID);
    public static final BLonHvacEnum hvacCalibrate = new BLonHvacEnum(HVAC_CALIBRATE);
    public static final BLonHvacEnum hvacEmergCool = new BLonHvacEnum(HVAC_EMERG_COOL);
    public static final BLonHvacEnum hvacEmergSteam = new BLonHvacEnum(HVAC_EMERG_STEAM);
    public static final BLonHvacEnum hvacNul = new BLonHvacEnum(HVAC_NUL);

    public static final BLonHvacEnum DEFAULT = hvacAuto;

    public static final Type TYPE = Sys.loadType(BLonHvacEnum.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static BLonHvacEnum make(int ordinal)
    {
        return (BLonHvacEnum) DEFAULT.getRange().get(ordinal, false);
    }

    public static BLonHvacEnum make(String tag)
    {
        return (BLonHvacEnum) DEFAULT.getRange().get(tag);
    }

    private BLonHvacEnum(int ordinal)
    {
        super(ordinal);
    }
}
