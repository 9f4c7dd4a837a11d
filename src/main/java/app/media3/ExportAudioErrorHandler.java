/*
 * Handles an export audio failure. Given the exception, it first fails the waiting coroutine
 * through the captured continuation. It then reports an AnalyticsException.ExportAudio built from
 * the project, the media settings and the values captured at construction. It returns Unit and
 * holds no state beyond its final fields.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AudioEncoder;
import com.pelnodor.luma.domain.entity.ExportTarget;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.analytics.AnalyticsRepository;

public final class ExportAudioErrorHandler extends Lambda implements Function1 {
    public final Continuation $continuation;
    public final ExportCoordinator alerts$1;
    public final boolean googleMapUi$1;
    public final Project infoWindowProvider$2;
    public final ExportSettings.MediaSettings pointerIndices$1;
    public final ExportTarget propertyKey$1;
    public final float propertyValue$1;
    public final float sourceAdapter$1;
    public final float sourceIndex$1;
    public final float sourceToProcess$1;
    public final float webResponse$1;
    public final float webView$1;
    public final int webViewClient$1;

    /**
     * Captures the continuation to fail and the coordinator whose analyticsRepo receives the
     * report. It also captures the project, settings, int, six floats, flag and target, which are
     * copied into the report unchanged and in constructor order.
     */
    public ExportAudioErrorHandler(Continuation continuation, ExportCoordinator exportCoordinator, Project project, ExportSettings.MediaSettings mediaSettings, int i, float f, float f2, float f3, float f4, float f5, float f6, boolean z, ExportTarget exportTarget) {
        super(1);
        this.$continuation = continuation;
        this.alerts$1 = exportCoordinator;
        this.infoWindowProvider$2 = project;
        this.pointerIndices$1 = mediaSettings;
        this.webViewClient$1 = i;
        this.sourceAdapter$1 = f;
        this.webResponse$1 = f2;
        this.sourceIndex$1 = f3;
        this.propertyValue$1 = f4;
        this.sourceToProcess$1 = f5;
        this.webView$1 = f6;
        this.googleMapUi$1 = z;
        this.propertyKey$1 = exportTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an Exception fails this cast with ClassCastException, and a null
        // one fails the check below. In both cases the continuation is never resumed and nothing
        // is tracked.
        Exception th = (Exception) obj;
        Intrinsics.checkNotNullParameter(th, "error");
        // Resuming comes before tracking, so the coroutine already has its failure even if
        // building or sending the report throws afterwards. analyticsRepo is cast to
        // AnalyticsTracker for both calls.
        this.$continuation.resumeWith(ResultKt.createFailure(th));
        ExportCoordinator exportCoordinator = this.alerts$1;
        AnalyticsRepository analyticsRepository = exportCoordinator.analyticsRepo;
        Project project = this.infoWindowProvider$2;
        ((AnalyticsTracker) analyticsRepository).trackException(new AnalyticsException.ExportAudio(((AnalyticsTracker) exportCoordinator.analyticsRepo).buildProjectParams(project), th.getClass().getName(), "export()- Audio", "javaClass", th, this.pointerIndices$1.getAudioQuality().getValue(), AudioEncoder.M4A, project.getDuration(), this.webViewClient$1, project.getTrackList(), project.getAllTracksVolumeState(), this.sourceAdapter$1, this.webResponse$1, this.sourceIndex$1, this.propertyValue$1, this.sourceToProcess$1, this.webView$1, this.googleMapUi$1, this.propertyKey$1));
        return Unit.INSTANCE;
    }
}
