/*
 * Maps each ExtractorType ordinal to a switch case number: Native 1, Exoplayer 2, Ffmpeg 3. Any
 * other constant stays 0.
 */
package app.reverse.player;

import com.pelnodor.luma.extractor.entity.ExtractorType;

public abstract class ExtractorTypeIndex {
    public static final int[] $SwitchMap$com$pelnodor$luma$extractor$entity$ExtractorType;

    static {
        int[] is = new int[ExtractorType.values().length];
        // Each write is guarded, so a constant that is absent at runtime leaves its slot at 0.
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
