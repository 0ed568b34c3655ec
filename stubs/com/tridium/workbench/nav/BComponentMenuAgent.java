/* Stand-in of the host framework class com.tridium.workbench.nav.BComponentMenuAgent: builds the pop-up menu of a component; the plain menu has a sub-menu "actions" with one item per visible action (plain; only the members this module calls). */
package com.tridium.workbench.nav;

import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

public class BComponentMenuAgent
    extends BObject
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BComponentMenuAgent.class);

    public BComponentMenuAgent()
    {
    }

    /**
     * The menu for target object bob shown from widget target. For a component it holds the
     * sub-menu "actions": one item per action that is not hidden, labelled with the action's
     * display name; invoking it invokes the action with its default argument.
     */
    public BMenu doMakeMenu(BWidget target, BObject bob, Context cx)
    {
        BMenu menu = new BMenu();
        if (!(bob instanceof BComponent))
            return menu;
        BComponent component = (BComponent)bob;
        Action[] actions = component.getActionsArray();
        BMenu sub = new BMenu("Actions");
        for (int i = 0; i < actions.length; i++)
        {
            if ((component.getFlags(actions[i]) & Flags.HIDDEN) != 0)
                continue;
            sub.add(actions[i].getName(), new InvokeActionCommand(target, component, actions[i], cx));
        }
        menu.add("actions", sub);
        return menu;
    }

    /**
     * Invokes one action of a component.
     */
    static class InvokeActionCommand
        extends Command
    {
        InvokeActionCommand(BWidget owner, BComponent component, Action action, Context cx)
        {
            super(owner, component.getDisplayName(action, cx));
            this.component = component;
            this.action = action;
        }

        public CommandArtifact doInvoke()
            throws Exception
        {
            BValue arg = component.getActionParameterDefault(action);
            component.invoke(action, arg, null);
            return null;
        }

        private final BComponent component;
        private final Action action;
    }
}
