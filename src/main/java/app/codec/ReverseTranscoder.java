/*
 * Drives one reverse operation for a media item and writes the result to the document at
 * outputUri. startVideoReverse_start checks a disk-space estimate. It then submits a key-frame
 * video task that writes through a FileMuxer opened on a temporary file, plus one decode task per
 * audio track. Status reports come back through onPhaseEvent and onTaskEvent. When both first
 * passes have ended, startPipeline releases the first muxer and executor, opens a muxer on the
 * output, and submits the reverse video task and one reverse audio task per track. The two phase
 * fields and completedTracks decide when each pass is complete, and the pass that finishes last
 * deletes the temporary files and calls onSuccess.
 */
package app.codec;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;


import app.player.progress2.ReverseTranscoder2;
import app.player.progress2.ErrorStatus;
import app.player.progress2.ProgressHandler;
import app.player.progress2.ProgressListener;
import app.player.progress2.ReverseStatus;
import app.player.progress2.TranscodeTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import luma.media.VideoCodec;

import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import kotlin.collections.MapsKt;

import androidx.documentfile.provider.DocumentFile;



import app.utils.AnalyticsModule;

import format.AudioFormatter;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.player.state.PlayerStateHolder;


import app.media2.ListFactory;

import media.CodecLookup;

import app.media.muxer.FileMuxer;

import app.media3.ResourceProvider;

import audio.track.AudioTrackInfo;



import app.player6.KeyFrameVideoPlayer;
import app.player6.PhaseListener;
import app.player6.PlaybackError;
import app.player6.PlaybackMode;
import app.player6.PlaybackState;
import app.player6.PlayerHandler;
import app.player6.ReverseVideoPlayer;

/**
 * Reverses a media file in two phases: the video is first re-encoded into a temporary
 * all-key-frame file and the audio tracks are decoded into temporary buffers, then both
 * are written in reverse order to the output.
 */
public final class ReverseTranscoder implements PhaseListener, ProgressListener {
    /**
     * Replaced at each start and again in startPipeline; the previous executor is stopped with
     * shutdownNow in startPipeline and deleteTempFiles, so pending and running tasks of the old
     * pass are interrupted.
     */
    public ExecutorService executorService;
    /**
     * Replaced with a new empty map at every start; nothing else in this class reads or writes it.
     */
    public LinkedHashMap pendingTracks;
    /**
     * Every task submitted in the current operation; a non-empty list makes
     * startVideoReverse_start refuse a new request as busy, and it is emptied when a pass ends or
     * the operation ends.
     */
    public final ArrayList tasks;
    /**
     * Futures of the submitted tasks, kept in step with tasks and cleared together with it.
     */
    public final ArrayList futures;
    /**
     * Source track indices of audio tracks that finished the current audio pass; being a set, a
     * repeated report for the same track is counted once, and it is cleared when a new pass
     * starts.
     */
    public final LinkedHashSet completedTracks;
    /**
     * Kotlin Lazy, so the File is produced on first access and the same instance is returned
     * afterwards, which lets every pass and the cleanup refer to the same temporary video path.
     */
    public final Lazy tempVideoFileLazy;
    /**
     * Progress of the video side: Idle, then AllKeyFrameVideo, then ReverseVideo, then Idle again
     * once the reverse pass finishes.
     */
    public PlaybackMode currentVideoReversePhase;
    /**
     * Progress of the audio side: Idle, then DecodeAudio, then ReverseAudio, then Idle once every
     * track is reversed.
     */
    public TranscodeTask currentAudioReversePhase;
    /**
     * First opened on the temporary video file for the key-frame pass, then replaced by a muxer on
     * the output document in startPipeline.
     */
    public FileMuxer muxer;
    /**
     * Descriptor of the output document opened by createMuxer; kept here so deleteTempFiles can
     * close it after the muxer is released.
     */
    private ParcelFileDescriptor outputDescriptor;
    /**
     * Stored at start; clearCallbacks leaves it in place.
     */
    public Function1 onProgress;
    /**
     * Set at start and reset to null by clearCallbacks, so reports that arrive after an operation
     * has ended invoke nothing.
     */
    public Function0 onSuccess;
    public Function1 onError;
    public Function0 onCancelled;
    /**
     * Reset to zero at every start.
     */
    public float totalProgress;
    public float videoProgress;
    public float audioProgress;
    /**
     * Description of the source item; most methods throw an uninitialised-property exception if
     * they run before the first start has stored it.
     */
    public VideoAudioMediaData trackMediaData;
    public long timestampUs;
    /**
     * Chosen at start: h265 when CodecLookup finds a codec for its MIME type, otherwise h264.
     */
    public VideoCodec videoCodec;
    /**
     * Computed at start and used as the target bitrate of the reverse video task, as well as in
     * the disk-space estimate.
     */
    public int bufferSize;
    public Map shaderCodeMap;
    public boolean allowHardwareCodec;
    /**
     * Destination document; createMuxer opens it for writing and deleteOutput removes it.
     */
    public Uri outputUri;
    public final Context context;
    public final Looper looper;

