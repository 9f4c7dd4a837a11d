/*
 * Kotlin one-argument function that forwards volume control callbacks to a track mixer header,
 * with kind choosing which listener is told. invoke converts its argument to float, calls
 * onVolumeChanged and returns Unit.
 */
package app.luma.sorting;

import com.pelnodor.luma.domain.entity.project.volume.TrackVolumeState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TrackVolumeCallback extends Lambda implements Function1 {

    public final int kind;
    public final TrackMixerView header;

    public TrackVolumeCallback(TrackMixerView header, int kind) {

        super(1);

        this.kind = kind;
        this.header = header;
    }

    /**
     * Kind 0 copies the mute box into the volume control and sends getTrackVolumeState to the
     * state-changed listener. Any other kind builds a TrackVolumeState from the track level, the
     * mute box and the control's current dB value for the changing listener. Neither sends
     * anything when its listener is null.
     */
    public final void onVolumeChanged(float volume) {
        TrackMixerView mixerView;
        switch (this.kind) {
            case 0:
                mixerView = this.header;
                boolean muted = mixerView.muteCheckBox.isChecked();
                mixerView.volumeControl.setMuted(muted);
                Function1 stateListener = mixerView.mixerStateChangedListener;
                if (stateListener != null) {
                    stateListener.invoke(mixerView.getTrackVolumeState());
                }
                break;
            default:
                mixerView = this.header;
                Function1 changingListener = mixerView.getOnMixerStateChangingListener();
                if (changingListener != null) {
                    Integer trackLevel = Integer.valueOf(mixerView.getTrackLevel());
                    boolean isMuted = mixerView.muteCheckBox.isChecked();
                    float volumeDb = mixerView.volumeControl.getVolumeDb();
                    changingListener.invoke(new TrackVolumeState(trackLevel, isMuted, volumeDb));
                }
        }

    }

    @Override
    public final Object invoke(Object value) {
        Unit onClick = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.onVolumeChanged(((Number) value).floatValue());
                return onClick;
            default:
                this.onVolumeChanged(((Number) value).floatValue());
                return onClick;
        }
    }
}
