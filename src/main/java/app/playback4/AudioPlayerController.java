/*
 * Mixes the audio of each audible timeline asset into interleaved float chunks and queues them in
 * a ring buffer for playback. run() prepares a Looper thread, creates the AudioTrackPlayer and
 * calls startPlayback, which builds one AudioPlayerDecoder per decodable track group and picks the
 * buffer size. bufferAndNotify then calls seek(), which resets the decoders and calls mixNextChunk
 * repeatedly until the ring buffer is full or the timeline end is passed. Decoders hand chunks
 * back through addChunk, which keeps one pending chunk per asset and wakes the mixer waiting on
 * stateCondition. Positions are kept in microseconds and asset times in milliseconds, and state
 * changes reach messageHandler through notifyState.
 */
package app.playback4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.datastore.CallbackAdapter;
import app.datastore.DispatchLambda;

import kotlin.collections.CollectionsKt;

import collections.CollectionUtils;
import collections.ListUtils;

import com.google.android.gms.internal.measurement.g6_2;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;



import kotlin.math.MathKt;
import media.CodecLookup;
import kotlinx.coroutines.Job;

import audio.player.AudioParams;
import audio.player.AudioPlayerDecoder;
import audio.player.Controller;
import audio.player.Error;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.Dispatchers;

import app.sonic.DuckingMasterActivity;

import app.audio.effect.AudioComponentFactory;
import app.audio.effect.AudioConfiguration;
import app.audio.effect.DuckingType2;
import app.audio.effect.PlayerAudioFilterAsset;

import events.PlayerEvent;

import app.audio.effect.AudioEffect;

import kotlinx.coroutines.android.HandlerDispatcher;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.SupervisorKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import audio.dynamics.EnvelopeFollower;
import audio.dynamics.Saturator;


import app.audio.playback.AudioSamplePool;
import app.audio.playback.AudioTrackPlayer;

import app.media3.PredicateDispatcher;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import app.reverse.player.ControllerHost;
import app.reverse.player.ReverseAudioPlayerDecoder;

import kotlinx.coroutines.CoroutineDispatcher;

import app.timeline2.SortComparator;

import coroutines.CoroutineUtils;

import luma.media.AssetExtractorType;
import luma.media.Audio;
import luma.media.ClipType;
import luma.media.MediaInfo2;
import luma.media.PlayAsset;
import luma.media.PlaybackSpeed;
import luma.media.PlayerDuckingSettings;
import luma.media.VideoAudioTrack;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the Runnable for its own playback thread and as the host the decoders call back into.
 * Its fields are shared between that thread, decoder threads and coroutines, so most lists are
 * guarded by one of the locks declared below.
 */
public final class AudioPlayerController implements Runnable, Controller, ControllerHost {
    /**
     * Zero is the id a decoder reports as its player id when it holds no asset; the mixing code
     * compares against the literal 0 in the same sense.
     */
    public static final int NO_TRACK_ID = 0;

    public final Context context;
    public final AudioPlayerParams config;
    public final PlayerMessageHandler messageHandler;
    public final CoroutineScope scope;

    public final ArrayList futures;
    public final ReentrantLock listLock;

    /**
     * Holds PlayerCommand.play, stop or cancel, or a PlayerError; notifyState turns it into a
     * handler message, and seek's mixing loop ends as soon as it stops being the stop command.
     */
    public CoroutineUtils state;
    /**
     * Full timeline list; only its VideoAudioTrack items are read, and their playAssets supply
     * every asset lookup by id.
     */
    public List tracks;
    /**
     * Seek target in microseconds; seekTo stores milliseconds times 1000, and seek() measures
     * currentPosition from it.
     */
    public final AtomicLong startTime;
    /**
     * Interleaved samples per full chunk; setBufferSize changes it together with the derived
     * durations.
     */
    public int bufferSize;
    public final AtomicBoolean seeking;
    public final AtomicBoolean playing;
    public final AtomicBoolean completed;
    public final AtomicBoolean stopped;
    public final AtomicBoolean rendering;
    public final AtomicBoolean restartPending;
    public final AtomicBoolean seekRequested;
    public final AtomicBoolean released;
    /**
     * Last speed passed to setPlayType; pause resets it to Normal.
     */
    public volatile PlaybackSpeed playType;
    public volatile float volume;
    /**
     * Asset ids excluded from mixing and from the content check in bufferAndNotify.
     */
    public List mutedTrackIds;
    /**
     * Chunks whose asset id is in this set or in discardedIds are dropped from pendingChunks
     * before each mix.
     */
    public final LinkedHashSet cancelledIds;
    public final LinkedHashSet discardedIds;
    /**
     * Created on first use; mixNextChunk passes multi-chunk mixes through it and release resets
     * its buffers to zero length.
     */
    public final Lazy mixerHolder;
    /**
     * Chooses whether ducking data goes to forward decoders (Normal) or reverse decoders (Reverse)
     * in applyAutomation.
     */
    public PlaybackDirection duckingMode;
    /**
     * One decoder per decodable track group, rebuilt by startPlayback under renderLock.
     */
    public final ArrayList<AudioPlayerDecoder> trackPlayers;
    public final ArrayList reverseDecoders;
    /**
     * Track groups that contain audio, set by filterAudioTracks; readiness checks, chunk
     * boundaries and the duration are computed from these.
     */
    public List activeTrackGroups;
    public final ReentrantLock executorLock;
    public final ReentrantLock renderLock;
    public final ReentrantLock framesLock;
    public final ReentrantLock stateLock;
    /**
     * Signalled when the mixer may stop waiting for chunk data: by addChunk, by the end of seek,
     * and by onPlayerEvent on errors.
     */
    public final Condition stateCondition;
    public final ReentrantLock dataLock;
    /**
     * Signalled when a decoder starts delivering, or on an error, so mixNextChunk's three-second
     * start wait can end early.
     */
    public final Condition dataCondition;
    /**
     * Holds an asset id rather than a count: mixNextChunk sets it to 0 before starting a decoder
     * and waits until it equals the started asset's id.
     */
    public final AtomicInteger decodedFrames;
    /**
     * Set while one idle decoder prepares its next asset, so only one such preparation runs until
     * some decoder is started.
     */
    public final AtomicBoolean reloading;
    public final AtomicBoolean prepared;
    public final ReentrantLock chunksLock;
    /**
     * At most one chunk per asset id, because addChunk replaces an asset's earlier chunk; swapped
     * whole under chunksLock.
     */
    public List pendingChunks;
    /**
     * Chunks, or the remainders of split chunks, still waiting to be aligned and moved into
     * pendingChunks.
     */
    public final ArrayList outputChunks;
    /**
     * Asset ids left out of readiness checks; removeSkippedTracks drops the ones covering the
     * current position.
     */
    public final ArrayList skippedIds;
    /**
     * removeSkippedTracks runs only once currentPosition passes this microsecond value; -1 lets
     * the first check through.
     */
    public long cutoffTime;
    /**
     * Reset to zero by seek; the shown code does not read it otherwise.
     */
    public final AtomicLong playedFrames;
    /**
     * True until the first wait for data, which then clears each decoder's flushing flag once;
     * idle decoders are not prepared while it is true.
     */
    public boolean firstFrame;
    public ExecutorService decodeExecutor;
    /**
     * Replaced on every seek with a pool sized from bufferSize; written under framesLock.
     */
    public volatile AudioSamplePool ringBuffer;
    /**
     * Ducking settings from the config; its start/end offsets widen the master window in
     * applyAutomation and each AudioParams carries it.
     */
    public volatile PlayerDuckingSettings crossfade;
    /**
     * Ducking on/off events kept in position order, pruned to the last two seconds by
     * updateDuckingActivities and guarded by duckingLock while merged or copied.
     */
    public ArrayList duckingActivities;
    /** Levels the reverse decoders publish (ReverseAudioPlayerDecoder.updateAudioLevels replaces its own entry). */
    public volatile List audioLevels = new ArrayList();
    /**
     * Generations (asset ids) whose level entries the reverse decoders keep; no writer of it is
     * known, so it stays empty and only the newest reverse entry is kept.
     */
    public final LinkedHashSet activeGenerations = new LinkedHashSet();
    public final ReentrantLock duckingLock;
    /**
     * Timeline end in microseconds: the largest asset end in milliseconds times 1000, set by
     * startPlayback.
     */
    public long durationMs;
    public volatile List fallbackTracks;
    public volatile List pendingTracks;
    public AudioTrackPlayer audioRenderer;
    /**
     * Mix position in microseconds, recomputed from framesWritten after each chunk.
     */
    public long currentPosition;
    /**
     * Interleaved samples in the next chunk, shortened by computeChunkSize so a chunk ends at an
     * asset boundary.
     */
    public int samplesPerChunk;
    /**
     * Duration of a full chunk in microseconds, derived by setBufferSize.
     */
    public long chunkDurationUs;
    /**
     * Duration of 16384 interleaved samples; applyAutomation looks this far ahead of
     * currentPosition.
     */
    public long bufferDurationUs;
    public boolean needsTrackRefresh;
    public boolean hasActiveTrack;
    /**
     * Handshake flag: the mixer sets it before waiting, and addChunk or seek clears it and signals
     * stateCondition.
     */
    public volatile boolean awaitingBuffer;
    public boolean duckingActive;
    /**
     * Interleaved samples enqueued since the last seek; the source of currentPosition.
     */
    public long framesWritten;
    /**
     * Length of the next chunk in microseconds after rounding to whole samples.
     */
    public long timeToNextChunk;
    public long lastPosition;
    public PlaybackMessageHandler controllerHandler;
    public int pendingCount;
    public Job seekJob;
    public Job playJob;
    public ExecutorService executor;

