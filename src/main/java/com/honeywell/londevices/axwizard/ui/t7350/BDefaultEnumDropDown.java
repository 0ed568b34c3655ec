/*
 * A drop-down of enum values that remembers one default entry and selects it whenever the widget
 * is disabled. setEnumRange checks the default ordinal, clears the current selection, installs the
 * range through the superclass, stores the default and selects it. The three-argument constructor
 * stores the same default but does not select it. clearDefault stops the forced selection, and
 * setEnabled(false) applies it before disabling.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import com.honeywell.londevices.utilities.BEnumDropDown;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.InvalidEnumException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

public class BDefaultEnumDropDown extends BEnumDropDown {

    ////////////////////////////////////////////////////////////////
    //  Attributes
    ////////////////////////////////////////////////////////////////
    /**
     * Value selected when the drop down is disabled.
     */
    BEnum defaultEnum;
    /**
     * Range from the last setEnumRange call or the three-argument constructor; null until then.
     */
    BEnumRange er;
    /**
     * True while a default is in force; setEnabled reads it and clearDefault resets it.
     */
    boolean defValSet;

    public void setEnumRange(BEnumRange range, Lexicon lexicon, int defValue) {
        // Checked before any state changes, so a bad ordinal leaves the old range, selection and
        // default as they were.
        if (!range.isOrdinal(defValue)) {
            throw new InvalidEnumException("The default ordinal is not in the specified enum range");
        }
        getList().getSelection().deselectAll();
        super.setEnumRange(range,lexicon);
        this.defaultEnum = range.get(defValue);

        defValSet = true;
        this.er = range;
        // Unlike the three-argument constructor, this selects the default right away.
        setSelectedOrdinal(defValue);
    }

    public void clearDefault() {
        defValSet = false;
    }

    public void setEnabled(boolean b) {
        // Only disabling with a default in force changes the selection; enabling keeps the current
        // choice. For example, with default ordinal 2, setEnabled(false) selects the entry for
        // ordinal 2.
        if (defValSet && !b) {
            try {
                setSelectedEnum(defaultEnum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.setEnabled(b);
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
            // While cls is null, loadClass resolves the array descriptor and returns its element
            // class, which Sys.loadType turns into this type.
            TYPE = Sys.loadType(cls != null ? cls : loadClass("[Lcom.honeywell.londevices.axwizard.ui.t7350.BDefaultEnumDropDown;", false));
    }

    static Class loadClass(String className, boolean isArray) {
        try {
            Class c = Class.forName(className);
            if (isArray) return c;
            // Class.forName on an array descriptor yields the array class, and its component type
            // is the class itself.
            return c.getComponentType();
        }
        catch (ClassNotFoundException e) {
            String s = e.getMessage();
            throw new NoClassDefFoundError(s);
        }
    }

    private final void init() {
        er = null;
        defValSet = false;
    }

    ////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////
    /**
     * Creates a BDefaultEnumDropDown
     */
    public BDefaultEnumDropDown() {
        super();
        init();
    }

    /**
     * Creates a BDefaultEnumDropDown
     * 
     * @param range The enum range to show.
     * @param l Lexicon used for the display text.
     * @param defValue Default ordinal, must be in the range.
     */
    public BDefaultEnumDropDown(BEnumRange range, Lexicon l, int defValue) {
        this();
        // this() has already cleared er and defValSet, so a failed check leaves no default set.
        if (!range.isOrdinal(defValue)) {
            throw new InvalidEnumException("The default ordinal is not in the specified enum range");
        }
        // Calls the superclass directly, so the default is stored here but not selected.
        super.setEnumRange(range,l);
        this.defaultEnum = range.get(defValue);
        defValSet = true;
        this.er = range;
    }

}
