package app.garvato

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.player4.copy
import app.ui.binding.FragmentPlayerBinding
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.extractor.entity.ExtractorType
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.custom.garvato.size.SizePositionControlView
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import luma.media.AssetMediaInfo
import luma.media.ClipMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Transform in the clip editor: the frame-fit button opens the frame-fit pane, whose states put the player's
 * size-position control over the clip; a drag inside the selected clip's frame moves it, and the end of the drag
 * stores the new position in the clip (PlayerCallback 15 -> SizePositionStateHandler -> applyVeldaDex ->
 * commitChanges). A touch outside the clip's frame moves nothing.
 *
 * The player's media infos of the clips (what the player reports once its GL surface has loaded the project; no
 * surface comes up on the Robolectric host) are given to the player's state before the pane opens.
 */
@RunWith(AppProcessTestRunner::class)
class ClipTransformTest {

    private fun mediaInfo(id: Int, start: Long) = AssetMediaInfo(
        id, 0, start, start + 4000,
        app.preview2.MediaInfo2(
            ClipMediaType.Image, 1920, 1080, 4000, 30f, 0f, 0f, 0, "", "", 0, 0, emptyList<Any>(), 0, 0, 0, false,
            ExtractorType.Native, ExtractorType.Native,
        ),
    )

    private fun storedSizePosition(activity: MainActivity): VeldaDex.SizePosition? =
        ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 }.effectList
            .filterIsInstance<Effect.Transformation>().firstOrNull()
            ?.assets?.map { it.startEffect }?.filterIsInstance<VeldaDex.SizePosition>()?.firstOrNull()

    private fun drag(view: View, fromX: Float, fromY: Float, dx: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        for (i in 1..5) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, fromX + dx * i / 5, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, fromX + dx, fromY, 0))
        ClipEditorSteps.settle(1500)
    }

    @Test
    fun aDragOnTheSizePositionControlMovesTheClipAndIsStored() {
        val (activity, screen) = ClipEditorSteps.openClipEditor()
        val editor = screen as GarvaToFragment
        val player = editor.playerViewModel
        player.setViewState(player.currentValue.copy(assetsMediaInfoList = listOf(mediaInfo(1, 0), mediaInfo(2, 4000))))

        (editor.binding as GarvaToBinding).ivVeldaDex.performClick()
        ClipEditorSteps.settle(1500)
        val playerPane = editor.childFragmentManager.fragments.single { it is PlayerFragment } as PlayerFragment
        val control: SizePositionControlView = (playerPane.binding as FragmentPlayerBinding).sizePositionControl
        assertEquals(View.VISIBLE, control.visibility)
        assertEquals(listOf(1 to false, 2 to true), control.transformationStateList.map { it.assetId to it.isSelected })

        // Outside the clip's frame (the view's corner, outside the inset preview): nothing moves, nothing is stored.
        drag(control, 2f, 2f, control.width / 4f)
        assertNull(storedSizePosition(activity))

        // A quarter of the view's width to the right from the middle of the clip.
        drag(control, control.width / 2f, control.height / 2f, control.width / 4f)
        val stored = storedSizePosition(activity)!!
        assertTrue("$stored", stored.positionX > 30f)
        assertEquals(0f, stored.positionY)
        assertEquals(100f, stored.sizeX)
        // The clip that was not selected keeps its place.
        val other = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 1 }
        assertTrue(other.effectList.none { it is Effect.Transformation })
        assertTrue(ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.all { it is MediaAsset.Title })
    }
}
