/*
 * Drives the filter settings rows with raw touch events dispatched to the RecyclerView, so the
 * rows' own touch handling decides each outcome. The first test drags the bottom row's handle
 * upward past the middle row. It then checks the new order on the clip, sorted by each filter's
 * number, and in the pane's settings items. The second test taps row controls at their on-screen
 * centres. Both tests place their clip second on track level 0, behind a title clip.
 */
package app.videofilter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import app.effect.ui.VideoFiltersFragment
import app.filter.adjust.FilterViewHolder
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A filter row dragged by its handle onto the row above and dropped (ReorderTouchCallback moves the row; the release,
 * DragTouchListener, reports the move to the adapter's onItemMove -> FilterActionLambda 1): on a clip with a LUT (0),
 * a distortion (1) and a blur (2), the blur dragged above the distortion takes number 1 and the distortion 2.
 */
@RunWith(AppProcessTestRunner::class)
// A screen tall enough to show the three rows with their row buttons (the default 470 px lays out two).
@Config(qualifiers = "h1000dp")
class FilterRowReorderTest {

    private fun asset(filter: VideoFilter) = VideoFilterAsset(
        localStartTimeMs = 0L, localEndTimeMs = 4000L, originLocalStartTimeMs = 0L, originLocalEndTimeMs = 4000L,
        startEffect = filter, endEffect = filter,
    )

    @Test
    fun aRowDraggedAboveAnotherSwapsTheirNumbers() {
        val lut = app.filter2.LutPresets.lutFilters[0].sealedCopy(sequenceNumber = 0)
        val crystals = app.filter2.DistortionFilters.distortionFilters[0].sealedCopy(sequenceNumber = 1)
        val blur = VideoFilter.BlurFilter.GaussianBlur(sequenceNumber = 2, type = GaussianBlurFilterType.Gaussian10, isModified = false, radius = 5)
        val clip = ClipEditorSteps.title(7, 4000L).also { it.effectList = listOf(Effect.Video(listOf(asset(lut), asset(crystals), asset(blur)))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), clip))), tapId = 7)
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.waitFor { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val rows = pane.viewBinding.rvFilterSettings
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)?.itemView
        // Waits for three modelled rows and a third row with non-zero height, since the drag start
        // and distance come from laid-out positions.
        ClipEditorSteps.waitFor { (pane.viewModel as VideoFiltersViewModel).settingsItems().size == 3 && (row(2)?.height ?: 0) > 0 }
        // Sorts the stored filters by number before taking keyNames, so the assertions compare
        // numbering rather than the order of assets in the effect.
        fun clipFilters() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }.sortedBy { it.number }.map { it.keyName }

        // The finger lands on the blur's row handle and is drawn up until the row is over the distortion's row, then lifted.
        ClipEditorSteps.settle(500)
        val handle = (rows.findViewHolderForAdapterPosition(2) as FilterViewHolder).binding.iconFour
        // Maps the handle's drawing rect into the list's coordinates, so events dispatched to rows
        // land on the handle.
        val at = android.graphics.Rect().also { handle.getDrawingRect(it); rows.offsetDescendantRectToMyCoords(handle, it) }
        val x = at.exactCenterX()
        var y = at.exactCenterY()
        // The target is one row pitch above the start, measured as the gap between the tops of
        // rows 2 and 1, plus 10 px more. For example, with rows 120 px apart and the handle centre
        // at 300, end is 300 − 120 − 10 = 170.
        val end = y - (row(2)!!.top - row(1)!!.top) - 10f
        val down = SystemClock.uptimeMillis()
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // An offscreen canvas the size of the list. Drawing the list into it at each step runs its
        // draw pass during the drag.
        val frame = Canvas(Bitmap.createBitmap(rows.width, rows.height, Bitmap.Config.ARGB_8888))
        // Moves the finger up in 10 px steps, each with the same down time and a fresh event time,
        // and settles 20 ms per step. The final y lies at most 10 px below end.
        while (y > end) {
            y -= 10f
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
            rows.draw(frame)
            ClipEditorSteps.settle(20)
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // Waits only for the stored order to differ from the original. The assertion after it
        // fixes which new order is expected.
        ClipEditorSteps.waitFor { clipFilters() != listOf(lut.keyName, crystals.keyName, blur.keyName) }

        assertEquals(listOf(lut.keyName, blur.keyName, crystals.keyName), clipFilters())
        ClipEditorSteps.settle(500)
        assertEquals(listOf(lut.keyName, blur.keyName, crystals.keyName), (pane.viewModel as VideoFiltersViewModel).settingsItems().map { it.videoFilter.keyName })
    }

    /**
     * A blur row of a clip opened from the project list, tapped where a user sees its controls: a tap on the toggle's
     * centre opens the row, whose settings lie below the handle; a tap on the show/hide button's centre hides the filter.
     */
    @Test
    fun eachControlOfARowTakesATapAtItsCentre() {
        val blur = VideoFilter.BlurFilter.GaussianBlur(sequenceNumber = 0, type = GaussianBlurFilterType.Gaussian10, isModified = false, radius = 5)
        val clip = ClipEditorSteps.title(7, 4000L).also { it.effectList = listOf(Effect.Video(listOf(asset(blur)))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), clip))), tapId = 7, byHand = false)
        val editor = screen as GarvaToFragment
        (editor.binding as GarvaToBinding).ivVideoEffects.performClick()
        ClipEditorSteps.waitFor { editor.childFragmentManager.fragments.any { it is VideoFiltersFragment } }
        val pane = editor.childFragmentManager.fragments.single { it is VideoFiltersFragment } as VideoFiltersFragment
        val rows = pane.viewBinding.rvFilterSettings
        ClipEditorSteps.waitFor { (rows.findViewHolderForAdapterPosition(0)?.itemView?.height ?: 0) > 0 }
        ClipEditorSteps.settle(500)
        // Fetches the first holder's binding on each call, so panels read after a tap come from
        // whichever holder is bound then.
        fun row() = (rows.findViewHolderForAdapterPosition(0) as FilterViewHolder).binding
        fun rect(v: android.view.View) = android.graphics.Rect().also { v.getDrawingRect(it); rows.offsetDescendantRectToMyCoords(v, it) }
        // Sends a down and then an up 50 ms later at the view's centre in list coordinates, then
        // settles 500 ms. The list's own hit testing therefore routes the tap.
        fun tap(v: android.view.View) {
            val at = rect(v); val t = SystemClock.uptimeMillis()
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))
            ClipEditorSteps.settle(500)
        }
        fun stored() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.single().startEffect

        tap(row().tertiaryPanel)
        // The wait needs both the model's expanded flag and a secondaryPanel with height, so the
        // overlap check below compares laid-out rects.
        ClipEditorSteps.waitFor { (pane.viewModel as VideoFiltersViewModel).settingsItems().single().videoFilter.isFilterExpanded && row().secondaryPanel.height > 0 }
        assertEquals(true, (pane.viewModel as VideoFiltersViewModel).settingsItems().single().videoFilter.isFilterExpanded)
        assertEquals(false, android.graphics.Rect.intersects(rect(row().iconFour), rect(row().secondaryPanel)))
        tap(row().footerPanel)
        // stored() reads the clip's single asset anew, so the wait sees the visibility flag
        // change.
        ClipEditorSteps.waitFor { !stored().isFilterVisible }
        assertEquals(false, stored().isFilterVisible)
    }
}
