/*
 * A three-argument callback where $$initData picks both the target's type and the work done. Code
 * 0 opens the project info window's layer-text dialog, and code 1 turns a touch on a gallery title
 * segment into a folder search. Code 2 applies audio recording settings from the storyline screen,
 * and codes 3 to 5 feed touch events into a slider's gesture detector. Any other code returns a
 * select or mutex handler object instead of Unit. Each branch casts the target and arguments
 * without a check, so they must match the code.
 */
package app.projectinfo;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import androidx.room.e_2;

import app.player2.AudioEncoder2;
import app.player2.FormatData;
import app.player2.RecordingController;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferedChannel;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.PanSliderView;
import com.pelnodor.luma.widget.filters.VolumeSliderView;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;

import app.datastore.ScaleSliderListener;

import kotlinx.coroutines.selects.SelectInstance;

import app.gallery.EmptyKeywordsState;
import gallery.GallerySearchTask;
import app.gallery.GalleryUiState;
import app.gallery.GalleryViewModel;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.sync.Mutex;

import app.model.SizeMode;

import app.storyline.StoryLineViewModel;


import app.ui.binding.StorylineBinding;

public final class MediaEventHandler extends Lambda implements Function3 {
    public final int $$initData;
    /**
     * Cast per code: ProjectInfoWindow for 0, GalleryFragment for 1 and StorylineFragment for 2.
     * It is a FilterSliderView, PanSliderView or VolumeSliderView for 3 to 5, a BufferedChannel
     * for 6 and a Mutex for any other code.
     */
    public final Object target;

    public MediaEventHandler(Object target, int initData) {
        super(3);
        this.$$initData = initData;
        this.target = target;
    }

