/* Stand-in of the host framework class javax.baja.lonworks.enums.BLonElementType: wire type of one element (field) of LON data (plain; only the members this module calls). */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Element types: c8 character, s8/u8, s16/u16, s32/u32 signed/unsigned integers, e8 enumeration
 * byte, f32 IEEE-754 float, bb bit boolean, f64 IEEE-754 double, eb bit enumeration, ub unsigned
 * bit field, sb signed bit field, st string, na raw bytes, b8 boolean byte.
 */
public final class BLonElementType
    extends BFrozenEnum
{
    public static final int C8 = 0;
    public static final int S8 = 1;
    public static final int U8 = 2;
    public static final int S16 = 3;
    public static final int U16 = 4;
    public static final int S32 = 5;
    public static final int U32 = 6;
    public static final int E8 = 7;
    public static final int F32 = 8;
    public static final int BB = 9;
    public static final int F64 = 10;
    public static final int EB = 11;
    public static final int UB = 12;
    public static final int SB = 13;
    public static final int ST = 14;
    public static final int NA = 15;
    public static final int B8 = 16;

    public static final BLonElementType c8 = new BLonElementType(C8);
    public static final BLonElementType s8 = new BLonElementType(S8);
    public static final BLonElementType u8 = new BLonElementType(U8);
    public static final BLonElementType s16 = new BLonElementType(S16);
    public static final BLonElementType u16 = new BLonElementType(U16);
    public static final BLonElementType s32 = new BLonElementType(S32);
    public static final BLonElementType u32 = new BLonElementType(U32);
    public static final BLonElementType e8 = new BLonElementType(E8);
    public static final BLonElementType f32 = new BLonElementType(F32);
    public static final BLonElementType bb = new BLonElementType(BB);
    public static final BLonElementType f64 = new BLonElementType(F64);
    public static final BLonElementType eb = new BLonElementType(EB);
    public static final BLonElementType ub = new BLonElementType(UB);
    public static final BLonElementType sb = new BLonElementType(SB);
    public static final BLonElementType st = new BLonElementType(ST);
    public static final BLonElementType na = new BLonElementType(NA);
    public static final BLonElementType b8 = new BLonElementType(B8);

    public static final BLonElementType DEFAULT = na;

    public static final Type TYPE = Sys.loadType(BLonElementType.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static BLonElementType make(int ordinal)
    {
        return (BLonElementType) DEFAULT.getRange().get(ordinal, false);
    }

    public static BLonElementType make(String tag)
    {
        return (BLonElementType) DEFAULT.getRange().get(tag);
    }

    /** True for the bit field types bb, eb, ub and sb. */
    public boolean isBitField()
    {
        int o = getOrdinal();
        return o == BB || o == EB || o == UB || o == SB;
    }

    /** True for the types whose raw value is signed (s8, s16, s32, sb). */
    public boolean isSigned()
    {
        int o = getOrdinal();
        return o == S8 || o == S16 || o == S32 || o == SB;
    }



    /** True for st and na, whose length comes from the facets. */
    public boolean isVariableLength()
    {
        int o = getOrdinal();
        return o == ST || o == NA;
    }

    /** Bytes one element takes on the wire: 0 for bit fields, st and na (their length is a facet). */
    public int getByteLength()
    {
        switch (getOrdinal())
        {
            case C8: case S8: case U8: case E8: case B8:
                return 1;
            case S16: case U16:
                return 2;
            case S32: case U32: case F32:
                return 4;
            case F64:
                return 8;
            default:
                return 0;
        }
    }

    private BLonElementType(int ordinal)
    {
        super(ordinal);
    }
}
