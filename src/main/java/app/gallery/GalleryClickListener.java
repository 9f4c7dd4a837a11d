/*
 * Turns a click into one of several gallery view-model actions, chosen by the action code fixed at
 * construction. Some codes call a view-model method directly. Others pass a new job object built
 * around the view model to l3.R0, together with the view model's coroutine scope. Two codes
 * replace the current GalleryUiState with a copy that opens a window or switches an option. The
 * remaining code counts the current selection for the active media source, looks up the title and
 * notes of its last entry, and hands that result to a SelectedItemJob. Every branch reads and
 * writes state only through the fragment's GalleryViewModel.
 */
package app.gallery;

import android.view.View;

import com.pelnodor.luma.domain.entity.TransitionEffect;
import com.pelnodor.luma.domain.entity.gallery.GalleryColorTagWindowState;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import app.gallery.selection.FileItem;
import app.gallery.selection.MediaItem;
import app.gallery.selection.StoryblocksItem;
import app.gallery.selection.TitleItem;
import app.gallery.selection.TransitionItem;
import media.MathUtils;
import app.ui.ViewModelFragment;
import app.viewmodel.StateViewModel;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineDispatcher;

public final class GalleryClickListener implements View.OnClickListener 
{
    /**
     * Selects the branch of onClick. Codes 0 to 7 each have their own case, and any other value,
     * including a negative one, runs the selection branch.
     */
    public final int action;
    /**
     * The view model is fetched from the fragment on every click rather than cached, so each click
     * acts on whatever view model the fragment returns at that moment.
     */
    public final GalleryFragment fragment;

