/*
 * Picks a combined settings flow for the chosen media source and collects it into a
 * ViewSettingsCollector bound to the view model. Every branch reads the same preference store,
 * taken by casting viewAndSortRepo to MediaRepository, and passes three wrapped dataFlow() streams
 * and a ViewSettingsBuilder to l3.C. Only the wrapper types, their integer arguments and the
 * builder argument differ between sources. Because collect suspends while the flow keeps emitting,
 * invoke returns only when that flow completes.
 */
package app.gallery

import app.media3.FlowCollectorSwitch
import app.media3.MediaRepository
import app.sync.FlowWrapper
import app.importing.ViewSettingsBuilder
import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import kotlinx.coroutines.CoroutineScope

class MediaSourceLoadTask(
    private val viewModel: GalleryViewModel,
    private val source: MainMediaSource,
) {

    /**
     * scope is not used; inside apply the receiver is viewSortActions, which supplies
     * viewAndSortRepo.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.viewSortActions.apply {
            // Branches are equality checks, so a MainMediaSource value not listed here reaches
            // else and throws NoWhenBranchMatchedException.
            val settingsFlow = when {
                // In every branch the cast throws ClassCastException unless viewAndSortRepo is a
                // MediaRepository.
                source == MainMediaSource.Files -> {
                    (viewAndSortRepo as MediaRepository).preferenceStore.run {
                        // The ViewSettingsBuilder argument rises by one per branch, from 1 here
                        // for Files to 9 for WD, so no two sources share one.
                        l3.C(
                            FlowWrapper(dataFlow(), 22),
                            FlowWrapper(dataFlow(), 21),
                            FlowWrapper(dataFlow(), 20),
                            ViewSettingsBuilder(1)
                        )
                    }
                }
                // Imported uses FlowCollectorSwitch for its first two streams and FlowWrapper for
                // the third, unlike Files, FrameIO and GNARBOX, which use FlowWrapper for all
                // three.
                source == MainMediaSource.Imported -> {
                    (viewAndSortRepo as MediaRepository).preferenceStore.run {
                        l3.C(
                            FlowCollectorSwitch(dataFlow(), 1),
                            FlowCollectorSwitch(dataFlow(), 0),
                            FlowWrapper(dataFlow(), 29),
                            ViewSettingsBuilder(2)
                        )
                    }
                }
                source == MainMediaSource.FrameIO -> {
                    (viewAndSortRepo as MediaRepository).preferenceStore.run {
                        l3.C(
                            FlowWrapper(dataFlow(), 25),
                            FlowWrapper(dataFlow(), 24),
                            FlowWrapper(dataFlow(), 23),
                            ViewSettingsBuilder(3)
                        )
                    }
                }
                source == MainMediaSource.GNARBOX -> {
                    (viewAndSortRepo as MediaRepository).preferenceStore.run {
                        l3.C(
                            FlowWrapper(dataFlow(), 28),
                            FlowWrapper(dataFlow(), 27),
                            FlowWrapper(dataFlow(), 26),
                            ViewSettingsBuilder(4)
                        )
                    }
                }
                // From Media to WD, every branch uses FlowCollectorSwitch for all three streams.
                source == MainMediaSource.Media -> {
                    (viewAndSortRepo as MediaRepository).preferenceStore.run {
                        l3.C(
                            FlowCollectorSwitch(dataFlow(), 4),
                            FlowCollectorSwitch(dataFlow(), 3),
                            FlowCollectorSwitch(dataFlow(), 2),
                            ViewSettingsBuilder(5)
                        )
                    }
                }
                source == MainMediaSource.Storyblocks -> {
                    (viewAndSortRepo as MediaRepository).preferenceStore.run {
                        l3.C(
                            FlowCollectorSwitch(dataFlow(), 12),
                            FlowCollectorSwitch(dataFlow(), 9),
                            FlowCollectorSwitch(dataFlow(), 6),
                            ViewSettingsBuilder(6)
                        )
                    }
                }
                source == MainMediaSource.Titles -> {
                    (viewAndSortRepo as MediaRepository).preferenceStore.run {
                        l3.C(
                            FlowCollectorSwitch(dataFlow(), 15),
                            FlowCollectorSwitch(dataFlow(), 14),
                            FlowCollectorSwitch(dataFlow(), 13),
                            ViewSettingsBuilder(7)
                        )
                    }
                }
                source == MainMediaSource.Transition -> {
                    (viewAndSortRepo as MediaRepository).preferenceStore.run {
                        l3.C(
                            FlowCollectorSwitch(dataFlow(), 18),
                            FlowCollectorSwitch(dataFlow(), 17),
                            FlowCollectorSwitch(dataFlow(), 16),
                            ViewSettingsBuilder(8)
                        )
                    }
                }
                // WD's arguments 21, 20 and 19 overlap those Files passes, but here they go to
                // FlowCollectorSwitch rather than FlowWrapper.
                source == MainMediaSource.WD -> {
                    (viewAndSortRepo as MediaRepository).preferenceStore.run {
                        l3.C(
                            FlowCollectorSwitch(dataFlow(), 21),
                            FlowCollectorSwitch(dataFlow(), 20),
                            FlowCollectorSwitch(dataFlow(), 19),
                            ViewSettingsBuilder(9)
                        )
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The chosen flow goes through l3.K, and one ViewSettingsCollector built from
            // viewModel receives the result for the whole call.
            l3.K(settingsFlow).collect(ViewSettingsCollector(viewModel))
        }
    }
}
