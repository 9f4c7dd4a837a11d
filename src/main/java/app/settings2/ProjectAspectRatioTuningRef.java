package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the projectAspectRatioTuning selector data of ViewState.
 */
public final class ProjectAspectRatioTuningRef extends PropertyRef {
    public static final ProjectAspectRatioTuningRef INSTANCE = new ProjectAspectRatioTuningRef();

    public ProjectAspectRatioTuningRef() {
        super(ViewState.class, "projectAspectRatioTuning", "getProjectAspectRatioTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).projectAspectRatioTuning;
    }
}
