package app.util

import android.content.Context
import android.graphics.Bitmap
import app.export.files.renderLayers
import com.pelnodor.luma.domain.entity.title.TitleLayer

/** The title's layers drawn into one bitmap of the given size (ProjectViewModel's title thumbnail). */
fun renderTitleBitmap(layers: List<TitleLayer>, context: Context, width: Int, height: Int): Bitmap =
    renderLayers(layers, context, width, height)
