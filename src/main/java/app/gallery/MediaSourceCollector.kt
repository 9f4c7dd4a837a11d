/*
 * Reacts to each emitted media source selection by updating the gallery view state and restarting
 * the background work that feeds that source. A selection first writes its name, multiselect flag
 * and config into state. It then relaunches the source observer, clears jobs and loads content,
 * and cancels the per-source jobs. Next it launches only the jobs for the selected source kind,
 * and finally sets the loading flag. These jobs run in the view model's coroutineScope and are
 * kept in its job fields, so the next selection can cancel them.
 */
package app.gallery

import app.media.LoadStatus
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.media3.StoryblocksRepository
import app.media3.TitleRepositoryImpl

class MediaSourceCollector(
    private val viewModel: GalleryViewModel
) : FlowCollector<MediaSourceState?> {
    /**
     * Lets the collector be passed straight to a flow's collect; each emission runs the full
     * source switch in the collecting coroutine.
     */
    override suspend fun emit(value: MediaSourceState?) {
        handleMediaSource(value)
    }

    suspend fun handleMediaSource(mediaSourceState: MediaSourceState?) {
        // A null state is ignored: view state and running jobs stay as they were.
        mediaSourceState ?: return
        with(viewModel) {

            // Tooltip, multiselect visibility and config are derived from the new source before
            // any loading starts.
            setViewState {
                copy(
                    mediaSourceState = mediaSourceState,
                    searchMediaTooltip = mediaSourceState.mediaSourceName,
                    isShowMultiselect = mediaSourceState.mainMediaSource.isMultiselectSupport(),
                    mediaSourceConfig = mediaSourceConfigFor(mediaSourceState.mainMediaSource)
                )
            }

            val mainMediaSource = mediaSourceState.mainMediaSource

            // Cancelling first keeps a single observeMediaSource running; without it each switch
            // would leave an earlier observer collecting.
            jobDefault?.cancel()
            jobDefault = coroutineScope.launch(dispatcher()) {
                observeMediaSource(mainMediaSource)
            }

            clearJobs()

            loadMediaSourceContent(mediaSourceState.mainMediaSource)

            // Stop every source-specific job before starting the ones for the current source
            sourceContentJob?.cancel()
            userMediaJob?.cancel()
            storyblocksJob?.cancel()
            transitionsJob?.cancel()
            storyblocksSourceJob?.cancel()
            storyblocksStatesJob?.cancel()
            sourceSearchJob?.cancel()
            titlesJob?.cancel()
            billingJob?.cancel()
            storyblocksUsedJob?.cancel()
            sourceRefreshJob?.cancel()
            allFilesJob?.cancel()
            latestFileJob?.cancel()
            importsJob?.cancel()
            mediaContentJob?.cancel()
            // Branches on the source held in view state, not on the parameter; for kinds not
            // listed, every job cancelled above stays cancelled and nothing is relaunched.
            when (currentValue.mediaSourceState.mainMediaSource) {
                is MainMediaSource.Files -> {
                    clearFileJobs()
                    allFilesJob =
                        coroutineScope.launch(dispatcher()) { loadAllFiles() }
                    latestFileJob =
                        coroutineScope.launch(dispatcher()) { loadLatestFile() }
                }

                is MainMediaSource.Imported -> {
                    clearFileJobs()
                    importsJob =
                        coroutineScope.launch(dispatcher()) { loadImports() }
                }

                is MainMediaSource.Media -> {
                    // User media starts before clearFileJobs here, whereas the other file-clearing
                    // branches clear first.
                    userMediaJob =
                        coroutineScope.launch(dispatcher()) { loadUserMedia() }
                    clearFileJobs()
                    mediaContentJob =
                        coroutineScope.launch(dispatcher()) { loadMediaContent() }
                }

                is MainMediaSource.Transition -> {
                    transitionsJob =
                        coroutineScope.launch(dispatcher()) { loadTransitions() }
                }

                is MainMediaSource.Storyblocks -> {
                    clearFileJobs()

                    storyblocksSourceJob =
                        coroutineScope.launch(dispatcher()) { sourceFlowCollect() }
                    storyblocksStatesJob =
                        coroutineScope.launch(dispatcher()) { collectStates() }
                    storyblocksJob =
                        coroutineScope.launch(dispatcher()) {
                            collectStoryblocks()
                        }
                    // Billing values pass on only when they differ from the previous one; upstream
                    // runs on IO while onBillingChanged runs in coroutineScope's context.
                    billingJob =
                        (storyblocksRepository as StoryblocksRepository).billingFlow
                            .distinctUntilChanged()
                            .flowOn(Dispatchers.IO)
                            .onEach { onBillingChanged(it) }
                            .launchIn(
                                coroutineScope
                            )
                    storyblocksUsedJob = coroutineScope.launch(dispatcher()) {
                        listenStoryblocksUsed()
                    }
                }

                is MainMediaSource.Titles -> {
                    // Titles come from the database table: each selectAll emission is mapped to
                    // titles on IO and handed to TitlesHandler.
                    val repository = titleRepository.repository as TitleRepositoryImpl
                    titlesJob =
                        repository.dao
                            .selectAll()
                            .map { repository.toTitles(it) }
                            .flowOn(Dispatchers.IO)
                            .collectIn(coroutineScope, TitlesHandler(viewModel))
                }
                else -> {}
            }

            // A Media source shows loading only while media or album status is still INITIAL, and
            // otherwise keeps the current flag; Titles leaves the flag untouched; every other
            // source clears it. For example, Media with a non-INITIAL mediaLoadStatus and an
            // INITIAL albumsLoadStatus sets isLoading to true.
            val source = currentMainMediaSource()
            if (source is MainMediaSource.Media) {
                if (currentValue.mediaLoadStatus == LoadStatus.INITIAL ||
                    currentValue.albumsLoadStatus == LoadStatus.INITIAL
                ) {
                    setViewState {
                        copy(
                            isLoading = true
                        )
                    }
                }
            } else if (source !is MainMediaSource.Titles) {
                setViewState {
                    copy(
                        isLoading = false
                    )
                }
            }
        }
    }
}
