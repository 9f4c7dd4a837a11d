/*
 * Turns the end of a drag into a call to the adapter's onDragEndClick handler, with the two
 * positions it receives and the list of media being dragged. The adapter's DirtyFlagHolder acts as
 * a one-shot guard. The adapter's placeholderView and galleryModel must both be set; otherwise the
 * guard is released and nothing is reported.
 */
package app.gallery;

import android.view.View;

import collections.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sorting.ModelComparator;

import java.util.ArrayList;
import java.util.Iterator;

public final class GallerySelectionUpdater extends Lambda implements Function2 {
    public final GalleryAdapter state;

    public GallerySelectionUpdater(GalleryAdapter galleryAdapter) {
        super(2);
        this.state = galleryAdapter;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both arguments arrive as Numbers and are forwarded unchanged as the previous and new
        // positions.
        int previousPosition = ((Number) p0).intValue();
        int newPosition = ((Number) p1).intValue();
        GalleryAdapter adapter = this.state;
        DirtyFlagHolder clickHelper = adapter.clickHelper;
        boolean acquired;
        // Only the first call goes through until the helper is cleared again.
        if (!clickHelper.dirty) {
            clickHelper.dirty = true;
            acquired = true;
        } else {
            acquired = false;
        }
        if (acquired) {
            View view = adapter.placeholderView;
            if (view == null) {
                // Without a view there is nothing to report, so the guard is released to let the
                // next call through.
                clickHelper.clearDirty();
            } else {
                GalleryModel selectedModel = adapter.galleryModel;
                if (selectedModel == null) {
                    clickHelper.clearDirty();
                } else {
                    ArrayList arrayList = new ArrayList();
                    // Single selection sends just the current model; any other type than Single or
                    // MultiSelect leaves the list empty but still calls onDragEndClick.
                    MediaSelectionType mediaSelectionType = adapter.selectionType;
                    if (Intrinsics.areEqual(mediaSelectionType, MediaSelectionType.Single.INSTANCE)) {
                        arrayList.add(selectedModel);
                    } else if (Intrinsics.areEqual(mediaSelectionType, MediaSelectionType.MultiSelect.INSTANCE)) {
                        Iterable currentList = adapter.getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                        ArrayList selectedItems = new ArrayList();
                        for (Object item : currentList) {
                            if (((GalleryModel) item).getSelectionNumber() != null) {
                                selectedItems.add(item);
                            }
                        }
                        // Only items with a non-null selection number count as selected; they are
                        // ordered with ModelComparator(15) and copied into a mutable list so the
                        // current model can be appended.
                        ArrayList comparedList = CollectionUtils.toMutableList(CollectionUtils.sortedWith(selectedItems, new ModelComparator(15)));
                        Iterator it = comparedList.iterator();
                        GalleryModel match;
                        while (true) {
                            if (!it.hasNext()) {
                                match = null;
                                break;
                            }
                            match = (GalleryModel) it.next();
                            if (match.getUniqueId() == selectedModel.getUniqueId()) {
                                break;
                            }
                        }
                        // The current model is appended only if no selected item shares its
                        // uniqueId, so it never appears twice; e.g. selected ids 4 and 9 with
                        // current id 6 give 4, 9, 6, while current id 9 gives just 4, 9.
                        if (match == null) {
                            comparedList.add(selectedModel);
                        }
                        arrayList.addAll(comparedList);
                    }
                    adapter.onDragEndClick.invoke(view, CollectionUtils.toList(arrayList), adapter.placeholderDrawable, previousPosition, newPosition);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
