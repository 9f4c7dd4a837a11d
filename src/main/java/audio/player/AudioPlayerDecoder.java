/*
 * Decodes the audio of one play asset at a time on its own Looper thread and hands fixed-size
 * float chunks to an AudioPlayerController. postPrepare and postStartPlayback queue messages on
 * the handler that run creates. doPrepare chooses an extractor and decoder, stepping to the next
 * extractor type and retrying when one fails. startPlayback then loops: it dequeues decoded PCM,
 * runs it through a SonicAudioProcessor with volume, pitch and transition effects, and collects it
 * in an AudioPlayerPool until a chunk is full. Chunks go to the consumer through a handshake on
 * chunkPending, chunkLock and chunkReady, which seekTo and requestStop release. Per-chunk peak
 * levels go into a small pool that takeAudioFrame reads by time.
 */
package audio.player;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import androidx.media3.common.audio.AudioProcessor;

import app.utils.AnalyticsModule;

import api.ApiModule;

import app.audio.codec.AudioCodec;
import app.audio.codec.MediaCodecWrapper;
import app.audio.codec.NativeAudioCodec;
import app.audio.effect.AudioConfiguration;
import app.audio.effect.AudioFilterChain;
import app.audio.effect.PitchFilter;
import app.audio.effect.PlayerAudioFilterAsset;
import app.audio.effect.TrackVolumeFilter;
import app.audio.effect.TransitionVolumeFilter;
import app.playback4.AudioPlayerChunk;
import app.playback4.AudioPlayerController;
import app.playback4.PlaybackMessageHandler;
import app.playback4.SignalResumeSuspend;
import app.sonic.AssetBounds;
import app.sonic.PlayAssetAudioLevel;
import app.sonic.PlayerAudioLevels;
import app.sonic.PlayerMode;
import app.sonic.RefinedMetadata;
import app.sonic.SonicAudioProcessor;

import app.audio.pcm.PcmUtils;

import collections.CollectionUtils;
import collections.ListUtils;

import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import com.pelnodor.luma.extractor.NuMediaExtractor;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;



import effects.AudioFilterUtils;

import kotlin.jvm.internal.Ref;

import formats.AudioFormatter;

import kotlin.math.MathKt;
import luma.media.AssetExtractorType;
import luma.media.Audio;
import luma.media.PlayAsset;
import luma.media.PlaybackSpeed;
import luma.media.PlayerDuckingSettings;
import luma.media.Speed;
import luma.media.Transition;

import math.MathConstants;

import media.extract.ExtractorAdapter;
import media.extractor.SampleExtractor;
import ffmpeg.FallbackExtractor;
import audio.track.AudioTrackInfo;

import events.PlayerEvent;
import player.speed.PlayerSpeedEffect;


import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;

public final class AudioPlayerDecoder implements Runnable {
    public static final int DEFAULT_FLAGS = 0;

    public final int sessionId;

    public final Context appContext;

    public final List tracks;

    public final Controller listener;

    /**
     * Last terminal state; prepare, abort and the error paths read it to choose which event to
     * report and whether a more specific Error is already set.
     */
    public volatile PlayerEvent playerState = Stop.INSTANCE;

    /**
     * Asset id of the asset now playing, set by startPlayback. finishPlayback and abort reset it
     * to 0, and a non-zero value makes doPrepare finish the previous asset first.
     */
    public final AtomicInteger playerId = new AtomicInteger(0);

    /**
     * Holds the finished asset id only while finishPlayback runs; it is cleared to 0 in that
     * method's finally block.
     */
    public final AtomicInteger completedId = new AtomicInteger(0);

    /**
     * Passed to levelBuffer.dequeue for every chunk. seekTo and startPlayback (from
     * params.chunkSize) set it.
     */
    public final AtomicInteger seekIndex = new AtomicInteger(0);

    /**
     * Start position of the current decode in microseconds. Chunks are held back until the pool's
     * presentationTimeUs reaches it, and the broken-audio check compares it with the duration.
     */
    public final AtomicLong seekPositionUs = new AtomicLong(-1L);

    /**
     * Set by requestStop and polled throughout the decode loop so that output ends promptly.
     * finishPlayback clears it again in its finally block.
     */
    public final AtomicBoolean stopRequested = new AtomicBoolean(false);

    /**
     * While set, the drain loop only sleeps in 3 ms steps and does not touch the codec.
     * requestStop clears it.
     */
    public final AtomicBoolean seeking = new AtomicBoolean(false);

    /**
     * While set, a ready chunk is held back and the decoder is kept fed until the flag clears.
     * Flushing also drops chunkPending so no resend happens.
     */
    public final AtomicBoolean flushing = new AtomicBoolean(false);

    public final AtomicBoolean skipSilence = new AtomicBoolean(false);

    /**
     * Extra microseconds to skip forward. feedInput consumes it on the next input sample and then
     * resets it to 0.
     */
    public final AtomicLong pendingSkipUs = new AtomicLong(0L);

    public volatile PlaybackSpeed playbackSpeed = PlaybackSpeed.Normal;

    /**
     * A snapshot of this array is passed to every effect built in the decode loop.
     */
    public AtomicLongArray sampleHistory = new AtomicLongArray(0);

    public final ApiModule trackState = new ApiModule();

    /**
     * Recent per-chunk levels in time order, guarded by poolLock. onAudioChunk caps it at 29
     * entries.
     */
    public final ArrayList<PlayAssetAudioLevel> audioLevelPool = new ArrayList<>();

    public final ReentrantLock poolLock = new ReentrantLock();

    public final AtomicBoolean interrupted = new AtomicBoolean(false);

    public final AtomicBoolean released = new AtomicBoolean(false);

    /**
     * decoderReady is signalled when doPrepare finishes priming the codec, and startPlayback waits
     * on it when a prepare is already in progress.
     */
    public final ReentrantLock decoderLock = new ReentrantLock();

    public final Condition decoderReady = decoderLock.newCondition();

    /**
     * Handshake for one outstanding chunk: the decoder sets chunkPending when it sends a chunk,
     * and it is cleared with chunkReady signalled to let decoding go on. seekTo and requestStop do
     * this under chunkLock.
     */
    public final ReentrantLock chunkLock = new ReentrantLock();

    public final Condition chunkReady = chunkLock.newCondition();

    public final AtomicBoolean chunkPending = new AtomicBoolean(false);

    /**
     * Set by doPrepare from the format or from the extractor's exact duration.
     */
    public final AtomicLong durationUs = new AtomicLong(0L);

    public int sampleRate;

    /**
     * Volume for all tracks, multiplied by the asset's trackVolumeFactor to form the
     * TrackVolumeFilter.
     */
    public volatile float volume;

    /**
     * Holds the asset speed factor. It divides the byte-to-time conversions and scales the
     * processor speed.
     */
    public float gainLevel = 1.0F;

    /**
     * Source sample rate divided by target rate, e.g. 48000 / 44100 ≈ 1.088. It is folded into the
     * processor speed and the pitch compensation.
     */
    public float rateScale = 1.0F;

    public PlaybackMessageHandler handler;

    /**
     * Kept so that the wait loops can resend the same chunk while the consumer has not taken it.
     */
    public AudioPlayerChunk lastChunk;

    /**
     * Collects processed samples until a chunk is full. startPlayback rebuilds it, and the decode
     * loop rebuilds it again when a larger output buffer appears.
     */
    public AudioPlayerPool levelBuffer = new AudioPlayerPool(0, 0, 0, 0L, 0);

    public final AtomicBoolean playing = new AtomicBoolean(false);

    public final AtomicBoolean preparing = new AtomicBoolean(false);

    /**
     * Decoded bytes still to drop before the seek position. It is armed from skipBytes when a
     * format change is handled.
     */
    public int remainingBytes;

    /**
     * Channel count sent downstream, capped at 2. The byte-to-time formulas use it with 2 bytes
     * per sample.
     */
    public int outputChannels;

    public int channelCount;

    /**
     * Despite the name, the decode loop adds output buffer byte counts to it, and feedInput adds
     * skipped time converted to bytes. Every formula that reads it turns bytes back into
     * milliseconds.
     */
    public long decodedUs;

    /**
     * Pre-roll gap between the seek target and the sample the extractor landed on, rounded down to
     * whole frames.
     */
    public int skipBytes;

