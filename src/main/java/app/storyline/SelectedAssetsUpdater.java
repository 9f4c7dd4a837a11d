/*
 * Suspend lambda that rebuilds the selection data from a Project and stores it through the view
 * model's setState. It flattens the assets of all tracks in track order and keeps those that are
 * selected and have a non-zero id. It builds selectedAssetIds from them, then searches every track
 * again for an asset whose id equals the list's first element. The body never suspends, and invoke
 * runs a fresh instance for the given continuation at once.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import collections.CollectionUtils;
import collections.ListUtils;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Collects the ids of all selected [MediaAsset]s with a non-zero id across every track,
 * looks up the asset matching the first of those ids, and pushes both into [ViewState.copy].
 */
public final class SelectedAssetsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Project project;
    public final StoryLineViewModel viewModel;

    public SelectedAssetsUpdater(Project project, StoryLineViewModel viewModel,
            Continuation continuation) {
        super(2, continuation);
        this.project = project;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectedAssetsUpdater(project, viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectedAssetsUpdater) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        Project project = this.project;
        Iterable trackList = project.getTrackList();
        ArrayList allAssets = new ArrayList();
        for (Object trackObj : trackList) {
            LumaTrack track = (LumaTrack) trackObj;
            CollectionsKt.addAll(allAssets, track.getAssetList());
        }

        // An id of 0 excludes an asset even when it is selected: selected A with id 0, selected B
        // with id 7 and unselected C with id 3 leave only B.
        ArrayList selectedAssets = new ArrayList();
        Iterator it = allAssets.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            MediaAsset asset = (MediaAsset) o;
            if (asset.isSelected() && asset.getId() != 0) {
                selectedAssets.add(o);
            }
        }

        ArrayList selectedAssetIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(selectedAssets, 10));
        Iterator it2 = selectedAssets.iterator();
        while (it2.hasNext()) {
            MediaAsset asset = (MediaAsset) it2.next();
            // Each kept asset's id is passed with selectedAssetIds to g6_2.r; the list is read
            // back later only through ListUtils.first, as a Number.
            com.google.android.gms.internal.measurement.g6_2.r(asset.getId(), selectedAssetIds);
        }

        MediaAsset selectedAsset = null;
        // With no ids the lookup is skipped and selectedAsset stays null, and the empty id list is
        // still written to state; this guard also keeps ListUtils.first from being called on an
        // empty list.
        if (!selectedAssetIds.isEmpty()) {
            Iterable trackList2 = project.getTrackList();
            ArrayList allAssetsFlat = new ArrayList();
            for (Object trackObj2 : trackList2) {
                LumaTrack track2 = (LumaTrack) trackObj2;
                CollectionsKt.addAll(allAssetsFlat, track2.getAssetList());
            }
            Iterator it3 = allAssetsFlat.iterator();
            // The match is by id alone, not by isSelected, so with duplicate ids the earliest
            // asset in track order wins, selected or not; no match leaves null.
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                Object found = it3.next();
                MediaAsset asset = (MediaAsset) found;
                if (asset.getId() == ((Number) ListUtils.first(selectedAssetIds)).intValue()) {
                    selectedAsset = asset;
                    break;
                }
            }
        }

        // Both the id list and the matched asset are handed to ViewState.copy, applied to the
        // state read from stateOf at this point.
        this.viewModel.setState(
                ViewState.copy(StoryLineViewModel.stateOf(this.viewModel), false, false, false,
                        null, selectedAssetIds, selectedAsset, null, 0.0f, 0, null, null, false, null,
                        false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false,
                        null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false,
                        false, null, null, 0, null, null, 0L, false, null, null, false, null, null,
                        null, null, false, false, false, false, false, false, false, -49, Integer.MAX_VALUE));
        return Unit.INSTANCE;
    }
}
