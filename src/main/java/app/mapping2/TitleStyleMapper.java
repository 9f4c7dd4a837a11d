/*
 * Converts title styles between the domain TitleStyle and the cached CachedTitleStyle. Both
 * directions copy the id, name and custom flag, then copy the face, edge, shadow and scale
 * attribute groups field by field. transform goes from domain to cached and reverse goes back;
 * each casts its argument and delegates to one of the two converters.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.title.CachedTitleStyle;
import com.pelnodor.luma.data.cache.model.title.EdgeAttributes;
import com.pelnodor.luma.data.cache.model.title.FaceAttributes;
import com.pelnodor.luma.data.cache.model.title.ScaleAttributes;
import com.pelnodor.luma.data.cache.model.title.ShadowAttributes;
import com.pelnodor.luma.domain.entity.title.TitleStyle;
import util.mapping.ValueMapper;

public final class TitleStyleMapper implements ValueMapper {
    /**
     * Static, so it can be called without a mapper instance. Each attribute getter on the cached
     * style must return non-null, because its fields are read immediately.
     */
    public static TitleStyle toTitleStyle(CachedTitleStyle cached) {
        int id = cached.getId();
        String name = cached.getName();
        boolean custom = cached.isCustom();
        FaceAttributes faceCached = cached.getFaceAttributes();
        TitleStyle.FaceAttributes faceTitleStyle = new TitleStyle.FaceAttributes(faceCached.getColor(), faceCached.getOpacity());
        EdgeAttributes edgeCached = cached.getEdgeAttributes();
        TitleStyle.EdgeAttributes edgeTitleStyle = new TitleStyle.EdgeAttributes(edgeCached.getColor(), edgeCached.getOpacity(), edgeCached.getWidth());
        // The cached shadow holds five values. The domain shadow's sixth argument is set to false
        // here, so a style sent through toCachedTitleStyle and back comes out with that flag
        // false.
        ShadowAttributes shadowCached = cached.getShadowAttributes();
        // Default-argument constructor: mask 32 leaves the sixth argument at its default value.
        TitleStyle.ShadowAttributes shadowTitleStyle = new TitleStyle.ShadowAttributes(shadowCached.getColor(), shadowCached.getOpacity(), shadowCached.getAngleDegress(), shadowCached.getDistance(), shadowCached.getBlur(), false);

        // Rotation and the three scale percentages are passed in the same order the constructor
        // takes them.
        ScaleAttributes scaleCached = cached.getScaleAttributes();
        TitleStyle.ScaleAttributes scaleTitleStyle = new TitleStyle.ScaleAttributes(scaleCached.getRotationDegress(), scaleCached.getScalePercent(), scaleCached.getScaleXPercent(), scaleCached.getScaleYPercent());
        return new TitleStyle(id, name, custom, faceTitleStyle, edgeTitleStyle, shadowTitleStyle, scaleTitleStyle);
    }

    /**
     * Mirror of toTitleStyle. The domain shadow's sixth field is not read, because the cached
     * shadow constructor takes only color, opacity, angle, distance and blur.
     */
    public final CachedTitleStyle toCachedTitleStyle(TitleStyle model) {
        int id = model.getId();
        String name = model.getName();
        boolean custom = model.isCustom();
        TitleStyle.FaceAttributes faceTitleStyle = model.getFaceAttributes();
        FaceAttributes faceCached = new FaceAttributes(faceTitleStyle.getColor(), faceTitleStyle.getOpacity());
        TitleStyle.EdgeAttributes edgeTitleStyle = model.getEdgeAttributes();
        EdgeAttributes edgeCached = new EdgeAttributes(edgeTitleStyle.getColor(), edgeTitleStyle.getOpacity(), edgeTitleStyle.getWidth());
        TitleStyle.ShadowAttributes shadowTitleStyle = model.getShadowAttributes();
        ShadowAttributes shadowCached = new ShadowAttributes(shadowTitleStyle.getColor(), shadowTitleStyle.getOpacity(), shadowTitleStyle.getAngleDegress(), shadowTitleStyle.getDistance(), shadowTitleStyle.getBlur());
        TitleStyle.ScaleAttributes scaleTitleStyle = model.getScaleAttributes();
        ScaleAttributes scaleCached = new ScaleAttributes(scaleTitleStyle.getRotationDegress(), scaleTitleStyle.getScalePercent(), scaleTitleStyle.getScaleXPercent(), scaleTitleStyle.getScaleYPercent());
        // Default-argument constructor: mask 128 leaves the eighth argument at its default value.
        return new CachedTitleStyle(id, name, custom, faceCached, edgeCached, shadowCached, scaleCached, null);
    }

    /**
     * Casts without checking, so any argument that is not a TitleStyle throws ClassCastException.
     */
    @Override
    public final Object transform(Object t) { return toCachedTitleStyle((TitleStyle) t); }
    /**
     * Likewise casts without checking and expects a CachedTitleStyle.
     */
    @Override
    public final Object reverse(Object t) { return toTitleStyle((CachedTitleStyle) t); }
}
