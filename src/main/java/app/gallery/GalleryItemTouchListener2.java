/*
 * A RecyclerView touch interceptor that adds gallery items to a multiselection as touches pass
 * over them. It does nothing while the view model's multiselectionTouchType is None. Otherwise it
 * finds the adapter position under the touch and, if that index is not yet selected, writes a new
 * state with the index appended. It then writes a second state carrying the matching GalleryModel
 * and passes an UpdateGallerySelection for that model to R0. It never claims the gesture, so
 * scrolling and normal item handling carry on.
 */
package app.gallery;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import app.selection.SelectionState;
import app.ui.binding.ColorPickerBinding;
import collections.ListUtils;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryItemTouchListener2 implements RecyclerView.OnItemTouchListener {
    public final GalleryFragment this$0;

    public GalleryItemTouchListener2(GalleryFragment galleryFragment) {
        this.this$0 = galleryFragment;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // RecyclerView calls this only after onInterceptTouchEvent returns true, and that method
        // always returns false. The body only rejects null arguments.
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        GalleryFragment galleryFragment = this.this$0;
        // When selection-by-touch is off, the fragment's binding and recycler are never touched
        // for this event.
        if (((GalleryUiState) ((GalleryViewModel) galleryFragment.getViewModel()).getCurrentValue()).multiselectionTouchType == SelectionState.None) {
            return false;
        }
        ViewBinding viewBindingHolder = galleryFragment.binding;
        // Throws if the fragment's binding is null, so this must run only while the fragment holds
        // a binding.
        Intrinsics.checkNotNull(viewBindingHolder);
        ColorPickerBinding colorPickerBinding = (ColorPickerBinding) viewBindingHolder;
        // A touch over empty space or padding finds no child, and nothing is selected.
        View childView = colorPickerBinding.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView == null) {
            return false;
        }
        ViewBinding viewBindingHolder2 = galleryFragment.binding;
        Intrinsics.checkNotNull(viewBindingHolder2);
        ((ColorPickerBinding) viewBindingHolder2).recyclerView.getClass();
        int position = ((ColorPickerBinding) viewBindingHolder2).recyclerView.getChildAdapterPosition(childView);
        // A child can report NO_POSITION, for example while it is being removed or the adapter is
        // changing. Such a view is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        GalleryViewModel galleryViewModel = (GalleryViewModel) galleryFragment.getViewModel();
        List multiselectionIndexes = ((GalleryUiState) galleryViewModel.getCurrentValue()).multiselectionIndexes;
        // Each index is added at most once. Starting from [2, 5], a touch on position 7 gives [2,
        // 5, 7], and further touches over 5 or 7 change nothing.
        if (!multiselectionIndexes.contains(Integer.valueOf(position))) {
            ArrayList mutableArrayList = ListUtils.toMutableArrayList(multiselectionIndexes);
            mutableArrayList.add(Integer.valueOf(position));
            List indexes = ListUtils.toUnmodifiableList(mutableArrayList);
            // The first copy puts the extended index list into the state. The other arguments are
            // the copy function's defaults.
            galleryViewModel.setViewState(GalleryUiState.copy$default((GalleryUiState) galleryViewModel.getCurrentValue(), false, false, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, false, false, false, false, false, false, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null,
                    null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false,
                    false, null, false, null, null, false, 0L, 0L, 0L, false, null, indexes, null, false, false, false,
                    -1, -1, 126975));
            // This reads the current state again, so it sees whatever the first copy left. If
            // there is no model at this position, only the index is recorded.
            GalleryModel galleryModel = (GalleryModel) ListUtils.getOrNull(position, ((GalleryUiState) galleryViewModel.getCurrentValue()).galleryList);
            if (galleryModel != null) {
                // The second copy starts from that state and carries the touched GalleryModel.
                galleryViewModel.setViewState(GalleryUiState.copy$default((GalleryUiState) galleryViewModel.getCurrentValue(), false, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, false,
                        false, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                        null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false, null, null, galleryModel,
                        false, false, false, -1, -1, 122879));
                com.google.android.gms.internal.measurement.l3.R0(galleryViewModel.coroutineScope, null, null, new UpdateGallerySelection(galleryViewModel, galleryModel, null), 3);
            }
        }
        // The result is false on every path, so the listener only watches the event stream and
        // never takes it over.
        return false;
    }
}
