/*
 * Builds the actions submenu for an XL15C device through BXL15cMenu and invokes its upload and
 * download commands directly. Each must throw a LocalizableRuntimeException whose message equals
 * the lexicon's FeatureNotLicensed text, and the controller's NV and file read and write counters
 * must sum to zero afterwards.
 */
package com.tridium.lonHoneywellXl15c;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.LonController;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.util.Lexicon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.ExampleHost;

/** The XL15C menu's upload and download are refused without the wizard licence, and the transfer never starts. */
class Xl15cMenuGateTest
{
    private ExampleHost host;

    @BeforeEach
    void start() { host = new ExampleHost(); }

    @AfterEach
    void stop() { host.stop(); }

    @Test
    void uploadAndDownloadRefused()
        throws Exception
    {
        BLonDevice xl = host.addDevice("BXl15c", "xl15c", 1, 20);
        // The device must carry the XL15cMenu agent, so the menu built next is the one offered for
        // it.
        assertTrue(xl.getAgents(null).contains("lonhoneywellAXWizards:XL15cMenu"));
        BMenu actions = new BXL15cMenu().doMakeMenu(null, xl, null).getSubMenu("actions");
        LonController c = ExampleHost.controllerOf(xl);
        // Cleared after setup so the sum checked at the end counts only activity caused by the two
        // commands.
        c.clearCounters();
        String text = Lexicon.make("lonhoneywellAXWizards").getText("FeatureNotLicensed");
        for (String item : new String[] { "upload", "download" })
        {
            BMenuItem mi = (BMenuItem)actions.get(item);
            LocalizableRuntimeException e = assertThrows(LocalizableRuntimeException.class, () -> mi.getCommand().doInvoke());
            // item is passed as the assertion message so a failure names which command it was.
            assertEquals(text, e.getMessage(), item);
        }
        assertEquals(0, c.getNvReads() + c.getNvWrites() + c.getFileReads() + c.getFileWrites());
    }
}
