/*
 * Handles the result of renaming a user audio filter. On failure it builds an error message from
 * the throwable's own message, or from a rename-specific string resource, and passes it with the
 * view model's coroutine scope in a new RenameFilterErrorCoroutine. On success it receives the
 * renamed UserFilter and swaps it in place for every preset and every thumbnail whose user filter
 * id equals filterId. Matching thumbnails also take this handler's title. The two rebuilt lists
 * then go to setAudioFilterSettings and addMissingDefaultFilters, in that order.
 */
package app.audio.filters2;

import app.audio.effects2.AudioFilterThumbModel;
import app.presentation.StringResolver;
import base.Result;
import core.ResultValues;
import kotlin.Result.Failure;
import kotlin.Unit;
import collections.CollectionUtils;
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

final public class RenameUserFilterHandler extends Lambda implements Function1 {

    public final AudioFiltersViewModel viewModel;
    /**
     * Id of the filter being renamed; it is compared only with UserFilter entries, so other filter
     * types never match.
     */
    public final int filterId;
    /**
     * New display name for the matching thumbnails; the preset list gets the returned UserFilter
     * instead.
     */
    public final String title;

    public RenameUserFilterHandler(AudioFiltersViewModel viewModel, int filterId, String str) {
        super(1);
        this.viewModel = viewModel;
        this.filterId = filterId;
        this.title = str;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument arrives boxed; unboxing yields either a Failure or the success value.
        Object obj = ResultValues.unbox(p1);
        if (obj instanceof Failure) {
            Throwable th = Result.exceptionOrNull(obj);
            // A Failure must carry a throwable, so a null here fails immediately.
            Intrinsics.checkNotNull(th);
            String string = th.getMessage();
            if(string == null) {
                // Fallback for exceptions that have no message.
                string = ((StringResolver) viewModel.resourceManager).getString(R.string.error__cant_rename_user_audio_filter);
            }
            l3.Q0(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenameFilterErrorCoroutine(viewModel, string, null));
        } else {
            if (obj instanceof Failure) {
                obj = null;
            }

            Intrinsics.checkNotNull(obj);
            AudioFilter.UserFilter userFilter = (AudioFilter.UserFilter)obj;
            AudioFilterViewState currentState = AudioFiltersViewModel.currentState(viewModel);
            Iterable audioFilterPresets = currentState.audioFilterPresets;

            ArrayList audioFilterPresetsMapped = new ArrayList(CollectionUtils.collectionSizeOrDefault(audioFilterPresets, 10));
            Iterator it = audioFilterPresets.iterator();
            while (it.hasNext()) {
                AudioFilter audioFilter = (AudioFilter)it.next();
                // Non-user filters keep equalIds false and pass through unchanged, so list order
                // and size stay the same. Example: presets [built-in, user 4, user 7] with
                // filterId 7 become [built-in, user 4, renamed filter].
                boolean equalIds = false;
                if(audioFilter instanceof AudioFilter.UserFilter) {
                    int id = ((AudioFilter.UserFilter)audioFilter).getId();
                    equalIds = id == filterId;
                }

                AudioFilter audioFilter2 = audioFilter;
                if(equalIds) {
                    audioFilter2 = userFilter;
                }
                audioFilterPresetsMapped.add(audioFilter2);
            }

            AudioFilterViewState audioFilterViewState = (AudioFilterViewState) viewModel.getCurrentValue();
            Iterable audioFilterThumbModelList = audioFilterViewState.audioFilterThumbModelList;

            ArrayList audioFilterThumbsMapped = new ArrayList(CollectionUtils.collectionSizeOrDefault(audioFilterThumbModelList, 10));
            Iterator it3 = audioFilterThumbModelList.iterator();
            while (it3.hasNext()) {
                AudioFilterThumbModel audioFilterThumbModel = (AudioFilterThumbModel)it3.next();
                AudioFilter audioFilter2 = audioFilterThumbModel.audioFilter;
                // Applies the same id test as for the presets, here to the filter each thumbnail
                // wraps.
                if((audioFilter2 instanceof AudioFilter.UserFilter) && filterId == ((AudioFilter.UserFilter)audioFilter2).getId()) {
                    String title = this.title;
                    Intrinsics.checkNotNullParameter(title, "title");
                    // Keeps the thumbnail's image but points it at the renamed filter and the new
                    // title.
                    audioFilterThumbModel = new AudioFilterThumbModel(title, audioFilterThumbModel.imageResId, userFilter);
                }
                audioFilterThumbsMapped.add(audioFilterThumbModel);
            }

            // Thumbnails are stored before the preset list is passed on.
            AudioFiltersViewModel.setAudioFilterSettings(viewModel, audioFilterThumbsMapped);
            viewModel.addMissingDefaultFilters(audioFilterPresetsMapped);
        }
        return Unit.INSTANCE;
    }
}
