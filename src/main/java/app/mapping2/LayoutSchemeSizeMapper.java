/*
 * Converts between the domain layout-scheme size and its cached row in both directions, copying an
 * id and two fractions. transform goes from domain to cache, reverse goes from cache to domain,
 * and mapToEntity simply delegates to reverse.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedLayoutSchemeSize;
import com.pelnodor.luma.domain.entity.helpsettings.LayoutSchemeSize;
import util.mapping.ValueMapper;

public final class LayoutSchemeSizeMapper implements ValueMapper {

    @Override
    public final Object transform(Object o) {
        LayoutSchemeSize model = (LayoutSchemeSize) o;
        // The domain object's layout scheme id fills the cached row's first field, which reverse
        // reads back through getId.
        return new CachedLayoutSchemeSize(
            model.getLayoutSchemeId(),
            model.getFractionX(),
            model.getFractionY()
        );
    }

    @Override
    public final Object reverse(Object o) {
        // Throws ClassCastException when given anything other than a cached row, and mapToEntity
        // inherits that behavior.
        CachedLayoutSchemeSize cached = (CachedLayoutSchemeSize) o;
        return new LayoutSchemeSize(
            cached.getId(),
            cached.getFractionX(),
            cached.getFractionY()
        );
    }

    /** The domain size of a cached row (as reverse), under the name LayoutSchemeSizeLoader calls. */
    public final LayoutSchemeSize mapToEntity(CachedLayoutSchemeSize cached) {
        return (LayoutSchemeSize) reverse(cached);
    }
}
