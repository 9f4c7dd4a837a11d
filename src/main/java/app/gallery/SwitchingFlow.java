/*
 * Flow that wraps its downstream collector in a new GalleryMarkerMapper on every collect, choosing
 * the mapper's mode from index, and then collects the upstream flow into that mapper.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlow implements Flow {
    public final int index;
    public final Flow upstream;
    public final GalleryViewModel transform;

    public SwitchingFlow(Flow flow2, GalleryViewModel galleryViewModel, int n) {
        this.index = n;
        this.upstream = flow2;
        this.transform = galleryViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Index 0 gives mode 0, and any other index, such as 1 or 7, falls through to default and
        // gives mode 1.
        switch (this.index) {
            case 0: {
                Object object = this.upstream.collect(new GalleryMarkerMapper(flowCollector, this.transform, 0), continuation);
                // A suspended upstream collect must pass COROUTINE_SUSPENDED straight up; any
                // other outcome means collection finished, and Unit is the result.
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return unit;
            }
            default: {
                Object object = this.upstream.collect(new GalleryMarkerMapper(flowCollector, this.transform, 1), continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                return unit;
            }
        }
    }
}
