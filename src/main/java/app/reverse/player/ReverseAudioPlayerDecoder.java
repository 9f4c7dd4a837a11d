/*
 * Plays a clip's audio backwards by decoding it forward in short windows that step back toward the
 * clip start, reversing each decoded run before it is output. run() gives the thread a Looper and
 * a MediaHandler bound to this decoder. playFrom seeks the extractor, feeds the decoder, reverses
 * and filters the PCM through SonicAudioProcessor, and enqueues the result in ringBuffer under
 * bufferLock; it also creates and starts an AudioTrackPlayer. Alongside the audio, per-chunk peak
 * levels collect in audioLevelPool under poolLock, and updateAudioLevels publishes one of them
 * into the owning AudioPlayerController's audioLevels list. release() frees the extractor and
 * decoder and quits the calling thread's Looper, which lets run() return.
 */
package app.reverse.player;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Looper;
import android.util.Log;

import app.utils.AnalyticsModule;
import api.ApiModule;
import app.media2.ListFactory;
import audio.AudioBuffers;
import buffers.FloatHistory;
import app.audio.pcm.PcmUtils;
import app.audio.codec.AudioCodec;
import kotlin.collections.ArraysKt;
import collections.CollectionUtils;
import collections.ListUtils;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.entity.ExtractorType;

import app.playback4.AudioPlayerController;
import kotlinx.coroutines.Dispatchers;
import formats.AudioFormatter;
import kotlinx.coroutines.Job;
import app.audio.effect.AudioEffect;
import app.audio.effect.AudioFilterChain;
import app.audio.effect.PitchFilter;
import app.audio.effect.PlayerAudioFilterAsset;
import app.audio.effect.TrackVolumeFilter;
import app.audio.effect.TransitionVolumeFilter;
import media.extractor.SampleExtractor;
import app.media.handler.MediaHandler;
import kotlinx.coroutines.JobKt;
import math.MathConstants;
import luma.media.Audio;
import luma.media.PlayAsset;
import luma.media.PlaybackSpeed;
import luma.media.PlayerDuckingSettings;
import luma.media.Transition;
import app.audio.playback.AudioSamplePool;
import app.audio.playback.AudioTrackPlayer;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.sonic.PlayAssetAudioLevel;
import app.sonic.PlayerAudioLevels;
import app.sonic.PlayerMode;
import app.sonic.SonicAudioProcessor;
import app.sonic.AssetBounds;
import com.pelnodor.luma.domain.entity.TransitionEffect;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongArray;
import java.util.concurrent.locks.ReentrantLock;

