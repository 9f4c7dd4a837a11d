package app.garvato

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.player4.copy
import app.ui.binding.FragmentPlayerBinding
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.veldadex.RotateMode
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
import com.luma_touch.lumafusion.edu.R

/**
 * Transform in the clip editor: the frame-fit button opens the frame-fit pane, whose states put the player's
 * size-position control over the clip; a drag inside the selected clip's frame moves it, and the end of the drag
 * stores the new position in the clip (PlayerCallback 15 -> SizePositionStateHandler -> applyVeldaDex ->
 * commitChanges), and the player's undo takes it back. A touch outside the clip's frame moves nothing.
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

    /** The stored size-position once [done] holds for it (the drag's last store may land after the others under load). */
    private fun storedWhen(activity: MainActivity, done: (VeldaDex.SizePosition) -> Boolean): VeldaDex.SizePosition? {
        val deadline = System.currentTimeMillis() + 60_000
        while (storedSizePosition(activity)?.let(done) != true && System.currentTimeMillis() < deadline) ClipEditorSteps.settle(50)
        return storedSizePosition(activity)
    }

    /** A one-finger drag; the main looper runs between the events as between a device's touch frames (the controls hand each move on in a posted step). */
    private fun drag(view: View, fromX: Float, fromY: Float, dx: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        for (i in 1..5) {
            ClipEditorSteps.settle(20)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, fromX + dx * i / 5, fromY, 0))
        }
        ClipEditorSteps.settle(20)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, fromX + dx, fromY, 0))
        ClipEditorSteps.settle(1500)
    }

    private fun event(downTime: Long, time: Long, action: Int, points: List<Pair<Float, Float>>): MotionEvent {
        val properties = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { i -> MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second; pressure = 1f; size = 1f } }
        return MotionEvent.obtain(downTime, time, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /** Two fingers on the clip, moved step by step to [to] (a pair of points per step), then lifted. */
    private fun twoFingers(view: View, from: List<Pair<Float, Float>>, to: (Int) -> List<Pair<Float, Float>>) {
        val t = SystemClock.uptimeMillis()
        val second = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, from.take(1)))
        view.dispatchTouchEvent(event(t, t + 5, second, from))
        for (i in 1..10) view.dispatchTouchEvent(event(t, t + 5 + i * 20L, MotionEvent.ACTION_MOVE, to(i)))
        view.dispatchTouchEvent(event(t, t + 300, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), to(10)))
        view.dispatchTouchEvent(event(t, t + 310, MotionEvent.ACTION_UP, to(10).take(1)))
        ClipEditorSteps.settle(1500)
    }

    /** Opens the clip editor on clip 2 of two and its frame-fit pane; the player's size-position control. */
    private fun openControl(byHand: Boolean = true): Pair<MainActivity, SizePositionControlView> {
        val (activity, screen) = ClipEditorSteps.openClipEditor(byHand = byHand)
        val editor = screen as GarvaToFragment
        val player = editor.playerViewModel
        player.setViewState(player.currentValue.copy(assetsMediaInfoList = listOf(mediaInfo(1, 0), mediaInfo(2, 4000))))

        (editor.binding as GarvaToBinding).ivVeldaDex.performClick()
        ClipEditorSteps.settle(1500)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { editor.childFragmentManager.fragments.any { it is PlayerFragment } }
        val playerPane = editor.childFragmentManager.fragments.single { it is PlayerFragment } as PlayerFragment
        return activity to (playerPane.binding as FragmentPlayerBinding).sizePositionControl
    }

    @Test
    fun aDragOnTheSizePositionControlMovesTheClipAndIsStored() {
        val (activity, control) = openControl()
        assertEquals(View.VISIBLE, control.visibility)
        assertEquals(listOf(1 to false, 2 to true), control.transformationStateList.map { it.assetId to it.isSelected })

        // Outside the clip's frame (the view's corner, outside the inset preview): nothing moves, nothing is stored.
        drag(control, 2f, 2f, control.width / 4f)
        assertNull(storedSizePosition(activity))

        // A quarter of the view's width to the right from the middle of the clip.
        drag(control, control.width / 2f, control.height / 2f, control.width / 4f)
        val stored = storedWhen(activity) { it.positionX > 30f }!!
        assertTrue("$stored", stored.positionX > 30f)
        assertEquals(0f, stored.positionY)
        assertEquals(100f, stored.sizeX)
        // The clip that was not selected keeps its place.
        val other = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 1 }
        assertTrue(other.effectList.none { it is Effect.Transformation })
        assertTrue(ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.all { it is MediaAsset.Title })

        // The player's undo takes the move back: the clip is back in the middle, in the store and on the control.
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        ((editor.childFragmentManager.fragments.single { it is PlayerFragment } as PlayerFragment).binding as FragmentPlayerBinding).btnUndo.performClick()
        fun shownX() = control.transformationStateList.single { it.isSelected }.sizePosition.positionX
        val deadline = System.currentTimeMillis() + 60_000
        while ((storedSizePosition(activity) != null || shownX() != 0f) && System.currentTimeMillis() < deadline) ClipEditorSteps.settle(50)
        assertNull(storedSizePosition(activity))
        assertEquals(0f, shownX())
    }

    @Test
    fun aPinchScalesTheClipAndATurnRotatesIt() {
        val (activity, control) = openControl()
        val cx = control.width / 2f
        val cy = control.height / 2f
        // The fingers move apart: 200 px to 300 px.
        twoFingers(control, listOf(cx - 100 to cy, cx + 100 to cy)) { i -> listOf(cx - 100 - i * 5f to cy, cx + 100 + i * 5f to cy) }
        val scaled = storedWhen(activity) { it.sizeX > 110f }!!
        assertTrue("$scaled", scaled.sizeX > 110f && scaled.sizeY == scaled.sizeX)
        assertEquals(0f, scaled.rotation)

        // The fingers turn by 30 degrees about the middle, 50 px apart (within the player's picture).
        val turn = { i: Int ->
            val a = Math.toRadians(3.0 * i)
            val dx = (25 * Math.cos(a)).toFloat()
            val dy = (25 * Math.sin(a)).toFloat()
            listOf(cx - dx to cy - dy, cx + dx to cy + dy)
        }
        twoFingers(control, turn(0), turn)
        val rotated = storedWhen(activity) { it.rotation < -20f || it.rotation > 20f }!!
        assertTrue("$rotated", rotated.rotation < -20f || rotated.rotation > 20f)
        assertEquals(scaled.sizeX, rotated.sizeX)
    }

    @Test
    fun aTurnFromTheHalfTurnStoresTheTurnNotAFullTurnMore() {
        val (activity, control) = openControl()
        val cx = control.width / 2f
        val cy = control.height / 2f
        // Side by side, the line between the fingers at 180 degrees (where it flips to -180), turned by 30 degrees.
        val turn = { i: Int ->
            val a = Math.toRadians(3.0 * i)
            listOf(cx - (25 * Math.cos(a)).toFloat() to cy - (25 * Math.sin(a)).toFloat(), cx + (25 * Math.cos(a)).toFloat() to cy + (25 * Math.sin(a)).toFloat())
        }
        twoFingers(control, turn(0), turn)
        val rotated = storedWhen(activity) { it.rotation < -20f || it.rotation > 20f }!!
        assertEquals(30f, Math.abs(rotated.rotation), 1f)
    }

    /**
     * Crop: the frame-fit pane's cropping row, opened by its header, puts the player's crop control (the one the player
     * listens to: setOnCrop, setOnStopDragging) over the selected clip (VeldaDexCallback 7 -> PlayerViewUpdater 19) in
     * place of the size-position control; closed again, the size-position control is back.
     */
    @Test
    fun theCroppingRowSwapsTheSizePositionControlForTheCropControl() {
        val (activity, sizePosition) = openControl()
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        val pane = editor.childFragmentManager.fragments.filterIsInstance<app.effects.ui.VeldaDexFragment>().single()
        val rows = pane.binding!!.rvVeldaDexSettings
        val at = pane.veldaDexSettingsAdapter.currentList.indexOfFirst { it.veldaDex is VeldaDex.Cropping }
        fun row() = rows.findViewHolderForAdapterPosition(at) as app.sylevan.VeldaDexViewHolder2?
        rows.scrollToPosition(at)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { row() != null }
        val crop = ((editor.childFragmentManager.fragments.single { it is PlayerFragment } as PlayerFragment).binding as FragmentPlayerBinding).croppingControl
        assertEquals(View.GONE, crop.visibility)

        (row()!!.binding.headerLayout as View).performClick()
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { crop.visibility == View.VISIBLE && sizePosition.visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, crop.visibility)
        assertEquals(View.GONE, sizePosition.visibility)
        assertEquals(listOf(1 to false, 2 to true), crop.transformationStateList.map { it.assetId to it.isSelected })

        (row()!!.binding.headerLayout as View).performClick()
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { crop.visibility != View.VISIBLE && sizePosition.visibility == View.VISIBLE }
        assertEquals(View.GONE, crop.visibility)
        assertEquals(View.VISIBLE, sizePosition.visibility)
    }

    /**
     * Crop drag: with the cropping row open, a drag of the crop control's left edge handle over the selected clip (its
     * own touch handling: onStartDragging, setOnCrop and the state list, onStopDragging -> commitChanges) stores the
     * new left inset in the clip's crop; the other insets and the clip's size and position stay.
     */
    @Test
    fun aDragOfTheCropControlsLeftEdgeCropsTheClipAndIsStored() {
        val (activity, _) = openControl()
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        val pane = editor.childFragmentManager.fragments.filterIsInstance<app.effects.ui.VeldaDexFragment>().single()
        val rows = pane.binding!!.rvVeldaDexSettings
        val at = pane.veldaDexSettingsAdapter.currentList.indexOfFirst { it.veldaDex is VeldaDex.Cropping }
        rows.scrollToPosition(at)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { rows.findViewHolderForAdapterPosition(at) != null }
        ((rows.findViewHolderForAdapterPosition(at) as app.sylevan.VeldaDexViewHolder2).binding.headerLayout as View).performClick()
        val crop = ((editor.childFragmentManager.fragments.single { it is PlayerFragment } as PlayerFragment).binding as FragmentPlayerBinding).croppingControl
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { crop.visibility == View.VISIBLE && crop.width > 0 }
        ClipEditorSteps.settle(500)

        // The 16:9 clip is fitted in the control (Fit): its left edge handle is at the middle of the clip's left side.
        // The control hands its crop on from posted runnables, one per move, as a device runs them between touch frames.
        val clipWidth = minOf(crop.width.toFloat(), crop.height * 16f / 9f)
        drag(crop, (crop.width - clipWidth) / 2 + 1f, crop.height / 2f, clipWidth / 8f)
        fun stored() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 }.effectList
            .filterIsInstance<Effect.Transformation>().firstOrNull()
            ?.assets?.map { it.startEffect }?.filterIsInstance<VeldaDex.Cropping>()?.firstOrNull()
        val deadline = System.currentTimeMillis() + 60_000
        while ((stored()?.left ?: 0f) < 12f && System.currentTimeMillis() < deadline) ClipEditorSteps.settle(50)
        val cropped = stored()!!
        // An eighth of the clip's width in from the left: 12.5 % cropped.
        assertEquals(12.5f, cropped.left, 0.5f)
        assertEquals(listOf(0f, 0f, 0f), listOf(cropped.top, cropped.right, cropped.bottom))
        assertNull(storedSizePosition(activity)?.takeIf { it.positionX != 0f || it.sizeX != 100f })
    }

    /**
     * Fit: Fill tapped in the frame-fit pane's fit row (FitModeClickListener -> VeldaDexCallback 6) is stored in the clip;
     * the pane's reset button, with the fit row open, stores Fit again (VeldaDexActionClickListener 2).
     */
    @Test
    fun aFitModePickedInTheFitRowIsStoredAndTheResetButtonPutsItBack() {
        // Opened from the project list: the editor's project is the stored one, not the clip editor's own clip object.
        val (activity, _) = openControl(byHand = false)
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        val pane = editor.childFragmentManager.fragments.filterIsInstance<app.effects.ui.VeldaDexFragment>().single()
        val rows = pane.binding!!.rvVeldaDexSettings
        val at = pane.veldaDexSettingsAdapter.currentList.indexOfFirst { it.veldaDex is VeldaDex.FitMode }
        fun fitView() = (rows.findViewHolderForAdapterPosition(at) as app.sylevan.VeldaDexViewHolder2?)?.fitModeView as ui.sylevan.FitModeVeldaDexSettingsView?
        rows.scrollToPosition(at)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { fitView() != null }
        ((rows.findViewHolderForAdapterPosition(at) as app.sylevan.VeldaDexViewHolder2).binding.headerLayout as View).performClick()
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { fitView()?.tvFill?.isShown == true }
        fitView()!!.tvFill.performClick()
        fun storedFit() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 }.effectList
            .filterIsInstance<Effect.Transformation>().firstOrNull()?.globalTransformation?.fitModeType
        val deadline = System.currentTimeMillis() + 60_000
        while (storedFit() != com.pelnodor.luma.domain.entity.veldadex.FitModeType.Fill && System.currentTimeMillis() < deadline) ClipEditorSteps.settle(50)
        assertEquals(com.pelnodor.luma.domain.entity.veldadex.FitModeType.Fill, storedFit())

        pane.binding!!.ivFitResetPresets.performClick()
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { storedFit() == com.pelnodor.luma.domain.entity.veldadex.FitModeType.Fit }
        assertEquals(com.pelnodor.luma.domain.entity.veldadex.FitModeType.Fit, storedFit())
    }

    /** The frame-fit pane's flip and rotate buttons (VeldaDexActionClickListener 0 and 1) store the clip's flip and quarter turns. */
    @Test
    fun theFlipAndRotateButtonsAreStored() {
        val (activity, _) = openControl()
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        val pane = editor.childFragmentManager.fragments.filterIsInstance<app.effects.ui.VeldaDexFragment>().single()
        fun stored() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 }.effectList
            .filterIsInstance<Effect.Transformation>().firstOrNull()?.globalTransformation?.let { it.isHorizontalFlipEnabled to it.rotateMode }
        val wait = java.time.Duration.ofMillis(100)
        pane.binding!!.ivFlipHorizontalPresets.performClick()
        com.pelnodor.luma.start.StartScreen.waitFor(wait) { stored() == (true to RotateMode.ANGLE_0) }
        assertEquals(true to RotateMode.ANGLE_0, stored())
        pane.binding!!.ivFitRotate90Presets.performClick()
        com.pelnodor.luma.start.StartScreen.waitFor(wait) { stored()?.second == RotateMode.ANGLE_90 }
        pane.binding!!.ivFitRotate90Presets.performClick()
        com.pelnodor.luma.start.StartScreen.waitFor(wait) { stored()?.second == RotateMode.ANGLE_180 }
        assertEquals(true to RotateMode.ANGLE_180, stored())
    }

    /**
     * Blend: the frame-fit pane's blending row, its mode label tapped, shows the blend mode list (VeldaDexCallback 21);
     * the mode picked there (VeldaDexCallback 20 -> setBlendMode) is shown on the row's label and stored in the clip.
     */
    @Test
    fun aBlendModePickedFromTheBlendingRowIsShownAndStored() {
        val (activity, _) = openControl()
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        val pane = editor.childFragmentManager.fragments.filterIsInstance<app.effects.ui.VeldaDexFragment>().single()
        val rows = pane.binding!!.rvVeldaDexSettings
        val at = pane.veldaDexSettingsAdapter.currentList.indexOfFirst { it.veldaDex is VeldaDex.Blending }
        fun label() = ((rows.findViewHolderForAdapterPosition(at) as app.sylevan.VeldaDexViewHolder2?)
            ?.blendingView as ui.sylevan.BlendingVeldaDexSettingsView?)?.tvBlendMode
        rows.scrollToPosition(at)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { label()?.text?.isNotEmpty() == true }
        assertEquals(activity.getString(R.string.frame_fit__blend_mode_normal), label()!!.text.toString())

        label()!!.performClick()
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) {
            pane.dialogPopupLazy.isInitialized() && (pane.dialogPopupLazy.value as ui.singleselect.SingleSelectionPopup).dialog?.isShowing == true
        }
        val popup = pane.dialogPopupLazy.value as ui.singleselect.SingleSelectionPopup
        val list = popup.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_single_selection)!!
        val multiply = (list.adapter as app.export.ui.ExportDestinationAdapter).items
            .indexOfFirst { (it as app.project.sorting.SingleSelectionItem).item == com.pelnodor.luma.domain.entity.veldadex.BlendModeType.Multiply }
        list.findViewHolderForAdapterPosition(multiply)!!.itemView.performClick()

        val multiplyLabel = activity.getString(R.string.frame_fit__blend_mode_multiply)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { label()?.text?.toString() == multiplyLabel }
        assertEquals(multiplyLabel, label()!!.text.toString())
        val deadline = System.currentTimeMillis() + 60_000
        fun storedMode() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 }.effectList
            .filterIsInstance<Effect.Transformation>().firstOrNull()?.globalTransformation?.blendModeType
        while (storedMode() != com.pelnodor.luma.domain.entity.veldadex.BlendModeType.Multiply && System.currentTimeMillis() < deadline) ClipEditorSteps.settle(50)
        assertEquals(com.pelnodor.luma.domain.entity.veldadex.BlendModeType.Multiply, storedMode())
    }

    /**
     * The pane's row sliders: the blending row's opacity slider and then the cropping row's left slider, each dragged through
     * its seek bar to 30 % of its track (0 to 100, in tenths), apply the new value (BlendingListener, CropRightListener
     * -> VeldaDexCallback 5) and store it at the release (SliderValueListener -> VeldaDexCallback 4 -> commitChanges).
     * The cropping row, opened second, is bound into a holder whose container was measured with another row's settings:
     * the bind's posted relayout (b_2 24) lays that container out again, so its sliders are not left at 0x0.
     */
    @Test
    fun theOpacityAndCropSlidersStoreTheirDrag() {
        val (activity, _) = openControl()
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        val pane = editor.childFragmentManager.fragments.filterIsInstance<app.effects.ui.VeldaDexFragment>().single()
        val rows = pane.binding!!.rvVeldaDexSettings
        fun stored(kind: Class<out VeldaDex>) = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 }
            .effectList.filterIsInstance<Effect.Transformation>().firstOrNull()?.assets?.map { it.startEffect }?.firstOrNull { kind.isInstance(it) }
        for ((kind, slider) in listOf(VeldaDex.Blending::class.java to R.id.opacity, VeldaDex.Cropping::class.java to R.id.left)) {
            val at = pane.veldaDexSettingsAdapter.currentList.indexOfFirst { kind.isInstance(it.veldaDex) }
            fun seekBar() = rows.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<View>(slider)?.findViewById<android.widget.SeekBar>(R.id.seekBar)
            rows.scrollToPosition(at)
            com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { rows.findViewHolderForAdapterPosition(at) != null }
            ((rows.findViewHolderForAdapterPosition(at) as app.sylevan.VeldaDexViewHolder2).binding.headerLayout as View).performClick()
            com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { (seekBar()?.width ?: 0) > 0 }
            // The bar is looked up again once the opened row has settled (the pane's list rebinds its holders).
            ClipEditorSteps.waitFor { seekBar()?.isShown == true && seekBar()!!.isAttachedToWindow }
            ClipEditorSteps.settle(500)
            val bar = seekBar()!!
            val t = SystemClock.uptimeMillis()
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width * 0.8f, 0f, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.width * 0.3f, 0f, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, bar.width * 0.3f, 0f, 0))
            fun value() = when (val v = stored(kind)) { is VeldaDex.Blending -> v.opacity; is VeldaDex.Cropping -> v.left; else -> null }
            com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { value()?.let { it in 20f..40f } == true }
            assertEquals("${stored(kind)}", 30f, value() ?: 0f, 10f)
        }
    }

    /**
     * The size-position row's size slider (0.1 to 400, the pinch's clamp in ScaleGestureHandler2, held in tenths as the
     * row holder sets it) shows the clip's 100.0 and, dragged through its seek bar to 30 % of its track, stores the
     * uniform size (SizeScaleListener -> VeldaDexCallback 5, SliderValueListener -> commitChanges).
     */
    @Test
    fun theSizeSliderStoresItsDrag() {
        val (activity, _) = openControl()
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        val pane = editor.childFragmentManager.fragments.filterIsInstance<app.effects.ui.VeldaDexFragment>().single()
        val rows = pane.binding!!.rvVeldaDexSettings
        val at = pane.veldaDexSettingsAdapter.currentList.indexOfFirst { it.veldaDex is VeldaDex.SizePosition }
        fun slider() = rows.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<com.pelnodor.luma.widget.filters.FilterSliderView>(R.id.size)
        rows.scrollToPosition(at)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { (slider()?.findViewById<View>(R.id.seekBar)?.width ?: 0) > 0 }
        assertEquals("100.0", slider()!!.findViewById<android.widget.TextView>(R.id.tvValue).text.toString())
        val bar = slider()!!.findViewById<android.widget.SeekBar>(R.id.seekBar)
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width * 0.5f, 0f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.width * 0.3f, 0f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, bar.width * 0.3f, 0f, 0))
        val stored = storedWhen(activity) { it.size != 100f }
        assertEquals("$stored", 120f, stored?.sizeX ?: 0f, 2f)
        assertEquals(stored!!.sizeX, stored.sizeY)
    }

    /**
     * On the default screen the frame-fit pane's fit row and then its Fill, touched where they are shown, store Fill in
     * the clip (the pane stacked its buttons and tabs in one column, so the rows lay below the screen; the editor's
     * tooltip anchor, a view with a tooltip text, lay over the pane and took the touches; the fit modes were 0 px wide).
     */
    @Test
    fun theFitRowAndFillTouchedOnTheScreenStoreFill() {
        val (activity, _) = openControl(byHand = false)
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment) as GarvaToFragment
        val pane = editor.childFragmentManager.fragments.filterIsInstance<app.effects.ui.VeldaDexFragment>().single()
        val rows = pane.binding!!.rvVeldaDexSettings
        val at = pane.veldaDexSettingsAdapter.currentList.indexOfFirst { it.veldaDex is VeldaDex.FitMode }
        fun row() = rows.findViewHolderForAdapterPosition(at) as app.sylevan.VeldaDexViewHolder2?
        fun fitView() = row()?.fitModeView as ui.sylevan.FitModeVeldaDexSettingsView?
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { fitView() != null }
        ClipEditorSteps.settle(500)
        ClipEditorSteps.touch(activity, row()!!.binding.headerLayout as View)
        com.pelnodor.luma.start.StartScreen.waitFor(java.time.Duration.ofMillis(100)) { (fitView()?.tvFill?.height ?: 0) > 0 }
        ClipEditorSteps.settle(500)
        ClipEditorSteps.touch(activity, fitView()!!.tvFill)
        fun storedFit() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 }.effectList
            .filterIsInstance<Effect.Transformation>().firstOrNull()?.globalTransformation?.fitModeType
        val deadline = System.currentTimeMillis() + 60_000
        while (storedFit() != com.pelnodor.luma.domain.entity.veldadex.FitModeType.Fill && System.currentTimeMillis() < deadline) ClipEditorSteps.settle(50)
        assertEquals(com.pelnodor.luma.domain.entity.veldadex.FitModeType.Fill, storedFit())
    }
}
