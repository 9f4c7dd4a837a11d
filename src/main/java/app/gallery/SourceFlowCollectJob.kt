package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import app.media3.StoryblocksSearchApiImpl

/**
 * transformLatest cancels clearGallery for an older valsara once a newer one arrives, and
 * repeats are filtered after the IO hop.
 */
context(viewModel: GalleryViewModel)
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun sourceFlowCollect() =
    (viewModel.storyblocksSearchApi as StoryblocksSearchApiImpl).selectedValsaraFlow
        .transformLatest { valsara ->
            viewModel.clearGallery(valsara)
        }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()
        .collect(ValsaraHandler(viewModel))
