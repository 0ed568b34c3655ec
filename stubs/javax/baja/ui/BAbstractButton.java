/* Stand-in of the host framework class javax.baja.ui.BAbstractButton: the base of buttons and menu items: text, image, command, and the action raised when the user invokes it (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;

public abstract class BAbstractButton
    extends BWidget
{
    /** Fired when the user invokes the button. */
    public static final Topic actionPerformed = newTopic(0, null);

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAbstractButton.class);

    protected BAbstractButton()
    {
    }

    protected BAbstractButton(String text)
    {
        this.text = text;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    public BImage getImage() { return image; }
    public void setImage(BImage image) { this.image = image; }

    public BHalign getHalign() { return halign; }
    public void setHalign(BHalign halign) { this.halign = halign; }

    public Command getCommand() { return command; }

    public void setCommand(Command command)
    {
        setCommand(command, true, true);
    }

    /**
     * Binds a command that runs when the button is invoked; useLabel takes the command's label as
     * the button's text, useIcon its icon (none here).
     */
    public void setCommand(Command command, boolean useLabel, boolean useIcon)
    {
        this.command = command;
        if (command != null && useLabel) this.text = command.getLabel();
    }

    public boolean isEnabled()
    {
        return super.isEnabled() && (command == null || command.isEnabled());
    }

    /**
     * What the user does: press and release the button. Does nothing when disabled; else the
     * button's own click work (toggle for toggle buttons), then its command, then actionPerformed
     * to the subscribers.
     */
    public void doClick()
    {
        if (!isEnabled() || !isVisible()) return;
        clicked();
        if (command != null) command.invoke(new CommandEvent(command, this));
        fireWidgetEvent(actionPerformed, new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
    }

    /** Hook of doClick before the command and the event; nothing for plain buttons. */
    void clicked()
    {
    }

    protected void dumpState(StringBuilder sb)
    {
        sb.append(" text=").append(quote(getText()));
    }

    private String text = "";
    private BImage image;
    private Command command;
    private BHalign halign = BHalign.center;
}
