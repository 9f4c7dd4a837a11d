/*
 * Kotlin property reference to ViewState.projectColorSpaceTuning, typed SelectorData; get casts
 * its receiver to ViewState and returns that field, with one static INSTANCE for all callers.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectColorSpaceTuningRef extends PropertyReference1Impl {
    public static final ProjectColorSpaceTuningRef INSTANCE = new ProjectColorSpaceTuningRef();

    public ProjectColorSpaceTuningRef() {
        super(ViewState.class, "projectColorSpaceTuning", "getProjectColorSpaceTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).projectColorSpaceTuning;
    }
}