    /**
     * Set when the decoder reports more than two channels, so that each buffer is downmixed or
     * logged.
     */
    public boolean multiChannel;

    /**
     * Extractor used for the current attempt, stepping Native, Exoplayer, Ffmpeg on failure.
     */
    public ExtractorType extractorType = ExtractorType.Native;

    public int audioTrackIndex = -1;

    /**
     * Seeded from isFfmpegAudioProhibited and set when an Ffmpeg probe reads no sample. Once set,
     * Exoplayer can no longer fall back, and a large seek gap becomes an error.
     */
    public boolean audioBroken;

    /**
     * At least 524308 bytes. It grows when a decoded buffer exceeds it.
     */
    public int maxInputSize;

    public volatile PlayAsset currentAsset;

    public final SonicAudioProcessor audioProcessor;

    /**
     * True when the source rate differs from params.sampleRateHz. Pitch compensation applies only
     * then.
     */
    public boolean resampling;

    public volatile PlayerDuckingSettings mixParams;

    /**
     * Copied from the first Speed effect's pitchEnabled and given to the processor as
     * pitchRelativeToSpeed.
     */
    public boolean normalizeEnabled;

    /**
     * Timeline position of the last processed buffer. Its formula adds startTimeUs / 1000 to
     * decoded milliseconds, so it holds milliseconds like absoluteStartPosition.
     */
    public long writePositionUs;

    /**
     * Larger of maxInputSize and params.maxChunkSize. It sets the pool size in startPlayback.
     */
    public int bufferSize;

    /**
     * Positive when the first sample time is negative. It shortens the duration used by the
     * broken-audio check.
     */
    public long startDelayUs;

    public SampleExtractor extractor;

    public AudioCodec codec;

    public MediaCodec.BufferInfo bufferInfo;

    public MediaFormat outputFormat;

    /**
     * Set once end of stream has been queued into the codec or signalled by it. doPrepare resets
     * both, and finishPlayback sets both.
     */
    public boolean inputEnded;

    public boolean outputEnded;

    /**
     * Only fields are set here; the handler exists only after run has started its Looper, so the
     * post methods do nothing before that. The processor is built once in MultiPlayer mode and
     * reconfigured on each prepare.
     */
    public AudioPlayerDecoder(Context context, boolean flag, int sessionId, ArrayList tracks, Controller listener) {
        this.appContext = context;
        this.sessionId = sessionId;
        this.tracks = tracks;
        this.listener = listener;
        this.audioProcessor = new SonicAudioProcessor(PlayerMode.MultiPlayer);
        this.currentAsset = r_2.M();
        this.mixParams = new PlayerDuckingSettings();
    }

    /**
     * Gives a peak-based level for positive samples. Above 0.96 it uses the average divided by
     * 0.535, but never less than 1.0. For example, [0.5, 0.98] has max 0.98 and average 0.74, and
     * 0.74 / 0.535 gives about 1.383; [0.97, 0.1] averages 0.535 and gives 1.0; [0.4, 0.6] returns
     * 0.6. A null maximum yields 0.
     */
    public static float computeLevel(ArrayList list) {
        Float max = (Float) ListUtils.maxOrNull(list);
        float maxValue;
        if (max != null) {
            maxValue = max;
        } else {
            maxValue = 0.0F;
        }
        return maxValue > 0.96 ? Math.max(1.0F, (float) ListUtils.average(list) / 0.535F) : maxValue;
    }

