package com.honeywell.londevices.axwizard.ui;

import java.lang.reflect.Field;

import javax.baja.sys.BComponent;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;

import com.honeywell.framework.dragdrop.BBorderedComponent;
import com.honeywell.londevices.utilities.BAXContainer;

/** What the wizard tests share: widgets found by name and worked as the user would, fields read by reflection. */
public final class WizardTestSupport
{
    private WizardTestSupport() { }

    /** The widget named name in the tree under w, or null. */
    public static BWidget find(BWidget w, String name)
    {
        // The search is depth-first with the root tried first. When names repeat, the first match
        // in that order wins.
        if (name.equals(w.getName())) return w;
        for (BWidget c : w.getChildWidgets())
        {
            BWidget f = find(c, name);
            if (f != null) return f;
        }
        return null;
    }

    /** The widget named name in one of the container's panes. */
    public static BWidget widget(BAXContainer container, String name)
    {
        // Panes are searched in order. Unlike find, a missing name fails the test instead of
        // returning null.
        for (BComponent p : container.getPanes())
        {
            BWidget f = find((BWidget)p, name);
            if (f != null) return f;
        }
        throw new AssertionError("no widget " + name);
    }

    /** The control of the bordered component named name. */
    public static BWidget ctrl(BAXContainer container, String name)
    {
        // This fails with a ClassCastException if the named widget is not a bordered component.
        return ((BBorderedComponent)widget(container, name)).ctrl;
    }

    /** Picks the item shown as item in the drop-down named name. */
    public static void select(BAXContainer container, String name, String item)
    {
        BListDropDown dd = (BListDropDown)ctrl(container, name);
        for (int i = 0; i < dd.getList().getItemCount(); i++)
            if (item.equals(String.valueOf(dd.getList().getItem(i)))) { dd.doSelect(i); return; }
        throw new AssertionError(item + " not in " + name);
    }

    public static void type(BAXContainer container, String name, String s)
    {
        ((BTextField)ctrl(container, name)).doType(s);
    }

    /** The text of the text field or label named name. */
    public static String text(BAXContainer container, String name)
    {
        BWidget c = ctrl(container, name);
        // Any control that is not a label is taken to be a text field.
        return c instanceof BLabel ? ((BLabel)c).getText() : ((BTextField)c).getText();
    }

    public static void click(BWidget root, String name)
    {
        ((BAbstractButton)find(root, name)).doClick();
    }

    /** The field name of o, declared by its class or a superclass. */
    public static Object field(Object o, String name)
        throws Exception
    {
        // The search climbs from the runtime class up to Object. A subclass field hides a
        // superclass field of the same name, and private fields are reached through setAccessible.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
        {
            try
            {
                Field fl = c.getDeclaredField(name);
                fl.setAccessible(true);
                return fl.get(o);
            }
            catch (NoSuchFieldException e)
            {
            }
        }
        throw new AssertionError("no field " + name);
    }
}
