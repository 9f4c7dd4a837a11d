/*
 * Does one of two things chosen by type. With 0 it tests whether a TitleLayer has the held layer's
 * id. With any other type it wraps the held layer, restyled with the given TitleStyle, in a
 * TitleStyleItem.
 */
package app.title

import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleStyle

internal class LayerSelector(
    private val layer: TitleLayer,
    private val type: Int,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?) = when (type) {
        0 ->
            (value as TitleLayer).id == layer.id
        else ->
            TitleStyleItem(layer.sealedCopy(style = value as TitleStyle))
    }
}
