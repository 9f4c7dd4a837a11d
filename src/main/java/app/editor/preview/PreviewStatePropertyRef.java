/*
 * Wraps the previewState field of the editor ViewState as a Kotlin property reference; get casts
 * its argument to that ViewState and returns the current preview selection unchanged.
 */
package app.editor.preview;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.editor3.ViewState;

public final class PreviewStatePropertyRef
extends PropertyReference1Impl {
    public static final PreviewStatePropertyRef INSTANCE = new PreviewStatePropertyRef();

    public PreviewStatePropertyRef() {
        super(ViewState.class, "previewState", "getPreviewState()Lcom/pelnodor/luma/ui/screens/project/core/PreviewState;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((ViewState) object).previewState;
    }
}
