/*
 * Lookup tables that turn a VideoEncoder or AudioEncoder constant into a small case number for
 * switch statements. Each array is indexed by ordinal: AVC and M4A map to 1, HEVC and WAV map to
 * 2, and every other constant reads 0.
 */
package app.export3;

import com.pelnodor.luma.domain.entity.AudioEncoder;
import com.pelnodor.luma.domain.entity.VideoEncoder;

public abstract class EncoderSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$VideoEncoder;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$AudioEncoder;

    // Maps enum ordinals to switch case indices; constants missing at runtime are skipped
    static {
        // Sizing the array from values() keeps every ordinal of the enum in range.
        int[] videoCases = new int[VideoEncoder.values().length];
        try {
            videoCases[VideoEncoder.AVC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            videoCases[VideoEncoder.HEVC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$VideoEncoder = videoCases;
        int[] audioCases = new int[AudioEncoder.values().length];
        try {
            audioCases[AudioEncoder.M4A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCases[AudioEncoder.WAV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$AudioEncoder = audioCases;
    }
}
