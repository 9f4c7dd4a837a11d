/*
 * Transcodes one source described by a VideoAudioMediaData into a single muxed output. It runs one
 * video session and one session per audio track on an executor, and their results come back
 * through onVideoTrackResult and onAudioTrackResult. start() resets per-run state, picks the codec
 * and bitrate, checks an estimated output size, then creates a FileMuxer sized to the tracks and
 * submits the sessions. Success needs both the audioDone and videoDone flags. An error or cancel
 * result releases everything, deletes the partial output and fires the matching callback.
 * mediaData and an output Uri or File must be set before start().
 */
package app.cleanup;

import app.player.progress.AudioEncoderSession;
import app.player.progress.ErrorState;
import app.player.progress.PlayerProgressHandler;
import app.player.progress.ReadyState;
import app.player.progress.Transcodable;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import kotlinx.coroutines.CoroutineScope;

import app.player.events.IdleState;
import app.player.events.PlayerEventHandler;
import app.player.events.TranscodeController;



import kotlin.Unit;

import kotlin.collections.MapsKt;

import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import app.media2.ListFactory;

import audio.track.AudioTrackInfo;

import luma.media.VideoCodec;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.media.muxer.FileMuxer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import states.ViewFinder;

import r5.DrawableUtils;

import kotlinx.coroutines.JobKt;

import app.utils.AnalyticsModule;

import wl.AudioEffect;

import androidx.documentfile.provider.DocumentFile;

public final class VideoTranscoder implements TranscodeController, Transcodable {

    /**
     * Application context taken from the constructor; used to open the output Uri and to delete it
     * after an error or cancel.
     */
    public final Context appContext;

    /**
     * Main looper, handed to the result handler of every session.
     */
    public final Looper looper;

    /**
     * Every session submitted in the current run. On an error result each one gets runTask()
     * before release, and releaseResources empties the list.
     */
    public final ArrayList<RunnableTask> tasks;

    /**
     * Futures of the submitted sessions; this class only adds and clears them and never waits on
     * them.
     */
    public final ArrayList<Future<?>> futures;

    /**
     * Pool sized to the session count; start() assigns a new one each run. shutdownNow in
     * releaseResources stops it but does not null the field.
     */
    public ExecutorService executor;

    /**
     * Fresh scope made by start() on each run, from a new Job on the default dispatcher.
     * releaseResources closes it only if it implements Closeable.
     */
    public CoroutineScope scope;

    /**
     * Shared by all sessions of a run. startVideoTrack and startAudioTrack throw when it is null,
     * so start() assigns it before submitting.
     */
    public FileMuxer muxer;

    /**
     * Descriptor opened by createMuxer for a Uri output, kept so releaseResources can close it
     * after the muxer is stopped.
     */
    private ParcelFileDescriptor outputDescriptor;

    /**
     * Set by restartJob; cancelled at the top of every track result and before each restart.
     */
    public Job job;

    public boolean isFlipped;

    /**
     * Key/value options passed unchanged to the video session; empty by default.
     */
    public Map<String, String> extras;

    public boolean isMuted;

    public VideoAudioMediaData mediaData;

    public File outputFile;

    public Uri outputUri;

    /**
     * Trim bounds passed to every session; -1 is the constructor default for both.
     */
    public long startTimeUs;

    public long endTimeUs;

    /**
     * Computed by start() on each run and passed to the video session.
     */
    public int videoBitrate;

    /**
     * The three progress values are reset to 0 by start() and not written anywhere else in this
     * class.
     */
    public float progress;

    public float audioProgress;

    public float videoProgress;

    /**
     * Replaced with an empty map by each start(); not otherwise used here.
     */
    public LinkedHashMap<Integer, Float> trackMap;

    /**
     * Source indices of audio tracks that reported success. Because it is a set, a repeated report
     * for the same track counts only once toward the track-list size.
     */
    public final LinkedHashSet<Integer> finishedTracks;

