package app.player3;

import app.tooltip.ViewState;
import support.PropertyGetter;

/**
 * Reads shouldShowTooltip from a tooltip view state given as its untyped argument.
 */
public final class ShouldShowTooltipProperty extends PropertyGetter {
    public static final ShouldShowTooltipProperty INSTANCE = new ShouldShowTooltipProperty();

    public ShouldShowTooltipProperty() {
        super(ViewState.class, "shouldShowTooltip", "getShouldShowTooltip()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).shouldShowTooltip;
    }
}
