/*
 * Tests setting a domain configuration through the network extension on an example host. Each test
 * gets a fresh host, network and extension, applies a configuration built by config, and then
 * checks the working domain on the local device, on network management and on the devices.
 * Separate tests cover devices added afterwards, XL15C poll points and a LON module version that
 * is refused. After each test the host is stopped and the version property is cleared.
 */
package com.honeywell.lon.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonDeviceFolder;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.datatypes.BDomainId;
import javax.baja.lonworks.datatypes.BNeuronId;
import javax.baja.lonworks.datatypes.BSubnetNode;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Subscriber;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.tridium.lonHoneywellXl15c.BPollPoint;
import com.tridium.lonHoneywellXl15c.BXl15c;
import com.tridium.lonHoneywellXl15c.datatypes.BPollRecord;

import host.ExampleHost;

public class HonLonNetExtTest
{
  ExampleHost host;
  BLonNetwork net;
  BHonLonNetExt ext;

  @BeforeEach
  void start()
  {
    host = new ExampleHost();
    net = host.getNetwork();
    // The extension is looked up by its slot name on the network, so the host must have installed
    // it under that name.
    ext = (BHonLonNetExt)net.get("lonhoneywellAXWizards_HonLonNetExt");
  }

  @AfterEach
  void stop()
  {
    // Cleared so that the version set in oldLonModuleIsRefused does not reach later tests.
    System.clearProperty("baja.module.lonworks.version");
    host.stop();
  }

  static BDomainConfig config(boolean updatePollPoints)
  {
    BDomainConfig c = new BDomainConfig();
    // Index one is why the assertions expect working domain 1.
    c.setWorkingDomainIndex(BDomainIndexEnum.one);
    c.setDomainId(BDomainId.make(new byte[] { 0x12 }));
    c.setAlwaysInZeroLengthDomain(true);
    c.setUpdateXL15CPollPoints(updatePollPoints);
    return c;
  }

  @Test
  void domainIsSetNetworkWide() throws Exception
  {
    BLonDevice a = host.addDevice("BXl15c", "a", 1, 5);
    BLonDeviceFolder folder = new BLonDeviceFolder();
    net.add("floor1", folder);
    BLonDevice b = (BLonDevice)ExampleHost.deviceClass("BXl15c").getDeclaredConstructor().newInstance();
    b.getDeviceData().setSubnetNodeId(BSubnetNode.make(1, 6));
    // Device b sits in a nested folder, so the check on b shows that the change reaches devices
    // below folders too.
    folder.add("b", b);

    ext.setDomainConfiguration(config(false));

    assertEquals(1, net.getLocalLonDevice().getWorkingDomain());
    // The local device must show exactly one force start after a single configuration.
    assertEquals(1, net.getLocalLonDevice().getForceStartCount());
    assertEquals(BDomainId.make(new byte[] { 0x12 }), net.getLonNetmgmt().getDomainId());
    assertTrue(net.getLonNetmgmt().getAlwaysInZeroLengthDomain());
    assertEquals(1, a.getWorkingDomain());
    assertEquals(1, b.getWorkingDomain());
  }

  @Test
  void newDeviceTakesTheLocalWorkingDomain() throws Exception
  {
    ext.setDomainConfiguration(config(false));
    BLonDevice fresh = host.addDevice("BXl15c", "fresh", 1, 7);
    assertEquals(1, fresh.getWorkingDomain());

    // a device that has a neuron id of its own (already commissioned) keeps its domain
    BLonDevice known = new BXl15c();
    known.getDeviceData().setNeuronId(BNeuronId.make(new byte[] { 1, 2, 3, 4, 5, 6 }));
    net.add("known", known);
    // A device that already has a neuron id keeps working domain 0 instead of taking the local
    // one.
    assertEquals(0, known.getWorkingDomain());
  }

  @Test
  void pollPointsTakeTheWorkingDomain() throws Exception
  {
    BXl15c xl = (BXl15c)host.addDevice("BXl15c", "xl", 1, 5);
    BPollPoint p1 = new BPollPoint();
    BPollPoint p2 = new BPollPoint();
    xl.add("p1", p1);
    xl.add("p2", p2);
    // Count of one: the first fired topic releases the wait.
    CountDownLatch fired = new CountDownLatch(1);
    Subscriber s = new Subscriber()
    {
      public void event(BComponentEvent e)
      {
        if (e.getId() == BComponentEvent.TOPIC_FIRED) fired.countDown();
      }
    };
    s.subscribe(ext);

    ext.setDomainConfiguration(config(true));

    // The poll records are read only after the extension fires a topic, waiting up to five
    // seconds.
    assertTrue(fired.await(5, TimeUnit.SECONDS));
    assertEquals(1, ((BPollRecord)p1.getPollConfig().getData()).getDomain().getInt());
    assertEquals(1, ((BPollRecord)p2.getPollConfig().getData()).getDomain().getInt());
  }

  @Test
  void oldLonModuleIsRefused() throws Exception
  {
    BLonDevice a = host.addDevice("BXl15c", "a", 1, 5);
    // Version 3.6.25 is refused, and the error message must mention 3.6.26.
    System.setProperty("baja.module.lonworks.version", "3.6.25");
    LocalizableRuntimeException e =
      assertThrows(LocalizableRuntimeException.class, () -> ext.setDomainConfiguration(config(false)));
    assertTrue(e.getMessage().contains("3.6.26"), e.getMessage());
    // Both domains stay at 0, so a refused configuration changes neither the local device nor the
    // other devices.
    assertEquals(0, net.getLocalLonDevice().getWorkingDomain());
    assertEquals(0, a.getWorkingDomain());
  }
}
