package app.titles.layout

import android.content.Context
import android.util.Size
import android.util.SizeF
import app.export.files.TitleBitmapRenderer
import com.pelnodor.luma.domain.entity.title.TitleLayer

/** The title renderer's frame fitting and text measurement under the names the title scale gesture uses. */
object TitleLayoutUtils {

    @JvmStatic
    fun fitSize(projectRatio: Float, width: Int, height: Int): Size =
        TitleBitmapRenderer.fitSize(projectRatio, width, height)

    @JvmStatic
    fun measureText(context: Context, layer: TitleLayer.TitleTextLayer, projectSize: Size): SizeF =
        TitleBitmapRenderer.textSize(context, layer, projectSize)
}
