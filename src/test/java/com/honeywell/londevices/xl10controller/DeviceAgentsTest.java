/*
 * Checks the module's registrations as the example host applies them to real device instances. The
 * first test adds each of ten device types on its own node and compares its agent list with what
 * the module registry holds for its type, less that type's config view. The second makes a VAV
 * controller report itself in use and checks the refusal's text against the lexicon. Each test
 * gets a fresh host, stopped afterwards.
 */
package com.honeywell.londevices.xl10controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.baja.agent.AgentList;
import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Lexicon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.tridium.sys.ModuleRegistry;

import host.ExampleHost;

/** The module's registrations and lexicon as the host uses them: agents of each device, the in-use refusal's text. */
class DeviceAgentsTest
{
    private ExampleHost host;

    @BeforeEach
    void start() { host = new ExampleHost(); }

    @AfterEach
    void stop() { host.stop(); }

    /** Each device offers its registered agents less its config view: the refusing licence check drops it. */
    @Test
    void configViewAgentIsRegisteredAndDroppedWithoutLicence()
        throws Exception
    {
        String[][] views =
        {
            { "BExcel10VAV", "VavConfigView" }, { "BExcel10CVAHU", "CvahuConfigView" },
            { "BExcel10UnitVent", "UVConfigView" }, { "BExcel10FCU2", "FCUConfigView" },
            { "BExcel10HYD", "HYDConfigView" }, { "BExcel10CHC1", "CHCConfigView" },
            { "BExcel10RIO", "RioConfigView" }, { "BT7350", "T7350ConfigView" },
            { "BCXVariableFrequencyDrive", "CXVFDConfigView" }, { "BNXVariableFrequencyConverter", "NXVFDConfigView" },
        };
        // Node ids start at 10 and advance once per device, so the ten devices sit on nodes 10 to
        // 19 of subnet 1 and no two share an address.
        int node = 10;
        for (String[] v : views)
        {
            BLonDevice d = host.addDevice(v[0], "d" + node, 1, node++);
            String view = "lonhoneywellAXWizards:" + v[1];
            AgentList registered = ModuleRegistry.agentsFor(d.getType());
            assertTrue(registered.contains(view), v[0] + " registers " + view);
            // The view is removed from the registry's list and the string forms are compared, so
            // the config view must be the only agent dropped and the rest must keep the registry's
            // order.
            registered.remove(view);
            assertEquals(registered.toString(), d.getAgents(null).toString(), v[0]);
        }
    }

    /** An upload refused because the controller reports itself in use carries the lexicon text of inuse_exception. */
    @Test
    void refusedUploadCarriesLexiconText()
        throws Exception
    {
        BLonDevice vav = host.addDevice("BExcel10VAV", "vav1", 1, 10);
        ExampleHost.controllerOf(vav).setNvField("nviInUse", "inUse", BLonInteger.make(5));
        LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, vav::upload);
        String text = Lexicon.make("lonhoneywellAXWizards").getText("inuse_exception");
        // Guards against a pass where the lookup and the message are both just the bare key.
        assertNotEquals("inuse_exception", text);
        assertEquals(text, e.getMessage());
    }
}
