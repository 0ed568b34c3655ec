/*
 * Carries a pane event as an integer id from the constants below, together with either the source
 * widget or a model type string, depending on which constructor was used.
 */
package com.honeywell.framework.dragdrop;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BPaneEvents
    extends BStruct
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BPaneEvents.class);

    public int getId()
    {
       return id;
    }
    
    public BWidget getWidget()
    {
        return source;
    }
    private int id;
    private BWidget source;
    String modelType;

    /**
     * The event ids run from 1 to 8; getId returns one of these when the creator used them.
     */
    public final static int MODIFIED = 1;
    public final static int ACTION_PERFORMED = 2;
    public final static int ACTION_SAVE = 3;
    public final static int ACTION_LOAD = 4;
    public final static int ACTION_UNLOAD = 5;
    public final static int ACTION_RESET = 6;
    public final static int ACTION_MK_STATIC_REF = 7;
    public final static int ACTION_MODEL_SEL_CHANGED = 8;
    
    public BPaneEvents(int id, BWidget source)
    {
      this.id = id;
      this.source = source;
    }

    /**
     * Used for model events, which carry a type string instead of a widget, so getWidget returns
     * null.
     */
    public BPaneEvents(int id, String modelType)
    {
      this.id = id;
      this.modelType = modelType;
    }

    public BPaneEvents() {}  
}
