package com.honeywell.framework.dragdrop;

import javax.baja.ui.BWidget;

/**
 * Callback for creating static references to widgets.
 */

public interface IStaticReferenceCallback {
    /**
     * Receives the widget that references are made for.
     */
    public void makeStaticReferences(BWidget widget);
}
