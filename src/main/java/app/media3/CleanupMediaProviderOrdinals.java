/*
 * Builds a table that turns a CleanupMediaProvider constant's ordinal into a fixed case number
 * from 1 to 6. Switch statements over providers match on these numbers rather than on the enum's
 * declaration order.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider;

public abstract class CleanupMediaProviderOrdinals {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$helpsettings$CleanupMediaProvider;

    // maps each provider's ordinal to its switch case; constants missing at runtime are skipped
    static {
        // Slots default to 0, so an ordinal not assigned below maps to no case.
        int[] ordinals = new int[CleanupMediaProvider.values().length];
        try {
            ordinals[CleanupMediaProvider.Photos.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CleanupMediaProvider.Files.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CleanupMediaProvider.FrameIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CleanupMediaProvider.Storyblocks.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CleanupMediaProvider.Gnarbox.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CleanupMediaProvider.WD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every lookup has been tried. For example, if Files had ordinal 0,
        // slot 0 would hold 2.
        $SwitchMap$com$pelnodor$luma$domain$entity$helpsettings$CleanupMediaProvider = ordinals;
    }
}
