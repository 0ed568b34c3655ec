/*
 * Frozen enum of three T7350 occupancy event states: Occupied with ordinal 0, StandBy with 3 and
 * Unconfigured with 7. Each int constant matches the ordinal of its instance, and both make
 * methods look up instances through the range of T7350Unconfigured.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum of the T7350 occupancy event states.
 */
public final class BT7350OccEventStates
    extends BFrozenEnum
{

    public static final int        T7350OCCUPIED    = 0;
    public static final int        T7350STAND_BY    = 3;
    public static final int        T7350UNCONFIGURED    = 7;
    public static final BT7350OccEventStates T7350Unconfigured =  new BT7350OccEventStates(7);
    public static final BT7350OccEventStates T7350StandBy  = new BT7350OccEventStates(3);
    public static final BT7350OccEventStates T7350Occupied = new BT7350OccEventStates(0);
    /**
     * Looks up the instance whose ordinal equals val; ordinals 1, 2 and 4 to 6 have no instance.
     */
    public static final BT7350OccEventStates make(int val)
    {
        return (BT7350OccEventStates)T7350Unconfigured.getRange().get(val, false);
    }

    /**
     * Looks up an instance by its name in the shared range.
     */
    public static final BT7350OccEventStates make(String name)
    {
        return (BT7350OccEventStates)T7350Unconfigured.getRange().get(name);
    }

    public final Type getType()
    {
        return TYPE;
    }


    /**
     * Same class-loading helper as in the key pad page: the component type when autoLoad is false,
     * and NoClassDefFoundError for a missing class.
     */
    static Class loadClass(String classname, boolean autoLoad)
    {
        try
        {
            Class cls = Class.forName(classname);
            if (autoLoad == false)
            {
                cls = cls.getComponentType();
            }
            return cls;
        }
        catch (ClassNotFoundException error)
        {
            throw new NoClassDefFoundError(error.getMessage());
        }
    }

    public static final Type TYPE = Sys.loadType(BT7350OccEventStates.class);
    /**
     * Private, so the three constants are the only instances.
     */
    private BT7350OccEventStates(int ordinal)
    {
        super(ordinal);
    }
    
}
