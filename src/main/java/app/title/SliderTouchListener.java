/*
 * One touch listener class serves seven kinds of widget, picked by the type given at construction,
 * with owner and extra holding the objects each branch casts and uses. Type 0 fires a title
 * adapter callback on finger down, type 1 starts a drag to reorder a filter row, and type 3 hands
 * the event to the EQ type slider. The other slider branches and the angle tuner branch follow one
 * pattern. On press they mark the widget as touched, stop the parent from intercepting, and run
 * the widget's start callback and then extra. On release they clear that mark, report the final
 * value and let the parent intercept again.
 */
package app.title;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.filter.adjust.FilterSettingsAdapter;
import app.filter.adjust.FilterViewHolder;

import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.NBandEQTypeSliderView;
import com.pelnodor.luma.widget.filters.PanSliderView;
import com.pelnodor.luma.widget.filters.VolumeSliderView;
import com.pelnodor.luma.widget.filters.angle.AngleTunerControlView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderTouchListener implements View.OnTouchListener {
    /**
     * Chooses the branch in onTouch: 0 title layer row, 1 filter drag handle, 2 filter slider, 3
     * EQ type slider, 4 pan, 5 volume, and every other value the angle tuner.
     */
    public final int type;
    /**
     * For types 2 to 5 and the default, owner is the widget and extra the Function0 run on press;
     * type 0 takes the adapter as owner and the holder as extra, and type 1 the holder as owner
     * and the adapter as extra.
     */
    public final Object owner;
    public final Object extra;

    public SliderTouchListener(int type, Object owner, Object extra) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        boolean handled = false;
        Object extra = this.extra;
        Object owner = this.owner;
        // The casts are unchecked, so a type that doesn't match owner and extra throws
        // ClassCastException on the first touch, not at construction.
        switch (type) {
            case 0: {
                TitleSettingsAdapter adapter = (TitleSettingsAdapter) owner;
                TitleLayerViewHolder holder = (TitleLayerViewHolder) extra;
                // Only the first finger down fires the callback, but true is returned for every
                // event so the rest of the gesture keeps arriving at this view.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    adapter.onGravityVerticalChanged.invoke(holder);
                }
                return true;
            }
            case 1: {
                FilterViewHolder holder = (FilterViewHolder) owner;
                FilterSettingsAdapter adapter = (FilterSettingsAdapter) extra;
                int action = motionEvent.getAction();
                // 0 and 1 are ACTION_DOWN and ACTION_UP; moves and other actions change nothing
                // here, yet they are still consumed by the return below.
                if (action != 0) {
                    if (action == 1) {
                        holder.setDragHandlePressed(false);
                    }
                } else {
                    // starts dragging the row from its current position
                    holder.setDragHandlePressed(true);
                    // Both indices start at the row's current adapter position and are set before
                    // startDrag, so they are in place as soon as the drag begins.
                    adapter.dragFromPosition = holder.getBindingAdapterPosition();
                    adapter.dragPosition = holder.getBindingAdapterPosition();
                    ItemTouchHelper touchHelper = adapter.itemTouchHelper;
                    // With no helper attached no drag starts, yet the handle still shows as
                    // pressed and reordering is still set.
                    if (touchHelper != null) {
                        touchHelper.startDrag(holder);
                    }
                    adapter.reordering = true;
                }
                return true;
            }
            case 2: {
                FilterSliderView slider = (FilterSliderView) owner;
                Function0 startAction = (Function0) extra;
                // A disabled slider returns false, so the event goes on to the view's own
                // onTouchEvent instead of being consumed.
                if (slider.isEnabled()) {
                    int action = motionEvent.getAction();
                    if (action != 0) {
                        if (action == 1) {
                            slider.setInteractingState(false);
                            Function1 onValueChanged = slider.getOnStopTrackingTouch();
                            if (onValueChanged != null) {
                                // The cast applies before the division, so this is float division:
                                // a stored value of 250 with a pow of 100 reports 2.5, not 2.
                                onValueChanged.invoke((float) slider.getValue() / slider.getDecimals().getPow());
                            }
                            // Undoes the request made on press so a scrolling parent can take over
                            // later gestures.
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        slider.setInteractingState(true);
                        // Set on press so the parent can't claim the drag as a scroll once the
                        // finger moves.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        Function0 onTrackingStarted = slider.getOnStartTrackingTouch();
                        if (onTrackingStarted != null) {
                            onTrackingStarted.invoke();
                        }
                        // Runs after the slider's own start callback and has no null check, so
                        // extra must not be null for this type.
                        startAction.invoke();
                    }
                    handled = true;
                }
                return handled;
            }
            case 3:
                // The EQ type slider does all of its own handling, and the result of its static
                // method is returned unchanged.
                return NBandEQTypeSliderView.handleTouch((NBandEQTypeSliderView) owner, (Function0) extra, view, motionEvent);
            case 4: {
                PanSliderView slider = (PanSliderView) owner;
                Function0 startAction = (Function0) extra;
                if (slider.isEnabled()) {
                    int action = motionEvent.getAction();
                    if (action != 0) {
                        if (action == 1) {
                            slider.setTouching(false);
                            int barProgress = slider.getRightLevel();
                            // Left and right always add up to 100; the stop callback gets the drag flag and the
                            // right level, as the view's own step handler passes them.
                            int left = 100 - barProgress;
                            int progress = barProgress;
                            Function2 onValueChanged = slider.getOnStopTrackingTouch();
                            if (onValueChanged != null) {
                                onValueChanged.invoke(slider.getDragging(), progress);
                            }
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        // Same press sequence as the filter slider, using the pan view's touching
                        // flag.
                        slider.setTouching(true);
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        Function0 onTrackingStarted = slider.getOnStartTrackingTouch();
                        if (onTrackingStarted != null) {
                            onTrackingStarted.invoke();
                        }
                        startAction.invoke();
                    }
                    handled = true;
                }
                return handled;
            }
            case 5: {
                VolumeSliderView slider = (VolumeSliderView) owner;
                Function0 startAction = (Function0) extra;
                if (slider.isEnabled()) {
                    int action = motionEvent.getAction();
                    if (action != 0) {
                        if (action == 1) {
                            slider.setTouching(false);
                            Function1 onValueChanged = slider.getOnStopTrackingTouch();
                            if (onValueChanged != null) {
                                // Reports the volume in decibels (progress / 1000 through toDecibels), as the view's own step handler does.
                                onValueChanged.invoke(slider.getVolume());
                            }
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        slider.setTouching(true);
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        Function0 onTrackingStarted = slider.getOnStartTrackingTouch();
                        if (onTrackingStarted != null) {
                            onTrackingStarted.invoke();
                        }
                        startAction.invoke();
                    }
                    handled = true;
                }
                return handled;
            }
            default: {
                AngleTunerControlView control = (AngleTunerControlView) owner;
                Function0 startAction = (Function0) extra;
                if (control.isEnabled()) {
                    // The masked action drops the pointer index, though 0 and 1 still mean only
                    // ACTION_DOWN and ACTION_UP here.
                    int actionMasked = motionEvent.getActionMasked();
                    if (actionMasked != 0) {
                        if (actionMasked == 1) {
                            // The tuner's tracking flag and callbacks are public fields used
                            // directly, and the value reported is the tuner view's angle at the
                            // moment of release.
                            control.isTracking = false;
                            Function1 onAngleChanged = control.onAngleChanged;
                            if (onAngleChanged != null) {
                                onAngleChanged.invoke(control.tunerView.getAngle());
                            }
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        control.isTracking = true;
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        Function0 onTrackingStarted = control.onTrackingStarted;
                        if (onTrackingStarted != null) {
                            onTrackingStarted.invoke();
                        }
                        startAction.invoke();
                    }
                    handled = true;
                }
                return handled;
            }
        }
    }
}