    /**
     * Set by onAudioTrackResult once every audio track has finished, and preset by start() for
     * video-only input. onVideoTrackResult needs it before it reports success.
     */
    public boolean videoDone;

    /**
     * Set by onVideoTrackResult on any result, and preset by start() for audio-only input.
     * onAudioTrackResult needs it before it reports success.
     */
    public boolean audioDone;

    /**
     * Read and written only through getPlaybackPosition and setPlaybackPosition.
     */
    public long processedBytes;

    /**
     * H.265 by default; start() switches to H.264 when no encoder is found for the H.265 MIME
     * type.
     */
    public VideoCodec videoCodec;

    /**
     * When true, a cancel-type result restarts the transcode through start() instead of deleting
     * the output and firing onCancel.
     */
    public boolean reverse;

    /**
     * The four listener slots. clearCallbacks nulls all of them after a terminal outcome, so a
     * later result invokes nothing.
     */
    public Function1 onProgress;

    public Function0 onSuccess;

    public Function1 onError;

    public Function0 onCancel;

    /**
     * Keeps the application context rather than the context passed in, and defaults the codec to
     * H.265 and both trim bounds to -1.
     */
    public VideoTranscoder(Context context) {
        tasks = new ArrayList<>();
        futures = new ArrayList<>();
        extras = MapsKt.emptyMap();
        startTimeUs = -1L;
        endTimeUs = -1L;
        trackMap = new LinkedHashMap<>();
        finishedTracks = new LinkedHashSet<>();
        videoCodec = VideoCodec.h265;
        appContext = context.getApplicationContext();
        looper = Looper.getMainLooper();
    }

    /**
     * Called after every success, error, cancel and start() failure, so a result arriving
     * afterwards finds no listener to call.
     */
    public final void clearCallbacks() {
        onProgress = null;

        onSuccess = null;

        onError = null;

        onCancel = null;
    }

