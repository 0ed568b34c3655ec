/*
 * Adds a "config" entry to the workbench menu of an sbc object and places it ahead of the first
 * action item. The entry is added only when the object is mounted, in a network, in a component
 * space, and has a config widget. Invoking it opens a modal dialog around that object's config
 * widget with Ok and Cancel buttons. Ok calls the widget's apply and then closes the dialog, while
 * Cancel only closes it.
 */
package com.tridium.lonHoneywellXl15c.ui;

import com.tridium.lonHoneywellXl15c.BSbcObject;
import com.tridium.workbench.nav.BComponentMenuAgent;

import javax.baja.gx.BInsets;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BActionMenuItem;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BMenu;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;

/**
 * Provides a near generic menu interface for resolving menu comamnds on
 * all SNVTypes that are used in the lonHoneywellXl15c sbc Component
 */

public class BSbcObjectMenuAgent extends BComponentMenuAgent
{
   /**
   * Returns an instance of this agent.
   */
  public static final BSbcObjectMenuAgent INSTANCE = new BSbcObjectMenuAgent();

  /**
   * @exclude
   */
  public static final Type TYPE = Sys.loadType(BSbcObjectMenuAgent.class);

  /**
   * Returns the Type.
   */
  public Type getType() { return TYPE; }

  /**
   * Returns a menu to manage the instance's children.
   */
  public BMenu doMakeMenu(BWidget target, BObject bob, Context cx)
  {
  // Each early return below hands back the base menu unchanged, without the config entry.
  BMenu menu = super.doMakeMenu(target, bob, cx);

  if (!((BSbcObject)bob).isMounted())
    return menu;
  if (!((BSbcObject)bob).inNetwork())
    return menu;

  if (((BComponent)bob).getComponentSpace() != null && ((BSbcObject)bob).getConfigWidget() != null)
  {
    menu.add("config", new ConfigCommand(target, bob));
    menu.add(null, new BSeparator());
  }
  else
  {
     return menu;
  }

  /*
   * Move the new config command and its separator (the last two
   * dynamic properties) in front of the first action menu item.
   */
    Property[] herddp = menu.getDynamicPropertiesArray();
    // The loop stops before the last two entries because those are the config command and
    // separator just added. Example: [a, Act, b, config, sep] finds Act at c=1, shifts it and b
    // right by two, and ends as [a, config, sep, Act, b]. If no action item exists, the order
    // stays as appended.
    for (int c = 0; c < herddp.length - 2; c++)
    {
      if (herddp[c].getType().is(BActionMenuItem.TYPE))
      {
        Property p1 = herddp[herddp.length - 1];
        Property p2 = herddp[herddp.length - 2];
        System.arraycopy(herddp, c, herddp, c + 2, herddp.length - c - 2);
        herddp[c] = p2;
        herddp[c + 1] = p1;
        break;
      }
    }
    menu.reorder(herddp);
  return menu;
  }

  /**
   * Loads a class by name, returning its component type when keepArray is false, and converts
   * ClassNotFoundException into NoClassDefFoundError.
   */
  static Class classForName(String className, boolean keepArray)
  {
    try
    {
      Class cls = Class.forName(className);
      if (! keepArray) cls = cls.getComponentType();
      return cls;
    }
    catch (ClassNotFoundException e) { String message = e.getMessage();
                                        throw new NoClassDefFoundError(message); }
  }

 public class ConfigCommand extends Command
  {
      public ConfigCommand(BWidget target, BObject bob)
      {
        // The command's label comes from the "config" key in the lexicon of the module that
        // defines BSbcObject.
        super(target, BSbcObject.TYPE.getModule().getLexicon(),"config");
        this.obj = (BSbcObject)bob;
      }

      /**
       * Create artifact for the command.
       */
     public CommandArtifact doInvoke()
     {

         // Leases the object before its config widget is built, since the widget reads the
         // object's data when it is constructed.
         obj.lease(Integer.MAX_VALUE);
         BConfigWidget cnf = obj.getConfigWidget();
         BGridPane btnPane = new BGridPane(2);
         btnPane.setColumnAlign(BHalign.center);
         btnPane.setHalign(BHalign.center);

         BGridPane mainPane = new BGridPane(1);
         mainPane.setColumnAlign(BHalign.center);
         mainPane.setHalign(BHalign.center);
         BButton ok  = new BButton("Ok");
         BButton can = new BButton("Cancel");
         btnPane.add(null,ok);
         btnPane.add(null,can);

         mainPane.add(null, cnf);
         mainPane.add(null, btnPane);

         BDialog dialog = new BDialog();

         dialog.setContent(new BBorderPane(mainPane, BInsets.make(10.0)));
         dialog.setTitle(cnf.getTitle());

         dialog.setModal(true);
         dialog.setScreenSizeToPreferredSize();
         dialog.setBoundsCenteredOnOwner();
         (new OkBtnSubscriber(dialog,cnf)).subscribe(ok);
         (new CancelBtnSubscriber(dialog)).subscribe(can);


         dialog.open();
         // No artifact is returned; the dialog carries out the work through its button
         // subscribers.
         return null;
      }
       BSbcObject obj;
  }

  class OkBtnSubscriber extends WidgetSubscriber
  {
    private BDialog dialog;
    private BConfigWidget cnf;

    public OkBtnSubscriber( BDialog dialog, BConfigWidget cnf)
    {
      this.dialog    = dialog;
      this.cnf       = cnf;
    }

    public void actionPerformed(BWidgetEvent event)
    {
      try
      {
        // If apply throws, close is never reached, so the dialog stays open and the exception is
        // rethrown wrapped.
        cnf.apply();
        dialog.close();
      }
      catch(BajaRuntimeException bre)
      {
        throw new BajaRuntimeException(bre);
      }
    }

  }

  class CancelBtnSubscriber extends WidgetSubscriber
  {
    private BDialog dialog;

    public CancelBtnSubscriber( BDialog dialog)
    {
      this.dialog = dialog;
    }

    public void actionPerformed(BWidgetEvent event)
    {
      dialog.close();
    }
  }

}
