/*
 * Bridges two-argument touch callbacks to a FilterSliderView's seek bar, with kind choosing the
 * behaviour. Kinds 0 to 2 take two MotionEvents and pass them to dispatchTouchEvents. Any other
 * kind takes an event and a Boolean, and forwards the event only when the Boolean is false. In
 * dispatchTouchEvents, kind 0 forwards both events as they are. Every other kind sets the second
 * event's action to 3 before forwarding it, then hands a new FilterSliderResetCoroutine to l3.R0
 * on the view's scope.
 */
package app.audio.filters3;

import android.view.MotionEvent;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.widget.filters.FilterSliderView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FilterTouchListener extends Lambda implements Function2 {

    /**
     * Selects the branch in both invoke and dispatchTouchEvents, so the two switches must keep the
     * same numbering.
     */
    public final int kind;

    public final FilterSliderView view;

    public FilterTouchListener(FilterSliderView filterSliderView, int i) {
        super(2);
        kind = i;
        view = filterSliderView;
    }

    /**
     * Arguments are cast without checks. Kinds 0 to 2 need a MotionEvent or null in both slots.
     * Other kinds need a non-null Boolean in the second slot, because unboxing null throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object first, Object second) {

        int kind = this.kind;
        FilterSliderView view = this.view;

        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                dispatchTouchEvents((MotionEvent) first, (MotionEvent) second);
                return unit;
            case 1:
                dispatchTouchEvents((MotionEvent) first, (MotionEvent) second);
                return unit;
            case 2:
                dispatchTouchEvents((MotionEvent) first, (MotionEvent) second);
                return unit;
            default: {
                MotionEvent motionEvent = (MotionEvent) first;
                boolean canFocus = (Boolean) second;
                if (!canFocus && motionEvent != null) {
                    view.seekBar.onTouchEvent(motionEvent);
                }
                return unit;
            }
        }

    }

    /**
     * Each event is null-checked on its own, so either may be absent. setAction changes the
     * caller's event object itself, so the caller sees action 3 afterwards. The reset step is
     * skipped when the view has no scope.
     */
    public final void dispatchTouchEvents(MotionEvent motionEvent, MotionEvent motionEvent2) {
        int kind = this.kind;
        FilterSliderView view = this.view;

        switch (kind) {
            case 0:
                if (motionEvent != null) {
                    view.seekBar.onTouchEvent(motionEvent);
                }
                if (motionEvent2 != null) {
                    view.seekBar.onTouchEvent(motionEvent2);
                    return;
                }
                return;

            case 1:
                if (motionEvent != null) {
                    view.seekBar.onTouchEvent(motionEvent);
                }
                if (motionEvent2 != null) {
                    motionEvent2.setAction(3);
                    view.seekBar.onTouchEvent(motionEvent2);
                }
                CoroutineScope lifecycleScope = view.scope;
                if (lifecycleScope != null) {
                    l3.R0(lifecycleScope, null, null, new FilterSliderResetCoroutine(view, null), 3);
                    return;
                }
                return;

            default:
                if (motionEvent != null) {
                    view.seekBar.onTouchEvent(motionEvent);
                }
                if (motionEvent2 != null) {
                    motionEvent2.setAction(3);
                    view.seekBar.onTouchEvent(motionEvent2);
                }
                CoroutineScope lifecycleScope2 = view.scope;
                if (lifecycleScope2 != null) {
                    l3.R0(lifecycleScope2, null, null, new FilterSliderResetCoroutine(view, null), 3);
                    return;
                }
                return;

        }

    }
}
