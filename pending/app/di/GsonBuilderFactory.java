package app.di;

import com.pelnodor.luma.data.serialization.GCRectTypeAdapter;
import com.pelnodor.luma.data.serialization.GCSizeFTypeAdapter;
import com.pelnodor.luma.data.serialization.GCSizeTypeAdapter;
import com.pelnodor.luma.data.serialization.ISO8601DateTypeAdapter;
import com.pelnodor.luma.data.serialization.LutDataTypeAdapter;
import com.pelnodor.luma.data.serialization.NumberVectorTypeAdapter;
import com.pelnodor.luma.data.serialization.ShapePathElementTypeAdapter;
import com.pelnodor.luma.data.serialization.SpryParmValueSerializer;
import com.pelnodor.luma.data.serialization.UIColorTypeAdapter;
import com.pelnodor.luma.domain.entity.project.lumapackage.GCRect;
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize;
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSizeF;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectLutData;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;
import com.pelnodor.luma.domain.entity.project.lumapackage.ParmValues;
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor;
import com.pelnodor.luma.domain.entity.title.ShapePath;

import com.google.gson.k_2;

import java.util.Date;

/**
 * Holds the base Gson setup that every configuration in GsonFactory starts from.
 */
public final class GsonBuilderFactory {
    // builder with the project's custom type adapters registered
    public static k_2 createGsonBuilder() {
        k_2 builder = new k_2();
        // These flags are set on a fresh builder every call, so each Gson built from it gets the
        // same settings and registrations.
        builder.k = false;
        // Each adapter is bound to the exact class named next to it, so subclasses are not covered
        // by these registrations.
        builder.b(new UIColorTypeAdapter(), UIColor.class);
        builder.b(new ISO8601DateTypeAdapter(), Date.class);
        builder.b(new GCRectTypeAdapter(), GCRect.class);
        builder.b(new LutDataTypeAdapter(), LumaProjectLutData.class);
        builder.b(new GCSizeFTypeAdapter(), GCSizeF.class);
        builder.b(new GCSizeTypeAdapter(), GCSize.class);
        builder.b(new NumberVectorTypeAdapter(), NumberVector.class);
        builder.b(new ShapePathElementTypeAdapter(), ShapePath.Element.class);
        // Parameter values are written and read through a custom serializer rather than by
        // reflection on their fields.
        builder.b(new SpryParmValueSerializer(), ParmValues.class);
        builder.l = true;
        builder.j = true;
        return builder;
    }
}
