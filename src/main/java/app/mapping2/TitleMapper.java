package app.mapping2;

import com.pelnodor.luma.data.cache.model.title.CachedTitle;
import com.pelnodor.luma.domain.entity.title.TitleModel;

/**
 * Maps a cached title row to its domain model; the repositories hold one and call it per row.
 */
public final class TitleMapper {
    public final TitleModel toTitleModel(CachedTitle cached) {
        return TitleMappingKt.toTitleModel(cached);
    }
}
