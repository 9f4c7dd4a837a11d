/*
 * Handles the result of saving a new user audio filter. On failure it builds a message from the
 * throwable, or from a save-specific string resource, and passes it with the view model's
 * coroutine scope in a new SaveFilterErrorCoroutine. On success ListUtils.plusElement combines the
 * saved UserFilter with the current presets, and the combined list goes to
 * addMissingDefaultFilters. Unlike rename and delete, this handler leaves the thumbnails
 * untouched.
 */
package app.audio.filters2;

import app.presentation.StringResolver;
import base.Result;
import core.ResultValues;
import kotlin.Result.Failure;
import kotlin.Unit;
import collections.ListUtils;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class SaveUserFilterHandler extends Lambda implements Function1 {

    public final AudioFiltersViewModel viewModel;

    public SaveUserFilterHandler(AudioFiltersViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        Object result = p1;

        // Unboxes the incoming result so the Failure check can run on the plain value.
        Object obj = ResultValues.unbox(result);
        if (obj instanceof Failure) {
            Throwable th = Result.exceptionOrNull(obj);
            // A Failure must carry a throwable, so a null here fails immediately.
            Intrinsics.checkNotNull(th);
            String string = th.getMessage();
            if(string == null) {
                string = ((StringResolver) viewModel.resourceManager).getString(R.string.error__cant_save_user_audio_filter);
            }
            l3.Q0(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFilterErrorCoroutine(viewModel, string, null));
        } else {
            if (obj instanceof Failure) {
                obj = null;
            }

            Intrinsics.checkNotNull(obj);
            AudioFilter.UserFilter userFilter = (AudioFilter.UserFilter)obj;
            Iterable audioFilterPresets = AudioFiltersViewModel.currentState(viewModel).audioFilterPresets;

            // The new filter is added without first looking for an existing entry with its id.
            viewModel.addMissingDefaultFilters(ListUtils.plusElement(userFilter, audioFilterPresets));
        }
        return Unit.INSTANCE;
    }
}
