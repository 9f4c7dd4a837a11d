/*
 * Singleton property reference to shouldShowTooltip on the imported app.tooltip ViewState, not
 * this package's ViewState. Its get casts the argument and reads the boolean field.
 */
package app.storyline;

import app.tooltip.ViewState;

public final class TooltipVisibilityProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final TooltipVisibilityProperty INSTANCE;

    static {
        INSTANCE = new TooltipVisibilityProperty();
    }

    public TooltipVisibilityProperty() {
        super(ViewState.class, "shouldShowTooltip", "getShouldShowTooltip()Z", 0);
    }

    @Override
    public final Object get(Object object0) {
        return ((ViewState)object0).shouldShowTooltip;
    }
}
