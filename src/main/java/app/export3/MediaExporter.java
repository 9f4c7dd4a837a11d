/*
 * Configures one shared VideoTranscoder and launches it, either to export a whole clip to a
 * document Uri or to trim a time range into a File. Both entry points convert the shader map,
 * reject media with neither video nor audio, and write media, mute flag, flip flag, time span,
 * destination and callbacks onto the transcoder's fields. They then start the transcoder or
 * restart its running job. Because every call overwrites the same transcoder state, a new export
 * replaces the settings of the one before it.
 */
package app.export3;

import android.net.Uri;

import app.cleanup.RunnableTask;
import app.cleanup.VideoTranscoder;
import app.media3.AssetProgressReporter;
import app.mapping2.AwsUploadContinuation;
import app.mapping2.ContinuationCallback;
import app.shader.ShaderEntityConverter;
import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.LumaApp;
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaExporter {
    public final VideoTranscoder transcoder;
    public final ShaderEntityConverter shaderCodeMapper;

    public MediaExporter(VideoTranscoder transcoder, ShaderEntityConverter shaderCodeMapper) {
        Intrinsics.checkNotNullParameter(transcoder, "transcoder");
        Intrinsics.checkNotNullParameter(shaderCodeMapper, "shaderCodeMapper");
        this.transcoder = transcoder;
        this.shaderCodeMapper = shaderCodeMapper;
    }

    /**
     * Runs the same task list that a restart runs, but with reverse false instead of true.
     */
    public final void cancel() {
        VideoTranscoder vt = this.transcoder;
        vt.reverse = false;
        ArrayList i = vt.tasks;
        Iterator it = i.iterator();
        while (it.hasNext()) {
            ((RunnableTask) it.next()).runTask();
        }
    }

    public final void exportMedia(Uri outputUri, VideoAudioMediaData videoAudioMediaData, Map shaderCodeEntityMap, Function0 onCancel, Function0 onSuccess, Function1 onProgress, Function1 onError, boolean isMirror) {
        Intrinsics.checkNotNullParameter(shaderCodeEntityMap, "shaderCodeEntityMap");
        Intrinsics.checkNotNullParameter(videoAudioMediaData, "videoAudioMediaData");
        // Conversion happens before the content check, so it runs even when there turns out to be
        // nothing to transcode.
        LinkedHashMap extras = shaderCodeMapper.toLibraryPairs(shaderCodeEntityMap);

        // isMuted follows LumaApp.isChromeOs for every export.
        boolean mute = LumaApp.isChromeOs;
        VideoTranscoder vt = this.transcoder;

        // With neither track there is nothing to encode: the output document is deleted and
        // onError receives a TranscoderError, while the transcoder's fields stay untouched.
        if (!videoAudioMediaData.getHasVideo() && !videoAudioMediaData.getHasAudio()) {
            DocumentFile.fromSingleUri(vt.appContext, outputUri).delete();
            PlayerException exception = new PlayerException.TranscoderError("No content to transcode");
            onError.invoke(exception);
        } else {
            vt.isMuted = mute;
            vt.extras = extras;
            vt.mediaData = videoAudioMediaData;
            vt.isFlipped = isMirror;
            // The span runs from 0 to the full video duration, or to the audio duration when there
            // is no video track.
            long l = videoAudioMediaData.getHasVideo()
                    ? videoAudioMediaData.getVideoDurationUs()
                    : videoAudioMediaData.getAudioDurationUs();
            vt.startTimeUs = 0L;
            vt.endTimeUs = l;

            vt.outputUri = outputUri;
            // Clearing outputFile leaves outputUri as the only destination; trimMedia sets the
            // opposite pair.
            vt.outputFile = null;
            vt.onProgress = onProgress;
            vt.onCancel = onCancel;
            vt.onSuccess = onSuccess;
            vt.onError = onError;
            ExecutorService me = this.transcoder.executor;
            // With no executor, or a shut-down one, the transcoder is started fresh; otherwise the
            // queued tasks run with reverse true and restartJob follows.
            if (me == null || me.isShutdown()) vt.start();
            else {
                vt.reverse = true;
                ArrayList i = vt.tasks;
                Iterator it = i.iterator();
                while (it.hasNext()) {
                    RunnableTask runnableTask = (RunnableTask) it.next();
                    runnableTask.runTask();
                }

                vt.restartJob();
            }
        }
    }

    public final void trimMedia(Map shaderCodeEntityMap, VideoAudioMediaData mediaData, long startTimeMs, long endTimeMs, File outputFile, Function1 progress, Function0 cancel, Function0 success, Function1 failure) {
        Intrinsics.checkNotNullParameter(shaderCodeEntityMap, "shaderCodeEntityMap");
        Intrinsics.checkNotNullParameter(outputFile, "outputFile");
        LinkedHashMap extras = this.shaderCodeMapper.toLibraryPairs(shaderCodeEntityMap);

        boolean mute = LumaApp.isChromeOs;
        VideoTranscoder vt = this.transcoder;
        // Empty media deletes outputFile if it exists and reports a TranscoderError through
        // failure.
        if (!mediaData.getHasVideo() && !mediaData.getHasAudio()) {
            if (outputFile.exists()) {
                outputFile.delete();
            }
            PlayerException exception = new PlayerException.TranscoderError("No content to trim");
            failure.invoke(exception);
        } else {
            vt.isMuted = mute;
            vt.extras = extras;
            vt.mediaData = mediaData;
            // Trims always set isFlipped to true, whereas exportMedia takes it from isMirror.
            vt.isFlipped = true;
            // Milliseconds become microseconds: 1500 ms gives 1500000.
            vt.startTimeUs = startTimeMs * 1000;
            vt.endTimeUs = endTimeMs * 1000;

            vt.outputUri = null;
            vt.outputFile = outputFile;
            vt.onProgress = progress;
            vt.onCancel = cancel;
            vt.onSuccess = success;
            vt.onError = failure;
            ExecutorService me = vt.executor;
            // Same start-or-restart choice as in exportMedia.
            if (me == null || me.isShutdown()) vt.start();
            else {
                vt.reverse = true;
                ArrayList i = vt.tasks;
                Iterator it = i.iterator();
                while (it.hasNext()) ((RunnableTask) it.next()).runTask();

                vt.restartJob();
            }
        }
    }
}
