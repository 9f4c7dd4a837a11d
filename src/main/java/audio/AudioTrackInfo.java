package audio;

import tracks.Track;

/**
 * Holds a volume, a sample rate and a list of tracks.
 */
public final class AudioTrackInfo {

    /**
     * Starts as an empty array, so callers need not handle null.
     */
    public Track[] tracks = new Track[0];
	public float volume;
	public int sampleRate;

}
