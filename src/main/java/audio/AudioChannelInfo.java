package audio;

import tracks.Track;

/**
 * Holds a gain, a sample rate and a list of tracks.
 */
public final class AudioChannelInfo {

    /**
     * Starts as an empty array, so callers need not handle null.
     */
    public Track[] tracks = new Track[0];
	public float gain;
	public int sampleRate;

}
