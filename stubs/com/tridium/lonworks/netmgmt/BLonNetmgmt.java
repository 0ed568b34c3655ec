/* Stand-in of the network-management settings of the host LON driver: the domain the station's node works in
   (plain; only the members this module calls). */
package com.tridium.lonworks.netmgmt;

import javax.baja.lonworks.datatypes.BDomainId;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonNetmgmt
    extends BComponent
{
    public static final Property domainId = newProperty(0, BDomainId.DEFAULT, null);
    public BDomainId getDomainId() { return (BDomainId)get(domainId); }
    public void setDomainId(BDomainId v) { set(domainId, v, null); }

    public static final Property alwaysInZeroLengthDomain = newProperty(0, false, null);
    public boolean getAlwaysInZeroLengthDomain() { return getBoolean(alwaysInZeroLengthDomain); }
    public void setAlwaysInZeroLengthDomain(boolean v) { setBoolean(alwaysInZeroLengthDomain, v, null); }

    public static final Type TYPE = Sys.loadType(BLonNetmgmt.class);
    public Type getType() { return TYPE; }

    public BLonNetmgmt()
    {
    }
}
