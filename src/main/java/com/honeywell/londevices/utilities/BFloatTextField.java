/*
 * A text field that keeps its text a parseable float while the user types, and checks the value
 * against set bounds on request. The base field applies each typed key first; keyTyped then parses
 * the new text and, if parsing fails or the text has more decimals than allowed, runs a Backspace
 * command to take the key back out. Lone signs and points are let through as partial input. The
 * bKeyTyped flag links keyTyped and getText: while it is set, getText returns the raw text;
 * otherwise getText rewrites partial input into a number and stores it. The range methods only
 * compare values after setLimitCheck has been called.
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

public class BFloatTextField
  extends BTextField
{ 
 
 public static final Type TYPE = Sys.loadType(BFloatTextField.class);
 
 public Type getType() { return TYPE; }
 
 /**
  * Upper and lower bounds. The comparisons use > and <, so a value equal to either bound passes.
  * init sets them to 1 and 0.
  */
 float   fUL;
 float   fLL;
 /**
  * Turns range checking on in validateRange and isWithinRange. setLimitCheck sets it and
  * clearLimitCheck clears it.
  */
 boolean bLimitCheck;
 boolean bFLLimitCheck;
 /**
  * The largest number of digits allowed after the point. keyTyped enforces it only when
  * bPrecisionCheck is set, which only setPrecisionCheck does.
  */
 int     nPrecision;
 boolean bPrecisionCheck;
 /**
  * Used as the name in range messages. validateRange(Lexicon) can replace it with a localized
  * string.
  */
 String  propertyAttached; // specifies name of the property
                           // which 'this' field is representing
 int     nCallCounter;

 /** disable pasting of any text **/
 public BFloatTextField(String s, int i, boolean b) 
  { 
    super(s, i, b);
    init();
    setPasteEnabled(false);
  }
 
 /** disable pasting of any text **/
 public BFloatTextField(String s, int i) 
  { 
    super(s, i);
    init();
    setPasteEnabled(false);
  }
 
 /** disable pasting of any text **/
 public BFloatTextField(String s) 
  { 
   super(s);
   init();
   setPasteEnabled(false);
 }
 
 /** disable pasting of any text **/
 public BFloatTextField(float fl, float fu, String sProperty) 
  { 
    // init runs before setLimitCheck so that the bounds passed here are not reset to the defaults
    // afterwards.
    init();
    setLimitCheck( fl, fu, sProperty );
    setPasteEnabled(false);
  }

 /** disable pasting of any text **/
 public BFloatTextField()
  { 
    init();
    setPasteEnabled(false);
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
   * While true, getText returns the raw text without rewriting it. keyTyped holds it set while it
   * calls getText, so text such as "-" is not turned into "0" in the middle of typing.
   */
  public boolean bKeyTyped;

  /**
   * Outside keyTyped, partial input is turned into a number, for example "-." or blank becomes "0"
   * and "12." becomes "12.0". The result is written back with setText, so what is shown matches
   * what is returned.
   */
  public String getText()
  {
    String output = super.getText();
    
    if( bKeyTyped )
    {
      return output;
    }

    // Replace incomplete numeric input with a valid value
    if( output.equalsIgnoreCase("-.") )
    {
      output = "0";
    }
    else if( output.equalsIgnoreCase("+.") )
    {
      output = "0";
    }
    else if( output.equalsIgnoreCase("+") )
    {
      output = "0";
    }
    else if( output.equalsIgnoreCase("-") )
    {
      output = "0";
    }
    else if( output.trim().equalsIgnoreCase("") )
    {
      output = "0";
    }
    else if( output.equalsIgnoreCase(".") )
    {
      output = "0";
    }
    else
    {
      // If only blanks follow the last point, the text is trimmed and a '0' is added, so "3. "
      // becomes "3.0".
      int lastPointIndex = output.lastIndexOf('.');
      if( lastPointIndex != -1 )
      {
        if( output.substring(lastPointIndex).trim().equalsIgnoreCase(".") )
        {
           output = output.trim() + '0'; 
        }
      }
    }
  
    setText(output);

    return output;
  }
   
  /**
   * Returns the text as typed, without the rewriting or the setText that getText performs.
   */
  public String getAbsText()
  {
    bKeyTyped = true;
    String output = super.getText();
    bKeyTyped = false;

    return output;
  }
  
  public void keyTyped(BKeyEvent ev) 
   {    
     // The flag is set before the base applies the key, so the getText calls below read the raw
     // text.
     bKeyTyped = true;
     
     super.keyTyped(ev);
     
     char kCh = ev.getKeyChar();
     
     try
      {
        // partial input such as a lone sign or point is accepted as is
        if( kCh == '.' && getText().length() == 1 ) 
         {
           bKeyTyped = false;
           return;
         }
        else if( kCh == '-' && getText().length() == 1 ) 
         {
           bKeyTyped = false;
           return;
         }
        
        else if( kCh == '+' && getText().length() == 1 ) 
         {
           bKeyTyped = false;
           return;
         }
        else if( kCh == '.' && getText().equalsIgnoreCase("-.") ) 
         {
           bKeyTyped = false;
           return;
         }
        else if( kCh == '.' && getText().equalsIgnoreCase("+.") ) 
         {
           bKeyTyped = false;
           return;
         }
        else if( kCh == '\b' )
         {
           bKeyTyped = false;
           return;
         }
        else if( kCh == 'd' || kCh == 'D' || kCh == 'f' || kCh == 'F' || kCh == ' ' )
         {
           bKeyTyped = false;
           Backspace b = new Backspace( this );
           b.invoke();
           return;
         }
        // throws if the text is not a valid number
        Float.valueOf( getText() );
        
        if( bPrecisionCheck )
         {
           // With a precision of 0, a typed point is removed at once, so "12" followed by '.'
           // stays "12".
           if( nPrecision == 0 && kCh == '.' )
            {
              bKeyTyped = false;
              Backspace b = new Backspace( this );
              b.invoke();
              return;
            }
           
           String s = getText();   
           int i = s.indexOf( '.' );
           
           // The digits after the point are counted as length − i − 1. For example, "1.23456" with
           // a precision of 4 gives 7 − 1 − 1 = 5 > 4, so the last digit is removed. This branch
           // falls through to clear the flag at the end.
           if( i != -1 && nPrecision < ( s.length() - i - 1 ) )
            {
              Backspace b = new Backspace( this );
              b.invoke();
            }
         }
      }
     catch( Exception e )
      {     
        bKeyTyped = false;
        Backspace b = new Backspace( this );
        b.invoke();
      }
      
      // The flag is cleared on every path, so later getText calls rewrite partial input again.
      bKeyTyped = false;
   }
   
  public void focusLost( BFocusEvent fe )
    {          
     // Only delegates. No range check is made here when focus is lost.
     super.focusLost(fe);
    }
  
  /**
   * If the text is blank, it is filled with fl as passed. If fl > fu, the lower bound is clamped
   * to the upper one. For example, (10, 5) shows "10.0" and stores the range [5, 5].
   */
  public void setLimitCheck( float fl, float fu, String sProperty )
   {
     if( getText().trim().compareToIgnoreCase( "" ) == 0 )
      {
        setText( String.valueOf( fl ) );
      }
     
     propertyAttached = sProperty; 
     bLimitCheck = true;   
    
     if( fl > fu )
      {
        fl = fu;
      }
     
     fUL = fu;
     fLL = fl;
   }
  
  public void setPrecisionCheck( int precision )
   {
     bPrecisionCheck = true;
     nPrecision = precision;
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
   * Returns true when checking is off. Otherwise it parses the rewritten text, so "-" counts as 0.
   * Text that cannot be parsed throws NumberFormatException. When the value is out of range, the
   * field asks for focus and a StepContainerException is thrown. For example, bounds [0, 1] and
   * text "2" give "… is 2 > 1.0 …".
   */
  public boolean validateRange() throws StepContainerException    
   {
     if( bLimitCheck == false )
      {
        System.out.println( "********validateRange::" + "bLimitCheck for " + propertyAttached + "of type = " + getType() + "is to false*****" );
        return true;
      }
     String s = getText().trim();
     
     float f = ( Float.parseFloat( s ) );
     
     
     if( f > fUL )
      {
        requestFocus();
        throw new StepContainerException( "\"" + propertyAttached + "\" is " + s + " > " + String.valueOf( fUL ) 
                                           + ". It must be within specified range [" + String.valueOf( fLL ) + ", " + String.valueOf( fUL ) + "]." );        
      }
   
     else if( f < fLL )   
      {
        requestFocus();
        throw new StepContainerException( "\"" + propertyAttached + "\" is " + s + " < " + String.valueOf( fLL )
                                           + ". It must be within specified range [" + String.valueOf( fLL ) + ", " + String.valueOf( fUL ) + "]." );        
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
        System.out.println( "********validateRange::" + "bLimitCheck for " + propertyAttached + "of type = " + getType() + "is to false*****" );
        return true;
      }
     String temp = null;
     String propertyInNewScheme = null;
     String stringAttachedInNewScheme = null;
     String messageInNewScheme = "It must be within specified range";
     
     String s = getText().trim();
     
     float f = ( Float.parseFloat( s ) );
     
     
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
     
     
     if( f > fUL )
      {
       requestFocus();
       throw new StepContainerException( "\"" + propertyAttached + "\" == " + s + " > " + String.valueOf( fUL ) 
                                          + '.' + messageInNewScheme + " [" + String.valueOf( fLL ) + ", " 
                                          + String.valueOf( fUL ) + "].");
      
      }
   
     else if( f < fLL )   
      {
       requestFocus();
       throw new StepContainerException( "\"" + propertyAttached + "\" == " + s + " < " + String.valueOf( fLL ) 
                                          + '.' + messageInNewScheme + " [" + String.valueOf( fLL ) + ", " 
                                          + String.valueOf( fUL ) + "].");
        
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
        System.out.println( "********isWithinRange::" + "bLimitCheck for " + propertyAttached + "of type = " + getType() + "is to false*****" );
        return false;
      }
     
     String s = getText().trim();
     float f = ( Float.parseFloat( s ) );
     
     if( f > fUL )
      {
        System.out.println( "\"" + propertyAttached + "\" is " + s + " > " + String.valueOf( fUL ) 
                                           + ". It must be within specified range [" + String.valueOf( fLL ) + ", " + String.valueOf( fUL ) + "]." );             
        return false;
      }
   
     else if( f < fLL )   
      {
        System.out.println( "\"" + propertyAttached + "\" is " + s + " < " + String.valueOf( fLL )
                                           + ". It must be within specified range [" + String.valueOf( fLL ) + ", " + String.valueOf( fUL ) + "]." );             
        return false;
      }
     else
      {
        return true;
      }
   }

  /**
   * Defaults: range [0, 1] with checking off, precision 4 with checking off, and bFLLimitCheck set
   * to true.
   */
  private final void init()
  { 
    fUL = 1;
    fLL = 0;
    bLimitCheck  =  false;
    bFLLimitCheck = true;   
    nPrecision = 4;
    bPrecisionCheck = false;
    propertyAttached = null;
    nCallCounter = 1;
    bKeyTyped = false;
  }
  
}
