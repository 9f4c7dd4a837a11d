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
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * The storyline clipboard through the view model the app's component builds: the clipboard window's copy
 * (MediaAssetsHandler 0: copyAssets), cut (MediaAssetsHandler 1: copyAssets then deleteAssets) and paste
 * (StorylineCallback2 1: onAssetsChanged with the clipboard's clips -> pasteMediaAssets -> pasteCopiedAssets).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorylineClipboardTest {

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

    /** The titles of the open project as (id, start, end), by start. */
    private fun StoryLineViewModel.titles() = runBlocking { projectInteractor.projectFlow.first() }.trackList
        .flatMap { track -> track.assetList.filterIsInstance<MediaAsset.Title>() }
        .sortedBy { it.startPosition }.map { Triple(it.id, it.startPosition, it.endPosition) }

    private fun StoryLineViewModel.pasteAt(positionMs: Long) {
        seekTo(positionMs, ExactSeekAction())
        waitFor { getViewPosition() == positionMs }
        // What the clipboard window's paste button hands to the storyline: the copied clips.
        onAssetsChanged(getCopiedAssetList())
    }

    @Test
    fun aCopiedClipIsPastedAtThePlayhead() {
        val viewModel = viewModel()
        viewModel.open(title(1, 0L))

        viewModel.copyAssets(listOf(viewModel.getProject().trackList[0].assetList[0]), true)
        waitFor { viewModel.getCopiedAssetList().isNotEmpty() }
        viewModel.pasteAt(2000L)
        waitFor { viewModel.titles().size == 2 }

        // The main track is in insert mode: the clip is cut at the playhead and its second part follows the copy.
        val titles = viewModel.titles()
        assertEquals(listOf(0L to 2000L, 2000L to 6000L, 6000L to 8000L), titles.map { it.second to it.third })
        assertEquals(1, titles[0].first)
        assertEquals(3, titles.map { it.first }.toSet().size)
    }

    @Test
    fun aCutClipLeavesAndThePasteBringsItBack() {
        val viewModel = viewModel()
        viewModel.open(title(1, 0L), title(2, 4000L).also { it.isSelected = true })
        waitFor { viewModel.getSelectedAssets().isNotEmpty() }
        val second = viewModel.getProject().trackList[0].assetList.single { it.id == 2 }

        // The cut of MediaAssetsHandler 1, of the selected clip: the selection clear after the copy and the delete
        // both write the project.
        viewModel.copyAssets(listOf(second), true)
        viewModel.deleteAssets(listOf(second))
        waitFor { viewModel.titles().size == 1 && viewModel.getCopiedAssetList().isNotEmpty() && viewModel.getSelectedAssets().isEmpty() }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), viewModel.titles().map { it.first })

        viewModel.pasteAt(4000L)
        waitFor { viewModel.titles().size == 2 }

        // At the end of the project the paste lands one frame (at 30 fps) after the playhead, as a new clip.
        val titles = viewModel.titles()
        assertEquals(listOf(0L to 4000L, 4033L to 8033L), titles.map { it.second to it.third })
        assertEquals(1, titles[0].first)
        assertNotEquals(2, titles[1].first)
    }
}
