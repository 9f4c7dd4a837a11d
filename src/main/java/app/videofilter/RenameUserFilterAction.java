/*
 * Handles the outcome of renaming the user video filter identified by filterId to name. A failure
 * becomes an error text, which is passed with a new ShowRenameError to l3.Q0 on the view model's
 * scope. A success is cast to VideoFilter.UserFilter and swapped into both the state's
 * videoFilterPresets and the view model's filter items, keeping list order and length. The filter
 * items are set before the state copy is built.
 */
package app.videofilter;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.presentation.StringResolver;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.result.Result;
import core.ResultValues;
import kotlin.Result.Failure;
import kotlin.Unit;
import app.videofilter2.FilterItem;
import app.videofilter2.FilterListItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class RenameUserFilterAction extends Lambda implements Function1 {
    public final VideoFiltersViewModel viewModel;

    public final int filterId;

    public final String name;

    public RenameUserFilterAction(VideoFiltersViewModel videoFiltersViewModel, int filterId, String name) {
        super(1);
        this.viewModel = videoFiltersViewModel;
        this.filterId = filterId;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        // The unboxed object counts as a failure only when it is a kotlin.Result.Failure; anything
        // else is taken as the renamed filter.
        Object result = ResultValues.unbox(obj);
        boolean isFailure = result instanceof Failure;
        VideoFiltersViewModel viewModel = this.viewModel;
        if (isFailure) {
            Throwable error = Result.exceptionOrNull(result);
            Intrinsics.checkNotNull(error);
            String message = error.getMessage();
            // A failure whose exception has no message falls back to the
            // error__cant_rename_user_video_filter string resource.
            String text = message == null ? ((StringResolver) viewModel.stringProvider).getString(R.string.error__cant_rename_user_video_filter) : message;
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineStart start = CoroutineStart.DEFAULT;
            l3.Q0(viewModel.coroutineScope, context, start, new ShowRenameError(viewModel, text, null));
        } else if (!isFailure) {
            if (isFailure) {
                result = null;
            }
            Intrinsics.checkNotNull(result);
            // A success value that is not a UserFilter throws ClassCastException here, and a null
            // one fails the check just above.
            VideoFilter.UserFilter renamedFilter = (VideoFilter.UserFilter) result;
            VideoFilterViewState state = VideoFiltersViewModel.currentViewState(viewModel);
            Iterable presets = state.videoFilterPresets;
            ArrayList updatedPresets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(presets, 10));
            Iterator iterator = presets.iterator();
            int id;
            while (true) {
                boolean hasNext = iterator.hasNext();
                id = this.filterId;
                if (!hasNext) {
                    break;
                }
                VideoFilter preset = (VideoFilter) iterator.next();
                // Every UserFilter whose id equals filterId is replaced, so duplicates are all
                // renamed; filters of other kinds are kept even when their id matches.
                if (preset instanceof VideoFilter.UserFilter && ((VideoFilter.UserFilter) preset).getId() == id) {
                    preset = renamedFilter;
                }
                updatedPresets.add(preset);
            }
            Iterable items = viewModel.getFilterItems();
            ArrayList updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            // Entries that are not FilterItem, and FilterItems whose filter is not a matching
            // UserFilter, pass through unchanged.
            for (FilterListItem item : (Iterable<FilterListItem>) items) {
                if (item instanceof FilterItem) {
                    FilterItem filterItem = (FilterItem) item;
                    item = filterItem;
                    VideoFilter filter = filterItem.videoFilter;
                    if (filter instanceof VideoFilter.UserFilter && id == ((VideoFilter.UserFilter) filter).getId()) {
                        // The item's label takes this.name, which is passed separately from
                        // renamedFilter.
                        item = FilterItem.copy$default(filterItem, name, renamedFilter, false, 10);
                    }
                }
                updatedItems.add(item);
            }
            viewModel.setFilterItems(updatedItems);
            // Mask -129 has every bit set except 128, and mask2 31 keeps all five later fields, so
            // only videoFilterPresets changes and the null arguments are ignored.
            viewModel.setState(VideoFilterViewState.copy$default((VideoFilterViewState) viewModel.getState(), false, false, null, null, null, 0L, 0L, updatedPresets, null, null, null, null, false, false,
                    false, 0L, null, null, null, false, null, false, null, 0, null, false, false, false, false, null, 0,
                    0, null, null, null, null, -129, 31));
        }
        return Unit.INSTANCE;
    }
}
