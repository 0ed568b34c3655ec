/*
 * A text field that keeps its text a parseable int while the user types, and checks the value
 * against set bounds on request. The base field applies each typed key first; keyTyped then parses
 * the text and runs a Backspace command to remove the key when parsing fails, while a lone sign is
 * let through. The bKeyTyped flag links keyTyped and getText: while it is set, getText returns the
 * raw text; otherwise getText rewrites partial input and stores it. The range methods only compare
 * values after setLimitCheck has been called.
 */
package com.honeywell.londevices.utilities;

import com.honeywell.framework.StepContainerException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.text.commands.Backspace;
import javax.baja.util.Lexicon;

public class BIntegerTextField
  extends BTextField
{ 
 
 public static final Type TYPE = Sys.loadType(BIntegerTextField.class);
 
 public Type getType() { return TYPE; }
 
 /**
  * Inclusive bounds, since the comparisons use > and <. init sets them to 1 and 0.
  */
 int     iUL;
 int     iLL;
 boolean bLimitCheck;
 boolean bFLLimitCheck;
 int     nPrecision;
 /**
  * Used as the name in range messages. validateRange(Lexicon) can replace it with a localized
  * string.
  */
 String  propertyAttached; // specifies name of the property
                           // which 'this' field is representing
 int     nCallCounter;

 /** disable pasting of any text **/
 public BIntegerTextField( String s, int i, boolean b ) 
  { 
    super( s, i, b );
    init();
    setPasteEnabled( false );
  }
 
 /** disable pasting of any text **/
 public BIntegerTextField( String s, int i ) 
  { 
    super( s, i );
    init();
    setPasteEnabled( false );
  }
 
 /** disable pasting of any text **/
 public BIntegerTextField( String s ) 
  { 
   super( s );
   init();
   setPasteEnabled( false );
 }
 
 /** disable pasting of any text **/
 public BIntegerTextField( float fl, float fu, String sProperty ) 
  { 
    init();
    // The casts truncate toward zero, so (-1.7f, 9.9f) gives the range [-1, 9].
    setLimitCheck( (int) fl, (int) fu, sProperty );
    setPasteEnabled( false );
  }

 /** disable pasting of any text **/
 public BIntegerTextField()
  { 
    init();
    setPasteEnabled( false );
  }
  
 /**
  * Returning null makes a paste command do nothing. The constructors also switch pasting off.
  */
 public CommandArtifact doPaste()
   throws Exception
  {
    // pasting is not supported
    return null;
  }
   
  /**
   * While true, getText returns the raw text, so keyTyped can test partial input without it being
   * rewritten.
   */
  boolean bKeyTyped;

  /**
   * Outside keyTyped, a lone "+" or blank text becomes "0" and "-" becomes "-0". The result is
   * stored back with setText.
   */
  public String getText()
  {
    String output = super.getText();
    
    if( bKeyTyped )
    {
      return output;
    }

    // Replace incomplete numeric input with a valid value
    if( output.equalsIgnoreCase("+") )
    {
      output = "0";
    }
    else if( output.equalsIgnoreCase("-") )
    {
      output = "-0";
    }
    else if( output.trim().equalsIgnoreCase("") )
    {
      output = "0";
    }
  
    setText(output);

    return output;
  }

  public void keyTyped( BKeyEvent ev )    
   {    
     super.keyTyped( ev );
     // Set after the base applies the key, so the getText calls below read the raw text.
     bKeyTyped= true;
     
     char kCh = ev.getKeyChar();
     
     try
      {
        // a lone sign is accepted as partial input
        if( kCh == '-' && getText().length() == 1 ) 
         {
           bKeyTyped= false;
           return;
         }
        
        else if( kCh == '+' && getText().length() == 1 ) 
         {
           bKeyTyped= false;
           return;
         }
        else if( kCh == '\b' )
         {
           bKeyTyped= false;
           return;
         }
        else if( kCh == 'l' || kCh == 'L' || kCh == ' ' )
         {
           Backspace b = new Backspace( this );
           b.invoke();
           bKeyTyped= false;
           return;
         }
        
        // throws if the text is not a valid integer
        Integer.valueOf( getText() );

      }
     catch( Exception e )
      {     
        bKeyTyped= false;
        Backspace b = new Backspace( this );
        b.invoke();
      }
      
      // The flag is cleared on every path, so later getText calls rewrite partial input again.
      bKeyTyped= false;
   }
   
  public void focusLost( BFocusEvent fe )
    {          
      super.focusLost( fe );
    }
  
  /**
   * If the text is blank, it is filled with fl as passed. If fl > fu, the lower bound is clamped
   * to the upper one. For example, (10, 5) shows "10" and stores the range [5, 5].
   */
  public void setLimitCheck( int fl, int fu, String sProperty )
   {
     
     if( this.getText().trim().compareToIgnoreCase( "" ) == 0 )
      {
        this.setText( String.valueOf( fl ) );
      }
     
     propertyAttached = sProperty; 
     bLimitCheck = true;   
     
     if( fl > fu )
      {
        fl = fu;
      }
     
     iUL = fu;
     iLL = fl;
      
   }
  
  /**
   * The bounds are kept but ignored until setLimitCheck turns checking on again.
   */
  public void clearLimitCheck()
   {
     bLimitCheck = false;
   }
  
  public void setFocusLostLCEnabled( boolean bFLLCEnabled )
   {
     bFLLimitCheck = bFLLCEnabled;
   }
   
  /**
   * Returns true when checking is off. Otherwise it parses the rewritten text, so "-" reads as 0.
   * The int is widened to float before it is compared with the bounds. When the value is out of
   * range, the field asks for focus and a StepContainerException names the property and range.
   */
  public boolean validateRange() throws StepContainerException    
   {
     if( bLimitCheck == false )
      {
        System.out.println( "********validateRange::" + "bLimitCheck for " + propertyAttached + "of type = " + this.getType() + "is to false*****" );
        return true;
      }
     String s = this.getText().trim();
 
     float f = ( Integer.parseInt( s ) );
     
     if( f > iUL )
      {
        this.requestFocus();
        throw new StepContainerException( "\"" + propertyAttached + "\" is " + s + " > " + String.valueOf( iUL ) 
                                           + ". It must be within specified range [" + String.valueOf( iLL ) + ", " + String.valueOf( iUL ) + "]." );        
      }
   
     else if( f < iLL )   
      {
        this.requestFocus();
        throw new StepContainerException( "\"" + propertyAttached + "\" is " + s + " < " + String.valueOf( iLL )
                                           + ". It must be within specified range [" + String.valueOf( iLL ) + ", " + String.valueOf( iUL ) + "]." );        
      }
     else
      {
        return true;
      }
   }
  
  /**
   * Same checks as validateRange(), but the property name and the fixed message are looked up in
   * the lexicon first.
   */
  public boolean validateRange( Lexicon lexicon ) throws StepContainerException    
   {
     if( bLimitCheck == false )
      {
        System.out.println( "********validateRange::" + "bLimitCheck for " + propertyAttached + "of type = " + this.getType() + "is to false*****" );
        return true;
      }

     String temp = null;
     String propertyInNewScheme = null;
     String stringAttachedInNewScheme = null;
     String messageInNewScheme = "It must be within specified range";
     
     String s = this.getText().trim();
 
     float f = ( Integer.parseInt( s ) );
     

     // localize the property name and the message where possible
     if(lexicon!=null) {
       // The lookup result overwrites propertyAttached itself, so later messages from any method
       // use the localized name.
       temp = lexicon.get(propertyAttached);
       if(temp!=null)
         propertyAttached = temp;
       
       temp = lexicon.get(messageInNewScheme);
       if(temp!=null)  messageInNewScheme = temp;
       
     }
     
     if( f > iUL )
     {
      this.requestFocus();
      throw new StepContainerException( "\"" + propertyAttached + "\" is " + s + " > " + String.valueOf( iUL ) 
                                         + '.' + messageInNewScheme + " [" + String.valueOf( iLL ) + ", " 
                                         + String.valueOf( iUL ) + "]." );
     
     
     }
  
    else if( f < iLL )   
     {
       this.requestFocus();
       throw new StepContainerException( "\"" + propertyAttached + "\" is " + s + " < " + String.valueOf( iLL )
                                          + '.' + messageInNewScheme + " [" + String.valueOf( iLL ) + ", " 
                                          + String.valueOf( iUL ) + "]." );
     }
    else
     {
       return true;
     }
   }
  
  
  /**
   * Unlike validateRange, this returns false when checking is off. An out-of-range value is
   * printed instead of thrown, and focus is not requested.
   */
  public boolean isWithinRange()
   {
     if( bLimitCheck == false )
      {
        System.out.println( "********isWithinRange::" + "bLimitCheck for " + propertyAttached + "of type = " + this.getType() + "is to false*****" );
        return false;
      }
     
     String s = this.getText().trim();
     float f = ( Integer.parseInt( s ) );
     
     if( f > iUL )
      {
        System.out.println( "\"" + propertyAttached + "\" is " + s + " > " + String.valueOf( iUL ) 
                                           + ". It must be within specified range [" + String.valueOf( iLL ) + ", " + String.valueOf( iUL ) + "]." );             
        return false;
      }
   
     else if( f < iLL )   
      {
        System.out.println( "\"" + propertyAttached + "\" is " + s + " < " + String.valueOf( iLL )
                                           + ". It must be within specified range [" + String.valueOf( iLL ) + ", " + String.valueOf( iUL ) + "]." );             
        return false;
      }
     else
      {
        return true;
      }
   }

  /**
   * Defaults: range [0, 1] with checking off, and the flag cleared so getText rewrites partial
   * input.
   */
  private final void init()
  { 
    iUL = 1;
    iLL = 0;
    bLimitCheck  =  false;
    bFLLimitCheck = true;   
    nPrecision = 1;
    propertyAttached = null;
    nCallCounter = 1;
    bKeyTyped= false;
  }
  
}
