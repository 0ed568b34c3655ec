/*
 * Defines a LonWorks data structure whose values are Niagara property slots. It holds two boolean
 * flags declared with element type bb, a loop-type enum declared with element type eb, and a long
 * run of 16-bit and 8-bit integer indexes. Each value gets a static Property built by newProperty,
 * a getter that casts get(...) to the slot's value type, and a setter that calls set with a null
 * context. Java runs static initializers in textual order, so every Property exists before TYPE is
 * loaded at the bottom of the class. clearIndexes is the one method that writes many slots at
 * once, calling 36 setters in a fixed order.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BLoopTypeEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Every element below follows one pattern: a static Property made with slot flags 0, a default
 * value and LON facets. A getter reads the slot through get and casts the result. A setter writes
 * it through set with no context. A new element needs all three pieces, and clearIndexes needs a
 * line if the element is an index that a clear should reset.
 */
public class BFtConfig
        extends BLonData
        implements BIIndexes
{


    /**
     * directReverse and zeroFifty both use element type bb and differ only in the second number
     * passed to makeFacets, 5 here and 4 below. That number is what sets the two flags apart in
     * their LON description, so the two must not be swapped or duplicated.
     */
    public final static Property directReverse; static {
        // BFacets.make merges the LON element facets with boolean display text; makeBoolean takes
        // the true text first, so true shows as Reverse and false as Direct.
        BFacets directReverse0 = BFacets.make( LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 5, 1, null), BFacets.makeBoolean( "Reverse", "Direct" ) );

        // Starts at BLonBoolean.DEFAULT; flag value 0 gives the slot no extra flags.
        directReverse = newProperty(0, BLonBoolean.DEFAULT, directReverse0);
    }

    /** Direct/Reverse */
    public BLonBoolean getDirectReverse() { return (BLonBoolean)get(directReverse); }
    /** Direct/Reverse */
    public void setDirectReverse(BLonBoolean v) { set(directReverse, v, null); }

    public final static Property zeroFifty; static {
        // Same merge as directReverse: true reads Fifty and false reads Zero.
        BFacets zeroFifty0 = BFacets.make(LonFacetsUtil.makeFacets(BLonElementType.bb, 0, 4, 1, null), BFacets.makeBoolean("Fifty", "Zero"));

        zeroFifty = newProperty(0, BLonBoolean.DEFAULT, zeroFifty0);
    }

    /** Zero-Fifty */
    public BLonBoolean getZeroFifty() { return (BLonBoolean)get(zeroFifty); }
    /** Zero-Fifty */
    public void setZeroFifty(BLonBoolean v) { set(zeroFifty, v, null); }


    /**
     * loopType is the only enum in this structure and the last element that clearIndexes leaves
     * alone before the index run starts.
     */
    public final static Property loopType; static {
        // The default is a BLonEnum wrapping BLoopTypeEnum.DEFAULT, so getLoopType hands back the
        // LON wrapper rather than a BLoopTypeEnum. The facets use element type eb, unlike the bb
        // of the two flags.
        loopType = newProperty(0, BLonEnum.make(BLoopTypeEnum.DEFAULT), LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 0, 4, null));
    }

    /** Loop Type */
    public BLonEnum getLoopType() { return (BLonEnum)get(loopType); }
    /** Loop Type */
    public void setLoopType(BLonEnum v) { set(loopType, v, null); }


    /**
     * sensorIndex opens the run of index fields that clearIndexes resets, in the same order the
     * setters are called there.
     */
    public final static Property sensorIndex; static {
        // The u16 element type with no extra facets spans 0 to 65535, wider than the u8 fields
        // further down. This holds for every index from here through aiLimIndex.
        sensorIndex = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** Sensor Index */
    public BLonInteger getSensorIndex() { return (BLonInteger)get(sensorIndex); }
    /** Sensor Index */
    public void setSensorIndex(BLonInteger v) { set(sensorIndex, v, null); }

    public final static Property recoveryIndex; static {
        recoveryIndex = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** Recovery Index */
    public BLonInteger getRecoveryIndex() { return (BLonInteger)get(recoveryIndex); }
    /** Recovery Index */
    public void setRecoveryIndex(BLonInteger v) { set(recoveryIndex, v, null); }


    public final static Property resetIndex; static {
        resetIndex = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** Reset Index */
    public BLonInteger getResetIndex() { return (BLonInteger)get(resetIndex); }
    /** Reset Index */
    public void setResetIndex(BLonInteger v) { set(resetIndex, v, null); }

    /**
     * bypassIndex, occSensorIndex and offIndex repeat the sensorIndex pattern exactly: u16,
     * BLonInteger.DEFAULT, no display facets.
     */
    public final static Property bypassIndex; static {
        bypassIndex = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** Bypass Index */
    public BLonInteger getBypassIndex() { return (BLonInteger)get(bypassIndex); }
    /** Bypass Index */
    public void setBypassIndex(BLonInteger v) { set(bypassIndex, v, null); }

    public final static Property occSensorIndex; static {
        occSensorIndex = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** Occupant sensor Index */
    public BLonInteger getOccSensorIndex() { return (BLonInteger)get(occSensorIndex); }
    /** Occupant sensor Index */
    public void setOccSensorIndex(BLonInteger v) { set(occSensorIndex, v, null); }

    public final static Property offIndex; static {
        offIndex = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** Off Index */
    public BLonInteger getOffIndex() { return (BLonInteger)get(offIndex); }
    /** Off Index */
    public void setOffIndex(BLonInteger v) { set(offIndex, v, null); }

    /**
     * The four diSpOvrdIndex slots are separate numbered properties rather than an array. Code
     * that handles all of them has to name each property or accessor, as clearIndexes does.
     */
    public final static Property diSpOvrdIndex0; static {
        diSpOvrdIndex0 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** D.I. Setpoint Override Index0 */
    public BLonInteger getDiSpOvrdIndex0() { return (BLonInteger)get(diSpOvrdIndex0); }
    /** D.I. Setpoint Override Index0 */
    public void setDiSpOvrdIndex0(BLonInteger v) { set(diSpOvrdIndex0, v, null); }

    public final static Property diSpOvrdIndex1; static {
        diSpOvrdIndex1 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** D.I. Setpoint Override Index1 */
    public BLonInteger getDiSpOvrdIndex1() { return (BLonInteger)get(diSpOvrdIndex1); }
    /** D.I. Setpoint Override Index1 */
    public void setDiSpOvrdIndex1(BLonInteger v) { set(diSpOvrdIndex1, v, null); }

    public final static Property diSpOvrdIndex2; static {
        diSpOvrdIndex2 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** D.I. Setpoint Override Index2. */
    public BLonInteger getDiSpOvrdIndex2() { return (BLonInteger)get(diSpOvrdIndex2); }
    /** D.I. Setpoint Override Index2. */
    public void setDiSpOvrdIndex2(BLonInteger v) { set(diSpOvrdIndex2, v, null); }

    public final static Property diSpOvrdIndex3; static {
        diSpOvrdIndex3 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** D.I. Setpoint Override Index3 */
    public BLonInteger getDiSpOvrdIndex3() { return (BLonInteger)get(diSpOvrdIndex3); }
     /** D.I. Setpoint Override Index3 */
    public void setDiSpOvrdIndex3(BLonInteger v) { set(diSpOvrdIndex3, v, null); }


    /**
     * spOvrdIndex0 through spOvrdIndex3 mirror the diSpOvrdIndex group: four numbered u16 slots,
     * each with its own accessor pair and its own line in clearIndexes.
     */
    public final static Property spOvrdIndex0; static {
        spOvrdIndex0 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** Setpoint Override Index0 */
    public BLonInteger getSpOvrdIndex0() { return (BLonInteger)get(spOvrdIndex0); }
    /** Setpoint Override Index0 */
    public void setSpOvrdIndex0(BLonInteger v) { set(spOvrdIndex0, v, null); }

    public final static Property spOvrdIndex1; static {
        spOvrdIndex1 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** Setpoint Override Index1 */
    public BLonInteger getSpOvrdIndex1() { return (BLonInteger)get(spOvrdIndex1); }
    /** Setpoint Override Index1 */
    public void setSpOvrdIndex1(BLonInteger v) { set(spOvrdIndex1, v, null); }

    public final static Property spOvrdIndex2; static {
        spOvrdIndex2 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** Setpoint Override Index2. */
    public BLonInteger getSpOvrdIndex2() { return (BLonInteger)get(spOvrdIndex2); }
    /** Setpoint Override Index2. */
    public void setSpOvrdIndex2(BLonInteger v) { set(spOvrdIndex2, v, null); }

    public final static Property spOvrdIndex3; static {
        spOvrdIndex3 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /**  Setpoint Override Index3 */
    public BLonInteger getSpOvrdIndex3() { return (BLonInteger)get(spOvrdIndex3); }
     /**  Setpoint Override Index3 */
    public void setSpOvrdIndex3(BLonInteger v) { set(spOvrdIndex3, v, null); }


    /**
     * aiLimIndex is the last u16 field. Every index declared after it uses u8.
     */
    public final static Property aiLimIndex; static {
        aiLimIndex = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u16, null));
    }

    /** word pointer to AI Limit Functional Block. */
    public BLonInteger getAiLimIndex() { return (BLonInteger)get(aiLimIndex); }
    /** word pointer to AI Limit Functional Block. */
    public void setAiLimIndex(BLonInteger v) { set(aiLimIndex, v, null); }

    public final static Property aoIndex0; static {
        // aoIndex0 through aoIndex3 use u8, which spans 0 to 255. A value such as 300 fits
        // sensorIndex but not this element.
        aoIndex0 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Analog output Index0. */
    public BLonInteger getAoIndex0() { return (BLonInteger)get(aoIndex0); }
    /** Analog output Index0. */
    public void setAoIndex0(BLonInteger v) { set(aoIndex0, v, null); }

    public final static Property aoIndex1; static {
        aoIndex1 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Analog output Index1. */
    public BLonInteger getAoIndex1() { return (BLonInteger)get(aoIndex1); }
    /** Analog output Index1. */
    public void setAoIndex1(BLonInteger v) { set(aoIndex1, v, null); }

    public final static Property aoIndex2; static {
        aoIndex2 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Analog output Index2. */
    public BLonInteger getAoIndex2() { return (BLonInteger)get(aoIndex2); }
    /** Analog output Index2. */
    public void setAoIndex2(BLonInteger v) { set(aoIndex2, v, null); }

    public final static Property aoIndex3; static {
        aoIndex3 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Analog output Index3. */
    public BLonInteger getAoIndex3() { return (BLonInteger)get(aoIndex3); }
    /** Analog output Index3. */
    public void setAoIndex3(BLonInteger v) { set(aoIndex3, v, null); }


    public final static Property doIndex0; static {
        // doIndex0 through doIndex15 give sixteen u8 slots, numbered from 0. Each is listed one by
        // one in clearIndexes, so adding a seventeenth means adding a property, an accessor pair
        // and a setter call there.
        doIndex0 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index0. */
    public BLonInteger getDoIndex0() { return (BLonInteger)get(doIndex0); }
    /** Digital output Index0. */
    public void setDoIndex0(BLonInteger v) { set(doIndex0, v, null); }

    public final static Property doIndex1; static {
        doIndex1 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index1. */
    public BLonInteger getDoIndex1() { return (BLonInteger)get(doIndex1); }
    /** Digital output Index1. */
    public void setDoIndex1(BLonInteger v) { set(doIndex1, v, null); }

    public final static Property doIndex2; static {
        doIndex2 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index2. */
    public BLonInteger getDoIndex2() { return (BLonInteger)get(doIndex2); }
    /** Digital output Index2. */
    public void setDoIndex2(BLonInteger v) { set(doIndex2, v, null); }

    public final static Property doIndex3; static {
        doIndex3 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index3. */
    public BLonInteger getDoIndex3() { return (BLonInteger)get(doIndex3); }
    /** Digital output Index3. */
    public void setDoIndex3(BLonInteger v) { set(doIndex3, v, null); }

    public final static Property doIndex4; static {
        doIndex4 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index4. */
    public BLonInteger getDoIndex4() { return (BLonInteger)get(doIndex4); }
    /** Digital output Index4. */
    public void setDoIndex4(BLonInteger v) { set(doIndex4, v, null); }

    public final static Property doIndex5; static {
        doIndex5 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index5. */
    public BLonInteger getDoIndex5() { return (BLonInteger)get(doIndex5); }
    /** Digital output Index5. */
    public void setDoIndex5(BLonInteger v) { set(doIndex5, v, null); }

    public final static Property doIndex6; static {
        doIndex6 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index6. */
    public BLonInteger getDoIndex6() { return (BLonInteger)get(doIndex6); }
    /** Digital output Index6. */
    public void setDoIndex6(BLonInteger v) { set(doIndex6, v, null); }

    public final static Property doIndex7; static {
        doIndex7 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index7. */
    public BLonInteger getDoIndex7() { return (BLonInteger)get(doIndex7); }
    /** Digital output Index7. */
    public void setDoIndex7(BLonInteger v) { set(doIndex7, v, null); }

    public final static Property doIndex8; static {
        doIndex8 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index8. */
    public BLonInteger getDoIndex8() { return (BLonInteger)get(doIndex8); }
    /** Digital output Index8. */
    public void setDoIndex8(BLonInteger v) { set(doIndex8, v, null); }

    public final static Property doIndex9; static {
        doIndex9 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index9. */
    public BLonInteger getDoIndex9() { return (BLonInteger)get(doIndex9); }
    /** Digital output Index9. */
    public void setDoIndex9(BLonInteger v) { set(doIndex9, v, null); }

    public final static Property doIndex10; static {
        doIndex10 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index10. */
    public BLonInteger getDoIndex10() { return (BLonInteger)get(doIndex10); }
    /** Digital output Index10. */
    public void setDoIndex10(BLonInteger v) { set(doIndex10, v, null); }

    public final static Property doIndex11; static {
        doIndex11 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index11. */
    public BLonInteger getDoIndex11() { return (BLonInteger)get(doIndex11); }
    /** Digital output Index11. */
    public void setDoIndex11(BLonInteger v) { set(doIndex11, v, null); }

    public final static Property doIndex12; static {
        doIndex12 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index12. */
    public BLonInteger getDoIndex12() { return (BLonInteger)get(doIndex12); }
    /** Digital output Index12. */
    public void setDoIndex12(BLonInteger v) { set(doIndex12, v, null); }


    public final static Property doIndex13; static {
        doIndex13 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index13. */
    public BLonInteger getDoIndex13() { return (BLonInteger)get(doIndex13); }
    /** Digital output Index13. */
    public void setDoIndex13(BLonInteger v) { set(doIndex13, v, null); }

    public final static Property doIndex14; static {
        doIndex14  = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

     /** Digital output Index14. */
    public BLonInteger getDoIndex14() { return (BLonInteger)get(doIndex14 ); }
     /** Digital output Index14. */
    public void setDoIndex14(BLonInteger v) { set(doIndex14, v, null); }

    public final static Property doIndex15; static {
        doIndex15 = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Digital output Index15. */
    public BLonInteger getDoIndex15() { return (BLonInteger)get(doIndex15); }
    /** Digital output Index15. */
    public void setDoIndex15(BLonInteger v) { set(doIndex15, v, null); }

    public final static Property auxIndex; static {
        // auxIndex is the last u8 index that clearIndexes resets; it is declared before the three
        // euIndex fields.
        auxIndex = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Auxilary Index. */
    public BLonInteger getAuxIndex() { return (BLonInteger)get(auxIndex); }
    /** Auxilary Index. */
    public void setAuxIndex(BLonInteger v) { set(auxIndex, v, null); }

    public final static Property euIndexCntrlAI; static {
        // The euIndex fields follow the same u8 pattern, spanning 0 to 255. Within this class only
        // their own getters and setters read or write them.
        euIndexCntrlAI = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Control AI engineering units code index. */
    public BLonInteger getEuIndexCntrlAI() { return (BLonInteger)get(euIndexCntrlAI); }
    /** Control AI engineering units code index. */
    public void setEuIndexCntrlAI(BLonInteger v) { set(euIndexCntrlAI, v, null); }

    public final static Property euIndexRecAI; static {
        // euIndexRecAI shares the u8 facet and BLonInteger.DEFAULT start value of euIndexCntrlAI.
        euIndexRecAI = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Recovery AI engineering units code index. */
    public BLonInteger getEuIndexRecAI() { return (BLonInteger)get(euIndexRecAI); }
    /** Recovery AI engineering units code index. */
    public void setEuIndexRecAI(BLonInteger v) { set(euIndexRecAI, v, null); }

    public final static Property euIndexResetAI; static {
        // euIndexResetAI is the last element declared, so it is the final Property created before
        // TYPE.
        euIndexResetAI = newProperty(0, BLonInteger.DEFAULT, LonFacetsUtil.makeFacets(BLonElementType.u8, null));
    }

    /** Reset AI engineering units code index. */
    public BLonInteger getEuIndexResetAI() { return (BLonInteger)get(euIndexResetAI); }
    /** Reset AI engineering units code index. */
    public void setEuIndexResetAI(BLonInteger v) { set(euIndexResetAI, v, null); }


    /*- BFtConfig methods -*/

    public Type getType() { return TYPE; }

    /**
     * This method resets the index fields back to BLonInteger.DEFAULT. It leaves directReverse,
     * zeroFifty, loopType and the engineering-units indexes unchanged. Add a line here for any new
     * index field that ought to be reset along with the rest.
     */
    public void clearIndexes()
    {
        // Each call is its own set with a null context, so a clear is 36 separate slot writes
        // rather than one change. The order follows declaration order, with the u16 fields first.
        setSensorIndex(BLonInteger.DEFAULT);
        setRecoveryIndex(BLonInteger.DEFAULT);
        setResetIndex(BLonInteger.DEFAULT);
        setBypassIndex(BLonInteger.DEFAULT);
        setOccSensorIndex(BLonInteger.DEFAULT);
        setOffIndex(BLonInteger.DEFAULT);
        // The D.I. override slots are reset 0 through 3, then the plain override slots 0 through
        // 3.
        setDiSpOvrdIndex0(BLonInteger.DEFAULT);
        setDiSpOvrdIndex1(BLonInteger.DEFAULT);
        setDiSpOvrdIndex2(BLonInteger.DEFAULT);
        setDiSpOvrdIndex3(BLonInteger.DEFAULT);
        setSpOvrdIndex0(BLonInteger.DEFAULT);
        setSpOvrdIndex1(BLonInteger.DEFAULT);
        setSpOvrdIndex2(BLonInteger.DEFAULT);
        setSpOvrdIndex3(BLonInteger.DEFAULT);
        setAiLimIndex(BLonInteger.DEFAULT);
        // From here on every call resets a u8 field: four analog output slots, sixteen digital
        // output slots, then auxIndex.
        setAoIndex0(BLonInteger.DEFAULT);
        setAoIndex1(BLonInteger.DEFAULT);
        setAoIndex2(BLonInteger.DEFAULT);
        setAoIndex3(BLonInteger.DEFAULT);
        setDoIndex0(BLonInteger.DEFAULT);
        setDoIndex1(BLonInteger.DEFAULT);
        setDoIndex2(BLonInteger.DEFAULT);
        setDoIndex3(BLonInteger.DEFAULT);
        setDoIndex4(BLonInteger.DEFAULT);
        setDoIndex5(BLonInteger.DEFAULT);
        setDoIndex6(BLonInteger.DEFAULT);
        setDoIndex7(BLonInteger.DEFAULT);
        setDoIndex8(BLonInteger.DEFAULT);
        setDoIndex9(BLonInteger.DEFAULT);
        setDoIndex10(BLonInteger.DEFAULT);
        setDoIndex11(BLonInteger.DEFAULT);
        setDoIndex12(BLonInteger.DEFAULT);
        setDoIndex13(BLonInteger.DEFAULT);
        setDoIndex14(BLonInteger.DEFAULT);
        setDoIndex15(BLonInteger.DEFAULT);
        // This is the last write; after it every index from sensorIndex to auxIndex holds
        // BLonInteger.DEFAULT.
        setAuxIndex(BLonInteger.DEFAULT);
    }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  static Class cachedBFtConfigClass;

  /**
   * cachedBFtConfigClass is still null when this initializer runs, so the class is always resolved
   * through loadClass with keepArrayType false. The array name "[L...BFtConfig;" loads the array
   * class, and its component type, BFtConfig itself, is cached and passed to Sys.loadType. getType
   * returns this TYPE for every instance.
   */
  public static final Type TYPE = Sys.loadType(cachedBFtConfigClass != null ? cachedBFtConfigClass : (cachedBFtConfigClass = loadClass("[Lcom.tridium.lonHoneywellXl15c.datatypes.BFtConfig;", false)));

/**
 * Resolves a class by name. With keepArrayType true the loaded class is returned as is; otherwise
 * its element class is returned. For a name that does not denote an array, getComponentType yields
 * null.
 */
static Class loadClass(String className, boolean keepArrayType)
{
  try {
    // Class.forName takes the JVM descriptor form here, so the name must keep its leading "[L" and
    // trailing ";" for the array lookup to succeed.
    Class cls = Class.forName(className);
    // the name denotes an array class; unwrap it to its element class
    if (!keepArrayType)
      cls = cls.getComponentType();
    return cls;
  }
  catch (ClassNotFoundException e)
  {
    // A missing class becomes NoClassDefFoundError carrying the lookup message. Because that is an
    // Error, a failure inside the TYPE initializer propagates as this error and is not wrapped in
    // ExceptionInInitializerError.
    throw new NoClassDefFoundError(e.getMessage()); }
}
}
