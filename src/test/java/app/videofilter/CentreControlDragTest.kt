package app.videofilter

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.effect.ui.VideoFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.player4.copy
import app.ui.binding.FragmentPlayerBinding
import app.ui.binding.GarvaToBinding
import app.videofilter2.FilterItem
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.extractor.entity.ExtractorType
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import java.io.File
import luma.media.AssetMediaInfo
import luma.media.ClipMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The player's centre controls of the video filters: on a real mp4 clip (the test's blue.mp4) opened from the project
 * list, with a twirl and a zoom blur on it, a drag on the picture with no row open changes no filter; with the twirl's
 * row open the angle/radius/centre control shows over the picture and a drag on it stores the twirl's new centre (its
 * handle's drag, the angle and radius); with the zoom blur's row open instead the amount/centre control shows and a
 * drag stores the zoom blur's new centre and amount (AngleRadiusCenterHandler, CenterAmountHandler).
 *
 * The player's media info of the clip (what the player reports once its GL surface has loaded the project; no surface
 * comes up on the Robolectric host) is given to the player's state before the filters pane opens.
 */
@RunWith(AppProcessTestRunner::class)
class CentreControlDragTest {

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    private fun video(): MediaAsset.Video {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "blue.mp4").apply { parentFile!!.mkdirs() }
        javaClass.getResourceAsStream("/app/exportimport/blue.mp4")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return MediaAsset.Video(id = 5, hasAudio = false, origDuration = 1000, duration = 1000, origTrimPosition = 1000,
            audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false, audioExtractorType = DomainExtractorType.Native,
            videoExtractorType = DomainExtractorType.Native, assetWidth = 64, assetHeight = 36, src = Uri.fromFile(file).toString(),
            filePath = file.path, fileSize = file.length(), isFileExist = true, projectFrameRate = FrameRateType.FrameRate30,
            origResolutionSrc = "", origResolutionFilePath = "", origResolutionWidth = 64, origResolutionHeight = 36,
            origVideoRotation = 0f, origColorStandard = 0, origColorTransfer = 0, isProxyRequired = false,
            isUnsupportedVideo = false, videoCodec = "avc", audioCodec = "", colorStandard = 0, colorTransfer = 0, markerList = emptyList())
    }

    /** A finger put down at [fromX], [fromY] of [view] and drawn [dx], [dy] through the window that shows it. */
    private fun drag(view: View, fromX: Float, fromY: Float, dx: Float, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        val x = at[0] + fromX
        val y = at[1] + fromY
        val t = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..5) {
            ClipEditorSteps.settle(20)
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0))
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        ClipEditorSteps.settle(1000)
    }

    @Test
    fun aDragOnTheOpenRowsCentreControlIsStoredOnTheClip() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(video()))), tapId = 5, byHand = false)
        val editor = screen as GarvaToFragment
        val player = editor.playerViewModel
        player.setViewState(player.currentValue.copy(assetsMediaInfoList = listOf(AssetMediaInfo(5, 0, 0, 1000,
            app.preview2.MediaInfo2(ClipMediaType.VideoAndAudio, 64, 36, 1000, 30f, 0f, 0f, 0, "", "", 0, 0, emptyList<Any>(), 0, 0, 0, false,
                ExtractorType.Native, ExtractorType.Native)))))
        ClipEditorSteps.touch((editor.binding as GarvaToBinding).ivVideoEffects)
        waitFor("filters pane") { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment && it.view != null } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val controls = (editor.childFragmentManager.fragments.single { it is PlayerFragment } as PlayerFragment).binding as FragmentPlayerBinding
        fun stored() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }
        fun twirl() = stored().filterIsInstance<VideoFilter.DistortionFilter.Twirl>().single()
        fun zoom() = stored().filterIsInstance<VideoFilter.BlurFilter.ZoomBlur>().single()
        waitFor("presets") { (pane.viewModel as VideoFiltersViewModel).getCurrentValue().videoFilterPresets.isNotEmpty() }

        // A twirl tile (distortion tab) and a zoom blur tile (blur tab) touched: both go on the clip, their rows closed.
        for ((tab, type) in listOf(pane.viewBinding.distortionTab to VideoFilter.DistortionFilter.Twirl::class.java,
                pane.viewBinding.blurTab to VideoFilter.BlurFilter.ZoomBlur::class.java)) {
            ClipEditorSteps.touch(tab)
            val thumbs = pane.viewBinding.rvFilterThumbs
            fun index() = pane.thumbsAdapter.currentList.indexOfFirst { type.isInstance((it as? FilterItem)?.videoFilter) }
            waitFor("tile listed") { index() >= 0 }
            thumbs.scrollToPosition(index())
            waitFor("tile shown") { (thumbs.findViewHolderForAdapterPosition(index())?.itemView?.width ?: 0) > 0 }
            ClipEditorSteps.touch(thumbs.findViewHolderForAdapterPosition(index())!!.itemView.findViewById(R.id.filterItemRoot))
            waitFor("$type on the clip") { stored().any { type.isInstance(it) } }
        }
        val picture = controls.angleRadiusCenterControl
        val before = stored()

        // No row open: the controls stay hidden, and a drag across the picture changes no filter.
        assertEquals(View.GONE, controls.angleRadiusCenterControl.visibility)
        assertEquals(View.GONE, controls.amountCenterControl.visibility)
        drag(controls.rootPlayerFragment, picture.width / 2f, picture.height / 2f, picture.width / 5f, 0f)
        assertEquals(before, stored())

        fun toggleRow(type: Class<*>) {
            val rows = pane.viewBinding.rvFilterSettings
            fun index() = pane.filterSettingsAdapter.currentList.indexOfFirst { type.isInstance(it.videoFilter) }
            waitFor("$type row") { (rows.findViewHolderForAdapterPosition(index())?.itemView?.findViewById<View>(R.id.toggleLayout)?.width ?: 0) > 0 }
            ClipEditorSteps.touch(rows.findViewHolderForAdapterPosition(index())!!.itemView.findViewById(R.id.toggleLayout))
        }

        // The twirl's row open: its control shows over the picture.
        toggleRow(VideoFilter.DistortionFilter.Twirl::class.java)
        val angleControl = controls.angleRadiusCenterControl
        waitFor("twirl control shown") { angleControl.isShown && angleControl.width > 0 }
        // Away from the handle the finger takes the centre; at the handle's side of the centre, the angle and radius.
        val twirlBefore = twirl()
        drag(angleControl, angleControl.width / 4f, angleControl.height / 2f, angleControl.width / 8f, 0f)
        waitFor("twirl centre stored") { twirl().centerX != twirlBefore.centerX }
        assertEquals(angleControl.point, android.graphics.PointF(twirl().centerX, twirl().centerY))
        assertTrue("${twirl()}", twirl().centerX < 0f)
        drag(angleControl, angleControl.width * 3 / 8f + 20f, angleControl.height / 2f, 0f, -angleControl.height / 4f)
        waitFor("twirl angle stored") { twirl().angle != twirlBefore.angle }
        // Turned past 0 degrees from the preset's 298.2 (the dial counts on: 360 more), to the finger's direction; the
        // radius at the control's largest.
        val direction = Math.toDegrees(kotlin.math.atan2(angleControl.height / 4.0, 20.0)).toFloat()
        assertEquals(360f + direction, twirl().angle, 0.01f)
        assertEquals(1.67f, twirl().radius)
        assertEquals(zoom(), before.filterIsInstance<VideoFilter.BlurFilter.ZoomBlur>().single())

        // The twirl's row closed and the zoom blur's opened: the amount/centre control takes the picture.
        toggleRow(VideoFilter.DistortionFilter.Twirl::class.java)
        toggleRow(VideoFilter.BlurFilter.ZoomBlur::class.java)
        val amountControl = controls.amountCenterControl
        waitFor("zoom control shown") { amountControl.isShown && amountControl.width > 0 && !angleControl.isShown }
        val twirlAfter = twirl()
        val zoomBefore = zoom()
        drag(amountControl, amountControl.width / 4f, amountControl.height / 2f, amountControl.width / 8f, 0f)
        waitFor("zoom centre stored") { zoom().centerX != zoomBefore.centerX }
        assertEquals(amountControl.point, android.graphics.PointF(zoom().centerX, zoom().centerY))
        drag(amountControl, amountControl.width * 3 / 8f + 20f, amountControl.height / 2f, 0f, 0f)
        waitFor("zoom amount stored") { zoom().amount != zoomBefore.amount }
        assertEquals(amountControl.amount, zoom().amount)
        assertEquals(twirlAfter, twirl())
    }
}
