package app.videofilter

import android.os.Looper
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The video filters pane shows the filters of the clip selected on the storyline, and a value
 * changed in the pane reaches the open project.
 */
@RunWith(AppProcessTestRunner::class)
class VideoFiltersSelectedClipTest {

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
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSelectedClipsFilterIsShownAndAChangeReachesTheProject() {
        val asset = VideoFilterAsset(
            localStartTimeMs = 0L,
            localEndTimeMs = 4000L,
            originLocalStartTimeMs = 0L,
            originLocalEndTimeMs = 4000L,
            startEffect = blur(5),
            endEffect = blur(5),
        )
        val clip = ClipEditorSteps.title(7, 4000L).also { it.effectList = listOf(Effect.Video(listOf(asset))) }
        // The tap on the title clip opens the clip editor; its video filters tab's onResume builds the rows.
        val (_, screen) = ClipEditorSteps.openClipEditor(
            listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), clip))),
            tapId = 7,
        )
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.settle(1000)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val viewModel = pane.viewModel as VideoFiltersViewModel
        waitFor { viewModel.settingsItems().isNotEmpty() }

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
