/*
 * Handles the result of deleting a user audio filter. On failure it builds an error message from
 * the throwable's message, or from a delete-specific string resource, and passes it with the view
 * model's coroutine scope in a new DeleteFilterErrorCoroutine. On success, which carries only
 * Unit, it drops every preset and every thumbnail whose user filter id equals filterId and keeps
 * the rest in order. It then stores the thumbnails with setAudioFilterSettings and passes the
 * presets to addMissingDefaultFilters.
 */
package app.audio.filters2;

import app.audio.effects2.AudioFilterThumbModel;
import app.presentation.StringResolver;
import base.Result;
import core.ResultValues;
import kotlin.Result.Failure;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

final public class UserFilterDeleteHandler extends Lambda implements Function1 {

    public final AudioFiltersViewModel viewModel;
    /**
     * Id of the deleted filter; only UserFilter entries are compared with it.
     */
    public final int filterId;

    public UserFilterDeleteHandler(AudioFiltersViewModel viewModel, int filterId) {
        super(1);
        this.viewModel = viewModel;
        this.filterId = filterId;
    }

    @Override
    public Object invoke(Object p1) {
        Object obj = ResultValues.unbox(p1);
        if (obj instanceof Failure) {
            Throwable th = Result.exceptionOrNull(obj);
            Intrinsics.checkNotNull(th);
            String string = th.getMessage();
            if(string == null) {
                string = ((StringResolver) viewModel.resourceManager).getString(R.string.error__cant_delete_user_audio_filter);
            }
            l3.Q0(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFilterErrorCoroutine(viewModel, string, null));
        } else {
            if (obj instanceof Failure) {
                obj = null;
            }

            Intrinsics.checkNotNull(obj);
            // The success value has no content; the cast throws if anything other than Unit
            // arrives.
            Unit unit = (Unit)obj;
            AudioFilterViewState currentState = AudioFiltersViewModel.currentState(viewModel);
            Iterable audioFilterPresets = currentState.audioFilterPresets;

            // If no entry matches, both lists come through unchanged and are still written back.
            ArrayList audioFilterPresetFiltered = new ArrayList();
            Iterator it = audioFilterPresets.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                AudioFilter audioFilter = (AudioFilter)next;
                boolean remove = false;
                // Example: presets [built-in, user 3, user 5] with filterId 3 leave [built-in,
                // user 5]; filters that are not UserFilter are never removed here.
                if (audioFilter instanceof AudioFilter.UserFilter && filterId == ((AudioFilter.UserFilter)audioFilter).getId()) {
                    remove = true;
                }
                if(!remove) {
                    audioFilterPresetFiltered.add(next);
                }
            }

            AudioFilterViewState audioFilterViewState = (AudioFilterViewState) viewModel.getCurrentValue();
            Iterable audioFilterThumbModelList = audioFilterViewState.audioFilterThumbModelList;

            // Thumbnails follow the same id rule, applied to the filter each one wraps.
            ArrayList audioFilterThumbsFiltered = new ArrayList();
            Iterator iterator = audioFilterThumbModelList.iterator();
            while(iterator.hasNext()) {
                Object element = iterator.next();
                AudioFilter audioFilter = ((AudioFilterThumbModel)element).audioFilter;
                boolean remove = false;
                if(audioFilter instanceof AudioFilter.UserFilter) {
                    remove = filterId == ((AudioFilter.UserFilter)audioFilter).getId();
                }
                if(!remove) {
                    audioFilterThumbsFiltered.add(element);
                }
            }

            // Thumbnails are stored before the filtered presets are passed on.
            AudioFiltersViewModel.setAudioFilterSettings(viewModel, audioFilterThumbsFiltered);
            viewModel.addMissingDefaultFilters(audioFilterPresetFiltered);
        }
        return Unit.INSTANCE;
    }
}
