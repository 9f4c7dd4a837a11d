/*
 * Decodes one asset's audio track into PCM chunks for export, runs them through a speed, pitch and
 * effects processor, and hands fixed-size chunks to a listener one at a time. export() picks an
 * extractor kind, opens the file and falls back from Native to Exoplayer to Ffmpeg when a step
 * fails; it then configures a decoder and runs a decode loop that feeds input, drains output,
 * skips the lead-in before the trim start and fills an AudioPool. Delivery is a handshake: the
 * loop posts a chunk, sets exportReady and waits on dataAvailable until requestNextChunk or cancel
 * clears the flag and signals. run() makes this thread a Looper thread, and finish() quits that
 * looper after reporting a cancel, error or completion event.
 */
package app.audio;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.audio.AudioProcessor;

import app.audio.codec.AudioCodec;
import app.audio.codec.MediaCodecWrapper;
import app.audio.codec.NativeAudioCodec;
import app.audio.dsp.LazyKt;
import app.audio.effect.AudioConfiguration;
import app.audio.effect.PitchFilter;
import app.audio.effect.PlayerAudioFilterAsset;
import app.audio.effect.TrackVolumeFilter;
import app.audio.effect.TransitionVolumeFilter;
import app.audio.pcm.PcmUtils;
import app.datastore.CallbackAdapter;
import app.dynamite.EncoderEvent;
import app.playback4.PlaybackMessageHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import luma.media.Audio;
import luma.media.MediaInfo2;
import luma.media.PlayAsset;
import luma.media.PlayerDuckingSettings;
import luma.media.Speed;
import luma.media.Transition;
import app.player.control.AudioChunk;
import app.sonic.PlayerMode;
import app.sonic.SonicAudioProcessor;

import com.pelnodor.luma.extractor.NuMediaExtractor;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;


import media.extract.ExtractorAdapter;
import media.extractor.SampleExtractor;
import ffmpeg.FallbackExtractor;
import formats.AudioFormatter;
import audio.track.AudioTrackInfo;

import player.speed.PlayerSpeedEffect;

import kotlin.collections.CollectionsKt;
import math.MathConstants;
import kotlin.jvm.internal.Ref.IntRef;
import api.ApiModule;

public final class AudioExportThread implements Runnable {
    public static final int UNSET_VALUE = 0;
    /**
     * Timeout passed to both the input and the output dequeue calls; export sets it before the
     * decode loop starts.
     */
    public long timeoutUs;
    public SampleExtractor extractor;
    public AudioCodec decoder;
    /**
     * Set once the extractor has no more samples and an end-of-stream input buffer has been
     * queued; after that the loop stops feeding input.
     */
    public boolean inputEos;
    /**
     * Set when the decoder returns a buffer with flag bit 4, or on cancel or stop; it ends both
     * the drain loop and the outer decode loop.
     */
    public boolean outputEos;
    /**
     * Also ends the outer decode loop; finish and stop set it, and export clears it before
     * decoding.
     */
    public boolean stopping;
    public MediaCodec.BufferInfo bufferInfo;
    public MediaFormat outputFormat;
    public int sampleRate;
    /**
     * True when the decoder reports more than two channels, so each output buffer must be
     * downmixed before processing.
     */
    public boolean multiChannel;
    /**
     * Channels fed to the processor and the pool, capped at 2 in every place it is assigned.
     */
    public int channelCount;
    public int inputChannels;
    /**
     * True when the source rate differs from the requested export rate; together with hasEffects
     * it makes applyEffects replace the pitch filter.
     */
    public boolean needsResample;
    /**
     * Decoded bytes to drop before the trim start, counted per channel pair and rounded down to
     * whole frames.
     */
    public int skipBytes;
    /**
     * Byte count still to drop from decoder output; it is set from skipBytes when the decoder
     * reports its output format and is reduced as buffers are dropped.
     */
    public int pendingSkipBytes;
    /**
     * Marks a source whose audio failed under Ffmpeg or is flagged as not allowed for Ffmpeg; it
     * blocks falling back from Exoplayer and turns a skipped Exoplayer decode into a broken-audio
     * error.
     */
    public boolean brokenAudio;
    /**
     * Holds the absolute position in ms of the decoded data, as assigned in the decode loop;
     * applyEffects compares it with transition windows in ms.
     */
    public long seekTimeUs;
    /**
     * Set from the speed effect's pitch-enabled flag; it drives pitchRelativeToSpeed and, with
     * needsResample, the pitch compensation in applyEffects.
     */
    public boolean hasEffects;
    public PlaybackMessageHandler handler;
    public final Context context;
    public final boolean lowLatency;
    public final List audioItems;
    public final AudioWorkerListener listener;
    public EncoderEvent errorState;
    /**
     * Zero means no export is active; export sets it to the asset id, and stop and finish reset it
     * to 0.
     */
    public final AtomicInteger sessionId;
    /**
     * Holds the id of the session being stopped while stop runs, and is reset to 0 afterwards.
     */
    public final AtomicInteger stopSessionId;
    /**
     * Despite its name it carries the chunk size passed to each pool dequeue; export seeds it from
     * the event and requestNextChunk overwrites it.
     */
    public final AtomicInteger flushSessionId;
    /**
     * Position a chunk's timestamp must reach before it is delivered; export seeds it with the
     * trim start and requestNextChunk moves it.
     */
    public final AtomicLong seekPositionUs;
    public final AtomicBoolean cancelRequested;
    /**
     * While set, the drain loop sleeps in 10 ms steps without decoding.
     */
    public final AtomicBoolean pauseRequested;
    /**
     * Passed to the filter factory for every audio filter asset in applyEffects.
     */
    public final AtomicBoolean floatOutput;
    public final AtomicBoolean finished;
    /**
     * A snapshot of this array is handed to the filter factory on every applyEffects call; it
     * starts empty.
     */
    public AtomicLongArray syncInfo;
    public final ApiModule resampler;
    public final ReentrantLock lock;
    /**
     * Condition on lock that the decode loop waits on after posting a chunk; requestNextChunk and
     * cancel signal it.
     */
    public final Condition dataAvailable;
    /**
     * True while a posted chunk waits for the consumer; clearing it under the lock is how the
     * consumer confirms receipt.
     */
    public final AtomicBoolean exportReady;
    public final AtomicLong durationUs;
    public float playbackSpeed;
    /**
     * Source rate divided by export rate, for example 48000 / 44100 ≈ 1.088; it scales the
     * processor speed and the pitch compensation.
     */
    public float sampleRateRatio;
    /**
     * Extractor kind for the current attempt, moved along the fallback chain by nextExtractorType.
     */
    public ExtractorType extractorType;
    public final SonicAudioProcessor audioProcessor;

