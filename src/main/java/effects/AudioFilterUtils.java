package effects;

import app.audio.effect.AudioEffect;
import app.audio.effect.PlayerAudioFilterAsset;
import app.sonic.DuckingMasterActivity;
import java.util.Collections;
import java.util.List;
import luma.media.PlayerDuckingSettings;

/**
 * The audio filters of one filter asset at a playback position, as the audio decoders take them (AudioPlayerDecoder;
 * audio.AudioBuffers.buildEffects for the reverse decoder): the list of DSP effects, or null for none.
 */
public final class AudioFilterUtils {
    private AudioFilterUtils() {}

    /*
     * Behaviour not shown by any caller: the builder that turned a filter asset's start and end states into the DSP
     * filters for a position (the change between the two states over the asset's time span, the clip start and offset
     * in microseconds, ducking against the master activity) is not in the first commit. Plainest: an enabled asset
     * gives its end state once the position has reached its end time and its start state before; a disabled one gives
     * none.
     */
    public static List<AudioEffect> createEffects(long positionMs, long startPositionUs, long offsetUs,
            PlayerAudioFilterAsset asset, PlayerDuckingSettings duckingSettings, boolean flag,
            List<DuckingMasterActivity> masterActivity) {
        if (asset == null || !asset.isEnabled) {
            return null;
        }
        AudioEffect effect = positionMs >= asset.lumaTrackEndTimeMs ? asset.endPlayerAudioFilter : asset.startPlayerAudioFilter;
        return effect == null ? null : Collections.singletonList(effect);
    }
}
