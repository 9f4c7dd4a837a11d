package app.garvato

import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.widget.speed.SpeedSliderView
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The clip editor's speed pane (its speed button, ToolbarClickListener 8): a drag on the slider (the first-commit
 * SliderSeekBarListener: the touch's end reports the picked speed -> setSpeed) saves that speed to the clip, a second
 * pick right after the first too.
 */
@RunWith(AppProcessTestRunner::class)
class ClipSpeedPaneTest {

    /** A finger's drag on the slider's bar from its middle to [fraction] of its width. */
    private fun slide(bar: View, fraction: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        val y = bar.height / 2f
        fun touch(dt: Long, action: Int, x: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, y, 0))
        touch(0, MotionEvent.ACTION_DOWN, bar.width / 2f)
        for (i in 1..5) touch(i * 10L, MotionEvent.ACTION_MOVE, bar.width / 2f + (fraction - 0.5f) * bar.width * i / 5)
        touch(80, MotionEvent.ACTION_UP, bar.width * fraction)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) ClipEditorSteps.settle(50)
    }

    /**
     * The app behind the licence check with a sound clip (its file on the device; a clip with missing media is not
     * opened) on track -1, tapped in the storyline (the clip editor opens), then the clip editor's speed button
     * (ivSortFrameRate, ToolbarClickListener 8): returns the activity and the speed pane.
     */
    private fun openSpeedPane(speed: Effect.Speed? = null, reversed: Boolean = false, start: Long = 0L): Pair<com.pelnodor.luma.ui.main.MainActivity, androidx.fragment.app.Fragment> {
        val file = java.io.File.createTempFile("song", ".m4a").apply { writeBytes(ByteArray(1024)) }
        // A reversed clip plays its reversed copy and keeps the forward file as its toggled source.
        val forward = java.io.File.createTempFile("song", ".m4a").apply { writeBytes(ByteArray(1024)) }
        val duration = (4000 / (speed?.effect?.speedFactor ?: 1f)).toLong()
        val clip = com.pelnodor.luma.domain.entity.MediaAsset.Audio(
            id = 5, origDuration = 4000L, duration = duration, origTrimPosition = duration, origStartPosition = start, channelCount = 2,
            audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
            audioExtractorType = com.pelnodor.luma.domain.entity.DomainExtractorType.Native,
            src = android.net.Uri.fromFile(file).toString(), creationDateTime = 0L, filePath = file.path,
            audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(), isFileExist = true,
            projectFrameRate = com.pelnodor.luma.domain.entity.FrameRateType.FrameRate30, isReversedToggleState = reversed,
            toggledSrc = if (reversed) android.net.Uri.fromFile(forward).toString() else "", toggledFilePath = if (reversed) forward.path else "",
        ).apply { if (speed != null) effectList = listOf(speed) }
        val tracks = listOf(
            com.pelnodor.luma.domain.entity.Project.getEmptyBasisTrack(com.pelnodor.luma.domain.entity.FrameRateType.FrameRate30),
            com.pelnodor.luma.domain.entity.LumaTrack(level = -1, assetList = listOf(clip)),
        )
        val (activity, screen) = ClipEditorSteps.openClipEditor(tracks, tapId = 5)
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivSortFrameRate.performClick()
        waitFor { editor.childFragmentManager.findFragmentByTag("aj.l")?.view?.isShown == true }
        return activity to editor.childFragmentManager.findFragmentByTag("aj.l")!!
    }

    private fun savedClip(activity: com.pelnodor.luma.ui.main.MainActivity) =
        ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 5 }

    /** The clip starts at 4 s, where its tap puts the playhead: the project is saved with the playhead kept there. */
    @Test
    fun eachSpeedPickedOnTheSliderIsSaved() {
        val (activity, pane) = openSpeedPane(start = 4000L)
        val slider = pane.requireView().findViewById<SpeedSliderView>(R.id.speedSlider)
        val bar = slider.findViewById<SeekBar>(R.id.seekBar)
        ClipEditorSteps.settle(1500)
        fun saved() = savedClip(activity)
        fun savedSpeed() = saved().effectList.filterIsInstance<Effect.Speed>().singleOrNull()?.effect?.speedFactor

        slide(bar, 0.9f)
        val fast = slider.speedOptionAt(bar.progress).speed
        assertTrue(fast > 1f)
        waitFor { savedSpeed() == fast }
        assertEquals(fast, savedSpeed())
        assertEquals(4.0, ClipEditorSteps.project(activity).playHeadPositionSec, 0.0)
        slide(bar, 0.2f)
        val slow = slider.speedOptionAt(bar.progress).speed
        assertTrue(slow < 1f)
        waitFor { savedSpeed() == slow }
        ClipEditorSteps.settle(500)
        assertEquals(slow, savedSpeed())
    }

    /**
     * The clip editor's undo and redo buttons (ToolbarClickListener 3/4) step the project back over a speed pick and
     * forward again; the redo button is enabled only while a step is undone (GarvaToViewBinder 28/29: btnFirst/btnSecond).
     */
    @Test
    fun theClipEditorsUndoAndRedoButtonsStepOverASpeedPick() {
        val (activity, pane) = openSpeedPane()
        val slider = pane.requireView().findViewById<SpeedSliderView>(R.id.speedSlider)
        val bar = slider.findViewById<SeekBar>(R.id.seekBar)
        ClipEditorSteps.settle(1500)
        fun savedSpeed() = savedClip(activity).effectList.filterIsInstance<Effect.Speed>().singleOrNull()?.effect?.speedFactor
        slide(bar, 0.9f)
        val fast = slider.speedOptionAt(bar.progress).speed
        waitFor { savedSpeed() == fast }
        val buttons = (pane.parentFragment as GarvaToFragment).binding as GarvaToBinding
        assertFalse(buttons.btnRedo.isEnabled)
        buttons.btnUndo.performClick()
        waitFor { savedSpeed() != fast && buttons.btnRedo.isEnabled }
        assertEquals(null, savedSpeed())
        assertTrue(buttons.btnRedo.isEnabled)
        buttons.btnRedo.performClick()
        waitFor { savedSpeed() == fast && !buttons.btnRedo.isEnabled }
        assertEquals(fast, savedSpeed())
        assertFalse(buttons.btnRedo.isEnabled)
    }

    /** A clip stored at 2x with its pitch kept: the pane opens with its slider on 2.00x and the pitch box checked. */
    @Test
    fun thePaneShowsTheClipsStoredSpeedAndPitch() {
        val (_, pane) = openSpeedPane(Effect.Speed(com.pelnodor.luma.domain.entity.speed.SpeedEffect(2f, true)))
        val slider = pane.requireView().findViewById<SpeedSliderView>(R.id.speedSlider)
        val pitch = pane.requireView().findViewById<android.widget.CompoundButton>(R.id.swPitch)
        waitFor { pitch.isChecked }
        assertEquals(2f, slider.speedOptionAt(slider.findViewById<SeekBar>(R.id.seekBar).progress).speed)
        assertTrue(pitch.isChecked)
    }

    /** A reversed clip: the pane opens with Reverse checked; unchecked, the clip is stored forward, checked again reversed. */
    @Test
    fun theReverseBoxTurnsAReversedClipForwardAndBack() {
        val (activity, pane) = openSpeedPane(reversed = true)
        val box = pane.requireView().findViewById<android.widget.CompoundButton>(R.id.swReverse)
        fun reversed() = (savedClip(activity) as com.pelnodor.luma.domain.entity.MediaAsset.Audio).isReversedToggleState
        waitFor { box.isChecked }
        assertTrue(box.isChecked)
        box.performClick()
        // The box follows the stored clip once its state comes back (a state rendered in between may flip it).
        waitFor { !reversed() && !box.isChecked }
        assertFalse(reversed())
        assertFalse(box.isChecked)
        box.performClick()
        waitFor { reversed() && box.isChecked }
        assertTrue(reversed())
        assertTrue(box.isChecked)
    }

    /**
     * The pane's Reverse box on a sound clip that has no track this device can decode (Robolectric lists no decoder):
     * the reverse starts (isReversing) and ends with the transcoder's "No media to transcode" error, shown to the user;
     * the pane leaves the reversing state, its box is unchecked (SpeedToggleCallback 7) and the clip stays forward.
     */
    @Test
    fun aReverseOfASoundClipWithNoDecodableTrackEndsAndKeepsTheClipForward() {
        // The device's OpenGL ES version (3.2), which the speed screen's shader creator reads.
        val activityManager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java)
        org.robolectric.Shadows.shadowOf(activityManager).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x30002 })
        val (activity, pane) = openSpeedPane()
        val model = (pane as app.ui.ViewModelFragment<*, *>).getViewModel() as speed.SpeedViewModel
        ClipEditorSteps.settle(1000)
        val box = pane.requireView().findViewById<android.widget.CompoundButton>(R.id.swReverse)
        box.performClick()
        assertTrue(speed.SpeedViewModel.getViewState(model).isReversing)
        waitFor { !speed.SpeedViewModel.getViewState(model).isReversing }
        assertFalse(speed.SpeedViewModel.getViewState(model).isReversing)
        assertFalse(speed.SpeedViewModel.getViewState(model).isReversedToggleState)
        // The user is told (MainActivity's error dialog) and the box is unchecked again.
        val message = { org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == "Player error: reverse transcoder" } }
        waitFor { message() && !box.isChecked }
        assertTrue(message())
        assertFalse(box.isChecked)
        assertFalse((savedClip(activity) as com.pelnodor.luma.domain.entity.MediaAsset.Audio).isReversedToggleState)
    }

    /** The slider dragged to the right where it is shown on the default screen saves a faster speed (its bar was 0 px high). */
    @Test
    fun theSliderDraggedOnTheScreenSavesAFasterSpeed() {
        val (activity, pane) = openSpeedPane()
        val bar = pane.requireView().findViewById<SpeedSliderView>(R.id.speedSlider).findViewById<SeekBar>(R.id.seekBar)
        ClipEditorSteps.settle(1500)
        fun savedSpeed() = savedClip(activity).effectList.filterIsInstance<Effect.Speed>().singleOrNull()?.effect?.speedFactor
        ClipEditorSteps.touch(activity, bar, bar.width * 0.4f)
        waitFor { savedSpeed() != null }
        assertTrue("${savedSpeed()}", (savedSpeed() ?: 0f) > 1f)
    }
}
