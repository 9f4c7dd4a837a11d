package app.projectlist.bindings;

import reflect.PropertyReference2;
import tooltip.TooltipViewState;

/**
 * Property reference to the tooltip visibility flag, boxed to Boolean.
 */
public final class ShouldShowTooltipProperty extends PropertyReference2 {
    public static final ShouldShowTooltipProperty INSTANCE = new ShouldShowTooltipProperty();

    public ShouldShowTooltipProperty() {
        super(TooltipViewState.class, "shouldShowTooltip", "getShouldShowTooltip()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((TooltipViewState) obj).shouldShowTooltip);
    }
}
