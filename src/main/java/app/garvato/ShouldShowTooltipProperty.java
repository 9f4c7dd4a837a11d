/*
 * Singleton Kotlin property reference to shouldShowTooltip on the tooltip ViewState rather than
 * the title one; get casts the receiver and returns the flag boxed as Boolean.
 */
package app.garvato;

import app.tooltip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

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
