package app.storyline

import analytics.AnalyticsModule
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.flow.ExactSeekAction
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * The storyline's clip edits through the view model the app's component builds, on the open project of
 * its project interactor: a pinch released on a clip splits it at the playhead (splitContent), the delete
 * removes clips (deleteAssets -> RemoveAssetListAction -> TrackAssetEditor.removeAssets) and the duplicate
 * button copies the selected clip (onDuplicateClick -> DuplicateSelectedAssetsAction).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorylineClipEditsTest {

    private fun viewModel(): StoryLineViewModel {
        val context = RuntimeEnvironment.getApplication()
        val lifecycleScope = com.bumptech.glide.d_2.I(ProcessLifecycleOwner.get().lifecycle)
        val appVersion = AppVersion.getAppVersionByCategory(AppCategory.getAppCategory("Education"), false, false)
        // As LumaApp.onCreate builds it.
        val component = AppComponent(
            DispatcherProvider(), ApiModule(), AnalyticsModule(), SettingsStores(), AnalyticsModule(), ApiModule(),
            GsonBuilderFactory(), AnalyticsModule(), AssetCache(), ApiModule(), ApiModule(), ApiModule(),
            ApiModule(), AnalyticsModule(),
            context, ChromeOSDevice(false), ContextHolder(context), appVersion, context.contentResolver, lifecycleScope,
        ).also { it.bindBlockProviders() }
        return component.allViewModelProviders[StoryLineViewModel::class.java]!!.get() as StoryLineViewModel
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun title(id: Int, start: Long) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    private fun StoryLineViewModel.open(vararg clips: MediaAsset) {
        val project = Project(frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = clips.toList())))
        runBlocking { projectInteractor.updateProject(project, false, "open") }
        waitFor { getProject().trackList.flatMap { it.assetList }.any { it.id == clips[0].id } }
    }

    /** The titles of the open project, by track level, as (id, start, end). */
    private fun StoryLineViewModel.titles() = runBlocking { projectInteractor.projectFlow.first() }.trackList
        .flatMap { track -> track.assetList.filterIsInstance<MediaAsset.Title>().map { Triple(track.level, it.id, it.startPosition to it.endPosition) } }

    @Test
    fun aPinchReleasedOnAClipSplitsItAtThePlayhead() {
        val viewModel = viewModel()
        viewModel.open(title(1, 0L))
        viewModel.seekTo(1500L, ExactSeekAction())
        waitFor { viewModel.getPositionOffset() == 1500L }

        runBlocking { viewModel.splitContent(0, 1) }

        val titles = viewModel.titles()
        assertEquals(listOf(0L to 1500L, 1500L to 4000L), titles.map { it.third })
        assertEquals(1, titles[0].second)
    }

    @Test
    fun deletedClipsLeaveTheStoryline() {
        val viewModel = viewModel()
        val first = title(1, 0L)
        viewModel.open(first, title(2, 4000L))

        viewModel.deleteAssets(listOf(first))
        waitFor { viewModel.titles().size == 1 }

        assertEquals(listOf(2), viewModel.titles().map { it.second })
    }

    @Test
    fun theDuplicateButtonCopiesTheSelectedClip() {
        val viewModel = viewModel()
        viewModel.open(title(1, 0L).apply { isSelected = true })
        waitFor { viewModel.getSelectedAssets() == listOf(1) }

        viewModel.onDuplicateClick()
        waitFor { viewModel.titles().size == 2 }

        // No other track is free over the clip: the copy follows it on its own track.
        assertEquals(listOf(0L to 4000L, 4000L to 8000L), viewModel.titles().map { it.third })
        val copy = runBlocking { viewModel.projectInteractor.projectFlow.first() }.trackList
            .flatMap { it.assetList }.filterIsInstance<MediaAsset.Title>().single { it.id != 1 }
        assertEquals(true, copy.isSelected)
    }
}
