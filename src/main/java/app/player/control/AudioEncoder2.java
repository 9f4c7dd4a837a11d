/*
 * Mixes the audio of a timeline's unmuted tracks for export, encoding it as AAC into a FileMuxer
 * or, when there is no muxer, writing PCM behind a WAV header to outputStream. prepareEncoder must
 * run first to set up the codec or WAV settings and the buffer sizes. prepareWorkers then starts
 * one AudioExportThread per audible track and finds the end time, and runEncodeLoop pulls one
 * mixed frame at a time from nextAudioFrame. Workers hand back decoded chunks through addBuffer,
 * excludeTrack and onEncoderEvent, which share pendingBuffers and three lock/condition pairs with
 * the encode thread. release tears everything down and reports the final result to eventHandler.
 */
package app.player.control;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.measurement.g6_2;
import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.utils.AnalyticsModule;

import api.ApiModule;

import app.sonic.DuckingMasterActivity;

import app.audio.AudioDecoderStartData;
import app.audio.AudioExportThread;
import app.audio.AudioWorkerListener;
import app.audio.PlaybackError;
import app.export2.ExportParams;
import app.media.muxer.FileMuxer;
import app.reverse.player.ContextHolder;
import app.dynamite.EncoderEvent;
import kotlin.jvm.internal.Intrinsics;
import task.RunnableTask;

import audio.dynamics.EnvelopeFollower;
import audio.dynamics.Saturator;

import media.CodecLookup;
import kotlinx.coroutines.Dispatchers;

import app.audio.effect.AudioEffect;

import kotlin.io.CloseableKt;

import app.audio.effect.AudioConfiguration;
import app.audio.effect.DuckingType2;
import app.audio.effect.PlayerAudioFilterAsset;
import app.audio.effect.AudioComponentFactory;

import app.timeline2.SortComparator;

import drawing.DrawableUtils;


import luma.media.Audio;
import luma.media.ClipType;
import luma.media.ImageTrack;
import luma.media.LumaBlank;
import luma.media.PlayAsset;
import luma.media.PlayerDuckingSettings;
import luma.media.TimelineItem2;
import luma.media.VideoAudioTrack;

import app.utils.DecibelsKt;

import kotlin.LazyKt;
import kotlin.ranges.RangesKt;
import app.audio.pcm.PcmUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs on its own Looper thread (see run) and receives worker callbacks as an AudioWorkerListener.
 * execute is the cancellation entry point.
 */
public final class AudioEncoder2 extends RunnableTask implements AudioWorkerListener {

    /**
     * Constant 0, assigned in the static initializer at the end of the class.
     */
    public static final int START_INDEX;

    public final Context context;
    public final FileMuxer mediaMuxer;
    /**
     * WAV destination, used only when mediaMuxer is null; prepareEncoder fails with ExportError
     * when both are null.
     */
    public final BufferedOutputStream outputStream;
    public final ExportParams exportConfig;
    public final List<TimelineItem2> tracks;
    public final PlayerControlHandler eventHandler;
    /**
     * Scope that receives the ReleaseWaiterJob and ReleaseWaiterRetryJob created in addBuffer and
     * excludeTrack; release closes it.
     */
    public final ContextHolder coroutineScope;
    /**
     * Futures of the submitted workers, filled by prepareWorkers and cleared by release.
     */
    public final ArrayList<Future<?>> futures;
    /**
     * Once set, later release calls return at once; run resets it to false when the Looper thread
     * starts.
     */
    public final AtomicBoolean stopped;
    /**
     * Starts as StoppedState and acts as the "still running" marker. Any other value
     * (ReadyState.FINISHED, ReadyState.CANCELLED or ErrorState) stops the encode loops, and release
     * reports it to eventHandler.
     */
    public volatile DrawableUtils result;
    /**
     * Gain handed to every worker in AudioDecoderStartData: 0 when the export mutes all tracks,
     * otherwise allTrackVolumeDb converted by DecibelsKt.dbToLinear.
     */
    public final float duckingVolume;
    /**
     * Lazily created Saturator (cast at each use) that processes the sum whenever two or more
     * chunks are mixed; release clears its state.
     */
    public final Lazy levelMeter;
    /**
     * One AudioExportThread per audible track, built in prepareWorkers. A worker whose
     * getSessionId is 0 is treated as free to take a new asset; otherwise the id is the asset it
     * is decoding.
     */
    public final ArrayList<AudioExportThread> workers;
    /**
     * Unmuted tracks that hold audio, set by prepareWorkers. updateStepSize and the Master ducking
     * check scan all their assets, not only the ones playing now.
     */
    public List<VideoAudioTrack> activeTracks;
    /**
     * nextAudioFrame waits on this pair until chunks arrive; addBuffer, excludeTrack and
     * onEncoderEvent signal it.
     */
    public final ReentrantLock encoderLock;
    public final Condition encoderCondition;
    /**
     * After sending a start message to a worker, nextAudioFrame waits on this pair for up to 3 s;
     * wakeDataWaiters and onEncoderEvent signal it.
     */
    public final ReentrantLock dataLock;
    public final Condition dataCondition;
    /**
     * Guards pendingBuffers, which worker callbacks replace while the encode thread reads and
     * clears it.
     */
    public final ReentrantLock activeLock;
    /**
     * Latest decoded chunk per asset id; addBuffer keeps at most one per id. It is reset to empty
     * after every encoded frame, so each frame waits for fresh chunks.
     */
    public List<AudioChunk> pendingBuffers;
    public MediaCodec encoder;
    /**
     * Sample rate and channel count for the WAV header, set by prepareEncoder only when there is
     * no muxer.
     */
    public WaveConfig wavHeader;
    /**
     * Timeline position of the frame being built, in µs. It is only recomputed from samplesWritten
     * after each frame.
     */
    public long currentTimeUs;
    /**
     * Duration of one full 4096-sample buffer, set by prepareEncoder; the upper bound for stepUs.
     */
    public long minStepUs;
    /**
     * Interleaved sample count of the next frame (frames × channels). It is 4096 after
     * prepareEncoder, then shortened by updateStepSize so a frame ends at an asset boundary.
     */
    public int samplesPerBuffer;
    /**
     * Interleaved samples sent so far; the time base for currentTimeUs.
     */
    public long samplesWritten;
    public long stepUs;
    /**
     * Look-ahead for ducking: nextAudioFrame tests the ducking windows at currentTimeUs plus this
     * value.
     */
    public long bufferDurationUs;
    /**
     * Copied from exportConfig at the start of runEncodeLoop; nextAudioFrame throws
     * NullPointerException if it runs before that.
     */
    public PlayerDuckingSettings duckingSettings;
    /**
     * True while nextAudioFrame waits on encoderCondition. addBuffer and excludeTrack clear it
     * before signalling, so if it is still true after a wait, no data arrived and the export
     * fails.
     */
    public boolean awaitingData;
    /**
     * Set by onEncoderEvent on a worker error, so the waiting nextAudioFrame returns null instead
     * of sitting out its timeout.
     */
    public boolean interrupted;
    /**
     * Time-ordered master ducking points (positionUs, isActive) maintained by
     * updateDuckingActivities and handed to Auto-ducking workers as syncInfo; guarded by
     * duckingMasterLock.
     */
    public ArrayList<DuckingMasterActivity> duckingMasterTimeActivities;
    public final ReentrantLock duckingMasterLock;
    /**
     * True for the current frame when any asset with Master ducking covers the look-ahead
     * position; copied to each audible worker's floatOutput.
     */
    public boolean duckingActive;
    /**
     * True for the current frame when a playing asset with Auto ducking covers the look-ahead
     * position. It is copied to each audible worker's finished flag and is required by
     * updateDuckingActivities to keep new points.
     */
    public boolean duckingMasterActive;
    /**
     * Asset ids dropped through excludeTrack; they are neither returned by getTracksAtCurrentTime
     * nor waited for in canEncodeTracks.
     */
    public final ArrayList<Integer> excludedTracks;
    /**
     * Loop flag for runEncodeLoop, set on end of stream, on errors, on cancellation or when no
     * frame can be produced.
     */
    public volatile boolean finished;

