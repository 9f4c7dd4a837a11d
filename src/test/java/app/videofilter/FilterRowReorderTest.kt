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
        ClipEditorSteps.waitFor { (pane.viewModel as VideoFiltersViewModel).settingsItems().size == 3 && (row(2)?.height ?: 0) > 0 }
        fun clipFilters() = ClipEditorSteps.project(activity).selectedEdiatableClip!!.effectList
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect }.sortedBy { it.number }.map { it.keyName }

        // The finger lands on the blur's row (on its value text: the written row layout lays the slider's step buttons
        // over the handle) and is drawn up until the row is over the distortion's row, then lifted.
        ClipEditorSteps.settle(500)
        val x = rows.width / 2f
        var y = row(2)!!.bottom - 20f
        val end = y - (row(2)!!.top - row(1)!!.top) - 60f
        val down = SystemClock.uptimeMillis()
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The handle's own touch (a step button lies over it in the written row layout).
        (rows.findViewHolderForAdapterPosition(2) as FilterViewHolder).binding.iconFour
            .dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val frame = Canvas(Bitmap.createBitmap(rows.width, rows.height, Bitmap.Config.ARGB_8888))
        while (y > end) {
            y -= 10f
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
            rows.draw(frame)
            ClipEditorSteps.settle(20)
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        ClipEditorSteps.waitFor { clipFilters() != listOf(lut.keyName, crystals.keyName, blur.keyName) }

        assertEquals(listOf(lut.keyName, blur.keyName, crystals.keyName), clipFilters())
        ClipEditorSteps.settle(500)
        assertEquals(listOf(lut.keyName, blur.keyName, crystals.keyName), (pane.viewModel as VideoFiltersViewModel).settingsItems().map { it.videoFilter.keyName })
    }
}
