package com.tridium.lonHoneywellXl15c.datatypes;

import com.tridium.lonHoneywellXl15c.enums.BOffOnEnum;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Fan state reporting
 *
 */

public class BSSStatus
        extends BLonData {

    ////////////////////////////////////////////////////////////////
    // bypassRemaining
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>bypassRemaining</code> property.
     * Reports bypass time when Fan is turned on from OFF
     *
     * @see BLonFloat
     */
    public static final Property bypassRemaining = newProperty(
            0,
            BLonFloat.DEFAULT,
            LonFacetsUtil.makeFacets(BLonElementType.u16, null));

    /**
     * Get the <code>bypassRemaining</code> property.
     * Reports bypass time when Fan is turned on from OFF
     *
     * @see BLonFloat
     */
    public BLonFloat getBypassRemaining() {
        // The u16 facets carry no min, max or resolution, unlike bypassTime in BSSParam.
        return (BLonFloat) get(bypassRemaining);
    }

    /**
     * Set the <code>bypassRemaining</code> property.
     * Reports bypass time when Fan is turned on from OFF
     *
     * @see BLonFloat
     */
    public void setBypassRemaining(BLonFloat v) {
        set(bypassRemaining, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // loopState
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>loopState</code> property.
     * State of the fan
     *
     * @see BLoopState
     */
    public static final Property loopState = newProperty(
            0,
            new BLoopState(),
            null);

    /**
     * Get the <code>loopState</code> property.
     * State of the fan
     *
     * @see BLoopState
     */
    public BLoopState getLoopState() {
        // loopState is a nested BLoopState struct rather than a scalar, and its slot has no
        // facets.
        return (BLoopState) get(loopState);
    }

    /**
     * Set the <code>loopState</code> property.
     * State of the fan
     *
     * @see BLoopState
     */
    public void setLoopState(BLoopState v) {
        set(loopState, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // outStatus
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>outStatus</code> property.
     * Status on the fan binary output
     *
     * @see BLonEnum
     */
    public static final Property outStatus = newProperty(
            0,
            BLonEnum.make(BOffOnEnum.DEFAULT),
            LonFacetsUtil.makeFacets(BLonElementType.e8, null));

    /**
     * Get the <code>outStatus</code> property.
     * Status on the fan binary output
     *
     * @see BLonEnum
     */
    public BLonEnum getOutStatus() {
        // Encoded as an 8-bit enum; the default comes from BOffOnEnum.DEFAULT.
        return (BLonEnum) get(outStatus);
    }

    /**
     * Set the <code>outStatus</code> property.
     * Status on the fan binary output
     *
     * @see BLonEnum
     */
    public void setOutStatus(BLonEnum v) {
        set(outStatus, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() {
        // Returns the shared TYPE set during static initialization.
        return TYPE;
    }

    /**
     * TYPE is final and assigned exactly once in the static block below.
     */
    public static final Type TYPE;

    /**
     * With isRead false the named array class is reduced to its component type.
     */
    static Class loadClass(String name, boolean isRead) {
        try {
            Class cls = Class.forName(name);
            return isRead ? cls : cls.getComponentType();
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Reuses a cached class when one exists, avoiding a second Class.forName.
        Class loadClass = BSSStatus.typeClass;
        if (loadClass == null) {
            // This array descriptor resolves to BSSStatus itself.
            loadClass = loadClass("[Lcom.tridium.lonHoneywellXl15c.datatypes.BSSStatus;", false);
            BSSStatus.typeClass = loadClass;
        }
        // If type loading fails, the exception propagates and class initialization fails.
        TYPE = Sys.loadType(loadClass);
    }

    static Class typeClass;
}
