/*
 * Limits a text field to a maximum length: after each keystroke, text longer than nTextLength is
 * cut back by a Backspace command, and doPaste is a no-op. bKeyTyped is a public flag reset by
 * keyTyped and getAbsText.
 */
package com.honeywell.londevices.utilities;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.text.commands.Backspace;

public class BFixedTextField extends BTextField
{

  ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////


	public static final Type TYPE = Sys.loadType(BFixedTextField.class);

  @Override
  public Type getType() { return TYPE; }

	/**
	 * Stays 0 with the no-argument constructor, so until setTextLength is called every typed
	 * character triggers a Backspace.
	 */
	int nTextLength;
	
	public boolean bKeyTyped;
	
	public BFixedTextField(String value, int columns, boolean enabled, int textLength) 
	{ 
		super(value, columns, enabled); 
		initFields();
		setPasteEnabled(true);
		nTextLength = textLength;
	}

	public BFixedTextField(String value, int columns, int textLength) 
	{ 
		super(value, columns); 
		initFields();
		setPasteEnabled(true);
		nTextLength = textLength;
	}

	public BFixedTextField(String value, int textLength) 
	{ 
		super(value); 
		initFields();
		setPasteEnabled(true);
		nTextLength = textLength;
	}

	public BFixedTextField() 
	{ 
		super(); 
		initFields();
		setPasteEnabled(false); 
	}

	private final void initFields()
	{
		bKeyTyped = false;
	}

	public void setTextLength(int length)
	{
		nTextLength = length;
	}
	
	public CommandArtifact doPaste() throws Exception
	{
		//do nothing prevent the user from pasting stuff into this field
		return null;
	}

	public String getText()
	{
		return super.getText();
	}

	/**
	 * Returns the text like getText but also clears bKeyTyped.
	 */
	public String getAbsText()
	{
		String text = super.getText();
		
		bKeyTyped = false;
		
		return text;
	}
	
	public void keyTyped(BKeyEvent event)
	{
		super.keyTyped(event);
		
		// E.g. with a limit of 4, typing "e" after "abcd" gives length 5 > 4, so one Backspace
		// brings the text back to 4 characters. If the check fails, Backspace is invoked anyway.
		try
		{
			// drop the typed character once the text exceeds the allowed length
			if (getText().length() > nTextLength)
				(new Backspace(this)).invoke();
			bKeyTyped = true;
		}
		catch(Exception e)
		{
			bKeyTyped = false;
			
			(new Backspace(this)).invoke();
		}
		bKeyTyped = false;
	}

	public void focusLost(BFocusEvent e)
	{
		// Re-applies the current text before the base class handles the loss of focus.
		setText(getText());
		
		super.focusLost(e);
	}

}
