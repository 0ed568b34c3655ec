/*
 * Draws a horizontal bar of adjacent coloured rectangles on an inner canvas pane, each as wide as
 * its value's share of a maximum. displayValues turns raw values into percents of maxValue and
 * passes them to drawRect. drawRect rebuilds the rectangles and asks for a relayout. doLayout then
 * sizes the pane to the widget and places the rectangles left to right. Mouse presses on the pane
 * are fired again as events of this widget, in this widget's coordinates.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BRectGeom;
import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.shape.BRect;

public class BRectPercentBar extends BWidget {
    private WidgetSubscriber subscribe;
    private double margin;

    /**
     * Width of each segment as a percent of the full width, indexed like rect and color.
     */
    private double[] percent;
    private BBrush[] brush;
    /**
     * Value total that fills the whole bar; init sets it to 100 and setMax changes it.
     */
    private double maxValue;

    BCanvasPane pane;
    BColor color[];
    BRect rect[];

    /**
     * Set the view size of this pane to the specified value.
     */
    public void setViewSize(BSize size) {
        pane.setViewSize(size);
    }

    public void doLayout(BWidget[] widgets) {
        pane.setBounds(0, 0, getWidth(), getHeight());
        setViewSize(BSize.make(getWidth(), getHeight()));

        // One percent of the width in pixels. For example, a width of 200 gives 2, so a 25%
        // segment is 50 wide.
        double factor = (double) getWidth() / 100.0;
        double tempx = 0;
        double tempy = 0;

        // rect stays null until drawRect runs, so earlier layouts only size the pane.
        if (rect != null) {
            for (int i = 0; i < rect.length; i++) {
                rect[i].setGeom(BRectGeom.make(tempx, tempy, factor * percent[i], getHeight()));
                rect[i].setFill(BBrush.makeSolid(color[i]));
                // Each segment starts where the previous one ended, so the segments meet with no
                // gaps.
                tempx += factor * percent[i];
            }
        }
        super.doLayout(widgets);

    }

    /**
     * Only later displayValues calls use this; bars already drawn keep their widths.
     */
    public void setMax(double value) {
        maxValue = value;
    }

    public void displayValues(double[] values, BColor[] colors) {
        if (values == null)
            throw new NullPointerException("percent and color cannot be passed as null");
        double sumValues = 0;
        double[] percents = new double[values.length];
        // The running sum is checked at each value, so an overflow throws before drawRect and the
        // old bar stays. For example, with a max of 100, values {30, 50} give percents {30, 50}
        // and leave 20% empty, while {60, 50} throws at the second value.
        for (int i = 0; i < values.length; i++) {
            sumValues += values[i];
            if (sumValues <= maxValue)
                percents[i] = (double) values[i] / (double) maxValue * 100;
            else throw new IllegalArgumentException("total of all the values exceed maxvalue");
        }
        drawRect(percents, colors);
    }

    public void drawRect(double[] p, BColor[] c) {
        // Each value needs exactly one colour, so arrays of different lengths are rejected.
        if (p.length != c.length)
            throw new ArrayIndexOutOfBoundsException();
        if (p == null || c == null)
            throw new NullPointerException("percent and color cannot be passed as null");

        int len = p.length;
        // Old rectangles are removed and new ones named rect0, rect1 and so on are added, so each
        // call replaces the whole bar.
        pane.removeAll();
        rect = new BRect[len];
        // The arrays are kept by reference, not copied.
        this.percent = p;
        this.color = c;

        for (int n = 0; n < len; n++) {
            rect[n] = new BRect();
            pane.add("rect" + n, rect[n]);
        }

        // The new rectangles get their geometry and fill only in doLayout.
        relayout();
        repaint();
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
            TYPE = Sys.loadType(cls != null ? cls : loadClass("[Lcom.honeywell.londevices.axwizard.ui.t7350.BRectPercentBar;", false));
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
        margin = 2;
        maxValue = 100;
        pane = new BCanvasPane();
    }

    ////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////

    /**
     * Construct a BRectPercentBar
     */
    public BRectPercentBar() {
        super();
        init();

        // forward mouse presses on the pane as events of this widget
        subscribe = new WidgetSubscriber() {
            public final void mousePressed(BMouseEvent event) {

                BWidget target = event.getWidget();
                // Event coordinates are relative to the pressed child, so adding the child's
                // offset makes them relative to the pane, which doLayout places at 0,0.
                double x = target.getX() + event.getX();
                double y = target.getY() + event.getY();

                // The pane's parent is this widget, because the pane is added at the end of the
                // constructor.
                fireMouseEvent(new BMouseEvent(event.getId(), pane.getParentWidget(),
                        event.getModifiers(), x, y,
                        event.getClickCount(), event.isPopupTrigger()));
            }
        };
        subscribe.subscribe(pane);

        this.add("pane", pane);
    }
}
