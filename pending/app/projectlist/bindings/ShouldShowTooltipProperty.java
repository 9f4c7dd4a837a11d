package app.projectlist.bindings;

import reflect.PropertyReference2;
import app.tooltip.ViewState;

/**
 * Property reference to the tooltip visibility flag, boxed to Boolean.
 */
public final class ShouldShowTooltipProperty extends PropertyReference2 {
    public static final ShouldShowTooltipProperty INSTANCE = new ShouldShowTooltipProperty();

    public ShouldShowTooltipProperty() {
        super(ViewState.class, "shouldShowTooltip", "getShouldShowTooltip()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).shouldShowTooltip);
    }
}
