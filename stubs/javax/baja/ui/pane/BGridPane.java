/* Stand-in of the host framework class javax.baja.ui.pane.BGridPane: a pane that lays its children in rows of a set number of columns; layout settings are kept as values (plain; only the members this module calls). */
package javax.baja.ui.pane;

import java.util.HashMap;
import java.util.Map;

import javax.baja.gx.BBrush;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

public class BGridPane
    extends BPane
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BGridPane.class);

    public BGridPane()
    {
        this(1);
    }

    public BGridPane(int columnCount)
    {
        this.columnCount = columnCount;
    }

    /** A grid with the widgets as its cells, in order. */
    public BGridPane(int columnCount, BWidget[] cells)
    {
        this.columnCount = columnCount;
        for (int i = 0; i < cells.length; i++)
            if (cells[i] != null) add("cell?", cells[i]);
    }

    public int getColumnCount() { return columnCount; }

    public BHalign getHalign() { return halign; }
    public void setHalign(BHalign halign) { this.halign = halign; }

    public BValign getValign() { return valign; }
    public void setValign(BValign valign) { this.valign = valign; }

    public void setColumnAlign(BHalign align) { this.columnAlign = align; }

    public void setRowAlign(BValign align) { this.rowAlign = align; }

    public void setRowGap(double gap) { this.rowGap = gap; }

    public void setColumnGap(double gap) { this.columnGap = gap; }

    public void setColorRows(boolean b) { this.colorRows = b; }

    public void setUniformRowHeight(boolean b) { this.uniformRowHeight = b; }

    public void setUniformColumnWidth(boolean b) { this.uniformColumnWidth = b; }

    public void setBandBrush(BBrush brush) { this.bandBrush = brush; }

    /** A fixed width for a column (else the widest cell). */
    public void setColumnWidth(int column, double width) { columnWidths.put(column, width); }

    public void setStretchRow(int row) { this.stretchRow = row; }

    private int columnCount;
    private int stretchRow = -1;
    private BHalign halign = BHalign.center;
    private BValign valign = BValign.center;
    private BHalign columnAlign = BHalign.left;
    private BValign rowAlign = BValign.center;
    private double rowGap;
    private double columnGap;
    private boolean colorRows;
    private boolean uniformRowHeight;
    private boolean uniformColumnWidth;
    private BBrush bandBrush = BBrush.NULL;
    private final Map<Integer, Double> columnWidths = new HashMap<>();
}
