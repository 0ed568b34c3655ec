/* Stand-in of the host framework class javax.baja.ui.BScrollBar: a scroll bar with orientation, value and range (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BOrientation;

public class BScrollBar
    extends BWidget
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BScrollBar.class);

    public BScrollBar()
    {
        this(BOrientation.vertical);
    }

    public BScrollBar(BOrientation orientation)
    {
        this.orientation = orientation;
    }

    public BOrientation getOrientation() { return orientation; }

    public double getValue() { return value; }
    public void setValue(double value) { this.value = Math.max(min, Math.min(value, max)); }

    protected void dumpState(StringBuilder sb)
    {
        sb.append(" value=").append(value);
    }

    private final BOrientation orientation;
    private double value;
    /**
     * The range stays 0 to 100 in this stub, so setValue always clamps into it. The host scroll
     * bar's range can be set.
     */
    private double min;
    private double max = 100;
}
