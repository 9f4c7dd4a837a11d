/*
 * Serializes ParmValues with a private Gson instance instead of the outer context, so the values
 * inside use the adapters listed here whatever the outer Gson has registered. The tree it builds
 * is placed into the outer output.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.pelnodor.luma.domain.entity.project.lumapackage.GCRect
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSizeF
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectLutData
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector
import com.pelnodor.luma.domain.entity.project.lumapackage.ParmValues
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor
import com.pelnodor.luma.domain.entity.title.ShapePath
import java.lang.reflect.Type
import java.util.Date

internal class SpryParmValueSerializer : JsonSerializer<ParmValues> {
    /**
     * NaN and Infinity floats are accepted instead of throwing. Pretty printing and HTML escaping
     * apply only when text is written, so the outer writer decides those for the tree built here.
     */
    private val gson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .registerTypeAdapter(UIColor::class.java, UIColorTypeAdapter())
        .registerTypeAdapter(Date::class.java, ISO8601DateTypeAdapter())
        .registerTypeAdapter(GCRect::class.java, GCRectTypeAdapter())
        .registerTypeAdapter(LumaProjectLutData::class.java, LutDataTypeAdapter())
        .registerTypeAdapter(GCSizeF::class.java, GCSizeFTypeAdapter())
        .registerTypeAdapter(GCSize::class.java, GCSizeTypeAdapter())
        .registerTypeAdapter(NumberVector::class.java, NumberVectorTypeAdapter())
        .registerTypeAdapter(ShapePath.Element::class.java, ShapePathElementTypeAdapter())
        .setPrettyPrinting()
        .serializeSpecialFloatingPointValues()
        .create()

    override fun serialize(
        src: ParmValues,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // Gson picks the runtime class of src, so a ParmValues subclass is written with its own
        // fields, and the context argument goes unused.
        return gson.toJsonTree(src)
    }
}
