/* Stand-in of the host framework class javax.baja.naming.OrdTarget: what an ord resolved to (plain; only the members this module calls). */
package javax.baja.naming;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;

public class OrdTarget
{
    private final BObject object;
    private final BComponent component;
    private final Property[] propertyPath;

    OrdTarget(BObject object, BComponent component, Property[] propertyPath)
    {
        this.object = object;
        this.component = component;
        this.propertyPath = propertyPath;
    }

    /** The object the ord names. */
    public BObject get()
    {
        return object;
    }

    /** The component the object is, or the nearest component that holds it; null if none. */
    public BComponent getComponent()
    {
        return component;
    }

    /** The properties from getComponent() down to the object; empty when the object is the component. */
    public Property[] getPropertyPathInComponent()
    {
        return propertyPath.clone();
    }

    /** The slot of getComponent() that leads to the object; null when the object is the component. */
    public Slot getSlotInComponent()
    {
        return propertyPath.length == 0 ? null : propertyPath[0];
    }
}