public final class ReverseAudioPlayerDecoder implements Runnable {
    /**
     * Index of the pool head; updateAudioLevels reads the level there and may remove it.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Extra pitch multiplier, applied only when pitchCorrection is set; 1.0 adds 0 cents to the
     * pitch filter.
     */
    public float pitchRatio = 1.0f;
    /**
     * Extractor backend in use, starting at Native; the Ffmpeg backend gets ffmpegAdvance after
     * the window seeks in playFrom, and nextExtractorType gives the fallback order.
     */
    public ExtractorType extractorType = ExtractorType.Native;
    /**
     * Set once the decoder has been given end of stream or the walk back has reached time 0; it
     * stops further input feeding in playFrom.
     */
    public boolean inputEnded;
    public final Context context;
    /**
     * Read only by supportsSeeking, where it decides whether the Exoplayer backend can seek.
     */
    public boolean ffmpegDisabled;
    public final List<PlayAsset> segments;
    public final int streamId;
    /**
     * Passed to AudioTrackPlayer when playFrom builds it.
     */
    public final int frameSize;
    /**
     * Picks which shutdown path runs when playFrom's loop exits.
     */
    public final AtomicBoolean decoderStarted = new AtomicBoolean(false);
    /**
     * Checked by both decode loops and the input phase; it is cleared again only on the shutdown
     * path where decoderStarted is false.
     */
    public final AtomicBoolean stopRequested = new AtomicBoolean(false);
    /** Stop requests counted while polling (app.reverse.player.pollDelay turns a non-zero count into stopRequested). */
    public final AtomicInteger stopCounter = new AtomicInteger(0);
    /** Set by AudioPlayerController.release with stopRequested (AudioPlayerDecoder has the same flag). */
    public final AtomicBoolean interrupted = new AtomicBoolean(false);
    /**
     * Coroutine scope on Dispatchers.IO under its own fresh Job; playFrom hands it to the
     * background work it starts.
     */
    public final ContextHolder scope;
    public Job job;
    public SampleExtractor extractor;
    public AudioTrackPlayer audioFilter;
    public AudioCodec decoder;
    public MediaHandler looperHandler;
    /**
     * Only matters when above 65536, because the sample history is sized max(65536, bufferLength).
     */
    public int bufferLength = 4096;
    /**
     * sampleRate and channelCount feed the elapsed-time formula in playFrom; channelCount is
     * capped at 2 when the decoder reports a new format.
     */
    public int sampleRate;
    public int channelCount;
    public boolean outputEnded;
    /**
     * Divides the elapsed output time, so at 2.0 each decoded second moves currentTimeMs back by
     * 500 ms.
     */
    public float playbackSpeed = 1.0f;
    public int sampleCount;
    public boolean pitchCorrection;
    /**
     * True when the decoder last reported more than two channels; it selects the downmix branch.
     */
    public boolean multiChannel;
    /**
     * Stamped into each stored and published level; playFrom resets it to 0 when it ends.
     */
    public final AtomicInteger generation = new AtomicInteger(0);
    /**
     * Typed as DecoderCallback, but updateAudioLevels casts it back to AudioPlayerController,
     * which the constructor requires.
     */
    public final DecoderCallback owner;
    public final SonicAudioProcessor audioProcessor = new SonicAudioProcessor(PlayerMode.ReversePlayer);
    public AudioSamplePool ringBuffer;
    public final ReentrantLock bufferLock = new ReentrantLock();
    /**
     * Multiplied with the asset's trackVolumeFactor and 0.9 for every output chunk; volatile so a
     * write from another thread applies to the next chunk.
     */
    public volatile float volumeScale;
    /**
     * Timeline position in ms of the chunk being emitted; it falls as more reversed audio is
     * produced.
     */
    public long currentTimeMs;
    /**
     * Summed through ApiModule.sumTimestamps and passed to the effect builder for each chunk.
     */
    public AtomicLongArray timestamps = new AtomicLongArray(0);
    public final ApiModule timeStretcher = new ApiModule();
    /**
     * Recent per-chunk levels, oldest first; playFrom trims it to at most 29 entries after each
     * add.
     */
    public final ArrayList<PlayAssetAudioLevel> audioLevelPool = new ArrayList<>();
    public final ReentrantLock poolLock = new ReentrantLock();

    /**
     * The owner parameter is an AudioPlayerController so that the cast in updateAudioLevels holds.
     */
    public ReverseAudioPlayerDecoder(Context context, boolean ffmpegDisabled, int streamId, ArrayList<PlayAsset> segments, int frameSize,
                                     AudioPlayerController owner) {
        this.context = context;
        this.streamId = streamId;
        this.segments = segments;
        this.frameSize = frameSize;
        this.owner = owner;
        scope = new ContextHolder(JobKt.Job(null).plus(Dispatchers.getIO()));
    }

    /**
     * Fallback order Native, then Exoplayer, then Ffmpeg; asking past Ffmpeg throws, which marks
     * the end of the chain.
     */
    public final ExtractorType nextExtractorType() {
        switch (extractorType) {
            case Native -> {
                return ExtractorType.Exoplayer;
            }
            case Exoplayer -> {
                return ExtractorType.Ffmpeg;
            }
            default -> throw new IllegalStateException("Can't find next actual ExtractorType");
        }
    }

    public final int getGeneration() {
        return generation.get();
    }

