package y6;

import android.view.MotionEvent;
import kotlin.Unit;

/**
 * Touch listener of the project list's help button; kind 5 is the only case used.
 */
public final class TouchHandler implements android.view.View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        return Boolean.TRUE.equals(call(view, event, null));
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 5: {
                // help button: the view handles the touch (click, long press); release turns the tooltip
                // state off, as the clip editor's help does (GarvaToTouchListener 0)
                MotionEvent event = (MotionEvent) b;
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ((app.tooltip.TooltipViewModel) ((com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment) target).tooltipViewModelDelegate.getValue()).setShouldShowTooltip(false);
                }
                return false;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
