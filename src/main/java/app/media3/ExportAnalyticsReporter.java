/*
 * Handles a failed video export. When called with the exception, it first resumes the waiting
 * coroutine with that failure. It then sends an ExportVideo analytics event that combines the
 * project parameters, the movie settings read at failure time and the flags, index, tracks, six
 * floats and target captured at construction. The captured values are copied into the event
 * unchanged.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.AudioEncoder;
import com.pelnodor.luma.domain.entity.ExportTarget;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.VideoEncoder;
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.List;

public final class ExportAnalyticsReporter extends Lambda implements Function1 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ExportSettings.MediaSettings mediaSettings;
    /**
     * Its analyticsRepo is cast to AnalyticsTracker, so reporting only works when the repository
     * is that concrete type.
     */
    public final ExportCoordinator controller;
    public final int index;
    public final Continuation continuation;
    public final Project project;
    public final float third;
    public final float fourth;
    public final float fifth;
    public final float sixth;
    public final List tracks;
    public final boolean thirdFlag;
    public final ExportTarget target;
    public final float first;
    public final float second;

    public ExportAnalyticsReporter(Continuation continuation, ExportCoordinator exportController, Project project, boolean firstFlag, boolean secondFlag, ExportSettings.MediaSettings mediaSettings, int index, List tracks, float first, float second, float third, float fourth, float fifth, float sixth, boolean thirdFlag, ExportTarget exportTarget) {
        super(1);
        this.continuation = continuation;
        this.controller = exportController;
        this.project = project;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.mediaSettings = mediaSettings;
        this.index = index;
        this.tracks = tracks;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.thirdFlag = thirdFlag;
        this.target = exportTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Exception; anything else fails this cast before the coroutine is
        // resumed.
        Exception error = (Exception) obj;
        Object failure = ResultKt.createFailure(error);
        // Resuming first means the caller receives the failure even if building or sending the
        // analytics event throws afterwards.
        this.continuation.resumeWith(failure);
        AnalyticsTracker tracker = (AnalyticsTracker) this.controller.analyticsRepo;
        Project project = this.project;
        LinkedHashMap projectParams = tracker.buildProjectParams(project);
        String errorClassName = error.getClass().getName();
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        ExportSettings.MediaSettings mediaSettings = this.mediaSettings;
        // This cast assumes movie settings. Any other MediaSettings kind throws ClassCastException
        // here, after the coroutine has already been resumed.
        ExportSettings.MediaSettings.MovieSettings movieSettings = (ExportSettings.MediaSettings.MovieSettings) mediaSettings;
        int width = movieSettings.getResolution().getWidth();
        int height = movieSettings.getResolution().getHeight();
        int backgroundColor = movieSettings.getBackgroundColor();
        VideoEncoder videoEncoder = movieSettings.getVideoEncoder();
        // The audio encoder is always reported as M4A, whatever the settings hold.
        AudioEncoder audioEncoder = AudioEncoder.M4A;
        long duration = project.getDuration();
        int videoQuality = movieSettings.getVideoQuality().getValue();
        // Audio-only exports report a frame rate of 0.0f; every other Includes value reports the
        // configured frame rate.
        float frameRate = mediaSettings.getIncludes() != ExportSettings.MediaSettings.Includes.AudioOnly ? mediaSettings.getFrameRate().getFrameRate() : 0.0f;
        int audioQuality = mediaSettings.getAudioQuality().getValue();
        int index = this.index;
        List tracks = this.tracks;
        AllTracksVolumeState allTracksVolumeState = project.getAllTracksVolumeState();
        float first = this.first;
        float second = this.second;
        float third = this.third;
        float fourth = this.fourth;
        float fifth = this.fifth;
        float sixth = this.sixth;
        boolean thirdFlag = this.thirdFlag;
        ExportTarget exportTarget = this.target;
        // The message and tag strings are fixed. All other values follow the event constructor's
        // parameter order, so a change there must be matched here.
        tracker.trackException(new AnalyticsException.ExportVideo(projectParams, errorClassName, "export() Video", "javaClass", error, firstFlag, secondFlag, width, height, backgroundColor, videoEncoder, audioEncoder, duration, videoQuality, frameRate, audioQuality, index, tracks, allTracksVolumeState, first, second, third, fourth, fifth, sixth, thirdFlag, exportTarget));
        // Unit is returned in every case; the failure reaches the caller only through the
        // continuation.
        return Unit.INSTANCE;
    }
}
