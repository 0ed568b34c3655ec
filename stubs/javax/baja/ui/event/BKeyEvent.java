/* Stand-in of the host framework class javax.baja.ui.event.BKeyEvent: a key pressed, released or typed in a widget (plain; only the members this module calls). */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BKeyEvent
    extends BWidgetEvent
{
    public static final int KEY_PRESSED = 200;
    public static final int KEY_RELEASED = 201;
    public static final int KEY_TYPED = 202;

    public BKeyEvent()
    {
    }

    public BKeyEvent(int id, BWidget widget, int modifiers, char keyChar)
    {
        super(id, widget);
        this.modifiers = modifiers;
        this.keyChar = keyChar;
    }

    public int getModifiers() { return modifiers; }
    public char getKeyChar() { return keyChar; }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BKeyEvent.class);

    private int modifiers;
    private char keyChar;
}