    /**
     * Chooses one pooled level for the flush position and replaces this stream's entry in the
     * controller's audioLevels with it. When the pool is empty, or becomes empty after filtering,
     * an all-zero PlayerAudioLevels is published instead.
     */
    public final void updateAudioLevels(long flushTimestampUs) {
        PlayerAudioLevels levels;
        if (!audioLevelPool.isEmpty()) {
            ListIterator<PlayAssetAudioLevel> iterator = audioLevelPool.listIterator(0);
            // Drop levels that lie beyond the flush position
            while (iterator.hasNext()) {
                PlayAssetAudioLevel next = iterator.next();
                // With a speed factor of 1 and a flush at 5,000,000 µs, entries whose track
                // position is above 5,070,000 µs are removed.
                if (next.lumaTrackPositionUs > playbackMode.getSpeedFactor() * 70000 + flushTimestampUs) {
                    iterator.remove();
                }
            }

            if (!audioLevelPool.isEmpty()) {
                PlayAssetAudioLevel level = audioLevelPool.get(DEFAULT_INDEX);

                // A muted asset publishes 0 as its volume factor; any other trackVolumeFactor
                // publishes 1.
                boolean mute = timeline.trackVolumeFactor == 0f;
                float volumeFactor = (mute ? 0f : 1f);
                levels = AnalyticsModule.createFilterParams(getGeneration(), streamId, level.audioLevel.left, level.audioLevel.right, level.volumeFactor, volumeFactor, level.balance);
                // The head is consumed only while a newer entry remains, so the last level stays
                // available for the next call.
                if (audioLevelPool.size() > 1) {
                    audioLevelPool.remove(DEFAULT_INDEX);
                }
            } else {
                levels = new PlayerAudioLevels(getGeneration(), streamId, 0f, 0f, 0f, 0f);
            }
        } else {
            levels = new PlayerAudioLevels(getGeneration(), streamId, 0f, 0f, 0f, 0f);
        }

        // Rebuilds the controller's list rather than editing it in place, then assigns the new
        // list.
        AudioPlayerController controller = (AudioPlayerController) this.owner;
        Iterable currentLevels = controller.audioLevels;
        ArrayList keptLevels = new ArrayList<>();
        for (Object element : currentLevels) {
            PlayerAudioLevels existing = (PlayerAudioLevels) element;
            // Earlier entries survive only when the controller's activeGenerations contains the
            // new playAssetId and the entry belongs to another id; otherwise the list ends up
            // holding just the new levels.
            if (controller.activeGenerations.contains(Integer.valueOf(levels.playAssetId)) && existing.playAssetId != levels.playAssetId) {
                keptLevels.add(element);
            }
        }
        ArrayList updatedLevels = ListUtils.toMutableList(keptLevels);
        updatedLevels.add(levels);
        controller.audioLevels = updatedLevels;
    }

    /**
     * False for Ffmpeg; for Exoplayer, true only when ffmpegDisabled is set; true for Native.
     */
    public final boolean supportsSeeking() {
        return extractorType != ExtractorType.Ffmpeg && (extractorType != ExtractorType.Exoplayer || !ffmpegDisabled);
    }

    /**
     * Passed to the AudioTrackPlayer in playFrom; its speed factor also widens the window that
     * updateAudioLevels keeps.
     */
    public volatile PlaybackSpeed playbackMode = PlaybackSpeed.Normal;
    /**
     * Read afresh for every chunk, so setPlayAsset takes effect at the next decoded buffer.
     */
    public volatile PlayAsset timeline = r_2.M();

    /** The asset being played (timeline), under the name the decoder's message handler uses. */
    public final PlayAsset getPlayAsset() {
        return timeline;
    }

    public final void setPlayAsset(PlayAsset playAsset) {
        timeline = playAsset;
    }
    /**
     * Passed to the effect builder for every chunk.
     */
    public volatile PlayerDuckingSettings mixerState = new PlayerDuckingSettings();
    /**
     * Its current value is passed to the effect builder for every chunk.
     */
    public final AtomicBoolean isPaused = new AtomicBoolean(false);

