/* Stand-in of the host framework interface javax.baja.lonworks.BINetworkVariable: what network variables and network configuration inputs share (plain; only the members this module calls). */
package javax.baja.lonworks;

import javax.baja.lonworks.datatypes.BNvConfigData;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public interface BINetworkVariable
    extends BInterface
{
    public int getNvIndex();
    public void setNvIndex(int index);
    public int getSnvtType();
    public BNvConfigData getNvConfigData();

    public static final Type TYPE = Sys.loadType(BINetworkVariable.class);
}
