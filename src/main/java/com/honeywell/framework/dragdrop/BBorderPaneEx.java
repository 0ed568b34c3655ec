package com.honeywell.framework.dragdrop;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/**
 * Titled group box nested inside a pane. Its widgets are its children, as in any BPaneBase; the
 * pane life cycle of the enclosing pane descends into it. A content widget set with setContent is
 * added as the child "content" and keeps the bounds its caller gives it.
 */
public class BBorderPaneEx
    extends BPaneBase
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBorderPaneEx.class);

    /** Title shown in the border. */
    private BLabel label;
    /** Border style. */
    private BBorder border = BBorder.solid;
    /** Widget set with setContent, or null. */
    private BWidget content;

    public BBorderPaneEx()
    {
    }

    public BLabel getLabel() { return label; }
    public void setLabel(BLabel label)
    {
        this.label = label;
        repaint();
    }

    public BBorder getBorder() { return border; }
    public void setBorder(BBorder border)
    {
        this.border = border;
        repaint();
    }

    public BWidget getContent() { return content; }

    /**
     * Replaces the content widget. No layout is forced: callers set the content's bounds
     * themselves.
     */
    public void setContent(BWidget w)
    {
        // The former content is removed only while it is still this pane's child; one moved
        // elsewhere stays where it is.
        if (content != null && content.getParentWidget() == this)
            remove(content.getName());
        content = w;
        // Null clears the content, leaving no "content" child.
        if (w != null)
            add("content", w);
        relayout();
    }

    protected void dumpState(StringBuilder sb)
    {
        if (label != null)
            sb.append(" label=").append(quote(label.getText()));
        // The label is printed before the border state.
        super.dumpState(sb);
    }
}
