/* Stand-in of the host framework class com.tridium.lonworks.xml.XUtil: gives the standard LON types (a plain subset of the
   public standard network variable types: the ones this module's devices declare by number, and the single-element ones the
   poll points match by resolution, units and length) (plain; only the members this module calls). */
package com.tridium.lonworks.xml;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.enums.BLonHvacEnum;
import javax.baja.lonworks.enums.BLonObjectRequestEnum;
import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.sys.BEnumRange;

public final class XUtil
{
    private XUtil()
    {
    }

    /** The standard types. */
    public static synchronized XLonInterfaceFile getStandard()
    {
        if (standard == null) standard = makeStandard();
        return standard;
    }

    private static XLonInterfaceFile makeStandard()
    {
        // Only the standard types and enums added below exist here, so getType gives null for any
        // other standard number or name, though the public standard list defines many more.
        XLonInterfaceFile f = new XLonInterfaceFile("standard");
        f.addEnumDef(fromRange("object_request_t", BLonObjectRequestEnum.DEFAULT.getRange()));
        f.addEnumDef(fromRange("occup_t", BLonOccupancyEnum.DEFAULT.getRange()));
        f.addEnumDef(fromRange("hvac_t", BLonHvacEnum.DEFAULT.getRange()));
        f.addEnumDef(new XEnumDef("file_request_t").add("FR_NUL", -1).add("FR_FILE_READ", 0).add("FR_FILE_WRITE", 1));
        f.addEnumDef(new XEnumDef("file_status_t").add("FS_NUL", -1).add("FS_OK", 0).add("FS_ERROR", 1));
        f.addEnumDef(new XEnumDef("lev_disc_t").add("ST_OFF", 0).add("ST_LOW", 1).add("ST_MED", 2).add("ST_HIGH", 3)
            .add("ST_ON", 4).add("ST_NUL", -1));
        f.addEnumDef(new XEnumDef("emerg_t").add("EMERG_NORMAL", 0).add("EMERG_PRESSURIZE", 1)
            .add("EMERG_DEPRESSURIZE", 2).add("EMERG_PURGE", 3).add("EMERG_SHUTDOWN", 4).add("EMERG_FIRE", 5)
            .add("EMERG_NUL", -1));

        f.addType(single("SNVT_count", 8, "count", "int", BLonElementType.u16, 1f, "null", 0f, 65535f));
        f.addType(single("SNVT_count_inc", 9, "count", "int", BLonElementType.s16, 1f, "null", -32768f, 32767f));
        f.addType(single("SNVT_lev_cont", 21, "value", "float", BLonElementType.u8, 0.5f, "percent", 0f, 100f));
        f.addType(enumType("SNVT_lev_disc", 22, "value", "lev_disc_t"));
        f.addType(single("SNVT_power_kilo", 28, "value", "float", BLonElementType.u16, 0.1f, "kilowatt", 0f, 6553.5f));
        f.addType(single("SNVT_press", 30, "value", "float", BLonElementType.s16, 0.1f, "kilopascal", -3276.8f, 3276.7f));
        f.addType(single("SNVT_temp", 39, "value", "float", BLonElementType.s16, 0.1f, "celsius", -274f, 6279.5f));
        f.addType(single("SNVT_lev_percent", 81, "value", "float", BLonElementType.s16, 0.005f, "percent", -163.84f, 163.83f));
        f.addType(single("SNVT_temp_p", 105, "value", "float", BLonElementType.s16, 0.01f, "celsius", -273.17f, 327.66f));
        f.addType(single("SNVT_time_sec", 107, "value", "float", BLonElementType.u16, 0.1f, "second", 0f, 6553.4f));
        f.addType(single("SNVT_press_p", 113, "value", "float", BLonElementType.s16, 1f, "pascal", -32768f, 32766f));
        f.addType(enumType("SNVT_hvac_emerg", 103, "value", "emerg_t"));
        f.addType(enumType("SNVT_hvac_mode", 108, "value", "hvac_t"));
        f.addType(enumType("SNVT_occupancy", 109, "value", "occup_t"));

        f.addType(new XTypeDef("SNVT_file_req", 73)
            .add(elem("objectId", "int", BLonElementType.u16, 1f, null, 0f, 65535f))
            .add(elemEnum("fileRequest", "file_request_t"))
            .add(elem("fileIndex", "int", BLonElementType.u16, 1f, null, 0f, 65535f)));
        f.addType(new XTypeDef("SNVT_file_status", 74)
            .add(elem("fileIndex", "int", BLonElementType.u16, 1f, null, 0f, 65535f))
            .add(elemEnum("fileStatus", "file_status_t"))
            .add(elem("fileLength", "int", BLonElementType.s32, 1f, null, Float.NaN, Float.NaN)));
        f.addType(new XTypeDef("SNVT_file_pos", 90)
            .add(elem("rwPtr", "int", BLonElementType.s32, 1f, null, Float.NaN, Float.NaN))
            .add(elem("rwLength", "int", BLonElementType.u16, 1f, null, 0f, 65535f)));
        f.addType(new XTypeDef("SNVT_obj_request", 92)
            .add(elem("objectId", "int", BLonElementType.u16, 1f, null, 0f, 65535f))
            .add(elemEnum("objectRequest", "object_request_t")));
        // Here the status flags are one u32 element, while the published SNVT_obj_status lays them
        // out as separate one-bit fields after objectId.
        f.addType(new XTypeDef("SNVT_obj_status", 93)
            .add(elem("objectId", "int", BLonElementType.u16, 1f, null, 0f, 65535f))
            .add(elem("statusFlags", "int", BLonElementType.u32, 1f, null, Float.NaN, Float.NaN)));
        f.addType(new XTypeDef("SNVT_switch", 95)
            .add(elem("value", "float", BLonElementType.u8, 0.5f, "percent", 0f, 100f))
            .add(elem("state", "int", BLonElementType.s8, 1f, null, -1f, 1f)));
        f.addType(new XTypeDef("SNVT_tod_event", 128)
            .add(elemEnum("currentState", "occup_t"))
            .add(elemEnum("nextState", "occup_t"))
            .add(elem("timeToNextState", "int", BLonElementType.u16, 1f, "minute", 0f, 65535f)));
        return f;
    }

    private static XEnumDef fromRange(String name, BEnumRange range)
    {
        XEnumDef e = new XEnumDef(name);
        int[] o = range.getOrdinals();
        for (int i = 0; i < o.length; i++) e.add(range.get(o[i]).getTag(), o[i]);
        return e;
    }

    private static XTypeDef single(String name, int index, String field, String kind, BLonElementType t, float res,
                                   String units, float min, float max)
    {
        return new XTypeDef(name, index).add(elem(field, kind, t, res, units, min, max));
    }

    private static XTypeDef enumType(String name, int index, String field, String enumDef)
    {
        return new XTypeDef(name, index).add(elemEnum(field, enumDef));
    }

    static XElementQualifier elem(String field, String kind, BLonElementType t, float res, String units, float min,
                                  float max)
    {
        XElementQualifier e = new XElementQualifier(field, kind, t);
        e.resolution = res;
        e.engUnit = units;
        e.min = min;
        e.max = max;
        return e;
    }

    static XElementQualifier elemEnum(String field, String enumDef)
    {
        XElementQualifier e = new XElementQualifier(field, "enum", BLonElementType.e8);
        e.enumDef = enumDef;
        return e;
    }

    private static XLonInterfaceFile standard;
}
