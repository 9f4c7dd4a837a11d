/*
 * A periodic tick that advances playback for either an audio or a video controller, chosen by
 * taskKind: 0 casts target to AudioPlayerController, and any other value casts it to
 * VideoPlayerController. Both branches step the LongRef clock, by shiftNs only in Speed2X, and
 * recompute a position from wall time and the start and offset times. They then either update
 * decoders or, once playback is over, shut down the scheduler. The audio branch works out which
 * play assets cover the position, mutes or restarts existing reverse decoders, and hands idle
 * decoders to newly covered assets.
 */
package app.playback4;

import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import app.audio.playback.AudioTrackPlayer;

import app.filters.animation.CommonUtils;

import app.reverse.player.PollDelayCoroutine;
import app.reverse.player.ReverseAudioPlayerData;
import app.reverse.player.ReverseAudioPlayerDecoder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.google.android.gms.internal.measurement.StringConcat;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import collections.CollectionUtils;
import collections.ListUtils;

import kotlin.math.MathKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;


import luma.media.PlayAsset;
import luma.media.VideoAudioTrack;

import luma.player.ResetPlayer;
import luma.player.VideoPlayerController;

import kotlin.jvm.internal.Ref.LongRef;
import app.async.AsyncUtils;
import timeline.ViewFinder;

