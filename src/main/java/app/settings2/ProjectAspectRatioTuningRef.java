/*
 * Kotlin property reference to the SelectorData field projectAspectRatioTuning of ViewState; get
 * needs a ViewState receiver and returns that field, and the static INSTANCE is the one shared
 * object.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectAspectRatioTuningRef extends PropertyReference1Impl {
    public static final ProjectAspectRatioTuningRef INSTANCE = new ProjectAspectRatioTuningRef();

    public ProjectAspectRatioTuningRef() {
        super(ViewState.class, "projectAspectRatioTuning", "getProjectAspectRatioTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).projectAspectRatioTuning;
    }
}
