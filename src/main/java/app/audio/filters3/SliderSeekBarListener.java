/*
 * Turns SeekBar events into values for six slider widgets, selected by kind: 0 filter, 1 EQ type,
 * 2 pan, 3 volume, 4 seek, any other value speed. The stored RelativeLayout is cast to the widget
 * that kind names, so a mismatched pair throws ClassCastException on the first event. The platform
 * calls start, then progress changes, then stop. Start marks dragging, progress updates text and
 * reports live values for user changes, and stop reports the final value and clears dragging. The
 * speed slider only shows labels while moving and reports its speed at stop.
 */
package app.audio.filters3;

import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.NBandEQTypeSliderView;
import com.pelnodor.luma.widget.filters.PanSliderView;
import com.pelnodor.luma.widget.filters.VolumeSliderView;
import com.pelnodor.luma.widget.player.seek.SeekSliderView;
import com.pelnodor.luma.widget.speed.SpeedSliderView;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import player.seek.tasks.SeekPositionEmitter;
import seeking.RestartTimerTask;
import xk.AudioTrackItemMapper;

public final class SliderSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The widget that receives results; its concrete class must match kind.
     */
    public final RelativeLayout view;

    /**
     * Values 0 to 4 pick specific widgets, and every other value falls to the speed branch.
     */
    public final int kind;

    public SliderSeekBarListener(RelativeLayout relativeLayout, int i) {
        kind = i;
        view = relativeLayout;
    }

    /**
     * Only user-driven changes (z true) update widgets. Kind 4 is the exception: it records
     * dragging state and position on every change, programmatic ones included.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int kind = this.kind;
        RelativeLayout relativeLayout = this.view;

        FilterType filterType;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (z) {
                    FilterSliderView filterSliderView = (FilterSliderView) relativeLayout;
                    filterSliderView.setInteractingState(false);
                    float progress;
                    float pow;
                    if (filterSliderView.isSnapToHalves()) {
                        // Rounds the value to the nearest half
                        progress = (float) Math.rint((float) i / filterSliderView.getDecimals().getPow() * 2.0f);
                        pow = 2.0f;
                    } else {
                        progress = i;
                        pow = filterSliderView.getDecimals().getPow();
                    }
                    // With two decimals (pow 100) and progress 137, the unsnapped value is 137/100
                    // = 1.37. Snapped, it becomes rint(2.74) = 3, divided by 2, giving 1.5.
                    float value = progress / pow;
                    FilterSliderView.updateProgressText(filterSliderView, value);
                    Function1<Float, Unit> onProgressChanged = filterSliderView.getOnProgressChanged();
                    if (onProgressChanged != null) {
                        onProgressChanged.invoke(Float.valueOf(value));
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (z) {
                    NBandEQTypeSliderView nBandEQTypeSliderView = (NBandEQTypeSliderView) relativeLayout;
                    nBandEQTypeSliderView.setTouching(false);
                    // typeAt maps the raw progress index to a FilterType, and the text and the
                    // callback receive the same instance.
                    filterType = NBandEQTypeSliderView.typeAt(i);
                    NBandEQTypeSliderView.updateTypeText(nBandEQTypeSliderView, filterType);
                    Function1<FilterType, Unit> onTypeChanged = nBandEQTypeSliderView.getOnTypeChanged();
                    if (onTypeChanged != null) {
                        onTypeChanged.invoke(filterType);
                    }
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (z) {
                    PanSliderView panSliderView = (PanSliderView) relativeLayout;
                    panSliderView.setTouching(false);
                    int complement = 100 - i;
                    // Raw progress goes to both the text and the callback, with FALSE as the
                    // callback's first argument. The stop branch passes the current dragging flag
                    // there instead.
                    PanSliderView.updatePanText(panSliderView, i);
                    Function2<Boolean, Integer, Unit> onPanChanged = panSliderView.getOnPanChanged();
                    if (onPanChanged != null) {
                        onPanChanged.invoke(Boolean.FALSE, i);
                    }
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (z) {
                    VolumeSliderView volumeSliderView = (VolumeSliderView) relativeLayout;
                    volumeSliderView.setTouching(false);
                    // Progress is read in thousandths, so 500 becomes 0.5 before volumeToDecibels
                    // converts it. The text and the callback get the same converted value.
                    float volume = VolumeSliderView.volumeToDecibels(i / 1000.0f);
                    VolumeSliderView.updateVolumeText(volumeSliderView, volume);
                    Function1<Float, Unit> onVolumeChanged = volumeSliderView.getOnVolumeChanged();
                    if (onVolumeChanged != null) {
                        onVolumeChanged.invoke(Float.valueOf(volume));
                    }
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                SeekSliderView seekSliderView = (SeekSliderView) relativeLayout;
                // These setters run before the fromUser check, so programmatic moves also keep the
                // recorded position current.
                seekSliderView.setDraggingFromListener(z);
                seekSliderView.setPositionFromListener(i);
                if (z) {
                    // For user moves only, a new SeekPositionEmitter is handed to l3.R0 with the
                    // view's IO scope. Each progress change builds a fresh one.
                    l3.R0(SeekSliderView.ioScopeOf(seekSliderView), null, null, new SeekPositionEmitter(seekSliderView, null), 3);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (z) {
                    SpeedSliderView speedSliderView = (SpeedSliderView) relativeLayout;
                    // While dragging, only the label of the option at this index is shown. The
                    // speed itself is reported in onStopTrackingTouch.
                    AudioTrackItemMapper speedItem = speedSliderView.speedOptionAt(i);
                    speedSliderView.showValueText(speedItem.getLabel());
                }
                return;
        }
    }

    /**
     * Kinds 0 to 3 ignore the start when the view's interacting or touching flag is already set,
     * so neither the dragging flag nor the start callback fires. Kind 4 and the speed slider
     * always mark dragging.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        RelativeLayout relativeLayout = this.view;

        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        switch (kind) {
            case 0:
                FilterSliderView filterSliderView = (FilterSliderView) relativeLayout;
                if (!filterSliderView.isInteracting()) {
                    filterSliderView.setDragging(true);

                    Function0<Unit> onStartTrackingTouch = filterSliderView.getOnStartTrackingTouch();

                    if (onStartTrackingTouch != null) {
                        onStartTrackingTouch.invoke();
                    }
                }
                return;
            case 1:
                NBandEQTypeSliderView nBandEQTypeSliderView = (NBandEQTypeSliderView) relativeLayout;
                if (!nBandEQTypeSliderView.getTouching()) {
                    nBandEQTypeSliderView.setDragging(true);

                    Function0<Unit> onStartTrackingTouch2 = nBandEQTypeSliderView.getOnStartTrackingTouch();
                    if (onStartTrackingTouch2 != null) {
                        onStartTrackingTouch2.invoke();
                    }
                }
                return;
            case 2:
                PanSliderView panSliderView = (PanSliderView) relativeLayout;
                if (!panSliderView.getTouching()) {
                    panSliderView.setDragging(true);

                    Function0<Unit> onStartTrackingTouch3 = panSliderView.getOnStartTrackingTouch();
                    if (onStartTrackingTouch3 != null) {
                        onStartTrackingTouch3.invoke();
                    }
                }
                return;
            case 3:
                VolumeSliderView volumeSliderView = (VolumeSliderView) relativeLayout;
                if (!volumeSliderView.getTouching()) {
                    volumeSliderView.setDragging(true);

                    Function0<Unit> onStartTrackingTouch4 = volumeSliderView.getOnStartTrackingTouch();
                    if (onStartTrackingTouch4 != null) {
                        onStartTrackingTouch4.invoke();
                    }
                }
                return;
            case 4:
                ((SeekSliderView) relativeLayout).setDraggingFromListener(true);
                return;
            default:
                SpeedSliderView speedSliderView = (SpeedSliderView) relativeLayout;
                speedSliderView.setDragging(true);
        }
    }

    /**
     * The final value is read from seekBar.getProgress() rather than taken from the last progress
     * event, and dragging is cleared afterwards. Kinds 0 to 3 do nothing at all while their
     * interacting or touching flag is set, which leaves dragging as it was.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        RelativeLayout relativeLayout = this.view;

        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        switch (kind) {
            case 0:
                FilterSliderView filterSliderView = (FilterSliderView) relativeLayout;

                if (!filterSliderView.isInteracting()) {
                    Function1<Float, Unit> onStopTrackingTouch = filterSliderView.getOnStopTrackingTouch();
                    if (onStopTrackingTouch != null) {
                        // The stop value is snapped to halves the same way onProgressChanged snaps
                        // it, so it matches the last value shown.
                        float pow = filterSliderView.getDecimals().getPow();
                        // rint rounds ties to even. So progress 125 with pow 100 gives 2.5, which
                        // rounds to 2 and reports 1.0, while 135 gives rint(2.7) = 3 and reports
                        // 1.5.
                        onStopTrackingTouch.invoke(
                                Float.valueOf(filterSliderView.isSnapToHalves()
                                        ? (float) Math.rint(seekBar.getProgress() / pow * 2.0f) / 2.0f
                                        : ((float) seekBar.getProgress()) / pow)
                        );
                    }
                    filterSliderView.setDragging(false);
                }
                return;
            case 1:
                NBandEQTypeSliderView nBandEQTypeSliderView = (NBandEQTypeSliderView) relativeLayout;
                if (!nBandEQTypeSliderView.getTouching()) {
                    // The type is recomputed from the final progress and the text refreshed before
                    // the callback, so the label matches the reported type.
                    FilterType filterType = NBandEQTypeSliderView.typeAt(seekBar.getProgress());
                    NBandEQTypeSliderView.updateTypeText(nBandEQTypeSliderView, filterType);
                    Function1<FilterType, Unit> onStopTrackingTouch2 = nBandEQTypeSliderView.getOnStopTrackingTouch();
                    if (onStopTrackingTouch2 != null) {
                        onStopTrackingTouch2.invoke(filterType);
                    }
                    nBandEQTypeSliderView.setDragging(false);
                }
                return;
            case 2:
                PanSliderView panSliderView = (PanSliderView) relativeLayout;
                if (!panSliderView.getTouching()) {
                    int progress = 100 - seekBar.getProgress();
                    int progress2 = seekBar.getProgress();
                    Function2<Boolean, Integer, Unit> onStopTrackingTouch3 = panSliderView.getOnStopTrackingTouch();
                    if (onStopTrackingTouch3 != null) {
                        // getDragging() is read here, before setDragging(false) below, so the
                        // callback sees the flag as set at start. Swapping those two steps would
                        // change what the callback receives.
                        onStopTrackingTouch3.invoke(panSliderView.getDragging(), progress2);
                    }
                    panSliderView.setDragging(false);
                }
                return;
            case 3:
                VolumeSliderView volumeSliderView = (VolumeSliderView) relativeLayout;
                if (!volumeSliderView.getTouching()) {
                    // Uses the same thousandths scaling as onProgressChanged, so the stop value
                    // equals the last live value for the same progress.
                    float volume = VolumeSliderView.volumeToDecibels(((float) seekBar.getProgress()) / 1000.0f);
                    Function1<Float, Unit> onStopTrackingTouch4 = volumeSliderView.getOnStopTrackingTouch();
                    if (onStopTrackingTouch4 != null) {
                        onStopTrackingTouch4.invoke(Float.valueOf(volume));
                    }
                    volumeSliderView.setDragging(false);
                }
                return;
            case 4:
                SeekSliderView seekSliderView = (SeekSliderView) relativeLayout;
                // A timer left from an earlier stop is cancelled first, which discards its pending
                // task. Quick successive releases therefore leave one RestartTimerTask, firing 100
                // ms after the last release.
                Timer timer = seekSliderView.getDelayTimerForListener();
                if (timer != null) {
                    timer.cancel();
                }
                Timer timer2 = new Timer();
                seekSliderView.setDelayTimerForListener(timer2);
                timer2.schedule(new RestartTimerTask(seekSliderView, 0), 100L);
                return;
            default:
                SpeedSliderView speedSliderView = (SpeedSliderView) relativeLayout;
                // The option at the final index supplies both the label shown and the float speed
                // passed to onSpeedChanged. Dragging is cleared only after that callback.
                AudioTrackItemMapper speedItem = speedSliderView.speedOptionAt(seekBar.getProgress());
                String str = speedItem.getLabel();
                speedSliderView.showValueText(str);
                Function1<Float, Unit> onSpeedChanged = speedSliderView.getOnSpeedChanged();
                if (onSpeedChanged != null) {
                    onSpeedChanged.invoke(Float.valueOf(speedItem.getSpeed()));
                }
                speedSliderView.setDragging(false);
        }
    }

}
