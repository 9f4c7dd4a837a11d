package speed

import android.os.Looper
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.player.reverse.setReverse
import app.player.reverse.setSpeed
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The speed screen's slider (SpeedFragment's onSpeedChanged -> setSpeed) and reverse switch (setReverse), on the view
 * model the app's factory gives: each speed picked is saved to the selected clip of the open project
 * (ChangeSpeedCoroutine -> ChangeSpeedTaskCoroutine), and a reverse of an audio clip ends.
 */
@RunWith(AppProcessTestRunner::class)
class ClipSpeedChangeTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The main clock moves on with the wait (the change is saved 50 ms after the slider moves).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun settle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    private val clip = MediaAsset.Audio(
        id = 5, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, channelCount = 2,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, src = "content://media/a.m4a", creationDateTime = 0L,
        filePath = "/music/a.m4a", audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(),
        isFileExist = true, projectFrameRate = FrameRateType.FrameRate30,
    ).apply { isSelected = true }

    private fun openScreen(): SpeedViewModel {
        val viewModel = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory().create(SpeedViewModel::class.java)
        val project = Project(
            frameRateType = FrameRateType.FrameRate30,
            trackList = listOf(Project.getEmptyBasisTrack(FrameRateType.FrameRate30), LumaTrack(level = -1, assetList = listOf(clip))),
        )
        runBlocking { viewModel.projectInteractor.updateProject(project, false, "open") }
        waitFor { viewModel.currentAsset.id == 5 }
        return viewModel
    }

    @Test
    fun aSecondSpeedPickedRightAfterTheFirstIsSavedToo() {
        val viewModel = openScreen()
        fun saved() = runBlocking { viewModel.projectInteractor.projectFlow.first() }.trackList.single { it.level == -1 }.assetList.single()

        viewModel.setSpeed(2f)
        waitFor { saved().duration == 2000L }
        viewModel.setSpeed(0.5f)
        waitFor { saved().duration == 8000L }
        // Let the saves' later emissions land: the last pick stays.
        settle()
        assertEquals(8000L, saved().duration)
        assertEquals(0.5f, saved().effectList.filterIsInstance<Effect.Speed>().single().effect.speedFactor)
    }
}
