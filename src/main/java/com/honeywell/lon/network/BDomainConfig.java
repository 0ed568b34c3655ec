/*
 * Struct passed as the argument of the network extension's set-domain-configuration action. It
 * holds the working domain index, the domain ID, the zero-length-domain flag and whether the XL15C
 * poll point job should follow, plus a read-only note listing the follow-up steps. Each setting is
 * a Baja property with a getter and setter. The defaults (index zero, default domain ID, false,
 * true) are what a fresh action argument shows.
 */
package com.honeywell.lon.network;

import javax.baja.lonworks.datatypes.BDomainId;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BStruct;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDomainConfig extends BStruct {
    public BDomainConfig() {
    }

    /**
     * The ordinal of this value becomes the working domain of the local device and of every device
     * on the network when the action runs.
     */
    public static final Property workingDomainIndex = newProperty(0, BDomainIndexEnum.zero, null);

    public BDomainIndexEnum getWorkingDomainIndex() {
        return (BDomainIndexEnum) get(workingDomainIndex);
    }

    public void setWorkingDomainIndex(BDomainIndexEnum v) {
        set(workingDomainIndex, v, null);
    }

    public static final Property domainId = newProperty(0, BDomainId.DEFAULT, null);

    public BDomainId getDomainId() {
        return (BDomainId) get(domainId);
    }

    public void setDomainId(BDomainId v) {
        set(domainId, v, null);
    }

    public static final Property alwaysInZeroLengthDomain = newProperty(0, false, null);

    public boolean getAlwaysInZeroLengthDomain() {
        return getBoolean(alwaysInZeroLengthDomain);
    }

    public void setAlwaysInZeroLengthDomain(boolean v) {
        setBoolean(alwaysInZeroLengthDomain, v, null);
    }

    /**
     * Defaults to true, so unless the user clears it the action submits the poll point update job
     * after changing domains.
     */
    public static final Property updateXL15CPollPoints = newProperty(0, true, null);

    public boolean getUpdateXL15CPollPoints() {
        return getBoolean(updateXL15CPollPoints);
    }

    public void setUpdateXL15CPollPoints(boolean v) {
        setBoolean(updateXL15CPollPoints, v, null);
    }

    /**
     * Read-only, with multi-line and 80-column field facets so the instructions show as a text
     * block; its value is built once by getNoteMsg when the class loads.
     */
    public static final Property note = newProperty(Flags.READONLY, getNoteMsg(),
            BFacets.make(BFacets.MULTI_LINE, BBoolean.TRUE, BFacets.FIELD_WIDTH, BInteger.make(80)));

    public String getNote() {
        return getString(note);
    }

    public void setNote(String v) {
        setString(note, v, null);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    private static final String getNoteMsg() {
        String str = "If \"Update XL15C Poll Points\" is set to true then, wait for that job to finish\n" +
                "The following operations are to be performed after completing this task:\n" +
                "1. Commission all devices.\n" +
                "2. Download configuration for all XL15Cs.\n" +
                "3. Download all bindings.\n" +
                "Check and ensure full system is working fine.";
        return str;
    }

    public static final Type TYPE = Sys.loadType(BDomainConfig.class);
}
