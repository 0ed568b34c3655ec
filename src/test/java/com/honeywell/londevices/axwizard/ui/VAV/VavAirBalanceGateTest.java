/*
 * Checks that the VAV air-balance tools stay behind their licence. The menu command leaves the
 * AirBalance item out and the dialog constructor throws FeatureNotLicensedException. It also
 * checks that the device names and data fields the dialog uses exist on a simulated VAV. Marking
 * the device downloaded in start rules out the download state as the reason the item is missing.
 */
package com.honeywell.londevices.axwizard.ui.VAV;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.baja.license.FeatureNotLicensedException;
import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.BString;
import javax.baja.ui.BMenu;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.honeywell.londevices.xl10controller.VAV.BEnumVavDownloadState;
import com.honeywell.londevices.xl10controller.VAV.BExcel10VAV;

import host.ExampleHost;

/** The wizard licence gates of the VAV air balance: its menu item and its dialog's constructor. */
class VavAirBalanceGateTest
{
    private ExampleHost host;
    private BExcel10VAV vav;

    @BeforeEach
    void start()
        throws Exception
    {
        host = new ExampleHost();
        vav = (BExcel10VAV)host.addDevice("BExcel10VAV", "vav1", 1, 10);
        vav.set("DownloadState", BEnumVavDownloadState.downloaded);
    }

    @AfterEach
    void stop() { host.stop(); }

    /** The registered menu agent builds the device menu without "AirBalance", though the device is downloaded. */
    @Test
    void menuItemRefused()
    {
        assertTrue(vav.getAgents(null).contains("lonhoneywellAXWizards:VavAirBalanceMenuCmd"));
        // doMakeMenu is called directly with null for every argument but the device, and the
        // actions submenu is still built.
        BMenu menu = new BVavAirBalanceMenuCmd().doMakeMenu(null, vav, null);
        assertNotNull(menu.getSubMenu("actions"));
        assertNull(menu.get("AirBalance"));
    }

    @Test
    void dialogConstructorRefused()
    {
        assertThrows(FeatureNotLicensedException.class, () -> new BVavAirBalanceDlg(null, "Sensor Calibration", true, vav));
    }

    /** The dialog's calls stay joined: the device action reads each config parameter it names, and the fields it reads exist. */
    @Test
    void dialogCallsExistOnDevice()
    {
        assertNotNull(vav.get("nZeroCalibFlag"));
        String[][] fields =
        {
            { "Fld3PtCal", "siCalActualLoS3", "siCalApparentLoS3", "siCalActualMidS3", "siCalApparentMidS3", "siCalActualHiS3", "siCalApparentHiS3" },
            { "DuctArea", "ductArea" }, { "MaxFlow", "maxFlow" }, { "MinFlow", "minFlow" }, { "Config", "uiDamperMtrTimeS0" },
            { "Aux2SetPt", "ubDamperDriveS0", "ubDamperDriveS9" }, { "FlowVoltOffsetS12", "offsetVolts" },
            { "nvoData", "uiBoxFlowControlPtS0", "uiBoxFlowS0", "ubDamperPosS1" }, { "nvoIO", "siFlowSensorS3", "siFlowUncorrectedS3" },
            { "nviManOverride", "state", "flow" },
        };
        for (String[] f : fields)
        {
            // Names starting with n are looked up as they stand. Every other name is first read
            // through the readCPFromDeviceAndUpdateDB action so the component is present.
            if (!f[0].startsWith("n"))
                vav.invoke(BExcel10VAV.readCPFromDeviceAndUpdateDB, BString.make(f[0]), null);
            BLonComponent c = (BLonComponent)vav.get(f[0]);
            assertNotNull(c, f[0]);
            // Each listed field must exist in the component's data, and a failure message names
            // both component and field.
            for (int i = 1; i < f.length; i++)
                assertNotNull(c.getData().getProperty(f[i]), f[0] + "." + f[i]);
        }
    }
}
