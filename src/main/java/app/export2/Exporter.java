/*
 * Runs a media export on background threads. startExport checks the parameters, compares a size
 * estimate with the value stored as freeSpace, opens a FileMuxer or a buffered stream for the
 * destination, and submits a VideoEncodeController, an AudioEncoder2 or both to a new executor.
 * Each worker gets a handler on the main looper with this exporter as its listener.
 * onVideoExportEvent and onAudioExportEvent set videoDone and audioDone and finish only once both
 * are true, so startExport presets the flag of any stream it does not export. Callers must set
 * exportParams, playerTrackList and an outputFile or outputUri before startExport.
 */
package app.export2;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.export.video.IdleState;
import app.export.video.PlayerMessageHandler;
import app.export.video.VideoEncodeController;
import app.export.video.VideoExportListener;
import app.media.muxer.FileMuxer;
import app.player.control.AudioEncoder2;
import app.player.control.ErrorState;
import app.player.control.PlayerControlHandler;
import app.player.control.PlayerControlListener;
import app.player.control.ReadyState;
import androidx.documentfile.provider.DocumentFile;
import drawing.DrawableUtils;
import runtime.ViewFinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import luma.media.AudioFormat2;
import task.RunnableTask;

public final class Exporter implements VideoExportListener, PlayerControlListener {
    /**
     * Application context, used for the content resolver, for DocumentFile deletion and by the
     * workers.
     */
    public final Context appContext;
    /**
     * Main looper; every handler created for a worker is bound to it.
     */
    public final Looper looper;
    /**
     * Created again by every startExport, with one thread per exported stream, and shut down with
     * shutdownNow in releaseResources.
     */
    public ExecutorService executor;
    /**
     * Holds RunnableTask workers in start order. The error paths call execute on each one before
     * releasing, and releaseResources empties the list.
     */
    public final ArrayList tasks;
    /**
     * Futures returned by submitting the workers; emptied by releaseResources.
     */
    public final ArrayList futures;
    /**
     * Must be assigned before startExport, because every read of it throws
     * UninitializedPropertyAccessException while it is null.
     */
    public ExportParams exportParams;
    /**
     * Handed to the VideoEncodeController as its starting position.
     */
    public long startPosition;
    /**
     * Track list handed to both workers; it must be set before either start method runs.
     */
    public List playerTrackList;
    /**
     * outputFile takes precedence over outputUri, both in createMuxer and in the wav path.
     * clearCallbacks nulls both, so they must be assigned again for each export.
     */
    public File outputFile;
    public Uri outputUri;
    public Function1 onProgress;
    public Function0 onCancel;
    public Function0 onComplete;
    public Function1 onError;
    /**
     * Shared by the video and audio workers when both run; it stays null in the wav path.
     */
    public FileMuxer muxer;
    /**
     * Kept open while the muxer writes to its file descriptor, then closed and nulled by
     * releaseResources.
     */
    private ParcelFileDescriptor outputDescriptor;
    /**
     * Set only in the wav path, where the audio worker receives this stream instead of a muxer.
     */
    public BufferedOutputStream outputStream;
    /**
     * startExport resets this to false. When it is true, releaseResources deletes the output file
     * or document.
     */
    public boolean deleteOutput;
    /**
     * Set to true by the matching event method on any event it receives, and preset by startExport
     * for a stream that is not exported.
     */
    public boolean videoDone;
    public boolean audioDone;
    /**
     * All three progress values are reset to zero by startExport.
     */
    public float videoProgress;
    public float audioProgress;
    public float totalProgress;

    public Exporter(Context context) {
        // Only the application context is kept, never the context that was passed in.
        this.appContext = context.getApplicationContext();
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper()");
        this.looper = mainLooper;
        this.tasks = new ArrayList();
        this.futures = new ArrayList();
    }

