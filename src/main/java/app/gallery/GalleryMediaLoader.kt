package app.gallery

import androidx.lifecycle.lifecycleScope
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import kotlinx.coroutines.launch

/**
 * The gallery fragment's loader (GalleryFragmentCoroutine: `loader.load()` after the view model's loadGallery):
 * the device media scan runs again in the fragment's scope, so the media store's changes reach the Media source.
 */
class GalleryMediaLoader(private val fragment: GalleryFragment) {
    fun load() {
        fragment.lifecycleScope.launch { fragment.viewModel.mediaSyncSource.prefetchMedia() }
    }
}
