/*
 * Kotlin property reference to previewState of the editor ViewState in app.editor3; get casts its
 * receiver to that type and returns the field unchanged.
 */
package app.preview3;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.editor3.ViewState;

public final class PreviewStateProperty extends PropertyReference1Impl {
    public static final PreviewStateProperty INSTANCE = new PreviewStateProperty();

    public PreviewStateProperty() {
        super(ViewState.class, "previewState", "getPreviewState()Lcom/pelnodor/luma/ui/screens/project/core/PreviewState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).previewState;
    }
}