    /**
     * Tears down in order: scope, muxer, output descriptor, executor, then the lists. The muxer is
     * stopped before its descriptor is closed. Any exception is rethrown unchecked and skips the
     * remaining steps.
     */
    public final void releaseResources() {
        try {
            CoroutineScope lifecycleScope = this.scope;
            Closeable closeable = lifecycleScope instanceof Closeable ? (Closeable) lifecycleScope : null;
            if (closeable != null) {
                closeable.close();
            }
            FileMuxer fileMuxer = muxer;
            if (fileMuxer != null) {
                fileMuxer.stopAndRelease();
            }
            muxer = null;
            ParcelFileDescriptor descriptor = outputDescriptor;
            if (descriptor != null) {
                descriptor.close();
            }
            outputDescriptor = null;
            ExecutorService executorService = executor;
            if (executorService != null) {
                // shutdownNow interrupts running sessions and drops queued ones.
                executorService.shutdownNow();
            }
            // Cleared so that the next start() tracks only its own sessions.
            futures.clear();
            tasks.clear();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles the video session's result. IdleState.ALTERNATE_INSTANCE means success,
     * app.player.events.ErrorState means failure, and IdleState.INSTANCE means cancel, or restart
     * when reverse is set. Any other value only cancels the job and sets audioDone.
     */
    public final void onVideoTrackResult(DrawableUtils result) {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // Set for every result, errors included; onAudioTrackResult checks this flag before it
        // reports success.
        audioDone = true;
        Context context = appContext;
        if (Intrinsics.areEqual(result, IdleState.ALTERNATE_INSTANCE)) {
            // Success is reported here only if the audio side has already set videoDone. Otherwise
            // the final audio result reports it, because it will then find audioDone set.
            if (videoDone) {
                releaseResources();

                Function0 function0 = onSuccess;
                if (function0 != null) {
                    function0.invoke();
                }
                clearCallbacks();
            }
        } else if (result instanceof app.player.events.ErrorState) {
            // Each registered session gets runTask() while the muxer and executor still exist,
            // before releaseResources shuts them down.
            Iterator<RunnableTask> it = tasks.iterator();
            while (it.hasNext()) {
                ((RunnableTask) it.next()).runTask();
            }
            releaseResources();

            // The partial output is deleted, Uri first and then File, before onError runs, so the
            // listener is called after the output is gone.
            Uri uri = outputUri;
            if (uri != null) {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                DocumentFile.fromSingleUri(context, uri).delete();
            }
            File file = outputFile;
            if (file != null) {
                file.delete();
            }
            Function1 function1 = onError;
            if (function1 != null) {
                function1.invoke(((app.player.events.ErrorState) result).error);
            }
            clearCallbacks();
        } else if (Intrinsics.areEqual(result, IdleState.INSTANCE)) {
            // With reverse set, the run restarts through start() once videoDone is set. Until then
            // this result does nothing more, and no cancel is reported.
            if (reverse) {
                if (videoDone) {
                    releaseResources();

                    start();
                }
            } else {
                // A plain cancel gets the same cleanup as an error but fires onCancel without an
                // error value.
                releaseResources();

                Uri uri2 = outputUri;
                if (uri2 != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    DocumentFile.fromSingleUri(context, uri2).delete();
                }
                File file2 = outputFile;
                if (file2 != null) {
                    file2.delete();
                }
                Function0 function02 = onCancel;
                if (function02 != null) {
                    function02.invoke();
                }
                clearCallbacks();
            }
        }
    }

    /**
     * Audio counterpart of onVideoTrackResult, keyed by source trackIndex. ReadyState.ALT_INSTANCE
     * marks the track finished, app.player.progress.ErrorState fails the run, and
     * ReadyState.INSTANCE cancels or restarts.
     */
    public final void onAudioTrackResult(int trackIndex, ViewFinder result) {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        Context context = appContext;
        if (Intrinsics.areEqual(result, ReadyState.ALT_INSTANCE)) {
            LinkedHashSet<Integer> linkedHashSet = finishedTracks;
            // For example, two audio tracks reporting 1, 1, 2 give set sizes 1, 1, 2, so videoDone
            // is set only on the third report.
            linkedHashSet.add(Integer.valueOf(trackIndex));
            int size = linkedHashSet.size();
            VideoAudioMediaData videoAudioMediaData = mediaData;
            if (videoAudioMediaData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                throw null;
            }
            // videoDone is set only once as many distinct indices have reported as there are
            // entries in the track list.
            if (size == videoAudioMediaData.getAudioTrackList().size()) {
                this.videoDone = true;
                // audioDone comes from the video result, or from start() for audio-only input.
                if (audioDone) {
                    releaseResources();

                    Function0 function0 = onSuccess;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    clearCallbacks();
                }
            }
        } else if (result instanceof ErrorState) {
            // Same failure path as for video: each session gets runTask(), then release, deletion
            // of the output and onError.
            Iterator<RunnableTask> it = this.tasks.iterator();
            while (it.hasNext()) {
                ((RunnableTask) it.next()).runTask();
            }
            releaseResources();

            Uri uri = this.outputUri;
            if (uri != null) {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                DocumentFile.fromSingleUri(context, uri).delete();
            }
            File file = outputFile;
            if (file != null) {
                file.delete();
            }
            Function1 function1 = onError;
            if (function1 != null) {
                function1.invoke(((ErrorState) result).error);
            }
            clearCallbacks();
        } else if (Intrinsics.areEqual(result, ReadyState.INSTANCE)) {
            // Restarts only once audioDone is set, which means the video side has already
            // delivered its result.
            if (reverse) {
                if (audioDone) {
                    releaseResources();

                    start();
                }
            } else {
                releaseResources();

                Uri uri2 = outputUri;
                if (uri2 != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    DocumentFile.fromSingleUri(context, uri2).delete();
                }
                File file2 = outputFile;
                if (file2 != null) {
                    file2.delete();
                }
                Function0 function02 = onCancel;
                if (function02 != null) {
                    function02.invoke();
                }
                clearCallbacks();
            }
        }
    }

    /**
     * Prefers the output Uri, opened for writing through the ContentResolver. If that gives no
     * descriptor it falls back to outputFile, and it returns null when neither is set, which
     * start() reports as an undeterminable destination. trackCount is the number of tracks the
     * muxer is built for.
     */
    public final FileMuxer createMuxer(int trackCount) {
        try {
            FileMuxer fileMuxer = null;
            Uri uri = outputUri;
            if (uri != null) {
                ParcelFileDescriptor openFileDescriptor = appContext.getContentResolver().openFileDescriptor(uri, "w");
                // Stored even when null, replacing the earlier reference, so releaseResources
                // closes the descriptor currently in use.
                outputDescriptor = openFileDescriptor;
                FileDescriptor fileDescriptor = openFileDescriptor != null ? openFileDescriptor.getFileDescriptor() : null;
                fileMuxer = fileDescriptor != null ? new FileMuxer(fileDescriptor, trackCount) : null;
                if (fileMuxer != null) {
                    return fileMuxer;
                }
            }
            File file = outputFile;
            if (file != null) {
                fileMuxer = new FileMuxer(file, trackCount);
            }
            return fileMuxer;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Cancels any current job and replaces it with the result of the call on scope with a new
     * TranscodeJobBlock. Before start() has made a scope, the job is simply null.
     */
    public final void restartJob() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        CoroutineScope lifecycleScope = scope;
        this.job = lifecycleScope != null ? l3.R0(lifecycleScope, null, null, new TranscodeJobBlock(this, null), 3) : null;
    }

    /**
     * Builds the single video session from mediaData and the run settings, with a
     * PlayerEventHandler on the main looper for its result, then submits it to the executor.
     */
    public final void startVideoTrack() {
        FileMuxer fileMuxer = muxer;
        if (fileMuxer != null) {
            Looper looper = this.looper;
            Intrinsics.checkNotNullExpressionValue(looper, "looper");
            PlayerEventHandler playerEventHandler = new PlayerEventHandler(looper, this);
            Context context = appContext;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            boolean z = isMuted;
            Map<String, String> map = extras;
            // Each read of mediaData throws UninitializedPropertyAccessException if the field was
            // never set.
            VideoAudioMediaData videoAudioMediaData = mediaData;
            if (videoAudioMediaData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                throw null;
            }
            ExtractorType videoExtractorType = videoAudioMediaData.getVideoExtractorType();
            VideoAudioMediaData videoAudioMediaData2 = mediaData;
            if (videoAudioMediaData2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                throw null;
            }
            String uriString = videoAudioMediaData2.getUriString();
            long j = startTimeUs;
            long j2 = endTimeUs;
            VideoAudioMediaData videoAudioMediaData3 = mediaData;
            if (videoAudioMediaData3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                throw null;
            }
            int width = videoAudioMediaData3.getWidth();
            VideoAudioMediaData videoAudioMediaData4 = mediaData;
            if (videoAudioMediaData4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                throw null;
            }
            int height = videoAudioMediaData4.getHeight();
            boolean z2 = isFlipped;
            VideoAudioMediaData videoAudioMediaData5 = mediaData;
            if (videoAudioMediaData5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                throw null;
            }
            float videoMetadataRotation = videoAudioMediaData5.getVideoMetadataRotation();
            int i = videoBitrate;
            VideoAudioMediaData videoAudioMediaData6 = mediaData;
            if (videoAudioMediaData6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                throw null;
            }
            float videoFrameRate = videoAudioMediaData6.getVideoFrameRate();
            VideoCodec videoCodec = this.videoCodec;
            app.player.events.VideoTranscoder videoEncoderSession = new app.player.events.VideoTranscoder(context, looper, z, map, videoExtractorType, uriString, j, j2, width, height, z2, videoMetadataRotation, i, videoFrameRate, fileMuxer, videoCodec, playerEventHandler);
            // Registered in tasks before submission, so an error result can reach it even if it
            // has not started yet.
            tasks.add(videoEncoderSession);
            ExecutorService executorService = executor;
            Boolean valueOf = null;
            if (executorService != null) {
                Future<?> submit = executorService.submit(videoEncoderSession);
                valueOf = submit != null ? Boolean.valueOf(futures.add(submit)) : null;
            }
            // valueOf stays null only when there is no executor, and that case is reported with
            // the same muxer = null message.
            if (valueOf != null) {
                valueOf.booleanValue();
                return;
            }
        }
        throw new IllegalStateException("muxer = null");
    }

    /**
     * index selects the source AudioTrackInfo by trackIndex, and outputIndex is the muxer slot
     * passed to the session. Throws NoSuchElementException when no listed track has that index.
     */
    public final void startAudioTrack(int index, int outputIndex) {
        FileMuxer fileMuxer = muxer;
        if (fileMuxer != null) {
            AudioTrackInfo audioTrackInfo = null;
            VideoAudioMediaData videoAudioMediaData = mediaData;
            if (videoAudioMediaData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                throw null;
            }
            // Linear search that keeps the first matching track.
            Iterator<AudioTrackInfo> it = videoAudioMediaData.getAudioTrackList().iterator();
            while (true) {
                if (it.hasNext()) {
                    AudioTrackInfo next = it.next();
                    if (next.trackIndex == index) {
                        audioTrackInfo = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            AudioTrackInfo audioTrackInfo2 = audioTrackInfo;
            if (audioTrackInfo2 != null) {
                Looper looper = this.looper;
                Intrinsics.checkNotNullExpressionValue(looper, "looper");
                // The handler is built with the source index and this transcoder, on the main
                // looper.
                PlayerProgressHandler playerProgressHandler = new PlayerProgressHandler(looper, index, this);
                Context context = appContext;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                VideoAudioMediaData videoAudioMediaData2 = mediaData;
                if (videoAudioMediaData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                    throw null;
                }
                String uriString = videoAudioMediaData2.getUriString();
                // (AudioTrackInfo's fields in its order: the session takes pcmEncoding (2 = PCM16 -> Native), then channels and sample rate)
                AudioEncoderSession audioEncoderSession = new AudioEncoderSession(context, looper, uriString, outputIndex, index, audioTrackInfo2.pcmEncoding, audioTrackInfo2.isFfmpegAudioProhibited, audioTrackInfo2.audioExtractorType, startTimeUs, endTimeUs, audioTrackInfo2.audioCodec, audioTrackInfo2.channelCount, audioTrackInfo2.sampleRateHz, audioTrackInfo2.language, fileMuxer, playerProgressHandler);
                tasks.add(audioEncoderSession);
                ExecutorService executorService = executor;
                Boolean valueOf = null;
                if (executorService != null) {
                    Future<?> submit = executorService.submit(audioEncoderSession);
                    valueOf = submit != null ? Boolean.valueOf(futures.add(submit)) : null;
                }
                if (valueOf != null) {
                    valueOf.booleanValue();
                    return;
                }
                throw new IllegalStateException("muxer = null");
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        throw new IllegalStateException("muxer = null");
    }

    /**
     * Starts a run from scratch. It is also re-entered from the result handlers when reverse is
     * set, after they have released resources.
     */
    public final void start() {
        // A new scope for each run, because releaseResources may have closed the previous one.
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getDefault()));

        progress = 0.0f;

        audioProgress = 0.0f;

        videoProgress = 0.0f;

        trackMap = new LinkedHashMap<>();

        // finishedTracks is cleared rather than replaced because the field is final.
        finishedTracks.clear();

        audioDone = false;

        videoDone = false;

        VideoCodec videoCodec = VideoCodec.h265;
        // Falls back to H.264 when AudioEffect.findEncoder returns null for the H.265 MIME type.
        if (AudioEffect.findEncoder(videoCodec.getMimeType()) == null) {
            videoCodec = VideoCodec.h264;
        }
        this.videoCodec = videoCodec;
        VideoAudioMediaData videoAudioMediaData = mediaData;
        if (videoAudioMediaData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
            throw null;
        }
        int width = videoAudioMediaData.getWidth();
        VideoAudioMediaData videoAudioMediaData2 = mediaData;
        if (videoAudioMediaData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
            throw null;
        }
        // The bitrate is never below the source's own. For example, a universal value of 8000000
        // with a source at 12000000 gives 12000000.
        this.videoBitrate = Math.max(AnalyticsModule.getUniversalBitrate(videoCodec, width, videoAudioMediaData2.getHeight()), videoAudioMediaData2.getVideoBitrate());
        Context context = appContext;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // This value is compared below with the estimated output size j2.
        long H = r_2.H(context);
        VideoAudioMediaData videoAudioMediaData3 = this.mediaData;
        if (videoAudioMediaData3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
            throw null;
        }
        // Estimated output size, checked against the available space
        long j = 0;
        // The video share is estimated only when the source has video; otherwise G stays 0.
        long G = videoAudioMediaData3.getHasVideo() ? AnalyticsModule.estimateOutputSize(videoAudioMediaData3.getVideoFrameRate(), this.videoBitrate, videoAudioMediaData3.getVideoDurationUs()) : 0L;
        VideoAudioMediaData videoAudioMediaData4 = this.mediaData;
        if (videoAudioMediaData4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
            throw null;
        }
        if (videoAudioMediaData4.getHasAudio()) {
            // The audio share is the first track's bitrate times whole seconds of duration,
            // divided by 4; for example 128000 × 60 s / 4 = 1920000. Only track 0 is counted, and
            // the division by 1000000 truncates, so a clip under one second adds nothing.
            // (AudioTrackInfo holds no bitrate: the field read here, by the shift seen in start(), is the sample rate)
            j = (((AudioTrackInfo) videoAudioMediaData4.getAudioTrackList().get(0)).sampleRateHz * (videoAudioMediaData4.getVideoDurationUs() / 1000000)) / 4;
        }
        long j2 = G + j;
        // When H is below the estimate, the run stops before any muxer or executor exists. The
        // message gives the estimate in whole MiB, so 157286400 bytes shows as 150.
        if (H < j2) {
            Function1 function1 = this.onError;
            if (function1 != null) {
                function1.invoke(new PlayerException.TranscoderError("Not enough disk space. " + ((j2 / 1024) / 1024) + " free Mb required for reverse operation."));
            }
            clearCallbacks();
            return;
        }
        VideoAudioMediaData videoAudioMediaData5 = this.mediaData;
        if (videoAudioMediaData5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
            throw null;
        }
        Unit unit = null;
        if (videoAudioMediaData5.getHasVideo()) {
            VideoAudioMediaData videoAudioMediaData6 = mediaData;
            if (videoAudioMediaData6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                throw null;
            }
            if (videoAudioMediaData6.getHasAudio()) {
                VideoAudioMediaData videoAudioMediaData7 = mediaData;
                if (videoAudioMediaData7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                    throw null;
                }
                // One muxer track per audio track plus one for video, and a pool of the same size
                // so every session can run at once.
                FileMuxer createMuxer = createMuxer(videoAudioMediaData7.getAudioTrackList().size() + 1);
                if (createMuxer != null) {
                    VideoAudioMediaData videoAudioMediaData8 = mediaData;
                    if (videoAudioMediaData8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                        throw null;
                    }
                    executor = Executors.newFixedThreadPool(videoAudioMediaData8.getAudioTrackList().size() + 1);
                    // muxer must be assigned before startVideoTrack and startAudioTrack, which
                    // throw when it is null.
                    muxer = createMuxer;
                    startVideoTrack();

                    VideoAudioMediaData videoAudioMediaData9 = mediaData;
                    if (videoAudioMediaData9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                        throw null;
                    }
                    Iterator<AudioTrackInfo> it = videoAudioMediaData9.getAudioTrackList().iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        int i2 = i + 1;
                        // Guards against the counter wrapping negative.
                        if (i < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        // Audio sessions get output slots starting at 1 (i2 = i + 1), so two
                        // tracks take slots 1 and 2.
                        startAudioTrack(it.next().trackIndex, i2);
                        i = i2;
                    }
                    unit = Unit.INSTANCE;
                }
                // unit stays null only when createMuxer returned null.
                if (unit == null) {
                    Function1 function12 = onError;
                    if (function12 != null) {
                        function12.invoke(new PlayerException.TranscoderError("Can't determine output Transcoder destination"));
                    }
                    clearCallbacks();
                }
                return;
            }
        }
        VideoAudioMediaData videoAudioMediaData10 = mediaData;
        if (videoAudioMediaData10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
            throw null;
        }
        if (videoAudioMediaData10.getHasVideo()) {
            // Video only: one muxer track and one thread. videoDone is preset so that the video
            // result alone completes the run.
            FileMuxer createMuxer2 = createMuxer(1);
            if (createMuxer2 != null) {
                this.videoDone = true;
                executor = Executors.newSingleThreadExecutor();
                muxer = createMuxer2;
                startVideoTrack();
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                Function1 function13 = onError;
                if (function13 != null) {
                    function13.invoke(new PlayerException.TranscoderError("Can't determine output Transcoder destination"));
                }
                clearCallbacks();
            }
        } else {
            VideoAudioMediaData videoAudioMediaData11 = mediaData;
            if (videoAudioMediaData11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                throw null;
            }
            if (videoAudioMediaData11.getHasAudio()) {
                // Audio only: slots start at 0, the muxer is told there is no video track, and
                // audioDone is preset so that the last audio result completes the run.
                FileMuxer createMuxer3 = createMuxer(videoAudioMediaData11.getAudioTrackList().size());
                if (createMuxer3 != null) {
                    this.audioDone = true;
                    executor = Executors.newFixedThreadPool(videoAudioMediaData11.getAudioTrackList().size());
                    muxer = createMuxer3;
                    createMuxer3.hasVideoTrack = false;
                    VideoAudioMediaData videoAudioMediaData12 = mediaData;
                    if (videoAudioMediaData12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
                        throw null;
                    }
                    Iterator<AudioTrackInfo> it2 = videoAudioMediaData12.getAudioTrackList().iterator();
                    int i3 = 0;
                    while (it2.hasNext()) {
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        startAudioTrack(it2.next().trackIndex, i3);
                        i3 = i4;
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Function1 function14 = onError;
                    if (function14 != null) {
                        function14.invoke(new PlayerException.TranscoderError("Can't determine output Transcoder destination"));
                    }
                    clearCallbacks();
                }
            } else {
                // Neither video nor audio is present, so no muxer or session is created.
                Function1 function15 = onError;
                if (function15 != null) {
                    function15.invoke(new PlayerException.TranscoderError("No media to transcode"));
                }
                clearCallbacks();
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails at run time and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }

    /** The source's media data; set before any track starts. */
    public final VideoAudioMediaData getVideoAudioMediaData() {
        VideoAudioMediaData videoAudioMediaData = mediaData;
        // Throws UninitializedPropertyAccessException rather than returning null when the field
        // was never set.
        if (videoAudioMediaData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAudioMediaData");
            throw null;
        }
        return videoAudioMediaData;
    }

    /** Time of the last progress report, in ms; the handlers report at most one per 100 ms. */
    public final long getPlaybackPosition() {
        // Backed by processedBytes, the same field that setPlaybackPosition writes; nothing else
        // in this class touches it.
        return processedBytes;
    }

    public final void setPlaybackPosition(long time) {
        processedBytes = time;
    }
}
