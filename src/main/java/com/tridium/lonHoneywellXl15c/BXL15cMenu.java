/*
 * Builds the device menu for XL15C devices by taking the menu from the dynamic device agent and
 * replacing its upload and download actions with wrapper commands. Each wrapper refreshes brand
 * and feature data on the device and fetches station license info when the workbench license type
 * is Browser. It then checks the wizard license and throws FeatureNotLicensed if that check fails.
 * Only when the check passes does it invoke the original command.
 */
package com.tridium.lonHoneywellXl15c;

import com.honeywell.londevices.utilities.BAXUtil;
import com.tridium.lonworks.ui.BDynamicDeviceMenuAgent;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

public class BXL15cMenu extends BDynamicDeviceMenuAgent {

    public static final BXL15cMenu INSTANCE = new BXL15cMenu();

    /////////////////////////////////////////////////////////////////
    // Type
    /////////////////////////////////////////////////////////////////

    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BXL15cMenu.class);

    /**
     * @inheritDoc
     */
    public BMenu doMakeMenu(BWidget widget, BObject target, Context cx) {
        BMenu menu = super.doMakeMenu(widget, target, cx);

        // Only the actions submenu is scanned, and it is expected to be present.
        BMenuItem[] items = menu.getSubMenu("actions").getMenuItems();

        for (int i=0; i<items.length; i++) {
            // Labels are compared ignoring case, so a label of Upload or UPLOAD both match.
            if (items[i].getCommand().getLabel().equalsIgnoreCase("upload")) {
                // The original command is kept in the wrapper so it can be invoked after the
                // license check.
                items[i].setCommand(new XL15cUpload(widget, target, items[i].getCommand()));
            } else if (items[i].getCommand().getLabel().equalsIgnoreCase("download")) {
                items[i].setCommand(new XL15cDownload(widget, target, items[i].getCommand()));
            }
        }

        return menu;
    }

    class XL15cUpload extends Command {

      Command uploadCmd;
      BComponent target;

      public XL15cUpload(BWidget owner, BObject target, Command uploadCmd) {
        super(owner, "Upload");
        this.uploadCmd = uploadCmd;
        this.target = (BComponent)target;

      }
      public CommandArtifact doInvoke() throws Exception {
         // The target must be a BXl15c, otherwise the cast fails when the command is invoked.
         BXl15c device = (BXl15c)target;
         BAXUtil.getBrandAndFeature(device, false);
         // With a Browser license type, station license info is fetched before the license check.
         if("Browser".equalsIgnoreCase(device.getWorkbenchLicenseType())) {
             device.getStationLicenseInfo();
         }
         // Throwing here means the wrapped command never runs.
         if(!BAXUtil.isHoneywellWizardLicensed(device))
            throw new LocalizableRuntimeException(BXL15cMenu.this.getType().getModule().getModuleName(),"FeatureNotLicensed");

        uploadCmd.invoke();
        // Returns null whatever the wrapped command produced.
        return null;
      }

    }

    class XL15cDownload extends Command {

      Command downloadCmd;
      BComponent target;

      public XL15cDownload(BWidget owner, BObject target, Command downloadCmd) {
        super(owner, "Download");
        this.downloadCmd = downloadCmd;
        this.target = (BComponent)target;

      }
      public CommandArtifact doInvoke() throws Exception {
         // Same license sequence as upload.
         BXl15c device = (BXl15c)target;
         BAXUtil.getBrandAndFeature(device, false);
         if("Browser".equalsIgnoreCase(device.getWorkbenchLicenseType())) {
             device.getStationLicenseInfo();
         }
         if(!BAXUtil.isHoneywellWizardLicensed(device))
            throw new LocalizableRuntimeException(BXL15cMenu.this.getType().getModule().getModuleName(),"FeatureNotLicensed");

        downloadCmd.invoke();
        return null;
      }

    }


}
