/*
 * Handles clicks on a track mixer header. actionId picks one of four actions, and each runs only
 * when getAppVersion().isAvailableTrack accepts the header's track level; otherwise the click does
 * nothing.
 */
package app.luma.sorting;

import android.view.View;

import com.pelnodor.luma.domain.entity.project.volume.TrackHeaderMixerState;

import kotlin.jvm.functions.Function1;

public final class TrackHeaderClickListener implements View.OnClickListener {

    public final int actionId;
    public final TrackMixerView header;

    public TrackHeaderClickListener(TrackMixerView header, int actionId) {
        this.actionId = actionId;
        this.header = header;
    }

    @Override
    public final void onClick(View view) {
        TrackMixerView mixerView;
        switch (this.actionId) {
            case 0:
                mixerView = this.header;
                // Reports the link flag as the inverse of the link box's current checked state,
                // together with the current lock and visibility states; nothing is sent when no
                // listener is set.
                if (mixerView.getAppVersion().isAvailableTrack(mixerView.trackLevel)) {
                    Function1 listener = mixerView.isLinkedChangedListener;
                    if (listener != null) {
                        listener.invoke(
                                new TrackHeaderMixerState(
                                        mixerView.trackLevel,
                                        !mixerView.linkCheckBox.isChecked(),
                                        mixerView.lockCheckBox.isChecked(),
                                        mixerView.visibilityCheckBox.isChecked()));
                    }
                }
                break;
            case 1:
                mixerView = this.header;
                if (mixerView.getAppVersion().isAvailableTrack(mixerView.trackLevel)) {
                    // The header change is notified first, then the link state is updated from the
                    // lock box.
                    mixerView.notifyHeaderStateChanged();
                    mixerView.updateLinkState(mixerView.lockCheckBox.isChecked());
                }
                break;
            case 2:
                mixerView = this.header;
                if (mixerView.getAppVersion().isAvailableTrack(mixerView.trackLevel)) {
                    mixerView.notifyHeaderStateChanged();
                }
                break;
            // Any id other than 0, 1 or 2 copies the mute box state into the volume control, then
            // reports the track's volume state to the mixer listener if one is set.
            default:
                mixerView = this.header;
                if (mixerView.getAppVersion().isAvailableTrack(mixerView.trackLevel)) {
                    boolean isMuted = mixerView.muteCheckBox.isChecked();
                    mixerView.volumeControl.setMuted(isMuted);
                    Function1 listener = mixerView.mixerStateChangedListener;
                    if (listener != null) {
                        listener.invoke(mixerView.getTrackVolumeState());
                    }
                }
        }
    }
}
