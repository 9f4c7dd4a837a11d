/*
 * Flow collector that wraps each emitted TitleModel in a GalleryModel.Title.Model, keeping the
 * same order, and hands the new list to GalleryViewModel.setTitleModels.
 */
package app.gallery;

import kotlin.collections.CollectionsKt;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.title.TitleModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class TitleListCollector implements FlowCollector {
    public final GalleryViewModel viewModel;

    public TitleListCollector(GalleryViewModel galleryViewModel) {
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Iterable<TitleModel> iterable = (List) obj;
        // The capacity is the incoming list's size, with 10 used only for iterables that are not
        // collections; an empty list yields an empty result that is still passed on.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TitleModel titleModel : iterable) {
            arrayList.add(new GalleryModel.Title.Model(titleModel));
        }
        GalleryViewModel.setTitleModels(this.viewModel, arrayList, null, 6);
        return Unit.INSTANCE;
    }
}
