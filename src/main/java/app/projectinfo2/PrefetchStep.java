/*
 * Flow collector that does one of two things with each emitted value, chosen by the kind given at
 * construction. Kind 0 resets the project info repository's state, and any other kind selects the
 * gallery state for the emitted media's source. Both branches forward the collector's
 * continuation, so a suspending repository call also suspends the collection.
 */
package app.projectinfo2;

import app.media3.InfoWindowProvider;

import kotlin.Unit;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class PrefetchStep implements FlowCollector {
    public final int kind;
    public final ProjectTransitionManager owner;

    public PrefetchStep(ProjectTransitionManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ProjectTransitionManager manager = this.owner;
                Object resetState = ((InfoWindowProvider) manager.projectInfoRepository).resetState(continuation);
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A completed reset is reported as Unit, while the COROUTINE_SUSPENDED marker is
                // returned unchanged so the caller suspends until the reset finishes.
                if (resetState != suspended) {
                    resetState = Unit.INSTANCE;
                }
                return resetState;
            default:
                // Selects the gallery state for the chosen media, if it has a source
                GalleryMediaModel gm = (GalleryMediaModel) obj;
                // A null model, or a model without a src, ends collection of this value with Unit
                // and no repository call.
                if (gm != null) {
                    ProjectTransitionManager projectTransitionManager = this.owner;
                    String src = gm.getSrc();
                    if (src != null) {
                        Object selectMediaGalleryState = ((InfoWindowProvider) projectTransitionManager.projectInfoRepository).selectMediaGalleryState(src, true, continuation);
                        // Same rule as the reset: a finished selection becomes Unit, and a
                        // suspension marker goes back to the caller.
                        if (!(selectMediaGalleryState == CoroutineSingletons.COROUTINE_SUSPENDED)) {
                            return Unit.INSTANCE;
                        }
                        return selectMediaGalleryState;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