    /**
     * Builds an AudioEncoder2 over the current muxer and output stream, registers it in tasks and
     * submits it. Either the muxer or the stream may be null, depending on the format startExport
     * chose.
     */
    public final void startAudioTask() {
        Looper looper = this.looper;
        PlayerControlHandler handler = new PlayerControlHandler(looper, this);
        Context context = this.appContext;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        FileMuxer fileMuxer = this.muxer;
        BufferedOutputStream bufferedOutputStream = this.outputStream;
        ExportParams exportParams = this.exportParams;
        if (exportParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exportParams");
            throw null;
        }
        List list = this.playerTrackList;
        if (list != null) {
            AudioEncoder2 audioEncoder = new AudioEncoder2(context, fileMuxer, bufferedOutputStream, exportParams, list, handler);
            // The task is added to tasks before submission, so the error paths in the event
            // methods can reach it.
            this.tasks.add(audioEncoder);
            ExecutorService executorService = this.executor;
            // With no executor, the task is registered but never run.
            if (executorService != null) {
                Future<?> future = executorService.submit(audioEncoder);
                if (future != null) {
                    this.futures.add(future);
                    return;
                }
                return;
            }
            return;
        }
        // Reached when playerTrackList is null; the lateinit error is thrown, so the following
        // throw null never executes.
        Intrinsics.throwUninitializedPropertyAccessException("playerTrackList");
        throw null;
    }

