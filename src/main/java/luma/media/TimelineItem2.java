package luma.media;

/**
 * One entry of the player's timeline: a {@link VideoAudioTrack}, an {@link ImageTrack} or a
 * {@link LumaBlank}. Users tell them apart with instanceof; it has no members of its own.
 */
public abstract class TimelineItem2 {
}