    /**
     * Only stores its inputs and builds empty state; decoders, buffer sizes and the ring buffer
     * pool are set up later by startPlayback and seek. startTimeMs is converted to microseconds.
     */
    public AudioPlayerController(Context context, List initTrackList, long startTimeMs, AudioPlayerParams config, PlayerMessageHandler messageHandler) {
        this.context = context;
        this.config = config;
        this.messageHandler = messageHandler;
        // A SupervisorJob keeps one failed child coroutine from cancelling the others started in
        // this scope.
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        futures = new ArrayList();
        listLock = new ReentrantLock();
        state = PlayerCommand.stop;
        tracks = initTrackList;
        startTime = new AtomicLong(startTimeMs * 1000);
        // Default chunk size in interleaved samples; setBufferSize may raise it for many sessions.
        bufferSize = 4096;
        seeking = new AtomicBoolean(false);
        playing = new AtomicBoolean(false);
        completed = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        rendering = new AtomicBoolean(false);
        restartPending = new AtomicBoolean(false);
        seekRequested = new AtomicBoolean(false);
        released = new AtomicBoolean(false);
        playType = PlaybackSpeed.Normal;
        // Initial mix volume, taken from the config's volume factor for all tracks; copied into
        // each AudioParams.
        volume = config.allTracksVolumeFactor;
        EmptyList emptyList = EmptyList.INSTANCE;
        mutedTrackIds = emptyList;
        cancelledIds = new LinkedHashSet();
        discardedIds = new LinkedHashSet();
        mixerHolder = LazyKt.lazy(AudioComponentFactory.ENTRY_13);
        duckingMode = PlaybackDirection.Normal;
        trackPlayers = new ArrayList();
        reverseDecoders = new ArrayList();
        activeTrackGroups = emptyList;
        executorLock = new ReentrantLock();
        renderLock = new ReentrantLock();
        framesLock = new ReentrantLock();
        stateLock = new ReentrantLock();
        stateCondition = stateLock.newCondition();
        dataLock = new ReentrantLock();
        dataCondition = dataLock.newCondition();
        decodedFrames = new AtomicInteger(0);
        reloading = new AtomicBoolean(false);
        prepared = new AtomicBoolean(false);
        chunksLock = new ReentrantLock();
        pendingChunks = emptyList;
        outputChunks = new ArrayList();
        skippedIds = new ArrayList();
        // -1 is below any microsecond position, so the first refresh check in mixNextChunk is not
        // held back.
        cutoffTime = -1L;
        playedFrames = new AtomicLong(0L);
        firstFrame = true;
        // Empty pool until seek replaces it with one sized from bufferSize.
        ringBuffer = new AudioSamplePool(0, 0);
        crossfade = config.playerDuckingSettings;
        duckingActivities = new ArrayList();
        duckingLock = new ReentrantLock();
        fallbackTracks = emptyList;
        pendingTracks = emptyList;
    }