    /**
     * Follows the same pattern as startAudioTask for a VideoEncodeController, which also receives
     * the isChromeOS flag and startPosition.
     */
    public final void startVideoTask() {
        Looper looper = this.looper;
        PlayerMessageHandler handler = new PlayerMessageHandler(looper, this);
        Context context = this.appContext;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ExportParams exportParams = this.exportParams;
        if (exportParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exportParams");
            throw null;
        }
        boolean videoEncoderFlag = exportParams.isChromeOS;
        FileMuxer fileMuxer = this.muxer;
        // The video worker needs a muxer; a null muxer throws NullPointerException here.
        Intrinsics.checkNotNull(fileMuxer);
        ExportParams controllerParams = this.exportParams;
        if (controllerParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exportParams");
            throw null;
        }
        long position = this.startPosition;
        List list = this.playerTrackList;
        if (list != null) {
            VideoEncodeController videoController = new VideoEncodeController(context, videoEncoderFlag, fileMuxer, controllerParams, position, list, handler);
            this.tasks.add(videoController);
            ExecutorService executorService = this.executor;
            if (executorService != null) {
                Future<?> future = executorService.submit(videoController);
                if (future != null) {
                    this.futures.add(future);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerTrackList");
        throw null;
    }

    /**
     * Returns a muxer for trackCount tracks on outputFile if it is set, otherwise on a descriptor
     * opened for writing from outputUri. It returns null when neither yields one, and startExport
     * reports that as an error. A FileNotFoundException from the resolver propagates to the
     * caller.
     */
    public final FileMuxer createMuxer(int trackCount) throws FileNotFoundException {
        FileMuxer fileMuxer;
        ParcelFileDescriptor openFileDescriptor;
        FileDescriptor fileDescriptor;
        File file = this.outputFile;
        if (file != null) {
            return new FileMuxer(file, trackCount);
        }
        Uri uri = this.outputUri;
        if (uri != null && (openFileDescriptor = this.appContext.getContentResolver().openFileDescriptor(uri, "w")) != null && (fileDescriptor = openFileDescriptor.getFileDescriptor()) != null) {
            // The descriptor is kept so releaseResources can close it after the muxer stops;
            // closing it earlier would close the descriptor the muxer writes to.
            this.outputDescriptor = openFileDescriptor;
            fileMuxer = new FileMuxer(fileDescriptor, trackCount);
        } else {
            fileMuxer = null;
        }
        return fileMuxer;
    }

    public final void onAudioExportEvent(DrawableUtils event) {
        // Set before branching, so a later video event finds audio done whether this event was a
        // finish, an error or a cancel.
        this.audioDone = true;
        if (Intrinsics.areEqual(event, ReadyState.FINISHED)) {
            if (this.videoDone) {
                Function1 progressCallback = this.onProgress;
                if (progressCallback != null) {
                    // Progress is forced to 1.0 just before completion.
                    progressCallback.invoke(Float.valueOf(1.0f));
                }
                // Release comes before onComplete, so the output is closed by the time the caller
                // hears of it. clearCallbacks runs last because it nulls outputFile and outputUri,
                // which releaseResources still reads for deletion.
                releaseResources();
                Function0 completeCallback = this.onComplete;
                if (completeCallback != null) {
                    completeCallback.invoke();
                }
                clearCallbacks();
                return;
            }
            return;
        }
        if (event instanceof ErrorState) {
            // Calls execute on every registered worker, the video one included, before releasing;
            // an audio error ends the export at once.
            for (RunnableTask runnableTask : (ArrayList<RunnableTask>) this.tasks) {
                runnableTask.execute();
            }
            releaseResources();
            Function1 errorCallback = this.onError;
            if (errorCallback != null) {
                errorCallback.invoke(((ErrorState) event).error);
            }
            clearCallbacks();
            return;
        }
        // If video is still running nothing happens here, and the video worker's own event, which
        // finds audioDone already true, decides the outcome.
        if (Intrinsics.areEqual(event, ReadyState.CANCELLED) && this.videoDone) {
            releaseResources();
            Function0 cancelCallback = this.onCancel;
            if (cancelCallback != null) {
                cancelCallback.invoke();
            }
            clearCallbacks();
        }
    }

    /**
     * Mirrors onAudioExportEvent for the video worker. IdleState.ALT_INSTANCE leads to completion
     * and IdleState.INSTANCE to cancellation, each only once audioDone is set, while the video
     * ErrorState fails the export at once.
     */
    public final void onVideoExportEvent(ViewFinder event) {
        this.videoDone = true;
        if (Intrinsics.areEqual(event, IdleState.ALT_INSTANCE)) {
            if (this.audioDone) {
                Function1 progressCallback = this.onProgress;
                if (progressCallback != null) {
                    progressCallback.invoke(Float.valueOf(1.0f));
                }
                releaseResources();
                Function0 completeCallback = this.onComplete;
                if (completeCallback != null) {
                    completeCallback.invoke();
                }
                clearCallbacks();
                return;
            }
            return;
        }
        // This is the ErrorState from the video package, a different type from the one checked for
        // audio events.
        if (event instanceof app.export.video.ErrorState) {
            for (RunnableTask runnableTask : (ArrayList<RunnableTask>) this.tasks) {
                runnableTask.execute();
            }
            releaseResources();
            Function1 errorCallback = this.onError;
            if (errorCallback != null) {
                errorCallback.invoke(((app.export.video.ErrorState) event).error);
            }
            clearCallbacks();
            return;
        }
        if (Intrinsics.areEqual(event, IdleState.INSTANCE) && this.audioDone) {
            releaseResources();
            Function0 cancelCallback = this.onCancel;
            if (cancelCallback != null) {
                cancelCallback.invoke();
            }
            clearCallbacks();
        }
    }

    /**
     * Stops the muxer, closes the descriptor and the stream, shuts the executor down, forgets the
     * workers and, when deleteOutput is set, removes the output. Any exception, checked ones
     * included, is rethrown unchanged through sneakyThrow.
     */
    public final void releaseResources() {
        try {
            FileMuxer fileMuxer = this.muxer;
            if (fileMuxer != null) {
                // The muxer is stopped before the descriptor closes, because it writes to that
                // descriptor.
                fileMuxer.stopAndRelease();
            }
            ParcelFileDescriptor descriptor = this.outputDescriptor;
            if (descriptor != null) {
                // Nulled before closing, so a second call does not close the descriptor again.
                this.outputDescriptor = null;
                descriptor.close();
            }
            OutputStream stream = this.outputStream;
            if (stream != null) {
                stream.close();
            }
            ExecutorService executorService = this.executor;
            if (executorService != null) {
                // shutdownNow interrupts worker threads that are still running, which matters on
                // the error and cancel paths.
                executorService.shutdownNow();
            }
            this.futures.clear();
            this.tasks.clear();
            if (this.deleteOutput) {
                File file = this.outputFile;
                if (file != null) {
                    file.delete();
                }
                Uri uri = this.outputUri;
                if (uri != null) {
                    Context context = this.appContext;
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // DocumentFile covers deletion for a content Uri, which File.delete cannot
                    // handle.
                    DocumentFile.fromSingleUri(context, uri).delete();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Drops the destination and all four callbacks. Every invocation is null-checked, so a later
     * event on a finished export calls nothing, and the next export needs them assigned again.
     */
    public final void clearCallbacks() {
        this.outputFile = null;
        this.outputUri = null;
        this.onProgress = null;
        this.onCancel = null;
        this.onComplete = null;
        this.onError = null;
    }

    /**
     * Returns right after submitting the workers, and results arrive later through the event
     * methods. Early failures invoke onError synchronously and clear the callbacks without calling
     * releaseResources.
     */
    public final void startExport() {
        try {
            // State left from a previous export is reset first.
            this.deleteOutput = false;
            this.videoProgress = 0.0f;
            this.audioProgress = 0.0f;
            this.totalProgress = 0.0f;
            this.muxer = null;
            this.outputStream = null;
            ExportParams exportParams = this.exportParams;
            if (exportParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exportParams");
                throw null;
            }
            // onError is read once here, and every early failure below uses this reference.
            Function1 errorCallback = this.onError;
            // A duration of zero or less is rejected before any destination is touched.
            if (exportParams.durationMs <= 0) {
                if (errorCallback != null) {
                    errorCallback.invoke(new PlayerException.ExportError("Duration must be greater than 0."));
                }
                clearCallbacks();
                return;
            }
            Context context = this.appContext;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            long freeSpace = r_2.H(context);
            // Rough estimate of the output size in bytes.
            ExportParams videoParams = this.exportParams;
            if (videoParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exportParams");
                throw null;
            }
            long videoBytes;
            if (videoParams.includeVideo) {
                long durationUs = videoParams.durationMs * 1000;
                int videoBitrate = videoParams.videoBitrate;
                // The video bitrate is scaled by 0.8 and by a factor that runs from 0.7 at 0 fps
                // to 0.9 at 240 fps. For example, 8,000,000 at 30 fps gives 8,000,000 × 0.8 ×
                // 0.725 = 4,640,000.
                long videoRate = (long) (videoBitrate * 0.8 * (videoParams.frameRate * 0.2F / 240 + 0.7F));
                // durationUs / 1000000 truncates to whole seconds before multiplying. So 10,000 ms
                // gives 10 × 4,640,000 / 8 = 5,800,000 bytes, and any duration under one second
                // gives 0.
                videoBytes = durationUs / 1000000 * videoRate / 8;
            } else {
                videoBytes = 0;
            }
            ExportParams audioParams = this.exportParams;
            if (audioParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exportParams");
                throw null;
            }
            long audioBytes;
            if (audioParams.includeAudio) {
                long durationUs = audioParams.durationMs * 1000;
                int audioBitrate = audioParams.audioBitrate;
                // Audio divides by 4, so 10 s at 128,000 gives 10 × 128,000 / 4 = 320,000 bytes.
                audioBytes = durationUs / 1000000 * audioBitrate / 4;
            } else {
                audioBytes = 0;
            }
            long requiredBytes = videoBytes + audioBytes;
            if (freeSpace < requiredBytes) {
                if (errorCallback != null) {
                    // The figure is in whole MiB, truncated: 6,120,000 bytes shows as 5.
                    errorCallback.invoke(new PlayerException.ExportError("Not enough disk space. " + ((requiredBytes / 1024) / 1024) + " free Mb required."));
                }
                clearCallbacks();
                return;
            }
            ExportParams outputParams = this.exportParams;
            if (outputParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exportParams");
                throw null;
            }
            // With both streams, one muxer carries two tracks and a two-thread pool lets the
            // workers run concurrently.
            if (outputParams.includeVideo && outputParams.includeAudio) {
                FileMuxer createdMuxer = createMuxer(2);
                if (createdMuxer != null) {
                    this.muxer = createdMuxer;
                    // Both done flags start false, so completion waits for events from both
                    // workers.
                    this.videoDone = false;
                    this.audioDone = false;
                    this.executor = Executors.newFixedThreadPool(2);
                    // Video is submitted before audio, so tasks holds them in that order.
                    startVideoTask();
                    startAudioTask();
                } else {
                    if (errorCallback != null) {
                        errorCallback.invoke(new PlayerException.ExportError("Can't determine output Export destination"));
                    }
                    clearCallbacks();
                }
                return;
            }
            if (outputParams.includeVideo) {
                FileMuxer createdMuxer = createMuxer(1);
                if (createdMuxer != null) {
                    this.muxer = createdMuxer;
                    this.videoDone = false;
                    // audioDone is preset to true, so the video finish alone completes the export.
                    this.audioDone = true;
                    this.executor = Executors.newSingleThreadExecutor();
                    startVideoTask();
                } else {
                    if (errorCallback != null) {
                        errorCallback.invoke(new PlayerException.ExportError("Can't determine output Export destination"));
                    }
                    clearCallbacks();
                }
                return;
            }
            if (outputParams.includeAudio) {
                AudioFormat2 audioFormat = outputParams.audioEncoderType;
                switch (audioFormat) {
                    case m4a: {
                        FileMuxer createdMuxer = createMuxer(1);
                        if (createdMuxer != null) {
                            this.muxer = createdMuxer;
                            // active is switched off on this audio-only muxer before the worker
                            // starts.
                            createdMuxer.active = false;
                            this.videoDone = true;
                            this.audioDone = false;
                            this.executor = Executors.newSingleThreadExecutor();
                            startAudioTask();
                        } else {
                            if (errorCallback != null) {
                                errorCallback.invoke(new PlayerException.ExportError("Can't determine output Export destination"));
                            }
                            clearCallbacks();
                        }
                        return;
                    }
                    // WAV bypasses the muxer, and the audio worker writes to a 524,288-byte
                    // buffered stream on the file or the content Uri.
                    case wav: {
                        BufferedOutputStream bufferedOutputStream = null;
                        File file = this.outputFile;
                        if (file != null) {
                            // FileOutputStream may throw FileNotFoundException, which the catch
                            // below rethrows.
                            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file), 524288);
                        } else {
                            Uri uri = this.outputUri;
                            if (uri != null) {
                                bufferedOutputStream = new BufferedOutputStream(this.appContext.getContentResolver().openOutputStream(uri), 524288);
                            }
                        }
                        if (bufferedOutputStream != null) {
                            this.outputStream = bufferedOutputStream;
                            this.videoDone = true;
                            this.audioDone = false;
                            this.executor = Executors.newSingleThreadExecutor();
                            startAudioTask();
                        } else {
                            if (errorCallback != null) {
                                errorCallback.invoke(new PlayerException.ExportError("Can't determine output Export destination"));
                            }
                            clearCallbacks();
                        }
                        return;
                    }
                    // Any other encoder type returns without starting a worker or calling onError.
                    default:
                        return;
                }
            }
            // Reached only when neither stream is included.
            if (errorCallback != null) {
                errorCallback.invoke(new PlayerException.ExportError("There is no Audio and Video metadata for exporting a composition."));
            }
            clearCallbacks();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) and satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
