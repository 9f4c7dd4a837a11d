/*
 * Gives switches over ExtractorType an int to branch on: Native's ordinal maps to 1, Exoplayer's
 * to 2, Ffmpeg's to 3, and every other slot holds 0.
 */
package audio.player;

import com.pelnodor.luma.extractor.entity.ExtractorType;

/**
 * Switch indices for the ExtractorType constants.
 */
public abstract class ExtractorTypeMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$extractor$entity$ExtractorType;

    static {
        // Sized from values() so every ordinal has a slot. Each assignment is guarded, so one
        // missing constant cannot abort the others.
        int[] is = new int[ExtractorType.values().length];
        try {
            is[ExtractorType.Native.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExtractorType.Exoplayer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExtractorType.Ffmpeg.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$extractor$entity$ExtractorType = is;
    }
}
