/*
 * Forwards its seven arguments in the same order to effects.AudioFilterUtils.createEffects and
 * returns that call's list, so code in this package reaches the effect builder through one static
 * call.
 */
package audio;

import app.audio.effect.AudioEffect;
import app.audio.effect.PlayerAudioFilterAsset;
import app.sonic.DuckingMasterActivity;
import java.util.List;
import luma.media.PlayerDuckingSettings;

/** The reverse audio decoder's name for the filter builder: effects.AudioFilterUtils.createEffects. */
public final class AudioBuffers {
    /**
     * No instances; the class only holds the static forwarder.
     */
    private AudioBuffers() {}

    /**
     * The parameter order matches createEffects one for one. Swapping the three long positions
     * would still compile but would shift the effect timing.
     */
    public static List<AudioEffect> buildEffects(long positionMs, long startPositionUs, long offsetUs,
            PlayerAudioFilterAsset asset, PlayerDuckingSettings duckingSettings, boolean flag,
            List<DuckingMasterActivity> masterActivity) {
        return effects.AudioFilterUtils.createEffects(positionMs, startPositionUs, offsetUs, asset, duckingSettings, flag, masterActivity);
    }
}
