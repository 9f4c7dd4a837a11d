package app.storyline;

import app.tooltip.ViewState;

/**
 * Kotlin property reference to TooltipState.shouldShowTooltip, whose getter returns a boolean.
 */
public final class TooltipVisibilityProperty extends ol.t_2 {
    public static final TooltipVisibilityProperty INSTANCE;

    static {
        INSTANCE = new TooltipVisibilityProperty();
    }

    public TooltipVisibilityProperty() {
        super(ViewState.class, "shouldShowTooltip", "getShouldShowTooltip()Z");
    }

    @Override
    public final Object get(Object object0) {
        return ((ViewState)object0).shouldShowTooltip;
    }
}
