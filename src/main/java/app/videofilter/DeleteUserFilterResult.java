/*
 * Handles the outcome of deleting a user video filter. On failure it picks an error message and
 * passes it inside a NotifyFilterSelected block to l3.Q0, along with the view model's coroutine
 * scope. On success it removes the deleted filter from three places: the preset list, the cached
 * thumbnail map and the thumb list. The constructor captures the view model, the filter's id and
 * its key name, and invoke reads and writes that view model's shared view state. Every state copy
 * starts from getCurrentValue(), so each write sees the one before it.
 */
package app.videofilter;

import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;

import core.Result;
import core.ResultValues;
import kotlin.Result.Failure;
import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Lambda;

import app.presentation.StringResolver;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteUserFilterResult extends Lambda implements Function1 {
    /**
     * Presets are matched by this id through UserFilter.getId(); it must refer to the same filter
     * as the key name.
     */
    public final int $filterId;
    /**
     * Thumbnail map keys and list items are matched by this key name rather than by id, so both
     * fields must describe the same filter.
     */
    public final String $filterKeyName;
    public final VideoFiltersViewModel viewModel;

    public DeleteUserFilterResult(VideoFiltersViewModel viewModel, int filterId, String filterKeyName) {
        super(1);
        this.viewModel = viewModel;
        this.$filterId = filterId;
        this.$filterKeyName = filterKeyName;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument arrives boxed; after unboxing, a Failure instance marks an error and any
        // other value is the success payload.
        Object unbox = ResultValues.unbox(p0);
        boolean z = unbox instanceof Failure;
        VideoFiltersViewModel videoFiltersViewModel = this.viewModel;
        if (z) {
            // checkNotNull below throws if a Failure carries no exception, so the message lookup
            // never sees null.
            Throwable exceptionOrNull = Result.exceptionOrNull(unbox);
            Intrinsics.checkNotNull(exceptionOrNull);
            String message = exceptionOrNull.getMessage();
            // Exceptions without a message fall back to the localized delete-error string from the
            // view model's resource manager.
            if (message == null) {
                Object currentValue = videoFiltersViewModel.resourceManager;
                message = ((StringResolver) currentValue).getString(R.string.error__cant_delete_user_video_filter);
            }
            EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
            CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
            // The message reaches the view model only through the NotifyFilterSelected block,
            // which is handed to l3.Q0 with an empty context and the default start mode.
            l3.Q0(videoFiltersViewModel.coroutineScope, emptyCoroutineContext, coroutineStart, new NotifyFilterSelected(videoFiltersViewModel, message, null));
        } else if (!(unbox instanceof Failure)) {
            if (unbox instanceof Failure) {
                unbox = null;
            }
            // On success the payload is Unit; checkNotNull throws if it is null.
            Intrinsics.checkNotNull(unbox);

            Unit unit = (Unit) unbox;
            // Presets are copied into arrayList unless they are a UserFilter whose id equals the
            // captured id; LUT and other filter kinds are always kept.
            List filterPresets = videoFiltersViewModel.getViewState(videoFiltersViewModel).videoFilterPresets;
            String str = this.$filterKeyName;
            int i3 = this.$filterId;
            ArrayList arrayList = new ArrayList();
            for (Object obj : filterPresets) {
                VideoFilter videoFilter = (VideoFilter) obj;
                boolean now = true;
                // Each matching preset triggers its own thumbnail-map rebuild and state write, so
                // duplicate ids repeat the same removal harmlessly.
                if (videoFilter instanceof VideoFilter.UserFilter && ((VideoFilter.UserFilter) videoFilter).getId() == i3) {
                    // Drop the thumbnail cached for the deleted filter
                    VideoFilterViewState viewState = (VideoFilterViewState) videoFiltersViewModel.getCurrentValue();
                    Map filterThumbs = viewState.frameThumbMap;
                    Map linkedHashMap = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) filterThumbs.entrySet()) {
                        if (!Intrinsics.areEqual(entry.getKey(), str)) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // copy$default keeps every field whose mask bit is set. -513 is all bits
                    // except 512 (bit 9), so only the tenth argument, the rebuilt thumbnail map,
                    // replaces its field.
                    videoFiltersViewModel.setViewState(VideoFilterViewState.copy$default((VideoFilterViewState) videoFiltersViewModel.getCurrentValue(), false, false, null, null, null, 0L, 0L, null, null, linkedHashMap, null, null, false, false, false, 0L, null, null, null, false, null, false, null, 0, null, false, false, false, false, null, 0, 0, null, null, null, null, -513, 31));
                    now = false;
                }
                if (now) {
                    arrayList.add(obj);
                }
            }

            Iterable filterItems = videoFiltersViewModel.getFilterItems();
            String key = this.$filterKeyName;
            ArrayList arrayList2 = new ArrayList();
            // Sections stay; filter items stay unless they are the deleted user filter
            for (Object obj2 : filterItems) {
                app.videofilter2.FilterListItem filterListItem = (app.videofilter2.FilterListItem) obj2;
                boolean now = true;
                // Sections always pass; filter items pass unless they wrap the user filter with
                // the captured key name.
                if (!(filterListItem instanceof app.videofilter2.FilterSection)) {
                    if (filterListItem instanceof app.videofilter2.FilterItem) {
                        VideoFilter filter = ((app.videofilter2.FilterItem) filterListItem).videoFilter;
                        if ((filter instanceof VideoFilter.UserFilter) && Intrinsics.areEqual(key, ((VideoFilter.UserFilter) filter).getUserFilterKeyName())) {
                            now = false;
                        }
                    } else {
                        // Items that are neither a section nor a filter item are dropped too.
                        now = false;
                    }
                }
                if (now) {
                    arrayList2.add(obj2);
                }
            }

            // The thumb list is written before the view state.
            videoFiltersViewModel.setThumbList(arrayList2);
            // This copy reads getCurrentValue() again, so the thumbnail map written inside the
            // preset loop survives. Mask -129 clears only bit 7 (value 128), so only the eighth
            // argument, the filtered presets, is applied.
            videoFiltersViewModel.setViewState(VideoFilterViewState.copy$default((VideoFilterViewState) videoFiltersViewModel.getCurrentValue(), false, false, null, null,  null, 0L, 0L, arrayList, null, null, null, null, false, false, false, 0L, null, null, null, false, null, false, null, 0, null, false, false, false, false, null, 0, 0, null, null, null, null, -129, 31));
        }
        // Both branches return Unit, so the caller cannot tell which path ran.
        return Unit.INSTANCE;
    }
}
