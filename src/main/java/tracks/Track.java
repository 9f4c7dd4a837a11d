package tracks;

/**
 * One track of an audio.AudioTrackInfo (its tracks array); nothing reads a track's members yet.
 */
public final class Track {
}
