/*
 * Lookup table from ExtractorType ordinals to case numbers 1 to 3 for Native, Exoplayer and
 * Ffmpeg. Any other ordinal reads 0, and a constant missing at run time is skipped through the
 * caught NoSuchFieldError.
 */
package app.audio;

import com.pelnodor.luma.extractor.entity.ExtractorType;

public abstract class ExtractorSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$extractor$entity$ExtractorType;

    static {
        int[] mapping = new int[ExtractorType.values().length];
        try {
            mapping[ExtractorType.Native.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExtractorType.Exoplayer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExtractorType.Ffmpeg.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$extractor$entity$ExtractorType = mapping;
    }
}