    /**
     * Blocks the calling thread until playback reaches the asset start, the stream ends or
     * stopRequested is set. The input phase walks windows backwards through the source while the
     * output phase gathers forward-ordered samples and emits them reversed, so the two phases
     * alternate within one loop.
     */
    public final void playFrom(ReverseAudioPlayerData data) {
        long requestedTimeUs = data.positionUs;
        // absoluteStartPosition and offset are in ms, so this gives µs; for example, start 2000
        // and offset 500 give 1,500,000 µs, and a requested 5,000,000 µs becomes a source seek of
        // 3,500,000 µs.
        long timelineStartUs = (timeline.absoluteStartPosition - timeline.offset) * 1_000;
        long seekTimeUs = requestedTimeUs - timelineStartUs;

        //Preroll
        long prerollStartUs = Math.max(0L, seekTimeUs - 80_000L);
        // Starts decoding 80 ms before the target at the preceding sync sample, so decoding begins
        // on a frame the decoder can start from.
        extractor.seekTo(prerollStartUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        if (extractorType == ExtractorType.Ffmpeg) {
            extractor.ffmpegAdvance();
        }

        // Start of the current decode window; each rewind moves it back by about 80 ms.
        long currentSampleTimeUs = extractor.getSampleTime();
        // The Long.MAX_VALUE start makes the first output buffer look like a backward jump, so it
        // is emitted at once.
        long highestTimestampUs = Long.MAX_VALUE;
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // Bytes already emitted; this drives how far currentTimeMs has moved back from the
        // requested position.
        long totalDecodedBytes = 0;
        audioFilter = new AudioTrackPlayer(frameSize, channelCount);

        audioFilter.applyPlayType(playbackMode);
        audioFilter.play();
        // The pool is sized from the track's bufferSize and three times that value.
        ringBuffer = new AudioSamplePool(audioFilter.bufferSize, audioFilter.bufferSize * 3);

        l3.R0(scope, null, null, new FlushPendingAudioContinuation(this, null), 3);

        // Starts at Long.MAX_VALUE and is passed by reference to the SeekSyncLoop created below.
        Ref.LongRef reverseTrackerRef = new Ref.LongRef();
        reverseTrackerRef.element = highestTimestampUs;

        // Cleared so that end flags from an earlier call do not stop this one at once.
        inputEnded = false;
        outputEnded = false;

        int chunkSamplesSize = 65536;
        int targetHighestSamplesCount = Math.max(chunkSamplesSize, bufferLength);

        // Holds the forward-ordered samples of the current window until a backward timestamp jump
        // flushes them.
        FloatHistory samples = new FloatHistory(targetHighestSamplesCount, 4, 0);

        l3.R0(scope, null, null, new SeekSyncLoop(this, data, audioFilter, reverseTrackerRef, null), 3);

        // Set on INFO_OUTPUT_FORMAT_CHANGED and consumed by the next output buffer that carries
        // data.
        boolean formatChanged = false;
        while (!outputEnded && !stopRequested.get()) {
            boolean hasOutputEnqueued = !outputEnded;
            AudioSamplePool pendingSamples = ringBuffer;
            // Decode only while the ring buffer still has room
            if (!(pendingSamples != null && pendingSamples.queued > pendingSamples.capacity - pendingSamples.frameSize)) {
                outputLoop:
                while (hasOutputEnqueued && !stopRequested.get()) {
                    // Uses a zero timeout, so the loop never waits here; INFO_TRY_AGAIN_LATER
                    // hands control to the input phase.
                    int outputBufferId = decoder.dequeueOutputBuffer(bufferInfo, 0L);
                    if (outputBufferId >= 0) {
                        ByteBuffer buffer = decoder.getOutputBuffer(outputBufferId);

                        if (bufferInfo.size > 0 && buffer != null) {
                            float[] audioChunk;

                            if (formatChanged) {
                                if (extractorType != ExtractorType.Ffmpeg) {
                                    // The Ffmpeg backend does not take its format from the decoder
                                    // here, so it keeps the earlier channel count and rate.
                                    MediaFormat newFormat = decoder.getOutputFormat(outputBufferId);
                                    int newChannelCount = newFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
                                    multiChannel = newChannelCount > 2;
                                    channelCount = Math.min(2, newChannelCount);
                                    sampleRate = newFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
                                }
                                formatChanged = false;
                            }

                            if (multiChannel) {
                                // Downsample from data.channelCount to channelCount
                                int sourceChannels = data.channelCount;
                                // Only 6 to 2 channels is downmixed; other layouts are converted
                                // as they are, after the log message.
                                if (sourceChannels == 6 && channelCount == 2) {
                                    audioChunk = PcmUtils.downmixToStereo(buffer);
                                } else {
                                    Log.e("bf.h", "Not implemented downSampleChannels from " + sourceChannels + " to " + channelCount);
                                    audioChunk = ListFactory.toFloatArray(d_2.q0(buffer));
                                }
                            } else {
                                audioChunk = ListFactory.toFloatArray(d_2.q0(buffer));
                            }

                            long ts = bufferInfo.presentationTimeUs;
                            // Forward decoding raises timestamps until a rewind seek yields an
                            // earlier buffer; that drop marks the end of a window, and the
                            // collected run is flushed reversed. For example, buffers at 900, 920
                            // and 940 ms are collected, then a buffer at 820 ms flushes them.
                            if (ts < highestTimestampUs) {
                                // Only when nothing is pending, as with the first buffer, is the
                                // current chunk itself the run that gets reversed.
                                if (samples.count == 0) {
                                    samples.append(audioChunk);
                                }

                                // Reverse the collected samples
                                float[] reversedChunk = ArraysKt.sliceArray((float[]) samples.samples, new IntRange(0, samples.count - 1));
                                if (!(reversedChunk.length == 0)) {
                                    float[] reversed = new float[reversedChunk.length];
                                    int lastIndex = reversedChunk.length - 1;
                                    IntIterator indices = new IntRange(0, lastIndex).iterator();
                                    while (indices.hasNext()) {
                                        int i = indices.nextInt();
                                        reversed[lastIndex - i] = reversedChunk[i];
                                    }

                                    reversedChunk = reversed;
                                }

                                // Empties the history so the next window starts fresh; the backing
                                // array is reused.
                                samples.count = 0;

                                ByteBuffer finalBuffer = PcmUtils.toByteBuffer(reversedChunk);
                                // Elapsed output time in ms, treating each sample as two bytes;
                                // for example, 176,400 bytes at 2 channels, 44,100 Hz and speed 1
                                // give 1000 ms.
                                long framesServed = (long) (totalDecodedBytes * 1000.0 / 2.0 / playbackSpeed / (float) (channelCount * sampleRate));
                                // Computed before this chunk's bytes are added, so it is the
                                // position where this chunk starts.
                                currentTimeMs = (data.positionUs / 1000) - framesServed;
                                long positionMs = currentTimeMs;
                                // Collects the filter assets of the Audio effects on the asset,
                                // flattened into a single list.
                                Iterable effectsToProcess = timeline.effectList;
                                ArrayList effectToProcessList = new ArrayList<>();
                                for (Object element : effectsToProcess) {
                                    if (element instanceof Audio) {
                                        effectToProcessList.add(element);
                                    }
                                }
                                ArrayList effects = new ArrayList<>(CollectionUtils.sizeOrDefault(effectToProcessList, 10));
                                for (Audio audio : (ArrayList<Audio>) effectToProcessList) {
                                    effects.add(audio.assets);
                                }

                                ArrayList filters = CollectionUtils.flatten(effects);
                                ArrayList audioFilters = new ArrayList<>();
                                for (PlayerAudioFilterAsset asset : (ArrayList<PlayerAudioFilterAsset>) filters) {
                                    // Builds this asset's filters for the current position and
                                    // state; assets that yield null add nothing.
                                    List filterGroup = AudioBuffers.buildEffects(
                                            positionMs,
                                            timeline.absoluteStartPosition * 1_000,
                                            timeline.offset * 1_000,
                                            asset,
                                            mixerState,
                                            isPaused.get(),
                                            ApiModule.sumTimestamps(timestamps));
                                    if (filterGroup != null) {
                                        audioFilters.add(filterGroup);
                                    }
                                }

                                ArrayList effectsList = CollectionUtils.flatten(audioFilters);
                                // Merges every pitch filter into one: the first found, or a
                                // neutral default, rescaled by pitchRatio.
                                if (pitchCorrection) {
                                    ArrayList pitchFilters = new ArrayList<>();
                                    for (Object element : effectsList) {
                                        if (element instanceof PitchFilter) {
                                            pitchFilters.add(element);
                                        }
                                    }

                                    PitchFilter orDefault = (PitchFilter) ListUtils.firstOrNull(pitchFilters);
                                    if (orDefault == null) {
                                        orDefault = new PitchFilter(0.0f, 0.0f, false, true);
                                    }

                                    // Result in cents is pitchScale plus 1200 times log2 of
                                    // pitchRatio; with pitchScale 0 and pitchRatio 2 it is 1200.
                                    float pitchRatio = (float) (Math.log((float) Math.pow(2.0f, orDefault.pitchScale / 1200.0f) * this.pitchRatio) / MathConstants.LN2) * 1200;
                                    ArrayList transformedList = new ArrayList<>();
                                    for (Object element : effectsList) {
                                        if (!(((AudioEffect) element) instanceof PitchFilter)) {
                                            transformedList.add(element);
                                        }
                                    }

                                    // Drops all PitchFilter instances so that only the merged
                                    // filter is applied.
                                    effectsList = ListUtils.toMutableList(transformedList);
                                    effectsList.add(PitchFilter.withPitchScale(orDefault, pitchRatio));
                                }

                                audioProcessor.setEffectList(effectsList);

                                // The 0.9 factor holds output below the full track volume; for
                                // example, volume 1 and volumeScale 1 give 0.9.
                                TrackVolumeFilter effect = new TrackVolumeFilter(timeline.trackVolumeFactor * volumeScale * 0.9f);
                                audioProcessor.setStereoEffect(effect);

                                PlayAsset asset = timeline;
                                Float fadeValue = null;
                                Transition startTransitionEff = asset.startTransition;
                                long startPosition = asset.absoluteStartPosition;
                                // Before the fade-in window the gain is 0 and the fade-out check
                                // is skipped; once past the fade-in window, the fade-out window is
                                // tested.
                                fade:
                                {
                                    if (startTransitionEff != null) {
                                        // For example, start 1000, first-frame transition 200 and
                                        // duration 400 give a window from 800 to 1200 ms; at 1000
                                        // ms the gain is 0.5.
                                        long fadeInStart = startPosition - asset.firstFrameTransitionDuration;
                                        editor.Transition fadeIn = startTransitionEff.effect;
                                        long fadeInEnd = fadeIn.getDuration() + fadeInStart;
                                        if (currentTimeMs < fadeInStart) {
                                            fadeValue = 0f;
                                            break fade;
                                        }
                                        if (fadeInStart <= currentTimeMs && currentTimeMs <= fadeInEnd) {
                                            // Fading in progress
                                            fadeValue = (float) ((double) (currentTimeMs - fadeInStart) / fadeIn.getDuration());
                                            break fade;
                                        }
                                    }

                                    Transition endTransitionEff = asset.endTransition;
                                    // Check if fading out is needed
                                    if (endTransitionEff != null) {
                                        // The window ends at trimPosition - offset + start +
                                        // lastFrameTransitionDuration and spans the transition's
                                        // duration; the gain falls from 1 to 0 across it.
                                        long endPosition = asset.trimPosition - asset.offset + startPosition + asset.lastFrameTransitionDuration;
                                        editor.Transition fadeOut = endTransitionEff.effect;
                                        long nowPlayingTime = endPosition - fadeOut.getDuration();
                                        if (nowPlayingTime <= currentTimeMs && currentTimeMs <= endPosition) {
                                            fadeValue = 1.0f - (float) ((double) (currentTimeMs - nowPlayingTime) / fadeOut.getDuration());
                                        }
                                    }
                                }

                                // Outside both fade windows the channel effect is reset to unity
                                // gain.
                                if (fadeValue != null) {
                                    float fadeFactor = fadeValue;
                                    TransitionVolumeFilter fadeFilter = new TransitionVolumeFilter(fadeFactor);
                                    audioProcessor.setChannelEffect(fadeFilter);
                                } else {
                                    audioProcessor.setChannelEffect(new TransitionVolumeFilter(1.0f));
                                }

                                // Counts the bytes only after the position is computed, so the
                                // next chunk starts this chunk's length earlier.
                                totalDecodedBytes += finalBuffer.limit();

                                // Reaching a time before the asset start ends the walk back; this
                                // chunk is neither filtered nor queued.
                                if (currentTimeMs < timeline.absoluteStartPosition) {
                                    outputEnded = true;
                                    inputEnded = true;
                                    break outputLoop;
                                }

                                // Gives the filter chain the extractor's current sample time (µs)
                                // before the chunk is processed.
                                audioProcessor.filterChain.position = extractor.getSampleTime();
                                audioProcessor.queueInput(finalBuffer);

                                // The short samples are widened to floats without scaling, so
                                // values stay in the 16-bit range.
                                ByteBuffer output = audioProcessor.getOutput();
                                short[] outputSamples = d_2.q0(output);
                                int length = outputSamples.length;
                                float[] floatArray = new float[length];
                                for (int i = 0; i < length; i++) {
                                    floatArray[i] = outputSamples[i];
                                }
                                int localGeneration = getGeneration();
                                float[][] splitChannels = PcmUtils.deinterleave(floatArray, channelCount);
                                AudioFilterChain filterChain = audioProcessor.filterChain;
                                float fadeOutGain = filterChain.fadeOutGain;
                                float pan = filterChain.pan;
                                long lumaTrackPositionUs = currentTimeMs * 1_000;
                                AssetBounds stereoLevels;
                                // Only positive samples count, scaled by 1/32768; a single channel
                                // reports the same peak for left and right.
                                if (splitChannels.length == 1) {
                                    float[] leftChannel = splitChannels[0];
                                    ArrayList leftValues = new ArrayList<>();
                                    for (float value : leftChannel) {
                                        if (value > 0.0f) {
                                            leftValues.add(Float.valueOf(value / 32768f));
                                        }
                                    }

                                    float leftPeak = peakLevel(leftValues);
                                    stereoLevels = new AssetBounds(leftPeak, leftPeak);
                                } else if (splitChannels.length > 1) {
                                    float[] leftChannel = splitChannels[0];
                                    ArrayList leftValues = new ArrayList<>();
                                    for (float value : leftChannel) {
                                        if (value > 0.0f) {
                                            leftValues.add(Float.valueOf(value / 32768f));
                                        }
                                    }

                                    float leftPeak = peakLevel(leftValues);
                                    float[] rightChannel = splitChannels[1];
                                    ArrayList rightValues = new ArrayList<>();
                                    for (float value : rightChannel) {
                                        if (value > 0.0f) {
                                            rightValues.add(Float.valueOf(value / 32768f));
                                        }
                                    }

                                    float rightPeak = peakLevel(rightValues);
                                    stereoLevels = new AssetBounds(leftPeak, rightPeak);
                                } else {
                                    stereoLevels = new AssetBounds(0f, 0f);
                                }

                                ReentrantLock poolLock = this.poolLock;

                                poolLock.lock();
                                try {
                                    // A muted asset stores a default level entry rather than
                                    // measured values.
                                    if (timeline.trackVolumeFactor == 0f) {
                                        this.audioLevelPool.add(new PlayAssetAudioLevel());
                                    } else {
                                        this.audioLevelPool.add(new PlayAssetAudioLevel(localGeneration, lumaTrackPositionUs, fadeOutGain, pan, stereoLevels));
                                    }
                                    if (!this.audioLevelPool.isEmpty()) {
                                        ListIterator<PlayAssetAudioLevel> iterator = this.audioLevelPool.listIterator(0);

                                        // Drops from the head while the pool holds 30 or more;
                                        // after adding the 30th entry one is removed, leaving 29.
                                        while (iterator.hasNext() && audioLevelPool.size() >= 30) {
                                            iterator.next();
                                            iterator.remove();
                                        }
                                    }
                                } finally {
                                    poolLock.unlock();
                                }

                                AudioSamplePool ringBuffer = this.ringBuffer;
                                if (ringBuffer != null) {
                                    ReentrantLock lock = this.bufferLock;

                                    // Other users of ringBuffer need the same bufferLock held
                                    // around their access.
                                    lock.lock();
                                    try {
                                        ringBuffer.enqueue(floatArray);
                                    } finally {
                                        lock.unlock();
                                    }
                                }
                            } else {
                                // Timestamps are still rising, so the chunk belongs to the current
                                // window and waits for the next flush.
                                samples.append(audioChunk);
                            }

                            // Updated only for buffers with data, so empty buffers cannot trigger
                            // a flush.
                            highestTimestampUs = bufferInfo.presentationTimeUs;
                        }

                        // Every dequeued output buffer is returned to the decoder, whether or not
                        // it had data.
                        decoder.releaseOutputBuffer(outputBufferId);
                        // Bit 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM; it ends the outer loop
                        // after this pass.
                        if ((bufferInfo.flags & 4) != 0) {
                            // Handle end of stream
                            outputEnded = true;
                        }
                    } else if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        hasOutputEnqueued = false;
                    } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // Only recorded here; the new format is read from the next buffer that has
                        // data.
                        formatChanged = true;
                    }
                }

                // Feeds at most one input buffer per pass, with a zero timeout, between output
                // drains.
                if (!inputEnded && !stopRequested.get()) {
                    int inputBufferId = decoder.dequeueInputBuffer(0L);
                    if (inputBufferId >= 0) {
                        ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferId);
                        if (inputBuffer != null) {
                            int sampleSize = extractor.readSampleData(inputBuffer, 0);
                            // No more samples: end of stream is queued with 0 in place of the size
                            // and time.
                            if (sampleSize < 0) {
                                decoder.queueInputBuffer(inputBufferId, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                inputEnded = true;
                            } else if (extractor.getSampleTime() > seekTimeUs) {
                                // Passed the current window: step back to the previous one
                                decoder.queueInputBuffer(inputBufferId, 0, extractor.getSampleTime(), extractor.getSampleFlags());
                                // Example: with the window at 900,000 µs and the target at
                                // 1,000,000 µs, a sample past 1,000,000 µs causes a seek to
                                // 820,000 µs, and the next window ends at 900,000 µs.
                                long rewindTimeUs = currentSampleTimeUs - 80_000L;
                                if (rewindTimeUs < 0) {
                                    rewindTimeUs = 0;
                                }

                                extractor.seekTo(rewindTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                                if (extractorType == ExtractorType.Ffmpeg) {
                                    extractor.ffmpegAdvance();
                                }

                                long nextSampleTimeUs = extractor.getSampleTime();
                                // The old window start becomes the new window end, so successive
                                // windows tile the source backwards.
                                seekTimeUs = currentSampleTimeUs;
                                currentSampleTimeUs = nextSampleTimeUs;
                            } else {
                                decoder.queueInputBuffer(inputBufferId, sampleSize, extractor.getSampleTime(), extractor.getSampleFlags());
                                boolean doAdvance;
                                if (extractorType == ExtractorType.Ffmpeg) {
                                    doAdvance = extractor.ffmpegAdvance();
                                } else {
                                    doAdvance = extractor.advance();
                                }

                                // When the extractor cannot advance, the window start steps back
                                // 80 ms, clamped at 0; at 0, input ends.
                                if (!doAdvance) {
                                    if (currentSampleTimeUs > 0) {
                                        currentSampleTimeUs -= 80_000L;
                                        if (currentSampleTimeUs < 0) {
                                            currentSampleTimeUs = 0;
                                        }

                                        extractor.seekTo(currentSampleTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                                    } else {
                                        inputEnded = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Passes a very large flush position so the position filter removes nothing before the
        // pool is cleared.
        updateAudioLevels(4611686018427387903L);

        // Resets the generation and marks both ends done before teardown.
        generation.set(0);
        outputEnded = true;
        inputEnded = true;

        ReentrantLock poolLock = this.poolLock;
        poolLock.lock();

        try {
            this.audioLevelPool.clear();
        } finally {
            poolLock.unlock();
        }

        // A started decoder is stopped and fully released; otherwise the stop is attempted,
        // stopRequested is cleared for the next call, and zero levels are published.
        if (decoderStarted.get()) {
            try {
                decoder.stop();
            } catch (Exception exception) {
                // Stopping here is best effort
            } finally {
                generation.get();
                decoderStarted.set(false);
                // Also quits the Looper of the calling thread, which ends run() when called on the
                // decoder thread.
                release();
            }
        } else {
            try {
                decoder.stop();
            } catch (Exception exception) {
                Log.w("bf.h", "Error stopping ReverseAudioPlayerDecoder");
            } finally {
                stopRequested.set(false);
                try {
                    // Pauses 50 ms before publishing; an interrupt is rethrown unchecked through
                    // sneakyThrow.
                    Thread.sleep(50L);
                } catch (InterruptedException exception) {
                    throw sneakyThrow(exception);
                }
                // The pool was cleared above, so this publishes an all-zero PlayerAudioLevels.
                updateAudioLevels(Long.MIN_VALUE);
            }
        }
    }

    /**
     * Releases the extractor, stops and releases the decoder, and quits the Looper of the thread
     * that calls it.
     */
    public final void release() {
        if (extractor != null) {
            extractor.release();
        }

        if (decoder != null) {
            // A failing stop is only printed, so that release still runs.
            try {
                decoder.stop();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            decoder.release();
        }

        // Looper.myLooper belongs to the caller, so only a call on the run() thread ends that
        // thread's loop.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            looper.quit();
        }

        // After this, no handler posts to this decoder until run() is started again on a new
        // thread.
        looperHandler = null;
    }

    @Override
    public final void run() {
        // Sets urgent-audio priority for the thread that executes run(). Looper.prepare throws if
        // that thread already has a Looper, so each thread can run this only once.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        Looper.prepare();

        Looper looper = Looper.myLooper();
        if (looper != null) {
            this.looperHandler = new MediaHandler(this, looper);
        } else {
            throw new IllegalStateException("Can't init ReverseAudioPlayerDecoder thread");
        }

        // Blocks, dispatching MediaHandler messages, until release() quits this Looper.
        Looper.loop();
    }

    /** {@link #selectAudioTrack(ReverseAudioPlayerDecoder, ObjectRef, IntRef)} for this decoder. */
    public final void selectAudioTrack(ObjectRef outputFormatRef, IntRef trackIndexRef) {
        selectAudioTrack(this, outputFormatRef, trackIndexRef);
    }

    /**
     * Scans every track, merging each audio track's format into outputFormatRef. The first audio
     * track always sets trackIndexRef, because its format is used unmerged; a later track sets it
     * only when the merged result equals its own format. With no audio track, both refs stay as
     * they were.
     */
    public static final void selectAudioTrack(ReverseAudioPlayerDecoder player, ObjectRef outputFormatRef, IntRef trackIndexRef) {
        int trackCount = player.extractor.getTrackCount();

        for (int trackIndex = 0; trackIndex < trackCount; ++trackIndex) {
            MediaFormat trackFormat = player.extractor.getTrackFormat(trackIndex);
            String mime = trackFormat.getString("mime");
            if (AudioFormatter.isAudioMime(mime)) {
                MediaFormat previous = (MediaFormat) outputFormatRef.element;
                MediaFormat format;
                if (previous != null) {
                    format = AudioFormatter.mergeFormats(previous, trackFormat);
                } else {
                    format = trackFormat;
                }

                outputFormatRef.element = format;
                if (Intrinsics.areEqual(format, trackFormat)) {
                    trackIndexRef.element = trackIndex;
                }
            }
        }

    }

    /**
     * Returns the largest value, or 0 for an empty list; above 0.96, it returns the average
     * divided by 0.535, but never less than 1. For example, an average of 0.6 gives about 1.12.
     */
    public static float peakLevel(ArrayList values) {
        Float max = (Float) ListUtils.maxOrNull(values);
        float peak = max != null ? max : 0.0f;
        return peak > 0.96 ? Math.max(1.0f, (float) ListUtils.average(values) / 0.535f) : peak;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
