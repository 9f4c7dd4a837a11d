/*
 * Collects three kinds of flow values into GalleryViewModel state, chosen by type. Type 0 passes
 * each emitted media model to updateSelectedMedia. Type 1 merges a list of transition infos into
 * the transition effects of the gallery list and recomputes the selected effect. Any other type
 * reloads the gallery when a true Boolean arrives. Only the reload branch can suspend, and it
 * returns the suspension marker so the collector waits for it.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.TransitionEffect;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.gallery.transition.TransitionInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TransitionSyncLambda implements FlowCollector 
{
    /**
     * Selects the emit branch. The emitted value must be a media model for type 0, a list of
     * TransitionInfo for type 1 and a Boolean otherwise.
     */
    public final int type;
    public final GalleryViewModel model;

    public TransitionSyncLambda(GalleryViewModel viewModel, int type) {
        this.type = type;
        this.model = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2 = Unit.INSTANCE;
        TransitionEffect transitionEffect = null;
        int i = this.type;
        final GalleryViewModel galleryViewModel = this.model;
        switch (i) {
            case 0: {
                GalleryMediaModel mediaModel = (GalleryMediaModel) obj;
                // Only the media model comes from the emission; the view model receives null and 7
                // on every call.
                GalleryViewModel.updateSelectedMedia(galleryViewModel, null, mediaModel, 7);
                return obj2;
            }
            case 1: {
                List list = (List) obj;
                GalleryUiState viewState = (GalleryUiState) galleryViewModel.getCurrentValue();
                // Only the Transition entries of the current gallery list are kept, so the rebuilt
                // list holds no other kind of entry.
                ArrayList filterIsInstance = new ArrayList();
                for (Object item : viewState.galleryList) {
                    if (item instanceof GalleryModel.Transition) {
                        filterIsInstance.add(item);
                    }
                }
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filterIsInstance, 10));
                // Refresh every transition effect with the name and notes of its loaded info
                for (Object item : filterIsInstance) {
                    GalleryModel transition = (GalleryModel.Transition) item;
                    if (transition instanceof GalleryModel.Transition.Effect) {
                        // The first info whose transition id equals the effect's id wins; later
                        // infos with the same id are ignored.
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            TransitionInfo transitionInfo = (TransitionInfo) obj;
                            if (transitionInfo.getTransitionId() == ((GalleryModel.Transition.Effect) transition).getEffect().getId()) {
                                break;
                            }
                        }
                        TransitionInfo transitionInfo2 = (TransitionInfo) obj;
                        if (transitionInfo2 != null) {
                            // The rebuilt effect keeps its id and selected flag and takes the
                            // info's name and notes. For example, a selected effect with id 5 that
                            // is matched by an info with id 5 stays selected but takes that info's
                            // name and notes.
                            TransitionEffect createWith = TransitionEffect.Companion.createWith(((GalleryModel.Transition.Effect) transition).getEffect().getId(), transitionInfo2.getName(), transitionInfo2.getNotes(), transition.isSelected());
                            GalleryModel.Transition.Effect effect = (GalleryModel.Transition.Effect) transition;
                            // Falls back to the current effect when createWith returns null, so an
                            // effect that cannot be rebuilt is copied with its content unchanged.
                            if (createWith == null) {
                                createWith = effect.getEffect();
                            }
                            transition = effect.copy(createWith);
                        }
                    }
                    // Non-effect transitions and effects with no matching info are added
                    // unchanged, keeping the original order.
                    arrayList.add(transition);
                }
                ArrayList filterIsInstance2 = new ArrayList();
                for (Object item : arrayList) {
                    if (item instanceof GalleryModel.Transition.Effect) {
                        filterIsInstance2.add(item);
                    }
                }
                Iterator it2 = filterIsInstance2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    // The first effect flagged as selected becomes the selected transition effect;
                    // if none is flagged, null is stored.
                    if (((GalleryModel.Transition.Effect) obj).getEffect().isSelected()) {
                        break;
                    }
                }
                GalleryModel.Transition.Effect effect2 = (GalleryModel.Transition.Effect) obj;
                if (effect2 != null) {
                    transitionEffect = effect2.getEffect();
                }
                // There are two separate state writes: the first stores the selected effect and
                // the second stores the rebuilt list. Each one re-reads the current value, so the
                // second keeps what the first wrote.
                galleryViewModel.setViewState(GalleryUiState.copy$default((GalleryUiState) galleryViewModel.getCurrentValue(), false, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, transitionEffect, null, null,
                        false, false, null, null, null, null, null, null, null, false, null, null, null, null, null,
                        null, null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false, null,
                        null, null, false, false, false, -1, -2049, 131071));
                galleryViewModel.setViewState(GalleryUiState.copy$default((GalleryUiState) galleryViewModel.getCurrentValue(), false, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, null, null, null,
                        null, null, null, null, null, null, null, arrayList, null, null, null, null, null, null, null,
                        false, false, null, null, null, null, null, null, null, false, null, null, null, null, null,
                        null, null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false, null,
                        null, null, false, false, false, -1, -65, 131071));
                return obj2;
            }
            default:
                // A null emission fails when it is unboxed. False does nothing and returns Unit.
                if (((Boolean) obj).booleanValue()) {
                    Object result = GalleryViewModel.reloadGallery(galleryViewModel, continuation);
                    // If the reload suspends, its marker is returned so the collector suspends
                    // too; otherwise Unit is returned.
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        obj2 = result;
                    }
                }
                return obj2;
        }
    }
}
