package speed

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
import app.player.reverse.setSpeed
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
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
import java.time.Duration
import support.ContextHolder

/**
 * The speed screen's slider (SpeedFragment's onSpeedChanged -> setSpeed): the selected clip takes the new
 * speed in the screen's copy of the project (applySpeed), and the change is saved to the open project
 * (ChangeSpeedCoroutine -> ChangeSpeedTaskCoroutine) with the clip at half its length for 2x.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipSpeedChangeTest {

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

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The main clock moves on with the wait (the change is saved 50 ms after the slider moves).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private val clip = MediaAsset.Audio(
        id = 5, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, channelCount = 2,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, src = "content://media/a.m4a", creationDateTime = 0L,
        filePath = "/music/a.m4a", audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(),
        isFileExist = true, projectFrameRate = FrameRateType.FrameRate30,
    ).apply { isSelected = true }

    @Test
    fun aSpeedPickedOnTheSliderIsSavedToTheSelectedClip() {
        val viewModel = component().allViewModelProviders[SpeedViewModel::class.java]!!.get() as SpeedViewModel
        val interactor = viewModel.projectInteractor
        val project = Project(
            frameRateType = FrameRateType.FrameRate30,
            trackList = listOf(Project.getEmptyBasisTrack(FrameRateType.FrameRate30), LumaTrack(level = -1, assetList = listOf(clip))),
        )
        runBlocking { interactor.updateProject(project, false, "open") }
        waitFor { viewModel.currentAsset.id == 5 }

        viewModel.setSpeed(2f)

        fun saved() = runBlocking { interactor.projectFlow.first() }.trackList.single { it.level == -1 }.assetList.single()
        waitFor { saved().duration != 4000L }
        assertEquals(2000L, saved().duration)
        assertEquals(2f, saved().effectList.filterIsInstance<Effect.Speed>().single().effect.speedFactor)
    }
}
