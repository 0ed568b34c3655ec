/* Stand-in of the host framework class javax.baja.lonworks.enums.BLonObjectRequestEnum: standard object request enumeration (ordinals as on the wire; rqNul is the -1 null value) (plain; only the members this module calls). */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonObjectRequestEnum
    extends BFrozenEnum
{
    public static final int RQ_NORMAL = 0;
    public static final int RQ_DISABLED = 1;
    public static final int RQ_UPDATE_STATUS = 2;
    public static final int RQ_SELF_TEST = 3;
    public static final int RQ_UPDATE_ALARM = 4;
    public static final int RQ_REPORT_MASK = 5;
    public static final int RQ_OVERRIDE = 6;
    public static final int RQ_ENABLE = 7;
    public static final int RQ_RMV_OVERRIDE = 8;
    public static final int RQ_CLEAR_STATUS = 9;
    public static final int RQ_CLEAR_ALARM = 10;
    public static final int RQ_ALARM_NOTIFY_ENABLED = 11;
    public static final int RQ_ALARM_NOTIFY_DISABLED = 12;
    public static final int RQ_MANUAL_CTRL = 13;
    public static final int RQ_REMOTE_CTRL = 14;
    public static final int RQ_PROGRAM = 15;
    public static final int RQ_CLEAR_RESET = 16;
    public static final int RQ_RESET = 17;
    public static final int RQ_NUL = -1;

    public static final BLonObjectRequestEnum rqNormal = new BLonObjectRequestEnum(RQ_NORMAL);
    public static final BLonObjectRequestEnum rqDisabled = new BLonObjectRequestEnum(RQ_DISABLED);
    public static final BLonObjectRequestEnum rqUpdateStatus = new BLonObjectRequestEnum(RQ_UPDATE_STATUS);
    public static final BLonObjectRequestEnum rqSelfTest = new BLonObjectRequestEnum(RQ_SELF_TEST);
    public static final BLonObjectRequestEnum rqUpdateAlarm = new BLonObjectRequestEnum(RQ_UPDATE_ALARM);
    public static final BLonObjectRequestEnum rqReportMask = new BLonObjectRequestEnum(RQ_REPORT_MASK);
    public static final BLonObjectRequestEnum rqOverride = new BLonObjectRequestEnum(RQ_OVERRIDE);
    public static final BLonObjectRequestEnum rqEnable = new BLonObjectRequestEnum(RQ_ENABLE);
    public static final BLonObjectRequestEnum rqRmvOverride = new BLonObjectRequestEnum(RQ_RMV_OVERRIDE);
    public static final BLonObjectRequestEnum rqClearStatus = new BLonObjectRequestEnum(RQ_CLEAR_STATUS);
    public static final BLonObjectRequestEnum rqClearAlarm = new BLonObjectRequestEnum(RQ_CLEAR_ALARM);
    public static final BLonObjectRequestEnum rqAlarmNotifyEnabled = new BLonObjectRequestEnum(RQ_ALARM_NOTIFY_ENABLED);
    public static final BLonObjectRequestEnum rqAlarmNotifyDisabled = new BLonObjectRequestEnum(RQ_ALARM_NOTIFY_DISABLED);
    public static final BLonObjectRequestEnum rqManualCtrl = new BLonObjectRequestEnum(RQ_MANUAL_CTRL);
    public static final BLonObjectRequestEnum rqRemoteCtrl = new BLonObjectRequestEnum(RQ_REMOTE_CTRL);
    public static final BLonObjectRequestEnum rqProgram = new BLonObjectRequestEnum(RQ_PROGRAM);
    public static final BLonObjectRequestEnum rqClearReset = new BLonObjectRequestEnum(RQ_CLEAR_RESET);
    public static final BLonObjectRequestEnum rqReset = new BLonObjectRequestEnum(RQ_RESET);
    public static final BLonObjectRequestEnum rqNul = new BLonObjectRequestEnum(RQ_NUL);

    public static final BLonObjectRequestEnum DEFAULT = rqNormal;

    public static final Type TYPE = Sys.loadType(BLonObjectRequestEnum.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static BLonObjectRequestEnum make(int ordinal)
    {
        return (BLonObjectRequestEnum) DEFAULT.getRange().get(ordinal, false);
    }

    public static BLonObjectRequestEnum make(String tag)
    {
        return (BLonObjectRequestEnum) DEFAULT.getRange().get(tag);
    }

    private BLonObjectRequestEnum(int ordinal)
    {
        super(ordinal);
    }
}
