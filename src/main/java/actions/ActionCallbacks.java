package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default no-argument callbacks of the title popups (layer order and position dismissal, layer
 * type selection). They return Unit until a caller installs its own through the setters.
 */
public final class ActionCallbacks extends Lambda implements Function0 {
    public static final ActionCallbacks layerOrderDismissed = new ActionCallbacks();
    public static final ActionCallbacks layerPositionDismissed = new ActionCallbacks();
    public static final ActionCallbacks textLayerSelected = new ActionCallbacks();
    public static final ActionCallbacks shapeLayerSelected = new ActionCallbacks();
    public static final ActionCallbacks imageLayerSelected = new ActionCallbacks();

    private ActionCallbacks() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