import player2.VideoDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class PlayerTickTask implements Runnable {

    /**
     * Cast to AudioPlayerController when taskKind is 0, and to VideoPlayerController otherwise.
     */
    public final Runnable target;
    /**
     * Extra nanoseconds kept across ticks; the same LongRef has to reach every run for Speed2X
     * steps to build up.
     */
    public final LongRef timing;

    public final long shiftNs;
    public final long startMs;
    public final long offsetMs;
    /**
     * Shut down from inside run when playback ends.
     */
    public final ScheduledExecutorService scheduler;

    public final int taskKind;

    public PlayerTickTask(Runnable target, LongRef timing, long shiftNs, long startMs, long offsetMs,
                          ScheduledExecutorService scheduler, int taskKind) {
        this.taskKind = taskKind;
        this.target = target;
        this.timing = timing;
        this.shiftNs = shiftNs;
        this.startMs = startMs;
        this.offsetMs = offsetMs;
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        try {
            switch (taskKind) {
                case 0:
                    AudioPlayerController controller = (AudioPlayerController) target;
                    LongRef clock = timing; long shiftNs = this.shiftNs; long startTimeMs = startMs; long offsetTimeMs = offsetMs; ExecutorService service = scheduler;

                    // While restartPending is true the tick updates decoders; otherwise it tears
                    // everything down further below.
                    if (controller.restartPending.get()) {
                        long nextShift;
                        // Normal leaves the clock unchanged and Speed2X adds shiftNs each tick;
                        // any other play type throws NoWhenBranchMatchedException, which rethrow
                        // passes on.
                        switch (controller.playType) {
                            case Normal:
                                nextShift = clock.element;
                                break;
                            case Speed2X:
                                nextShift = clock.element + shiftNs;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        clock.element = nextShift;

                        // Position counts down: start + offset − now − clock in ms. With start
                        // 10000, offset 5000, now 12000 and clock 1,000,000,000 ns: 10000 + 5000 −
                        // 12000 − 1000 = 2000; the frame-rate-adjusted value is then scaled by
                        // 1000.
                        long nextPos = startTimeMs + offsetTimeMs - System.currentTimeMillis() - clock.element / 1000000;
                        controller.currentPosition = AsyncUtils.adjustForFrameRate(controller.config.projectFrameRate, nextPos) * 1000;
                        // At or below zero the restart ends: the flag is cleared, and the next
                        // tick takes the teardown path.
                        if (controller.currentPosition <= 0) {
                            controller.restartPending.set(false);
                            return;
                        }
                        // Flattens the play assets of all active track groups, then drops those
                        // whose assetId is in mutedTrackIds.
                        Iterable<VideoAudioTrack> playAssets = controller.activeTrackGroups;
                        Collection<PlayAsset> result = new ArrayList<>();
                        for (VideoAudioTrack track : playAssets) {
                            ListUtils.appendAll(track.playAssets, result);
                        }
                        List filteredConfigs = new ArrayList();
                        for (Object item : result) {
                            PlayAsset config = (PlayAsset) item;
                            if (!controller.mutedTrackIds.contains(config.assetId)) {
                                filteredConfigs.add(item);
                            }
                        }
                        List<PlayAsset> newTrackConfigs = new ArrayList<>();
                        for (Object obj : filteredConfigs) {
                            PlayAsset playAsset = (PlayAsset) obj;
                            // An asset covers the position when the position lies between start
                            // and start + round(trimPosition − offset), both × 1000 and inclusive.
                            // Start 2000, trimPosition 5000 and offset 1000 give [2,000,000,
                            // 6,000,000].
                            boolean inRange = (playAsset.absoluteStartPosition * 1000L <= controller.currentPosition) && (
                                    controller.currentPosition <= 1000L * (playAsset.absoluteStartPosition + 0L + MathKt.roundToLong(playAsset.trimPosition - playAsset.offset))
                            );
                            if (inRange) {
                                newTrackConfigs.add(playAsset);
                            }
                        }

                        Collection idsCollection = new ArrayList(CollectionUtils.sizeOrDefault(newTrackConfigs, 10));
                        for (Object obj : newTrackConfigs) {
                            PlayAsset playAsset = (PlayAsset) obj;
                            idsCollection.add(playAsset.assetId);
                        }
                        // fallbackTracks is replaced each tick with the ids of covering assets;
                        // the decoder checks and the start loop below read it.
                        controller.fallbackTracks = (List<Integer>) idsCollection;

                        for (ReverseAudioPlayerDecoder player : (List<ReverseAudioPlayerDecoder>) controller.reverseDecoders) {
                            // Decoders whose generation is in cancelledIds or discardedIds are
                            // silenced through their AudioTrack, and all others are set to full
                            // volume; a missing filter or track is skipped.
                            if (controller.cancelledIds.contains(player.getGeneration()) ||
                                    controller.discardedIds.contains(player.getGeneration())) {
                                AudioTrackPlayer audioTrackPlayer = player.audioFilter;
                                if (audioTrackPlayer != null) {
                                    AudioTrack track = audioTrackPlayer.track;
                                    if (track != null) {
                                        track.setVolume(0.0f);
                                    }
                                }
                            } else {
                                AudioTrackPlayer audioTrackPlayer = player.audioFilter;
                                if (audioTrackPlayer != null) {
                                    AudioTrack track = audioTrackPlayer.track;
                                    if (track != null) {
                                        track.setVolume(1.0f);
                                    }
                                }
                            }
                            // A busy decoder (nonzero generation, no stop requested) whose asset
                            // no longer covers the position has its current job cancelled and a
                            // new PollDelayCoroutine launched in its scope; the launch is the same
                            // whether or not a job existed.
                            if (player.getGeneration() != 0) {
                                if (!player.stopRequested.get()) {
                                    if (!controller.fallbackTracks.contains(player.getGeneration())) {
                                        if (player.generation.get() != 0) {
                                            Job job = player.job;
                                            if (job != null) {
                                                job.cancel(null);
                                                player.job = BuildersKt.launch(player.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PollDelayCoroutine(player, null));
                                            } else {
                                                player.job = BuildersKt.launch(player.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PollDelayCoroutine(player, null));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Runs after the mute pass and before new decoders are started, and
                        // receives only the covering assets.
                        controller.applyAutomation(newTrackConfigs);

                        Iterable playerIds = controller.reverseDecoders;
                        // Generations of all decoders, used to find covering assets that no
                        // decoder is playing yet.
                        Collection idCollection = new ArrayList(CollectionUtils.sizeOrDefault(playerIds, 10));
                        for (Object decoder : playerIds) {
                            ReverseAudioPlayerDecoder player = (ReverseAudioPlayerDecoder) decoder;
                            idCollection.add(player.getGeneration());
                        }

                        Iterable localIds = controller.fallbackTracks;
                        for (Object id : localIds) {
                            int localId = ((Number) id).intValue();
                            if (!idCollection.contains(localId)) {
                                Object config = null;
                                for (Object item : newTrackConfigs) {
                                    if (((PlayAsset) item).assetId == localId) {
                                        config = item;
                                        break;
                                    }
                                }
                                if (config != null) {
                                    // Start a free decoder for an asset that has no player yet, retrying a few times
                                    PlayAsset playAsset = (PlayAsset) config;
                                    Object findPlayer = null;
                                    findPlayerLoop:
                                    for (int i = 0; i < 3; i++) {
                                        Collection<ReverseAudioPlayerDecoder> audioDecoders = controller.reverseDecoders;
                                        for (Object decoder : audioDecoders) {
                                            ReverseAudioPlayerDecoder playerTry = (ReverseAudioPlayerDecoder) decoder;
                                            if (playerTry.getGeneration() == 0) {
                                                if (playerTry.segments.contains(localId)) {
                                                    findPlayer = playerTry;
                                                    break findPlayerLoop;
                                                }
                                            }
                                        }
                                        // An interrupt here throws InterruptedException out of run
                                        // through rethrow.
                                        Thread.sleep(10L);
                                        Log.w("ze.o", "Can't find free audioDecoder on start");

                                    }
                                    ReverseAudioPlayerDecoder player = (ReverseAudioPlayerDecoder) findPlayer;
                                    if (player != null) {
                                        AudioPlayerParams audioPlayerParams = controller.config;
                                        ReverseAudioPlayerData data = new ReverseAudioPlayerData(
                                                controller.currentPosition, playAsset,
                                                controller.playType, audioPlayerParams.sampleRateHz,
                                                audioPlayerParams.channelCount,
                                                controller.volume, controller.crossfade);

                                        // The decoder is claimed only if it is still idle and not
                                        // started: stopRequested is cleared, generation is set to
                                        // the asset id, and message code 0 with the start data is
                                        // posted to its looper.
                                        boolean isInactive = player.generation.get() == 0 &&
                                                !player.decoderStarted.get();
                                        if (isInactive) {
                                            player.stopRequested.set(false);
                                            player.generation.set(data.playAsset.assetId);
                                            Handler handler = player.looperHandler;
                                            if (handler != null) {
                                                handler.sendMessage(handler.obtainMessage(0, data));
                                            }
                                        }
                                    }
                                }
                                if (config == null) {
                                    controller.state = new PlayerError(new PlayerException.ExportError(StringConcat.concat("AudioPlayerController: Can't find Audio ActivePlayAsset id = ", localId)));
                                }
                            }
                        }
                        Handler handler2 = controller.messageHandler;
                        // Each restart tick ends by posting pendingTracks to the controller's
                        // handler as message code 3.
                        handler2.sendMessage(handler2.obtainMessage(3, controller.pendingTracks));
                        return;
                    }
                    // Teardown: each decoder is reset to generation 0 with decoderStarted and
                    // stopRequested set, and its audio filter is stopped and dropped; the decoder
                    // list, executor and duckingMode are then reset.
                    service.shutdown();
                    Collection<ReverseAudioPlayerDecoder> decoders = controller.reverseDecoders;
                    for (ReverseAudioPlayerDecoder decoder : decoders) {
                        decoder.generation.set(0);
                        decoder.decoderStarted.set(true);
                        decoder.stopRequested.set(true);
                        AudioTrackPlayer audioFilter = decoder.audioFilter;
                        if (audioFilter != null) audioFilter.stop();
                        decoder.audioFilter = null;
                    }
                    decoders.clear();
                    ExecutorService exec = controller.executor;
                    if (exec != null) {
                        exec.shutdown();
                    }
                    controller.duckingMode = PlaybackDirection.Normal;
                    return;
                default:
                    VideoPlayerController controller2 = (VideoPlayerController) target;
                    clock = timing; shiftNs = this.shiftNs; startTimeMs = startMs; offsetTimeMs = offsetMs; service = scheduler;
                    int defaultIndex = VideoPlayerController.DEFAULT_INDEX;

                    // Video branch: while playing, the clock is stepped by controller2.state in
                    // the same way as the audio branch.
                    if (controller2.playing.get()) {
                        long nextShift;
                        switch (controller2.state) {
                            case Normal:
                                nextShift = clock.element;
                                break;
                            case Speed2X:
                                nextShift = clock.element + shiftNs;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        clock.element = nextShift;
                        // Position counts up in microseconds: (start + now − offset) × 1000 +
                        // clock / 1000, snapped to a frame. With start 3000, now − offset = 1500
                        // and clock 2,000,000 ns, the value is 4,500,000 + 2000 = 4,502,000 before
                        // snapping.
                        controller2.playbackPosition = ViewFinder.snapToFrameUs(controller2.config.projectFrameRate,
                                startTimeMs * 1000 + (System.currentTimeMillis()) * 1000 - offsetTimeMs * 1000 + clock.element / 1000);
                        // Outside [0, lastUpdateTime) the position is clamped to lastUpdateTime,
                        // renderers are updated and playing is cleared, so the next tick shuts
                        // down; inside it, a ResetPlayer coroutine is launched on the default
                        // dispatcher.
                        if (controller2.playbackPosition < 0 || controller2.playbackPosition >= controller2.lastUpdateTime) {
                            controller2.playbackPosition = controller2.lastUpdateTime;
                            VideoPlayerController.updateRenderersWithDefaults$default(controller2, controller2.running, false, 5);
                            controller2.playing.set(false);
                        } else {
                            BuildersKt.launch(controller2.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ResetPlayer(controller2, null));
                        }
                    } else {
                        // Not playing: the scheduler is shut down and every renderer's play state
                        // is reset under renderersLock.
                        service.shutdown();
                        controller2.renderersLock.lock();
                        try {
                            Iterator<VideoDecoder> it = controller2.renderers.iterator();
                            while (it.hasNext()) {
                                it.next().resetPlayState();
                            }
                        } finally {
                            controller2.renderersLock.unlock();
                        }
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves run as it is, without wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from Thread.sleep) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails. The method always throws, and its
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
