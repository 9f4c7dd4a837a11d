/*
 * Routes two-argument touch callbacks into a VolumeSliderView's seek bar, branching on kind. Kinds
 * 0 to 2 read both arguments as MotionEvents and call dispatchTouchEvents. Other kinds read an
 * event plus a Boolean, and pass the event on only when the Boolean is false. dispatchTouchEvents
 * forwards both events unchanged for kind 0. Every other kind sets the second event's action to 3
 * before forwarding it, then gives a new VolumeSliderResetCoroutine to l3.R0 on the view's scope.
 */
package app.audio.filters3;

import android.view.MotionEvent;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.widget.filters.VolumeSliderView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VolumeTouchListener extends Lambda implements Function2 {
    /**
     * Shared by invoke and dispatchTouchEvents; both switches rely on the same numbering.
     */
    public final int kind;

    public final VolumeSliderView view;

    public VolumeTouchListener(VolumeSliderView volumeSliderView, int i) {
        super(2);
        kind = i;
        view = volumeSliderView;
    }

    /**
     * Casts are unchecked. Kinds 0 to 2 throw ClassCastException unless both slots hold
     * MotionEvents or null. Other kinds throw NullPointerException on unboxing if the second slot
     * is null.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        VolumeSliderView volumeSliderView = this.view;

        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                dispatchTouchEvents((MotionEvent) first, (MotionEvent) second);
                return unit;
            }
            case 1: {
                dispatchTouchEvents((MotionEvent) first, (MotionEvent) second);
                return unit;
            }
            case 2: {
                dispatchTouchEvents((MotionEvent) first, (MotionEvent) second);
                return unit;
            }
            default: {
                MotionEvent motionEvent = (MotionEvent) first;
                boolean canFocus = (Boolean) second;
                // A null event is ignored even when the flag is false, so nothing reaches the seek
                // bar.
                if (!canFocus && motionEvent != null) {
                    volumeSliderView.seekBar.onTouchEvent(motionEvent);
                }
                return unit;
            }

        }

    }

    /**
     * Both events may be null independently, and each is sent only if present. setAction rewrites
     * the caller's own event, so that object keeps action 3 after the call. The reset is skipped
     * when scope is null, but the events are still forwarded.
     */
    public final void dispatchTouchEvents(MotionEvent motionEvent, MotionEvent motionEvent2) {
        int kind = this.kind;
        VolumeSliderView volumeSliderView = this.view;

        switch (kind) {
            case 0:
                if (motionEvent != null) {
                    volumeSliderView.seekBar.onTouchEvent(motionEvent);
                }
                if (motionEvent2 != null) {
                    volumeSliderView.seekBar.onTouchEvent(motionEvent2);
                    return;
                }
                return;
            case 1:
                if (motionEvent != null) {
                    volumeSliderView.seekBar.onTouchEvent(motionEvent);
                }
                if (motionEvent2 != null) {
                    motionEvent2.setAction(3);
                    volumeSliderView.seekBar.onTouchEvent(motionEvent2);
                }
                CoroutineScope lifecycleScope = volumeSliderView.scope;
                if (lifecycleScope != null) {
                    l3.R0(lifecycleScope, null, null, new VolumeSliderResetCoroutine(volumeSliderView, null), 3);
                    return;
                }
                return;
            default:
                if (motionEvent != null) {
                    volumeSliderView.seekBar.onTouchEvent(motionEvent);
                }
                if (motionEvent2 != null) {
                    motionEvent2.setAction(3);
                    volumeSliderView.seekBar.onTouchEvent(motionEvent2);
                }
                CoroutineScope lifecycleScope2 = volumeSliderView.scope;
                if (lifecycleScope2 != null) {
                    l3.R0(lifecycleScope2, null, null, new VolumeSliderResetCoroutine(volumeSliderView, null), 3);
                    return;
                }
                return;
        }

    }
}
