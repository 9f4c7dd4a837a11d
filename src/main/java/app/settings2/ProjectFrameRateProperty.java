/*
 * Exposes ViewState's projectFrameRate as a property reference through the shared INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class ProjectFrameRateProperty extends PropertyReference2 {
    public static final ProjectFrameRateProperty INSTANCE = new ProjectFrameRateProperty();

    public ProjectFrameRateProperty() {
        super(ViewState.class, "projectFrameRate", "getProjectFrameRate()Lcom/pelnodor/luma/domain/entity/FrameRateType;");
    }

    @Override
    public final Object get(Object obj) {
        // Returns the stored FrameRateType unchanged after the cast to ViewState.
        return ((ViewState) obj).projectFrameRate;
    }
}
