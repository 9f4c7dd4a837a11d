/*
 * One Runnable class that performs many unrelated small actions: run casts the untyped target and
 * payload to the types a given kind expects and does that kind's single task. Callers must pair
 * each kind with matching objects, since a mismatch fails with ClassCastException only when run
 * executes. Kinds 0 and 15 are the task wrappers that SerialExecutor queues; their finally blocks
 * call runNext, which is what moves that executor's queue forward. Other kinds forward media3
 * events, notify Room observers, wire providers, prepare threads, complete futures, fit text into
 * views and apply playback or window state. Any kind without its own case, such as 3 or 19,
 * reaches the default rename-preset branch.
 */
package app.media.handler;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import app.player.PlaybackController;
import app.player.PlaybackMode;
import app.player.PlaybackState;
import app.audio.filters.AudioFiltersFragment;
import app.audio.filters.AudioFiltersAction;
import app.audio.filters.AudioFiltersFragment;
import app.export.ui.ExportDestinationsView;
import app.export.ui.ExportInfoWindow;
import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;
import app.ui.binding.AudioFilterBinding;
import kotlin.reflect.KProperty;
import androidx.core.content.res.ResourcesCompat;
import components.DeferredProvider;
import components.LazySetProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import concurrency.ThreadSettings;
import kotlin.text.StringsKt;
import lorlelia.LorleLiaWindow;
import com.google.android.datatransport.runtime.ForcedSender;
import androidx.room.MultiInstanceInvalidationClient;
import libcalls.PrivateCalls;
import kotlin.jvm.functions.Function0;
import androidx.media3.common.util.NetworkTypeObserver;
import javax.inject.Provider;
import inject.ProviderHandler;
import androidx.media3.common.util.ConditionVariable;
import app.videofilter2.RenameUserPresetState;
import app.videofilter2.SaveUserPresetState;
import com.google.android.datatransport.Priority;
import androidx.core.os.HandlerCompat;
import profiles.ProfileWriteTask;
import reporting.EventSender;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.InvalidationTracker.ObserverWrapper;
import androidx.viewbinding.ViewBinding;
import viewtags.TagTimestamps;
import app.export.files.ViewExtensionsKt;
import kotlin.jvm.internal.Ref.BooleanRef;
import luma.media.PlaybackSpeed;
import luma.player.LumaPlayerController;
import player.VideoPlayer;
import rendering.PlaybackRenderer;
import ui.shortcuts.ShortcutsInfoDialog;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import androidx.room.InvalidationTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several small tasks, selected by {@code kind}, on the given target and payload.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run and is fixed at construction.
     */
    public final int kind;
    /**
     * target is the object the action is performed on and payload is its argument. Both are cast
     * without checks.
     */
    public final Object payload, target;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds the kind 15 wrapper that SerialExecutor uses for every mode other than 0.
     */
    public DispatchRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        this.kind = 15;
        this.payload = runnable;
        this.target = serialExecutor;
    }

    @Override
    public final void run() {
        // Each case returns or throws, so none falls through into the next. Case 14 leaves only
        // through the return inside its loop.
        switch (kind) {
            case 0:
                // The return inside try still runs the finally, so runNext is called even when the
                // task throws, and later queued tasks are not stranded.
                final SerialExecutor serialExecutor = (SerialExecutor) target;
                // getClass() is used only to throw NullPointerException early if the executor is
                // null.
                serialExecutor.getClass();
                try {
                    ((Runnable) payload).run();
                    return;
                } finally {
                    serialExecutor.runNext();
                }
            case 1:
                final TagTimestamps tagTimestamps = (TagTimestamps) target;
                final View[] targetViews = (View[]) payload;
                // -1 marks a tag id as unset. With both ids set, every view is stamped with the
                // current System.nanoTime() under one id and has its tag under the other id
                // cleared.
                if (tagTimestamps.timestampTagId != -1) {
                    for (View view : targetViews) {
                        view.setTag(tagTimestamps.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagTimestamps.clearTagId != -1) {
                    for (View view : targetViews) {
                        view.setTag(tagTimestamps.clearTagId, null);
                    }
                }
                return;
            case 2:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 4:
                final String fragmentName = (String) target;
                final Violation violation = (Violation) payload;
                final FragmentStrictMode.Policy defaultPolicy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                // Throws if the captured violation is null. Otherwise the violation is logged and
                // rethrown, which ends the current thread's work with that exception.
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 5:
                final androidx.lifecycle.h_2 queue = (androidx.lifecycle.h_2) target;
                final Runnable runnable = (Runnable) payload;
                Intrinsics.checkNotNullParameter(queue, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                // offer returns false when the queue is full, and that case becomes an
                // IllegalStateException instead of silently dropping the runnable. Once the
                // runnable is queued, a() is called on the same object.
                if (!queue.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
                queue.a();
                return;
            case 6:
                final NetworkTypeObserver monitor = (NetworkTypeObserver) target;
                final NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) payload;
                final int networkType;
                // Delivers the observer's current network type to this one listener.
                networkType = monitor.getNetworkType();
                listener.onNetworkTypeChanged(networkType);
                return;
            case 7:
                ((AudioRendererEventListener.EventDispatcher) target).decoderReleased((String) payload);
                return;
            case 8:
                // The ConditionVariable is opened in finally, so a thread blocked on it wakes even
                // if flush or release throws.
                try {
                    ((AudioTrack) target).flush();
                    ((AudioTrack) target).release();
                } finally {
                    ((ConditionVariable) payload).open();
                }
                return;
            case 9:
                ((VideoRendererEventListener.EventDispatcher) target).videoCodecError((Exception) payload);
                return;
            case 10:
                ((VideoRendererEventListener.EventDispatcher) target).videoSizeChanged((VideoSize) payload);
                return;
            case 11:
                ((VideoRendererEventListener.EventDispatcher) target).decoderReleased((String) payload);
                return;
            case 12:
                // Hands the view, a method name string, the SurfaceTexture class and the payload
                // to PrivateCalls.call.
                PrivateCalls.call((SphericalGLSurfaceView) target, "lambda$onSurfaceTextureAvailable$1", SurfaceTexture.class, payload);
                return;
            case 13:
                final ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                final Context context = (Context) payload;
                initializer.getClass();
                // Math.max(1000, 1) is 1000, so the random jitter is 0 to 999 ms and the write
                // task runs 5000 to 5999 ms after posting, on an asynchronous main-looper handler.
                final Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
                final int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileWriteTask(context, 0), delay + 5000);
                return;
            case 14:
                final MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) target;
                final String[] strArr = (String[]) payload;
                int i = client.getClientId();
                Intrinsics.checkNotNullParameter(client, "this$0");
                Intrinsics.checkNotNullParameter(strArr, "$tables");
                final InvalidationTracker tracker = client.getInvalidationTracker();
                // The tables array is copied before being passed to the observers, so they do not
                // share the caller's array.
                final String[] copyOf = Arrays.copyOf(strArr, strArr.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(copyOf, "tables");
                // The observer map stays locked for the whole iteration, so observers added or
                // removed concurrently cannot disturb it. Each non-remote wrapper is notified with
                // the full table list.
                synchronized (tracker.getObserverMap$room_runtime_release()) {
                    Iterator it = tracker.getObserverMap$room_runtime_release().iterator();
                    while (true) {
                        final Iterator entries = it;
                        if (!entries.hasNext()) {
                            return;
                        }
                        final Map.Entry entry = (Map.Entry) entries.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        final Observer observer = (Observer) entry.getKey();
                        final ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
                        // observers of kind 1 are not notified
                        final boolean skip = observer.isRemote$room_runtime_release();
                        if (!skip) {
                            wrapper.notifyByTableNames$room_runtime_release(copyOf);
                        }
                    }
                }
            case 15:
                Runnable runnable2 = (Runnable) payload;
                SerialExecutor serialExecutor2 = (SerialExecutor) target;
                // Same wrapper as case 0, except that both captured values are null-checked before
                // the command runs.
                Intrinsics.checkNotNullParameter(runnable2, "$command");
                Intrinsics.checkNotNullParameter(serialExecutor2, "this$0");
                try {
                    runnable2.run();
                    return;
                } finally {
                    serialExecutor2.runNext();
                }
            case 16:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) payload;
                int i3 = parameters.getJobId();
                // Passes false for needsReschedule, so the scheduler treats the job as finished
                // rather than retrying it.
                jobInfoSchedulerService.jobFinished(parameters, false);
                return;
            case 17:
                final DeferredProvider deferredProvider = (DeferredProvider) target;
                final Provider provider = (Provider) payload;
                // A provider can be set only once. Any value other than the NOT_SET sentinel means
                // provide already ran.
                if (deferredProvider.delegate != DeferredProvider.NOT_SET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                final ProviderHandler pendingHandler;
                // Taking the pending handler, clearing it and storing the delegate happen
                // atomically under the provider's lock. The handler is then invoked outside the
                // lock with the new provider.
                synchronized (deferredProvider) {
                    pendingHandler = deferredProvider.pendingHandler;
                    deferredProvider.pendingHandler = null;
                    deferredProvider.delegate = provider;
                }
                pendingHandler.handle(provider);
                return;
            case 18:
                final LazySetProvider setProvider = (LazySetProvider) target;
                final Provider setItemProvider = (Provider) payload;
                synchronized (setProvider) {
                    // Until values exists, item providers are queued unresolved. After that, each
                    // provider is resolved at once with get() and only its value is stored.
                    if (setProvider.values == null) {
                        setProvider.pendingProviders.add(setItemProvider);
                    } else {
                        setProvider.values.add(setItemProvider.get());
                    }
                }
                return;
            case 20:
                final ThreadSettings settings = (ThreadSettings) target;
                final Runnable runnable4 = (Runnable) payload;
                // Priority and StrictMode policy are applied to the thread running this wrapper,
                // before the wrapped runnable starts.
                android.os.Process.setThreadPriority(settings.priority);
                final StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable4.run();
                return;
            case 21:
                final Callable callable = (Callable) target;
                final CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) payload;
                // Bridges a Callable to a future: the result completes it, and any Exception
                // (checked or runtime) fails it. Errors are not caught.
                try {
                    final Object call = callable.call();
                    final Object result = call;
                    completer.set(result);
                    return;
                } catch (Exception e) {
                    completer.setException(e);
                    return;
                }
            case 22:
                final EventSender eventSender = (EventSender) target;
                final CountDownLatch countDownLatch = (CountDownLatch) payload;
                eventSender.getClass();
                try {
                    // Sends pending events synchronously at HIGHEST priority. An SQLException is
                    // swallowed so that the latch is still counted down and the waiter is
                    // released.
                    Priority highest = Priority.HIGHEST;
                    ForcedSender.sendBlocking(eventSender.transport, highest);
                } catch (SQLException unused) {
                }
                countDownLatch.countDown();
                return;
            case 23:
                String str = (String) target;
                TextView textView = (TextView) payload;
                final LinkedHashMap linkedHashMap = ViewExtensionsKt.assetStates;
                Intrinsics.checkNotNullParameter(str, "$info");
                Intrinsics.checkNotNullParameter(textView, "$this_setFixedText");
                textView.setText((CharSequence) str);
                // For example, "Export to gallery" measuring 180 px in a 150 px view is cut to
                // "Export to", which measures 110 px and stops the loop. The loop also stops once
                // no space is left, so a single long word is kept whole.
                float measureText = textView.getPaint().measureText(str);
                // drops trailing words while the text is at least as wide as the view
                while (textView.getMeasuredWidth() <= measureText && StringsKt.contains(str, " ", false)) {
                    str = StringsKt.substringBeforeLast(str, " ", str);
                    measureText = textView.getPaint().measureText(str);
                }
                // The text is set a second time with the trimmed string, which replaces the full
                // text set before measuring.
                textView.setText((CharSequence) str);
                return;
            case 24:
                final PlaybackController playbackController = (PlaybackController) target;
                final BooleanRef booleanHolder = (BooleanRef) payload;
                final int noFlags = PlaybackController.NO_FLAGS;
                Intrinsics.checkNotNullParameter(playbackController, "this$0");
                Intrinsics.checkNotNullParameter(booleanHolder, "$isEven");
                // Outside reverse play this tick stops the loop: the tick executor is shut down,
                // the engine is moved to the controller's position and the host's onBuffering
                // callback is invoked.
                if (playbackController.currentState().playbackMode != PlaybackMode.ReversePlay) {
                    final ExecutorService tickExecutor = playbackController.tickExecutor;
                    if (tickExecutor != null) {
                        tickExecutor.shutdown();
                    }
                    final LumaPlayerController videoEngine = playbackController.videoEngine;
                    if (videoEngine != null) {
                        videoEngine.seekTo(playbackController.getPositionUs());
                    }
                    final Function0 onPlaybackEnd = playbackController.host.player.onBuffering;
                    if (onPlaybackEnd != null) {
                        onPlaybackEnd.invoke();
                    }
                } else {
                    // In reverse play the position steps back by one frame period on every tick at
                    // 2x speed. At other speeds it steps only when isEven is true, which is every
                    // second tick because the flag flips on each tick below.
                    if (playbackController.currentState().playType == PlaybackSpeed.Speed2X || booleanHolder.element) {
                        // For example, a position of 1000 ms with a 33 ms frame period seeks to
                        // 967 ms. A result below zero instead stores a copied state and pauses
                        // playback.
                        final long targetPosition = playbackController.currentState().currentLumaTrackPositionMs - playbackController.currentState().framePeriodMs;
                        if (targetPosition < 0L) {
                            playbackController.state = PlaybackState.copy(playbackController.currentState(), false, 0L, false, null, null, null, null, false, null, 0.0f, 0L, 0L, 0L, 0L, false, null, null, 0, false, 0.0f, null, null, null, null, null, 536862719);

                            playbackController.pausePlayback();
                        } else {
                            playbackController.seekInternal(targetPosition, true);
                        }
                    }
                    // Flipped on every reverse tick, whether or not a step was taken.
                    booleanHolder.element ^= true;
                }
                return;
            case 25:
                final PlaybackRenderer playbackRenderer = (PlaybackRenderer) target;
                VideoPlayer videoPlayer = (VideoPlayer) payload;
                final int initialId = PlaybackRenderer.INITIAL_ID;
                Intrinsics.checkNotNullParameter(playbackRenderer, "this$0");
                Intrinsics.checkNotNullParameter(videoPlayer, "$playback");
                // Pushes the captured player's state into the renderer.
                playbackRenderer.applyPlayerState(videoPlayer);
                return;
            case 26:
                final RecyclerView recyclerView = (RecyclerView) target;
                final ShortcutsInfoDialog shortcutsInfoDialog = (ShortcutsInfoDialog) payload;
                final int initialIndex = ShortcutsInfoDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(recyclerView, "$this_with");
                Intrinsics.checkNotNullParameter(shortcutsInfoDialog, "this$0");
                // Installs the dialog's scroll listener on the captured RecyclerView.
                recyclerView.setOnScrollChangeListener(shortcutsInfoDialog.scrollListener);
                return;
            case 27:
                final ExportWindowState exportWindowState = (ExportWindowState) target;
                final AudioFiltersFragment audioFiltersFragment = (AudioFiltersFragment) payload;
                Intrinsics.checkNotNullParameter(exportWindowState, "$state");
                Intrinsics.checkNotNullParameter(audioFiltersFragment, "this$0");
                // Each window state is anchored to the audio filter list. Opening one popup
                // dismisses the others, and a state subtype not listed here does nothing.
                if (exportWindowState instanceof ExportWindowState.ExportDestinationsOpen) {
                    final ExportDestinationsView exportDestinationsView = (ExportDestinationsView) audioFiltersFragment.exportDestinationsWindow.getValue();
                    final ViewBinding binding = audioFiltersFragment.binding;
                    // Intrinsics.checkNotNull throws if the fragment's binding has already been
                    // cleared.
                    Intrinsics.checkNotNull(binding);
                    final RecyclerView rvAudioFilter = ((AudioFilterBinding) binding).rvAudioFilter;
                    Intrinsics.checkNotNullExpressionValue(rvAudioFilter, "binding.rvAudioFilter");
                    final ExportWindowState.ExportDestinationsOpen exportDestinationsOpen = (ExportWindowState.ExportDestinationsOpen) exportWindowState;
                    exportDestinationsView.showAsDropDown(rvAudioFilter, exportDestinationsOpen.getDestinations(), exportDestinationsOpen.getExportType());
                    ((ExportInfoWindow) audioFiltersFragment.exportInfoWindow.getValue()).dismissWithCloseHandler();
                    return;
                }
                if (exportWindowState instanceof ExportWindowState.AddEditDestinationsOpen) {
                    ((ExportDestinationsView) audioFiltersFragment.exportDestinationsWindow.getValue()).dismissPopup();
                    final LorleLiaWindow lorleLiaWindow = (LorleLiaWindow) audioFiltersFragment.addEditDestinationsWindow.getValue();
                    final ViewBinding binding2 = audioFiltersFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    final RecyclerView rvAudioFilter2 = ((AudioFilterBinding) binding2).rvAudioFilter;
                    Intrinsics.checkNotNullExpressionValue(rvAudioFilter2, "binding.rvAudioFilter");
                    final ExportWindowState.AddEditDestinationsOpen addEditDestinationsOpen = (ExportWindowState.AddEditDestinationsOpen) exportWindowState;
                    lorleLiaWindow.show(rvAudioFilter2, addEditDestinationsOpen.getAvailableItems(), addEditDestinationsOpen.getInUseItems());
                    return;
                }
                if (exportWindowState instanceof ExportWindowState.ExportInfoWindowOpen) {
                    ((ExportDestinationsView) audioFiltersFragment.exportDestinationsWindow.getValue()).dismissPopup();
                    final ExportInfoWindow exportInfoWindow = (ExportInfoWindow) audioFiltersFragment.exportInfoWindow.getValue();
                    final ViewBinding binding3 = audioFiltersFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    final RecyclerView rvAudioFilter3 = ((AudioFilterBinding) binding3).rvAudioFilter;
                    Intrinsics.checkNotNullExpressionValue(rvAudioFilter3, "binding.rvAudioFilter");
                    exportInfoWindow.showAt(rvAudioFilter3, (ExportWindowState.ExportInfoWindowOpen) exportWindowState);
                    return;
                }
                if (exportWindowState instanceof ExportWindowState.WritingInProgress) {
                    ((ExportInfoWindow) audioFiltersFragment.exportInfoWindow.getValue()).dismissWithCloseHandler();
                    return;
                }
                if (exportWindowState instanceof ExportWindowState.Closed) {
                    // A Closed state is handled by performing AudioFiltersAction with code 0 on
                    // the fragment.
                    final AudioFiltersAction closeAction = new AudioFiltersAction(audioFiltersFragment, 0);
                    final AudioFiltersFragment.Companion fragmentCompanion = AudioFiltersFragment.Companion;
                    audioFiltersFragment.performAction(closeAction);
                    return;
                }
                return;
            case 28:
                final AudioFiltersFragment audioFiltersFragment2 = (AudioFiltersFragment) target;
                final SaveUserPresetState saveUserPresetState = (SaveUserPresetState) payload;
                Intrinsics.checkNotNullParameter(audioFiltersFragment2, "this$0");
                Intrinsics.checkNotNullParameter(saveUserPresetState, "$saveUserPresetState");
                final AudioFiltersFragment.Companion companion = AudioFiltersFragment.Companion;
                // The save-preset window is updated with the add-preset icon as its anchor.
                final SavePresetWindow saveUserPresetWindow3 = audioFiltersFragment2.getSaveUserPresetWindow3();
                final ViewBinding binding4 = audioFiltersFragment2.binding;
                Intrinsics.checkNotNull(binding4);
                final ImageView ivAddAudioUserPresets = ((AudioFilterBinding) binding4).ivAddAudioUserPresets;
                Intrinsics.checkNotNullExpressionValue(ivAddAudioUserPresets, "binding.ivAddAudioUserPresets");
                saveUserPresetWindow3.applyState(ivAddAudioUserPresets, saveUserPresetState);
                return;
            default:
                final AudioFiltersFragment audioFiltersFragment3 = (AudioFiltersFragment) target;
                final RenameUserPresetState renameUserPresetState = (RenameUserPresetState) payload;
                Intrinsics.checkNotNullParameter(audioFiltersFragment3, "this$0");
                Intrinsics.checkNotNullParameter(renameUserPresetState, "$renameUserPresetState");
                // Applies the captured rename state to the fragment's rename preset window.
                final KProperty variable = AudioFiltersFragment.delegatedProperties[2];
                audioFiltersFragment3.getRenamePresetWindow().applyState(renameUserPresetState);
                return;
        }
    }
}
