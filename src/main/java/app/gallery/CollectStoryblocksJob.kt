package app.gallery

import app.continuation.downloadCachedMedia
import app.datastore.EntryKeyComparator
import com.google.android.gms.internal.measurement.l3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Collects cached valsara media, ordered through EntryKeyComparator.INSTANCE, upstream on IO;
 * each item goes to handleValsara.
 */
internal suspend fun GalleryViewModel.collectStoryblocksJob() {
    l3.L(EntryKeyComparator.INSTANCE, storyblocksRepository.downloadCachedMedia())
        .flowOn(Dispatchers.IO)
        .collect { handleValsara(it) }
}
