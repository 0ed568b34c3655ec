package com.honeywell.londevices.axwizard.ui.t7350;

import com.honeywell.framework.StepContainerException;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.event.BFocusEvent;

/**
 * Integer field with an optional default shown while disabled, and optional limits that pull
 * out-of-range text back to the nearest bound.
 */
public class BDefaultIntegerField extends BIntegerTextField {
    int iLowerLimit, iUpperLimit;
    //case occurs where the defaultValue is set, but limit check not implemented.
    //In this case we need to provide a default value and check user enters a number
    int iDefaultValue;
    String propertyAttached, msgLimitWrong, msgLower, msgUpper;
    boolean defValSet = false;
    boolean bLimitCheckEnabled = false, bMsgWrongSet=false,bShowDialog = true;

    /**
     * Set the default value for this field. Default implementation assumes no limit checking is necessary
     * @param defValue
     */
    public void setDefaultValue(int defValue) {
        // Only stored here; the text changes on the next setEnabled call.
        iDefaultValue = defValue;
        defValSet = true;
    }

    public void setShowDialog(boolean bShowDialog) {
        this.bShowDialog = bShowDialog;
    }

    /**
     * Overridden to  force the value of the field to be the default, if the default value for this implementation is set
     */
    public void setEnabled(boolean isEnabled) {
        if (defValSet) {
            if (isEnabled)
                setCorrectLimitValue();
            else this.setText(String.valueOf(iDefaultValue));
        }
        super.setEnabled(isEnabled);
    }

    /**
     * Overridden to insure value always stays within limits
     */
    public void focusLost(BFocusEvent event) {
        super.focusLost(event);
        // Checks only while limit checking is on and the field is enabled; on failure the value
        // has already been clamped and the dialog is optional.
        if (bLimitCheckEnabled && isEnabled())
            try {
                validateRange();
            } catch (StepContainerException e) {
                e.printStackTrace();
                if(bShowDialog)
                    BDialog.error(this,e.getMessage());
            }
    }

    public void setLimitWrongMessage(String msgLower, String msgUpper) {
        bMsgWrongSet = true;
        // Cleared so a message left from an earlier clamp is not reused; setCorrectLimitValue
        // picks msgLower or msgUpper again.
        msgLimitWrong =null;
        this.msgLower = msgLower;
        this.msgUpper = msgUpper;
    }

    public void clearLimitWrongMessage() {
        bMsgWrongSet = false;
    }
    /**
     * Overridden to validate the range
     */
    public void unload() throws StepContainerException {
        // Disabled fields skip validation because they hold the default value.
        if (isEnabled())
            validateRange();
    }

    /**
     * Overridden to provide a message to the user as to where the value is out of range
     */
    public boolean validateRange() throws StepContainerException {

        try {
            return super.validateRange();
        } catch (StepContainerException e) {
            e.printStackTrace();
            // Clamping happens before the throw, so the field is left valid even though the caller
            // gets an exception.
            setCorrectLimitValue();
            // msgLimitWrong is set only when clamping actually moved the value; otherwise the
            // parent's exception goes through unchanged.
            if (bMsgWrongSet && msgLimitWrong != null)
                throw new StepContainerException(msgLimitWrong);
            else
                throw e;
        }

    }

    public boolean isFieldEmpty(){
        // True for blank or whitespace-only text.
        return this.getText().trim().equalsIgnoreCase("");
    }
    private final void setCorrectLimitValue() {
        if (bLimitCheckEnabled) {
            // getValue parses the text and throws NumberFormatException for text that is not an
            // integer.
            if (getValue() < iLowerLimit) {
                this.setText(String.valueOf(iLowerLimit));
                msgLimitWrong = msgLower;
            } else if (getValue() > iUpperLimit) {
                this.setText(String.valueOf(iUpperLimit));
                msgLimitWrong = msgUpper;
            }
        }
    }

    public void setLimitCheck(int lowerLimit, int upperLimit, String property) {
        
        // Equal limits are allowed and pin the value to one number.
        if (lowerLimit > upperLimit) //sanity check
            throw new IllegalArgumentException("upper limit cannot be smaller than lower limit");

        super.setLimitCheck(lowerLimit, upperLimit,property);
        iLowerLimit = lowerLimit;
        iUpperLimit = upperLimit;
        propertyAttached = property;
        bLimitCheckEnabled = true;
        //force the current value into the limits
        try {
            // The parent check is called directly so no message is thrown; any out-of-range value
            // is clamped quietly, e.g. limits 0..10 turn text 15 into 10.
            super.validateRange();
        } catch (StepContainerException e) {
            setCorrectLimitValue();
        }
    }
    
    public void clearLimitCheck()
    {
        bLimitCheckEnabled = false;
        super.clearLimitCheck();
    }

    /**
     * Overridden to always set valid values
     */
    public int setValue(int value) {
        this.setText(String.valueOf(value));
        // With limits 0..10, setValue(-3) shows 0 and returns 0.
        setCorrectLimitValue();

        return getValue();
    }

    public int getValue() {
        // Throws NumberFormatException on empty or non-numeric text.
        return Integer.parseInt(getText().trim());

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
            TYPE = Sys.loadType(cls != null ? cls : loadClass("[Lcom.honeywell.londevices.axwizard.ui.t7350.BDefaultIntegerField;", false));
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
        // Resets the flags after the parent constructor; the default value starts at 0, not the
        // text passed to the constructor.
        iDefaultValue = 0;
        defValSet = false;
        bLimitCheckEnabled = false;
        bMsgWrongSet = false;
        bShowDialog = true;
    }

    ////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////

    public BDefaultIntegerField(int defaultValue, int columns, boolean viewKeyboard) {
        super(String.valueOf(defaultValue), columns, viewKeyboard);
        init();
    }

}
