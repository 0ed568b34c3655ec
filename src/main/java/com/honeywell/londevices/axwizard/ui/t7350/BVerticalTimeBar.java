/*
 * Draws a time ruler: a polygon with nine tick marks spaced evenly across the width and, above it,
 * labels 00:00, 3:00 through 21:00, and 24:00 in a one-row grid. The constructor creates the
 * labels and grid once; doLayout recomputes the tick coordinates and column widths from the
 * current size on every layout pass.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import com.honeywell.londevices.utilities.BGridPaneEx;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BPolygonGeom;
import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.shape.BPolygon;

public class BVerticalTimeBar extends BCanvasPane
{
  public static final Type TYPE = Sys.loadType(BVerticalTimeBar.class);
  double[] x;
  double[] y;
  BPolygon timeScale;
  BLabel[] label;
  BGridPaneEx grid;
  
  public void doLayout(BWidget[] children)
  {

    setViewSize(BSize.make(getWidth(), getHeight()));
    double width = getWidth();
    // A tick is a third of the pane height, capped at 5 pixels.
    double height = (getHeight())/3;
    final int stickHeight=5;
    if  (height>stickHeight)
    {
      height=stickHeight;
    }
    timeScale.setSize(width,height);
    // Splits the width into eight 3-hour intervals; NOOFDAYS happens to equal the interval count.
    double scaleUnit=width/(BT7350ScheduleSummary.NOOFDAYS);
    double startPosition=0;
    // The ticks sit at the bottom: with a height of 30, ticks are 5 pixels tall and run from y 27
    // to 32.
    double barPosition = getHeight() -height+2;   
    // Each tick uses three points (down, bottom, back up), so the polygon traces a comb along the
    // baseline; i steps 0, 3 … 24, giving nine ticks from 0 to the full width.
    for (int i=0;i<x.length;i=i+3)
    {
      x[i]=startPosition;
      y[i]=barPosition;
      x[i+1]=startPosition;
      y[i+1]=height+barPosition;
      x[i+2]=startPosition;
      y[i+2]=barPosition;
      startPosition=startPosition+scaleUnit;      
    }
    // Moves the last tick 1 pixel left so it stays inside the pane.
    x[x.length-1]=x[x.length-1]-1;
    // Half-width first and last columns put each middle label under its tick: with a width of 480,
    // the columns are 30, seven of 60, and 30, so "3:00" spans 30 to 90 and is centred on the tick
    // at 60.
    grid.setColumnWidth(0, (int)scaleUnit/2);
    int i;
    for ( i=1;i< label.length-1;i++)
    {
      grid.setColumnWidth(i, (int)scaleUnit);
    }
    grid.setColumnWidth(i, (int)scaleUnit/2);
    grid.setLocation(0, 0);
    timeScale.setGeom(BPolygonGeom.make(x, y));
    super.doLayout(children);
  }

  public Type getType()
  {
    return TYPE;
  }

  private final void initFields()
  {
    // three polygon points per tick mark
    x = new double[3*BT7350ScheduleSummary.NOOFDAYS+3];
    y = new double[3*BT7350ScheduleSummary.NOOFDAYS+3];
    timeScale = new BPolygon();
    // Nine labels cover 0 to 24 hours in 3-hour steps.
    label = new BLabel[9];
    grid = new BGridPaneEx(1,label.length);
  }

  public BVerticalTimeBar()
  {
    initFields();
    timeScale.setStroke(BBrush.makeSolid(BColor.black));
    BHalign leftpos = BHalign.left;
    BHalign rightpos = BHalign.right;
    BHalign centerpos = BHalign.center;
    
    int i=0;
    
    label[i] = new BLabel("00:00");
    label[i].setHalign(leftpos);
    label[i].setValign(BValign.bottom);
    grid.setWidget(label[i], 0, i);
    int time=0;
    for (i=1;i<label.length-1;i++)
    {
      // With time at 0, labels 1 to 7 read 3:00 up to 21:00.
      label[i] = new BLabel(time+3*i+":00");
      label[i].setHalign(centerpos);
      grid.setWidget(label[i], 0, i);
      label[i].setValign(BValign.bottom);
    }
    
    label[i] = new BLabel("24:00");
    label[i].setHalign(rightpos);
    label[i].setValign(BValign.bottom);
    grid.setWidget(label[i], 0, i);
    
    grid.setRowAlign(BValign.bottom);
    grid.setColumnAlign(leftpos);
    grid.setColumnGap(0);
    add("grid",grid);
    add("timeScale",timeScale);
  }
}
