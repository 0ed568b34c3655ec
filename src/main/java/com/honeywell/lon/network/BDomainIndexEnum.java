/*
 * Frozen two-value enum, zero and one, that the domain configuration uses to choose the working
 * domain index.
 */
package com.honeywell.lon.network;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDomainIndexEnum extends BFrozenEnum {
    public static final int ZERO = 0;
    public static final int ONE = 1;

    public static final BDomainIndexEnum zero = new BDomainIndexEnum(ZERO);
    public static final BDomainIndexEnum one = new BDomainIndexEnum(ONE);

    public static final Type TYPE = Sys.loadType(BDomainIndexEnum.class);

    public final Type getType()
    {
        return TYPE;
    }

    /**
     * Resolves through the shared range of the zero instance, so ordinal 1 yields the one
     * constant.
     */
    public static final BDomainIndexEnum make(int ordinal)
    {
        return (BDomainIndexEnum)zero.getRange().get(ordinal, false);
    }

    /**
     * Looks up by tag in the same range, so the tag of a field, such as one, maps back to that
     * constant.
     */
    public static final BDomainIndexEnum make(String tag)
    {
        return (BDomainIndexEnum)zero.getRange().get(tag);
    }

    private BDomainIndexEnum(int ordinal)
    {
        super(ordinal);
    }
}
