/*
 * Supplies a single shared property reference that reads transformationState from
 * VideoFilterViewState, not PlayerViewState. get casts its argument without a check, so any other
 * state type throws ClassCastException.
 */
package app.player3;

import app.videofilter.VideoFilterViewState;
import runtime.PropertyReference2;

public final class TransformationStateProperty extends PropertyReference2 {
    public static final TransformationStateProperty INSTANCE = new TransformationStateProperty();

    public TransformationStateProperty() {
        super(VideoFilterViewState.class, "transformationState", "getTransformationState()Lcom/pelnodor/luma/ui/screens/effects/veldadex/model/TransformationState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoFilterViewState) obj).transformationState;
    }
}
