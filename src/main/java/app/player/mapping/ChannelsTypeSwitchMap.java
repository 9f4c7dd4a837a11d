/*
 * Builds a table indexed by ChannelsType ordinal, giving Stereo 1, FillFromLeft 2 and
 * FillFromRight 3; slots of any other constants remain 0.
 */
package app.player.mapping;

import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType;

public abstract class ChannelsTypeSwitchMap {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$types$ChannelsType;

    static {
        int[] iArr = new int[ChannelsType.values().length];
        // Catching NoSuchFieldError per constant keeps the rest of the table usable if one of
        // these constants is absent from the enum at run time.
        try {
            iArr[ChannelsType.Stereo.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ChannelsType.FillFromLeft.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ChannelsType.FillFromRight.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$types$ChannelsType = iArr;
    }
}
