/*
 * Lookup table that a switch over MediaType reads, giving Image and Audio their own case numbers.
 */
package app.media;

import com.pelnodor.luma.domain.entity.MediaInfo;

// Maps MediaType ordinals to the case indices of a switch.
public abstract class MediaTypeMapping {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$MediaInfo$MediaType;

    static {
        // Sized by the enum's constant count; unlisted constants keep 0, which lands on the
        // switch's default branch.
        int[] mapping = new int[MediaInfo.MediaType.values().length];
        // Catching NoSuchFieldError lets initialization finish if a constant is absent from the
        // enum at runtime.
        try {
            mapping[MediaInfo.MediaType.Image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaInfo.MediaType.Audio.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$MediaInfo$MediaType = mapping;
    }
}