    // Fills the output buffer from the start position, reporting missing audio content as an error
    public static final void bufferAndNotify(AudioPlayerController controller) {
        // The state reported as ready when the pass completes.
        PlayerCommand readyState = PlayerCommand.play;
        AtomicBoolean completed = controller.completed;
        ArrayList assets = new ArrayList();
        // Collects assets of all active groups to find one that exists on disk.
        for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) controller.activeTrackGroups) {
            CollectionsKt.addAll(assets, track.playAssets);
        }
        Object foundAsset = null;
        for (Object item : assets) {
            if (!((PlayAsset) item).isUnfound) {
                foundAsset = item;
                break;
            }
        }
        boolean hasAudioContent;
        // A found asset is required first; then at least one asset (of any kind) must not be
        // muted. Failing either gives AudioContentNotFoundError.
        if (foundAsset != null) {
            ArrayList allAssets = new ArrayList();
            for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) controller.activeTrackGroups) {
                CollectionsKt.addAll(allAssets, track.playAssets);
            }
            Object unmutedAsset = null;
            for (Object item : allAssets) {
                PlayAsset asset = (PlayAsset) item;
                if (!controller.mutedTrackIds.contains(asset.assetId)) {
                    unmutedAsset = item;
                    break;
                }
            }
            hasAudioContent = unmutedAsset != null;
        } else {
            hasAudioContent = false;
        }
        AtomicBoolean playing = controller.playing;
        if (!hasAudioContent) {
            // No audible content: the error is reported at once and seek is never run.
            controller.state = new PlayerError(PlayerException.AudioContentNotFoundError.INSTANCE);
            controller.notifyState();
            playing.set(false);
        } else {
            AtomicBoolean stopped = controller.stopped;
            // Cleared before seeking so a stop request during this pass can be detected in the
            // finally block.
            stopped.set(false);
            playing.set(true);
            boolean failed = false;
            try {
                // Fills the ring buffer; checked exceptions such as InterruptedException reach the
                // catch because seek and mixNextChunk rethrow them unchanged.
                controller.seek();
            } catch (Exception e) {
                Log.e("ze.o", "Buffering error: " + e.getMessage());
                failed = true;
                // An error state set earlier, for example by mixNextChunk or onPlayerEvent, is
                // kept instead of being replaced by this exception.
                if (!(controller.state instanceof PlayerError)) {
                    controller.state = e instanceof PlayerException ? new PlayerError((PlayerException) e)
                            : new PlayerError(new PlayerException.ExportError(e.getMessage()));
                }
            } finally {
                // Ready is reported only when the pass was neither stopped nor failed. Such a pass
                // keeps its state but still notifies.
                if (!stopped.get() && !failed) {
                    // A clean pass marks the buffer complete and reports play, which notifyState
                    // turns into message 0.
                    completed.set(true);
                    controller.state = readyState;
                }
                playing.set(false);
                // Runs for every pass that reached seek, so the handler always hears ready, error
                // or nothing (for the stop state).
                controller.notifyState();
            }
        }
    }

    /**
     * True when some asset of the group has audio the app can decode: a decoder found for its
     * codec by CodecLookup, or the FFmpeg extractor, and at least one channel. A group with no
     * assets returns false.
     */
    public static boolean hasDecodableTrack(VideoAudioTrack group) {
        for (PlayAsset asset : (Iterable<PlayAsset>) group.playAssets) {
            MediaInfo2 info = asset.mediaInfo;

            boolean isAudioDecodable = CodecLookup.hasDecoder(info.audioCodec) ||
                    info.audioExtractorType == ExtractorType.Ffmpeg;

            if (isAudioDecodable && info.channelCount > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the skip mark from each audible asset that covers the current position, so readiness
     * checks wait for it again.
     */
    public final void removeSkippedTracks() {
        ArrayList videoAudioTracks = new ArrayList();
        for (Object item : tracks) {
            if (item instanceof VideoAudioTrack) {
                videoAudioTracks.add(item);
            }
        }
        ArrayList assets = new ArrayList();
        for (VideoAudioTrack track : (ArrayList<VideoAudioTrack>) videoAudioTracks) {
            CollectionsKt.addAll(assets, track.playAssets);
        }
        ArrayList audibleAssets = new ArrayList();
        for (Object item : assets) {
            PlayAsset asset = (PlayAsset) item;
            if (asset.hasAudio && !asset.isUnfound && !mutedTrackIds.contains(asset.assetId)) {
                audibleAssets.add(item);
            }
        }
        ArrayList currentAssets = new ArrayList();
        for (Object item : audibleAssets) {
            PlayAsset asset = (PlayAsset) item;
            // End time in milliseconds: start plus trimmed length (trimPosition minus offset).
            // Start 2000, trim 5000, offset 1000 gives an end of 6000 ms.
            long end = MathKt.roundToLong(asset.trimPosition - asset.offset) + asset.absoluteStartPosition;
            long start = asset.absoluteStartPosition * 1000L;
            long position = currentPosition;
            // Inclusive window in microseconds; with the numbers above, positions 2,000,000 to
            // 6,000,000 match.
            if (start <= position && position <= end * 1000L) {
                currentAssets.add(item);
            }
        }
        ArrayList ids = new ArrayList(CollectionUtils.sizeOrDefault(currentAssets, 10));
        for (PlayAsset asset : (ArrayList<PlayAsset>) currentAssets) {
            ids.add(Integer.valueOf(asset.assetId));
        }
        for (Number number : (ArrayList<Number>) ids) {
            int id = number.intValue();
            ArrayList skippedIds = this.skippedIds;
            if (skippedIds.contains(id)) {
                // Boxing the id makes this remove(Object), deleting the value rather than the
                // element at index id.
                skippedIds.remove(Integer.valueOf(id));
            }
        }
    }

    /**
     * Restarts the mix from startTime: stops all decoders, waits for them to go idle, rebuilds the
     * ring buffer, then mixes chunks until the buffer is full, the timeline end plus 200 ms is
     * passed, stop is requested, or the state changes.
     */
    public final void seek() throws InterruptedException {
        // Drops a queued message 0 so a notification from before the seek is not delivered.
        messageHandler.removeMessages(0);
        playedFrames.set(0L);
        framesWritten = 0L;
        seeking.set(true);

        for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
            ReentrantLock lock = decoder.poolLock;
            lock.lock();
            try {
                // Clears the decoder's level pool under its own lock before asking it to stop.
                decoder.audioLevelPool.clear();
            } finally {
                lock.unlock();
            }
            decoder.requestStop();
            decoder.seeking.set(true);
        }

        // wait short for decoders
        Thread.sleep(10L);
        // reset pending chunks
        ReentrantLock chunksLock = this.chunksLock;
        chunksLock.lock();
        EmptyList emptyList = EmptyList.INSTANCE;
        try {
            pendingChunks = emptyList;
        } finally {
            chunksLock.unlock();
        }

        // wait until all decoders are idle, at most 30 short intervals
        for (int attempt = 0; attempt < 30; attempt++) {
            AudioPlayerDecoder busyDecoder = null;
            for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
                // A decoder counts as busy while it holds an asset, has a completed id, is
                // preparing or is playing.
                if (decoder.getPlayerId() != 0
                        || decoder.completedId.get() != 0
                        || decoder.preparing.get()
                        || decoder.playing.get()) {
                    busyDecoder = decoder;
                    break;
                }
            }
            if (busyDecoder == null) {
                break;
            }
            Thread.sleep(3L);
        }

        outputChunks.clear();
        skippedIds.clear();
        seeking.set(false);
        // Resets the chunk length to a full chunk before computeChunkSize shortens it for the new
        // position.
        timeToNextChunk = chunkDurationUs;
        samplesPerChunk = bufferSize;
        currentPosition = startTime.get();
        int size = bufferSize;
        // The pool gets four chunks' worth of room; the loop below fills it.
        ringBuffer = new AudioSamplePool(size, size * 4);

        // start rendering
        state = PlayerCommand.stop;
        CoroutineUtils stopState = state;
        computeChunkSize();

        for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
            // Decoders may run again only after the ring buffer and chunk size are reset.
            decoder.seeking.set(false);
        }

        // durationMs is in microseconds, so 200000 lets mixing run 200 ms past the last asset end.
        while (!stopped.get() && Intrinsics.areEqual(state, stopState) && currentPosition < durationMs + 200000) {
            float[] total = mixNextChunk();

            // enqueue audio chunk
            ReentrantLock framesLock = this.framesLock;
            framesLock.lock();
            try {
                ringBuffer.enqueue(total);
            } finally {
                framesLock.unlock();
            }

            // frame and time tracking
            framesWritten += (long) samplesPerChunk;
            long start = startTime.get();
            long scaledFrames = framesWritten * 1000000L;
            AudioPlayerParams config = this.config;
            currentPosition = scaledFrames / config.sampleRateHz / config.channelCount + start;

            computeChunkSize();

            ReentrantLock chunksLock1 = this.chunksLock;
            chunksLock1.lock();
            try {
                // Chunks were consumed by mixNextChunk, so decoders start filling an empty list
                // for the next chunk.
                pendingChunks = emptyList;
            } finally {
                chunksLock1.unlock();
            }

            // Only decoders whose asset is still active are moved to the new position.
            ArrayList activeTracks = collectActiveTracks();

            // adjust position of track players
            for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
                PlayAsset asset = null;
                for (Object item : activeTracks) {
                    if (((PlayAsset) item).assetId == decoder.getPlayerId()) {
                        asset = (PlayAsset) item;
                        break;
                    }
                }

                if (asset != null) {
                    // Position inside the asset in microseconds. Asset start 5000 ms, offset 1000
                    // ms, position 6,000,000 µs gives 2,000,000; a speed factor of 2 turns this
                    // into a seek position of 4,000,000.
                    float localUs = currentPosition - (asset.absoluteStartPosition - asset.offset) * 1000;
                    long seekPos = MathKt.roundToLong(asset.getSpeedFactor() * localUs);
                    decoder.seekTo(samplesPerChunk, seekPos);
                }
            }

            // stop once the ring buffer is full
            AudioSamplePool pool = ringBuffer;
            // Stops when less than one frame's room is left in the pool.
            if (pool.queued > pool.capacity - pool.frameSize) {
                break;
            }
        }

        for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
            // Flushing is cleared again by mixNextChunk on its first wait of a later pass.
            decoder.flushing.set(true);
        }

        ReentrantLock stateLock = this.stateLock;
        stateLock.lock();
        try {
            // Releases a mixer thread that may still be waiting for data from this pass.
            awaitingBuffer = false;
            stateCondition.signal();
        } finally {
            stateLock.unlock();
        }
    }

    // Shortens the next chunk so that it ends at the next asset start or end
    public final void computeChunkSize() {
        ArrayList assets = new ArrayList();
        for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) activeTrackGroups) {
            CollectionsKt.addAll(assets, track.playAssets);
        }
        long positionMs = MathKt.roundToLong(currentPosition / 1000.0);
        // One millisecond below the current position, in microseconds, so a boundary at the
        // current position still counts as upcoming.
        long threshold = positionMs * 1000L - 1000L;

        ArrayList starts = new ArrayList(CollectionUtils.sizeOrDefault(assets, 10));
        for (PlayAsset asset : (ArrayList<PlayAsset>) assets) {
            starts.add(Long.valueOf(asset.absoluteStartPosition * 1000L));
        }
        Long nextStart = null;
        // Takes the first start, in the comparator's order, above the threshold; none gives
        // Long.MAX_VALUE so only the chunk length limits the size.
        for (Object value : ListUtils.sortedWith(starts, new SortComparator(18))) {
            if (((Number) value).longValue() > threshold) {
                nextStart = (Long) value;
                break;
            }
        }
        long nextStartUs = nextStart != null ? nextStart.longValue() : Long.MAX_VALUE;

        ArrayList ends = new ArrayList(CollectionUtils.sizeOrDefault(assets, 10));
        for (PlayAsset asset : (ArrayList<PlayAsset>) assets) {
            ends.add(Long.valueOf((asset.absoluteStartPosition + asset.trimPosition - asset.offset) * 1000L));
        }
        Long nextEnd = null;
        for (Object value : ListUtils.sortedWith(ends, new SortComparator(19))) {
            if (((Number) value).longValue() > threshold) {
                nextEnd = (Long) value;
                break;
            }
        }
        long nextEndUs = nextEnd != null ? nextEnd.longValue() : Long.MAX_VALUE;

        long position = currentPosition;
        // A boundary 1 ms or less away, or already passed, would give a tiny or negative chunk, so
        // a full chunk is used instead.
        if ((timeToNextChunk = Math.min(Math.min(nextStartUs - position, nextEndUs - position), chunkDurationUs)) <= 1000L) {
            timeToNextChunk = chunkDurationUs;
        }
        AudioPlayerParams config = this.config;
        int channelCount = config.channelCount;
        long duration = timeToNextChunk;
        int sampleRate = config.sampleRateHz;
        // Rounds to whole frames then recomputes the duration. At 48 kHz stereo, 10,000 µs gives
        // 480 frames, 960 samples and 10,000 µs; a full 42,666 µs gives 2048 frames and 4096
        // samples.
        timeToNextChunk = (samplesPerChunk = MathKt.roundToInt(duration * sampleRate / 1E06) * channelCount) * 1000000L / (sampleRate * config.channelCount);
    }

    /**
     * Ends playback for good: cancels the play job and renderer and sets the cancel state. After
     * an earlier release only the notification is sent, since release already tore everything
     * down.
     */
    public final void stop() {
        seekRequested.set(false);
        Job job = playJob;
        if (job != null) {
            job.cancel(null);
        }
        rendering.set(false);
        AudioTrackPlayer renderer = audioRenderer;
        if (renderer != null) {
            renderer.stop();
        }
        audioRenderer = null;
        state = PlayerCommand.cancel;
        if (released.get()) {
            notifyState();
        } else {
            release();
        }
    }

    /**
     * Builds the decoders, derives the duration and executor, and sizes buffers by session count,
     * all under renderLock so mixing does not see a half-built decoder list.
     */
    public final void startPlayback(DispatchLambda onStarted) {
        try {
            ReentrantLock renderLock = this.renderLock;
            renderLock.lock();
            ArrayList trackPlayers = this.trackPlayers;
            try {
                trackPlayers.clear();
                filterAudioTracks();

                for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) activeTrackGroups) {
                    if (hasDecodableTrack(track)) {
                        ArrayList audioAssets = new ArrayList();
                        for (Object item : track.playAssets) {
                            if (((PlayAsset) item).hasAudio) {
                                audioAssets.add(item);
                            }
                        }
                        ArrayList assetIds = new ArrayList(CollectionUtils.sizeOrDefault(audioAssets, 10));
                        for (PlayAsset asset : (ArrayList<PlayAsset>) audioAssets) {
                            assetIds.add(Integer.valueOf(asset.assetId));
                        }
                        // Each decoder gets its group's level and the ids of the group's assets
                        // that have audio; mixNextChunk later starts it only for those ids.
                        trackPlayers.add(new AudioPlayerDecoder(context, config.isChromeOS, track.trackLevel, assetIds, this));
                    }
                }

                // Checked before the executor is created, since a fixed pool of zero threads is
                // rejected by Executors.
                if (trackPlayers.isEmpty()) {
                    PlayerException.AudioContentNotFoundError error = PlayerException.AudioContentNotFoundError.INSTANCE;
                    state = new PlayerError(error);
                    // Thrown through sneakyThrow; run() catches it, keeps the error state and
                    // releases.
                    throw error;
                }

                ArrayList assets = new ArrayList();
                for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) activeTrackGroups) {
                    CollectionsKt.addAll(assets, track.playAssets);
                }
                ArrayList endTimes = new ArrayList(CollectionUtils.sizeOrDefault(assets, 10));
                for (PlayAsset asset : (ArrayList<PlayAsset>) assets) {
                    long start = asset.absoluteStartPosition;
                    endTimes.add(Long.valueOf(asset.trimPosition - asset.offset + start));
                }
                Long lastTime = (Long) ListUtils.maxOrNull(endTimes);
                // Largest asset end in milliseconds times 1000; with no assets the duration is 0.
                durationMs = (lastTime != null ? lastTime.longValue() : 0L) * 1000;

                ReentrantLock executorLock = this.executorLock;
                executorLock.lock();
                try {
                    // One thread per decoder.
                    executor = Executors.newFixedThreadPool(trackPlayers.size());
                } finally {
                    executorLock.unlock();
                }

                // Groups decoders by session id in first-seen order; the number of groups decides
                // the Big buffer size.
                LinkedHashMap playersBySession = new LinkedHashMap();
                for (Object item : trackPlayers) {
                    Integer sessionId = ((AudioPlayerDecoder) item).sessionId;
                    Object group = playersBySession.get(sessionId);
                    if (group == null) {
                        group = new ArrayList();
                        playersBySession.put(sessionId, group);
                    }
                    ((List) group).add(item);
                }

                switch (config.audioBufferType) {
                    case Normal:
                        setBufferSize(4096);
                        break;
                    case Big:
                        // Big: fewer than three sessions use 4096 samples, three or four use 8192,
                        // five or more use 12288.
                        if (playersBySession.size() < 3) {
                            setBufferSize(4096);
                            break;
                        }
                        if (playersBySession.size() < 5) {
                            setBufferSize(8192);
                            break;
                        }
                        setBufferSize(12288);
                        break;
                    // Other buffer types keep the current bufferSize and derived durations.
                    default:
                        break;
                }

                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // KeyedTaskAwaiter receives the session groups, this controller and onStarted,
                // with the main dispatcher's immediate variant.
                l3.R0(scope, ((HandlerDispatcher) Dispatchers.getMain()).getImmediate(), null, new KeyedTaskAwaiter(playersBySession, this, onStarted, null), 2);
            } finally {
                renderLock.unlock();
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so PlayerException reaches run() with its own type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assets that have audio, are not muted or unfound, are not skipped unless they still have
     * output chunks, have not been completed by a decoder, and cover currentPosition.
     */
    public final ArrayList collectActiveTracks() {
        ArrayList outputChunks = this.outputChunks;
        ArrayList outputIds = new ArrayList(CollectionUtils.sizeOrDefault(outputChunks, 10));
        for (AudioPlayerChunk chunk : (ArrayList<AudioPlayerChunk>) outputChunks) {
            outputIds.add(Integer.valueOf(chunk.playAssetId));
        }
        ArrayList videoAudioTracks = new ArrayList();
        for (Object item : tracks) {
            if (item instanceof VideoAudioTrack) {
                videoAudioTracks.add(item);
            }
        }
        ArrayList assets = new ArrayList();
        for (VideoAudioTrack track : (ArrayList<VideoAudioTrack>) videoAudioTracks) {
            CollectionsKt.addAll(assets, track.playAssets);
        }
        ArrayList audibleAssets = new ArrayList();
        for (Object item : assets) {
            PlayAsset asset = (PlayAsset) item;
            boolean audible;
            if (asset.hasAudio) {
                int assetId = asset.assetId;
                // A skipped asset still counts while it has leftover output chunks, so those
                // leftovers can be drained.
                audible = !(mutedTrackIds.contains(assetId) || asset.isUnfound
                        || skippedIds.contains(assetId) && !outputIds.contains(assetId));
            } else {
                audible = false;
            }
            if (audible) {
                audibleAssets.add(item);
            }
        }
        ArrayList undecodedAssets = new ArrayList();
        for (Object item : audibleAssets) {
            PlayAsset asset = (PlayAsset) item;
            ArrayList trackPlayers = this.trackPlayers;
            ArrayList completedIds = new ArrayList(CollectionUtils.sizeOrDefault(trackPlayers, 10));
            for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
                completedIds.add(Integer.valueOf(decoder.completedId.get()));
            }
            // A decoder's completedId marks an asset it has finished, so that asset is not
            // restarted.
            if (!completedIds.contains(asset.assetId)) {
                undecodedAssets.add(item);
            }
        }
        ArrayList currentAssets = new ArrayList();
        for (Object item : undecodedAssets) {
            PlayAsset asset = (PlayAsset) item;
            long end = MathKt.roundToLong(asset.trimPosition - asset.offset) + asset.absoluteStartPosition;
            long start = asset.absoluteStartPosition * 1000L;
            long position = currentPosition;
            if (start <= position && position <= end * 1000L) {
                currentAssets.add(item);
            }
        }
        return currentAssets;
    }

    /**
     * Produces the next interleaved chunk of samplesPerChunk values: starts decoders for newly
     * active assets, waits for their chunks, aligns chunk lengths and mixes them. Zero chunks give
     * silence; one is copied; two or more are summed and passed through the saturator.
     */
    public final float[] mixNextChunk() {
        try {
            int attempt = 0;
            // Update skipped tracks if needed
            if (needsTrackRefresh && currentPosition > cutoffTime) {
                removeSkippedTracks();
                needsTrackRefresh = false;
            }

            // Get currently active audio tracks
            ArrayList activeTracks = collectActiveTracks();
            ArrayList activeTrackIds = new ArrayList(CollectionUtils.sizeOrDefault(activeTracks, 10));
            for (PlayAsset asset : (ArrayList<PlayAsset>) activeTracks) {
                activeTrackIds.add(Integer.valueOf(asset.getAssetId()));
            }

            outputChunks.removeIf(new PredicateDispatcher(23, new CallbackAdapter(activeTrackIds, 8)));

            // Stop decoders for inactive tracks
            for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
                // Decoders holding an asset that is no longer active are asked to stop.
                if (decoder.getPlayerId() != 0 && !decoder.isStopped() && !activeTrackIds.contains(decoder.getPlayerId())) {
                    decoder.requestStop();
                }
            }

            ArrayList outputIds = new ArrayList(CollectionUtils.sizeOrDefault(outputChunks, 10));
            for (AudioPlayerChunk chunk : (ArrayList<AudioPlayerChunk>) outputChunks) {
                outputIds.add(Integer.valueOf(chunk.getPlayAssetId()));
            }

            // Ids of the assets the decoders are playing
            ArrayList threadIds = new ArrayList(CollectionUtils.sizeOrDefault(trackPlayers, 10));
            for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
                threadIds.add(Integer.valueOf(decoder.getPlayerId()));
            }

            // Count active tracks that have neither a decoder nor a pending output chunk
            int inactiveCount;
            if (activeTrackIds.isEmpty()) {
                inactiveCount = 0;
            } else {
                inactiveCount = 0;
                for (Number number : (ArrayList<Number>) activeTrackIds) {
                    int id = number.intValue();
                    // Counts active assets that have neither a decoder nor leftover output; the
                    // overflow check guards the int count.
                    if (!threadIds.contains(Integer.valueOf(id)) && !outputIds.contains(Integer.valueOf(id)) && ++inactiveCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }

            // Mark decoders as seeking while new tracks are started
            if (inactiveCount > 0) {
                // All decoders are marked seeking while new assets are started, and released again
                // below.
                for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
                    decoder.seeking.set(true);
                }
            }

            // Start a free decoder for each of these tracks
            for (Number number : (ArrayList<Number>) activeTrackIds) {
                int trackId = number.intValue();
                // The lookup below finds the asset because activeTrackIds was built from
                // activeTracks.
                if (!threadIds.contains(trackId) && !outputIds.contains(trackId)) {
                    PlayAsset asset = null;
                    for (Object item : activeTracks) {
                        if (((PlayAsset) item).getAssetId() == trackId) {
                            asset = (PlayAsset) item;
                            break;
                        }
                    }

                    Unit started;
                    if (asset != null) {
                        // Up to three tries, 10 ms apart, to find a free decoder that owns this
                        // asset; after three misses the asset stays unstarted for this chunk and
                        // no error is raised.
                        while (attempt < 3) {
                            AudioPlayerDecoder freeDecoder = null;
                            for (Object item : trackPlayers) {
                                AudioPlayerDecoder decoder = (AudioPlayerDecoder) item;
                                if (decoder.getPlayerId() == 0 && decoder.getTracks().contains(Integer.valueOf(trackId))) {
                                    freeDecoder = decoder;
                                    break;
                                }
                            }

                            if (freeDecoder == null) {
                                Thread.sleep(10L);
                                Log.w("ze.o", "Can't find free audioDecoder on start");
                                attempt++;
                                continue;
                            }

                            // Reset so the wait below ends only when the decoder publishes this
                            // asset's id.
                            decodedFrames.set(0);
                            freeDecoder.postStartPlayback(new AudioParams(currentPosition, asset, config.getSampleRateHz(),
                                    config.getChannelCount(), volume, bufferSize, samplesPerChunk, crossfade));

                            // Wait if playback didn't start
                            ReentrantLock dataLock = this.dataLock;
                            dataLock.lock();
                            try {
                                // Waits at most three seconds; a decoder that already reported, an
                                // error event, or the timeout lets mixing go on.
                                if (decodedFrames.get() != asset.getAssetId()) {
                                    dataCondition.await(3000L, TimeUnit.MILLISECONDS);
                                }
                            } finally {
                                dataLock.unlock();
                            }

                            // A started decoder clears the reload flag so another idle decoder may
                            // prepare later.
                            reloading.set(false);
                            break;
                        }
                        started = Unit.INSTANCE;
                    } else {
                        started = null;
                    }

                    if (started == null) {
                        state = new PlayerError(new PlayerException.ExportError(g6_2.h("AudioPlayerController: Can't find Audio ActivePlayAsset id = ",
                                trackId)));
                        throw new IllegalStateException(g6_2.h("AudioPlayerController: Can't find Audio ActivePlayAsset id = ",
                                trackId));
                    }
                }
                // Each asset gets its own three tries.
                attempt = 0;
            }

            // Clear the seeking flag, or let one idle decoder prepare its nearest upcoming asset
            if (inactiveCount > 0) {
                for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
                    decoder.seeking.set(false);
                }
            } else if (rendering.get() && !reloading.get() && !firstFrame) {
                ArrayList idleDecoders = new ArrayList();
                for (Object item : trackPlayers) {
                    AudioPlayerDecoder decoder = (AudioPlayerDecoder) item;
                    Object playedId = null;
                    for (Object idItem : activeTrackIds) {
                        if (decoder.getTracks().contains(((Number) idItem).intValue())) {
                            playedId = idItem;
                            break;
                        }
                    }
                    // Idle means owning none of the active assets, holding no asset, and neither
                    // playing nor preparing.
                    if (playedId == null && decoder.getPlayerId() == 0 && !decoder.getPlaying().get() && !decoder.getPreparing().get()) {
                        idleDecoders.add(item);
                    }
                }

                for (Object item : idleDecoders) {
                    AudioPlayerDecoder decoder = (AudioPlayerDecoder) item;
                    ArrayList videoAudioTracks = new ArrayList();
                    for (Object trackItem : tracks) {
                        if (trackItem instanceof VideoAudioTrack) {
                            videoAudioTracks.add(trackItem);
                        }
                    }
                    ArrayList assets = new ArrayList();
                    for (VideoAudioTrack track : (ArrayList<VideoAudioTrack>) videoAudioTracks) {
                        CollectionsKt.addAll(assets, track.getPlayAssets());
                    }
                    ArrayList decoderAssets = new ArrayList();
                    for (Object assetItem : assets) {
                        if (decoder.getTracks().contains(((PlayAsset) assetItem).getAssetId())) {
                            decoderAssets.add(assetItem);
                        }
                    }
                    ArrayList upcomingAssets = new ArrayList();
                    for (Object assetItem : decoderAssets) {
                        // Only assets starting more than 10 ms (10,000 µs) ahead are candidates,
                        // so one about to start is left to the normal start path.
                        if (((PlayAsset) assetItem).getAbsoluteStartPosition() * 1000 > currentPosition + 10000) {
                            upcomingAssets.add(assetItem);
                        }
                    }

                    // nearest upcoming asset of this decoder
                    Iterator iterator = upcomingAssets.iterator();
                    Object nearest;
                    if (!iterator.hasNext()) {
                        nearest = null;
                    } else {
                        nearest = iterator.next();
                        if (iterator.hasNext()) {
                            long nearestDistance = ((PlayAsset) nearest).getAbsoluteStartPosition() * 1000L - currentPosition;
                            do {
                                Object candidate = iterator.next();
                                long distance = ((PlayAsset) candidate).getAbsoluteStartPosition() * 1000L - currentPosition;
                                // Keeps the smallest distance; on a tie the earlier candidate in
                                // list order wins.
                                if (nearestDistance > distance) {
                                    nearestDistance = distance;
                                    nearest = candidate;
                                }
                            } while (iterator.hasNext());
                        }
                    }

                    PlayAsset nextTrack = (PlayAsset) nearest;
                    if (nextTrack != null) {
                        reloading.set(true);
                        // The decoder prepares from the asset's own start; break limits this to
                        // one decoder per chunk.
                        decoder.postPrepare(new AudioParams(nextTrack.getAbsoluteStartPosition() * 1000, nextTrack,
                                config.getSampleRateHz(), config.getChannelCount(), volume, bufferSize, samplesPerChunk, crossfade));
                        break;
                    }
                }
            }

            // Apply ducking or automation filters
            applyAutomation(activeTracks);

            // Wait for audio chunk data
            ReentrantLock stateLock = this.stateLock;
            stateLock.lock();
            try {
                boolean ready = false;
                do {
                    // Ready ends the wait at once. Otherwise the loop repeats only when addChunk
                    // or seek cleared awaitingBuffer; a 2.2 s timeout leaves it set, ends the loop
                    // without data, and sets the error state.
                    if (isDataReady(activeTrackIds)) {
                        ready = true;
                        break;
                    }
                    awaitingBuffer = true;

                    if (firstFrame) {
                        firstFrame = false;
                        // On the first wait decoders may start delivering.
                        for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) trackPlayers) {
                            decoder.flushing.set(false);
                        }
                    }

                    stateCondition.await(2200L, TimeUnit.MILLISECONDS);
                } while (!awaitingBuffer);
                if (!ready) {
                    state = new PlayerError(new PlayerException.ExportError("AudioPlayerController: Audio MediaCodec error"));
                }
            } finally {
                stateLock.unlock();
            }

            ReentrantLock chunksLock = this.chunksLock;
            chunksLock.lock();
            float[] output;
            try {
                // Handling audio chunk alignment or padding
                if (!outputChunks.isEmpty()) {
                    ArrayList outputChunkIds = new ArrayList(CollectionUtils.sizeOrDefault(outputChunks, 10));
                    for (AudioPlayerChunk chunk : (ArrayList<AudioPlayerChunk>) outputChunks) {
                        outputChunkIds.add(Integer.valueOf(chunk.getPlayAssetId()));
                    }

                    ArrayList pendingIds = new ArrayList(CollectionUtils.sizeOrDefault(pendingChunks, 10));
                    for (AudioPlayerChunk chunk : (Iterable<AudioPlayerChunk>) pendingChunks) {
                        pendingIds.add(Integer.valueOf(chunk.getPlayAssetId()));
                    }

                    ArrayList diffKeys = new ArrayList();
                    for (Object id : outputChunkIds) {
                        if (!pendingIds.contains(((Number) id).intValue())) {
                            diffKeys.add(id);
                        }
                    }

                    ArrayList chunksToAdd = new ArrayList();
                    for (Object chunk : outputChunks) {
                        if (diffKeys.contains(((AudioPlayerChunk) chunk).getPlayAssetId())) {
                            chunksToAdd.add(chunk);
                        }
                    }

                    ArrayList chunks = new ArrayList(CollectionUtils.sizeOrDefault(chunksToAdd, 10));
                    for (AudioPlayerChunk chunk : (ArrayList<AudioPlayerChunk>) chunksToAdd) {
                        // Interleaved length of the chunk; for stereo, 2048 frames per channel
                        // matches a 4096-sample chunk.
                        int frameLen = chunk.getChannels()[0].length * chunk.getChannels().length;
                        int requiredLen = samplesPerChunk;

                        if (frameLen == requiredLen) {
                            outputChunks.remove(chunk);
                        } else if (frameLen < requiredLen) {
                            // Extend chunk if shorter than required
                            int channelCount = chunk.getChannels().length;
                            float[][] alignedFrames = new float[channelCount][];
                            for (int i = 0; i < channelCount; i++) {
                                // Padding: a new zero array of full length per channel, with the
                                // shorter data copied to its start, so the end is silence.
                                int frames = samplesPerChunk / config.getChannelCount();
                                float[] row = new float[frames];
                                for (int j = 0; j < frames; j++) {
                                    row[j] = 0.0F;
                                }
                                alignedFrames[i] = row;
                            }

                            for (int j = 0; j < channelCount; j++) {
                                System.arraycopy(chunk.getChannels()[j], 0, alignedFrames[j], 0, chunk.getChannels()[j].length);
                            }

                            outputChunks.remove(chunk);
                            chunk = new AudioPlayerChunk(chunk.getPlayAssetId(), alignedFrames, chunk.getVolumeFactor(), chunk.getBalance());
                        } else {
                            // If chunk is longer, split the chunk
                            int split = requiredLen / config.getChannelCount();
                            int channelCount = chunk.getChannels().length;
                            float[][] head = new float[channelCount][];
                            for (int i = 0; i < channelCount; i++) {
                                float[] row = new float[split];
                                for (int j = 0; j < split; j++) {
                                    row[j] = 0.0F;
                                }
                                head[i] = row;
                            }

                            int tailLen = chunk.getChannels()[0].length - split;
                            int tailChannels = chunk.getChannels().length;
                            float[][] tail = new float[tailChannels][];
                            for (int i = 0; i < tailChannels; i++) {
                                float[] row = new float[tailLen];
                                for (int j = 0; j < tailLen; j++) {
                                    row[j] = 0.0F;
                                }
                                tail[i] = row;
                            }

                            for (int i = 0; i < channelCount; i++) {
                                System.arraycopy(chunk.getChannels()[i], 0, head[i], 0, split);
                                System.arraycopy(chunk.getChannels()[i], split, tail[i], 0, tailLen);
                            }

                            // the remainder stays in the output chunks
                            AudioPlayerChunk updated = AudioPlayerChunk.withChannels(chunk, tail);
                            com.google.gson.internal.r_2.n0(outputChunks, chunk, updated);
                            chunk = new AudioPlayerChunk(chunk.getPlayAssetId(), head, chunk.getVolumeFactor(), chunk.getBalance());
                        }
                        chunks.add(chunk);
                    }

                    pendingChunks = ListUtils.plus(chunks, pendingChunks);
                }

                // Removing cancelled or discarded chunks
                ArrayList notCancelled = new ArrayList();
                // Cancelled and discarded assets are removed here, after alignment, so none of
                // their samples reach the mix.
                for (Object chunk : pendingChunks) {
                    if (!cancelledIds.contains(((AudioPlayerChunk) chunk).getPlayAssetId())) {
                        notCancelled.add(chunk);
                    }
                }
                pendingChunks = notCancelled;

                ArrayList notDiscarded = new ArrayList();
                for (Object chunk : notCancelled) {
                    if (!discardedIds.contains(((AudioPlayerChunk) chunk).getPlayAssetId())) {
                        notDiscarded.add(chunk);
                    }
                }
                pendingChunks = notDiscarded;

                int chunkCount = notDiscarded.size();
                if (chunkCount != 0) {
                    if (chunkCount != 1) {
                        int channelCount = config.getChannelCount();
                        float[][] mixedChunk = new float[channelCount][];
                        for (int ch = 0; ch < channelCount; ch++) {
                            int frames = samplesPerChunk / config.getChannelCount();
                            float[] row = new float[frames];
                            for (int p = 0; p < frames; p++) {
                                row[p] = 0.0F;
                            }
                            mixedChunk[ch] = row;
                        }

                        for (AudioPlayerChunk chunk : (List<AudioPlayerChunk>) pendingChunks) {
                            int chunkChannels = chunk.getChannels().length;
                            for (int ch = 0; ch < chunkChannels; ch++) {
                                // Only channels up to the config's count are summed into the mix.
                                if (ch <= config.getChannelCount()) {
                                    int frames = mixedChunk[ch].length;
                                    for (int p = 0; p < frames; p++) {
                                        mixedChunk[ch][p] += chunk.getChannels()[ch][p];
                                    }
                                }
                            }

                            // Forward audio to the owning decoder if needed
                            if (audioRenderer != null) {
                                AudioPlayerDecoder playerDecoder = null;
                                for (Object item : trackPlayers) {
                                    if (((AudioPlayerDecoder) item).getTracks().contains(chunk.getPlayAssetId())) {
                                        playerDecoder = (AudioPlayerDecoder) item;
                                        break;
                                    }
                                }
                                if (playerDecoder != null) {
                                    playerDecoder.onAudioChunk(currentPosition, chunk);
                                }
                            }
                        }

                        ((Saturator) mixerHolder.getValue()).saturate(pendingChunks.size(), mixedChunk, config.getSampleRateHz(), config.getChannelCount());

                        // Interleave [channel][frame] -> output[frame * channels + ch]
                        int length = mixedChunk[0].length * channelCount;
                        output = new float[length];
                        for (int p = 0; p < length; p++) {
                            output[p] = 0.0F;
                        }
                        // Steps through output in frame-sized strides; index is frame × channels.
                        // In stereo, index 4 writes output[4] = left[2] and output[5] = right[2].
                        // An empty chunk skips the loop and returns the zero-length array below.
                        IntProgression outputSequence = RangesKt.step(RangesKt.until(0, length), channelCount);
                        int index = outputSequence.getFirst();
                        int last = outputSequence.getLast();
                        int step = outputSequence.getStep();
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                for (int ch = 0; ch < channelCount; ch++) {
                                    output[index + ch] = mixedChunk[ch][index / channelCount];
                                }
                                if (index == last) {
                                    return output;
                                }
                                index += step;
                            }
                        }
                    } else {
                        // One chunk needs no summing or saturation; its channels are interleaved
                        // as delivered.
                        Thread.sleep(1L);

                        if (audioRenderer != null) {
                            AudioPlayerDecoder playerDecoder = null;
                            for (Object item : trackPlayers) {
                                if (((AudioPlayerDecoder) item).getTracks().contains(((AudioPlayerChunk) pendingChunks.get(0)).getPlayAssetId())) {
                                    playerDecoder = (AudioPlayerDecoder) item;
                                    break;
                                }
                            }
                            if (playerDecoder != null) {
                                playerDecoder.onAudioChunk(currentPosition, (AudioPlayerChunk) pendingChunks.get(0));
                            }
                        }

                        float[][] channels = ((AudioPlayerChunk) pendingChunks.get(0)).getChannels();

                        // Interleave [channel][frame] -> output[frame * channels + ch]
                        int channelCount = channels.length;
                        int length = channels[0].length * channelCount;
                        output = new float[length];
                        for (int p = 0; p < length; p++) {
                            output[p] = 0.0F;
                        }
                        IntProgression outputSequence = RangesKt.step(RangesKt.until(0, length), channelCount);
                        int index = outputSequence.getFirst();
                        int last = outputSequence.getLast();
                        int step = outputSequence.getStep();
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                int rowCount = channels.length;
                                for (int ch = 0; ch < rowCount; ch++) {
                                    output[index + ch] = channels[ch][index / channelCount];
                                }
                                if (index == last) {
                                    return output;
                                }
                                index += step;
                            }
                        }
                    }
                } else {
                    // Short sleep if nothing to render
                    Thread.sleep(10L);
                    // No chunk: silence of the current chunk length, after a 10 ms sleep.
                    int frameCount = samplesPerChunk;
                    output = new float[frameCount];
                    for (int p = 0; p < frameCount; p++) {
                        output[p] = 0.0F;
                    }
                }
            } finally {
                chunksLock.unlock();
            }
            return output;
        } catch (Throwable thrown) {
            // Checked exceptions, including InterruptedException from sleeps and waits, pass up
            // unchanged to seek's caller.
            throw sneakyThrow(thrown);
        }
    }

    // True when every track that has to sound now already delivered a chunk
    public final boolean isDataReady(ArrayList playAssetIds) {
        ArrayList filtered = new ArrayList();
        for (Object id : playAssetIds) {
            if (!skippedIds.contains(((Number) id).intValue())) {
                filtered.add(id);
            }
        }

        ArrayList chunkIds = new ArrayList(CollectionUtils.sizeOrDefault(pendingChunks, 10));
        for (AudioPlayerChunk chunk : (Iterable<AudioPlayerChunk>) pendingChunks) {
            chunkIds.add(Integer.valueOf(chunk.playAssetId));
        }

        if (chunkIds.isEmpty()) {
            Object activeDecoder = null;
            for (Object item : trackPlayers) {
                if (((AudioPlayerDecoder) item).getPlayerId() != 0) {
                    activeDecoder = item;
                    break;
                }
            }
            return activeDecoder == null;
        }

        // The first active id with no chunk decides: not ready if its asset is missing or covers
        // the current millisecond, ready otherwise.
        for (Number number : (ArrayList<Number>) filtered) {
            int id = number.intValue();
            if (!chunkIds.contains(id)) {
                ArrayList videoAudioTracks = new ArrayList();
                for (Object item : tracks) {
                    if (item instanceof VideoAudioTrack) {
                        videoAudioTracks.add(item);
                    }
                }
                ArrayList assets = new ArrayList();
                for (VideoAudioTrack track : (ArrayList<VideoAudioTrack>) videoAudioTracks) {
                    CollectionsKt.addAll(assets, track.playAssets);
                }
                PlayAsset activePlayAsset = null;
                for (Object item : assets) {
                    if (((PlayAsset) item).assetId == id) {
                        activePlayAsset = (PlayAsset) item;
                        break;
                    }
                }
                boolean waiting = false;
                if (activePlayAsset != null) {
                    // The comparisons here are in milliseconds: currentPosition divided by 1000
                    // against asset start and end.
                    long currentSec = MathKt.roundToLong(currentPosition / 1000.0);
                    long trimSec = activePlayAsset.trimPosition;
                    long startSec = activePlayAsset.absoluteStartPosition;
                    long containerEndSec = trimSec + startSec - activePlayAsset.offset;
                    if (startSec <= currentSec && currentSec <= containerEndSec) {
                        waiting = true;
                    }
                } else {
                    waiting = true;
                }
                return !waiting;
            }
        }

        return true;
    }

    /**
     * Merges ducking events into duckingActivities: drops events older than two seconds, appends
     * new events in order, inserts earlier on-events into off gaps, and collapses repeated states.
     * When ducking is not active the list is cleared.
     */
    public final void updateDuckingActivities(List newActivities) {
        long currentTimeMs = MathKt.roundToLong(currentPosition / 1000.0);

        Collection recent = new ArrayList();
        for (Object activity : duckingActivities) {
            // Keeps events within two seconds before the current millisecond position.
            if (((DuckingMasterActivity) activity).positionUs / 1000 > currentTimeMs - 2000) {
                recent.add(activity);
            }
        }
        duckingActivities = new ArrayList(recent);

        if (newActivities.isEmpty()) {
            return;
        }

        Lock lock = duckingLock;
        lock.lock();
        try {
            if (duckingActive) {
                // Default when no new event lands at or after the last stored one; the insertion
                // loop below then covers all but the last new event.
                int cutoffIndex = newActivities.size() - 1;

                int size = newActivities.size();
                for (int i = 0; i < size; i++) {
                    // The first new event at or after the newest stored one starts the run that is
                    // appended in order.
                    if (duckingActivities.isEmpty() ||
                            ((DuckingMasterActivity) newActivities.get(i)).positionUs >= ((DuckingMasterActivity) ListUtils.last(duckingActivities)).positionUs) {
                        duckingActivities.addAll(newActivities.subList(i, newActivities.size()));
                        cutoffIndex = i;
                        break;
                    }
                }

                for (int i = 0; i < cutoffIndex; i++) {
                    for (int j = duckingActivities.size() - 1; j > 0; j--) {
                        DuckingMasterActivity next = (DuckingMasterActivity) duckingActivities.get(j);
                        DuckingMasterActivity previous = (DuckingMasterActivity) duckingActivities.get(j - 1);

                        // An earlier on-event is placed in each gap whose earlier neighbour is off
                        // and whose times surround it.
                        if (((DuckingMasterActivity) newActivities.get(i)).isActive
                                && ((DuckingMasterActivity) newActivities.get(i)).positionUs >= previous.positionUs
                                && ((DuckingMasterActivity) newActivities.get(i)).positionUs <= next.positionUs
                                && !previous.isActive) {
                            duckingActivities.add(j, newActivities.get(i));
                        }
                    }
                }

                int listSize = duckingActivities.size();

                // drop neighbours that repeat the same state
                if (listSize > 1) {
                    ArrayList activities = duckingActivities;
                    int lastIndex = listSize - 1;
                    boolean isActive = ((DuckingMasterActivity) activities.get(lastIndex)).isActive;

                    ListIterator it = duckingActivities.listIterator(lastIndex);

                    // Walks backwards and removes an event equal in state to the one after it, so
                    // the last event of each run stays: states on, on, off, off become on, off.
                    while (it.hasPrevious()) {
                        boolean previousIsActive = ((DuckingMasterActivity) it.previous()).isActive;
                        if (previousIsActive == isActive) {
                            it.remove();
                        }
                        isActive = previousIsActive;
                    }
                }
                return;
            }
            if (!duckingActivities.isEmpty()) {
                duckingActivities.clear();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Wakes both waits so no thread stays blocked on a failed decoder, then records the error. A
     * missing file is only reported; other errors release the controller, which also reports.
     */
    public final void onPlayerEvent(PlayerEvent event) {
        if (event instanceof Error) {
            ReentrantLock rl = this.dataLock;
            rl.lock();
            try {
                this.dataCondition.signal();
            }
            finally {
                rl.unlock();
            }

            rl = this.stateLock;
            rl.lock();
            try {
                this.stateCondition.signal();
            }
            finally {
                rl.unlock();
            }

            PlayerException error;
            this.state = new PlayerError(error = ((Error) event).error);
            if (error instanceof PlayerException.FileNotFoundError) {
                this.notifyState();
            }
            else {
                this.release();
            }
        }
    }

    /**
     * Forwards the extractor status to messageHandler as message 6.
     */
    public final void postStatus(AssetExtractorType status) {
        Handler handler = this.messageHandler;
        handler.sendMessage(handler.obtainMessage(6, status));
    }

    /**
     * Replaces any pending chunk for the same asset with this one, then wakes the mixer when it is
     * waiting. Otherwise ClearFlagSuspend is handed to l3.R0 with this controller.
     */
    public final void addChunk(AudioPlayerChunk chunk) {
        ReentrantLock rl = this.chunksLock;
        rl.lock();
        try {
            ArrayList otherChunks = new ArrayList();
            for (Object item : this.pendingChunks) {
                if (((AudioPlayerChunk) item).playAssetId != chunk.playAssetId) {
                    otherChunks.add(item);
                }
            }
            ArrayList updated = ListUtils.toMutableList(otherChunks);
            updated.add(chunk);
            this.pendingChunks = updated;
        }
        finally {
            rl.unlock();
        }

        // Read outside the lock; the flag is cleared and the signal sent under stateLock so the
        // mixer's wait loop sees both.
        if(this.awaitingBuffer) {
            ReentrantLock lock = this.stateLock;
            lock.lock();
            try {
                this.awaitingBuffer = false;
                this.stateCondition.signalAll();
            }
            finally {
                lock.unlock();
            }
        }
        else {
            l3.R0(this.scope, null, null, new ClearFlagSuspend(this, null), 3);
        }
    }

    /**
     * Stops output and resets the speed; decoders and the ring buffer are left as they are.
     */
    public final void pause() {
        seekRequested.set(false);
        setPlayType(PlaybackSpeed.Normal);
        AtomicBoolean rendering = this.rendering;
        if (rendering.get()) {
            rendering.set(false);
            AudioTrackPlayer renderer = audioRenderer;
            if (renderer != null) {
                renderer.stop();
            }
        }
        AtomicBoolean restartPending = this.restartPending;
        if (restartPending.get()) {
            restartPending.set(false);
        }
    }

    /**
     * Sets two flags from a look-ahead position: hasActiveTrack when an asset with a master
     * ducking effect covers it, duckingActive when an active asset with auto ducking covers it.
     * The ducking events go to those auto assets' decoders, and hasActiveTrack to every active
     * asset's decoder.
     */
    public final void applyAutomation(List list) {
        // Looks ahead by the buffer duration; at 48 kHz stereo that is 170,666 µs, so a position
        // of 1,000,000 µs tests 1170 ms.
        long positionMs = (currentPosition + bufferDurationUs) / 1000;
        hasActiveTrack = false;
        duckingActive = false;

        ArrayList assets = new ArrayList();
        for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) activeTrackGroups) {
            CollectionsKt.addAll(assets, track.playAssets);
        }

        // assets that carry a master ducking effect
        ArrayList masterAssets = new ArrayList();
        for (Object item : assets) {
            Object masterEffect = null;
            ArrayList audioEffects = new ArrayList();
            for (Object effect : ((PlayAsset) item).effectList) {
                if (effect instanceof Audio) {
                    audioEffects.add(effect);
                }
            }
            ArrayList filterAssets = new ArrayList();
            for (Audio audio : (ArrayList<Audio>) audioEffects) {
                CollectionsKt.addAll(filterAssets, audio.assets);
            }
            for (Object filterAsset : filterAssets) {
                AudioEffect startPlayerAudioFilter = ((PlayerAudioFilterAsset) filterAsset).startPlayerAudioFilter;
                if (startPlayerAudioFilter instanceof AudioConfiguration
                        && ((AudioConfiguration) startPlayerAudioFilter).duckingType == DuckingType2.Master) {
                    masterEffect = filterAsset;
                    break;
                }
            }
            if (masterEffect != null) {
                masterAssets.add(item);
            }
        }

        for (PlayAsset playAsset : (ArrayList<PlayAsset>) masterAssets) {
            long startTime = playAsset.absoluteStartPosition;
            // End in milliseconds includes the trimmed length and the last frame's transition.
            long endTime = playAsset.trimPosition - playAsset.offset + startTime + playAsset.lastFrameTransitionDuration;
            // In start/end time mode the master window is shifted by the configured offsets, and
            // the plain window below is not checked.
            if (crossfade.isStartEndTimeMode) {
                float startOffset = crossfade.startTimeMs;
                float endOffset = crossfade.endTimeMs;
                float position = positionMs;
                if (position >= playAsset.absoluteStartPosition + startOffset && position < endTime + endOffset) {
                    hasActiveTrack = true;
                }
                continue;
            }
            if (positionMs >= playAsset.absoluteStartPosition && positionMs < endTime) {
                hasActiveTrack = true;
            }
        }

        // pass the ducking activities to decoders of assets with auto ducking
        for (PlayAsset playAsset : (ArrayList<PlayAsset>) list) {
            long startTime = playAsset.absoluteStartPosition;
            long endTime = playAsset.trimPosition - playAsset.offset + startTime + playAsset.lastFrameTransitionDuration;
            ArrayList audioEffects = new ArrayList();
            for (Object effect : playAsset.effectList) {
                if (effect instanceof Audio) {
                    audioEffects.add(effect);
                }
            }
            ArrayList filterAssets = new ArrayList();
            for (Audio audio : (ArrayList<Audio>) audioEffects) {
                CollectionsKt.addAll(filterAssets, audio.assets);
            }
            ArrayList startFilters = new ArrayList(CollectionUtils.sizeOrDefault(filterAssets, 10));
            for (PlayerAudioFilterAsset filterAsset : (ArrayList<PlayerAudioFilterAsset>) filterAssets) {
                startFilters.add(filterAsset.startPlayerAudioFilter);
            }
            ArrayList configurations = new ArrayList();
            for (Object filter : startFilters) {
                if (filter instanceof AudioConfiguration) {
                    configurations.add(filter);
                }
            }
            AudioConfiguration matchingEffect = null;
            for (Object configuration : configurations) {
                if (((AudioConfiguration) configuration).duckingType == DuckingType2.Auto) {
                    matchingEffect = (AudioConfiguration) configuration;
                    break;
                }
            }
            // Only the first auto ducking configuration of an asset counts, and only while the
            // asset covers the look-ahead position.
            if (matchingEffect != null && positionMs >= playAsset.absoluteStartPosition && positionMs < endTime) {
                duckingActive = true;
                ReentrantLock lock = duckingLock;
                lock.lock();
                try {
                    PlaybackDirection direction = duckingMode;
                    // Forward decoders are found by player id, reverse decoders by generation;
                    // each gets a snapshot of the event list taken under duckingLock.
                    switch (direction) {
                        case Normal: {
                            AudioPlayerDecoder playAssetDecoder = null;
                            for (Object item : trackPlayers) {
                                if (((AudioPlayerDecoder) item).getPlayerId() == playAsset.assetId) {
                                    playAssetDecoder = (AudioPlayerDecoder) item;
                                    break;
                                }
                            }
                            if (playAssetDecoder != null) {
                                // (the decoder's ducking holder, as AudioEncoder2 fills its export thread's: api.ApiModule.toSyncInfo)
                                playAssetDecoder.sampleHistory = api.ApiModule.toSyncInfo(CollectionsKt.toList(duckingActivities));
                            }
                            break;
                        }
                        case Reverse: {
                            ReverseAudioPlayerDecoder reverseAssetDecoder = null;
                            for (Object item : reverseDecoders) {
                                if (((ReverseAudioPlayerDecoder) item).getGeneration() == playAsset.assetId) {
                                    reverseAssetDecoder = (ReverseAudioPlayerDecoder) item;
                                    break;
                                }
                            }
                            if (reverseAssetDecoder != null) {
                                reverseAssetDecoder.timestamps = api.ApiModule.toSyncInfo(CollectionsKt.toList(duckingActivities));
                            }
                            break;
                        }
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                } finally {
                    lock.unlock();
                }
            }
        }

        ArrayList assetIds = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (PlayAsset playAsset : (ArrayList<PlayAsset>) list) {
            assetIds.add(Integer.valueOf(playAsset.assetId));
        }

        // Handle ducking settings
        for (Number number : (ArrayList<Number>) assetIds) {
            int asset = number.intValue();
            switch (duckingMode) {
                case Normal: {
                    AudioPlayerDecoder playAssetDecoder = null;
                    for (Object item : trackPlayers) {
                        if (((AudioPlayerDecoder) item).getPlayerId() == asset) {
                            playAssetDecoder = (AudioPlayerDecoder) item;
                            break;
                        }
                    }
                    if (playAssetDecoder != null) {
                        // Every active asset's decoder gets the master flag, whether or not it
                        // ducks.
                        playAssetDecoder.skipSilence.set(hasActiveTrack);
                    }
                    continue;
                }
                case Reverse: {
                    ReverseAudioPlayerDecoder reverseAssetDecoder = null;
                    for (Object item : reverseDecoders) {
                        if (((ReverseAudioPlayerDecoder) item).getGeneration() == asset) {
                            reverseAssetDecoder = (ReverseAudioPlayerDecoder) item;
                            break;
                        }
                    }
                    if (reverseAssetDecoder != null) {
                        reverseAssetDecoder.isPaused.set(hasActiveTrack);
                    }
                    continue;
                }
                default:
                    continue;
            }
        }

        // Without start/end mode, no master asset in range means the stored events are dropped.
        if (!crossfade.isStartEndTimeMode && !hasActiveTrack) {
            duckingActivities.clear();
        }
    }

    /**
     * Clears the flags on every call but tears down only once per run: the released flag guards
     * the shutdown, and run() clears it again.
     */
    public final void release() {
        try {
            seekRequested.set(false);
            rendering.set(false);
            restartPending.set(false);
            seeking.set(false);
            playing.set(false);
            completed.set(false);
            stopped.set(false);
            AtomicBoolean released = this.released;
            if (!released.get()) {
                released.set(true);
                CoroutineScope releaseScope = l3.c(Dispatchers.getIO());
                Closeable closeable = null;
                // RemoveInactiveDecodersSuspend is handed to l3.R0 with a scope from l3.c on the
                // IO dispatcher.
                l3.R0(releaseScope, null, null, new RemoveInactiveDecodersSuspend(this, null), 3);
                ArrayList reverseDecoders = this.reverseDecoders;
                for (ReverseAudioPlayerDecoder decoder : (ArrayList<ReverseAudioPlayerDecoder>) reverseDecoders) {
                    // Each reverse decoder is told to stop and loses its filter player before the
                    // list is cleared.
                    decoder.generation.set(0);
                    decoder.stopRequested.set(true);
                    decoder.interrupted.set(true);
                    AudioTrackPlayer audioFilter = decoder.audioFilter;
                    if (audioFilter != null) {
                        audioFilter.stop();
                    }
                    decoder.audioFilter = null;
                }
                Job job = playJob;
                if (job != null) {
                    job.cancel(null);
                }
                Iterator iterator = futures.iterator();
                while (iterator.hasNext()) {
                    // Each future is cancelled with interruption; a failure is logged and the rest
                    // still run.
                    try {
                        ((Future) iterator.next()).cancel(true);
                    } catch (Exception e) {
                        Log.w("ze.o", "Future.cancel error");
                    }
                }
                ReentrantLock executorLock = this.executorLock;
                executorLock.lock();
                try {
                    ExecutorService service = executor;
                    if (service != null) {
                        // shutdownNow interrupts the decoder threads; the lock keeps startPlayback
                        // from swapping the executor at the same time.
                        service.shutdownNow();
                    }
                } finally {
                    executorLock.unlock();
                }
                Saturator mixer = (Saturator) mixerHolder.getValue();
                // Zero sizes and empty arrays leave the saturator without state until it is set up
                // again.
                mixer.sampleRate = 0.0F;
                mixer.channelCount = 0;
                mixer.delayBuffers = new float[0][];
                mixer.writePositions = new int[0];
                mixer.envelopeFollowers = new EnvelopeFollower[0];
                Object scopeCloseable = scope;
                if (scopeCloseable instanceof Closeable) {
                    closeable = (Closeable) scopeCloseable;
                }
                if (closeable != null) {
                    closeable.close();
                }
                kotlinx.coroutines.JobKt.cancelChildren(scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
                reverseDecoders.clear();
                prepared.set(false);
                // An existing error is kept so the handler receives message 2 instead of cancel.
                if (!(state instanceof PlayerError)) {
                    state = PlayerCommand.cancel;
                }
                notifyState();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps state to handler messages: play sends 0, an error sends 2 with its exception, cancel
     * sends 1, stop sends nothing. Any other value throws.
     */
    public final void notifyState() {
        CoroutineUtils current = state;
        boolean isReady = Intrinsics.areEqual(current, PlayerCommand.play);
        Handler handler = this.messageHandler;
        if (isReady) {
            handler.sendMessage(handler.obtainMessage(0));
        } else if (current instanceof PlayerError) {
            handler.sendMessage(handler.obtainMessage(2, ((PlayerError) current).exception));
        } else if (Intrinsics.areEqual(current, PlayerCommand.cancel)) {
            handler.sendMessage(handler.obtainMessage(1));
        } else if (!Intrinsics.areEqual(current, PlayerCommand.stop)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void run() {
        // -16 equals Android's THREAD_PRIORITY_AUDIO.
        android.os.Process.setThreadPriority(-16);
        released.set(false);
        // The thread needs a Looper before the handler can be created; Looper.loop at the end
        // keeps the thread serving controllerHandler.
        Looper.prepare();
        Looper loop = Looper.myLooper();
        Unit initialized;
        if (loop != null) {
            controllerHandler = new PlaybackMessageHandler(this, loop);
            initialized = Unit.INSTANCE;
        } else {
            initialized = null;
        }
        if (initialized == null) {
            throw new IllegalStateException("Can't init Multi AudioPlayerController thread");
        }
        completed.set(false);
        try {
            AudioPlayerParams config = this.config;
            // The renderer uses the config's rate and channel count, the same values used to build
            // chunks.
            audioRenderer = new AudioTrackPlayer(config.sampleRateHz, config.channelCount);
            startPlayback(new DispatchLambda(this, 12));
        } catch (Exception e) {
            // Startup failures become an error state and release sends it to the handler; the
            // looper still runs afterwards.
            state = e instanceof PlayerException ? new PlayerError((PlayerException) e)
                    : new PlayerError(new PlayerException.ExportError(e.getMessage()));
            release();
        }
        Looper.loop();
    }

    /**
     * Always stores the target in microseconds; the seek itself runs only after preparation.
     * Output stops, a queued message 0 is removed, and any earlier seek job is cancelled before
     * SeekTask is handed to l3.R0.
     */
    public final void seekTo(long positionMs) {
        startTime.set(positionMs * 1000);
        if (!prepared.get()) {
            return;
        }
        seekRequested.set(false);
        AtomicBoolean rendering = this.rendering;
        if (rendering.get()) {
            rendering.set(false);
            AudioTrackPlayer renderer = audioRenderer;
            if (renderer != null) {
                renderer.stop();
            }
        }
        Handler handler = controllerHandler;
        if (handler != null) {
            handler.removeMessages(0);
        }
        Job job = seekJob;
        if (job != null) {
            job.cancel(null);
        }
        SeekTask task = new SeekTask(this, null);
        seekJob = l3.R0(scope, null, null, task, 3);
    }

    /**
     * Keeps track groups that have a video clip with audio or an audio clip; other list items and
     * silent groups are dropped.
     */
    public final void filterAudioTracks() {
        List filtered = new ArrayList();
        for (Object item : tracks) {
            if (!(item instanceof VideoAudioTrack)) {
                continue;
            }
            VideoAudioTrack group = (VideoAudioTrack) item;
            boolean hasAudio = false;
            for (Object assetItem : group.playAssets) {
                PlayAsset asset = (PlayAsset) assetItem;
                if ((asset.type == ClipType.Video && asset.hasAudio) || asset.type == ClipType.Audio) {
                    hasAudio = true;
                    break;
                }
            }
            if (hasAudio) {
                filtered.add(group);
            }
        }
        activeTrackGroups = filtered;
    }

    /**
     * Derives chunk timings from the sample count. At 48 kHz stereo, 4096 gives 4,096,000,000 /
     * 48000 = 85,333, then 42,666 µs per chunk, and 16384 samples give a buffer duration of
     * 170,666 µs.
     */
    public final void setBufferSize(int size) {
        bufferSize = size;
        AudioPlayerParams config = this.config;
        int sampleRate = config.sampleRateHz;
        long framesPerBuffer = size * 1000000L / sampleRate;
        int channelCount = config.channelCount;
        chunkDurationUs = framesPerBuffer / channelCount;
        bufferDurationUs = 16384000000L / sampleRate / channelCount;
    }

    /**
     * Passes the speed to the renderer, then to forward decoders while rendering, or otherwise to
     * reverse decoders and their filter players while a restart is pending.
     */
    public final void setPlayType(PlaybackSpeed playType) {
        AudioTrackPlayer audioRenderer = this.audioRenderer;
        if (audioRenderer != null) {
            audioRenderer.applyPlayType(playType);
        }
        if (this.rendering.get()) {
            for (AudioPlayerDecoder decoder : (ArrayList<AudioPlayerDecoder>) this.trackPlayers) {
                decoder.playbackSpeed = playType;
            }
        }
        else if (this.restartPending.get()) {
            for (ReverseAudioPlayerDecoder reverseDecoder : (ArrayList<ReverseAudioPlayerDecoder>) this.reverseDecoders) {
                reverseDecoder.playbackMode = playType;
                AudioTrackPlayer audioFilter = reverseDecoder.audioFilter;
                if (audioFilter != null) {
                    audioFilter.applyPlayType(playType);
                }
            }
        }
        this.playType = playType;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable, checked or not, is thrown
     * unchanged; callers write throw sneakyThrow(x) only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
