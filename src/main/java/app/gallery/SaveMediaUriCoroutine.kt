/*
 * Passes the media source type and a possibly null URI to the view model's save use case.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import java.net.URI

suspend fun SaveMediaUriCoroutine(viewModel: GalleryViewModel, mediaSourceType: MainMediaSource, src: URI?) {
    viewModel.saveMediaUriUseCase(mediaSourceType, src)
}
