/*
 * Handles a failed video reverse. Given a PlayerException, it picks a message, hands a
 * ReportReverseErrorCoroutine carrying that message to l3.Q0 with the view model's coroutine
 * scope, and records an AnalyticsException.ReverseTranscoder built from the project parameters and
 * the exception class name. It then resets the reverse fields of the view state and resumes the
 * stored continuation with Unit.
 */
package speed;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.media3.AnalyticsTracker;
import app.presentation.StringResolver;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

public final class ReverseErrorHandler extends Lambda implements Function1 {
    public final SpeedViewModel viewModel;
    /**
     * Resumed with Unit as the last step of invoke, after the state reset, so the reset is already
     * applied when it resumes.
     */
    public final Continuation continuation;

    public ReverseErrorHandler(SpeedViewModel speedViewModel, Continuation resumableContinuation) {
        super(1);
        this.viewModel = speedViewModel;
        this.continuation = resumableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerException playerException = (PlayerException) obj;
        Intrinsics.checkNotNullParameter(playerException, "error");
        String message = playerException.getMessage();
        // A null exception message falls back to the localized cant-reverse string, so the report
        // coroutine is given resource text instead of null.
        if (message == null) {
            message = ((StringResolver) this.viewModel.resourceManager).getString(R.string.error__cant_reverse_video);
        }
        l3.Q0(this.viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportReverseErrorCoroutine(null, this.viewModel, message));
        SpeedViewModel speedViewModel = this.viewModel;
        Project project = speedViewModel.getProject();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) speedViewModel.analyticsRepo;
        LinkedHashMap projectParams = analyticsTracker.buildProjectParams(project);
        String exceptionName = playerException.getClass().getName();
        analyticsTracker.trackException(new AnalyticsException.ReverseTranscoder(projectParams, exceptionName, "reverseVideo()", "SpeedViewModel", playerException));
        // Mask 511 sets bits 1 through 256, which keeps the first nine fields, isResumed through
        // speedEffect, from the current state. The last four come from the arguments, so
        // isReversing and isReversedToggleState become false, reverseProgress becomes 0 and
        // shouldRestorePlayback becomes true.
        speedViewModel.setViewState(ViewState.copy((ViewState) speedViewModel.getCurrentValue(), false, null, 0L, null, false, 0.0f, null, false, false, 0, true, 511));
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
        return unit;
    }
}
