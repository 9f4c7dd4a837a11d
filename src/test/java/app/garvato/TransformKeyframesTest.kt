package app.garvato

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.player4.copy
import app.ui.binding.FragmentPlayerBinding
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import com.pelnodor.luma.extractor.entity.ExtractorType
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import java.time.Duration
import luma.media.AssetMediaInfo
import luma.media.ClipMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Transform keyframes: with the clip editor's frame-fit pane open (its size-position row open), the player shows its
 * add-first-keyframe button (the pane's keyframes, VeldaDexCallback 22); a tap puts a size-position keyframe at the
 * playhead (PlayerClickListener 8 -> addKeyframeAtPosition -> VeldaDexCallback 12 -> addEffectPoint). With the playhead
 * moved on (the player's seek slider and frame steps, PlayheadSteps), a drag of the size-position control stores the new
 * position at a second keyframe there; the first keeps the old position; the player's previous/next buttons jump
 * between the two, and the control shows each one's position.
 *
 * Title clips, as in ClipTransformTest: on a video clip the pane waits for its frame grab (GL) before it takes drags.
 */
@RunWith(AppProcessTestRunner::class)
class TransformKeyframesTest {

    private fun mediaInfo(id: Int, start: Long) = AssetMediaInfo(
        id, 0, start, start + 4000,
        app.preview2.MediaInfo2(
            ClipMediaType.Image, 1920, 1080, 4000, 30f, 0f, 0f, 0, "", "", 0, 0, emptyList<Any>(), 0, 0, 0, false,
            ExtractorType.Native, ExtractorType.Native,
        ),
    )

    /** The stored size-position keyframes of clip 2 (its effect points), in time order. */
    private fun keyframes(activity: MainActivity): List<VeldaDexAsset> =
        ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 }.effectList
            .filterIsInstance<Effect.Transformation>().firstOrNull()?.assets.orEmpty()
            .filter { it.isEffectPoint && it.startEffect is VeldaDex.SizePosition }.sortedBy { it.localStartTimeMs }

    private fun drag(view: View, fromX: Float, fromY: Float, dx: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        // The main looper runs between the events, as between a device's touch frames (the control hands each move on in a posted step).
        for (i in 1..5) {
            ClipEditorSteps.settle(20)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, fromX + dx * i / 5, fromY, 0))
        }
        ClipEditorSteps.settle(20)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, fromX + dx, fromY, 0))
        ClipEditorSteps.settle(1500)
    }

    /** Opens the clip editor on clip 2 of two and its frame-fit pane: the activity, the player's view model and its binding. */
    private fun openPane(): Triple<MainActivity, app.player4.PlayerViewModel, FragmentPlayerBinding> {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        val player = editor.playerViewModel
        player.setViewState(player.currentValue.copy(assetsMediaInfoList = listOf(mediaInfo(1, 0), mediaInfo(2, 4000))))
        (editor.binding as GarvaToBinding).ivVeldaDex.performClick()
        ClipEditorSteps.settle(1500)
        StartScreen.waitFor(Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is PlayerFragment } }
        return Triple(activity, player, (editor.childFragmentManager.fragments.single { it is PlayerFragment } as PlayerFragment).binding as FragmentPlayerBinding)
    }

    @Test
    fun aKeyframeAddedByThePlayerButtonAndADragLaterOnStoreTwoPositions() {
        val (activity, player, binding) = openPane()

        // The playhead half a second into the clip; the player offers the first keyframe.
        app.player4.PlayheadSteps.moveTo(binding, player, 4500L)
        StartScreen.waitFor(Duration.ofMillis(100)) { player.getCurrentPosition() == 4500L && binding.effectPointsLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.ivAddFirstEffectPoint.visibility)
        binding.ivAddFirstEffectPoint.performClick()
        StartScreen.waitFor(Duration.ofMillis(100)) { binding.ivAddFirstEffectPoint.visibility != View.VISIBLE }

        // Two seconds into the clip, the clip dragged a quarter of the view's width to the right.
        app.player4.PlayheadSteps.moveTo(binding, player, 6000L)
        StartScreen.waitFor(Duration.ofMillis(100)) { player.getCurrentPosition() == 6000L }
        ClipEditorSteps.settle(500)
        val control = binding.sizePositionControl
        drag(control, control.width / 2f, control.height / 2f, control.width / 4f)

        val deadline = System.currentTimeMillis() + 60_000
        while (keyframes(activity).size < 2 && System.currentTimeMillis() < deadline) ClipEditorSteps.settle(50)
        val stored = keyframes(activity)
        assertEquals("$stored", listOf(500L, 2000L), stored.map { it.localStartTimeMs })
        assertEquals(0f, (stored[0].startEffect as VeldaDex.SizePosition).positionX)
        assertTrue("$stored", (stored[1].startEffect as VeldaDex.SizePosition).positionX > 30f)

        // The player's previous/next buttons jump between the keyframes (the clip editor's snaps), and the control shows
        // each keyframe's position there.
        fun shownX() = control.transformationStateList.single { it.isSelected }.sizePosition.positionX
        binding.btnPrevMarker.performClick()
        StartScreen.waitFor(Duration.ofMillis(100)) { player.getCurrentPosition() == 4500L && shownX() == 0f }
        assertEquals(4500L, player.getCurrentPosition())
        assertEquals(0f, shownX())
        binding.btnNextMarker.performClick()
        StartScreen.waitFor(Duration.ofMillis(100)) { player.getCurrentPosition() == 6000L && shownX() > 30f }
        assertEquals(6000L, player.getCurrentPosition())
        assertEquals((stored[1].startEffect as VeldaDex.SizePosition).positionX, shownX())
    }

    /**
     * The player's keyframe buttons store their change: the add-first button alone stores a keyframe (VeldaDexCallback
     * 12 -> commitChanges); with a second keyframe dragged to the right, the remove button at it (PlayerClickListener
     * 11) drops it, so the clip there is back at the first keyframe's position (EffectTimeline.replaceEffectAt), on the
     * control and in the store; the clear button, pressed while the remove is still being saved, drops the keyframes
     * from the store for good.
     */
    @Test
    fun theRemoveAndClearButtonsDropStoredKeyframes() {
        val (activity, player, binding) = openPane()
        app.player4.PlayheadSteps.moveTo(binding, player, 4500L)
        StartScreen.waitFor(Duration.ofMillis(100)) { player.getCurrentPosition() == 4500L && binding.effectPointsLayout.visibility == View.VISIBLE }
        binding.ivAddFirstEffectPoint.performClick()
        fun storedAt() = keyframes(activity).map { it.localStartTimeMs }
        StartScreen.waitFor(Duration.ofMillis(100)) { storedAt() == listOf(500L) }
        assertEquals(listOf(500L), storedAt())

        app.player4.PlayheadSteps.moveTo(binding, player, 6000L)
        StartScreen.waitFor(Duration.ofMillis(100)) { player.getCurrentPosition() == 6000L }
        ClipEditorSteps.settle(500)
        val control = binding.sizePositionControl
        drag(control, control.width / 2f, control.height / 2f, control.width / 4f)
        StartScreen.waitFor(Duration.ofMillis(100)) { storedAt() == listOf(500L, 2000L) && binding.ivRemoveEffectPoint.visibility == View.VISIBLE }
        fun shownX() = control.transformationStateList.single { it.isSelected }.sizePosition.positionX
        assertTrue(shownX() > 30f)

        binding.ivRemoveEffectPoint.performClick()
        StartScreen.waitFor(Duration.ofMillis(100)) { storedAt() == listOf(500L) && shownX() == 0f }
        assertEquals(listOf(500L), storedAt())
        assertEquals(0f, shownX())

        binding.ivClearEffectPoints.performClick()
        StartScreen.waitFor(Duration.ofMillis(100)) { storedAt().isEmpty() }
        ClipEditorSteps.settle(1000)
        assertEquals(emptyList<Long>(), storedAt())
    }
}
