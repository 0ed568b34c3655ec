/*
 * A grid pane in which every cell is a canvas pane, so a widget can be placed into a given cell
 * and cells can be sized and aligned one by one. The constructors build an x-by-y array of canvas
 * panes, add them to the base grid in order, and give each a default view size. setWidget then
 * replaces a cell's content. Every setter writes to the cell array and then calls relayout.
 */
package com.honeywell.londevices.utilities;

import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;

/**
 * BGridPaneEx, derived from BGridPane, introduces more flexibility
 *              in arranging custom made grid, dashboard etc. views
 */
public class BGridPaneEx
  extends BGridPane
{

 public static final Type TYPE = Sys.loadType(BGridPaneEx.class);
 public Type getType() { return TYPE; }
 
 /**
  * cp[i][j] for i < x and j < y, as passed to the constructor. Cells are added with j varying
  * fastest.
  */
 BCanvasPane[][] cp;
 int cellWidth;
 /**
  * Default cell size. setColumnWidth reuses cellHeight.
  */
 int cellHeight;
 
 private final void setupGrid( int x, int y )
  {
    cp = new BCanvasPane[ x ][ y ];
     
    for( int i = 0; i < x; i++ )
     {
       for( int j = 0; j < y; j++ )
        {
          cp[ i ][ j ] = new BCanvasPane();
          this.add( null, cp[ i ][ j ] );
        }
     }
  }
 
 public void setWidget( BWidget w, int x, int y )
  {
    // The old content is removed first, so each cell holds only the latest widget.
    cp[ x ][ y ].removeAll();
    cp[ x ][ y ].add( null, w );
    cp[ x ][ y ].relayout();
  }
 
 public void setRowAlign( BValign rowAlign )
  {
    super.setRowAlign( rowAlign );
    
    for( int i = 0; i < cp.length; i++ )
     {
       for( int j = 0; j < cp[ i ].length; j++ )
        {
          cp[ i ][ j ].setValign( rowAlign );
        }
     }
    
    relayout();
  }

  public void setColumnAlign( BHalign colAlign )
   {
    super.setColumnAlign( colAlign );
    
    for( int i = 0; i < cp.length; i++ )
     {
       for( int j = 0; j < cp[ i ].length; j++ )
        {
          cp[ i ][ j ].setHalign( colAlign );
        }
     }
    
    relayout();
   }
 
 public void setCellSize( int x, int y, int cellWidth, int cellHeight )
  {
    cp[ x ][ y ].setViewSize( BSize.make( cellWidth, cellHeight ) );
    relayout();
  }
 
 public void setDefaultCellSize( int cellWidth, int cellHeight )
  {
    this.cellWidth = cellWidth;
    this.cellHeight = cellHeight;
    
    for( int i = 0; i < cp.length; i++ )
     {
       for( int j = 0; j < cp[ i ].length; j++ )
        {
          cp[ i ][ j ].setViewSize( BSize.make( this.cellWidth, this.cellHeight ) );
        }
     }
    
    relayout();
  }
 
 public int getRowCount()
  {
    return cp.length;
  }
 
 /**
  * Sets the width of the cells at second index y in every i slot. The stored default height is
  * used, so any height set by setCellSize for those cells is replaced.
  */
 public void setColumnWidth( int y, int cellWidth )
  {
    for( int i = 0; i < cp.length; i++ )
     {
      cp[ i ][ y ].setViewSize( BSize.make( cellWidth, cellHeight ) );
     }
    
    relayout();
  }
 
 private final void init() 
  { 
    cp = null;
    cellWidth  = 50;
    cellHeight = 50;
  }
 
  public BGridPaneEx( int x, int y )
   {
     // The base grid receives y, the same count used for the second array index.
     super( y );
     init();
     setupGrid( x, y );
     // Every cell starts at 120×20.
     setDefaultCellSize( 120, 20 );
   }
  
  public BGridPaneEx( int x, int y, int cellWidth, int cellHeight )
   {
     // this(x, y) first applies 120×20; the size passed here then overrides it.
     this( x, y );
     setDefaultCellSize( cellWidth, cellHeight );
   }
}
