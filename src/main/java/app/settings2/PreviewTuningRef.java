package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to the previewTuning selector data of ViewState.
 */
public final class PreviewTuningRef extends PropertyReference1Impl {
    public static final PreviewTuningRef INSTANCE = new PreviewTuningRef();

    public PreviewTuningRef() {
        super(ViewState.class, "previewTuning", "getPreviewTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).previewTuning;
    }
}
