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
     * Hands on to app.audio.dsp createFilters (Lazy.kt), the builder of the DSP filters at a position: the asset's
     * start and end states interpolated over its span like the editor's AudioFilterInterpolator, the clip start and
     * offset in microseconds, ducking against the master activity. A disabled or missing asset gives none.
     */
    public static List<AudioEffect> createEffects(long positionMs, long startPositionUs, long offsetUs,
            PlayerAudioFilterAsset asset, PlayerDuckingSettings duckingSettings, boolean flag,
            List<DuckingMasterActivity> masterActivity) {
        if (asset == null || !asset.isEnabled) {
            return null;
        }
        // The effects-at-a-position builder (app.audio.dsp createFilters): the asset's states interpolated over its
        // span and mapped to the filter chain's DSP filters, with the ducking filters when settings are given.
        return app.audio.dsp.LazyKt.createFilters(positionMs, startPositionUs, offsetUs, asset, duckingSettings, flag,
                masterActivity == null ? Collections.emptyList() : masterActivity);
    }
}
