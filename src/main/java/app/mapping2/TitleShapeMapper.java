package app.mapping2;

import com.pelnodor.luma.data.cache.model.title.CachedTitleShape;
import com.pelnodor.luma.domain.entity.title.TitleShape;
import util.mapping.ValueMapper;

/**
 * Converts title shapes to and from their cached form, copying id, name and shape path both ways.
 */
public final class TitleShapeMapper implements ValueMapper {
    @Override
    public final Object transform(Object model) {
        TitleShape titleShape = (TitleShape) model;
        return new CachedTitleShape(titleShape.getId(), titleShape.getName(), titleShape.getPath());
    }

    @Override
    public final Object reverse(Object cached) {
        CachedTitleShape cachedTitleShape = (CachedTitleShape) cached;
        return new TitleShape(cachedTitleShape.getId(), cachedTitleShape.getName(), cachedTitleShape.getShapePath());
    }
}
