/*
 * Turns a dialog button click into one of several gallery actions, chosen by the action code fixed
 * at construction, so one listener class serves several dialogs. Codes 0, 2, 4 and 5 and the
 * default each forward to a GalleryViewModel call (primary, secondary, leave select mode, delete,
 * neutral). Code 1 and code 2 also hand a ShowStoryblocksAvailableJob to R0 when the UI state's
 * gif-card flag is set, and code 1 then opens a fixed tutorials address. Code 3 collects the ids
 * of the selected custom titles and hands a ListPersister for them to R0. The dialog and the
 * pressed button's index are ignored.
 */
package app.gallery;

import android.content.DialogInterface;

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.title.TitleModel;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.Iterator;

import collections.CollectionUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.reflect.KProperty;
import app.utils.LinksKt;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 5 falls through to the neutral action.
     */
    public final int action;
    public final GalleryFragment fragment;

    public GalleryButtonClickListener(GalleryFragment galleryFragment, int i) {
        this.action = i;
        this.fragment = galleryFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty[] galleryPropertyDelegateArr;
        switch (this.action) {
            case 0:
                GalleryFragment galleryFragment = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                // Throws if the listener was built with a null fragment, and every branch starts
                // with this same check.
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                ((GalleryViewModel) galleryFragment.getViewModel()).onPrimaryActionClicked();
                return;
            case 1:
                GalleryFragment galleryFragment2 = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment2, "this$0");
                GalleryViewModel galleryViewModel = (GalleryViewModel) galleryFragment2.getViewModel();
                // The job is handed off only while isShouldShowGifCardPopup is true in the current
                // UI state, but the tutorials address opens either way.
                if (((GalleryUiState) galleryViewModel.getCurrentValue()).isShouldShowGifCardPopup) {
                    com.google.android.gms.internal.measurement.l3.R0(galleryViewModel.coroutineScope, null, null, new ShowStoryblocksAvailableJob(galleryViewModel, null), 3);
                }
                LinksKt.openUrl(galleryFragment2.requireContext(), "https://videoeditor.example/tutorials");
                return;
            case 2:
                GalleryFragment galleryFragment3 = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment3, "this$0");
                ((GalleryViewModel) galleryFragment3.getViewModel()).onSecondaryActionClicked();
                GalleryViewModel galleryViewModel2 = (GalleryViewModel) galleryFragment3.getViewModel();
                // The flag is read after onSecondaryActionClicked returns, so it reflects the
                // state at that point rather than before the click.
                if (((GalleryUiState) galleryViewModel2.getCurrentValue()).isShouldShowGifCardPopup) {
                    com.google.android.gms.internal.measurement.l3.R0(galleryViewModel2.coroutineScope, null, null, new ShowStoryblocksAvailableJob(galleryViewModel2, null), 3);
                    return;
                }
                return;
            case 3:
                GalleryFragment galleryFragment4 = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment4, "this$0");
                GalleryViewModel galleryViewModel3 = (GalleryViewModel) galleryFragment4.getViewModel();
                // Only selectedTitlesIds is taken from this snapshot; galleryList below is read
                // through a second getCurrentValue call.
                GalleryUiState galleryUiState = (GalleryUiState) galleryViewModel3.getCurrentValue();
                ArrayList arrayList2 = new ArrayList();
                // Keeps only title entries from the gallery list; the next loop maps each to its
                // TitleModel.
                for (Object item : ((GalleryUiState) galleryViewModel3.getCurrentValue()).galleryList) {
                    if (item instanceof GalleryModel.Title.Model) {
                        arrayList2.add(item);
                    }
                }
                ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList2, 10));
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    arrayList3.add(((GalleryModel.Title.Model) it.next()).getTitleModel());
                }
                // Only custom titles that are currently selected
                ArrayList arrayList4 = new ArrayList();
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    TitleModel obj = (TitleModel) it2.next();
                    boolean z;
                    // A title is kept only if it is custom and its id is selected, so built-in
                    // titles are dropped even when selected. Example: titles 4 (custom), 7
                    // (built-in) and 9 (custom), with 4 and 7 selected, give ids [4].
                    if (obj.isCustom() && galleryUiState.selectedTitlesIds.contains(obj.getId())) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        arrayList4.add(obj);
                    }
                }
                ArrayList arrayList5 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList4, 10));
                Iterator it3 = arrayList4.iterator();
                while (it3.hasNext()) {
                    // Ids are boxed as Integers and keep the gallery list's order; the list can be
                    // empty and is still passed on.
                    arrayList5.add(Integer.valueOf(((TitleModel) it3.next()).getId()));
                }
                // The context given is the IO dispatcher combined with the view model's job,
                // together with the view model's scope and the ListPersister holding the ids.
                com.google.android.gms.internal.measurement.l3.R0(galleryViewModel3.coroutineScope, Dispatchers.getIO().plus(galleryViewModel3.getJob()), null, new ListPersister(galleryViewModel3, arrayList5, null), 2);
                return;
            case 4:
                GalleryFragment galleryFragment5 = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment5, "this$0");
                ((GalleryViewModel) galleryFragment5.getViewModel()).setSelectMode(false);
                return;
            case 5:
                GalleryFragment galleryFragment6 = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment6, "this$0");
                ((GalleryViewModel) galleryFragment6.getViewModel()).onDeleteClicked();
                return;
            default:
                GalleryFragment galleryFragment7 = this.fragment;
                galleryPropertyDelegateArr = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment7, "this$0");
                ((GalleryViewModel) galleryFragment7.getViewModel()).onNeutralActionClicked();
                return;
        }
    }
}
