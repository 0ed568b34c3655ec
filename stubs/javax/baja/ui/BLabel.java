/* Stand-in of the host framework class javax.baja.ui.BLabel: a text and/or image label (plain; only the members this module calls). */
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

/**
 * Font, alignment and brushes are only stored here, and some have no getter; unlike the
 * framework's label, this stub never lays out or paints with them.
 */
public class BLabel
    extends BWidget
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BLabel.class);

    public BLabel()
    {
    }

    public BLabel(String text)
    {
        this.text = text;
    }

    public BLabel(String text, BHalign halign)
    {
        this.text = text;
        this.halign = halign;
    }

    public BLabel(String text, BFont font, BHalign halign)
    {
        this.text = text;
        this.font = font;
        this.halign = halign;
    }

    public BLabel(BImage image)
    {
        this.image = image;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    public BImage getImage() { return image; }
    public void setImage(BImage image) { this.image = image; }

    public void setFont(BFont font) { this.font = font; }

    public BHalign getHalign() { return halign; }
    public void setHalign(BHalign halign) { this.halign = halign; }

    public BValign getValign() { return valign; }
    public void setValign(BValign valign) { this.valign = valign; }

    public BBrush getBackground() { return background; }
    public void setBackground(BBrush background) { this.background = background; }

    public void setForeground(BBrush foreground) { this.foreground = foreground; }

    protected void dumpState(StringBuilder sb)
    {
        sb.append(" text=").append(quote(text));
        if (image != null && !image.isNull()) sb.append(" image=").append(image);
    }

    private String text = "";
    private BImage image;
    private BFont font = BFont.NULL;
    private BHalign halign = BHalign.center;
    private BValign valign = BValign.center;
    private BBrush background = BBrush.NULL;
    private BBrush foreground = BBrush.NULL;
}
