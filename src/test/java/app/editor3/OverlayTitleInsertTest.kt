package app.editor3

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
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * The add-clip window's overlay title (StorylineCallback 4, CheckAndAddOverlayJob): the editor follows the open
 * project, and a title goes on the free track above the clip at the playhead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverlayTitleInsertTest {

    private fun component(): AppComponent {
        val context = RuntimeEnvironment.getApplication()
        val lifecycleScope = com.bumptech.glide.d_2.I(ProcessLifecycleOwner.get().lifecycle)
        val appVersion = AppVersion.getAppVersionByCategory(AppCategory.getAppCategory("Education"), false, false)
        // As LumaApp.onCreate builds it.
        return AppComponent(
            DispatcherProvider(), ApiModule(), AnalyticsModule(), SettingsStores(), AnalyticsModule(), ApiModule(),
            GsonBuilderFactory(), AnalyticsModule(), AssetCache(), ApiModule(), ApiModule(), ApiModule(),
            ApiModule(), AnalyticsModule(),
            context, ChromeOSDevice(false), ContextHolder(context), appVersion, context.contentResolver, lifecycleScope,
        ).also { it.bindBlockProviders() }
    }

    @Test
    fun anOverlayTitleGoesOnTheFreeTrackAboveTheClipAtThePlayhead() {
        val editor = component().allViewModelProviders[EditorViewModel::class.java]!!.get() as EditorViewModel
        val clip = MediaAsset.Title(
            id = 1,
            origDuration = 8000L,
            duration = 8000L,
            origTrimPosition = 8000L,
            origStartPosition = 0L,
            projectFrameRate = Project().frameRateType,
            titleModel = TitleModel(id = 1, name = "t1", titleLayers = emptyList(), isCustom = false),
        )
        val project = Project(trackList = listOf(LumaTrack(level = 1), LumaTrack(level = 0, assetList = listOf(clip))))

        runBlocking { editor.projectInteractor.updateProject(project, false, "test") }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(project, editor.currentState().project)

        editor.setPlayheadPosition(2000L)
        runBlocking { CheckAndAddOverlayJob(editor)() }

        val result = runBlocking { editor.projectInteractor.projectFlow.first() }
        val overlay = result.trackList.single { it.level == 1 }.assetList.single()
        assertEquals(true, overlay is MediaAsset.Title)
        assertEquals(2000L, overlay.origStartPosition)
        assertEquals(listOf(1), result.trackList.single { it.level == 0 }.assetList.map { it.id })
    }
}
