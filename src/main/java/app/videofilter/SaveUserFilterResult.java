/*
 * Handles the outcome of saving a user video filter. A failure produces an error message that is
 * passed inside a SendFilterEvent block to l3.Q0, together with the view model's scope. A success
 * merges the saved UserFilter into the preset list through ListUtils.replaceOrAdd and
 * setPresetList.
 */
package app.videofilter;

import collections.ListUtils;

import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;

import core.Result;
import core.ResultValues;
import kotlin.Result.Failure;
import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Lambda;

import app.presentation.StringResolver;
import kotlin.jvm.internal.Intrinsics;

public final class SaveUserFilterResult extends Lambda implements Function1 {
    public final VideoFiltersViewModel viewModel;

    public SaveUserFilterResult(VideoFiltersViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        // After unboxing, a Failure instance marks an error; any other value is the saved filter.
        Object unbox = ResultValues.unbox(p0);
        boolean z = unbox instanceof Failure;
        VideoFiltersViewModel videoFiltersViewModel = this.viewModel;
        if (z) {
            Throwable exceptionOrNull = Result.exceptionOrNull(unbox);
            // Throws if a Failure carries no exception.
            Intrinsics.checkNotNull(exceptionOrNull);
            String message = exceptionOrNull.getMessage();
            // When the exception has no message, the localized save-error string from the resource
            // manager is used instead.
            if (message == null) {
                Object currentValue = videoFiltersViewModel.resourceManager;
                message = ((StringResolver) currentValue).getString(R.string.error__cant_save_user_video_filter);
            }
            EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
            CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
            // The message reaches the view model only through the SendFilterEvent block given to
            // l3.Q0 with an empty context and the default start mode.
            l3.Q0(videoFiltersViewModel.coroutineScope, emptyCoroutineContext, coroutineStart, new SendFilterEvent(videoFiltersViewModel, message, null));
        } else if (!(unbox instanceof Failure)) {
            if (unbox instanceof Failure) {
                unbox = null;
            }
            // checkNotNull throws on a null payload, and the cast below throws if the payload is
            // not a UserFilter.
            Intrinsics.checkNotNull(unbox);
            VideoFilterViewState currentValue2 = VideoFiltersViewModel.getViewState(videoFiltersViewModel);
            VideoFilter.UserFilter userFilter = (VideoFilter.UserFilter) unbox;
            // The merge starts from the presets in the view state read just above, and the result
            // is written back through setPresetList.
            videoFiltersViewModel.setPresetList(ListUtils.replaceOrAdd(userFilter, currentValue2.videoFilterPresets));
        }
        return Unit.INSTANCE;
    }
}
