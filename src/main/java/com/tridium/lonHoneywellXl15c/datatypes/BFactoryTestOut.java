/*
 * Models one structured LON record as a BLonData that holds 25 typed slots, one static Property
 * each, built by newProperty from a default value and facets made by LonFacetsUtil. The slots are
 * eight doIn flags, six aoOut values, eight doOut flags and three more numeric values. Each getter
 * reads its slot through the inherited get and casts it, and each setter writes through the
 * inherited set. TYPE registers the class with Sys, and getType returns it.
 */
package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BOffOnEnum;
import com.tridium.lonHoneywellXl15c.enums.BOnOffEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * No constructor is declared, so the implicit no-argument one is used and every slot starts at the
 * default value given in its newProperty call.
 */
public class BFactoryTestOut
        extends BLonData {

    /**
     * The first argument 0 sets no slot flags. The enum default comes from BOffOnEnum, while the
     * doOut group uses BOnOffEnum. The eb facets take three numbers after the element type, and
     * across doIn1 to doIn8 only the middle one changes, counting from 0 to 7 with the others
     * fixed at 0 and 1.
     */
    public static final Property doIn1 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 0, 1, null));

    /**
     * The cast holds because the slot's default is a BLonEnum and the typed setter only accepts
     * BLonEnum. A value of another type stored through the generic set would make this throw
     * ClassCastException.
     */
    public BLonEnum getDoIn1() {
        return (BLonEnum) get(doIn1);
    }

    /**
     * Passes a null Context to set, so the write carries no extra context information.
     */
    public void setDoIn1(BLonEnum v) {
        set(doIn1, v, null);
    }

    public static final Property doIn2 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 1, 1, null));

    public BLonEnum getDoIn2() {
        return (BLonEnum) get(doIn2);
    }

    public void setDoIn2(BLonEnum v) {
        set(doIn2, v, null);
    }

    public static final Property doIn3 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 2, 1, null));

    public BLonEnum getDoIn3() {
        return (BLonEnum) get(doIn3);
    }

    public void setDoIn3(BLonEnum v) {
        set(doIn3, v, null);
    }

    public static final Property doIn4 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 3, 1, null));

    public BLonEnum getDoIn4() {
        return (BLonEnum) get(doIn4);
    }

    public void setDoIn4(BLonEnum v) {
        set(doIn4, v, null);
    }

    public static final Property doIn5 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 4, 1, null));

    public BLonEnum getDoIn5() {
        return (BLonEnum) get(doIn5);
    }

    public void setDoIn5(BLonEnum v) {
        set(doIn5, v, null);
    }

    public static final Property doIn6 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 5, 1, null));

    public BLonEnum getDoIn6() {
        return (BLonEnum) get(doIn6);
    }

    public void setDoIn6(BLonEnum v) {
        set(doIn6, v, null);
    }

    public static final Property doIn7 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 6, 1, null));

    public BLonEnum getDoIn7() {
        return (BLonEnum) get(doIn7);
    }

    public void setDoIn7(BLonEnum v) {
        set(doIn7, v, null);
    }

    public static final Property doIn8 = newProperty(0, BLonEnum.make(BOffOnEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 0, 7, 1, null));

    public BLonEnum getDoIn8() {
        return (BLonEnum) get(doIn8);
    }

    public void setDoIn8(BLonEnum v) {
        set(doIn8, v, null);
    }

    /**
     * Numeric slot stored as BLonFloat but described to LonFacetsUtil with the u8 element type,
     * and it gets no position numbers, unlike the eb flags. aoOut2 to aoOut6 repeat exactly this
     * default and these facets.
     */
    public static final Property aoOut1 = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, null));

    /**
     * Same cast rule as the flag getters: the slot holds a BLonFloat unless something of another
     * type is stored through the generic set.
     */
    public BLonFloat getAoOut1() {
        return (BLonFloat) get(aoOut1);
    }

    public void setAoOut1(BLonFloat v) {
        set(aoOut1, v, null);
    }

    public static final Property aoOut2 = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, null));

    public BLonFloat getAoOut2() {
        return (BLonFloat) get(aoOut2);
    }

    public void setAoOut2(BLonFloat v) {
        set(aoOut2, v, null);
    }

    public static final Property aoOut3 = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, null));

    public BLonFloat getAoOut3() {
        return (BLonFloat) get(aoOut3);
    }

    public void setAoOut3(BLonFloat v) {
        set(aoOut3, v, null);
    }

    public static final Property aoOut4 = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, null));

    public BLonFloat getAoOut4() {
        return (BLonFloat) get(aoOut4);
    }

    public void setAoOut4(BLonFloat v) {
        set(aoOut4, v, null);
    }

    public static final Property aoOut5 = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, null));

    public BLonFloat getAoOut5() {
        return (BLonFloat) get(aoOut5);
    }

    public void setAoOut5(BLonFloat v) {
        set(aoOut5, v, null);
    }

    public static final Property aoOut6 = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, null));

    public BLonFloat getAoOut6() {
        return (BLonFloat) get(aoOut6);
    }

    public void setAoOut6(BLonFloat v) {
        set(aoOut6, v, null);
    }

    /**
     * The doOut flags mirror the doIn block. The middle facet number again runs from 0 to 7, but
     * the first number is 7 instead of 0, and the default comes from BOnOffEnum rather than
     * BOffOnEnum.
     */
    public static final Property doOut1 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 0, 1, null));

    /**
     * Returns the current BLonEnum for the first output flag, which is BOnOffEnum's default until
     * a setter replaces it.
     */
    public BLonEnum getDoOut1() {
        return (BLonEnum) get(doOut1);
    }

    public void setDoOut1(BLonEnum v) {
        set(doOut1, v, null);
    }

    public static final Property doOut2 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 1, 1, null));

    public BLonEnum getDoOut2() {
        return (BLonEnum) get(doOut2);
    }

    public void setDoOut2(BLonEnum v) {
        set(doOut2, v, null);
    }

    public static final Property doOut3 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 2, 1, null));

    public BLonEnum getDoOut3() {
        return (BLonEnum) get(doOut3);
    }

    public void setDoOut3(BLonEnum v) {
        set(doOut3, v, null);
    }

    public static final Property doOut4 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 3, 1, null));

    public BLonEnum getDoOut4() {
        return (BLonEnum) get(doOut4);
    }

    public void setDoOut4(BLonEnum v) {
        set(doOut4, v, null);
    }

    public static final Property doOut5 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 4, 1, null));

    public BLonEnum getDoOut5() {
        return (BLonEnum) get(doOut5);
    }

    public void setDoOut5(BLonEnum v) {
        set(doOut5, v, null);
    }

    public static final Property doOut6 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 5, 1, null));

    public BLonEnum getDoOut6() {
        return (BLonEnum) get(doOut6);
    }

    public void setDoOut6(BLonEnum v) {
        set(doOut6, v, null);
    }

    public static final Property doOut7 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 6, 1, null));

    public BLonEnum getDoOut7() {
        return (BLonEnum) get(doOut7);
    }

    public void setDoOut7(BLonEnum v) {
        set(doOut7, v, null);
    }

    /**
     * Last flag of the doOut block, with the middle facet number at 7.
     */
    public static final Property doOut8 = newProperty(0, BLonEnum.make(BOnOffEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.eb, 7, 7, 1, null));

    public BLonEnum getDoOut8() {
        return (BLonEnum) get(doOut8);
    }

    public void setDoOut8(BLonEnum v) {
        set(doOut8, v, null);
    }

    /**
     * The three remaining slots share the aoOut pattern: a BLonFloat default with u8 facets and no
     * position numbers.
     */
    public static final Property lastFatalCause = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, null));

    public BLonFloat getLastFatalCause() {
        return (BLonFloat) get(lastFatalCause);
    }

    public void setLastFatalCause(BLonFloat v) {
        set(lastFatalCause, v, null);
    }

    /**
     * Held as BLonFloat like the other u8 slots, so readers get a float even though the element
     * type is u8.
     */
    public static final Property watchDogCounter = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, null));

    public BLonFloat getWatchDogCounter() {
        return (BLonFloat) get(watchDogCounter);
    }

    public void setWatchDogCounter(BLonFloat v) {
        set(watchDogCounter, v, null);
    }

    /**
     * Last property declared, so it is the final slot in declaration order.
     */
    public static final Property lineFrequency = newProperty(0, BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u8, null));

    public BLonFloat getLineFrequency() {
        return (BLonFloat) get(lineFrequency);
    }

    public void setLineFrequency(BLonFloat v) {
        set(lineFrequency, v, null);
    }

    /**
     * Returns the shared static TYPE, so every instance reports the same Type.
     */
    public Type getType() {
        return TYPE;
    }

    /**
     * Java runs static initializers in textual order, so every Property field above is already
     * initialized when Sys.loadType runs here.
     */
    public static final Type TYPE = Sys.loadType(BFactoryTestOut.class);
}