    /**
     * Only stores its arguments and sets up shared state; no extractor or decoder exists until
     * export runs.
     */
    public AudioExportThread(Context context, boolean lowLatency, ArrayList audioList, AudioWorkerListener listener) {
        this.context = context;
        this.lowLatency = lowLatency;
        this.audioItems = audioList;
        this.listener = listener;
        this.errorState = PlaybackIdle.INSTANCE;
        this.sessionId = new AtomicInteger(0);
        this.stopSessionId = new AtomicInteger(0);
        this.flushSessionId = new AtomicInteger(0);
        // -1 stands for no requested position until export seeds it.
        this.seekPositionUs = new AtomicLong(-1L);
        this.cancelRequested = new AtomicBoolean(false);
        this.pauseRequested = new AtomicBoolean(false);
        this.floatOutput = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        this.syncInfo = new AtomicLongArray(0);
        this.resampler = new ApiModule();
        this.lock = new ReentrantLock();
        this.dataAvailable = lock.newCondition();
        this.exportReady = new AtomicBoolean(false);
        this.durationUs = new AtomicLong(0L);
        this.playbackSpeed = 1.0F;
        this.sampleRateRatio = 1.0F;
        this.extractorType = ExtractorType.Native;
        // Created once in encoder mode and reused across exports; export reconfigures and flushes
        // it each time.
        this.audioProcessor = new SonicAudioProcessor(PlayerMode.Encoder);
    }

