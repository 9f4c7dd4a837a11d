package app.garvato;

import app.tooltip.ViewState;
import ol.t_2;

/**
 * Property reference to shouldShowTooltip on the tooltip ViewState, returned boxed as Boolean.
 */
public final class ShouldShowTooltipProperty extends t_2 {
    public static final ShouldShowTooltipProperty INSTANCE = new ShouldShowTooltipProperty();

    public ShouldShowTooltipProperty() {
        super(ViewState.class, "shouldShowTooltip", "getShouldShowTooltip()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).shouldShowTooltip);
    }
}
