/*
 * Builds a table once, at class load, that maps MissingMediaType ordinals to case numbers 1 to 3.
 */
package app.projectlist.bindings;

import com.pelnodor.luma.domain.entity.warning.MissingMediaType;

// Maps MissingMediaType ordinals to switch case indices.
public abstract class MissingMediaTypeMapping {
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$warning$MissingMediaType;

    static {
        int[] is = new int[MissingMediaType.values().length];
        try {
            // Each entry has its own try, so a constant missing at run time is skipped and its
            // slot stays 0.
            is[MissingMediaType.AllMediaExists.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MissingMediaType.Device.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MissingMediaType.External.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$warning$MissingMediaType = is;
    }
}
