/*
 * Produces the base Gson configuration: a fresh builder with custom adapters for the project's
 * geometry, color, date, LUT, vector, shape-path and parameter types, plus output formatting
 * options. GsonFactory starts from this builder and may register more before calling create().
 */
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

import com.google.gson.GsonBuilder;

import java.util.Date;

public final class GsonBuilderFactory {
    // builder with the project's custom type adapters registered
    public static GsonBuilder createGsonBuilder() {
        // A new builder is made on each call, so additions one caller makes do not leak into
        // another caller's configuration.
        GsonBuilder builder = new GsonBuilder();
        // Characters such as < > & are written literally instead of as unicode escapes.
        builder.disableHtmlEscaping();
        // Each adapter is bound to its exact class; registerTypeAdapter does not cover subclasses.
        builder.registerTypeAdapter(UIColor.class, new UIColorTypeAdapter());
        builder.registerTypeAdapter(Date.class, new ISO8601DateTypeAdapter());
        builder.registerTypeAdapter(GCRect.class, new GCRectTypeAdapter());
        builder.registerTypeAdapter(LumaProjectLutData.class, new LutDataTypeAdapter());
        builder.registerTypeAdapter(GCSizeF.class, new GCSizeFTypeAdapter());
        builder.registerTypeAdapter(GCSize.class, new GCSizeTypeAdapter());
        builder.registerTypeAdapter(NumberVector.class, new NumberVectorTypeAdapter());
        builder.registerTypeAdapter(ShapePath.Element.class, new ShapePathElementTypeAdapter());
        builder.registerTypeAdapter(ParmValues.class, new SpryParmValueSerializer());
        // Output is indented across multiple lines rather than written compactly.
        builder.setPrettyPrinting();
        // NaN and infinite values are written out instead of making serialization throw
        // IllegalArgumentException.
        builder.serializeSpecialFloatingPointValues();
        return builder;
    }
}
