package app.editor.preview

import android.content.Context
import android.graphics.Bitmap
import app.editor3.MediaSelection
import app.editor3.TitleSelection
import app.export.files.TitleBitmapRenderer
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the selected title into a bitmap and hands it to the host on the main thread; the
 * selection must be a TitleSelection.
 */
class TitlePreviewLoader(
    private val host: ExternalPreviewPresentation,
    private val titleSource: MediaSelection
) {

    suspend fun CoroutineScope.load() {
        // Fails early when the view model has not been initialized yet
        host.exportViewModel!!
        // Throws ClassCastException if the selection is any other MediaSelection.
        val model: MediaAsset.Title? = (titleSource as TitleSelection).title
        val context: Context = host.getContext()
        val previewHeight = host.minSize.y
        val titleModel: TitleModel? = model?.titleModel
        // A missing title or title model gives a null bitmap, which is still passed on.
        val titleBitmap: Bitmap? = if (model != null && titleModel != null) {
            // 16:9 preview sized from the host's height
            TitleBitmapRenderer.renderBitmap(
                model = titleModel, context = context, width = previewHeight * 16 / 9, height = previewHeight
            )
        } else {
            null
        }
        // Only the bitmap hand-off runs on Main; rendering stays on the caller's dispatcher.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, SetPreviewBitmapCoroutine(host, titleBitmap, null) as suspend CoroutineScope.() -> Any?)
    }
}

/**
 * The launch block of ExternalPreviewPresentation's title preview (PreviewActionHandler, a TitleSelection):
 * runs [TitlePreviewLoader.load] on the launching scope. The continuation argument is the launch's (null).
 */
class TitlePreviewCoroutine(
    private val host: ExternalPreviewPresentation,
    private val titleSource: MediaSelection,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(TitlePreviewLoader(host, titleSource)) { scope.load() }
}
