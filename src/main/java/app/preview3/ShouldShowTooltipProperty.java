/*
 * A Kotlin property reference to ViewState.shouldShowTooltip, shared as INSTANCE; get casts its
 * argument to ViewState and returns that field boxed.
 */
package app.preview3;

import app.tooltip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShouldShowTooltipProperty extends PropertyReference1Impl {
    public static final ShouldShowTooltipProperty INSTANCE = new ShouldShowTooltipProperty();

    public ShouldShowTooltipProperty() {
        super(ViewState.class, "shouldShowTooltip", "getShouldShowTooltip()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).shouldShowTooltip;
    }
}
