package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the projectFrameRateTuning selector data of ViewState.
 */
public final class ProjectFrameRateTuningRef extends PropertyRef {
    public static final ProjectFrameRateTuningRef INSTANCE = new ProjectFrameRateTuningRef();

    public ProjectFrameRateTuningRef() {
        super(ViewState.class, "projectFrameRateTuning", "getProjectFrameRateTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).projectFrameRateTuning;
    }
}