    /**
     * Passes the current event, if there is one, to the slider's gesture detector. When replay is
     * true, it then feeds each queued move event in list order. Code 3 targets a FilterSliderView,
     * 4 a PanSliderView, and any other code, 5 included, a VolumeSliderView. A null motionEvent
     * only skips the first step, but moveEvents must be non-null even when replay is false.
     */
    public final void forwardMoveEvents(MotionEvent motionEvent, LinkedList moveEvents, boolean replay) {
        int i = $$initData;
        Object obj = this.target;
        switch (i) {
            case 3:
                Intrinsics.checkNotNullParameter(moveEvents, "moveEvents");
                if (motionEvent != null) {
                    ((FilterSliderView) obj).gestureDetector.onTouchEvent(motionEvent);
                }
                if (replay) {
                    for (MotionEvent event : (LinkedList<MotionEvent>) moveEvents) {
                        ((FilterSliderView) obj).gestureDetector.onTouchEvent(event);
                    }
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(moveEvents, "moveEvents");
                if (motionEvent != null) {
                    ((PanSliderView) obj).gestureDetector.onTouchEvent(motionEvent);
                }
                if (replay) {
                    for (MotionEvent event : (LinkedList<MotionEvent>) moveEvents) {
                        ((PanSliderView) obj).gestureDetector.onTouchEvent(event);
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(moveEvents, "moveEvents");
                if (motionEvent != null) {
                    ((VolumeSliderView) obj).gestureDetector.onTouchEvent(motionEvent);
                }
                if (replay) {
                    for (MotionEvent event : (LinkedList<MotionEvent>) moveEvents) {
                        ((VolumeSliderView) obj).gestureDetector.onTouchEvent(event);
                    }
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        int i = $$initData;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                // The arguments arrive as assetId, number and text, and are stored in that order
                // after the open flag.
                int intValue = ((Number) obj).intValue();
                int intValue2 = ((Number) obj2).intValue();
                String str = (String) obj3;
                Intrinsics.checkNotNullParameter(str, "text");
                SizeMode sizeMode = ProjectInfoWindow.infoViewMode;
                // The open pending state is stored before the dialog shows, so
                // InfoWindowTextHandler code 0 later commits to this layer number.
                ProjectInfoWindow.pendingTextState = new ChangeLayerTextDialogState(true, str, intValue, intValue2);
                ((ProjectInfoWindow) obj4).showTextDialog(str);
                return unit;
            case 1:
                // The arguments are the touch, the tapped title segment's text (null is treated as
                // empty) and the index where that segment ends in the title.
                MotionEvent motionEvent = (MotionEvent) obj;
                String str2 = (String) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                // Only the finger-up action starts a search; other actions just return Unit.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    GalleryViewModel viewModel = (GalleryViewModel) ((GalleryFragment) obj4).getViewModel();
                    if (str2 == null) {
                        str2 = "";
                    }
                    viewModel.getClass();
                    GalleryUiState state = (GalleryUiState) viewModel.getState();
                    // Start index = end minus segment length, and the title is searched backward
                    // from there. Example: title "AlbumPhotos", segment "Photos" ending at 11
                    // gives 11 - 6 = 5 and a match at 5, so the kept prefix is "Album". The
                    // segment must occur at or before that index, otherwise lastIndexOf gives -1
                    // and substring throws.
                    int length = intValue3 - str2.length();
                    String title = state.title;
                    String substring = title.substring(0, StringsKt.lastIndexOf(title, str2, length, false));
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // Every occurrence of the media source name is removed, and every separator
                    // character becomes "/", giving the folder path the search runs on.
                    String path = StringsKt.replace(StringsKt.replace(substring, ((GalleryUiState) viewModel.getState()).mediaSourceState.getMediaSourceName(), "", false), "\u25c2", "/", false);
                    // Each copy starts from the current state, so the second update builds on the
                    // first. The first update passes EmptyKeywordsState into the copy.
                    viewModel.setState(GalleryUiState.copy$default((GalleryUiState) viewModel.getState(), false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, EmptyKeywordsState.INSTANCE, null, null, null, null, null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false, null, null, null, false, false, false, -1, -33554433, 131071));
                    viewModel.setState(GalleryUiState.copy$default((GalleryUiState) viewModel.getState(), false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false, null, null, null, false, false, false, -8388609, -67108865, 131071));
                    CoroutineDispatcher dispatcher = viewModel.getDispatcher();
                    // The task gets the view model and the derived path, then goes with the view
                    // model's scope and dispatcher to l3.R0.
                    GallerySearchTask searchTask = new GallerySearchTask(viewModel, path, null);
                    l3.R0(viewModel.getScope(), dispatcher, null, searchTask, 2);
                }
                return unit;
            case 2:
                // The arguments are the gain slider value, the sample rate and the channel count.
                // All three are written to the audio settings view before the bit rate is read
                // back from it.
                float floatValue = ((Number) obj).floatValue();
                int intValue4 = ((Number) obj2).intValue();
                int intValue5 = ((Number) obj3).intValue();
                ViewBinding viewBindingHolder = ((StorylineFragment) obj4).binding;
                // checkNotNull throws if the binding is null, so this branch needs the fragment's
                // view binding to be in place.
                Intrinsics.checkNotNull(viewBindingHolder);
                ((StorylineBinding) viewBindingHolder).audioSettings.setGain(floatValue);
                ViewBinding viewBindingHolder2 = ((StorylineFragment) obj4).binding;
                Intrinsics.checkNotNull(viewBindingHolder2);
                ((StorylineBinding) viewBindingHolder2).audioSettings.setSampleRate(intValue4);
                ViewBinding viewBindingHolder3 = ((StorylineFragment) obj4).binding;
                Intrinsics.checkNotNull(viewBindingHolder3);
                ((StorylineBinding) viewBindingHolder3).audioSettings.setChannelCount(intValue5);
                StoryLineViewModel viewModel2 = (StoryLineViewModel) ((StorylineFragment) obj4).getViewModel();
                ViewBinding viewBindingHolder4 = ((StorylineFragment) obj4).binding;
                Intrinsics.checkNotNull(viewBindingHolder4);
                // The bit rate is not an argument; it comes from the settings view after the
                // sample rate and channels were set there.
                int bitRate = ((StorylineBinding) viewBindingHolder4).audioSettings.getBitRate();
                RecordingController recordingController = viewModel2.audioRecorder;
                ExecutorService executorService = recordingController.executor;
                // Settings are applied only while the recorder's executor exists and is not shut
                // down. Otherwise only a warning is logged and the controller keeps its old
                // values.
                if (!(executorService == null || executorService.isShutdown())) {
                    recordingController.sampleRate = intValue4;
                    recordingController.bitRate = bitRate;
                    // Gain grows exponentially with the slider value
                    float pow = 0.33333334f * ((float) Math.pow(9.0d, floatValue));
                    // Example: slider 0 stores about 0.333, 0.5 stores 9^0.5/3 = 1.0, and 1 stores
                    // 3.0.
                    recordingController.gain = pow;
                    AudioEncoder2 encoder = recordingController.audioEncoder;
                    if (encoder != null) {
                        // The encoder hears of the change as message 0 posted to its Handler,
                        // carrying sample rate, bit rate and gain. With no encoder or no handler,
                        // only the controller's fields change.
                        FormatData formatData = new FormatData(intValue4, bitRate, pow);
                        Handler handler = encoder.handler;
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage(0, formatData));
                        }
                    }
                } else {
                    Log.w("mf.a", "AudioRecorder is not initialized, can't update");
                }
                return unit;
            case 3:
                // Codes 3 to 5 pass the touch, the queued moves and the replay flag unchanged to
                // forwardMoveEvents, which picks the slider type by the same code.
                forwardMoveEvents((MotionEvent) obj, (LinkedList) obj2, ((Boolean) obj3).booleanValue());
                return unit;
            case 4:
                forwardMoveEvents((MotionEvent) obj, (LinkedList) obj2, ((Boolean) obj3).booleanValue());
                return unit;
            case 5:
                forwardMoveEvents((MotionEvent) obj, (LinkedList) obj2, ((Boolean) obj3).booleanValue());
                return unit;
            default: {
                // Every remaining code, negatives included, casts the first argument to
                // SelectInstance, even though only the code 6 branch reads it.
                SelectInstance collector = (SelectInstance) obj;
                int i2 = $$initData;
                Object obj5 = this.target;
                // Library lambdas merged here: code 6 is a BufferedChannel's undelivered-element handler of a
                // select clause, any other code a Mutex's onLock cancellation (unlock).
                switch (i2) {
                    case 6: {
                        return new ScaleSliderListener(obj3, (BufferedChannel) obj5, collector, 5);
                    }
                    default: {
                        return new e_2(29, (Mutex) obj5, obj2);
                    }
                }
            }
        }
    }
}
