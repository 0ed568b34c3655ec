/*
 * Loads a BT7350 into a wizard view. The value is type-checked first. Its config0 to config11
 * slots and four named components are registered for component events. A BT7350Container built
 * from a module layout XML for the same device is then wrapped in a tabbed wizard frame. The
 * container is handed to the base view and the frame becomes the shown content.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import com.honeywell.framework.BTabbedWizardFrame;
import com.honeywell.londevices.utilities.BAXView;
import com.honeywell.londevices.xl10controller.t7350.BT7350;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BT7350ConfigView extends BAXView {
    BT7350Container container = null;

    protected void doLoadValue(BObject value, Context cx) throws Exception {

        super.doLoadValue(value, cx);

        // The check runs after super.doLoadValue, so the superclass has already handled a value
        // that is then rejected.
        if (!(value instanceof BT7350))
            throw new IllegalArgumentException("not a t7350 suplied by frmawork");

        BT7350 t7350 = (BT7350) value;

            // Sixteen slots: twelve config components plus the four named ones.
            BComponent[] components = new BComponent[16]; 
            int i = 0;
            // The loop leaves i at 12, so the named components fill indices 12 to 15.
            for (i = 0; i < 12; i++) {
                components[i] = getComponent(t7350, "config" + i);
            }

            components[i++] = getComponent(t7350, "nciSetpoints");
            components[i++] = getComponent(t7350, "nciBypassTime");
            components[i++] = getComponent(t7350, "nviApplicMode");
            components[i++] = getComponent(t7350, "nviFanAuto");
           
            
            registerForComponentEvents(components, 1);
        container = new BT7350Container(false,
                "local:|module://lonhoneywellAXWizards/com/honeywell/londevices/axwizard/ui/t7350/T7350Layout.xml",
                (BT7350) value);
        // The frame title comes from the view's lexicon.
        BTabbedWizardFrame bf = new BTabbedWizardFrame(getLexicon().getText("T7350WizardTitle"), container);
        setContainer(container);
        setContent(bf);
    }

    /**
     * Looks up a slot by name and casts it, so a slot whose value is not a BComponent throws
     * ClassCastException.
     */
    private final BComponent getComponent(BT7350 t7350, String name) {
        return (BComponent) t7350.get(name);
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////    

    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE;
    static Class cls = null;
    static {
            TYPE = Sys.loadType(cls != null ? cls : loadClass("[Lcom.honeywell.londevices.axwizard.ui.t7350.BT7350ConfigView;", false));
    }

    static Class loadClass(String className, boolean isArray) {
        try {
            Class c = Class.forName(className);
            if (isArray) return c;
            return c.getComponentType();
        }
        catch (ClassNotFoundException e) {
            String s = e.getMessage();
            throw new NoClassDefFoundError(s);
        }
    }

    private final void init() {
        container = null;
    }

    ////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////
    public BT7350ConfigView() {
        super(false);
        init();
    }

}
