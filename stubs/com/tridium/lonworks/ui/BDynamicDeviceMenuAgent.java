/* Stand-in of the host framework class com.tridium.lonworks.ui.BDynamicDeviceMenuAgent: the pop-up menu of a LON device; its
   sub-menu "actions" holds the device's actions, upload and download among them (plain; only the members this module calls). */
package com.tridium.lonworks.ui;

import com.tridium.workbench.nav.BComponentMenuAgent;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;

public class BDynamicDeviceMenuAgent
    extends BComponentMenuAgent
{
    public static final Type TYPE = Sys.loadType(BDynamicDeviceMenuAgent.class);
    public Type getType() { return TYPE; }

    public BDynamicDeviceMenuAgent()
    {
    }

    /** The component menu, always with an "actions" sub-menu. */
    public BMenu doMakeMenu(BWidget target, BObject bob, Context cx)
    {
        BMenu menu = super.doMakeMenu(target, bob, cx);
        if (menu.getSubMenu("actions") == null) menu.add("actions", new BMenu());
        return menu;
    }
}