    /**
     * Only stores dependencies and creates the locks; prepareEncoder and prepareWorkers must still
     * run before runEncodeLoop.
     */
    public AudioEncoder2(Context context, FileMuxer mediaMuxer, BufferedOutputStream outputStream, ExportParams exportConfig, List<TimelineItem2> tracks, PlayerControlHandler eventHandler) {
        this.context = context;
        this.mediaMuxer = mediaMuxer;
        this.outputStream = outputStream;
        this.exportConfig = exportConfig;
        this.tracks = tracks;
        this.eventHandler = eventHandler;
        // SupervisorJob keeps a failing child job from cancelling its siblings, and the children
        // run on Dispatchers.Default.
        this.coroutineScope = new ContextHolder(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()), null);
        this.futures = new ArrayList<>();
        this.stopped = new AtomicBoolean(false);
        this.result = StoppedState.INSTANCE;
        this.duckingVolume = exportConfig.isAllTrackMuted ? 0.0f : DecibelsKt.dbToLinear(exportConfig.allTrackVolumeDb);
        this.levelMeter = LazyKt.lazy(AudioComponentFactory.SATURATOR_16);
        this.workers = new ArrayList<>();
        this.activeTracks = CollectionsKt.emptyList();
        this.encoderLock = new ReentrantLock();
        this.encoderCondition = encoderLock.newCondition();
        this.dataLock = new ReentrantLock();
        this.dataCondition = dataLock.newCondition();
        this.activeLock = new ReentrantLock();
        // Starts empty. hasWorkers starts true and is cleared by prepareWorkers when no worker is
        // created.
        this.pendingBuffers = CollectionsKt.emptyList();
        this.hasWorkers = true;
        this.excludedTracks = new ArrayList<>();
        this.duckingMasterTimeActivities = new ArrayList<>();
        this.duckingMasterLock = new ReentrantLock();
    }

    /**
     * Cancels the export. Marking finished and CANCELLED stops both encode loops at their next
     * check and makes a running nextAudioFrame return null; release then sends what 2 to
     * eventHandler.
     */
    @Override
    public final void execute() {
        finished = true;
        result = ReadyState.CANCELLED;
        release();
    }

    /**
     * Shortens the next frame so it ends at the nearest asset start or end instead of crossing it.
     * Asset positions are in ms and are multiplied by 1000 to compare with µs times.
     */
    public final void updateStepSize() {
        List<PlayAsset> availableAssets = new ArrayList<>();
        for (VideoAudioTrack track : activeTracks) {
            CollectionsKt.addAll(availableAssets, track.playAssets);
        }
        long currentTimeMs = kotlin.math.MathKt.roundToLong(((double)currentTimeUs) / 1000.0);
        // Current time rounded to the millisecond and expressed in µs, minus 1 ms. A boundary up
        // to 1 ms behind the current time is still picked, and the tiny step it gives is replaced
        // by minStepUs below.
        long controlTimeMsCutOff = currentTimeMs * 1000 - 1000;
        List<Long> filteredAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableAssets, 10));
        for (PlayAsset asset : availableAssets) {
            filteredAssets.add(asset.absoluteStartPosition * 1000);
        }
        // The scan below takes the first value above the cut-off in this sorted order, or
        // Long.MAX_VALUE when there is none, which leaves the step at minStepUs.
        List<Long> sortedStarts = CollectionsKt.sortedWith(filteredAssets, new SortComparator(25));

        long nextAssetStart = Long.MAX_VALUE;
        for (long startTime : sortedStarts) {
            if (startTime > controlTimeMsCutOff) {
                nextAssetStart = startTime;
                break;
            }
        }
        long controlItemStart = nextAssetStart;
        List<Long> filteredAssets2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableAssets, 10));
        for (PlayAsset asset2 : availableAssets) {
            // Asset end on the timeline in ms: start plus trim position minus offset.
            // prepareWorkers, getTracksAtCurrentTime and canEncodeTracks use the same formula.
            long trimmedEnd = asset2.absoluteStartPosition + asset2.trimPosition - asset2.offset;
            filteredAssets2.add(trimmedEnd * 1000);
        }
        List<Long> sortedEnds = CollectionsKt.sortedWith(filteredAssets2, new SortComparator(26));

        long nextSplitEnd = Long.MAX_VALUE;
        for (long endTime : sortedEnds) {
            if (endTime > controlTimeMsCutOff) {
                nextSplitEnd = endTime;
                break;
            }
        }

        long nextAssetEnd = nextSplitEnd;
        // Step = distance to the nearer boundary, capped at minStepUs. Example at 44.1 kHz stereo:
        // a boundary 10 ms ahead gives 10000 µs.
        stepUs = Math.min(
            Math.min(controlItemStart - currentTimeUs, nextAssetEnd - currentTimeUs),
            minStepUs
        );

        // A step of 1 ms or less, which includes zero or negative values when the boundary is at
        // or just behind the current time, falls back to a full buffer.
        if (stepUs <= 1000) {
            stepUs = minStepUs;
        }

        // Converts the step to whole frames per channel, then to interleaved samples. Example:
        // 10000 µs at 44100 Hz gives round(441.0) = 441 frames, × 2 channels = 882 samples.
        long stepSamples = kotlin.math.MathKt.roundToInt(stepUs * exportConfig.sampleRateHz / 1E06) * exportConfig.channelCount;
        samplesPerBuffer = (int)stepSamples;
        // Recomputes stepUs from the rounded sample count so the two stay consistent: 882 ×
        // 1000000 / (44100 × 2) = 10000 µs; a full 4096-sample frame gives 46439 µs.
        stepUs = ((long)samplesPerBuffer) * 1000000 / (exportConfig.sampleRateHz * exportConfig.channelCount);
    }

    /**
     * Selects the audible tracks, creates and starts their decoder workers, and computes
     * endTimeUs. It must run before runEncodeLoop, because the workers and endTimeUs drive that
     * loop.
     */
    public final void prepareWorkers() {
        try {
            // Filter video/audio tracks with audio assets
            List<TimelineItem2> allItems = tracks;
            List<VideoAudioTrack> audioTracks = new ArrayList<>();
            for (TimelineItem2 item : allItems) {
                if (item instanceof VideoAudioTrack) {
                    audioTracks.add((VideoAudioTrack) item);
                }
            }

            // Keeps unmuted tracks that have at least one Video asset with audio or any Audio
            // asset; this list becomes activeTracks.
            List<VideoAudioTrack> withMuted = new ArrayList<>();
            for (VideoAudioTrack track : audioTracks) {
                boolean audioMuted = track.isMuted;
                boolean hasAudio = false;
                for (PlayAsset asset : (List<PlayAsset>) track.playAssets) {
                    if ((asset.type == ClipType.Video && asset.hasAudio) || asset.type == ClipType.Audio) {
                        hasAudio = true;
                        break;
                    }
                }
                if (!audioMuted && hasAudio) {
                    withMuted.add(track);
                }
            }
            activeTracks = withMuted;

            // Create audio export workers and pools
            for (VideoAudioTrack track : activeTracks) {
                ArrayList<Integer> assetIds = new ArrayList<>();
                // The asset ids this worker may decode are those with audio for whose codec
                // media3's MediaCodecUtil returns decoder info.
                for (PlayAsset asset : (List<PlayAsset>) track.playAssets) {
                    boolean hasValidAudio = asset.hasAudio &&
                        MediaCodecUtil.getDecoderInfo(asset.mediaInfo.audioCodec, false, false) != null;
                    if (hasValidAudio) {
                        assetIds.add(asset.assetId);
                    }
                }

                if (!assetIds.isEmpty()) {
                    // Require an audio asset with audio channels
                    List<PlayAsset> validAudioAssets = new ArrayList<>();
                    for (PlayAsset asset : (List<PlayAsset>) track.playAssets) {
                        if (CodecLookup.hasDecoder(asset.mediaInfo.audioCodec) && asset.mediaInfo.channelCount > 0) {
                            validAudioAssets.add(asset);
                        }
                    }
                    // A track gets a worker only if at least one of its assets also passes
                    // CodecLookup.hasDecoder with a positive channel count, even when assetIds is
                    // not empty.
                    if (!validAudioAssets.isEmpty()) {
                        workers.add(new AudioExportThread(context, exportConfig.isChromeOS,
                            assetIds, this));
                    }
                }
            }

            // With no usable worker the export fails here unless video is exported too; in that
            // case hasWorkers becomes false and the loops write silence.
            if (workers.isEmpty() && !exportConfig.includeVideo) {
                result = new ErrorState(new PlayerException.ExportError("Audio format is not compatible"));
                throw new IllegalStateException("Audio format is not compatible");
            }

            // Calculate end time
            List<TimelineItem2> controls = tracks;
            List<PlayAsset> allAssets = new ArrayList<>();
            for (TimelineItem2 item : controls) {
                if (item instanceof VideoAudioTrack) {
                    allAssets.addAll(((VideoAudioTrack)item).playAssets);
                } else if (item instanceof ImageTrack) {
                    allAssets.addAll(((ImageTrack)item).playAssets);
                } else if (item instanceof LumaBlank) {
                    allAssets.add(((LumaBlank)item).playAsset);
                } else {
                    // Any other TimelineItem2 type aborts with NoWhenBranchMatchedException.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }

            List<Long> endTimesMs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allAssets, 10));
            for (PlayAsset asset : allAssets) {
                endTimesMs.add(asset.absoluteStartPosition + asset.trimPosition - asset.offset);
            }
            // endTimeUs is the latest asset end over every track type, images and blanks included,
            // so the audio spans the whole timeline; an empty timeline gives 0. Example: assets
            // ending at 4000 ms and 9500 ms give 9500000 µs.
            Long maxEndTimeMs = (Long) CollectionsKt.maxOrNull(endTimesMs);
            endTimeUs = (maxEndTimeMs != null ? maxEndTimeMs : 0L) * 1000;

            if (!workers.isEmpty()) {
                // The fixed pool is sized to the worker count, so each worker gets its own thread.
                encoderPool = Executors.newFixedThreadPool(workers.size());
                for (AudioExportThread worker : workers) {
                    ExecutorService pool = encoderPool;
                    if (pool != null) {
                        Future<?> future = pool.submit(worker);
                        if (future != null) {
                            futures.add(future);
                        }
                    }
                }
            } else {
                hasWorkers = false;
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, so checked exceptions from the decoder lookup
            // leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the assets that should sound at currentTimeUs: audio-bearing assets of unmuted
     * VideoAudioTrack items that are not excluded and whose id matches no worker's stopSessionId.
     * Unlike prepareWorkers, it does not check for a decoder.
     */
    public final ArrayList<PlayAsset> getTracksAtCurrentTime() {
        // Get visible video/audio tracks
        List<TimelineItem2> allItems = tracks;
        List<VideoAudioTrack> videoTracks = new ArrayList<>();
        for (TimelineItem2 item : allItems) {
            if (item instanceof VideoAudioTrack) {
                videoTracks.add((VideoAudioTrack) item);
            }
        }

        List<VideoAudioTrack> activeTracks = new ArrayList<>();
        for (VideoAudioTrack track : videoTracks) {
            if (!track.isMuted) {
                activeTracks.add(track);
            }
        }

        // Collect all assets of the unmuted tracks
        List<PlayAsset> audioAssets = new ArrayList<>();
        for (VideoAudioTrack track : activeTracks) {
            audioAssets.addAll(track.playAssets);
        }

        List<PlayAsset> filteredAssets = new ArrayList<>();
        for (PlayAsset asset : audioAssets) {
            // Skip excluded assets and assets without audio
            if (excludedTracks.contains(asset.assetId) || !asset.hasAudio) {
                continue;
            }

            // Skip if already has active worker
            boolean hasWorker = false;
            for (AudioExportThread worker : workers) {
                // An asset is skipped when its id equals any worker's stopSessionId value.
                if (worker.stopSessionId.get() == asset.assetId) {
                    hasWorker = true;
                    break;
                }
            }
            if (hasWorker) {
                continue;
            }

            filteredAssets.add(asset);
        }

        // Filter by time bounds
        ArrayList<PlayAsset> activeAtTime = new ArrayList<>();
        for (PlayAsset asset : filteredAssets) {
            long startMs = asset.absoluteStartPosition;
            // End in ms; both bounds are inclusive. Example: start 2000, trim 5000, offset 1000
            // gives 6000, so the asset is active for 2000000 ≤ currentTimeUs ≤ 6000000.
            long endMs = startMs + asset.trimPosition - asset.offset + 0;

            if (startMs * 1000 <= currentTimeUs && currentTimeUs <= endMs * 1000) {
                activeAtTime.add(asset);
            }
        }

        return activeAtTime;
    }

    /**
     * Builds the next frame of interleaved floats. It matches workers to the assets audible now,
     * sets their ducking flags, waits until the needed chunks arrive and mixes them. It returns
     * null once result is no longer StoppedState or the wait was interrupted, which ends the
     * encode loops.
     */
    public final float[] nextAudioFrame() {
        try {
            // Without workers (a video export where no track qualified) it returns silence; the 3
            // ms sleep keeps the caller from spinning.
            if (!hasWorkers) {
                Thread.sleep(3L);
                float[] silenceBuffer = new float[samplesPerBuffer];
                for (int i = 0; i < samplesPerBuffer; i++) {
                    silenceBuffer[i] = 0.0f;
                }
                return silenceBuffer;
            }

            // Map visible tracks IDs
            List<PlayAsset> activeTracks = getTracksAtCurrentTime();
            ArrayList<Integer> activeTrackIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeTracks, 10));
            for (PlayAsset track : activeTracks) {
                activeTrackIds.add(track.assetId);
            }

            // Stop inactive workers
            for (AudioExportThread worker : workers) {
                // Cancels each busy worker whose asset is no longer audible. A session id of 0
                // means the worker is idle, and workers already asked to cancel are left alone.
                int workerTrackId = worker.getSessionId();
                if (workerTrackId != 0) {
                    AtomicBoolean cancelled = worker.cancelRequested;
                    if (!cancelled.get() && !activeTrackIds.contains(workerTrackId)) {
                        worker.cancel();
                    }
                }
            }

            // Find missing workers
            List<Integer> processingIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workers, 10));
            for (AudioExportThread worker : workers) {
                processingIds.add(worker.getSessionId());
            }

            List<Integer> missingIds = new ArrayList<>();
            for (int id : activeTrackIds) {
                if (!processingIds.contains(id)) {
                    missingIds.add(id);
                }
            }
            int missingCount = missingIds.size();

            // All workers are paused while new assets are assigned, and they are resumed below
            // only if the export is still running.
            if (missingCount > 0) {
                for (AudioExportThread worker : workers) {
                    worker.pauseRequested.set(true);
                }
            }

            // Initialize workers for missing tracks
            for (int trackId : activeTrackIds) {
                if (processingIds.contains(trackId)) continue;
                // Find the matching PlayAsset in active tracks
                PlayAsset found = null;
                for (PlayAsset asset : activeTracks) {
                    if (asset.assetId == trackId) {
                        found = asset;
                        break;
                    }
                }

                if (found != null) {
                    int attempts = 0;
                    boolean assigned = false;
                    // Up to three tries to find an idle worker whose audioItems list holds this
                    // asset id, with 10 ms between tries. If none is found, the asset gets no
                    // decoder for this frame.
                    while (!assigned && attempts < 3) {
                        attempts++;
                        AudioExportThread worker = null;
                        for (AudioExportThread candidate : workers) {
                            boolean sessionOk = (candidate.getSessionId() == 0);
                            boolean hasId = candidate.audioItems.contains(trackId);
                            if (sessionOk && hasId) {
                                worker = candidate;
                                break;
                            }
                        }

                        if (worker == null) {
                            Thread.sleep(10L);
                            android.util.Log.w("of.d", "Can't find free audioDecoder on start");
                            continue;
                        }

                        // Send decoder initialization event
                        ExportParams config = exportConfig;
                        float volume = duckingVolume;
                        int samples = samplesPerBuffer;
                        PlayerDuckingSettings settings = duckingSettings;
                        if (settings == null) {
                            // duckingSettings is set at the start of runEncodeLoop; calling this
                            // earlier throws here.
                            throw new NullPointerException("lateinit property playerDuckingSettings has not been initialized");
                        }
                        AudioDecoderStartData params = new AudioDecoderStartData(
                            found,
                            config.audioBitrate,
                            config.sampleRateHz,
                            config.channelCount,
                            volume,
                            samples,
                            settings
                        );
                        Handler workerHandler = worker.handler;
                        if (workerHandler != null) {
                            // Message what 0 carries the start parameters to the worker's own
                            // handler.
                            workerHandler.sendMessage(workerHandler.obtainMessage(0, params));
                        }

                        // Wait for initialization
                        dataLock.lock();
                        try {
                            // Blocks for up to 3 s until wakeDataWaiters or an error signal. A
                            // timeout is not treated as failure, and the asset still counts as
                            // assigned.
                            dataCondition.await(3000L, TimeUnit.MILLISECONDS);
                        } finally {
                            dataLock.unlock();
                        }
                        assigned = true;
                    }
                } else {
                    // An asset id with no matching asset records an ExportError and stops the
                    // loops.
                    String message = g6_2.h("Can't find Audio ActivePlayAsset id = ", trackId);
                    result = new ErrorState(new PlayerException.ExportError(message));
                    finished = true;
                }
            }

            // Stop if the result is no longer undefined
            DrawableUtils currentResult = result;
            // An error, a cancel or a finish ends frame production here.
            if (!Intrinsics.areEqual(currentResult, StoppedState.INSTANCE)) {
                return null;
            }

            if (missingCount > 0) {
                for (AudioExportThread worker : workers) {
                    worker.pauseRequested.set(false);
                }
            }

            // Position of the end of the next buffer in ms
            long durationMs = (currentTimeUs + bufferDurationUs) / 1000;

            // The ducking look-ahead is the end of the upcoming buffer in ms. Example:
            // currentTimeUs 1000000 with bufferDurationUs 185759 (44.1 kHz stereo) gives 1185 ms.
            // Both flags are recomputed from scratch for every frame.
            duckingActive = false;
            duckingMasterActive = false;


            // Process assets with master ducking
            List<PlayAsset> activeAssets = new ArrayList<>();
            // Scans every asset of the audible tracks, not only the playing ones, for an Audio
            // effect whose AudioConfiguration uses Master ducking.
            for (VideoAudioTrack track : this.activeTracks) {
                activeAssets.addAll(track.playAssets);
            }
            List<PlayAsset> masterDuckingAssets = new ArrayList<>();
            for (PlayAsset asset : activeAssets) {
                Iterable<?> effects = asset.effectList;

                List<Audio> audioEffects = new ArrayList<>();
                for (Object effect : effects) if (effect instanceof Audio) audioEffects.add((Audio) effect);
                List<PlayerAudioFilterAsset> allFilters = new ArrayList<>();
                for (Audio audio : audioEffects) {
                    allFilters.addAll(audio.assets);
                }

                boolean hasMasterDucking = false;
                for (PlayerAudioFilterAsset filter : allFilters) {
                    if (filter.startPlayerAudioFilter instanceof AudioConfiguration &&
                        ((AudioConfiguration) filter.startPlayerAudioFilter).duckingType == DuckingType2.Master) {
                        hasMasterDucking = true;
                    }
                }

                if (hasMasterDucking) {
                    masterDuckingAssets.add(asset);
                }
            }

            for (PlayAsset asset : masterDuckingAssets) {
                long startMs = asset.absoluteStartPosition;
                // The window end includes the asset's lastFrameTransitionDuration.
                long endMs = startMs + asset.trimPosition - asset.offset + asset.lastFrameTransitionDuration;

                PlayerDuckingSettings settings = duckingSettings;
                if (settings == null) {
                    throw new NullPointerException("lateinit property playerDuckingSettings has not been initialized");
                }

                // In start/end mode the window is shifted by startTimeMs and endTimeMs; otherwise
                // it is the asset's own [start, end).
                if (settings.isStartEndTimeMode) {
                    if (durationMs >= startMs + settings.startTimeMs && durationMs < endMs + settings.endTimeMs) {
                        duckingActive = true;
                    }
                } else {
                    if (durationMs >= startMs && durationMs < endMs) {
                        duckingActive = true;
                    }
                }
            }


            // For the assets playing now, the first AudioConfiguration with Auto ducking decides.
            // If the look-ahead falls in its window, duckingMasterActive is set and the worker
            // decoding that asset gets syncInfo built from the current point list under
            // duckingMasterLock.
            for (PlayAsset asset : activeTracks) {
                long startMs = asset.absoluteStartPosition;
                long endMs = startMs + asset.trimPosition - asset.offset + asset.lastFrameTransitionDuration;

                Iterable<?> effects = asset.effectList;
                List<Audio> audioEffects = new ArrayList<>();
                for (Object effect : effects) {
                    if (effect instanceof Audio) {
                        audioEffects.add((Audio) effect);
                    }
                }

                List<PlayerAudioFilterAsset> filterAssets = new ArrayList<>();
                for (Audio audio : audioEffects) {
                    filterAssets.addAll(audio.assets);
                }

                List<AudioEffect> filters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterAssets, 10));
                for (PlayerAudioFilterAsset asset_ : filterAssets) {
                    filters.add(asset_.startPlayerAudioFilter);
                }

                AudioConfiguration autoDucking = null;
                for (AudioEffect filter : filters) {
                    if (filter instanceof AudioConfiguration && ((AudioConfiguration)filter).duckingType == DuckingType2.Auto) {
                        autoDucking = (AudioConfiguration)filter;
                        break;
                    }
                }

                if (autoDucking != null && durationMs >= startMs && durationMs < endMs) {
                    duckingMasterActive = true;

                    ReentrantLock lock = duckingMasterLock;
                    lock.lock();
                    try {
                        List<AudioExportThread> workers = this.workers;
                        AudioExportThread matchingWorker = null;
                        for (AudioExportThread worker : workers) {
                            if (worker.getSessionId() == asset.assetId) {
                                matchingWorker = worker;
                                break;
                            }
                        }

                        if (matchingWorker != null) {
                            matchingWorker.syncInfo = ApiModule.toSyncInfo(this.duckingMasterTimeActivities);
                        }
                    } finally {
                        lock.unlock();
                    }
                }
            }

            // Update each worker's ducking state
            for (int trackId : activeTrackIds) {
                AudioExportThread matchingWorker = null;
                for (AudioExportThread worker : workers) {
                    if (worker.getSessionId() == trackId) {
                        matchingWorker = worker;
                        break;
                    }
                }
                if (matchingWorker == null) continue;
                // Both flags carry the same values for every audible worker in this frame.
                matchingWorker.floatOutput.set(duckingActive);
                matchingWorker.finished.set(duckingMasterActive);
            }

            // Handle end of ducking activity
            PlayerDuckingSettings settings = duckingSettings;
            if (settings == null) {
                throw new NullPointerException("lateinit property playerDuckingSettings has not been initialized");
            }

            // Outside start/end mode, a frame with no Master ducking discards all recorded
            // activity points.
            if (!settings.isStartEndTimeMode && !duckingActive) {
                duckingMasterLock.lock();
                try {
                    duckingMasterTimeActivities.clear();
                } finally {
                    duckingMasterLock.unlock();
                }
            }

            // Wait for tracks to become encodable
            encoderLock.lock();
            try {
                // Each wait lasts up to 6 s. If interrupted is set, the method returns null. If
                // awaitingData is still true after waking, neither addBuffer nor excludeTrack
                // cleared it, so an ExportError is recorded and the wait ends.
                while (!canEncodeTracks(activeTrackIds)) {
                    awaitingData = true;
                    encoderCondition.await(6000L, TimeUnit.MILLISECONDS);
                    if (interrupted) {
                        return null;
                    }

                    if (awaitingData) {
                        result = new ErrorState(new PlayerException.ExportError("Audio MediaCodec error"));
                        finished = true;
                        break;
                    }
                }
            } finally {
                encoderLock.unlock();
            }

            // Process audio buffers
            float[] mixedOutput = null;
            activeLock.lock();
            // The chunk list is read under activeLock, and the lock is held through the mix, so
            // addBuffer cannot replace the list in the middle of it.
            int bufferCount = pendingBuffers.size();
            List<AudioChunk> buffers = pendingBuffers;

            try {
              switch (bufferCount) {
                    // With no chunk at all, as between clips, the method pauses 10 ms and returns
                    // a silent frame of samplesPerBuffer.
                    case 0:
                        // No buffers available - return silence
                        Thread.sleep(10L);
                        float[] silenceBuffer = new float[samplesPerBuffer];
                        for (int i = 0; i < samplesPerBuffer; i++) silenceBuffer[i] = 0.0f;
                        mixedOutput = silenceBuffer;
                        break;

                    // A single chunk is interleaved as is, without the saturator. Its own channel
                    // count and length set the frame size.
                    case 1:
                        // Single buffer case
                        AudioChunk chunk = buffers.get(0);
                        float[][] channels = chunk.channels;

                        int channelCount = channels.length;
                        int outputSize = channels[0].length * channelCount;

                        float[] interleaved = new float[outputSize];
                        for (int i = 0; i < outputSize; i++) interleaved[i] = 0.0f;

                        // Frame start indices 0, channelCount, 2 × channelCount and so on, below
                        // outputSize. Example: outputSize 8 with 2 channels gives 0, 2, 4, 6, so
                        // [[L0..L3], [R0..R3]] becomes L0 R0 L1 R1 L2 R2 L3 R3.
                        kotlin.ranges.IntProgression progression = RangesKt.step(
                            RangesKt.until(0, outputSize),
                            channelCount
                        );

                        int start = progression.getFirst();
                        int end = progression.getLast();
                        int step = progression.getStep();
                        // Skips the loop when the progression is empty, as when outputSize is 0.
                        boolean shouldLoop = (step > 0 && start <= end) || (step < 0 && end <= start);
                        if (shouldLoop) {
                            while (true) {
                                int sampleIndex = start / channelCount;
                                for (int channel = 0; channel < channelCount; channel++) {
                                    interleaved[start + channel] = channels[channel][sampleIndex];
                                }

                                if (start == end) break;
                                start += step;
                            }
                        }
                        mixedOutput = interleaved;
                        break;

                    default:
                        // Multiple buffers case - mix channels
                        float[][] mixBuffers = new float[exportConfig.channelCount][];
                        for (int i = 0; i < exportConfig.channelCount; i++) {
                            int bufSize = samplesPerBuffer / exportConfig.channelCount;
                            float[] buf = new float[bufSize];
                            for (int j = 0; j < bufSize; j++) buf[j] = 0.0f;
                            mixBuffers[i] = buf;
                        }

                        // Mix all channels
                        for (AudioChunk sourceChunk : pendingBuffers) {
                            // Chunk channels beyond the export channel count are ignored, and each
                            // remaining chunk channel must hold at least the sum buffer's frame
                            // count.
                            for (int channelIdx = 0; channelIdx < sourceChunk.channels.length; channelIdx++) {
                                if (channelIdx >= exportConfig.channelCount) continue;

                                for (int sampleIdx = 0; sampleIdx < mixBuffers[channelIdx].length; sampleIdx++) {
                                    mixBuffers[channelIdx][sampleIdx] += sourceChunk.channels[channelIdx][sampleIdx];
                                }
                            }
                        }

                        // The summed buffers can exceed ±1.0 where tracks overlap. They are passed
                        // to the saturator with the chunk count, sample rate and channel count
                        // before interleaving.
                        Saturator saturator = (Saturator)levelMeter.getValue();
                        ExportParams exportConfig = this.exportConfig;
                        saturator.saturate(pendingBuffers.size(), mixBuffers,
                                         exportConfig.sampleRateHz,
                                         exportConfig.channelCount);

                        // Interleaved the same way as in the single-chunk case, using the export
                        // channel count.
                        int finalSize = exportConfig.channelCount * mixBuffers[0].length;
                        float[] mixedResult = new float[finalSize];
                        for (int i = 0; i < finalSize; i++) mixedResult[i] = 0.0f;

                        kotlin.ranges.IntProgression mixedProgression = RangesKt.step(
                            RangesKt.until(0, finalSize),
                            exportConfig.channelCount
                        );

                        int mixStart = mixedProgression.getFirst();
                        int mixEnd = mixedProgression.getLast();
                        int mixStep = mixedProgression.getStep();
                        boolean mixShouldLoop = (mixStep > 0 && mixStart <= mixEnd) || (mixStep < 0 && mixEnd <= mixStart);
                        if (mixShouldLoop) {
                            while (true) {
                                int sampleIndex = mixStart / exportConfig.channelCount;
                                for (int channel = 0; channel < exportConfig.channelCount; channel++) {
                                    mixedResult[mixStart + channel] = mixBuffers[channel][sampleIndex];
                                }

                                if (mixStart == mixEnd) break;
                                mixStart += mixStep;
                            }
                        }

                        mixedOutput = mixedResult;
                        break;
                }

            } finally {
                activeLock.unlock();
            }

            return mixedOutput;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets up the output, an AAC encoder when a muxer is given and WAV settings otherwise, and
     * fixes the base frame of 4096 interleaved samples. It must run before runEncodeLoop, which
     * needs the encoder and the timing fields.
     */
    public final void prepareEncoder() throws PlayerException.ExportError, PlayerException.MediaEncoderError {
        ExportParams config = exportConfig;
        // The output format's rate is capped at 48000 Hz; the timing fields below use
        // exportConfig.sampleRateHz itself.
        int sampleRate = Math.min(48000, config.sampleRateHz);
        if (mediaMuxer != null) {
            // AAC encoder for the muxer output
            MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, config.channelCount);
            // In Android's codec constants, profile 2 is AAC LC.
            format.setInteger("aac-profile", 2);
            format.setInteger("bitrate", config.audioBitrate);
            format.setInteger("max-input-size", 8192);
            format.setInteger("priority", 0);
            try {
                MediaCodec codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
                encoder = codec;
                // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE. encoder is assigned before
                // configure, so it is already set if configure throws.
                codec.configure(format, null, null, 1);
            } catch (IOException e) {
                throw new PlayerException.MediaEncoderError(Intrinsics.stringPlus("Error init encoder of mimeType=audio/mp4a-latm, ",
                        e.getMessage()));
            }
        } else {
            if (outputStream == null) {
                throw new PlayerException.ExportError("Can't determine output Export destination");
            }
            // The WAV settings use the capped sample rate.
            wavHeader = new WaveConfig(sampleRate, config.channelCount);
        }
        // Buffers hold 4096 interleaved samples
        int sampleRateHz = config.sampleRateHz;
        // Per-channel length of one 4096-sample buffer. Example at 44100 Hz stereo: 4096000000 /
        // 44100 = 92879, / 2 = 46439 µs, which becomes both minStepUs and the first stepUs.
        long bufferUs = 4096000000L / sampleRateHz;
        int channels = config.channelCount;
        stepUs = minStepUs = bufferUs / channels;
        samplesPerBuffer = 4096;
        // Four times the frame length: 16384000000 / 44100 / 2 = 185759 µs at 44.1 kHz stereo,
        // used as the ducking look-ahead.
        bufferDurationUs = 16384000000L / sampleRateHz / channels;
    }

    /**
     * Decides whether the current frame can be mixed from pendingBuffers. With no chunks it is
     * ready only when no worker holds an asset. Otherwise only the first requested, non-excluded
     * id without a chunk is checked: not ready if its asset still covers the current time or
     * cannot be found, ready if the time has left its range. When every id has a chunk, it returns
     * true.
     */
    public final boolean canEncodeTracks(ArrayList<Integer> activeTrackIds) {
        // Exclude explicitly excluded tracks
        List<Integer> processedTrackIds = new ArrayList<>();
        for (Integer trackId : activeTrackIds) {
            if (!excludedTracks.contains(trackId)) {
                processedTrackIds.add(trackId);
            }
        }

        // Get all tracks with available data
        List<Integer> pendingBuffersList;
        ReentrantLock activeLock = this.activeLock;
        activeLock.lock();
        try {
            List<AudioChunk> buffers = pendingBuffers;
            List<Integer> tracksWithData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buffers, 10));
            for (AudioChunk chunk : buffers) {
                tracksWithData.add(chunk.playAssetId);
            }
            pendingBuffersList = tracksWithData;
        } finally {
            activeLock.unlock();
        }

        // No data yet: ready only when no worker is busy
        if (pendingBuffersList.isEmpty()) {
            List<AudioExportThread> activeWorkers = new ArrayList<>();
            for (AudioExportThread worker : workers) {
                if (worker.getSessionId() != 0) {
                    activeWorkers.add(worker);
                }
            }
            return activeWorkers.isEmpty();
        }

        // Find first track without data
        for (int trackId : processedTrackIds) {
            if (pendingBuffersList.contains(trackId)) continue;

            // Find matching asset in timeline controls
            PlayAsset matchingAsset = null;
            List<TimelineItem2> trackItems = tracks;
            for (TimelineItem2 control : trackItems) {
                if (control instanceof VideoAudioTrack) {
                    List<PlayAsset> videoAssets = ((VideoAudioTrack)control).playAssets;
                    for (PlayAsset asset : videoAssets) {
                        if (asset.assetId == trackId) {
                            matchingAsset = asset;
                            break;
                        }
                    }
                    if (matchingAsset != null) break;
                }
            }

            // Not ready while the current time is within the asset's bounds
            if (matchingAsset != null) {
                // Rounded to ms and compared inclusively. Example: range 2000–6000 ms at
                // currentTimeUs 6000400 rounds to 6000, which is still inside, so the frame waits.
                long timeMs = kotlin.math.MathKt.roundToLong(((double)currentTimeUs) / 1000.0);
                long assetStart = matchingAsset.absoluteStartPosition;
                long assetEnd = assetStart + matchingAsset.trimPosition - matchingAsset.offset;

                if (assetStart <= timeMs && timeMs <= assetEnd) {
                    return false;
                }
                return true;
            }
            return false;
        }

        return true;
    }

    /**
     * Merges new ducking points into duckingMasterTimeActivities under duckingMasterLock. It drops
     * points more than 2 s behind now, appends new points no older than the last kept one, inserts
     * some earlier active points between neighbours, then collapses runs with the same isActive.
     */
    public final void updateDuckingActivities(List<DuckingMasterActivity> newActivities) {
        // Remove old time points
        long currentWindowStart = kotlin.math.MathKt.roundToLong(((double)currentTimeUs) / 1000.0);
        // Points at or before (current ms − 2000) are dropped. Example: at 10000 ms, a point at
        // positionUs 8000000 is removed and one at 8001000 is kept.
        currentWindowStart -= 2000;

        duckingMasterLock.lock();
        try {
            List<DuckingMasterActivity> filteredActivities = new ArrayList<>();
            for (DuckingMasterActivity activity : duckingMasterTimeActivities) {
                if ((activity.positionUs / 1000) > currentWindowStart) {
                    filteredActivities.add(activity);
                }
            }

            // This creates a new ArrayList with the same elements
            duckingMasterTimeActivities = new ArrayList<>(filteredActivities);
        } finally {
            duckingMasterLock.unlock();
        }

        // Update ducking activities if needed
        if (!newActivities.isEmpty()) {
            ReentrantLock lock = this.duckingMasterLock;
            lock.lock();
            try {
                // New points are kept only while the last frame set duckingMasterActive; otherwise
                // the whole list is cleared.
                if (!this.duckingMasterActive) {
                    if (!duckingMasterTimeActivities.isEmpty()) {
                        duckingMasterTimeActivities.clear();
                    }
                } else {
                    // lastIndex starts at the last new index and becomes the index of the first
                    // new point not older than the list's last point; from there on all new points
                    // are appended. Example: last kept at 5000000, new [4800000, 5100000, 5200000]
                    // appends the last two and sets lastIndex = 1.
                    int lastIndex = newActivities.size() - 1;

                    int i2 = 0;
                    while (true) {
                        if (i2 >= newActivities.size()) {
                            break;
                        }

                        DuckingMasterActivity current = newActivities.get(i2);
                        if (!duckingMasterTimeActivities.isEmpty()) {
                            DuckingMasterActivity last = (DuckingMasterActivity) CollectionsKt.last(duckingMasterTimeActivities);
                            if (current.positionUs < last.positionUs) {
                                i2++;
                                continue;
                            }
                        }

                        duckingMasterTimeActivities.addAll(newActivities.subList(i2, newActivities.size()));
                        lastIndex = i2;
                        break;
                    }

                    // The new points before lastIndex were older than the list end. Scanning from
                    // the end, each active one is inserted before any neighbour pair whose
                    // positions enclose it and whose earlier point is inactive.
                    int i5 = 0;
                    while (i5 < lastIndex) {
                        int innerLastIndex = duckingMasterTimeActivities.size();

                        while (true) {
                            int i6 = innerLastIndex - 1;
                            if (i6 <= 0) {
                                break;
                            }

                            DuckingMasterActivity current = duckingMasterTimeActivities.get(i6);
                            DuckingMasterActivity prev = duckingMasterTimeActivities.get(i6 - 1);

                            if (newActivities.get(i5).isActive &&
                                    newActivities.get(i5).positionUs >= prev.positionUs &&
                                    newActivities.get(i5).positionUs <= current.positionUs &&
                                    !prev.isActive) {
                                duckingMasterTimeActivities.add(i6, newActivities.get(i5));
                            }

                            innerLastIndex--;
                        }

                        i5++;
                    }

                    // Remove consecutive items with the same isActive value
                    int i7 = duckingMasterTimeActivities.size();
                    if (i7 > 1) {
                        // Walks backwards, comparing each point with the one after it and removing
                        // it when their states match, so the latest point of each run survives.
                        // Example: [true@1s, true@2s, false@3s] becomes [true@2s, false@3s].
                        boolean lastIsActive = duckingMasterTimeActivities.get(i7 - 1).isActive;
                        ListIterator<DuckingMasterActivity> iterator =
                                duckingMasterTimeActivities.listIterator(i7 - 1);

                        while (iterator.hasPrevious()) {
                            DuckingMasterActivity previous = iterator.previous();
                            boolean shouldRemove = previous.isActive == lastIsActive;

                            if (shouldRemove) {
                                iterator.remove();
                            }

                            lastIsActive = previous.isActive;
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Only PlaybackError is acted on. It records the error, stops the loops and wakes both waits
     * in nextAudioFrame so neither has to time out.
     */
    public final void onEncoderEvent(EncoderEvent event) {
        if (event instanceof PlaybackError) {
            PlaybackError errorEvent = (PlaybackError) event;
            // An ErrorState result makes release send what 3 with this error to eventHandler.
            result = new ErrorState(errorEvent.error);
            finished = true;

            ReentrantLock dataLock = this.dataLock;
            dataLock.lock();
            try {
                Condition condition = dataCondition;
                condition.signal();
            } finally {
                dataLock.unlock();
            }

            ReentrantLock encoderLock = this.encoderLock;
            encoderLock.lock();
            try {
                // interrupted is set under encoderLock before the signal, so the waiter sees it
                // when it wakes and returns null.
                interrupted = true;
                Condition condition = encoderCondition;
                condition.signal();
            } finally {
                encoderLock.unlock();
            }
        }
    }

    /**
     * Ends the wait of up to 3 s that nextAudioFrame makes after starting a worker.
     */
    public final void wakeDataWaiters() {
        ReentrantLock dataLock = this.dataLock;
        dataLock.lock();
        try {
            Condition condition = dataCondition;
            condition.signal();
        } finally {
            dataLock.unlock();
        }
    }

    /**
     * Stores a worker's decoded chunk and drops any earlier chunk for the same asset id. Example:
     * with chunks for ids 7 and 9 pending, a new chunk for 7 leaves [9, new 7].
     */
    public final void addBuffer(final AudioChunk audioBuffer) {
        // Add buffer to pending list
        final ReentrantLock activeLock = this.activeLock;
        activeLock.lock();
        try {
            List<AudioChunk> currentBuffers = pendingBuffers;
            // A new list is built and published by assignment instead of editing the current one
            // in place.
            final List<AudioChunk> updatedBuffers = new ArrayList<>();
            for (Object bufferRaw : currentBuffers) {
                if (((AudioChunk) bufferRaw).playAssetId != audioBuffer.playAssetId) {
                    updatedBuffers.add(((AudioChunk) bufferRaw));
                }
            }
            List<AudioChunk> mutableBuffers = CollectionsKt.toMutableList(updatedBuffers);
            mutableBuffers.add(audioBuffer);
            pendingBuffers = mutableBuffers;
        } finally {
            activeLock.unlock();
        }

        // Handle awaiting data state
        if (awaitingData) {
            // Wake the encoder waiting for data
            ReentrantLock encoderLock = this.encoderLock;
            // Clearing awaitingData under encoderLock before the signal tells the waiter that
            // data, not the timeout, woke it.
            encoderLock.lock();
            try {
                awaitingData = false;
                Condition condition = encoderCondition;
                condition.signal();
            } finally {
                encoderLock.unlock();
            }
        } else {
            // Launch the waiter job
            ReleaseWaiterJob job = new ReleaseWaiterJob(this, null);
            // When no frame is waiting, a ReleaseWaiterJob for this encoder is passed to l3.R0
            // together with coroutineScope.
            l3.R0(this.coroutineScope, null, null, job, 3);
        }
    }

    /**
     * Stops waiting for an asset. Its id joins excludedTracks, which canEncodeTracks and
     * getTracksAtCurrentTime skip, and its pending chunk is dropped. A repeated id only adds a
     * duplicate entry, and the list is only queried with contains.
     */
    public final void excludeTrack(int trackId) {
        // Add track to excluded list
        excludedTracks.add(trackId);

        // Remove related buffers
        final ReentrantLock activeLock = this.activeLock;
        activeLock.lock();
        try {
            List<AudioChunk> currentBuffers = pendingBuffers;
            final List<AudioChunk> updatedBuffers = new ArrayList<>();
            for (Object bufferRaw : currentBuffers) {
                // Keeps every chunk except the excluded asset's.
                if (((AudioChunk) bufferRaw).playAssetId != trackId) {
                    updatedBuffers.add(((AudioChunk) bufferRaw));
                }
            }
            pendingBuffers = updatedBuffers;
        } finally {
            activeLock.unlock();
        }

        // Handle awaiting data state
        if (awaitingData) {
            // Wake the encoder waiting for data
            ReentrantLock encoderLock = this.encoderLock;
            encoderLock.lock();
            try {
                awaitingData = false;
                Condition condition = encoderCondition;
                condition.signal();
            } finally {
                encoderLock.unlock();
            }
        } else {
            // Launch the waiter job
            ReleaseWaiterRetryJob job = new ReleaseWaiterRetryJob(this, null);
            // When no frame is waiting, a ReleaseWaiterRetryJob is passed to l3.R0 together with
            // coroutineScope.
            l3.R0(coroutineScope, null, null, job, 3);
        }
    }

    /**
     * Tears down the export. It closes the coroutine scope, drops queued progress messages (what
     * 0), cancels the workers, stops the pool, clears the saturator and releases the codec. It
     * then reports result to eventHandler: what 1 for FINISHED, 3 with the error, 2 for CANCELLED,
     * and only a log line for StoppedState.
     */
    public final void release() {
        try {
            // Check if already stopped
            if (stopped.get()) {
                return;
            }

            // Mark as stopped
            stopped.set(true);

            // Close coroutine scope
            Closeable scope = coroutineScope;
            if (scope instanceof Closeable) {
                scope.close();
            } else {
                scope = null;
            }

            // Drop pending progress messages
            eventHandler.removeMessages(0);

            // Clean up all workers
            List<AudioExportThread> currentWorkers = workers;
            for (AudioExportThread worker : currentWorkers) {
                worker.cancel();
                Handler handler = worker.handler;
                if (handler != null) {
                    // Each worker's handler also gets message what 1, after which the method
                    // sleeps 50 ms before stopping the pool.
                    handler.sendMessage(handler.obtainMessage(1));
                }
            }

            // Wait for cleanup
            Thread.sleep(50);

            // Shutdown worker pool
            ExecutorService pool = encoderPool;
            if (pool != null) {
                // shutdownNow interrupts worker threads that are still running.
                pool.shutdownNow();
            }

            // Clear futures
            futures.clear();

            // Reset the saturator state
            Saturator saturator = (Saturator) levelMeter.getValue();
            // getValue creates the Saturator here if no mix ever needed it; its rate, channels and
            // delay and envelope state are then emptied.
            saturator.sampleRate = 0.0f;
            saturator.channelCount = 0;
            saturator.delayBuffers = new float[0][];
            saturator.writePositions = new int[0];
            saturator.envelopeFollowers = new EnvelopeFollower[0];

            // Release encoder
            MediaCodec encoder = this.encoder;
            if (encoder != null) {
                encoder.release();
            }

            // Handle result state
            DrawableUtils result = this.result;
            if (Intrinsics.areEqual(result, ReadyState.FINISHED)) {
                Log.d("----> ", "AudioEncoderResult.Complete");
                Handler handler = eventHandler;
                handler.sendMessage(handler.obtainMessage(1));
            } else if (result instanceof ErrorState) {
                ErrorState errorState = (ErrorState) result;
                Log.d("----> ", "AudioEncoderResult.Error result.error=" + errorState.error.getMessage());
                Handler handler = eventHandler;
                handler.sendMessage(handler.obtainMessage(3, errorState.error));
            } else if (Intrinsics.areEqual(result, ReadyState.CANCELLED)) {
                Log.d("----> ", "AudioEncoderResult.Cancel");
                Handler handler = eventHandler;
                handler.sendMessage(handler.obtainMessage(2));
            } else if (Intrinsics.areEqual(result, StoppedState.INSTANCE)) {
                Log.d("----> ", "AudioEncoderResult.Undefined");
            } else {
                // Any other result type aborts with NoWhenBranchMatchedException.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Drives the export until finished. Each pass takes a frame from nextAudioFrame, advances
     * currentTimeUs by its sample count and asks every audible worker for its next chunk. The
     * muxer path feeds an AAC MediaCodec and writes its output; the stream path collects PCM in a
     * cache file, then writes a WAV header and copies the data to outputStream.
     */
    public final void runEncodeLoop() {
        try {
            // Reset state for new encoding
            samplesWritten = 0L;
            final PlayerDuckingSettings settings = exportConfig.playerDuckingSettings;
            // Must be set before the first nextAudioFrame call, which reads duckingSettings.
            duckingSettings = settings;
            final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Branch based on output type
            final FileMuxer muxer = mediaMuxer;
            final List emptyList = CollectionsKt.emptyList();
            final StoppedState stoppedState = StoppedState.INSTANCE;
            if (muxer != null) {
                // Prepare audio encoder
                MediaCodec encoder = this.encoder;
                if (encoder == null) {
                    throw new NullPointerException("lateinit property encoder has not been initialized");
                }

                encoder.start();

                // Wait up to 5 seconds while the muxer is busy
                final long encoderStartTime = System.currentTimeMillis();
                // Busy-waits while mediaMuxer.active, giving up after 5 s and continuing either
                // way.
                while (mediaMuxer.active) {
                    final long currentTime = System.currentTimeMillis();
                    if (currentTime - encoderStartTime > 5000) {
                        break;
                    }
                }

                // Initialize step size based on current frame
                updateStepSize();

                int muxerTrackIndex = 0;

                // Main encoding loop
                while (!finished) {
                    // Computed once per outer pass; after currentTimeUs passes endTimeUs, the
                    // input side queues end of stream instead of audio.
                    boolean hasInput = currentTimeUs <= endTimeUs;
                    // Process output buffers
                    boolean hasOutput = true;
                    // Runs while result is StoppedState. It ends on a break, or when the encoder
                    // has nothing to drain and the pass began with no input left.
                    while (Intrinsics.areEqual(result, stoppedState) && (hasOutput || hasInput)) {
                        MediaCodec enc = this.encoder;
                        if (enc == null) {
                            throw new NullPointerException("lateinit property encoder has not been initialized");
                        }

                        // 1000 µs timeout. -2 is INFO_OUTPUT_FORMAT_CHANGED and -1 is
                        // INFO_TRY_AGAIN_LATER.
                        final int outputIndex = enc.dequeueOutputBuffer(bufferInfo, 1000L);

                        // Handle format change
                        if (outputIndex == -2 && !mediaMuxer.started) {
                            MediaCodec outputEncoder = encoder;
                            if (outputEncoder == null) {
                                throw new NullPointerException("lateinit property encoder has not been initialized");
                            }

                            MediaFormat outputFormat = outputEncoder.getOutputFormat();
                            // The muxer track is added from the encoder's actual output format,
                            // which is known only after this event.
                            muxerTrackIndex = mediaMuxer.addTrack(outputFormat);
                        } else if (outputIndex >= 0) {
                            // Get buffer and process it
                            MediaCodec outputEncoder = encoder;
                            if (outputEncoder == null) {
                                throw new NullPointerException("lateinit property encoder has not been initialized");
                            }

                            ByteBuffer encodedBuffer = outputEncoder.getOutputBuffer(outputIndex);
                            if (encodedBuffer != null) {
                                // Skip codec config buffers
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                    // Codec config data is not written as a sample; the muxer
                                    // receives it through the track format.
                                    bufferInfo.size = 0;
                                }

                                // Write to muxer if ready
                                if (bufferInfo.size != 0 && mediaMuxer.started) {
                                    encodedBuffer.limit(bufferInfo.size);

                                    // Adjust timestamp
                                    if (bufferInfo.presentationTimeUs > 40_000) {
                                        // Timestamps are shifted back by 40 ms, and output buffers
                                        // at or before 40000 µs are not written at all.
                                        bufferInfo.presentationTimeUs -= 40_000;
                                        mediaMuxer.writeSample(muxerTrackIndex, encodedBuffer, bufferInfo);
                                    }

                                    // Report progress
                                    float progress = (float)bufferInfo.presentationTimeUs / (exportConfig.durationMs * 1000);
                                    // Progress (what 0) is the shifted presentation time over the
                                    // export duration. Example: 5040000 µs shifts to 5000000,
                                    // which over 10000 ms gives 0.5.
                                    Handler handler = eventHandler;
                                    handler.sendMessage(handler.obtainMessage(0, progress));
                                }

                                // Release the buffer
                                MediaCodec releaseEncoder = encoder;
                                if (releaseEncoder == null) {
                                    throw new NullPointerException("lateinit property encoder has not been initialized");
                                }

                                // The output buffer goes back to the codec whether or not it was
                                // written.
                                releaseEncoder.releaseOutputBuffer(outputIndex, false);

                                // Check for end of stream
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                    finished = true;
                                    result = ReadyState.FINISHED;
                                    break;
                                }
                            }
                        } else if (outputIndex == -1) {
                            // No more buffers available
                            hasOutput = false;
                        }

                        // Process input buffer if needed
                        if (outputIndex == -1) {
                            // Input is fed only after dequeueOutputBuffer returns -1, so pending
                            // output is always drained first.
                            if (currentTimeUs <= endTimeUs) {
                                MediaCodec inputEncoder = encoder;
                                if (inputEncoder == null) {
                                    throw new NullPointerException("lateinit property encoder has not been initialized");
                                }

                                final int inputIndex = inputEncoder.dequeueInputBuffer(1000L);

                                if (inputIndex >= 0) {
                                    MediaCodec bufferEncoder = encoder;
                                    if (bufferEncoder == null) {
                                        throw new NullPointerException("lateinit property encoder has not been initialized");
                                    }

                                    ByteBuffer inputBuffer = bufferEncoder.getInputBuffer(inputIndex);
                                    if (inputBuffer != null) {
                                        // Get next audio frame
                                        float[] audioFrame = nextAudioFrame();
                                        ByteBuffer audioData = null;
                                        if (audioFrame != null) {
                                            audioData = PcmUtils.toByteBuffer(audioFrame);
                                        }

                                        // A null frame, meaning the export stopped or was
                                        // interrupted, ends the loop without an end-of-stream
                                        // buffer.
                                        if (audioData == null) {
                                            // No more data - mark as finished
                                            finished = true;
                                            break;
                                        }

                                        // Copy data to input buffer
                                        inputBuffer.clear();
                                        inputBuffer.put(audioData);
                                        // With position 0 and limit set to the data size, the
                                        // codec reads exactly the frame's bytes.
                                        inputBuffer.position(0);
                                        inputBuffer.limit(audioData.limit());

                                        // Update timestamp
                                        bufferInfo.presentationTimeUs = currentTimeUs;
                                        bufferInfo.size = inputBuffer.limit();
                                        bufferInfo.offset = 0;

                                        // Queue buffer to encoder
                                        MediaCodec queueEncoder = encoder;
                                        if (queueEncoder == null) {
                                            throw new NullPointerException("lateinit property encoder has not been initialized");
                                        }

                                        queueEncoder.queueInputBuffer(
                                            inputIndex,
                                            0,
                                            bufferInfo.size,
                                            bufferInfo.presentationTimeUs,
                                            0
                                        );

                                        // Update sample count
                                        samplesWritten += samplesPerBuffer;

                                        // Advance time
                                        double nextFrameTimeUs = samplesWritten * 1E06;
                                        // Time is derived from the total sample count, so rounding
                                        // does not build up. Example: 4096 samples at 44100 Hz
                                        // stereo → 4096000000 / 44100 / 2 = 46439.9 → 46440 µs.
                                        currentTimeUs = kotlin.math.MathKt.roundToLong(nextFrameTimeUs / exportConfig.sampleRateHz / exportConfig.channelCount);
                                        // Recomputes the next frame size for the new position.
                                        updateStepSize();

                                        // Clear pending buffers
                                        ReentrantLock lock = this.activeLock;
                                        lock.lock();
                                        try {
                                            // Emptying pendingBuffers makes the next frame wait
                                            // for new chunks from every worker.
                                            pendingBuffers = emptyList;
                                        } finally {
                                            lock.unlock();
                                        }

                                        // Update decoder positions
                                        List<PlayAsset> activeTracks = getTracksAtCurrentTime();
                                        for (AudioExportThread worker : workers) {
                                            PlayAsset matchingTrack = null;
                                            for (PlayAsset track : activeTracks) {
                                                if (track.assetId == worker.getSessionId()) {
                                                    matchingTrack = track;
                                                    break;
                                                }
                                            }
                                            if (matchingTrack != null) {
                                                // Position inside the source: time since the asset's
                                                // (start − offset) in µs, scaled by its speed
                                                // factor. Example: start 2000 ms, offset 500 ms,
                                                // current 3000000 µs and speed 2.0 → 1500000 × 2 =
                                                // 3000000 µs.
                                                long relativeTime = currentTimeUs - (matchingTrack.absoluteStartPosition - matchingTrack.offset) * 1000;
                                                long adjustedTime = kotlin.math.MathKt.roundToLong(matchingTrack.getSpeedFactor() * relativeTime);

                                                // Only workers decoding an asset that is audible now
                                                // are asked for samplesPerBuffer samples at that
                                                // position.
                                                worker.requestNextChunk(
                                                    samplesPerBuffer,
                                                    adjustedTime
                                                );
                                            }
                                        }
                                    }
                                }
                            } else {
                                MediaCodec inputEncoder = encoder;
                                if (inputEncoder == null) {
                                    throw new NullPointerException("lateinit property encoder has not been initialized");
                                }

                                // Past endTimeUs, an empty buffer flagged END_OF_STREAM is queued;
                                // when the encoder emits output with that flag, the loop sets
                                // FINISHED.
                                final int inputIndex = inputEncoder.dequeueInputBuffer(1000L);

                                if (inputIndex >= 0) {
                                    MediaCodec queueEncoder = encoder;
                                    if (queueEncoder == null) {
                                        throw new NullPointerException("lateinit property encoder has not been initialized");
                                    }

                                    queueEncoder.queueInputBuffer(
                                        inputIndex,
                                        0,
                                        0,
                                        currentTimeUs,
                                        MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                    );
                                }
                            }
                        }
                    }
                }
            } else if (outputStream != null) {
                // Initialize step size based on current frame
                updateStepSize();

                // Create temp file for raw audio
                final File tempFile = new File(context.getCacheDir(), "tempAudio.dat");
                final OutputStream fileStream = new BufferedOutputStream(new FileOutputStream(tempFile), 524288);

                try {
                    // Main encoding loop
                    while (!finished) {
                        boolean hasSamples = currentTimeUs <= endTimeUs;
                        // Runs while result is StoppedState and the pass began with currentTimeUs
                        // ≤ endTimeUs; moving past endTimeUs or a null frame sets finished.
                        while (Intrinsics.areEqual(result, stoppedState) && hasSamples) {
                            // Check if we've reached the end
                            if (currentTimeUs > endTimeUs) {
                                finished = true;
                                break;
                            }

                            // Generate next audio frame
                            float[] audioFrame = nextAudioFrame();
                            ByteBuffer audioData = null;
                            if (audioFrame != null) {
                                audioData = PcmUtils.toByteBuffer(audioFrame);
                            }

                            // Handle null audio frame (end of stream)
                            if (audioData == null) {
                                finished = true;
                                hasSamples = false;
                                break;
                            }

                            // Write directly to file stream
                            byte[] audioBytes = new byte[audioData.limit()];
                            audioData.get(audioBytes);
                            fileStream.write(audioBytes);

                            // Report progress
                            float progress = (float)currentTimeUs / (exportConfig.durationMs * 1000);
                            Handler handler = eventHandler;
                            handler.sendMessage(handler.obtainMessage(0, progress));

                            // Update timing
                            samplesWritten += samplesPerBuffer;
                            double timeUs = samplesWritten * 1E06;
                            currentTimeUs = kotlin.math.MathKt.roundToLong(timeUs / exportConfig.sampleRateHz / exportConfig.channelCount);
                            updateStepSize();

                            // Clear pending buffers
                            ReentrantLock lock = this.activeLock;
                            lock.lock();
                            try {
                                pendingBuffers = emptyList;
                            } finally {
                                lock.unlock();
                            }

                            // Update each worker's position
                            List<PlayAsset> activeTracks = getTracksAtCurrentTime();
                            for (AudioExportThread worker : workers) {
                                PlayAsset matchingTrack = null;
                                for (PlayAsset track : activeTracks) {
                                    if (track.assetId == worker.getSessionId()) {
                                        matchingTrack = track;
                                        break;
                                    }
                                }
                                if (matchingTrack != null) {
                                    double calculatedTime = (currentTimeUs - 1000 * (matchingTrack.absoluteStartPosition - matchingTrack.offset)) * matchingTrack.getSpeedFactor();
                                    long seekTime = kotlin.math.MathKt.roundToLong(calculatedTime);

                                    worker.requestNextChunk(
                                        samplesPerBuffer,
                                        seekTime
                                    );
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while writing raw data becomes an ExportError, and the finally
                    // still closes the cache file stream.
                    throw new PlayerException.ExportError("Audio Export error");
                } finally {
                    // Clean up
                    fileStream.close();
                }

                // Create final WAV file
                FileInputStream rawInputStream = new FileInputStream(tempFile);
                try {
                    // Calculate data size
                    long actualSize = rawInputStream.getChannel().size();
                    // The size written into the header is the temp file size.
                    long dataSize = actualSize;

                    // Generate and write WAV header
                    WaveConfig config = wavHeader;
                    if (config == null) {
                        throw new NullPointerException("wavHeader is not initialized");
                    }

                    // The data size is the cache file's byte length; the RIFF size of a canonical
                    // WAV header is that plus 36. The byte rate assumes 16-bit samples: 44100 Hz
                    // stereo gives 44100 × 2 × 16 / 8 = 176400 bytes per second.
                    byte[] header = AnalyticsModule.createWavHeader(
                        dataSize,
                        dataSize + 36,  // dataSize + 36 for header
                        config.sampleRateHz,
                        config.channelCount,
                        (((long)config.sampleRateHz) * config.channelCount * 16) / 8
                    );

                    outputStream.write(header);

                    // Copy raw data to output
                    BufferedInputStream bufferedInput = new BufferedInputStream(rawInputStream, 524288);
                    try {
                        r_2.r(bufferedInput, outputStream, 524288);
                    } catch (Throwable e) {
                        // Closes the input while keeping the original exception as the cause, then
                        // rethrows it.
                        try {
                            throw e;
                        } finally {
                            try {
                                CloseableKt.closeFinally(bufferedInput, e);
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        }
                    }

                    // Close the buffered input
                    CloseableKt.closeFinally(bufferedInput, null);
                } catch (Exception e) {
                    // Copy failures become an ExportError; the finally then closes the raw input
                    // and deletes the cache file in every case.
                    throw new PlayerException.ExportError("Write Audio Error");
                } finally {
                    // Close rawInputStream
                    rawInputStream.close();

                    // Clean up temp file
                    tempFile.delete();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, including checked IOException from the file streams.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns the calling thread into a Looper thread at audio priority. It creates threadHandler,
     * posts the start task to it and then blocks in Looper.loop until the looper quits.
     */
    @Override
    public final void run() {
        // Initialize thread priority
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        // Prepare Looper
        Looper.prepare();
        Looper looper = Looper.myLooper();

        if (looper != null) {
            // Set stopped to false
            stopped.set(false);

            // Initialize Handler
            threadHandler = new Handler(looper);
        } else {
            throw new IllegalStateException("Can't init Audio Decoder thread");
        }

        // Post the start task to the Handler
        Handler handler = threadHandler;
        if (handler != null) {
            // The posted task runs on this thread once Looper.loop starts dispatching.
            handler.post(new androidx.activity.b_2(this, 18));
        }

        // Start Looper
        Looper.loop();
    }

    /**
     * Handler for this encoder's own Looper thread, created in run.
     */
    public Handler threadHandler;
    /**
     * Worker pool created by prepareWorkers; it stays null when there are no workers.
     */
    public ExecutorService encoderPool;
    /**
     * Latest asset end on the timeline in µs, set by prepareWorkers. The loops stop feeding audio
     * once currentTimeUs passes it.
     */
    public long endTimeUs;

    /**
     * False when prepareWorkers created no worker; nextAudioFrame then returns silence.
     */
    public boolean hasWorkers;

    static {
        START_INDEX = 0;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so any Throwable, checked or not,
        // is thrown unchanged. The return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
