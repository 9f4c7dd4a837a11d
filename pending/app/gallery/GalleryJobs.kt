package app.gallery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The launch blocks the gallery's Java lambdas start with l3.R0(scope, context, null, Job(viewModel, ..., null), n):
// each runs the suspend step its decompiled continuation was rebuilt as (the function of the same name beside it).
// The trailing Continuation is the decompiled constructor's completion slot (always null at these calls).

/** Rename of a title (TextSubmitAction 0): [loadPageJob] with the title id and the typed name. */
class LoadPageJob(
    private val viewModel: GalleryViewModel,
    private val titleId: Int,
    private val name: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPageJob(titleId, name)
}

/** Rename of a transition (TextSubmitAction 1): [cacheMediaTransitionJob]. */
class CacheMediaTransitionJob(
    private val viewModel: GalleryViewModel,
    private val transitionId: Int,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cacheMediaTransitionJob(transitionId, name)
}

/** Notes of a file (GalleryRequestLambda 1): [storeEntry] with the file uri and the notes. */
class StoreEntryCoroutine(
    private val viewModel: GalleryViewModel,
    private val fileUri: String,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.storeEntry(fileUri, notes)
}

/** Notes of a media item (GalleryRequestLambda 2): [saveMetadata] with its src and the notes. */
class SaveMetadataCoroutine(
    private val viewModel: GalleryViewModel,
    private val mediaSrc: String,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveMetadata(mediaSrc, notes)
}

/** Notes of a storyblocks item (GalleryRequestLambda 3): [setSelectedPage] with its id and the notes. */
class SetSelectedPageCoroutine(
    private val viewModel: GalleryViewModel,
    private val valsaraId: Int,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setSelectedPage(valsaraId, notes)
}

/** Notes of a title (GalleryRequestLambda's default kind): [updateNotes] with the title id and the notes. */
class UpdateNotesCoroutine(
    private val viewModel: GalleryViewModel,
    private val titleId: Int,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateNotes(titleId, notes)
}

/** The storyblocks availability check (GalleryButtonClickListener): [showStoryblocksAvailableJob]. */
class ShowStoryblocksAvailableJob(
    private val viewModel: GalleryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.showStoryblocksAvailableJob()
}

/** The view-and-sort flag switch (ViewActionAdapter): [applyFlagJob]. */
class ApplyFlagJob(
    private val viewModel: GalleryViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyFlagJob(enabled)
}
