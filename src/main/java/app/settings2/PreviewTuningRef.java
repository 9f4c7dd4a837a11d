package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the previewTuning selector data of ViewState.
 */
public final class PreviewTuningRef extends PropertyRef {
    public static final PreviewTuningRef INSTANCE = new PreviewTuningRef();

    public PreviewTuningRef() {
        super(ViewState.class, "previewTuning", "getPreviewTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).previewTuning;
    }
}
