/*
 * Provides a Workbench component view whose toolbar switches a loaded component between design and
 * run mode. In design mode the toolbar also offers cut, paste, XML export, layout restore and
 * resize commands. doLoadValue keeps the loaded component in ob and resets its "design_mode"
 * string slot to "no". getViewToolBar and the mode command constructors read that slot to decide
 * which commands appear and which are enabled. Every editing command, and doSaveValue, casts the
 * object given to setContainer to BAXContainer, so a BAXContainer must be set before any command
 * runs or a save happens. The command classes are inner (non-static), so each reaches the ob and
 * container fields of the view that built it.
 */
package com.honeywell.londevices.utilities;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BToolBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.util.UiLexicon;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.view.BWbComponentView;

public class BAXView extends BWbComponentView {
	/**
	 * Fixed by the constructor; when false, getViewToolBar adds none of its own commands and
	 * returns the base toolbar unchanged.
	 */
	boolean bDesignView;
    BWidget owner;
	BObject container;
	/**
	 * Set only by doLoadValue; getViewToolBar and the DesignModeCmd and RunModeCmd constructors
	 * cast its "design_mode" slot to BString, so a value must be loaded before they run.
	 */
	BComponent ob;

  ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BAXView.class);

  @Override
  public Type getType() { return TYPE; }

  /**
   * Stores the target of all editing commands and of saves, then marks the view modified.
   */
  public void setContainer(BObject c)
  {
  	container = c;
  	setModified();
  }
  
  public BToolBar getViewToolBar()
  {
	  BToolBar toolBar = super.getViewToolBar();
	  
	  System.out.println("Setting modified...in --getViewToolBar..");
	  
	  // Falls back to an empty toolbar when the base view supplies none, so the commands below
	  // always have a toolbar to go into.
	  if (toolBar == null)
		  toolBar = new BToolBar();
	  
        // The comparison is case-insensitive, so a slot value of "YES" also adds the editing
        // commands. The enabled state of each command is fixed when the toolbar is built.
        if (bDesignView)
        {
            toolBar.add(null, new DesignModeCmd(this));

            toolBar.add(null, new RunModeCmd(this));

            // editing commands are only offered while in design mode
            if (((BString)ob.get("design_mode")).getString().compareToIgnoreCase ("yes") == 0)
			{
				toolBar.add(null, new CutCmd(this));
				toolBar.add(null, new PasteCmd(this));
				toolBar.add(null, new WriteToXmlCmd(this));
				toolBar.add(null, new RestoreLayoutCmd(this));
				
				toolBar.add(null, new IncreaseWidthCmd(this));
				toolBar.add(null, new IncreaseHeightCmd(this));
				toolBar.add(null, new DecreaseWidthCmd(this));
				toolBar.add(null, new DecreaseHeightCmd(this));
			}
		}

	  
	  System.out.println("getViewToolBar......................");
	  
	  return toolBar;
  }
  
  /**
   * The base save runs first, then the container saves its own content; the value passed in is
   * returned unchanged.
   */
  protected BObject doSaveValue(BObject newValue, Context cx) throws CannotSaveException, Exception
  {
	  super.doSaveValue(newValue, cx);
	  
	  ((BAXContainer)container).saveAll();
	  
	  return newValue;
  }
  
  protected void doLoadValue(BObject obj, Context cx) throws Exception
  {
	  ob = (BComponent)obj;
  	
	  // Both branches replace the slot with "no", so every load starts in run mode whatever
	  // bDesignView is.
	  if (bDesignView)
    	{
			// Removal is wrapped so that a component without the slot, e.g. on its first load,
			// does not stop the add below.
			try { 	ob.remove("design_mode"); }
			catch(Exception e) {}
			
			ob.add("design_mode", BString.make("no"));
    	}
    	else
		{
			try { ob.remove("design_mode"); }
			catch(Exception e) {}
			
			ob.add ("design_mode", BString.make("no"));
		}
  	
	System.out.println("doLoadValue......................");
  }


  /**
   * Disabled when the component is already in design mode ("yes", any case); invoking it sets the
   * slot to "yes".
   */
  public class DesignModeCmd extends Command
  {
		public DesignModeCmd(BWidget d)
		{
			  super (d, BAXUtil.getLexicon(BAXView.class).module, "commands.design_mode");
			  if (((BString)ob.get("design_mode")).getString().compareToIgnoreCase ("yes") == 0)
			  	this.setEnabled(false);
			  else
				this.setEnabled(true);
		}
	
      public CommandArtifact doInvoke() throws Exception
      {
    	  ob.set("design_mode", BString.make("yes"));
	  	
	  	  return null;
      }
  }

  /**
   * Disabled only when the slot reads "no" in any case, so any other value, such as "yes", enables
   * it; invoking it sets the slot back to "no".
   */
  public class RunModeCmd extends Command
  {
		public RunModeCmd(BWidget d)
		{
			  super (d, BAXUtil.getLexicon(BAXView.class).module, "commands.run_mode");
			  if (((BString)ob.get("design_mode")).getString().compareToIgnoreCase ("no") == 0)
			  	this.setEnabled(false);
			  else
				this.setEnabled(true);
		}
	
      public CommandArtifact doInvoke() throws Exception
      {
    	  ob.set("design_mode", BString.make("no"));
	  	
	  	  return null;
      }
  }
  
  /**
   * Always enabled; cutting is delegated to the container's doCut.
   */
  public class CutCmd extends Command
  {
	  public CutCmd(BWidget d)
	  {
		  super (d, UiLexicon.bajaui.module, "commands.cut");
		  this.setEnabled(true);
	  }
	
      public CommandArtifact doInvoke() throws Exception
      {
	  	((BAXContainer)container).doCut();
	  	
	  	return null;
      }
  }


  public class PasteCmd extends Command
  {
	  public PasteCmd(BWidget d)
	  {
		  super (d, UiLexicon.bajaui.module, "commands.paste");
		  this.setEnabled(true);
	  }
	
      public CommandArtifact doInvoke() throws Exception
      {
	  	((BAXContainer)container).doPaste();
	  	
	  	return null;
      }
  }

  /**
   * Delegates to the container's doWriteToXml and is always enabled.
   */
  public class WriteToXmlCmd extends Command
  {
	  public WriteToXmlCmd(BWidget d)
	  {
		  super (d, BAXUtil.getLexicon(BAXView.class).module, "commands.write_to_xml");
		  this.setEnabled(true);
	  }
	
      public CommandArtifact doInvoke() throws Exception
      {
	  	((BAXContainer)container).doWriteToXml();
	  	  	
	  	return null;
      }
  }

  public class RestoreLayoutCmd extends Command
  {
	  public RestoreLayoutCmd(BWidget d)
	  {
		  super (d, BAXUtil.getLexicon(BAXView.class).module, "commands.restore_layout");
		  this.setEnabled(true);
	  }
	
      public CommandArtifact doInvoke() throws Exception
      {
	  	((BAXContainer)container).doRestoreLayout();
	  	
	  	return null;
      }
  }
  
  /**
   * The four resize commands differ only in the axis passed to doResize ("w" for width, "h" for
   * height) and the step, +1.0 to grow or -1.0 to shrink.
   */
  public class IncreaseWidthCmd extends Command
  {
	  public IncreaseWidthCmd(BWidget d)
	  {
		  super (d, BAXUtil.getLexicon(BAXView.class).module, "commands.inc_width");
	  }
	
      public CommandArtifact doInvoke() throws Exception
      {
	  	((BAXContainer)container).doResize("w", 1.0);
	  	
	  	return null;
      }
  }

  public class IncreaseHeightCmd extends Command
  {
	  public IncreaseHeightCmd(BWidget d)
	  {
		  super (d, BAXUtil.getLexicon(BAXView.class).module, "commands.inc_height");
	  }
	
      public CommandArtifact doInvoke() throws Exception
      {
	  	((BAXContainer)container).doResize("h", 1.0);
	  	
	  	return null;
      }
  }

  public class DecreaseWidthCmd extends Command
  {
	  public DecreaseWidthCmd(BWidget d)
	  {
		  super (d, BAXUtil.getLexicon(BAXView.class).module, "commands.dec_width");
	  }
	
      public CommandArtifact doInvoke() throws Exception
      {
	  	((BAXContainer)container).doResize("w", -1.0);
	  	
	  	return null;
      }
  }

  public class DecreaseHeightCmd extends Command
  {
	  public DecreaseHeightCmd(BWidget d)
	  {
		  super (d, BAXUtil.getLexicon(BAXView.class).module, "commands.dec_height");
	  }
	
      public CommandArtifact doInvoke() throws Exception
      {
	  	((BAXContainer)container).doResize("h", -1.0);
	  	
	  	return null;
      }
  }
  
  /**
   * ob is not reset here and stays null until doLoadValue runs.
   */
  private final void initFields()
  {
  	bDesignView = false;
  	owner = null;
  	container = null;
  }
  
  /**
   * b chooses whether this view offers the mode and editing commands.
   */
  public BAXView(boolean b)
  {
  	initFields();
	  bDesignView = b;
  }
}