    public ReverseTranscoder(Context ctx) {
        // The application context is kept, not the caller's, so this object can outlive the
        // component that created it.
        this.context = ctx.getApplicationContext();
        // Every handler built here is bound to the main looper.
        this.looper = Looper.getMainLooper();
        this.tasks = new ArrayList<>();
        this.futures = new ArrayList<>();
        this.pendingTracks = new LinkedHashMap<>();
        this.tempVideoFileLazy = LazyKt.lazy(new ResourceProvider(ctx, 1));
        this.completedTracks = new LinkedHashSet<>();
        this.shaderCodeMap = MapsKt.emptyMap();
        // Default before any start; startVideoReverse_start may replace it with h264.
        this.videoCodec = VideoCodec.h265;
    }

    /**
     * Sends message code 0 to the handler of each task that holds one; each task entry is cast to
     * PlayerStateHolder.
     */
    public final void sendMessageToTasks() {
        Iterator it = tasks.iterator();
        while (it.hasNext()) {
            Handler handler = ((PlayerStateHolder)it.next()).player;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(0));
            }
        }
    }

    /**
     * Submits the decode pass for one audio track, writing into the buffer file returned by
     * getTempAudioFile for that source track index.
     */
    public final void startAudioDecode(int trackIndex) {
        // The phase is set before the handler is built, so the handler is tagged DecodeAudio and
        // its reports reach the decode branch of onTaskEvent.
        currentAudioReversePhase = TranscodeTask.DecodeAudio;
        TranscodeTask task = currentAudioReversePhase;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentAudioReversePhase");
            throw null;
        }
        Looper looper = this.looper;
        Intrinsics.checkNotNullExpressionValue(looper, "looper");
        ProgressHandler progressHandler = new ProgressHandler(task, trackIndex, looper, this);
        // The decoded data goes to a per-track file, so several tracks decoding in parallel on the
        // pool never share a file.
        File tempFile = getTempAudioFile(trackIndex);
        Context ctx = this.context;
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        VideoAudioMediaData mediaData = this.trackMediaData;
        if (mediaData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
            throw null;
        }
        String uri = mediaData.getUriString();
        VideoAudioMediaData mediaData0 = this.trackMediaData;
        if (mediaData0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
            throw null;
        }
        // The task gets the source URI and the full media data together with its own progress
        // handler.
        app.player.progress2.ReverseTranscoder decodeTask = new app.player.progress2.ReverseTranscoder(ctx, looper, uri, trackIndex, tempFile, mediaData0, progressHandler);
        tasks.add(decodeTask);

        ExecutorService es = executorService;
        if (es == null) {
            Intrinsics.throwUninitializedPropertyAccessException("executorService");
            throw null;
        }
        // Runs on the executor created by the caller; this method does not create one, so
        // executorService must already be set.
        Future future = es.submit(decodeTask);
        Intrinsics.checkNotNullExpressionValue(future, "future");
        futures.add(future);
    }

    /**
     * Starts the second pass. It is reached from onPhaseEvent or onTaskEvent once the key-frame
     * video pass and the audio decodes have both finished, or once the one pass the media needs
     * has finished.
     */
    public final void startPipeline() {
        // The same set counts finished tracks in the reverse pass, so the counts left over from
        // the decode pass must go.
        completedTracks.clear();
        FileMuxer fileMuxer = muxer;
        Unit unit1 = null;
        if (fileMuxer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("muxer");
            throw null;
        }
        // Releasing the first muxer ends the temporary video file before the reverse video task
        // reads it as input.
        fileMuxer.stopAndRelease();
        ExecutorService es = executorService;
        if (es == null) {
            Intrinsics.throwUninitializedPropertyAccessException("executorService");
            throw null;
        }
        // Tasks of the first pass have reported completion; shutdownNow stops the old pool before
        // a new one is created below.
        es.shutdownNow();
        futures.clear();
        tasks.clear();
        VideoAudioMediaData mediaData = trackMediaData;
        if (mediaData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
            throw null;
        }
        // Three layouts follow: video with audio, video only, and audio only; each one creates a
        // muxer on the output sized to its track count and a pool with one thread per task.
        if (mediaData.getHasVideo()) {
            VideoAudioMediaData mediaData0 = trackMediaData;
            if (mediaData0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
                throw null;
            }
            if (mediaData0.getHasAudio()) {
                VideoAudioMediaData mediaData1 = trackMediaData;
                if (mediaData1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
                    throw null;
                }
                // One muxer track for the video plus one per audio track; for example, two audio
                // tracks give a muxer with three tracks.
                FileMuxer multiFileMuxer = createMuxer(mediaData1.getAudioTrackList().size() + 1);
                if (multiFileMuxer != null) {
                    VideoAudioMediaData mediaData2 = trackMediaData;
                    if (mediaData2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
                        throw null;
                    }
                    // One thread for the reverse video task and one per reverse audio task, so all
                    // of them run at once.
                    ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(mediaData2.getAudioTrackList().size() + 1);
                    Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "newFixedThreadPool(track\u2026.audioTrackList.size + 1)");
                    executorService = newFixedThreadPool;
                    muxer = multiFileMuxer;
                    // The temporary file written by the key-frame pass is the input of the reverse
                    // video pass.
                    String tmpVideoPath = getTempVideoFile().getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(tmpVideoPath, "tempVideoFile.absolutePath");
                    startVideoReverse(tmpVideoPath);
                    VideoAudioMediaData mediaData3 = trackMediaData;
                    if (mediaData3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
                        throw null;
                    }
                    // Muxer track 0 belongs to the video, audio tracks follow it.
                    int audioIndex = 0;
                    Iterator it = mediaData3.getAudioTrackList().iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = audioIndex + 1;
                        // The index is only incremented from zero inside this loop, so this guard
                        // can fire only on int overflow.
                        if (audioIndex < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        AudioTrackInfo item = (AudioTrackInfo)next;
                        String tmpFilePath = getTempAudioFile(item.trackIndex).getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(tmpFilePath, "getTempAudioFile(item.trackIndex).absolutePath");
                        // Passes the source track index, used for temp-file lookup and progress
                        // reports, and the muxer track index, which starts at 1 here.
                        startAudioReverse(item.trackIndex, nextIndex, tmpFilePath);
                        audioIndex = nextIndex;
                    }
                    unit1 = Unit.INSTANCE;
                }
                // unit1 stays null only when createMuxer returned null, that is when no writable
                // descriptor could be obtained for outputUri.
                if (unit1 == null) {
                    deleteOutput();
                    Function1 onError = this.onError;
                    if (onError != null) {
                        onError.invoke(new PlayerException.ReverseTranscoderError("Can't determine output reverse destination"));
                    }
                    clearCallbacks();
                }
                return;
            }
        }
        VideoAudioMediaData mediaData4 = trackMediaData;
        if (mediaData4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
            throw null;
        }
        if (mediaData4.getHasVideo()) {
            // Video only: a single-track muxer and a single-thread executor for the reverse video
            // task.
            FileMuxer fileMuxer2 = createMuxer(1);
            if (fileMuxer2 != null) {
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
                executorService = newSingleThreadExecutor;
                muxer = fileMuxer2;
                String tmpVideoPath = getTempVideoFile().getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(tmpVideoPath, "tempVideoFile.absolutePath");
                startVideoReverse(tmpVideoPath);
                unit1 = Unit.INSTANCE;
            }
            if (unit1 == null) {
                deleteOutput();
                Function1 onError = this.onError;
                if (onError != null) {
                    onError.invoke(new PlayerException.ReverseTranscoderError("Can't determine output reverse destination"));
                }
                clearCallbacks();
                return;
            }
            return;
        }
        VideoAudioMediaData audioOnlyData = trackMediaData;
        if (audioOnlyData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
            throw null;
        }
        if (audioOnlyData.getHasAudio()) {
            VideoAudioMediaData mediaData5 = trackMediaData;
            if (mediaData5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
                throw null;
            }
            // Audio only: the muxer has exactly as many tracks as there are audio tracks, with no
            // slot for video.
            FileMuxer audioMuxer = createMuxer(mediaData5.getAudioTrackList().size());
            if (audioMuxer != null) {
                ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(mediaData5.getAudioTrackList().size());
                Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "newFixedThreadPool(track\u2026Data.audioTrackList.size)");
                executorService = newFixedThreadPool;
                muxer = audioMuxer;
                // Set to false only in the audio-only layout.
                audioMuxer.active = false;
                VideoAudioMediaData mediaData6 = trackMediaData;
                if (mediaData6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
                    throw null;
                }
                int audioIndex = 0;
                Iterator it = mediaData6.getAudioTrackList().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = audioIndex + 1;
                    if (audioIndex < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    AudioTrackInfo item = (AudioTrackInfo)next;
                    String tmpFilePath = getTempAudioFile(item.trackIndex).getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(tmpFilePath, "getTempAudioFile(item.trackIndex).absolutePath");
                    // Without a video track, muxer track numbers start at 0, so the first audio
                    // track is written to muxer track 0.
                    startAudioReverse(item.trackIndex, audioIndex, tmpFilePath);
                    audioIndex = nextIndex;
                }
                unit1 = Unit.INSTANCE;
            }
            if (unit1 == null) {
                deleteOutput();
                Function1 onError = this.onError;
                if (onError != null) {
                    onError.invoke(new PlayerException.ReverseTranscoderError("Can't determine output reverse destination"));
                }
                clearCallbacks();
                return;
            }
            return;
        }
        // Neither video nor audio is present, so nothing is submitted and the output is removed.
        deleteOutput();
        Function1 onError = this.onError;
        if (onError != null) {
            onError.invoke(new PlayerException.ReverseTranscoderError("No media to transcode"));
        }
        clearCallbacks();
    }

    /**
     * Opens outputUri for writing and wraps its descriptor in a FileMuxer with the given track
     * count. Returns null if the resolver returns no descriptor or the descriptor has no
     * FileDescriptor.
     */
    public final FileMuxer createMuxer(int trackCount) {
        try {
            ContentResolver contentResolver = this.context.getContentResolver();
            Uri uri = this.outputUri;
            FileMuxer result = null;
            if (uri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("outputUri");
                throw null;
            }
            // Mode "w" opens the document for writing; a failure to open it throws, and that
            // exception is passed on by rethrow below.
            ParcelFileDescriptor fd = contentResolver.openFileDescriptor(uri, "w");
            // Stored before the null checks, so deleteTempFiles can close any descriptor that was
            // opened.
            outputDescriptor = fd;
            if (fd != null) {
                FileDescriptor fileDescriptor = fd.getFileDescriptor();
                if (fileDescriptor != null) {
                    result = new FileMuxer(fileDescriptor, trackCount);
                }
            }
            return result;
        }
        catch (Throwable thrown) {
            // Any throwable, including checked ones such as FileNotFoundException, leaves this
            // method unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Each source track index maps to its own file name, for example index 2 gives
     * "temp_audio2.buf", which r_2.B turns into the path used for the File.
     */
    public final File getTempAudioFile(int trackIndex) {
        Context ctx = context;
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        // The same index always yields the same path, so the decode, reverse and cleanup steps all
        // find the same buffer.
        return new File(r_2.B(ctx, ("temp_audio" + trackIndex) + ".buf"));
    }

    /**
     * Returns the single File held by tempVideoFileLazy.
     */
    public final File getTempVideoFile() {
        return (File) tempVideoFileLazy.getValue();
    }

    /**
     * Handles status reports for audio tasks; each ProgressHandler is built with the task's phase,
     * its source track index, the main looper and this instance. The status object decides the
     * branch: ReverseStatus.pending counts a finished track, ErrorStatus fails the operation, and
     * ReverseStatus.success cancels it.
     */
    public final void onTaskEvent(TranscodeTask task, int trackIndex, AudioFormatter error) {
        Intrinsics.checkNotNullParameter(task, "phase");
        // The switch is keyed on the phase carried by the report, not on currentAudioReversePhase.
        if (Intrinsics.areEqual(error, ReverseStatus.pending)) {
            int i = task.ordinal();
            Set set = this.completedTracks;
            switch (i) {
                // Ordinal 0 is handled as the end of a track's decode.
                case 0:
                    set.add(trackIndex);
                    int completed = set.size();
                    VideoAudioMediaData data = trackMediaData;
                    if (data == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
                        throw null;
                    }
                    // The audio side moves on only after every track has reported; for example,
                    // with three audio tracks the third distinct index triggers this.
                    if (completed == data.getAudioTrackList().size()) {
                        currentAudioReversePhase = TranscodeTask.ReverseAudio;
                        PlaybackMode mode = this.currentVideoReversePhase;
                        if (mode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentVideoReversePhase");
                            throw null;
                        }
                        // While the key-frame video pass is still running, the pipeline is not
                        // started here; onPhaseEvent starts it when that pass finishes.
                        boolean z = mode == PlaybackMode.AllKeyFrameVideo;
                        if (!z) {
                            startPipeline();
                        }
                    }
                    break;
                // Ordinal 1 is handled as the end of a track's reverse pass; the track's buffer
                // file is no longer needed and is deleted right away.
                case 1:
                    set.add(trackIndex);
                    File tempAudio = getTempAudioFile(trackIndex);
                    tempAudio.delete();
                    int completedTracksN = set.size();
                    VideoAudioMediaData mediaData2 = trackMediaData;
                    if (mediaData2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
                        throw null;
                    }
                    // Success needs both every audio track reversed and the video side back to
                    // Idle. Whichever of this branch and the ReverseVideo branch of onPhaseEvent
                    // runs last calls onSuccess.
                    if (completedTracksN == mediaData2.getAudioTrackList().size()) {
                        currentAudioReversePhase = TranscodeTask.Idle;
                        PlaybackMode mode = this.currentVideoReversePhase;
                        if (mode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentVideoReversePhase");
                            throw null;
                        }
                        // In the audio-only layout the video side never leaves Idle, so the last
                        // audio track ends the operation here.
                        if (mode == PlaybackMode.Idle) {
                            deleteTempFiles();
                            Function0 workProvider = onSuccess;
                            if (workProvider != null) {
                                workProvider.invoke();
                            }
                            clearCallbacks();
                        }
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        // On an audio failure, each video task in the list is sent message code 1 on its handler
        // before cleanup.
        if (error instanceof ErrorStatus) {
            ArrayList list = tasks;
            ArrayList filtered = new ArrayList<>();
            for (Object element : list) {
                // Only tasks of the video base type are selected; audio tasks are not messaged
                // here.
                if (element instanceof video.transcode.ReverseTranscoder) {
                    filtered.add(element);
                }
            }
            for (Object reverseTask : filtered) {
                Handler handler = ((video.transcode.ReverseTranscoder)reverseTask).player;
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(1));
                }
            }
            // Cleanup runs before onError, so the executor is shut down, temp files are gone and
            // the partial output is deleted when the caller hears of the failure.
            deleteTempFiles();
            deleteOutput();
            Function1 onError = this.onError;
            if (onError != null) {
                onError.invoke(((ErrorStatus)error).error);
            }
            clearCallbacks();
            return;
        }
        // This status is handled as a cancellation: the files are cleaned up and the output
        // deleted as on error, but onCancelled is called.
        if (Intrinsics.areEqual(error, ReverseStatus.success)) {
            deleteTempFiles();
            deleteOutput();
            Function0 onCancelled = this.onCancelled;
            if (onCancelled != null) {
                onCancelled.invoke();
            }
            clearCallbacks();
        }
    }

    /**
     * Handles reports from the video tasks, whose PlayerHandler is built with the video phase and
     * this instance. PlaybackState.finished advances the phase, PlaybackError fails the operation,
     * and PlaybackState.cancelled cancels it.
     */
    public final void onPhaseEvent(PlaybackMode phase, ListFactory event) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        if (Intrinsics.areEqual(event, PlaybackState.finished)) {
            switch (phase) {
                // End of the key-frame pass: the video side moves to ReverseVideo before the audio
                // check, so startVideoReverse sees ReverseVideo as its phase.
                case AllKeyFrameVideo: {
                    currentVideoReversePhase = PlaybackMode.ReverseVideo;
                    TranscodeTask task = currentAudioReversePhase;

                    if (task != null) {
                        // If audio decodes are still running, the last one to finish starts the
                        // pipeline from onTaskEvent; otherwise, for example with no audio tracks,
                        // the pipeline starts now.
                        boolean z = task != TranscodeTask.DecodeAudio;
                        if (!z) {
                            return;
                        }
                        startPipeline();
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("currentAudioReversePhase");
                    throw null;
                }
                // End of the reverse video pass; the temporary all-key-frame file is no longer
                // needed.
                case ReverseVideo: {
                    currentVideoReversePhase = PlaybackMode.Idle;
                    File tempVideo = getTempVideoFile();
                    tempVideo.delete();
                    TranscodeTask task = currentAudioReversePhase;

                    if (task != null) {
                        // Success waits for the audio side to reach Idle, which happens only after
                        // the last audio track is reversed; in the video-only layout it is already
                        // Idle.
                        boolean z = task == TranscodeTask.Idle;
                        if (!z) {
                            return;
                        }
                        deleteTempFiles();
                        Function0 onSuccess = this.onSuccess;
                        if (onSuccess != null) {
                            onSuccess.invoke();
                        }
                        clearCallbacks();
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("currentAudioReversePhase");
                    throw null;
                }
                default:
                    break;
            }
            return;
        }
        // On a video failure, the audio decode and audio reverse tasks are sent message code 1 on
        // their handlers; each list entry is cast to PlayerStateHolder.
        if (event instanceof PlaybackError) {
            ArrayList list = tasks;
            ArrayList filtered = new ArrayList<>();
            for (Object element : list) {
                PlayerStateHolder holder = (PlayerStateHolder)element;
                // Only the two audio task types are kept.
                if (holder instanceof app.player.progress2.ReverseTranscoder || holder instanceof ReverseTranscoder2) {
                    filtered.add(element);
                }
            }

            for (Object reverseTask : filtered) {
                Handler handler = ((PlayerStateHolder)reverseTask).player;
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(1));
                }
            }
            deleteTempFiles();
            deleteOutput();
            Function1 onError = this.onError;
            if (onError != null) {
                onError.invoke(((PlaybackError)event).error);
            }
            clearCallbacks();
            return;
        }
        // Cancellation gets the same cleanup and output deletion as an error, with onCancelled in
        // place of onError.
        if (Intrinsics.areEqual(event, PlaybackState.cancelled)) {
            deleteTempFiles();
            deleteOutput();
            Function0 onCancelled = this.onCancelled;
            if (onCancelled != null) {
                onCancelled.invoke();
            }
            clearCallbacks();
        }
    }

    /**
     * Ends the current operation's resources: releases the muxer, closes the output descriptor,
     * stops the executor, empties the task lists and deletes the temporary video file and every
     * audio buffer file. It needs muxer, executorService and trackMediaData to be set.
     */
    public final void deleteTempFiles() {
        FileMuxer fileMuxer = this.muxer;
        if (fileMuxer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("muxer");
            throw null;
        }
        // The muxer is released before its descriptor is closed.
        fileMuxer.stopAndRelease();
        ParcelFileDescriptor descriptor = this.outputDescriptor;
        if (descriptor != null) {
            // The field is cleared before close, so a second call does not close the same
            // descriptor again.
            this.outputDescriptor = null;
            try {
                descriptor.close();
            } catch (java.io.IOException e) {
                throw rethrow(e);
            }
        }
        ExecutorService executorService = this.executorService;
        if (executorService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("executorService");
            throw null;
        }
        // shutdownNow interrupts tasks still running, so this is also the stop step for error and
        // cancel paths.
        executorService.shutdownNow();
        futures.clear();
        tasks.clear();
        if (this.getTempVideoFile().exists()) {
            this.getTempVideoFile().delete();
        }
        VideoAudioMediaData mediaData = this.trackMediaData;
        if (mediaData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
            throw null;
        }
        // Buffer paths are rebuilt from the track list, so every track's file is checked, whether
        // or not its pass finished.
        for (AudioTrackInfo track : mediaData.getAudioTrackList()) {
            File audioFile = this.getTempAudioFile(track.trackIndex);
            if (audioFile.exists()) {
                audioFile.delete();
            }
        }
    }

    /**
     * onProgress is left set; only the three terminal callbacks are removed.
     */
    public final void clearCallbacks() {
        onSuccess = null;
        onError = null;
        onCancelled = null;
    }

    /**
     * Removes the document at outputUri; used on failure and cancel so no partial output remains.
     */
    public final void deleteOutput() {
        Context ctx = context;
        Uri uri = outputUri;
        if (uri != null) {
            DocumentFile.fromSingleUri(ctx, uri).delete();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("outputUri");
        throw null;
    }

    /**
     * Public entry point. Refuses to start while tasks remain, stores the request, picks codec and
     * bitrate, and checks free space against an estimate. It then submits the first pass for the
     * layout the media has; the second pass is started later by startPipeline.
     */
    public final void startVideoReverse_start(Uri outputUri, VideoAudioMediaData videoAudioMediaData, Map shaderCodeMap, Function0 onCancelled, Function0 onSuccess, Function1 onProgress, Function1 onError, boolean allowHardwareCodec) {

        Intrinsics.checkNotNullParameter(shaderCodeMap, "shaderCodeMap");
        Intrinsics.checkNotNullParameter(videoAudioMediaData, "videoAudioMediaData");
        Intrinsics.checkNotNullParameter(outputUri, "outputUri");

        // A running operation keeps its own media data and callbacks.
        if (!tasks.isEmpty()) {
            onError.invoke(new PlayerException.ReverseTranscoderError("Transcoder busy"));
            return;
        }

        // Stored on the instance because later passes, started from callbacks, read these fields
        // instead of parameters.
        this.allowHardwareCodec = allowHardwareCodec;
        this.shaderCodeMap = shaderCodeMap;
        this.trackMediaData = videoAudioMediaData;
        this.outputUri = outputUri;
        this.onProgress = onProgress;
        this.onCancelled = onCancelled;
        this.onSuccess = onSuccess;
        this.onError = onError;

        audioProgress = 0.0f;
        videoProgress = 0.0f;
        totalProgress = 0.0f;
        pendingTracks = new LinkedHashMap();

        // Both sides start Idle, which the completion checks in onTaskEvent and onPhaseEvent
        // depend on when one kind of media is missing.
        this.currentVideoReversePhase = PlaybackMode.Idle;
        this.currentAudioReversePhase = TranscodeTask.Idle;

        // Falls back to H.264 when no HEVC codec is available.
        VideoCodec hevc = VideoCodec.h265;
        videoCodec = CodecLookup.findCodec(hevc.getMimeType()) == null ? VideoCodec.h264 : hevc;

        // The pixel area picks the bitrate band; for example, 1280×720 gives 921600, which is
        // below the threshold.
        int dimarea = videoAudioMediaData.getWidth() * videoAudioMediaData.getHeight();

        // Key-frame pass bitrate. At or above the area threshold it is 40000000 for h265 and
        // 80000000 for h264; below it, 30000000 for h265 and 40000000 for h264. The source bitrate
        // replaces the chosen value when it is higher.
        int bitrate = 40000000;
        if (dimarea >= 2073600) {
            switch (videoCodec) {
                case h265:
                    break;
                case h264:
                    bitrate = 80000000;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            // For example, h265 above the threshold with a source at 50000000 gives 50000000,
            // while a source at 20000000 keeps 40000000.
            bitrate = Math.max(bitrate, videoAudioMediaData.getVideoBitrate());
        } else {
            switch (videoCodec) {
                case h265:
                    bitrate = 30000000;
                    break;
                case h264:
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            bitrate = Math.max(bitrate, videoAudioMediaData.getVideoBitrate());
        }

        VideoCodec videoCodec = this.videoCodec;

        // Four times the value from getUniversalBitrate for the codec and frame size; used as the
        // reverse pass's target bitrate and in the cache estimate below.
        bufferSize = AnalyticsModule.getUniversalBitrate(videoCodec, videoAudioMediaData.getWidth(), videoAudioMediaData.getHeight()) * 4;
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The value from r_2.H is what the size estimate is compared with.
        long freeSpace = r_2.H(context);

        // Rough estimate of the space needed by the output and the temporary files.
        long estVideoFrame = AnalyticsModule.estimateOutputSize(videoAudioMediaData.getVideoFrameRate(), bitrate, videoAudioMediaData.getVideoDurationUs());
        Iterator it = videoAudioMediaData.getAudioTrackList().iterator();
        long estTotalAudioPcm = 0l;
        while(true) {
            if(!it.hasNext()) {
                break;
            }

            AudioTrackInfo track = (AudioTrackInfo) it.next();

            // Multiplies before dividing, so whole microseconds count; for example, 10000000 µs, 2
            // channels and 48000 Hz give 2×10000000×2×48000/1000000 = 1920000.
            estTotalAudioPcm +=
                    2
                            * videoAudioMediaData.getAudioDurationUs()
                            * track.channelCount
                            * track.sampleRateHz / 1000000l;
        }


        // Scales bufferSize by 0.8 and by a factor that grows with frame rate; at 30 fps the
        // factor is 30×0.2/240+0.7 = 0.725, so the result is 0.58 of bufferSize.
        long estCacheVideoFrame = (long)(this.bufferSize * 0.8
                * (videoAudioMediaData.getVideoFrameRate() * 0.2f / 240 + 0.7f));
        // Duration is cut to whole seconds before multiplying, so a clip shorter than one second
        // adds nothing here.
        long estTotalCacheVideoFrames =
                videoAudioMediaData.getVideoDurationUs() / 1000000l * estCacheVideoFrame / 8l;

        Iterator it2 = videoAudioMediaData.getAudioTrackList().iterator();
        long estTotalCacheAudioFrames = 0l;
        while(true) {
            if(!it2.hasNext()) {
                break;
            }

            AudioTrackInfo track = (AudioTrackInfo) it2.next();
            // Uses the video duration in whole seconds; for example, 10 seconds and 2 channels add
            // 10×2/4 = 5.
            estTotalCacheAudioFrames +=
                    videoAudioMediaData.getVideoDurationUs()
                            / 1000000l
                            * track.channelCount / 4l;
        }

        // The four parts are added without any margin.
        long totalEstSizeBytes =
                ((((estVideoFrame + estTotalAudioPcm) + estTotalCacheVideoFrames) + estTotalCacheAudioFrames));

        // On failure nothing has been submitted yet, so clearing the callbacks just stored is the
        // only cleanup needed.
        if(freeSpace < totalEstSizeBytes) {
            // The size in the message is divided by 1024 twice and rounded down, for example
            // 3670016 bytes gives 3.
            onError.invoke(new PlayerException.ReverseTranscoderError("Not enough disk space. " + (totalEstSizeBytes / 1024l) / 1024l + " free Mb required for reverse operation."));
            this.clearCallbacks();
            return;
        }

        // Clears counts that an earlier operation may have left.
        this.completedTracks.clear();
        // The first pass always gets a single-track muxer on the temporary video file, even in the
        // audio-only layout.
        muxer = new FileMuxer(this.getTempVideoFile(), 1);
        // Video with audio: one pool thread for the key-frame task and one per audio decode, so
        // they all run in parallel.
        if(videoAudioMediaData.getHasVideo()) {
            if(videoAudioMediaData.getHasAudio()) {
                ExecutorService executorService = Executors.newFixedThreadPool(videoAudioMediaData.getAudioTrackList().size() + 1);
                Intrinsics.checkNotNullExpressionValue(executorService, "newFixedThreadPool(track\u2026.audioTrackList.size + 1)");
                this.executorService = executorService;
                // startAllKeyFrameVideo sets the video phase to AllKeyFrameVideo before the
                // decodes start, so an early decode completion does not start the pipeline.
                this.startAllKeyFrameVideo(bitrate, videoAudioMediaData.getUriString());
                Iterator it3 = videoAudioMediaData.getAudioTrackList().iterator();
                while(it3.hasNext()) {
                    AudioTrackInfo track = (AudioTrackInfo) it3.next();
                    this.startAudioDecode(track.trackIndex);
                }
                return;
            }
        }
        // Video only: the audio side stays Idle, so the end of the key-frame pass starts the
        // pipeline directly.
        if(videoAudioMediaData.getHasVideo()) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor()");
            this.executorService = executorService;
            this.startAllKeyFrameVideo(bitrate, videoAudioMediaData.getUriString());
            return;
        }

        if(videoAudioMediaData.getHasAudio()) {

            // Audio only: the video side stays Idle, so the last decode starts the pipeline
            // directly from onTaskEvent.
            ExecutorService executorService = Executors.newFixedThreadPool(videoAudioMediaData.getAudioTrackList().size());
            Intrinsics.checkNotNullExpressionValue(executorService, "newFixedThreadPool(track\u2026Data.audioTrackList.size)");

            this.executorService = executorService;
            Iterator it3 = videoAudioMediaData.getAudioTrackList().iterator();
            while(it3.hasNext()) {
                AudioTrackInfo track = (AudioTrackInfo) it3.next();
                this.startAudioDecode(track.trackIndex);
            }

            return;
        }

        // No task or executor was started: only the temporary video file the muxer was opened on is removed.
        this.getTempVideoFile().delete();
        // The callbacks are cleared after onError so this request leaves none behind.
        onError.invoke(new PlayerException.ReverseTranscoderError("No media to transcode"));
        this.clearCallbacks();
    }

    /**
     * Submits the reverse pass for one audio track. audioTrackIndex is the source index used for
     * progress reports and buffer lookup; trackIndex is the muxer track to write.
     */
    public final void startAudioReverse(int audioTrackIndex, int trackIndex, String tempFilePath) {
        currentAudioReversePhase = TranscodeTask.ReverseAudio;
        TranscodeTask task = currentAudioReversePhase;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentAudioReversePhase");
            throw null;
        }
        Looper looper = this.looper;
        Intrinsics.checkNotNullExpressionValue(looper, "looper");
        ProgressHandler progressHandler = new ProgressHandler(task, audioTrackIndex, looper, this);
        VideoAudioMediaData mediaData = this.trackMediaData;
        if (mediaData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
            throw null;
        }
        FileMuxer fileMuxer = this.muxer;
        if (fileMuxer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("muxer");
            throw null;
        }
        // Shares the output muxer with the reverse video task and the other audio tracks, each
        // writing its own muxer track.
        ReverseTranscoder2 audioReverse = new ReverseTranscoder2(looper, tempFilePath, mediaData, trackIndex, audioTrackIndex, fileMuxer, progressHandler);
        tasks.add(audioReverse);
        ExecutorService es = executorService;
        if (es == null) {
            Intrinsics.throwUninitializedPropertyAccessException("executorService");
            throw null;
        }
        Future future = es.submit(audioReverse);
        Intrinsics.checkNotNullExpressionValue(future, "future");
        futures.add(future);
    }

    /**
     * Submits the reverse video pass that reads the temporary key-frame file and writes through
     * the current muxer, which must already be the output muxer set up by startPipeline.
     */
    public final void startVideoReverse(String tempVideoFilePath) {
        PlaybackMode mode = this.currentVideoReversePhase;
        if (mode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentVideoReversePhase");
            throw null;
        }
        Looper looper = this.looper;
        Intrinsics.checkNotNullExpressionValue(looper, "looper");
        PlayerHandler handler = new PlayerHandler(mode, looper, this);
        // Progress weight passed to the reverse video task: 0.6 with h264 and 0.3 with h265.
        float progressWeight = (this.videoCodec == VideoCodec.h264) ? 0.6f : 0.3f;
        Context ctx = this.context;
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        boolean allowHardware = this.allowHardwareCodec;
        Map shaderCode = this.shaderCodeMap;
        FileMuxer fileMuxer = this.muxer;
        if (fileMuxer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("muxer");
            throw null;
        }
        video.transcode.ReverseTranscoder videoReverse = new ReverseVideoPlayer(ctx, allowHardware, looper, shaderCode, tempVideoFilePath, fileMuxer, videoCodec, progressWeight, handler);
        // The reverse pass targets bufferSize rather than the key-frame bitrate chosen at start.
        videoReverse.targetBitrate = this.bufferSize;
        tasks.add(videoReverse);
        ExecutorService es = this.executorService;
        if (es == null) {
            Intrinsics.throwUninitializedPropertyAccessException("executorService");
            throw null;
        }
        Future future = es.submit(videoReverse);
        Intrinsics.checkNotNullExpressionValue(future, "future");
        futures.add(future);
    }

    /**
     * Submits the first video pass, which reads the source URI and writes through the muxer on the
     * temporary video file.
     */
    public final void startAllKeyFrameVideo(int keyFrameBitrate, String sourceUri) {
        currentVideoReversePhase = PlaybackMode.AllKeyFrameVideo;
        PlaybackMode mode = currentVideoReversePhase;
        if (mode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentVideoReversePhase");
            throw null;
        }
        Looper looper = this.looper;
        Intrinsics.checkNotNullExpressionValue(looper, "looper");
        PlayerHandler handler = new PlayerHandler(mode, looper, this);
        Context ctx = this.context;
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        boolean allowHardware = this.allowHardwareCodec;
        Map shaderCode = this.shaderCodeMap;
        VideoAudioMediaData mediaData = this.trackMediaData;
        if (mediaData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
            throw null;
        }
        ExtractorType extractor = mediaData.getVideoExtractorType();
        VideoAudioMediaData mediaData1 = this.trackMediaData;
        if (mediaData1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackMediaData");
            throw null;
        }
        // The source's rotation metadata is passed along with the extractor type.
        float rotation = mediaData1.getVideoMetadataRotation();
        FileMuxer fileMuxer = this.muxer;
        if (fileMuxer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("muxer");
            throw null;
        }
        // Its handler carries the AllKeyFrameVideo phase, so its finished report takes the first
        // branch of onPhaseEvent.
        video.transcode.ReverseTranscoder videoReverse = new KeyFrameVideoPlayer(ctx, allowHardware, looper, shaderCode, extractor, sourceUri, rotation, fileMuxer, videoCodec, handler);
        // Bitrate chosen in startVideoReverse_start from the pixel area, codec and source bitrate.
        videoReverse.targetBitrate = keyFrameBitrate;
        tasks.add(videoReverse);
        ExecutorService es = executorService;
        if (es == null) {
            Intrinsics.throwUninitializedPropertyAccessException("executorService");
            throw null;
        }
        Future future = es.submit(videoReverse);
        Intrinsics.checkNotNullExpressionValue(future, "future");
        futures.add(future);
    }

    // Throws any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
