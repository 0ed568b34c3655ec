/*
 * Mix-in component kept under a LonWorks network that applies a domain configuration across it.
 * Its action first checks the network module version. It then sets the working domain on the local
 * device and on each device, and writes the domain ID and zero-length setting to network
 * management. After that it force-starts the local device and can submit the XL15C poll point job,
 * which fires the topic when it ends. On start the component moves itself to the top of its parent
 * and renames itself to module_type. It also subscribes so that devices added later with a default
 * Neuron ID take the local working domain.
 */
package com.honeywell.lon.network;

import javax.baja.driver.BDevice;
import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.datatypes.BNeuronId;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BIMixIn;
import javax.baja.sys.Context;
import javax.baja.sys.DuplicateSlotException;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;
import javax.baja.util.Version;

public class BHonLonNetExt extends BComponent implements BIMixIn {
    /**
     * The action's default argument is a new BDomainConfig, so a caller sees the struct's default
     * values when filling it in.
     */
    public static final Action setDomainConfiguration = newAction(0, new BDomainConfig(), null);

    public void setDomainConfiguration(BDomainConfig v) {
        invoke(setDomainConfiguration, v, null);
    }

    /**
     * The poll point job fires this from its finally block, so it marks that the job has ended,
     * whether or not it succeeded.
     */
    public static final Topic xl15cPollPointsUpdated = newTopic(0, null);

    public void fireXl15cPollPointsUpdated(BBoolean v) {
        fire(xl15cPollPointsUpdated, v, null);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public String getDisplayNameInParent(Context cx) {
        return "HonLonNetExt";
    }

    public void doSetDomainConfiguration(BDomainConfig config, Context cx) {
        BLonNetwork lonNet = (BLonNetwork) getParent();
        if (lonNet == null)
            return;
        Version lonVer = lonNet.getType().getModule().getVendorVersion();
        Version reqVer = new Version("3.6.26");
        // A network module whose vendor version is below 3.6.26, for example 3.6.25, makes this
        // throw the localized lon.dom.idx.err1 error before any device is changed.
        if (lonVer.compareTo(reqVer) < 0) {
            throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(), "lon.dom.idx.err1");
        }
        int ordinal = config.getWorkingDomainIndex().getOrdinal();
        lonNet.getLocalLonDevice().getDeviceData().setWorkingDomain(ordinal);
        lonNet.getLonNetmgmt().setDomainId(config.getDomainId());
        lonNet.getLonNetmgmt().setAlwaysInZeroLengthDomain(config.getAlwaysInZeroLengthDomain());
        // The local device is force-started only after its working domain and the
        // network-management domain settings are written; the remote devices are updated
        // afterwards.
        lonNet.getLocalLonDevice().forceStart();
        BDevice[] devices = lonNet.getDevices();
        BLonDevice lonDev = null;
        for (int i = 0; i < devices.length; i++) {
            lonDev = (BLonDevice) devices[i];
            lonDev.getDeviceData().setWorkingDomain(ordinal);
        }
        if (config.getUpdateXL15CPollPoints()) {
            // The job is queued with the caller's context and runs on its own; this method returns
            // without waiting for it.
            BXL15CPollPointUpdateJob.make(lonNet, this).submit(cx);
        }
    }

    @Override
    public boolean isParentLegal(BComponent parent) {
        // Accepts only a network or a folder as parent. Under a network it is refused when a slot
        // named module_type already exists, which keeps the network to a single extension.
        if (!(parent instanceof BLonNetwork) && !(parent instanceof BFolder)) {
            return false;
        }
        if (parent instanceof BLonNetwork) {
            BLonNetwork net = (BLonNetwork) parent;
            String name = TYPE.getModule().getModuleName() + '_' + TYPE.getTypeName();
            if (net.get(name) != null)
                return false;
        }
        return true;
    }

    @Override
    public void started() throws Exception {
        BLonNetwork lonNet = (BLonNetwork) getParent();
        if (lonNet == null)
            return;
        // Moves this extension's slot to the first position among the network's properties.
        lonNet.reorderToTop(lonNet.getProperty(getName()));
        String name = TYPE.getModule().getModuleName() + '_' + TYPE.getTypeName();
        // If the rename collides with an existing slot of that name, this instance removes itself,
        // leaving the existing one in place.
        if (!getName().equals(name)) {
            try {
                lonNet.rename(getPropertyInParent(), name);
            } catch (DuplicateSlotException duplicateSlotException) {
                lonNet.remove(getName());
            }
        }
        Subscriber news = new Subscriber() {
            public final void event(BComponentEvent event) {
                // only react to newly added properties
                if (event.getId() != 1)
                    return;
                if (!(event.getValue() instanceof BLonDevice))
                    return;
                BLonDevice lonDev = (BLonDevice) event.getValue();
                // Only devices whose Neuron ID equals the default copy the local device's working
                // domain as it is at that moment; all other devices keep their own.
                if (lonDev.getDeviceData().getNeuronId().equals(BNeuronId.DEFAULT)) {
                    BLonNetwork net = (BLonNetwork) event.getSourceComponent();
                    lonDev.getDeviceData()
                            .setWorkingDomain(net.getLocalLonDevice().getDeviceData().getWorkingDomain());
                }
            }
        };
        // Subscribing to the network sends its component events to the subscriber above.
        news.subscribe(lonNet);
    }

    public static final Type TYPE = Sys.loadType(BHonLonNetExt.class);
}
