package app.audio.effects2;

/**
 * Which selection popup of the audio filters screen is open: AudioTrackId (channel), ChannelsType2,
 * DistortionPreset or DynamicProcessorPreset, each with its anchor; NoPreset.DEFAULT when none is.
 */
public abstract class PopupWindow2 {
}
