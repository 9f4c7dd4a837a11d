package app.filter.adjust;

import app.videofilter2.VideoFilterSettingsModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Start-of-drag callbacks of the filter sliders (gamma, hue, blend, radius, motion radius and
 * angle, zoom amount, box radius): like the other slider callbacks, each hands the item's filter
 * to the adapter's filter action; kind only tells the sliders apart.
 */
public final class StartTrackingAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final FilterSettingsAdapter holder;
    public final VideoFilterSettingsModel item;

    public StartTrackingAction(FilterSettingsAdapter holder, VideoFilterSettingsModel item, int kind) {
        super(0);
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                Function1 action = holder.onFilterAction;
                if (action != null) {
                    action.invoke(item.videoFilter);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
