/*
 * Converts a TitleImage to its cached form and back by copying id, name, path and the custom flag
 * field by field, so a round trip yields an object with the same four values. Either direction
 * throws ClassCastException if it is given the other type.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.title.CachedTitleImage;
import com.pelnodor.luma.domain.entity.title.TitleImage;
import util.mapping.ValueMapper;

public final class TitleImageCacheConverter implements ValueMapper {
    @Override
    public final Object transform(Object model) {
        TitleImage titleImage = (TitleImage) model;
        return new CachedTitleImage(titleImage.getId(), titleImage.getName(), titleImage.getPath(), titleImage.isCustom());
    }

    @Override
    public final Object reverse(Object cached) {
        CachedTitleImage cachedTitleImage = (CachedTitleImage) cached;
        return new TitleImage(cachedTitleImage.getId(), cachedTitleImage.getName(), cachedTitleImage.getPath(), cachedTitleImage.isCustom());
    }
}
