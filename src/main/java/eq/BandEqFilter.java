package eq;

import tracks.Track;

/**
 * One band of AudioFilterChain's n-band and graphic equalizers, built for the owner's sample rate
 * (the owner is the audio.AudioChannelInfo or audio.AudioTrackInfo that holds the bands).
 */
public final class BandEqFilter extends Track {
    public final Object owner;

    public BandEqFilter(Object owner, int sampleRate) {
        this.owner = owner;
        this.sampleRate = sampleRate;
    }
}
