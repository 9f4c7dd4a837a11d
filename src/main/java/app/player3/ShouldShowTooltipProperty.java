/*
 * Property reference to shouldShowTooltip of the tooltip ViewState, shared as INSTANCE.
 */
package app.player3;

import app.tooltip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShouldShowTooltipProperty extends PropertyReference1Impl {
    public static final ShouldShowTooltipProperty INSTANCE = new ShouldShowTooltipProperty();

    public ShouldShowTooltipProperty() {
        super(ViewState.class, "shouldShowTooltip", "getShouldShowTooltip()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other receiver type throws ClassCastException at the cast.
        return ((ViewState) obj).shouldShowTooltip;
    }
}
