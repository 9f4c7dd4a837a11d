/*
 * Declares the fixed list of keying presets as VideoFilter.KeyFilter values, built once when the
 * class loads: four ChromaKey entries followed by two LumaKey entries.
 */
package app.filter2;

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.key.ChromaKeyFilterType;
import com.pelnodor.luma.domain.entity.filters.video.key.LumaKeyFilterType;

import app.media2.ListFactory;

import java.util.List;

public abstract class KeyFilters {

    /**
     * Each entry begins with 0, true, false, its type constant and false, and every ChromaKey
     * entry ends with false. The two LumaKey presets mirror each other: DarkLumaKey leads with 0f
     * and 0.35f and ends with false, while LightLumaKey leads with 0.65f and 1f and ends with
     * true.
     */
    public static final List<VideoFilter.KeyFilter> keyFilters = ListFactory.listOf(new VideoFilter.KeyFilter[]{
            new VideoFilter.KeyFilter.ChromaKey(0, true, false,
                    ChromaKeyFilterType.GreenScreenKey, false, 0f, 255f, 49f, 40f, 50f, 50f, 0, 2f, 100, false
            ),
            new VideoFilter.KeyFilter.ChromaKey(0, true, false,
                    ChromaKeyFilterType.BlueScreenKey, false, 26f, 0f, 248f, 40f, 50f, 50f, 1, 2f, 31, false
            ),
            new VideoFilter.KeyFilter.ChromaKey(0, true, false,
                    ChromaKeyFilterType.OceanKey, false, 0f, 35f, 29f, 68f, 94.5f, 36f, 1, 2f, 0, false
            ),
            new VideoFilter.KeyFilter.ChromaKey(0, true, false,
                    ChromaKeyFilterType.BlueSkyKey, false, 61f, 121f, 189f, 40f, 60f, 40f, 1, 2f, 0, false
            ),
            new VideoFilter.KeyFilter.LumaKey(0, true, false,
                    LumaKeyFilterType.DarkLumaKey, false, 0f, 0.35f, 20, 1, 3f, false
            ),
            new VideoFilter.KeyFilter.LumaKey(0, true, false,
                    LumaKeyFilterType.LightLumaKey, false, 0.65f, 1f, 10, 2, 3f, true
            )
    });
}