    public GalleryClickListener(GalleryFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ViewModelFragment viewModelFragment = this.fragment;
        // Every case returns right after its single action, so no case falls through into the
        // next.
        switch (i) {
            case 0: {
                KProperty[] kPropertyArr = GalleryFragment.windowProperties;
                // Fails fast if the fragment is null, before the view model is touched.
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                ((GalleryViewModel) viewModelFragment.getViewModel()).onGalleryActionClicked();
                return;
            }
            case 1: {
                KProperty[] kPropertyArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                GalleryViewModel galleryViewModel = (GalleryViewModel) viewModelFragment.getViewModel();
                // The job gets the view model and no continuation. The scope and dispatcher also
                // come from the view model, so all three arguments are tied to that one view
                // model.
                l3.R0(galleryViewModel.coroutineScope, galleryViewModel.getDispatcher(), null, new GalleryClickJob(galleryViewModel, null), 2);
                return;
            }
            case 2: {
                KProperty[] kPropertyArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                StateViewModel stateViewModel = (GalleryViewModel) viewModelFragment.getViewModel();
                // Replaces the current state with a copy whose color-tag window state is Opened.
                // The trailing int arguments mark which fields take the passed values, so every
                // other field keeps its current value.
                stateViewModel.setViewState(GalleryUiState.copy$default((GalleryUiState) stateViewModel.getCurrentValue(), false, false, null, null, null, null, null, null, null, null,
                        GalleryColorTagWindowState.Opened.INSTANCE, null, null, null, null, null, null, false,
                        false, false, false, false, false, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, false, false, null, null, null, null,
                        null, null, null, false, null, null, null, null, null, null, null, null, false, false, null,
                        false, null, null, false, 0L, 0L, 0L, false, null, null, null, false, false, false, -4097,
                        -1, 131071));
                return;
            }
            case 3: {
                KProperty[] kPropertyArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                GalleryViewModel galleryViewModel = (GalleryViewModel) viewModelFragment.getViewModel();
                // Same pattern as case 1, with a GalleryMenuJob.
                l3.R0(galleryViewModel.coroutineScope, galleryViewModel.getDispatcher(), null, new GalleryMenuJob(galleryViewModel, null), 2);
                return;
            }
            case 4: {
                KProperty[] kPropertyArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                GalleryViewModel galleryViewModel = (GalleryViewModel) viewModelFragment.getViewModel();
                // Same pattern as cases 1 and 3. The dispatcher and the GalleryToolbarJob are only
                // pulled into locals before the call.
                CoroutineDispatcher dispatcher = galleryViewModel.getDispatcher();
                GalleryToolbarJob toolbarJob = new GalleryToolbarJob(galleryViewModel, null);
                l3.R0(galleryViewModel.coroutineScope, dispatcher, null, toolbarJob, 2);
                return;
            }
            case 5: {
                KProperty[] kPropertyArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                GalleryViewModel galleryViewModel = (GalleryViewModel) viewModelFragment.getViewModel();
                // Same pattern again, with a ParentFolderRefresher built around the view model.
                l3.R0(galleryViewModel.coroutineScope, galleryViewModel.getDispatcher(), null, new ParentFolderRefresher(galleryViewModel, null), 2);
                return;
            }
            case 6: {
                KProperty[] kPropertyArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                ((GalleryViewModel) viewModelFragment.getViewModel()).onGalleryOptionClicked();
                return;
            }
            case 7: {
                KProperty[] kPropertyArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                StateViewModel stateViewModel = (GalleryViewModel) viewModelFragment.getViewModel();
                GalleryUiState galleryUiState = (GalleryUiState) stateViewModel.getCurrentValue();
                // The Secondary option is stored in a state copy. As in case 2, only the marked
                // field changes and the rest of the state carries over.
                GarvaToTypeOption garvaToTypeOption = GarvaToTypeOption.Secondary;
                stateViewModel.setViewState(GalleryUiState.copy$default(galleryUiState, false, false, null, null, null, null, garvaToTypeOption, null, null, null, null,
                        null, null, null, null, null, null, false, false, false, false, false, false, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, null, null, null, null, null, null, null, false, null, null, null, null,
                        null, null, null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false,
                        null, null, null, false, false, false, -257, -1, 131071));
                return;
            }
            default: {
                KProperty[] kPropertyArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                GalleryViewModel galleryViewModel3 = (GalleryViewModel) viewModelFragment.getViewModel();
                // These refs are handed to the job, which reads the selection count and the
                // valsara flag after this method returns.
                Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
                // Holds the selection count. It stays 0 when the media source matches none of the
                // branches below, and also when a Storyblocks or Transition source has nothing
                // selected.
                Ref.IntRef objectRef = new Ref.IntRef();
                MainMediaSource mediaSource = galleryViewModel3.getMainMediaSource();
                // Pick the first selected item of the current media source together with the selection size
                MathUtils instrumentItem = null;
                // Files and Imported sources share one branch and one kind of item, FileItem.
                if (Intrinsics.areEqual(mediaSource, MainMediaSource.Files.INSTANCE) ? true : Intrinsics.areEqual(mediaSource, MainMediaSource.Imported.INSTANCE)) {
                    GalleryUiState galleryUiState2 = (GalleryUiState) galleryViewModel3.getCurrentValue();
                    // File URIs are appended after the selected media sources. For example, two
                    // media sources and one file URI give a count of 3, and the last entry is that
                    // file URI.
                    ArrayList selectedUris = (ArrayList) kotlin.collections.CollectionsKt.plus(((GalleryUiState) galleryViewModel3.getCurrentValue()).selectedMediaSrcList, galleryUiState2.selectedFilesUris);
                    objectRef.element = selectedUris.size();
                    // Only the last entry is looked up. An empty selection leaves the item null
                    // with the count at 0.
                    String str = (String) kotlin.collections.CollectionsKt.lastOrNull(selectedUris);
                    if (str != null) {
                        Iterator<GalleryMediaModel> it = GalleryModel.Companion.filterGalleryMediaModels(((GalleryUiState) galleryViewModel3.getCurrentValue()).galleryList).iterator();
                        Object obj;
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            GalleryMediaModel galleryMediaModel = (GalleryMediaModel) obj;
                            // A model matches on either its source or its real device file URI,
                            // because the combined list can hold either kind of key; the first
                            // match wins.
                            if (Intrinsics.areEqual(galleryMediaModel.getSrc(), str) || Intrinsics.areEqual(galleryMediaModel.getRealDeviceFileUri(), str)) {
                                break;
                            }
                        }
                        GalleryMediaModel galleryMediaModel2 = (GalleryMediaModel) obj;
                        if (galleryMediaModel2 != null) {
                            instrumentItem = new FileItem(str, galleryMediaModel2.getTitle(), galleryMediaModel2.getNotes());
                        }
                    }
                } else if (Intrinsics.areEqual(mediaSource, MainMediaSource.Media.INSTANCE)) {
                    // Only media sources count here. Selected file URIs are ignored, and models
                    // match on their source alone.
                    List selectedMediaSrcList = ((GalleryUiState) galleryViewModel3.getCurrentValue()).selectedMediaSrcList;
                    objectRef.element = selectedMediaSrcList.size();
                    String str2 = (String) kotlin.collections.CollectionsKt.lastOrNull(selectedMediaSrcList);
                    if (str2 != null) {
                        Iterator<GalleryMediaModel> it2 = GalleryModel.Companion.filterGalleryMediaModels(((GalleryUiState) galleryViewModel3.getCurrentValue()).galleryList).iterator();
                        Object obj;
                        while (true) {
                            if (!it2.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it2.next();
                            if (Intrinsics.areEqual(((GalleryMediaModel) obj).getSrc(), str2)) {
                                break;
                            }
                        }
                        GalleryMediaModel galleryMediaModel3 = (GalleryMediaModel) obj;
                        if (galleryMediaModel3 != null) {
                            instrumentItem = new MediaItem(str2, galleryMediaModel3.getTitle(), galleryMediaModel3.getNotes());
                        }
                    }
                } else if (Intrinsics.areEqual(mediaSource, MainMediaSource.Storyblocks.INSTANCE)) {
                    StoryblocksModel.Valsara valsara = ((GalleryUiState) galleryViewModel3.getCurrentValue()).currentSelectedValsara;
                    // A valsara selection is at most one item, so the count is fixed at 1 and the
                    // flag is set for the job to read.
                    if (valsara != null) {
                        booleanHolder.element = true;
                        objectRef.element = 1;
                        instrumentItem = new StoryblocksItem(valsara.getValsaraId(), valsara.getTitle(), valsara.getNotes());
                    }
                } else if (Intrinsics.areEqual(mediaSource, MainMediaSource.Transition.INSTANCE)) {
                    TransitionEffect transitionEffect = ((GalleryUiState) galleryViewModel3.getCurrentValue()).selectedTransitionEffect;
                    if (transitionEffect != null) {
                        // As in the valsara case the count is 1, but the flag stays false.
                        objectRef.element = 1;
                        instrumentItem = new TransitionItem(transitionEffect.getId(), transitionEffect.getName(), transitionEffect.getNotes());
                    }
                } else if (Intrinsics.areEqual(mediaSource, MainMediaSource.Titles.INSTANCE)) {
                    Set selectedTitlesIds = ((GalleryUiState) galleryViewModel3.getCurrentValue()).selectedTitlesIds;
                    // The count is the size of the whole set, while lastOrNull takes the last id
                    // in the set's iteration order.
                    objectRef.element = selectedTitlesIds.size();
                    Integer num = (Integer) kotlin.collections.CollectionsKt.lastOrNull(selectedTitlesIds);
                    if (num != null) {
                        Iterable titles = GalleryModel.Companion.filterTitles(((GalleryUiState) galleryViewModel3.getCurrentValue()).galleryList);
                        // Only Title.Model entries carry a title model with an id, so other title
                        // entries are dropped before the search.
                        ArrayList filterIsInstance = new ArrayList();
                        for (Object item : titles) {
                            if (item instanceof GalleryModel.Title.Model) {
                                filterIsInstance.add(item);
                            }
                        }
                        Iterator it3 = filterIsInstance.iterator();
                        Object obj;
                        while (true) {
                            if (!it3.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it3.next();
                            // Ids are compared as ints; the first title with the same id wins.
                            if (((GalleryModel.Title.Model) obj).getTitleModel().getId() == num.intValue()) {
                                break;
                            }
                        }
                        GalleryModel.Title.Model model = (GalleryModel.Title.Model) obj;
                        if (model != null) {
                            instrumentItem = new TitleItem(num, model.getTitleModel().getName(), model.getTitleModel().getNotes());
                        }
                    }
                }
                // Built after all the branches, so every source passes the same two refs. The job
                // gets the view model, the count ref, the flag ref and the item, which may be
                // null.
                SelectedItemJob selectedItemJob = new SelectedItemJob(galleryViewModel3, objectRef, booleanHolder, instrumentItem, null);
                // Unlike the other calls to l3.R0 in this listener, no dispatcher is passed here
                // and the last argument is 3 instead of 2.
                l3.R0(galleryViewModel3.coroutineScope, null, null, selectedItemJob, 3);
                return;
            }
        }
    }
}
