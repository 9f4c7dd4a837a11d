/*
 * Exposes the tooltip ViewState's should-show flag as a Kotlin property reference shared through
 * INSTANCE; get boxes the boolean field so it can return it as an Object.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.tooltip.ViewState;

public final class ShouldShowTooltipProperty extends PropertyReference1Impl {
    public static final ShouldShowTooltipProperty INSTANCE = new ShouldShowTooltipProperty();

    public ShouldShowTooltipProperty() {
        super(ViewState.class, "shouldShowTooltip", "getShouldShowTooltip()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).shouldShowTooltip);
    }
}
