package app.videofilter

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
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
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
 * The video filters pane shows the filters of the clip selected on the storyline, and a value
 * changed in the pane reaches the open project.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoFiltersSelectedClipTest {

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

    private fun blur(radius: Int) = VideoFilter.BlurFilter.GaussianBlur(
        sequenceNumber = 0,
        type = GaussianBlurFilterType.Gaussian10,
        isModified = true,
        radius = radius,
    )

    private fun clipRadius(project: Project): Int =
        ((project.selectedEdiatableClip!!.effectList.filterIsInstance<Effect.Video>().single().assets.single())
            .startEffect as VideoFilter.BlurFilter.GaussianBlur).radius

    private fun clipFilters(viewModel: VideoFiltersViewModel): List<VideoFilter> = runBlocking {
        viewModel.projectInteractor.projectFlow.first().selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().single().assets.map { it.startEffect }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSelectedClipsFilterIsShownAndAChangeReachesTheProject() {
        val viewModel = component().allViewModelProviders[VideoFiltersViewModel::class.java]!!.get() as VideoFiltersViewModel
        val asset = VideoFilterAsset(
            localStartTimeMs = 0L,
            localEndTimeMs = 4000L,
            originLocalStartTimeMs = 0L,
            originLocalEndTimeMs = 4000L,
            startEffect = blur(5),
            endEffect = blur(5),
        )
        val clip = MediaAsset.Video(
            id = 7,
            origDuration = 4000L,
            duration = 4000L,
            origTrimPosition = 4000L,
            isSelected = true,
            effectList = listOf(Effect.Video(listOf(asset))),
            projectFrameRate = FrameRateType.FrameRate25,
            audioTrackList = emptyList(),
            pcmEncoding = 2,
            isFfmpegAudioProhibited = false,
            audioExtractorType = DomainExtractorType.Native,
            videoExtractorType = DomainExtractorType.Native,
            src = "content://media/v.mp4",
            origResolutionSrc = "content://media/v.mp4",
            origResolutionFilePath = "/movies/v.mp4",
            origResolutionWidth = 1920,
            origResolutionHeight = 1080,
            origVideoRotation = 0f,
            origColorStandard = 1,
            origColorTransfer = 3,
            isProxyRequired = false,
            isUnsupportedVideo = false,
            videoCodec = "video/avc",
            audioCodec = "audio/mp4a-latm",
            colorStandard = 1,
            colorTransfer = 3,
            fileSize = 1024L,
            markerList = emptyList(),
            isFileExist = true,
        )
        val project = Project(trackList = listOf(LumaTrack(level = 0, assetList = listOf(clip))))

        runBlocking { viewModel.projectInteractor.updateProject(project, false, "test") }
        shadowOf(Looper.getMainLooper()).idle()
        // The pane's onResume builds its rows (VideoFiltersFragment.onResume: setupView).
        viewModel.setupView()

        assertEquals(7, viewModel.getMediaAsset().id)
        assertEquals(listOf(blur(5)), viewModel.settingsItems().map { it.videoFilter })

        // The value slider of the row: radius 12.
        viewModel.changeFilterValue(blur(12), 12f)
        waitFor { clipRadius(runBlocking { viewModel.projectInteractor.projectFlow.first() }) == 12 }
        assertEquals(12, clipRadius(runBlocking { viewModel.projectInteractor.projectFlow.first() }))
        assertEquals(listOf(blur(12)), viewModel.settingsItems().map { it.videoFilter })

        // The pane's onResume asks for the preset tiles; a tapped tile's filter goes on the clip.
        viewModel.loadPresets()
        waitFor { viewModel.getCurrentValue().videoFilterPresets.isNotEmpty() }
        val preset = viewModel.getCurrentValue().videoFilterPresets.first() as VideoFilter
        viewModel.selectPreset(preset)
        waitFor { clipFilters(viewModel).size == 2 }
        assertEquals(listOf(VideoFilter.BlurFilter.GaussianBlur::class.java, preset::class.java), clipFilters(viewModel).map { it::class.java })

        // Opening the row gives the player's keyframe strip the filter's (still empty) keyframes.
        viewModel.toggleExpanded(viewModel.settingsItems().first())
        assertEquals(blur(12).keyName, viewModel.getCurrentValue().effectPoints!!.title)
        assertEquals(emptyList<Long>(), viewModel.getCurrentValue().effectPoints!!.effectPointList)
    }
}
