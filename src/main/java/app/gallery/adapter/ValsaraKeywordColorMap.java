package app.gallery.adapter;

import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeywordColor;

// Case indices used when switching over ValsaraKeywordColor.
public abstract class ValsaraKeywordColorMap {
    /**
     * Maps each ValsaraKeywordColor ordinal to a 1-based case index; ordinals of constants not
     * listed stay 0.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$storyblocks$ValsaraKeywordColor;

    static {
        int[] ordinals = new int[ValsaraKeywordColor.values().length];
        try {
            // Each store is guarded so a constant missing from the enum at run time leaves its
            // slot at 0 instead of failing class initialisation.
            ordinals[ValsaraKeywordColor.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValsaraKeywordColor.Blue.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValsaraKeywordColor.Green.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValsaraKeywordColor.Yellow.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$storyblocks$ValsaraKeywordColor = ordinals;
    }
}
