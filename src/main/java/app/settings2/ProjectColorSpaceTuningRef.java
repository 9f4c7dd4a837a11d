package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the projectColorSpaceTuning selector data of ViewState.
 */
public final class ProjectColorSpaceTuningRef extends PropertyRef {
    public static final ProjectColorSpaceTuningRef INSTANCE = new ProjectColorSpaceTuningRef();

    public ProjectColorSpaceTuningRef() {
        super(ViewState.class, "projectColorSpaceTuning", "getProjectColorSpaceTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).projectColorSpaceTuning;
    }
}
