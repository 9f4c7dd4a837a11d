/*
 * Event carrying one TrackHeaderMixerState. equals, hashCode and toString all go through that
 * single field, so events with equal mixer states are interchangeable.
 */
package app.player4;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.volume.TrackHeaderMixerState;

public final class UpdateTrackHeaderMixerState extends ProjectAction {
    public final TrackHeaderMixerState trackHeaderMixerState;

    public UpdateTrackHeaderMixerState(TrackHeaderMixerState trackHeaderMixerState) {
        // Rejects null at construction, so equals and hashCode below can use the field without
        // null handling.
        Intrinsics.checkNotNullParameter(trackHeaderMixerState, "trackHeaderMixerState");
        this.trackHeaderMixerState = trackHeaderMixerState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTrackHeaderMixerState)) {
            return false;
        }
        UpdateTrackHeaderMixerState updateTrackHeaderMixerState = (UpdateTrackHeaderMixerState) obj;
        // Equality is delegated to the mixer state's own equals.
        if (!Intrinsics.areEqual(this.trackHeaderMixerState, updateTrackHeaderMixerState.trackHeaderMixerState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.trackHeaderMixerState.hashCode();
    }

    public String toString() {
        // The mixer state is rendered through its own toString.
        return "UpdateTrackHeaderMixerState(trackHeaderMixerState=" + this.trackHeaderMixerState + ")";
    }
}