    /**
     * Scans every track and keeps outputFormat as the preferred format among the audio tracks seen
     * so far. It records an index only when that track's own format wins, so the index of the last
     * winning track remains. If no track has an audio mime, selectedTrack stays at its incoming
     * value.
     */
    public static final void findAudioTrack(AudioPlayerDecoder decoder, Ref.IntRef selectedTrack) {
        int trackCount = decoder.extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = decoder.extractor.getTrackFormat(i);
            if (AudioFormatter.isAudioMime(trackFormat.getString("mime"))) {
                MediaFormat format = decoder.outputFormat;
                MediaFormat selected;
                if (format != null) {
                    selected = AudioFormatter.preferredFormat(format, trackFormat);
                } else {
                    selected = trackFormat;
                }
                decoder.outputFormat = selected;
                if (Objects.equals(selected, trackFormat)) {
                    selectedTrack.element = i;
                }
            }
        }
    }

    /**
     * Fallback order used after failures: Native to Exoplayer to Ffmpeg. Callers check canFallback
     * first, since calling this on Ffmpeg throws.
     */
    public final ExtractorType nextExtractorType() {
        ExtractorType type;
        switch (this.extractorType) {
            case Native:
                type = ExtractorType.Exoplayer;
                break;
            case Exoplayer:
                type = ExtractorType.Ffmpeg;
                break;
            default:
                throw new IllegalStateException("Can't find next actual ExtractorType");
        }
        return type;
    }

    public final int getPlayerId() {
        return playerId.get();
    }

    public final List getTracks() {
        return tracks;
    }

    /**
     * Reports the buffered level closest to timeUs within a window of 70000 scaled by the speed
     * factor. At factor 1 and timeUs 1,000,000, entries before 930,000 are dropped and the head is
     * used if it lies before 1,070,000. The head is removed only when more remain, so the last
     * level keeps being reported. With nothing in the window, it returns zero levels for the
     * current player id.
     */
    public final PlayerAudioLevels takeAudioFrame(long timeUs) {
        ReentrantLock lock = poolLock;
        lock.lock();
        PlayerAudioLevels levels;
        try {
            if (!audioLevelPool.isEmpty()) {
                ListIterator<PlayAssetAudioLevel> iterator = audioLevelPool.listIterator(0);
                while (iterator.hasNext()) {
                    PlayAssetAudioLevel next = iterator.next();
                    if (next.lumaTrackPositionUs < timeUs - 70000 * playbackSpeed.getSpeedFactor()) {
                        iterator.remove();
                    }
                }
                if (!audioLevelPool.isEmpty() && audioLevelPool.get(0).lumaTrackPositionUs < 70000 * playbackSpeed.getSpeedFactor() + timeUs) {
                    PlayAssetAudioLevel level = audioLevelPool.get(0);
                    // A muted asset reports itself as inactive, whatever levels were measured.
                    float active = currentAsset.trackVolumeFactor == 0.0F ? 0.0F : 1.0F;
                    int playAssetId = audioLevelPool.get(0).playAssetId;
                    AssetBounds amplitudes = level.audioLevel;
                    levels = AnalyticsModule.createFilterParams(playAssetId, sessionId, amplitudes.left, amplitudes.right, level.volumeFactor, active, level.balance);
                    if (audioLevelPool.size() > 1) {
                        audioLevelPool.remove(0);
                    }
                } else {
                    levels = new PlayerAudioLevels(playerId.get(), sessionId, 0.0F, 0.0F, 0.0F, 0.0F);
                }
            } else {
                levels = new PlayerAudioLevels(playerId.get(), sessionId, 0.0F, 0.0F, 0.0F, 0.0F);
            }
        } finally {
            lock.unlock();
        }
        return levels;
    }

    public final AtomicBoolean getPlaying() {
        return playing;
    }

    public final AtomicBoolean getPreparing() {
        return preparing;
    }

    /**
     * False for Ffmpeg, the last type, and for Exoplayer once the audio is marked broken. Native
     * can always step on to Exoplayer.
     */
    public final boolean canFallback() {
        ExtractorType type = this.extractorType;
        return type != ExtractorType.Ffmpeg && (type != ExtractorType.Exoplayer || !audioBroken);
    }

    public final boolean isStopped() {
        return stopRequested.get();
    }

    /**
     * Turns a decoded chunk into left and right levels and appends them to audioLevelPool with the
     * chunk's time. Mono copies one level to both sides, and channels after the second are
     * ignored.
     */
    public final void onAudioChunk(long time, AudioPlayerChunk audioChunk) {
        float[][] audioData = audioChunk.channels;
        float leftLevel;
        float rightLevel;
        if (audioData.length == 1) {
            float[] samples = audioData[0];
            ArrayList list = new ArrayList<>();
            for (float sample : samples) {
                if (sample > 0.0F) {
                    list.add(Float.valueOf(sample));
                }
            }
            leftLevel = computeLevel(list);
            rightLevel = leftLevel;
        } else if (audioData.length > 1) {
            float[] samples = audioData[0];
            ArrayList list = new ArrayList<>();
            for (float sample : samples) {
                if (sample > 0.0F) {
                    list.add(Float.valueOf(sample));
                }
            }
            leftLevel = computeLevel(list);
            float[] samples1 = audioChunk.channels[1];
            ArrayList list1 = new ArrayList<>();
            for (float sample : samples1) {
                if (sample > 0.0F) {
                    list1.add(Float.valueOf(sample));
                }
            }
            rightLevel = computeLevel(list1);
        } else {
            leftLevel = 0.0F;
            rightLevel = leftLevel;
        }
        AssetBounds amplitudes = new AssetBounds(leftLevel, rightLevel);
        ReentrantLock lock = poolLock;
        lock.lock();
        try {
            // A muted asset stores a default level entry, so takeAudioFrame still advances through
            // time.
            if (currentAsset.trackVolumeFactor == 0.0F) {
                audioLevelPool.add(new PlayAssetAudioLevel());
            } else {
                audioLevelPool.add(new PlayAssetAudioLevel(audioChunk.playAssetId, time, audioChunk.volumeFactor, audioChunk.balance, amplitudes));
            }
            // Trims from the oldest end while 30 or more entries remain, which leaves at most 29.
            if (!audioLevelPool.isEmpty()) {
                ListIterator<PlayAssetAudioLevel> iterator = audioLevelPool.listIterator(0);
                while (iterator.hasNext() && audioLevelPool.size() >= 30) {
                    iterator.next();
                    iterator.remove();
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * The new index and position are stored before the pending flag is cleared, so a decoder woken
     * from chunkReady reads the new target.
     */
    public final void seekTo(int index, long positionUs) {
        seekIndex.set(index);
        seekPositionUs.set(positionUs);
        Lock lock = chunkLock;
        lock.lock();
        try {
            chunkPending.set(false);
            chunkReady.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Message 0 asks the decode thread to prepare. It is silently dropped if run has not yet
     * created the handler.
     */
    public final void postPrepare(AudioParams params) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(0, params));
        }
    }

    /**
     * An Error already set by doPrepare is kept because it is more specific; otherwise a generic
     * MultiAudioPlayerError is recorded. abort then reports whichever is set.
     */
    public final void prepare(AudioParams params) {
        try {
            doPrepare(params);
        } catch (Exception e) {
            if (!(playerState instanceof Error)) {
                playerState = new Error(playerId.get(), PlayerException.MultiAudioPlayerError.INSTANCE);
            }
            abort();
        }
    }

    /**
     * Opens the asset and builds an extractor and codec, retrying with the next extractor type
     * until one works or no fallback is left. It then positions the extractor at the start time
     * and primes the decoder with input. Checked exceptions are rethrown unchanged through
     * sneakyThrow.
     */
    public final void doPrepare(AudioParams params) {
        try {
            currentAsset = params.playAsset;
            // The assignment also seeds audioBroken from the prohibition flag. A prohibited Ffmpeg
            // request starts on Native instead.
            this.extractorType = (audioBroken = currentAsset.mediaInfo.isFfmpegAudioProhibited) && currentAsset.mediaInfo.audioExtractorType == ExtractorType.Ffmpeg
                    ? ExtractorType.Native
                    : currentAsset.mediaInfo.audioExtractorType;
            Iterable effects = currentAsset.effectList;
            ArrayList audios = new ArrayList<>();
            for (Object o : effects) {
                if (o instanceof Audio) {
                    audios.add(o);
                }
            }
            // The track number comes from the first AudioConfiguration among the first Audio
            // effect's filter assets, and defaults to 1. It is 1-based: audioTrackId 2 reads
            // audioTrackList.get(1).
            Audio audio = (Audio) ListUtils.firstOrNull(audios);
            int trackNumber;
            if (audio != null) {
                Iterable filters = audio.assets;
                if (filters != null) {
                    ArrayList filterList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(filters, 10));
                    for (Object o : filters) {
                        filterList.add(((PlayerAudioFilterAsset) o).startPlayerAudioFilter);
                    }
                    ArrayList configurations = new ArrayList<>();
                    for (Object o : filterList) {
                        if (o instanceof AudioConfiguration) {
                            configurations.add(o);
                        }
                    }
                    AudioConfiguration configuration = (AudioConfiguration) ListUtils.firstOrNull(configurations);
                    if (configuration != null) {
                        trackNumber = configuration.audioTrackId;
                    } else {
                        trackNumber = 1;
                    }
                } else {
                    trackNumber = 1;
                }
            } else {
                trackNumber = 1;
            }
            audioTrackIndex = ((AudioTrackInfo) currentAsset.mediaInfo.audioTrackList.get(trackNumber - 1)).trackIndex;
            volume = params.allTrackVolumeFactor;
            mixParams = params.playerDuckingSettings;
            playing.set(false);
            // A previous asset still marked active is finished first, so its chunks are dropped
            // and its codec is stopped before the codec is replaced.
            if (playerId.get() != 0) {
                finishPlayback();
            }
            preparing.set(true);
            pendingSkipUs.set(0L);
            // Each pass tries the current extractor type; failures switch to the next type and retry.
            boolean retry;
            do {
                // Each pass releases the codec and extractor left by the previous pass or asset.
                // The release sits in finally so it runs even when stop throws.
                AudioCodec oldCodec = codec;
                if (oldCodec != null) {
                    try {
                        oldCodec.stop();
                    } catch (Exception ignored) {
                        // the codec is released below either way
                    } finally {
                        codec.release();
                    }
                }
                SampleExtractor oldExtractor = extractor;
                if (oldExtractor != null) {
                    oldExtractor.release();
                }
                SampleExtractor newExtractor;
                switch (this.extractorType) {
                    case Native:
                        newExtractor = new NuMediaExtractor();
                        break;
                    case Exoplayer:
                        newExtractor = new ExtractorAdapter();
                        break;
                    case Ffmpeg:
                        newExtractor = new FallbackExtractor(0);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                extractor = newExtractor;
                // Breaking out of this block reaches the retry assignment below, so a failed step
                // after a type switch starts a fresh pass.
                setup: {
                    try {
                        newExtractor.setDataSource(appContext, currentAsset.uri, null);
                    } catch (Exception e) {
                        if (canFallback()) {
                            this.extractorType = nextExtractorType();
                            ((AudioPlayerController) listener).postStatus(new AssetExtractorType(currentAsset.uri.toString(), this.extractorType));
                            break setup;
                        }
                        playerState = new Error(currentAsset.assetId,
                                new PlayerException.FileNotFoundError(e.getMessage(), currentAsset.assetId, currentAsset.uri.toString()));
                        throw new PlayerException.FileNotFoundError(e.getMessage(), currentAsset.assetId, currentAsset.uri.toString());
                    }
                    outputFormat = null;
                    // Ffmpeg needs a readable track. A configured track whose format has no mime,
                    // channels or rate is replaced by selecting -1, and any exception leaves
                    // outputFormat null for the error path below.
                    if (this.extractorType == ExtractorType.Ffmpeg) {
                        try {
                            int trackIndex = audioTrackIndex;
                            MediaFormat trackFormat;
                            if (trackIndex != -1) {
                                extractor.selectTrack(trackIndex);
                                trackFormat = extractor.getTrackFormat(audioTrackIndex);
                                if (Objects.equals(trackFormat.getString("mime", ""), "")
                                        || trackFormat.getInteger("channel-count", 0) == 0
                                        || trackFormat.getInteger("sample-rate", 0) == 0) {
                                    audioTrackIndex = -1;
                                    extractor.selectTrack(-1);
                                    trackFormat = extractor.getTrackFormat(-1);
                                }
                            } else {
                                trackFormat = extractor.getTrackFormat(-1);
                            }
                            outputFormat = trackFormat;
                        } catch (Exception e) {
                            outputFormat = null;
                        }
                        if (outputFormat != null) {
                            // Probes by reading the first sample. A sample time of -1 marks the
                            // audio broken, reports asset and track through message 5, and retries
                            // with Native or Exoplayer depending on pcmEncoding.
                            extractor.seekTo(0L, 0);
                            extractor.ffmpegAdvance();
                            if (extractor.getSampleTime() == -1L) {
                                audioBroken = true;
                                Handler messageHandler = ((AudioPlayerController) listener).messageHandler;
                                messageHandler.sendMessage(messageHandler.obtainMessage(5, currentAsset.assetId, audioTrackIndex));
                                this.extractorType = currentAsset.mediaInfo.pcmEncoding != 2 ? ExtractorType.Exoplayer : ExtractorType.Native;
                                ((AudioPlayerController) listener).postStatus(new AssetExtractorType(currentAsset.uri.toString(), this.extractorType));
                                // In a do-while loop, continue goes to the retry condition, so
                                // this starts another pass with the type set above.
                                retry = true;
                                continue;
                            }
                        }
                    } else {
                        // Non-Ffmpeg types use the configured track if it is audio, and otherwise
                        // scan all tracks. A failing getTrackFormat yields an empty MediaFormat so
                        // that the mime check decides.
                        Ref.IntRef selectedTrack = new Ref.IntRef();
                        selectedTrack.element = -1;
                        int trackIndex = audioTrackIndex;
                        if (trackIndex != -1) {
                            MediaFormat trackFormat;
                            try {
                                trackFormat = extractor.getTrackFormat(trackIndex);
                            } catch (Exception e) {
                                trackFormat = new MediaFormat();
                            }
                            if (AudioFormatter.isAudioMime(trackFormat.getString("mime"))) {
                                MediaFormat format = outputFormat;
                                MediaFormat selected;
                                if (format != null) {
                                    selected = AudioFormatter.preferredFormat(format, trackFormat);
                                } else {
                                    selected = trackFormat;
                                }
                                outputFormat = selected;
                                if (Objects.equals(selected, trackFormat)) {
                                    selectedTrack.element = audioTrackIndex;
                                }
                            } else {
                                findAudioTrack(this, selectedTrack);
                            }
                        } else {
                            findAudioTrack(this, selectedTrack);
                        }
                        int selected = selectedTrack.element;
                        if (selected != -1) {
                            extractor.selectTrack(selected);
                        }
                    }
                    // A negative first sample time becomes a positive start delay: -26000 gives
                    // 26000. Non-negative times give 0.
                    startDelayUs = Math.max(0L, -extractor.getSampleTime());
                    MediaFormat format = outputFormat;
                    if (format != null) {
                        String mime = format.getString("mime", "");
                        if (mime.length() > 0) {
                            // Falls back to the extractor's exact duration in ms converted to µs
                            // when the format has none.
                            long duration = format.getLong("durationUs", 0L);
                            if (duration == 0L) {
                                duration = extractor.getExactDurationMs(null) * 1000;
                            }
                            durationUs.set(duration);
                            channelCount = format.getInteger("channel-count", 0);
                            // Native takes rate and channels from the asset's media info. Other
                            // types read the track format. Both cap channels at 2.
                            if (this.extractorType != ExtractorType.Native) {
                                this.sampleRate = format.getInteger("sample-rate", 0);
                                this.outputChannels = Math.min(2, channelCount);
                            } else {
                                this.sampleRate = currentAsset.mediaInfo.sampleRateHz;
                                this.outputChannels = Math.min(2, currentAsset.mediaInfo.channelCount);
                            }
                            multiChannel = false;
                            // Thrown outside the fallback handlers, so a format without rate or
                            // channels ends the prepare rather than switching type.
                            if (this.sampleRate == 0 || this.outputChannels == 0) {
                                throw PlayerException.MediaFormatError.INSTANCE;
                            }
                            try {
                                AudioCodec newCodec;
                                // Ffmpeg decodes through the native codec built from the
                                // extractor's codec parameters. The other types use a MediaCodec
                                // for the mime.
                                if (this.extractorType == ExtractorType.Ffmpeg) {
                                    newCodec = new NativeAudioCodec(extractor.getCodecParamsPtr());
                                } else {
                                    newCodec = new MediaCodecWrapper(mime);
                                }
                                codec = newCodec;
                            } catch (Exception e) {
                                if (canFallback()) {
                                    this.extractorType = nextExtractorType();
                                    ((AudioPlayerController) listener).postStatus(new AssetExtractorType(currentAsset.uri.toString(), this.extractorType));
                                    break setup;
                                }
                                playerState = new Error(currentAsset.assetId, new PlayerException.MediaDecoderError(e.getMessage()));
                                throw new PlayerException.MediaDecoderError(e.getMessage());
                            }
                            MediaFormat format1 = outputFormat;
                            int inputSize;
                            if (format1 != null) {
                                // The input size has a floor of 524308: a format asking for 8192
                                // gets 524308, and one asking for 1,000,000 keeps it. The value is
                                // written back into the format before configure.
                                inputSize = format1.getInteger("max-input-size", 524308);
                            } else {
                                inputSize = 524308;
                            }
                            this.maxInputSize = inputSize;
                            int size = this.maxInputSize = Math.max(inputSize, 524308);
                            if (outputFormat != null) {
                                outputFormat.setInteger("max-input-size", size);
                            }
                            if (outputFormat != null) {
                                outputFormat.setInteger("encoder-delay", 0);
                            }
                            if (outputFormat != null) {
                                outputFormat.removeKey("pcm-encoding");
                            }
                            int targetRate = params.sampleRateHz;
                            // rateScale uses the same ratio: 48000 from the source to a 44100
                            // target gives resampling true and rateScale ≈ 1.088.
                            resampling = this.sampleRate != targetRate;
                            bufferSize = Math.max(this.maxInputSize, params.maxChunkSize);
                            gainLevel = currentAsset.getSpeedFactor();
                            rateScale = (float) this.sampleRate / targetRate;
                            Iterable assetEffects = currentAsset.effectList;
                            ArrayList speeds = new ArrayList<>();
                            for (Object o : assetEffects) {
                                if (o instanceof Speed) {
                                    speeds.add(o);
                                }
                            }
                            Speed speed = (Speed) ListUtils.firstOrNull(speeds);
                            PlayerSpeedEffect speedEffect;
                            boolean pitchEnabled;
                            if (speed != null && (speedEffect = speed.effect) != null) {
                                pitchEnabled = speedEffect.pitchEnabled;
                            } else {
                                pitchEnabled = false;
                            }
                            normalizeEnabled = pitchEnabled;
                            // The processor is reset for the new format. Its speed combines asset
                            // speed and rate ratio, e.g. 2.0 × 1.088 ≈ 2.177. The stop flag is
                            // cleared here so that the loop in startPlayback can run.
                            AudioProcessor.AudioFormat audioFormat = new AudioProcessor.AudioFormat(this.sampleRate, this.outputChannels, 2);
                            SonicAudioProcessor processor = this.audioProcessor;
                            processor.configure(audioFormat);
                            processor.flush();
                            processor.setSpeed(gainLevel * rateScale);
                            processor.pitchRelativeToSpeed = normalizeEnabled;
                            processor.setPitch(processor.pitch);
                            processor.listener = new app.datastore.CallbackAdapter(this, 9);
                            processor.resetEffects();
                            stopRequested.set(false);
                            // up to 7 attempts to configure and start the decoder
                            int attempt = 1;
                            // Failures retry at once with no delay. After the seventh failure a
                            // StartMediaDecoderError is recorded and thrown.
                            int tries = 0;
                            while (tries < 7) {
                                try {
                                    codec.configure(outputFormat);
                                    codec.start();
                                } catch (Exception e) {
                                    if (++attempt <= 7) {
                                        tries++;
                                        continue;
                                    }
                                    playerState = new Error(currentAsset.assetId, new PlayerException.StartMediaDecoderError(e.getMessage()));
                                    throw new PlayerException.StartMediaDecoderError(e.getMessage());
                                }
                                break;
                            }
                            released.set(false);
                            inputEnded = false;
                            outputEnded = false;
                            bufferInfo = new MediaCodec.BufferInfo();
                            long msUs = 1000;
                            // Converts the timeline start to an asset position in ms (integer µs
                            // division, minus asset start, plus offset), scales it by speed, and
                            // converts back to µs. For example, 12,000,000 µs with start 10,000
                            // and offset 500 gives 2500 ms; at speed 2 this is 5,000,000 µs.
                            float startMs = params.startTimeUs / msUs - currentAsset.absoluteStartPosition + currentAsset.offset;
                            long startUs = MathKt.roundToLong(currentAsset.getSpeedFactor() * startMs) * msUs;
                            seekPositionUs.set(startUs);
                            extractor.seekTo(seekPositionUs.get(), 0);
                            // An abort during the seek leaves the decoder unprimed and returns
                            // without marking it playing.
                            if (released.get() || interrupted.get()) {
                                return;
                            }
                            // Ffmpeg needs an advance after seeking before getSampleTime reports
                            // the landed sample, as in the probe above.
                            if (this.extractorType == ExtractorType.Ffmpeg) {
                                extractor.ffmpegAdvance();
                            }
                            // The extractor may land before the target. The gap becomes 16-bit
                            // bytes per channel rounded down to whole frames: 10,000 µs at 44100
                            // Hz gives 882, and with 2 channels (4-byte frames) that becomes 880.
                            long gapUs = seekPositionUs.get() - extractor.getSampleTime();
                            int gapBytes = MathKt.roundToInt(2 * gapUs * this.sampleRate / 1E06);
                            int frameBytes = this.outputChannels * 2;
                            skipBytes = gapBytes / frameBytes * frameBytes;
                            // A gap over 20 s with Exoplayer is treated as a bad seek and retried
                            // with Ffmpeg. Any other case primes the codec until it refuses input
                            // or input ends.
                            if (this.extractorType != ExtractorType.Exoplayer || gapUs <= 20000000L) {
                                int inputIndex = -1;
                                do {
                                    if (!inputEnded) {
                                        inputIndex = feedInput();
                                    }
                                } while (!inputEnded && inputIndex >= 0);
                                // After priming, the decoder is marked playing and waiters on
                                // decoderReady are woken. Setting retry to false ends the loop.
                                chunkPending.set(false);
                                preparing.set(false);
                                playing.set(true);
                                ReentrantLock lock = decoderLock;
                                lock.lock();
                                try {
                                    decoderReady.signal();
                                } finally {
                                    lock.unlock();
                                }
                                playerId.get();
                                ((AudioPlayerController) listener).reloading.set(false);
                                retry = false;
                                continue;
                            }
                            if (audioBroken) {
                                playerState = new Error(currentAsset.assetId,
                                        new PlayerException.BrokenAudioError("Broken audio content", currentAsset.uri.toString()));
                                throw new PlayerException.MediaDecoderError("Broken audio content");
                            }
                            this.extractorType = ExtractorType.Ffmpeg;
                            ((AudioPlayerController) listener).postStatus(new AssetExtractorType(currentAsset.uri.toString(), this.extractorType));
                            retry = true;
                            continue;
                        }
                        // A format with an empty mime lands here, and a null format lands in the
                        // else branch. Each steps to the next type, or throws when none is left.
                        if (!canFallback()) {
                            PlayerException.MimeTypeError error = PlayerException.MimeTypeError.INSTANCE;
                            playerState = new Error(currentAsset.assetId, error);
                            throw error;
                        }
                        this.extractorType = nextExtractorType();
                        ((AudioPlayerController) listener).postStatus(new AssetExtractorType(currentAsset.uri.toString(), this.extractorType));
                    } else {
                        if (!canFallback()) {
                            PlayerException.MediaFormatError error = PlayerException.MediaFormatError.INSTANCE;
                            playerState = new Error(currentAsset.assetId, error);
                            throw error;
                        }
                        this.extractorType = nextExtractorType();
                        ((AudioPlayerController) listener).postStatus(new AssetExtractorType(currentAsset.uri.toString(), this.extractorType));
                    }
                }
                retry = true;
            } while (retry);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Prepares the asset if needed and then runs the decode loop until output ends, a stop is
     * requested or the decoder is released. At the end it sends the partial tail chunk and
     * finishes playback. It runs on the decode thread and blocks for the whole asset.
     */
    public final void startPlayback(AudioParams params) {
        try {
            // A prepare already in progress gets up to one second to signal readiness. If the
            // decoder is still not playing after that, the start fails instead of preparing again.
            if (!playing.get() || currentAsset.assetId != params.playAsset.assetId) {
                if (preparing.get()) {
                    ReentrantLock lock = decoderLock;
                    lock.lock();
                    try {
                        decoderReady.await(1000L, TimeUnit.MILLISECONDS);
                    } finally {
                        lock.unlock();
                    }
                    if (!playing.get()) {
                        playerState = new Error(params.playAsset.assetId, PlayerException.MultiAudioPlayerError.INSTANCE);
                        throw new IllegalStateException("Can't start MultiAudioPlayerDecoder");
                    }
                } else {
                    prepare(params);
                }
            }
            playerId.set(currentAsset.assetId);
            seekIndex.set(params.chunkSize);
            int targetRate = params.sampleRateHz;
            long msUs = 1000;
            float startMs = params.startTimeUs / msUs - currentAsset.absoluteStartPosition + currentAsset.offset;
            long presentationUs = MathKt.roundToLong(currentAsset.getSpeedFactor() * startMs) * msUs;
            float chunksPerSecond = 30;
            // The pool size is bufferSize × 4 divided by min(1, speed × 30), so the divisor is 1
            // for any speed of 1/30 or more. For example, 524308 bytes gives 2,097,232.
            int poolSize = (int) (bufferSize * 4.0F / Math.min(1.0F, gainLevel * chunksPerSecond));
            levelBuffer = new AudioPlayerPool(targetRate, params.channelCount, params.maxChunkSize, presentationUs, poolSize);
            decodedUs = 0L;
            seeking.set(false);
            flushing.set(false);
            chunkPending.set(false);
            AudioPlayerController controller = (AudioPlayerController) listener;
            int activeId = playerId.get();
            // Publishes the new active id to the controller and wakes its data waiters. The
            // controller monitor is held while this happens.
            synchronized (controller) {
                controller.decodedFrames.set(activeId);
                ReentrantLock playerLock = controller.dataLock;
                playerLock.lock();
                try {
                    controller.dataCondition.signalAll();
                } finally {
                    playerLock.unlock();
                }
            }
            boolean skipPending = true;
            boolean chunkSent = false;
            boolean outputReleased = false;
            boolean hasOutput = false;
            boolean formatChanged = false;
            // Each outer pass drains decoder output until it would block, then feeds one input
            // sample. The inner loop restarts with continue after every handled buffer.
            while (!outputEnded && !released.get()) {
                boolean draining = !outputEnded;
                while (draining) {
                    if (stopRequested.get()) {
                        outputEnded = true;
                        break;
                    }
                    if (!seeking.get()) {
                        if (!outputEnded) {
                            // After the first chunk has been sent, a full pool at or past the seek
                            // position sends its chunk before any more decoding, so the pool does
                            // not keep growing.
                            if (!flushing.get() && chunkSent) {
                                AudioPlayerPool pool = levelBuffer;
                                if (pool.sampleCount >= pool.chunkSize && pool.presentationTimeUs >= seekPositionUs.get()) {
                                    if (chunkPending.get()) {
                                        ReentrantLock lock = chunkLock;
                                        lock.lock();
                                        try {
                                            // Waits 300 ms for the consumer to clear chunkPending.
                                            // Then it resends lastChunk up to 3 times with 2 s
                                            // waits; if all fail, it records a timeout error and
                                            // aborts.
                                            chunkReady.await(300L, TimeUnit.MILLISECONDS);
                                            // resend the last chunk while it is not consumed
                                            resend: {
                                                if (chunkPending.get() && !stopRequested.get()) {
                                                    int attempt = 0;
                                                    while (attempt < 3) {
                                                        ((AudioPlayerController) listener).addChunk(lastChunk);
                                                        chunkPending.set(true);
                                                        chunkReady.await(2000L, TimeUnit.MILLISECONDS);
                                                        if (chunkPending.get() && !stopRequested.get()) {
                                                            attempt++;
                                                            continue;
                                                        }
                                                        break resend;
                                                    }
                                                    playerState = new Error(playerId.get(),
                                                            new PlayerException.ExportError("AudioPlayerDecoder timeout error"));
                                                    abort();
                                                    throw new PlayerException.ExportError("AudioPlayerDecoder timeout error");
                                                }
                                            }
                                            chunkPending.set(false);
                                        } finally {
                                            lock.unlock();
                                        }
                                    }
                                    if (stopRequested.get()) {
                                        outputEnded = true;
                                        break;
                                    }
                                    int chunkId = playerId.get();
                                    float[][] samples = levelBuffer.dequeue(seekIndex.get());
                                    AudioFilterChain state = audioProcessor.filterChain;
                                    lastChunk = new AudioPlayerChunk(chunkId, samples, state.volume, state.pan);
                                    chunkPending.set(true);
                                    ((AudioPlayerController) listener).addChunk(lastChunk);
                                    continue;
                                }
                            }
                            // A timeout of 0 makes this non-blocking. INFO_TRY_AGAIN_LATER ends
                            // the drain and input is fed, a format change sets formatChanged, and
                            // other negative codes just retry.
                            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0L);
                            if (outputIndex >= 0) {
                                ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                                if (bufferInfo.size > 0 && outputBuffer != null) {
                                    // Format changes are handled on the next non-empty buffer.
                                    // Only then is the pre-roll skip armed, scaled by the
                                    // decoder's channel count.
                                    if (formatChanged) {
                                        if (this.extractorType != ExtractorType.Ffmpeg) {
                                            MediaFormat format = codec.getOutputFormat(outputIndex);
                                            int channels = format.getInteger("channel-count", this.outputChannels);
                                            multiChannel = channels > 2;
                                            this.remainingBytes = skipBytes * channels;
                                            int stereoChannels = Math.min(2, channels);
                                            int rate = format.getInteger("sample-rate", this.sampleRate);
                                            // A 6-channel source keeps its setup when only the
                                            // channel count differs. A rate change, or a channel
                                            // change for other sources, reconfigures the processor
                                            // and reports message 4 with the refined channels and
                                            // rate.
                                            if ((stereoChannels != this.outputChannels && currentAsset.mediaInfo.channelCount != 6) || rate != this.sampleRate) {
                                                this.outputChannels = stereoChannels;
                                                this.sampleRate = rate;
                                                this.rateScale = (float) rate / targetRate;
                                                AudioProcessor.AudioFormat audioFormat = new AudioProcessor.AudioFormat(this.sampleRate, this.outputChannels, 2);
                                                SonicAudioProcessor processor = this.audioProcessor;
                                                processor.configure(audioFormat);
                                                processor.flush();
                                                processor.setSpeed(this.gainLevel * this.rateScale);
                                                processor.pitchRelativeToSpeed = normalizeEnabled;
                                                processor.setPitch(processor.pitch);
                                                processor.resetEffects();
                                                if (currentAsset.mediaInfo.channelCount == 6) {
                                                    stereoChannels = 6;
                                                }
                                                AudioPlayerController audioController = (AudioPlayerController) listener;
                                                RefinedMetadata metadata = new RefinedMetadata(currentAsset.assetId, audioTrackIndex, stereoChannels, rate);
                                                Handler messageHandler = audioController.messageHandler;
                                                messageHandler.sendMessage(messageHandler.obtainMessage(4, metadata));
                                            }
                                        } else {
                                            this.remainingBytes = skipBytes * 2;
                                        }
                                        formatChanged = false;
                                    }
                                    // drop decoded bytes that lie before the seek position
                                    if (skipPending && this.remainingBytes > 0) {
                                        int available = outputBuffer.limit() - outputBuffer.position();
                                        int remaining = this.remainingBytes;
                                        if (available <= remaining) {
                                            if ((this.remainingBytes = remaining - available) == 0) {
                                                skipPending = false;
                                            }
                                            codec.releaseOutputBuffer(outputIndex);
                                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                                outputEnded = true;
                                                draining = false;
                                            }
                                            hasOutput = true;
                                            // Here the buffer is already released, so the jump
                                            // skips the release further down.
                                            continue;
                                        }
                                        ((Buffer) outputBuffer).position(remaining);
                                        skipPending = false;
                                    }
                                    // Only 6-to-2 downmix is done. Other layouts are logged and
                                    // passed on unchanged.
                                    if (multiChannel) {
                                        if (currentAsset.mediaInfo.channelCount == 6 && this.outputChannels == 2) {
                                            outputBuffer = PcmUtils.toByteBuffer(PcmUtils.downmixToStereo(outputBuffer));
                                        } else {
                                            Log.e("af.c",
                                                    "Not implemented downSampleChannels from " + currentAsset.mediaInfo.channelCount + " to "
                                                    + this.outputChannels);
                                        }
                                    }
                                    // A buffer larger than any seen so far enlarges the sizes and
                                    // replaces the pool. The new pool starts at the current
                                    // decoded position, for example 1,764,000 bytes of 44100 Hz
                                    // stereo at speed 1, which is 10,000 ms past startTimeUs.
                                    if (outputBuffer.limit() > this.maxInputSize) {
                                        bufferSize = Math.max(this.maxInputSize = outputBuffer.limit(), params.maxChunkSize);
                                        long poolStartUs = (params.startTimeUs / msUs
                                                + (long) (decodedUs * 1000.0 / 2.0 / this.gainLevel / (float) (this.outputChannels * this.sampleRate))
                                                - currentAsset.absoluteStartPosition + currentAsset.offset) * msUs;
                                        int newPoolSize = (int) (bufferSize * 4.0F / Math.min(1.0F, this.gainLevel * chunksPerSecond));
                                        this.levelBuffer = new AudioPlayerPool(targetRate, params.channelCount, params.maxChunkSize, poolStartUs, newPoolSize);
                                    }
                                    if (!stopRequested.get()) {
                                        // Effects are rebuilt for every buffer at the current
                                        // position. Each filter asset of every Audio effect
                                        // contributes its list, and null lists are skipped.
                                        long positionMs = params.startTimeUs / msUs
                                                + (long) (decodedUs * 1000.0 / 2.0 / this.gainLevel / (float) (this.outputChannels * this.sampleRate));
                                        Iterable assetEffects = currentAsset.effectList;
                                        ArrayList audios = new ArrayList<>();
                                        for (Object o : assetEffects) {
                                            if (o instanceof Audio) {
                                                audios.add(o);
                                            }
                                        }
                                        ArrayList filterLists = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(audios, 10));
                                        for (Object o : audios) {
                                            filterLists.add(((Audio) o).assets);
                                        }
                                        ArrayList filters = CollectionUtils.flatten(filterLists);
                                        ArrayList effectLists = new ArrayList<>();
                                        for (Object o : filters) {
                                            PlayerAudioFilterAsset filterAsset = (PlayerAudioFilterAsset) o;
                                            long startPositionUs = currentAsset.absoluteStartPosition * msUs;
                                            long offsetUs = currentAsset.offset * msUs;
                                            PlayerDuckingSettings duckingSettings = mixParams;
                                            boolean skip = skipSilence.get();
                                            List filterEffects = AudioFilterUtils.createEffects(positionMs, startPositionUs, offsetUs, filterAsset,
                                                    duckingSettings, skip, ApiModule.snapshot(sampleHistory));
                                            if (filterEffects != null) {
                                                effectLists.add(filterEffects);
                                            }
                                        }
                                        List effectList = CollectionUtils.flatten(effectLists);
                                        // When resampling with pitch tied to speed, the first
                                        // PitchFilter (or a neutral default) is replaced by one
                                        // whose cents also cancel the pitch shift of the rate
                                        // ratio: 1200 × log(2^(p/1200) × rateScale) / LN2.
                                        if (resampling && normalizeEnabled) {
                                            ArrayList pitchFilters = new ArrayList<>();
                                            for (Object o : effectList) {
                                                if (o instanceof PitchFilter) {
                                                    pitchFilters.add(o);
                                                }
                                            }
                                            PitchFilter pitchFilter = (PitchFilter) ListUtils.firstOrNull(pitchFilters);
                                            if (pitchFilter == null) {
                                                pitchFilter = new PitchFilter(0.0F, 0.0F, false, true);
                                            }
                                            // pitch in cents that compensates the resampling rate
                                            float cents = (float) (Math.log((float) Math.pow(2.0F, pitchFilter.pitchScale / 1200.0F)
                                                    * this.rateScale) / MathConstants.LN2) * 1200;
                                            ArrayList others = new ArrayList<>();
                                            for (Object o : effectList) {
                                                if (!(o instanceof PitchFilter)) {
                                                    others.add(o);
                                                }
                                            }
                                            effectList = ListUtils.toMutableList(others);
                                            effectList.add(PitchFilter.withPitchScale(pitchFilter, cents));
                                        }
                                        this.audioProcessor.setEffectList(new ArrayList(effectList));
                                        this.audioProcessor.setStereoEffect(new TrackVolumeFilter(currentAsset.trackVolumeFactor * volume));
                                        PlayAsset asset = currentAsset;
                                        // Transition volume comes from writePositionUs of the
                                        // previous buffer. Before the fade-in it is 0, during the
                                        // fade-in it ramps up linearly, and otherwise the fade-out
                                        // is checked. With inStart 1000, a 500 duration and
                                        // position 1250, the result is 0.5.
                                        Transition transitionIn = asset.startTransition;
                                        long assetStart = asset.absoluteStartPosition;
                                        Number transitionVolume;
                                        transition: {
                                            if (transitionIn != null) {
                                                long inStart = assetStart - asset.firstFrameTransitionDuration;
                                                editor.Transition inDuration = transitionIn.effect;
                                                long inEnd = inDuration.getDuration() + inStart;
                                                long writePosition = this.writePositionUs;
                                                if (writePosition < inStart) {
                                                    transitionVolume = 0.0F;
                                                    break transition;
                                                }
                                                if (inStart <= writePosition && writePosition <= inEnd) {
                                                    transitionVolume = (float) ((double) (writePosition - inStart) / inDuration.getDuration());
                                                    break transition;
                                                }
                                            }
                                            Transition transitionOut = asset.endTransition;
                                            if (transitionOut != null) {
                                                // The fade-out ends at the trimmed end plus
                                                // lastFrameTransitionDuration. Past it the volume is
                                                // 0, and inside it the volume falls linearly.
                                                // Outside both fades the result is null and no
                                                // channel effect is set for this buffer.
                                                long outEnd = asset.trimPosition - asset.offset + assetStart + asset.lastFrameTransitionDuration;
                                                editor.Transition outDuration = transitionOut.effect;
                                                long outStart = outEnd - outDuration.getDuration();
                                                long writePosition = this.writePositionUs;
                                                if (writePosition > outEnd) {
                                                    transitionVolume = 0.0F;
                                                } else if (outStart <= writePosition && writePosition <= outEnd) {
                                                    transitionVolume = 1.0F - (float) ((double) (writePosition - outStart) / outDuration.getDuration());
                                                } else {
                                                    transitionVolume = null;
                                                }
                                            } else {
                                                transitionVolume = null;
                                            }
                                        }
                                        if (transitionVolume != null) {
                                            this.audioProcessor.setChannelEffect(new TransitionVolumeFilter(transitionVolume.floatValue()));
                                        }
                                        // Bytes are added first, and then the new timeline
                                        // position in ms is derived from the total. The processor
                                        // receives the matching asset position in µs.
                                        long written = decodedUs += (long) outputBuffer.limit();
                                        long processorPositionUs = ((this.writePositionUs = params.startTimeUs / msUs
                                                + (long) (written * 1000.0 / 2.0 / this.gainLevel / (float) (this.outputChannels * this.sampleRate)))
                                                - currentAsset.absoluteStartPosition + currentAsset.offset) * msUs;
                                        SonicAudioProcessor processor = this.audioProcessor;
                                        processor.setPositionUs(processorPositionUs);
                                        processor.queueInput(outputBuffer);
                                        ByteBuffer output = this.audioProcessor.getOutput();
                                        if (output.limit() > 0) {
                                            // Samples keep their 16-bit range as floats. They are
                                            // split per output channel and enqueued with the
                                            // speed.
                                            short[] pcm = com.bumptech.glide.d_2.q0(output);
                                            int length = pcm.length;
                                            float[] floats = new float[length];
                                            for (int i = 0; i < length; i++) {
                                                floats[i] = pcm[i];
                                            }
                                            float[][] channelData = PcmUtils.deinterleave(floats, this.outputChannels);
                                            this.levelBuffer.enqueue(channelData, this.gainLevel, playbackSpeed);
                                            // Same wait as above, but with 2 resends of 2.3 s
                                            // each, and a seek also ends the wait. While flushing,
                                            // the pending flag is dropped instead.
                                            if (!flushing.get() && chunkPending.get()) {
                                                ReentrantLock lock = chunkLock;
                                                lock.lock();
                                                try {
                                                    chunkReady.await(300L, TimeUnit.MILLISECONDS);
                                                    // resend the last chunk while it is not consumed
                                                    resend: {
                                                        if (chunkPending.get() && !stopRequested.get() && !seeking.get()) {
                                                            int attempt = 0;
                                                            while (attempt < 2) {
                                                                ((AudioPlayerController) listener).addChunk(lastChunk);
                                                                chunkPending.set(true);
                                                                chunkReady.await(2300L, TimeUnit.MILLISECONDS);
                                                                if (chunkPending.get() && !stopRequested.get() && !seeking.get()) {
                                                                    attempt++;
                                                                    continue;
                                                                }
                                                                break resend;
                                                            }
                                                            playerState = new Error(playerId.get(),
                                                                    new PlayerException.ExportError("AudioPlayerDecoder timeout error"));
                                                            abort();
                                                            throw new PlayerException.ExportError("AudioPlayerDecoder timeout error");
                                                        }
                                                    }
                                                    chunkPending.set(false);
                                                } finally {
                                                    lock.unlock();
                                                }
                                            }
                                            if (stopRequested.get()) {
                                                outputEnded = true;
                                                hasOutput = true;
                                                break;
                                            }
                                            if (flushing.get()) {
                                                chunkPending.set(false);
                                            }
                                            AudioPlayerPool pool = this.levelBuffer;
                                            if (pool.sampleCount >= pool.chunkSize && pool.presentationTimeUs >= seekPositionUs.get() && !chunkPending.get()) {
                                                int chunkId = playerId.get();
                                                float[][] samples = this.levelBuffer.dequeue(seekIndex.get());
                                                AudioFilterChain state = this.audioProcessor.filterChain;
                                                lastChunk = new AudioPlayerChunk(chunkId, samples, state.volume, state.pan);
                                                boolean feeding = true;
                                                boolean releasePending = true;
                                                // keep the decoder fed while the consumer flushes
                                                while (flushing.get()) {
                                                    if (releasePending) {
                                                        codec.releaseOutputBuffer(outputIndex);
                                                        releasePending = false;
                                                        outputReleased = true;
                                                    }
                                                    if (!inputEnded && feeding && feedInput() < 0) {
                                                        feeding = false;
                                                    }
                                                    Thread.sleep(3L);
                                                }
                                                chunkPending.set(true);
                                                ((AudioPlayerController) listener).addChunk(lastChunk);
                                                chunkSent = true;
                                            }
                                        }
                                    }
                                    if (stopRequested.get()) {
                                        outputEnded = true;
                                        hasOutput = true;
                                        break;
                                    }
                                    hasOutput = true;
                                }
                                // A buffer already released during flushing must not be released
                                // twice.
                                if (outputReleased) {
                                    outputReleased = false;
                                } else {
                                    codec.releaseOutputBuffer(outputIndex);
                                }
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                                    continue;
                                }
                                outputEnded = true;
                            } else if (outputIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                                if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                    formatChanged = true;
                                }
                                continue;
                            }
                        }
                        draining = false;
                    } else {
                        Thread.sleep(3L);
                    }
                }
                if (!inputEnded) {
                    feedInput();
                }
            }
            // On a natural end, the partial pool is copied out as one last chunk and added
            // directly to outputChunks, bypassing the handshake.
            if (!stopRequested.get()) {
                int chunkId = playerId.get();
                AudioPlayerPool pool = this.levelBuffer;
                int count = pool.sampleCount;
                int channels = pool.channelCount;
                float[][] rest = new float[channels][];
                for (int i = 0; i < channels; i++) {
                    float[] channel = new float[count];
                    for (int j = 0; j < count; j++) {
                        channel[j] = 0.0F;
                    }
                    rest[i] = channel;
                }
                for (int i = 0; i < channels; i++) {
                    System.arraycopy(pool.buffers[i], 0, rest[i], 0, count);
                }
                pool.sampleCount = 0;
                AudioFilterChain state = this.audioProcessor.filterChain;
                AudioPlayerChunk chunk = new AudioPlayerChunk(chunkId, rest, state.volume, state.pan);
                ((AudioPlayerController) listener).outputChunks.add(chunk);
            }
            finishPlayback();
            // A non-Ffmpeg decode that produced nothing more than 1 s before the usable end counts
            // as broken. For example, with 60,000,000 µs duration, no delay and seek 0, 0 <
            // 59,000,000, so it is broken.
            if (!hasOutput && this.extractorType != ExtractorType.Ffmpeg && seekPositionUs.get() < durationUs.get() - startDelayUs - 1000000) {
                playerState = new Error(currentAsset.assetId,
                        new PlayerException.BrokenAudioError("Broken audio content", currentAsset.uri.toString()));
                throw new PlayerException.MediaDecoderError("Broken audio content");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Feeds one extractor sample into a free input buffer and returns the buffer index, or a
     * negative code when none is free. At the end of the extractor it queues end of stream.
     */
    public final int feedInput() {
        int inputIndex = codec.dequeueInputBuffer(0L);
        if (inputIndex >= 0) {
            ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
            if (inputBuffer != null) {
                int size = extractor.readSampleData(inputBuffer, 0);
                if (size >= 0) {
                    // A pending skip queues the sample already read with its original time and
                    // flags, but moves the extractor forward by the skip. The skip is counted as
                    // decoded bytes: 500,000 µs at 44100 Hz stereo adds 88,200. An exhausted
                    // extractor queues end of stream instead.
                    if (pendingSkipUs.get() > 0L) {
                        long sampleTime = extractor.getSampleTime();
                        int sampleFlags = extractor.getSampleFlags();
                        long targetTime = pendingSkipUs.get() + sampleTime;
                        while (extractor.getSampleTime() < targetTime) {
                            boolean advanced;
                            if (this.extractorType == ExtractorType.Ffmpeg) {
                                advanced = extractor.ffmpegAdvance();
                            } else {
                                advanced = extractor.advance();
                            }
                            if (advanced) {
                                continue;
                            }
                            codec.queueInputBuffer(inputIndex, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputEnded = true;
                            break;
                        }
                        if (!inputEnded) {
                            codec.queueInputBuffer(inputIndex, size, sampleTime, sampleFlags);
                        }
                        long decoded = this.decodedUs;
                        this.decodedUs = pendingSkipUs.get() * 2 * sampleRate * this.outputChannels / 1000000L + decoded;
                        AudioPlayerPool pool = this.levelBuffer;
                        pool.offsetUs += pendingSkipUs.get();
                        pendingSkipUs.set(0L);
                        return inputIndex;
                    }
                    codec.queueInputBuffer(inputIndex, size, extractor.getSampleTime(), extractor.getSampleFlags());
                    extractor.advance();
                } else {
                    codec.queueInputBuffer(inputIndex, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    inputEnded = true;
                }
            }
        }
        return inputIndex;
    }

    /**
     * Runs only once per release. playerId is cleared before the event is sent, so PlayerCancel
     * and Error carry id 0.
     */
    public final void abort() {
        // requestStop runs first so that waits on chunkReady and loop checks end before the
        // decoder is marked released.
        try {
            requestStop();
            if (!released.get()) {
                released.set(true);
                playerId.set(0);
                Thread.sleep(10L);
                Handler handler = this.handler;
                if (handler != null) {
                    handler.post(new androidx.activity.b_2(this, 15));
                }
                PlayerEvent state = playerState;
                if (state instanceof Cancel) {
                    ((AudioPlayerController) listener).onPlayerEvent(new Cancel(playerId.get()));
                } else if (state instanceof Error) {
                    ((AudioPlayerController) listener).onPlayerEvent(new Error(playerId.get(), ((Error) state).error));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns the calling thread into the decode thread: raised priority, a Looper, and a
     * PlaybackMessageHandler on it. Looper.loop blocks until the looper quits, so every posted
     * prepare and start runs on this thread.
     */
    @Override
    public final void run() {
        Process.setThreadPriority(-16);
        Looper.prepare();
        Looper looper = Looper.myLooper();
        Unit result;
        if (looper != null) {
            handler = new PlaybackMessageHandler(this, looper);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            throw new IllegalStateException("Can't init AudioPlayerDecoder thread");
        }
        Looper.loop();
    }

    /**
     * Message 1 asks the decode thread to start playback. It is dropped if the handler does not
     * exist yet.
     */
    public final void postStartPlayback(AudioParams params) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(1, params));
        }
    }

    /**
     * The stop flag is set before waiters are woken, so that a loop resuming from chunkReady sees
     * it and ends output.
     */
    public final void requestStop() {
        stopRequested.set(true);
        seeking.set(false);
        flushing.set(false);
        Lock lock = chunkLock;
        lock.lock();
        try {
            chunkPending.set(false);
            chunkReady.signalAll();
        } finally {
            lock.unlock();
        }
        playing.set(false);
        preparing.set(false);
    }

    /**
     * Ends the current asset. It flags an early stop when playback is more than 1500 before the
     * asset's trimmed end: start 10000 plus trim 5000 gives end 15000, and 13000 is early. If the
     * controller is not seeking, this asset's pending chunks are removed and the waiting
     * controller is resumed. The codec is stopped last.
     */
    public final void finishPlayback() {
        try {
            boolean stoppedEarly = playing.get() && writePositionUs < currentAsset.absoluteStartPosition + currentAsset.trimPosition - 1500;
            preparing.set(false);
            playing.set(false);
            completedId.set(playerId.get());
            playerId.set(0);
            outputEnded = true;
            inputEnded = true;
            int finishedId = completedId.get();
            AudioPlayerController controller = (AudioPlayerController) listener;
            if (!controller.seeking.get()) {
                controller.skippedIds.add(Integer.valueOf(finishedId));
                if (stoppedEarly) {
                    controller.needsTrackRefresh = true;
                    controller.cutoffTime = controller.currentPosition + 1200000;
                }
                ReentrantLock chunksLock = controller.chunksLock;
                chunksLock.lock();
                try {
                    Iterable pending = controller.pendingChunks;
                    ArrayList list = new ArrayList<>();
                    for (Object o : pending) {
                        if (((AudioPlayerChunk) o).playAssetId != finishedId) {
                            list.add(o);
                        }
                    }
                    controller.pendingChunks = list;
                } finally {
                    chunksLock.unlock();
                }
                if (controller.awaitingBuffer) {
                    ReentrantLock stateLock = controller.stateLock;
                    stateLock.lock();
                    try {
                        controller.awaitingBuffer = false;
                        controller.stateCondition.signalAll();
                    } finally {
                        stateLock.unlock();
                    }
                } else {
                    l3.R0(controller.scope, null, null, new SignalResumeSuspend(controller, null), 3);
                }
            }
            // The stop error is reported with id 0, since playerId was already cleared. The
            // finally block clears the stop flag so the next prepare can run.
            try {
                Thread.sleep(10L);
                codec.stop();
            } catch (Exception e) {
                playerState = new Error(playerId.get(), new PlayerException.StopMediaDecoderError(e.getMessage()));
                throw new PlayerException.StopMediaDecoderError(e.getMessage());
            } finally {
                completedId.set(0);
                stopRequested.set(false);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Swaps the asset in place without a new prepare. Only the pitch mode follows the new Speed
     * effect, while speed, format and codec stay as they were.
     */
    public final void updateAsset(PlayAsset asset) {
        currentAsset = asset;
        Iterable effects = asset.effectList;
        ArrayList speeds = new ArrayList<>();
        for (Object o : effects) {
            if (o instanceof Speed) {
                speeds.add(o);
            }
        }
        Speed speed = (Speed) ListUtils.firstOrNull(speeds);
        PlayerSpeedEffect speedEffect;
        boolean pitchEnabled;
        if (speed != null && (speedEffect = speed.effect) != null) {
            pitchEnabled = speedEffect.pitchEnabled;
        } else {
            pitchEnabled = false;
        }
        normalizeEnabled = pitchEnabled;
        SonicAudioProcessor processor = this.audioProcessor;
        processor.pitchRelativeToSpeed = pitchEnabled;
        processor.setPitch(processor.pitch);
    }

    /**
     * Lets checked exceptions such as InterruptedException escape methods that do not declare
     * them. The unchecked cast means it never returns normally, and callers write throw so the
     * compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
