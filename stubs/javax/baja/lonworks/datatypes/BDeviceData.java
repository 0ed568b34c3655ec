/* Stand-in of the host framework class javax.baja.lonworks.datatypes.BDeviceData: what is known about a LON device: identity, address, state and tables (plain; only the members this module calls). */
package javax.baja.lonworks.datatypes;

import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDeviceData
    extends BStruct
{
    public static final Property programId = newProperty(0, BProgramId.DEFAULT, null);
    public BProgramId getProgramId() { return (BProgramId) get(programId); }
    public void setProgramId(BProgramId v) { set(programId, v, null); }
    public static final Property neuronId = newProperty(0, BNeuronId.DEFAULT, null);
    public BNeuronId getNeuronId() { return (BNeuronId) get(neuronId); }
    public void setNeuronId(BNeuronId v) { set(neuronId, v, null); }
    public static final Property nodeState = newProperty(0, BLonNodeState.DEFAULT, null);
    public BLonNodeState getNodeState() { return (BLonNodeState) get(nodeState); }
    public void setNodeState(BLonNodeState v) { set(nodeState, v, null); }
    public static final Property subnetNodeId = newProperty(0, BSubnetNode.DEFAULT, null);
    public BSubnetNode getSubnetNodeId() { return (BSubnetNode) get(subnetNodeId); }
    public void setSubnetNodeId(BSubnetNode v) { set(subnetNodeId, v, null); }
    /** Index (0 or 1) of the domain the device works in. */
    public static final Property workingDomain = newProperty(0, 0, null);
    public int getWorkingDomain() { return getInt(workingDomain); }
    public void setWorkingDomain(int v) { setInt(workingDomain, v, null); }
    public static final Property selfDocumented = newProperty(0, true, null);
    public boolean getSelfDocumented() { return getBoolean(selfDocumented); }
    public void setSelfDocumented(boolean v) { setBoolean(selfDocumented, v, null); }
    public static final Property fileTransfer = newProperty(0, false, null);
    public boolean getFileTransfer() { return getBoolean(fileTransfer); }
    public void setFileTransfer(boolean v) { setBoolean(fileTransfer, v, null); }
    public static final Property twoDomains = newProperty(0, true, null);
    public boolean getTwoDomains() { return getBoolean(twoDomains); }
    public void setTwoDomains(boolean v) { setBoolean(twoDomains, v, null); }
    public static final Property aliasTable = newProperty(0, new BAliasTable(), null);
    public BAliasTable getAliasTable() { return (BAliasTable) get(aliasTable); }
    public void setAliasTable(BAliasTable v) { set(aliasTable, v, null); }
    public static final Property addressCount = newProperty(0, 15, null);
    public int getAddressCount() { return getInt(addressCount); }
    public void setAddressCount(int v) { setInt(addressCount, v, null); }
    public static final Property downloadable = newProperty(0, true, null);
    public boolean getDownloadable() { return getBoolean(downloadable); }
    public void setDownloadable(boolean v) { setBoolean(downloadable, v, null); }

    public static final Type TYPE = Sys.loadType(BDeviceData.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

    public BDeviceData()
    {
    }

    /**
     * Device data of a device type: its program id, whether it documents itself, supports file
     * transfer and two domains, its alias and address table sizes, working domain index, and
     * whether it accepts downloads.
     */
    public BDeviceData(BProgramId programId, boolean selfDocumented, boolean fileTransfer, boolean twoDomains,
                       int aliasCount, int addressCount, int workingDomain, boolean downloadable)
    {
        setProgramId(programId);
        setSelfDocumented(selfDocumented);
        setFileTransfer(fileTransfer);
        setTwoDomains(twoDomains);
        getAliasTable().setAliasCount(aliasCount);
        setAddressCount(addressCount);
        setWorkingDomain(workingDomain);
        setDownloadable(downloadable);
    }
}