    // Picks the preferred audio track of the current extractor and stores its index in the given reference.
    public static final void findAudioTrack(AudioExportThread thread, IntRef audioTrackFinder) {
        // Every audio track is offered to the preferred-format choice in turn, and outputFormat
        // keeps the running winner.
        int trackCount = thread.extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = thread.extractor.getTrackFormat(i);
            if (AudioFormatter.isAudio(trackFormat.getString("mime"))) {
                MediaFormat current = thread.outputFormat;
                MediaFormat selected;
                if (current != null) {
                    selected = AudioFormatter.selectPreferred(current, trackFormat);
                } else {
                    selected = trackFormat;
                }
                thread.outputFormat = selected;
                // The index is recorded only when the winner is this track's own format, so the
                // last track that wins the comparison ends up selected.
                if (Intrinsics.areEqual(selected, trackFormat)) {
                    audioTrackFinder.element = i;
                }
            }
        }
    }

    /**
     * Rebuilds the processor's effect chain for the given position; the decode loop calls it
     * before queueing each decoded buffer.
     */
    public final void applyEffects(long positionMs, PlayAsset playAsset, float volume, PlayerDuckingSettings playerDuckingSettings) {
        ArrayList audioEffects = new ArrayList<>();
        for (Object o : playAsset.effectList) {
            if (o instanceof Audio) {
                audioEffects.add(o);
            }
        }
        // Collects the assets of every Audio effect into one flat list, so each asset gets its own
        // filter list below.
        ArrayList assetLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audioEffects, 10));
        for (Audio audio : (ArrayList<Audio>) audioEffects) {
            assetLists.add(audio.assets);
        }
        ArrayList assets = (ArrayList) CollectionsKt.flatten(assetLists);
        ArrayList filterLists = new ArrayList<>();
        Iterator iterator = assets.iterator();
        long absoluteStart;
        long offset;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // These are read on every pass, so offset and absoluteStart hold their values after
            // the loop even when there are no assets.
            offset = playAsset.offset;
            absoluteStart = playAsset.absoluteStartPosition;
            if (!hasNext) {
                break;
            }
            PlayerAudioFilterAsset playerAudioFilterAsset = (PlayerAudioFilterAsset) iterator.next();
            long msToUs = 1000;
            boolean useFloatOutput = floatOutput.get();
            AtomicLongArray array = syncInfo;
            // The asset's start and offset are converted from ms to us for the filter factory; a
            // null result adds nothing for that asset.
            List filters = LazyKt.createFilters(positionMs, absoluteStart * msToUs, offset * msToUs,
                    playerAudioFilterAsset, playerDuckingSettings, useFloatOutput, ApiModule.snapshot(array));
            if (filters != null) {
                filterLists.add(filters);
            }
        }
        List effects = CollectionsKt.flatten(filterLists);
        // Only when both the rate changes and the speed effect keeps pitch is the pitch filter
        // replaced by one that also carries the rate ratio.
        if (needsResample && hasEffects) {
            ArrayList pitchFilters = new ArrayList<>();
            for (Object o : effects) {
                if (o instanceof PitchFilter) {
                    pitchFilters.add(o);
                }
            }
            // Only the first PitchFilter is kept as the base; without one a neutral filter with
            // scale 0 is used.
            PitchFilter pitchFilter = (PitchFilter) CollectionsKt.firstOrNull(pitchFilters);
            if (pitchFilter == null) {
                pitchFilter = new PitchFilter(0.0F, 0.0F, false, true);
            }
            // Compensate the pitch shift caused by the sample rate conversion
            float pitchCents = (float) 1200
                    * (float) (Math.log((float) Math.pow(2.0F, pitchFilter.pitchScale / 1200.0F) * sampleRateRatio)
                            / MathConstants.LN2);
            // Every PitchFilter is removed and the single adjusted one is appended at the end of
            // the chain.
            ArrayList otherEffects = new ArrayList<>();
            for (Object o : effects) {
                if (!(o instanceof PitchFilter)) {
                    otherEffects.add(o);
                }
            }
            effects = CollectionsKt.toMutableList(otherEffects);
            effects.add(PitchFilter.withPitchScale(pitchFilter, pitchCents));
        }
        SonicAudioProcessor audioProcessor = this.audioProcessor;
        audioProcessor.setEffectList(new ArrayList<>(effects));
        // Track volume is multiplied by the overall volume, for example 0.8 × 0.5 = 0.4.
        audioProcessor.setStereoEffect(new TrackVolumeFilter(playAsset.trackVolumeFactor * volume));
        Transition startTransition = playAsset.startTransition;
        Number fade;
        // Picks a fade gain from the start transition first and then the end transition; if
        // neither window holds the position, the previous channel effect is left in place.
        fadeVolume: {
            if (startTransition != null) {
                // The fade-in window opens firstFrameTransitionDuration before the absolute start
                // and lasts the effect's duration; start 5000, lead 500 and length 1000 give 4500
                // to 5500, so position 5000 yields 0.5.
                long startMs = absoluteStart - playAsset.firstFrameTransitionDuration;
                editor.Transition effect = startTransition.effect;
                long endMs = effect.getDuration() + startMs;
                long position = this.seekTimeUs;
                // Before the fade-in window the gain is 0; after it, control falls through to the
                // end transition check.
                if (position < startMs) {
                    fade = 0.0F;
                    break fadeVolume;
                }
                if (startMs <= position && position <= endMs) {
                    fade = (float) ((double) (position - startMs) / effect.getDuration());
                    break fadeVolume;
                }
            }
            Transition endTransition = playAsset.endTransition;
            if (endTransition != null) {
                // The end window closes lastFrameTransitionDuration after the trimmed end, which
                // is the trim position minus the offset plus the absolute start.
                long endMs = playAsset.trimPosition - offset + absoluteStart + playAsset.lastFrameTransitionDuration;
                editor.Transition effect = endTransition.effect;
                long startMs = endMs - effect.getDuration();
                long position = this.seekTimeUs;
                if (position > endMs) {
                    fade = 0.0F;
                } else if (startMs <= position && position <= endMs) {
                    // Fades from 1 down to 0 across the window, so a position three quarters
                    // through gives 0.25.
                    fade = 1.0F - (float) ((double) (position - startMs) / effect.getDuration());
                } else {
                    fade = null;
                }
            } else {
                fade = null;
            }
        }
        if (fade != null) {
            float floatValue = fade.floatValue();
            audioProcessor.setChannelEffect(new TransitionVolumeFilter(floatValue));
        }
    }

    /**
     * Fallback order is Native, then Exoplayer, then Ffmpeg; asking past Ffmpeg throws, so callers
     * check canFallback first.
     */
    public final ExtractorType nextExtractorType() {
        ExtractorType extractorType = this.extractorType;
        ExtractorType type;
        switch (extractorType) {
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

    /**
     * Builds a new, unopened extractor of the current kind; export releases the previous one
     * before calling this.
     */
    public final SampleExtractor createExtractor() {
        ExtractorType extractorType = this.extractorType;
        SampleExtractor sampleExtractor;
        switch (extractorType) {
            case Native:
                sampleExtractor = new NuMediaExtractor();
                break;
            case Exoplayer:
                sampleExtractor = new ExtractorAdapter();
                break;
            case Ffmpeg:
                sampleExtractor = new FallbackExtractor(0);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return sampleExtractor;
    }

    public final int getSessionId() {
        return sessionId.get();
    }

    // Whether another extractor type is left to try after a failure.
    public final boolean canFallback() {
        ExtractorType extractorType = this.extractorType;
        // Ffmpeg is the end of the chain, and Exoplayer may not fall back once brokenAudio is set.
        return extractorType != ExtractorType.Ffmpeg && (extractorType != ExtractorType.Exoplayer || !brokenAudio);
    }

    /**
     * Called by the consumer: it sets the next chunk size and required position, then clears
     * exportReady and wakes the waiting decode loop.
     */
    public final void requestNextChunk(int flushSessionId, long positionUs) {
        this.flushSessionId.set(flushSessionId);
        seekPositionUs.set(positionUs);
        Lock lock = this.lock;
        lock.lock();
        try {
            exportReady.set(false);
            dataAvailable.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Moves one extractor sample into one decoder input buffer; no free input buffer within the
     * timeout means nothing happens on this call.
     */
    public final void feedInputBuffer() {
        int dequeueInputBuffer = decoder.dequeueInputBuffer(timeoutUs);
        if (dequeueInputBuffer >= 0) {
            ByteBuffer inputBuffer = decoder.getInputBuffer(dequeueInputBuffer);
            if (inputBuffer != null) {
                int readSampleData = extractor.readSampleData(inputBuffer, 0);
                if (readSampleData >= 0) {
                    decoder.queueInputBuffer(dequeueInputBuffer, readSampleData, extractor.getSampleTime(),
                            extractor.getSampleFlags());
                    // Advancing only after a successful queue keeps each sample from being skipped
                    // or sent twice.
                    extractor.advance();
                } else {
                    // A negative read means no more samples, so an empty buffer with flag 4 marks
                    // the end of input and later calls stop.
                    decoder.queueInputBuffer(dequeueInputBuffer, 0, 0L, 4);
                    inputEos = true;
                }
            }
        }
    }

    /**
     * Tears down the export, reports the final state to the listener and ends this thread's
     * looper.
     */
    public final void finish() {
        try {
            stopping = true;
            AtomicInteger session = sessionId;
            // The session is zeroed first, so the events built below carry id 0.
            session.set(0);
            Thread.sleep(10L);
            if (extractor != null) {
                extractor.release();
            }
            if (decoder != null) {
                decoder.release();
            }
            EncoderEvent eventMessage = errorState;
            AudioWorkerListener playerListener = listener;
            // The event type follows the stored errorState; any other state sends no event.
            if (eventMessage instanceof PlaybackCancel) {
                PlaybackCancel cancel = new PlaybackCancel(session.get());
                playerListener.onEncoderEvent(cancel);
            } else if (eventMessage instanceof PlaybackError) {
                PlaybackError error = new PlaybackError(session.get(), ((PlaybackError) eventMessage).error);
                playerListener.onEncoderEvent(error);
            } else if (eventMessage instanceof PlaybackComplete) {
                PlaybackComplete complete = new PlaybackComplete(session.get());
                playerListener.onEncoderEvent(complete);
            }
            // Quitting the looper makes Looper.loop in run return, so this thread ends once the
            // current message finishes.
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs a whole export for one asset and returns only after the decode loop ends; every failure
     * records errorState, calls finish and throws.
     */
    public final void export(AudioDecoderStartData event) {
        try {
            AtomicInteger session = sessionId;
            // A session still active is stopped first so its decoder and listener state are
            // cleared.
            if (session.get() != 0) {
                stop();
            }
            PlayAsset playAsset = event.getPlayAsset();
            // A source flagged as not allowed for Ffmpeg sets brokenAudio and, if it asked for
            // Ffmpeg, starts at Native instead.
            this.extractorType = (brokenAudio = playAsset.getMediaInfo().isFfmpegAudioProhibited())
                    && playAsset.getMediaInfo().getAudioExtractorType() == ExtractorType.Ffmpeg
                            ? ExtractorType.Native
                            : playAsset.getMediaInfo().getAudioExtractorType();
            Iterable effectList = playAsset.getEffectList();
            ArrayList audioEffects = new ArrayList<>();
            for (Object o : effectList) {
                if (o instanceof Audio) {
                    audioEffects.add(o);
                }
            }
            // The track number comes from the first AudioConfiguration among the start filters of
            // the first Audio effect; without one, track 1 is used.
            Audio audio = (Audio) CollectionsKt.firstOrNull(audioEffects);
            int audioTrackId;
            if (audio != null) {
                Iterable assets = audio.getAssets();
                if (assets != null) {
                    int size = CollectionsKt.collectionSizeOrDefault(assets, 10);
                    ArrayList filters = new ArrayList<>(size);
                    for (PlayerAudioFilterAsset playerAudioFilterAsset : (Iterable<PlayerAudioFilterAsset>) assets) {
                        filters.add(playerAudioFilterAsset.getStartPlayerAudioFilter());
                    }
                    ArrayList configurations = new ArrayList<>();
                    for (Object o : filters) {
                        if (o instanceof AudioConfiguration) {
                            configurations.add(o);
                        }
                    }
                    AudioConfiguration audioConfiguration = (AudioConfiguration) CollectionsKt.firstOrNull(configurations);
                    if (audioConfiguration != null) {
                        audioTrackId = audioConfiguration.getAudioTrackId();
                    } else {
                        audioTrackId = 1;
                    }
                } else {
                    audioTrackId = 1;
                }
            } else {
                audioTrackId = 1;
            }
            // Track numbers count from 1, so 1 maps to the first entry of the track list, whose
            // index in the file is then used.
            int trackTrueId = ((AudioTrackInfo) playAsset.getMediaInfo().getAudioTrackList().get(audioTrackId - 1))
                    .getTrackIndex();
            AtomicInteger chunkId = flushSessionId;
            // Seeds the chunk size that each delivery dequeues.
            chunkId.set(event.getChunkSize());
            boolean retry = false;
            // Each pass tries one extractor kind; a pass that sets retry and reaches the loop test
            // starts over with a fresh extractor and decoder.
            do {
                if (decoder != null) {
                    try {
                        // A stop failure is ignored, as release follows in every case.
                        decoder.stop();
                    } catch (Exception e) {
                        // the decoder is released below anyway
                    } finally {
                        decoder.release();
                    }
                }
                if (extractor != null) {
                    extractor.release();
                }
                SampleExtractor sampleExtractor = extractor = createExtractor();
                attempt: {
                    try {
                        // On an open failure the attempt is abandoned and the next extractor kind
                        // is tried; at the end of the chain it becomes a file-not-found error.
                        sampleExtractor.setDataSource(this.context, playAsset.getUri(), null);
                    } catch (Exception e) {
                        if (canFallback()) {
                            this.extractorType = nextExtractorType();
                            break attempt;
                        }
                        int assetId = playAsset.getAssetId();
                        PlayerException.FileNotFoundError error = new PlayerException.FileNotFoundError(e.getMessage(),
                                playAsset.getAssetId(), playAsset.getUri().toString());
                        errorState = new PlaybackError(assetId, error);
                        finish();
                        throw new PlayerException.FileNotFoundError(e.getMessage(), playAsset.getAssetId(),
                                playAsset.getUri().toString());
                    }
                    // Cleared so a format left from an earlier attempt cannot win the track
                    // choice.
                    outputFormat = null;
                    if (this.extractorType == ExtractorType.Ffmpeg) {
                        try {
                            MediaFormat trackFormat;
                            if (trackTrueId != -1) {
                                extractor.selectTrack(trackTrueId);
                                trackFormat = extractor.getTrackFormat(trackTrueId);
                                // An Ffmpeg track without mime, channel count or sample rate is
                                // replaced by the format at index -1.
                                if (Intrinsics.areEqual(trackFormat.getString("mime", ""), "")
                                        || trackFormat.getInteger("channel-count", 0) == 0
                                        || trackFormat.getInteger("sample-rate", 0) == 0) {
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
                            // Probes the source by seeking to 0 and advancing once; a sample time
                            // of -1 means nothing could be read.
                            extractor.seekTo(0L, 0);
                            extractor.ffmpegAdvance();
                            // FFmpeg could not read any sample, retry with another extractor
                            if (extractor.getSampleTime() == -1L) {
                                brokenAudio = true;
                                // The next try uses Exoplayer unless the source's PCM encoding
                                // value is 2, in which case Native is used.
                                this.extractorType = playAsset.getMediaInfo().getPcmEncoding() != 2
                                        ? ExtractorType.Exoplayer
                                        : ExtractorType.Native;
                                retry = true;
                                // In a do-while, continue goes to the loop test, which is true
                                // here, so the next pass reopens the source.
                                continue;
                            }
                        }
                    } else {
                        // For non-Ffmpeg extractors the requested track is used when it is audio;
                        // otherwise every track is scanned for the preferred audio format.
                        IntRef audioTrackFinder = new IntRef();
                        audioTrackFinder.element = -1;
                        if (trackTrueId != -1) {
                            MediaFormat trackFormat;
                            try {
                                trackFormat = extractor.getTrackFormat(trackTrueId);
                            } catch (Exception e) {
                                // An unreadable track gets an empty format, which is not audio and
                                // so triggers the full scan.
                                trackFormat = new MediaFormat();
                            }
                            if (AudioFormatter.isAudio(trackFormat.getString("mime"))) {
                                MediaFormat current = outputFormat;
                                MediaFormat selected;
                                if (current != null) {
                                    selected = AudioFormatter.selectPreferred(current, trackFormat);
                                } else {
                                    selected = trackFormat;
                                }
                                outputFormat = selected;
                                if (Intrinsics.areEqual(selected, trackFormat)) {
                                    audioTrackFinder.element = trackTrueId;
                                }
                            } else {
                                findAudioTrack(this, audioTrackFinder);
                            }
                        } else {
                            findAudioTrack(this, audioTrackFinder);
                        }
                        int trackIndex = audioTrackFinder.element;
                        if (trackIndex != -1) {
                            extractor.selectTrack(trackIndex);
                        }
                    }
                    // The trim start in ms is scaled by the speed and converted to us; offset 2000
                    // at speed 1.5 gives 3000 ms, or 3,000,000 us.
                    float trimStart = playAsset.getOffset();
                    long startMs = MathKt.roundToLong(playAsset.getSpeedFactor() * trimStart);
                    long msToUs = 1000;
                    long absStart = startMs * msToUs;
                    MediaFormat format = outputFormat;
                    if (format != null) {
                        String mime = format.getString("mime", "");
                        if (mime.length() > 0) {
                            // When this value is 0, the extractor's exact duration in ms is
                            // converted to us instead.
                            long formatDurationUs = com.bumptech.glide.d_2.N(format);
                            long decodedBytes = 0L;
                            if (formatDurationUs == 0L) {
                                formatDurationUs = extractor.getExactDurationMs(null) * msToUs;
                            }
                            durationUs.set(formatDurationUs);
                            inputChannels = com.bumptech.glide.d_2.K(format, "channel-count");
                            MediaInfo2 mediaInfo = playAsset.getMediaInfo();
                            // Native trusts the media info for rate and channels; the other
                            // extractors read them from the track format.
                            if (this.extractorType != ExtractorType.Native) {
                                sampleRate = com.bumptech.glide.d_2.K(format, "sample-rate");
                                channelCount = Math.min(2, inputChannels);
                            } else {
                                sampleRate = mediaInfo.getSampleRateHz();
                                channelCount = Math.min(2, mediaInfo.getChannelCount());
                            }
                            multiChannel = false;
                            try {
                                AudioCodec audioCodec;
                                if (this.extractorType == ExtractorType.Ffmpeg) {
                                    // Ffmpeg decodes through a native codec built from the
                                    // extractor's codec parameters; the others use a platform
                                    // decoder chosen by mime type.
                                    long codecParamsPtr = extractor.getCodecParamsPtr();
                                    audioCodec = new NativeAudioCodec(codecParamsPtr);
                                } else {
                                    audioCodec = new MediaCodecWrapper(mime);
                                }
                                decoder = audioCodec;
                            } catch (Exception e) {
                                // A decoder that cannot be created moves on to the next extractor
                                // kind, or ends with a decoder error when none is left.
                                if (canFallback()) {
                                    this.extractorType = nextExtractorType();
                                    break attempt;
                                }
                                int assetId = playAsset.getAssetId();
                                PlayerException.MediaDecoderError error = new PlayerException.MediaDecoderError(e.getMessage());
                                errorState = new PlaybackError(assetId, error);
                                finish();
                                throw new PlayerException.MediaDecoderError(e.getMessage());
                            }
                            // These format edits come before configure, so the decoder is set up
                            // with them.
                            MediaFormat format1 = outputFormat;
                            if (format1 != null) {
                                format1.setInteger("max-input-size", 32768);
                            }
                            MediaFormat format2 = outputFormat;
                            if (format2 != null) {
                                format2.setInteger("encoder-delay", 0);
                            }
                            MediaFormat format3 = outputFormat;
                            if (format3 != null) {
                                format3.removeKey("pcm-encoding");
                            }
                            int targetSampleRate = event.getSampleRateHz();
                            this.needsResample = sampleRate != targetSampleRate;
                            // The pool is sized from at least 32768 bytes even when chunks are
                            // smaller.
                            int bufferSize = Math.max(32768, event.getChunkSize());
                            playbackSpeed = playAsset.getSpeedFactor();
                            sampleRateRatio = (float) sampleRate / event.getSampleRateHz();
                            Iterable effects = playAsset.getEffectList();
                            ArrayList speedEffects = new ArrayList<>();
                            for (Object o : effects) {
                                if (o instanceof Speed) {
                                    speedEffects.add(o);
                                }
                            }
                            Speed speed = (Speed) CollectionsKt.firstOrNull(speedEffects);
                            PlayerSpeedEffect playerSpeedEffect;
                            boolean pitchEnabled;
                            if (speed != null && (playerSpeedEffect = speed.getEffect()) != null) {
                                pitchEnabled = playerSpeedEffect.isPitchEnabled();
                            } else {
                                pitchEnabled = false;
                            }
                            hasEffects = pitchEnabled;
                            int outputChannels = event.getChannelCount();
                            int chunkSize = event.getChunkSize();
                            // Capacity grows as speed drops, with speed clamped to 0.25..1: 32768
                            // bytes gives 131072 at speed 2, 262144 at 0.5 and 524288 at 0.1.
                            int capacity = (int) (bufferSize * 4.0F / Math.min(1.0F, Math.max(0.25F, playbackSpeed)));
                            AudioPool chunkBuffer = new AudioPool(targetSampleRate, outputChannels, chunkSize,
                                    absStart, capacity);
                            AudioProcessor.AudioFormat audioFormat = new AudioProcessor.AudioFormat(sampleRate, channelCount, 2);
                            SonicAudioProcessor audioProcessor = this.audioProcessor;
                            audioProcessor.configure(audioFormat);
                            audioProcessor.flush();
                            // Speed includes the rate ratio, so 48000 to 44100 at speed 1 runs the
                            // processor at about 1.088 to reach the export rate.
                            audioProcessor.setSpeed(playbackSpeed * sampleRateRatio);
                            audioProcessor.pitchRelativeToSpeed = hasEffects;
                            // Re-applies the current pitch so it takes effect under the new
                            // pitchRelativeToSpeed setting.
                            audioProcessor.setPitch(audioProcessor.pitch);
                            audioProcessor.setListener(new CallbackAdapter(this, 12));
                            audioProcessor.resetEffects();
                            cancelRequested.set(false);
                            // A non-zero session marks the export active; it is also the id
                            // stamped on each delivered chunk.
                            session.set(playAsset.getAssetId());
                            // The decoder gets up to seven attempts to start
                            int attemptIndex = 0;
                            int attemptCount = 1;
                            while (attemptIndex < 7) {
                                try {
                                    decoder.configure(outputFormat);
                                    decoder.start();
                                } catch (Exception e) {
                                    if (++attemptCount <= 7) {
                                        attemptIndex++;
                                        continue;
                                    }
                                    int id = session.get();
                                    PlayerException.StartMediaDecoderError error = new PlayerException.StartMediaDecoderError(
                                            e.getMessage());
                                    errorState = new PlaybackError(id, error);
                                    finish();
                                    throw new PlayerException.StartMediaDecoderError(e.getMessage());
                                }
                                break;
                            }
                            stopping = false;
                            outputEos = false;
                            inputEos = false;
                            bufferInfo = new MediaCodec.BufferInfo();
                            // The timeout is shared by input and output dequeues for the whole
                            // decode.
                            timeoutUs = lowLatency ? 10000L : 30L;
                            seekPositionUs.set(absStart);
                            // The seek can land before the requested time, and the gap is worked
                            // out below.
                            extractor.seekTo(seekPositionUs.get(), 0);
                            ExtractorType ffmpeg = ExtractorType.Ffmpeg;
                            if (this.extractorType == ffmpeg) {
                                // Ffmpeg needs an advance after seeking before its sample time is
                                // valid, as in the probe above.
                                extractor.ffmpegAdvance();
                            }
                            // Bytes decoded before the requested start that have to be skipped
                            long localTimeUs = absStart - extractor.getSampleTime();
                            // The gap in us becomes bytes as 2 bytes per sample at the source
                            // rate: a 50000 us gap at 44100 Hz gives 4410, rounded down to 4408
                            // for 4-byte stereo frames.
                            int leadBytes = MathKt.roundToInt(2 * localTimeUs * sampleRate / 1E06);
                            int frameBytes = channelCount * 2;
                            skipBytes = leadBytes / frameBytes * frameBytes;
                            // Exoplayer with a lead-in over 20 s skips decoding and falls to the
                            // broken-audio check or a retry with Ffmpeg below.
                            if (this.extractorType != ExtractorType.Exoplayer || localTimeUs <= 20000000L) {
                                Thread.sleep(10L);
                                session.get();
                                // Wakes anyone waiting on data before decoding begins.
                                listener.wakeDataWaiters();
                                // skipping stays true until the lead-in bytes are dropped;
                                // waitingForConsumer turns on after the first chunk is delivered.
                                boolean skipping = true;
                                boolean waitingForConsumer = false;
                                boolean formatChanged = false;
                                int maxBufferSize = 32768;
                                try {
                                    // Each outer pass drains decoder output until the decoder has
                                    // no buffer ready, then feeds one input sample.
                                    while (!outputEos && !stopping) {
                                        boolean draining = !outputEos;
                                        while (true) {
                                            if (!draining) {
                                                break;
                                            }
                                            if (cancelRequested.get()) {
                                                outputEos = true;
                                                break;
                                            }
                                            if (pauseRequested.get()) {
                                                Thread.sleep(10L);
                                                continue;
                                            }
                                            if (outputEos) {
                                                draining = false;
                                                continue;
                                            }
                                            // Once chunks have started flowing, a full pool whose
                                            // timestamp has reached the requested position is
                                            // delivered before more output is decoded.
                                            if (waitingForConsumer && chunkBuffer.used >= chunkBuffer.targetFill
                                                    && chunkBuffer.getTimestamp() >= seekPositionUs.get()) {
                                                lock.lock();
                                                try {
                                                    int id = session.get();
                                                    // The dequeue, post and wait all happen under the
                                                    // lock, so the consumer's signal cannot arrive
                                                    // between posting and waiting.
                                                    float[][] samples = chunkBuffer.dequeue(chunkId.get());
                                                    AudioChunk audioChunk = new AudioChunk(id, samples);
                                                    listener.addBuffer(audioChunk);
                                                    exportReady.set(true);
                                                    // The wait returns on signal or timeout; exportReady
                                                    // tells which, since requestNextChunk and cancel
                                                    // clear it.
                                                    dataAvailable.await(300L, TimeUnit.MILLISECONDS);
                                                    delivered: {
                                                        if (exportReady.get() && !cancelRequested.get()) {
                                                            // Resend the chunk before giving up on the consumer
                                                            for (int resend = 0; resend < 3; resend++) {
                                                                listener.addBuffer(audioChunk);
                                                                exportReady.set(true);
                                                                dataAvailable.await(2000L, TimeUnit.MILLISECONDS);
                                                                if (!exportReady.get() || cancelRequested.get()) {
                                                                    break delivered;
                                                                }
                                                            }
                                                            int errorId = session.get();
                                                            PlayerException.ExportError error = new PlayerException.ExportError(
                                                                    "Export AudioDecoder timeout error");
                                                            errorState = new PlaybackError(errorId, error);
                                                            finish();
                                                            throw new PlayerException.ExportError("Export AudioDecoder timeout error");
                                                        }
                                                    }
                                                    exportReady.set(false);
                                                } finally {
                                                    lock.unlock();
                                                }
                                                if (cancelRequested.get()) {
                                                    outputEos = true;
                                                    break;
                                                }
                                                continue;
                                            }
                                            // A negative index carries status instead of a buffer:
                                            // -1 ends this drain pass so more input can be fed, -2
                                            // marks that the next filled buffer must re-read the
                                            // output format, and other values are ignored.
                                            int outputIndex = decoder.dequeueOutputBuffer(bufferInfo, timeoutUs);
                                            if (outputIndex < 0) {
                                                if (outputIndex == -1) {
                                                    draining = false;
                                                    continue;
                                                }
                                                if (outputIndex == -2) {
                                                    formatChanged = true;
                                                }
                                                continue;
                                            }
                                            ByteBuffer outputBuffer = decoder.getOutputBuffer(outputIndex);
                                            if (bufferInfo.size > 0 && outputBuffer != null) {
                                                // The skip count becomes known only here, because it
                                                // is scaled by the decoder's real channel count:
                                                // 4408 bytes with 2 channels gives 8816.
                                                if (formatChanged) {
                                                    if (this.extractorType != ExtractorType.Ffmpeg) {
                                                        MediaFormat newFormat = decoder.getOutputFormat(outputIndex);
                                                        int channels = newFormat.getInteger("channel-count", channelCount);
                                                        multiChannel = channels > 2;
                                                        this.pendingSkipBytes = skipBytes * channels;
                                                        channelCount = Math.min(2, channels);
                                                        sampleRate = newFormat.getInteger("sample-rate", sampleRate);
                                                    } else {
                                                        // Ffmpeg output is taken as two channels for the
                                                        // skip count.
                                                        this.pendingSkipBytes = skipBytes * 2;
                                                    }
                                                    formatChanged = false;
                                                }
                                                // Whole buffers within the lead-in are dropped, for
                                                // example 8816 pending with 4096-byte buffers drops
                                                // two, leaving 624, and the third buffer starts at
                                                // byte 624.
                                                if (skipping && this.pendingSkipBytes > 0) {
                                                    int limit = outputBuffer.limit();
                                                    int pending = this.pendingSkipBytes;
                                                    if (limit <= pending) {
                                                        this.pendingSkipBytes = pending - outputBuffer.limit();
                                                        if (this.pendingSkipBytes == 0) {
                                                            skipping = false;
                                                        }
                                                        decoder.releaseOutputBuffer(outputIndex);
                                                        // A dropped buffer can still carry the end-of-stream
                                                        // flag, so it is checked before moving on.
                                                        if ((bufferInfo.flags & 4) != 0) {
                                                            outputEos = true;
                                                            draining = false;
                                                        }
                                                        continue;
                                                    }
                                                    ((Buffer) outputBuffer).position(pending);
                                                    skipping = false;
                                                }
                                                if (multiChannel) {
                                                    // Only 6 channels to stereo is downmixed; other
                                                    // counts are logged and passed on unchanged.
                                                    if (playAsset.getMediaInfo().getChannelCount() == 6 && channelCount == 2) {
                                                        outputBuffer = PcmUtils.toByteBuffer(PcmUtils.downmixToStereo(outputBuffer));
                                                    } else {
                                                        Log.e("pf.b", "Not implemented downSampleChannels from "
                                                                + playAsset.getMediaInfo().getChannelCount() + " to " + channelCount);
                                                    }
                                                }
                                                // A buffer larger than any seen so far replaces the
                                                // pool with a bigger one starting at the current
                                                // decoded position; samples still in the old pool
                                                // are not moved over.
                                                if (outputBuffer.limit() > maxBufferSize) {
                                                    maxBufferSize = outputBuffer.limit();
                                                    int newBufferSize = Math.max(maxBufferSize, event.getChunkSize());
                                                    // The absolute start cancels out, leaving decoded
                                                    // time plus offset, in us.
                                                    long newStartUs = (playAsset.getAbsoluteStartPosition()
                                                            + (long) (decodedBytes * 1000.0 / 2.0 / playbackSpeed
                                                                    / (float) (channelCount * sampleRate))
                                                            - playAsset.getAbsoluteStartPosition() + playAsset.getOffset()) * msToUs;
                                                    int newChannels = event.getChannelCount();
                                                    int newChunkSize = event.getChunkSize();
                                                    int newCapacity = (int) (newBufferSize * 4.0F
                                                            / Math.min(1.0F, Math.max(0.25F, playbackSpeed)));
                                                    chunkBuffer = new AudioPool(targetSampleRate, newChannels, newChunkSize,
                                                            newStartUs, newCapacity);
                                                }
                                                if (!cancelRequested.get()) {
                                                    long startPosition = playAsset.getAbsoluteStartPosition();
                                                    // Decoded bytes are turned into ms as bytes × 1000 /
                                                    // 2 / speed / (channels × rate): 176400 bytes of
                                                    // stereo at 44100 Hz and speed 1 is 1000 ms; effects
                                                    // use the position before this buffer.
                                                    applyEffects((long) (decodedBytes * 1000.0 / 2.0 / playbackSpeed
                                                            / (float) (channelCount * sampleRate)) + startPosition, playAsset,
                                                            event.getAllTrackVolumeFactor(), event.getPlayerDuckingSettings());
                                                    decodedBytes = outputBuffer.limit() + decodedBytes;
                                                    // After this buffer the position is recomputed;
                                                    // seekTimeUs keeps the absolute ms value for fade
                                                    // checks, and the processor gets decoded time plus
                                                    // offset in us.
                                                    audioProcessor.setPositionUs(((seekTimeUs = playAsset.getAbsoluteStartPosition()
                                                            + (long) (decodedBytes * 1000.0 / 2.0 / playbackSpeed
                                                                    / (float) (channelCount * sampleRate)))
                                                            - playAsset.getAbsoluteStartPosition() + playAsset.getOffset()) * msToUs);
                                                    audioProcessor.queueInput(outputBuffer);
                                                    ByteBuffer output = audioProcessor.getOutput();
                                                    if (output.limit() > 0) {
                                                        short[] pcm = com.bumptech.glide.d_2.q0(output);
                                                        int length = pcm.length;
                                                        float[] samples = new float[length];
                                                        // Samples are widened to float without scaling, so
                                                        // they keep the 16-bit value range.
                                                        for (int i = 0; i < length; i++) {
                                                            samples[i] = pcm[i];
                                                        }
                                                        // Interleaved samples are split into one array per
                                                        // channel before the pool resamples them to the
                                                        // export rate.
                                                        chunkBuffer.enqueue(PcmUtils.deinterleave(samples, channelCount), playbackSpeed);
                                                        if (chunkBuffer.used >= chunkBuffer.targetFill
                                                                && chunkBuffer.getTimestamp() >= seekPositionUs.get()) {
                                                            lock.lock();
                                                            try {
                                                                int id = session.get();
                                                                float[][] chunkSamples = chunkBuffer.dequeue(chunkId.get());
                                                                AudioChunk audioChunk = new AudioChunk(id, chunkSamples);
                                                                listener.addBuffer(audioChunk);
                                                                exportReady.set(true);
                                                                dataAvailable.await(300L, TimeUnit.MILLISECONDS);
                                                                delivered: {
                                                                    if (exportReady.get() && !cancelRequested.get()) {
                                                                        // Resend the chunk before giving up on the consumer
                                                                        for (int resend = 0; resend < 3; resend++) {
                                                                            listener.addBuffer(audioChunk);
                                                                            exportReady.set(true);
                                                                            dataAvailable.await(2000L, TimeUnit.MILLISECONDS);
                                                                            if (!exportReady.get() || cancelRequested.get()) {
                                                                                break delivered;
                                                                            }
                                                                        }
                                                                        int errorId = session.get();
                                                                        PlayerException.ExportError error = new PlayerException.ExportError(
                                                                                "Export AudioDecoder timeout error");
                                                                        errorState = new PlaybackError(errorId, error);
                                                                        finish();
                                                                        throw new PlayerException.ExportError(
                                                                                "Export AudioDecoder timeout error");
                                                                    }
                                                                }
                                                                exportReady.set(false);
                                                            } finally {
                                                                lock.unlock();
                                                            }
                                                            // From now on, leftover full chunks are delivered at
                                                            // the top of each drain pass before more output is
                                                            // decoded.
                                                            waitingForConsumer = true;
                                                        }
                                                    }
                                                }
                                                if (cancelRequested.get()) {
                                                    outputEos = true;
                                                    break;
                                                }
                                            }
                                            // Buffers that carry no data are released here too,
                                            // and the end flag is checked for every buffer.
                                            decoder.releaseOutputBuffer(outputIndex);
                                            if ((bufferInfo.flags & 4) != 0) {
                                                outputEos = true;
                                                draining = false;
                                            }
                                        }
                                        // Input stops once the end of input has been queued, while
                                        // draining goes on until the output end arrives.
                                        if (!inputEos) {
                                            feedInputBuffer();
                                        }
                                    }
                                } catch (Exception e) {
                                    // A PlayerException already stored its own errorState before
                                    // throwing, so only other failures are wrapped here.
                                    if (!(e instanceof PlayerException)) {
                                        int id = session.get();
                                        String message = Intrinsics.stringPlus("Export AudioDecoder error = ", e.getMessage());
                                        PlayerException.ExportError error = new PlayerException.ExportError(message);
                                        errorState = new PlaybackError(id, error);
                                    }
                                    finish();
                                    String message = Intrinsics.stringPlus("Export AudioDecoder error = ", e.getMessage());
                                    throw new PlayerException.ExportError(message);
                                }
                                // A finished decode ends the retry loop and stops the decoder,
                                // leaving the extractor and decoder for the next export to
                                // release.
                                retry = false;
                                stop();
                                continue;
                            }
                            // Reached only for Exoplayer with a lead-in over 20 s: broken audio
                            // ends the export, otherwise Ffmpeg is tried next.
                            if (brokenAudio) {
                                int assetId = playAsset.getAssetId();
                                PlayerException.BrokenAudioError error = new PlayerException.BrokenAudioError(
                                        "Broken audio content", playAsset.getUri().toString());
                                errorState = new PlaybackError(assetId, error);
                                finish();
                                throw new PlayerException.MediaDecoderError("Broken audio content");
                            }
                            this.extractorType = ffmpeg;
                            retry = true;
                            continue;
                        }
                        // A format without a mime type ends with a mime-type error once no
                        // fallback is left.
                        if (!canFallback()) {
                            int assetId = playAsset.getAssetId();
                            PlayerException.MimeTypeError error = PlayerException.MimeTypeError.INSTANCE;
                            errorState = new PlaybackError(assetId, error);
                            finish();
                            throw error;
                        }
                        this.extractorType = nextExtractorType();
                    } else {
                        // No usable track format ends with a media-format error once no fallback
                        // is left.
                        if (!canFallback()) {
                            int assetId = playAsset.getAssetId();
                            PlayerException.MediaFormatError error = PlayerException.MediaFormatError.INSTANCE;
                            errorState = new PlaybackError(assetId, error);
                            finish();
                            throw error;
                        }
                        this.extractorType = nextExtractorType();
                    }
                }
                // Reached by every break out of an attempt, so the loop tries again with the
                // extractor kind chosen above.
                retry = true;
            } while (retry);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the cancel flag and wakes any delivery wait, so the decode loop sees the flag at once,
     * marks output ended and leaves.
     */
    public final void cancel() {
        cancelRequested.set(true);
        Lock lock = this.lock;
        lock.lock();
        try {
            exportReady.set(false);
            dataAvailable.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Ends the active session: the flags set here make the decode loops exit, the listener drops
     * the session's track, and after a short pause the decoder is stopped.
     */
    public final void stop() {
        try {
            AtomicInteger stopSessionId = this.stopSessionId;
            AtomicInteger sessionId = this.sessionId;
            // The old id is kept so the listener can be told which track to drop after the session
            // is zeroed.
            stopSessionId.set(sessionId.get());
            try {
                sessionId.set(0);
                stopping = true;
                outputEos = true;
                inputEos = true;
                listener.excludeTrack(stopSessionId.get());
                Thread.sleep(10L);
                decoder.stop();
                stopSessionId.set(0);
            } catch (Exception e) {
                // A stop failure is reported and ends the export through finish.
                errorState = new PlaybackError(sessionId.get(), new PlayerException.StopMediaDecoderError(e.getMessage()));
                stopSessionId.set(0);
                finish();
                throw new PlayerException.StopMediaDecoderError(e.getMessage());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void run() {
        // Raises this thread's priority before it starts handling work.
        android.os.Process.setThreadPriority(-19);
        Looper.prepare();
        Looper looper = Looper.myLooper();
        if (looper != null) {
            // The handler is bound to this thread's looper; Looper.loop then blocks until finish
            // quits it.
            handler = new PlaybackMessageHandler(this, looper);
        } else {
            throw new IllegalStateException("Can't init Video Decoder thread");
        }
        Looper.loop();
    }

    // Throws checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
