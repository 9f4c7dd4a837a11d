/*
 * Supplies parts of the gallery screen on demand, as a no-argument function whose behavior is
 * picked by a kind code. Kinds 0 and 3 build and wire the selected-media window and the
 * view-and-sort view, handing every callback to the fragment or its view model. Kind 2 returns the
 * fragment's view-model factory. Kinds 1 and 4, and any kind without its own case, return Unit
 * after calling updateState. That method clears a flag in the selected-media or view-sort state,
 * or shows the popup and binds it to the view model's popup state.
 */
package app.gallery;

import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.jvm.internal.Intrinsics;

import app.gallery.selection.SelectedGalleryMediaWindow;
import app.gallery.selection.SelectedGalleryMediaWindowState;
import app.titles.DelegatingFunction;
import app.viewmodel.StateViewModel;
import app.viewsort.MediaViewAndSortView;
import app.viewsort.ViewSortWindowState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import java.util.Set;

public final class GalleryFragmentLambda extends Lambda implements Function0 
{
    /**
     * Fixed at construction. It selects the invoke branch and, for the kinds that return Unit, the
     * updateState branch as well.
     */
    public final int kind;
    public final GalleryFragment fragment;

    public GalleryFragmentLambda(GalleryFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        final GalleryFragment galleryFragment = this.fragment;
        switch (i) {
            case 0:
                // A new window is built on every call with this kind, and each of its five
                // callbacks is bound to the same fragment.
                SelectedGalleryMediaWindow selectedGalleryMediaWindow = new SelectedGalleryMediaWindow(galleryFragment.requireContext());
                // The codes 26 to 29 select which GalleryFragmentLambda2 behavior each callback
                // gets.
                selectedGalleryMediaWindow.setOnCreateProxyClicked(new GalleryFragmentLambda2(galleryFragment, 26));
                selectedGalleryMediaWindow.setOnImportMediaClicked(new ImportMediaAction(galleryFragment));
                selectedGalleryMediaWindow.setOnEditNotesClicked(new GalleryFragmentLambda2(galleryFragment, 27));
                selectedGalleryMediaWindow.setOnRenameClipClicked(new GalleryFragmentLambda2(galleryFragment, 28));
                selectedGalleryMediaWindow.setOnRefreshClicked(new GalleryFragmentLambda2(galleryFragment, 29));
                return selectedGalleryMediaWindow;
            case 1:
                updateState();
                return unit;
            case 2:
                // Returns the factory object itself rather than Unit, so callers of this kind get
                // a different kind of result than callers of kinds 1 and 4.
                return galleryFragment.getViewModelFactory();
            case 3:
                MediaViewAndSortView mediaViewAndSortView = new MediaViewAndSortView(galleryFragment.requireContext());
                // Every callback is bound to the view model returned at build time, so changes
                // made in this view reach that view model.
                mediaViewAndSortView.setOnViewTypeChanged(new DelegatingFunction(galleryFragment.getViewModel(), 28));
                mediaViewAndSortView.setOnViewFieldChanged(new DelegatingFunction(galleryFragment.getViewModel(), 29));
                mediaViewAndSortView.setOnViewDisplayChanged(new ViewActionAdapter(galleryFragment.getViewModel(), 0));
                mediaViewAndSortView.setOnViewSortDirectionChanged(new ViewActionAdapter(galleryFragment.getViewModel(), 1));
                mediaViewAndSortView.setTalentReleasedChanged(new ViewActionAdapter(galleryFragment.getViewModel(), 2));
                mediaViewAndSortView.setFourKOnlyChanged(new ViewActionAdapter(galleryFragment.getViewModel(), 3));
                mediaViewAndSortView.setPropertyReleasedChanged(new ViewActionAdapter(galleryFragment.getViewModel(), 4));
                mediaViewAndSortView.setEditorialChanged(new ViewActionAdapter(galleryFragment.getViewModel(), 5));
                mediaViewAndSortView.setChangeSortFieldWindowOpen(new ViewActionAdapter(galleryFragment.getViewModel(), 6));
                mediaViewAndSortView.setChangeValsaraDisplayWindowOpen(new DelegatingFunction(galleryFragment.getViewModel(), 27));
                return mediaViewAndSortView;
            case 4:
                updateState();
                return unit;
            // Kind 4 and every unlisted kind, including negatives, run updateState, which branches
            // again on the same kind.
            default:
                updateState();
                return unit;
        }
    }

    /**
     * Through invoke, this is reached only for kind 1, kind 4 and kinds without their own case;
     * kinds 0, 2 and 3 return before it.
     */
    public final void updateState() {
        int i = this.kind;
        GalleryFragment galleryFragment = this.fragment;
        switch (i) {
            case 1:
                StateViewModel galleryViewModel = (GalleryViewModel) galleryFragment.getViewModel();
                GalleryUiState galleryUiState = (GalleryUiState) galleryViewModel.getCurrentValue();
                SelectedGalleryMediaWindowState selectedGalleryMediaWindowState = ((GalleryUiState) galleryViewModel.getCurrentValue()).selectedGalleryMediaWindowState;
                int i2 = selectedGalleryMediaWindowState.selectedMediaCount;
                boolean z = selectedGalleryMediaWindowState.isValsara;
                boolean z2 = selectedGalleryMediaWindowState.isShowRefreshButton;
                Set possibleProxyUris = selectedGalleryMediaWindowState.possibleProxyUris;
                // Fails fast if the proxy URI set is null, since the new window state is built
                // from it.
                Intrinsics.checkNotNullParameter(possibleProxyUris, "possibleProxyUris");
                // Rebuilds the selected-media window state with its first flag false, keeping the
                // count, valsara flag, proxy URIs and refresh button. Mask 1073741823 replaces
                // only that field.
                galleryViewModel.setViewState(GalleryUiState.copy$default(galleryUiState, false, false, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, false, false, false, false, false, false, null, null,
                        new SelectedGalleryMediaWindowState(false, i2, z, possibleProxyUris, z2), null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, null, null, null, null, null, null, null, false,
                        null, null, null, null, null, null, null, null, false, false, null, false, null, null,
                        false, 0L, 0L, 0L, false, null, null, null, false, false, false, 1073741823, -1, 131071));
                return;
            case 4:
                StateViewModel galleryViewModel2 = (GalleryViewModel) galleryFragment.getViewModel();
                ViewSortWindowState viewSortWindowState = ((GalleryUiState) galleryViewModel2.getCurrentValue()).viewSortWindowState;
                // The view-sort state copy sets its first field to false. Mask 126 has only bit 0
                // clear, so of its seven fields only the first is replaced and the other six are
                // kept.
                galleryViewModel2.setViewState(GalleryUiState.copy$default((GalleryUiState) galleryViewModel2.getCurrentValue(), false, false, null, null, null,
                        ViewSortWindowState.copy$default(viewSortWindowState, false, false, false, null, null, null, null, 126), null, null, null, null, null,
                        null, null, null, null, null, null, false, false, false, false, false, false, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, null, null, null, null, null, null, null, false, null, null, null, null,
                        null, null, null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false,
                        null, null, null, false, false, false, -129, -1, 131071));
                return;
            default:
                KProperty[] kPropertyArr = GalleryFragment.windowProperties;
                // The popup is shown before its state is bound, and each call binds the state the
                // view model returns at that moment.
                GalleryFragment.showPopup(galleryFragment, galleryFragment.getPopupHolder().view);
                galleryFragment.getPopupHolder().bindState(((GalleryViewModel) galleryFragment.getViewModel()).getPopupState());
                return;
        }
    }
}
