package app.player4

import android.view.KeyEvent
import app.ui.binding.FragmentPlayerBinding
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.start.AppProcessTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The player pane's marker buttons on a project of two 4 s clips opened behind the licence check: the marker button
 * adds a marker at the playhead (stored in the project's marker table) and opens its name field, whose done action
 * renames it (PlayerCallback 12), its colour button's panel recolours it (PlayerCallback 6); the previous/next buttons jump to the nearest marker or clip edge before/after the
 * playhead; the marker button on a marker deletes it. The M key adds one too (in its name field, M is typed), and Down/Up jump as next/previous do.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [DeviceGlesVersion::class])
class MarkerButtonsTest : ProjectPlayerScreen() {

    @Test
    fun theMarkerButtonsAddJumpBetweenAndDeleteMarkers() {
        val player = openProject()
        // The open project's row in the project table (as a project opened from the list has it): markers refer to it.
        runBlocking { player.markersRepo.markersDao.add(LumaProjectWithTracks(CachedLumaProject(id = 7L, projectName = "Two"), emptyList(), emptyList())) }
        val buttons = playerPane().binding as FragmentPlayerBinding
        fun stored() = runBlocking { player.markersRepo.getLumaMarkers(7L) }.map { it.position }.sorted()
        /** Three steps right (Shift+Right); the playhead then. */
        fun stepOn(): Long {
            val from = player.getCurrentPosition()
            repeat(3) { press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.META_SHIFT_ON) }
            waitFor { player.getCurrentPosition() >= from + 990L }
            return player.getCurrentPosition()
        }
        fun tap(button: android.view.View, to: Long) {
            button.performClick()
            waitFor { player.getCurrentPosition() == to }
            assertEquals(to, player.getCurrentPosition())
        }
        val first = stepOn()
        buttons.btnMarker.performClick()
        waitFor { stored() == listOf(first) }
        assertEquals(listOf(first), stored())
        val field = buttons.markerEditWindow.findViewById<android.widget.TextView>(com.luma_touch.lumafusion.edu.R.id.editText)
        waitFor { field.isShown }
        // Typed as the keyboard types (the field's input connection) and ended with the keyboard's action.
        val typing = android.view.inputmethod.EditorInfo()
        field.onCreateInputConnection(typing)!!.run { commitText("Chorus", 1); performEditorAction(typing.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION) }
        fun names() = runBlocking { player.markersRepo.getLumaMarkers(7L) }.map { it.name }
        waitFor { names() == listOf("Chorus") && player.getProject()?.markerList?.singleOrNull()?.name == "Chorus" }
        assertEquals(listOf("Chorus"), names())
        // The window's colour button opens the colour panel (ColorTagSelectedAction); Blue picked there is the marker's colour.
        buttons.markerEditWindow.findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.colorTagBtn).performClick()
        val pane = playerPane()
        val panel = pane.colorTagPanelDelegate.getValue(pane, com.pelnodor.luma.ui.screens.player.PlayerFragment.delegatedProperties[0])
        waitFor { panel.popup.isShowing }
        panel.findViewById<android.view.View>(com.luma_touch.lumafusion.edu.R.id.colorTagBlue).performClick()
        fun colours() = runBlocking { player.markersRepo.getLumaMarkers(7L) }.map { it.colorTag }
        val blue = com.pelnodor.luma.domain.entity.project.color.ColorTag.Blue
        waitFor { colours() == listOf(blue) && player.getProject()?.markerList?.singleOrNull()?.colorTag == blue }
        assertEquals(listOf(blue), colours())
        assertEquals(listOf("Chorus"), names())
        // The pick leaves the name field open (ColorTagWindowAction 0); its done action closes it, so the keys step again.
        field.onEditorAction(6)
        waitFor { !field.isFocused }
        val second = stepOn()
        buttons.btnMarker.performClick()
        waitFor { stored().size == 2 }
        assertEquals(listOf(first, second), stored())
        waitFor { player.getProject()?.markerList?.size == 2 }

        tap(buttons.btnPrevMarker, first)
        tap(buttons.btnNextMarker, second)
        tap(buttons.btnNextMarker, 4000L) // the second clip's start is nearer than the range end
        tap(buttons.btnPrevMarker, second)

        // On a marker the marker button deletes it.
        buttons.btnMarker.performClick()
        waitFor { stored() == listOf(first) }
        assertEquals(listOf(first), stored())
        waitFor { player.getProject()?.markerList?.size == 1 }
        assertEquals(listOf(first), player.getProject()?.markerList?.map { it.position })
    }

    /** The marker keys: M adds a marker at the playhead (as the marker button does); Down and Up go to the next and previous mark or cut. */
    @Test
    fun theMarkerKeysAddAMarkerAndJumpBetweenMarks() {
        val player = openProject()
        runBlocking { player.markersRepo.markersDao.add(LumaProjectWithTracks(CachedLumaProject(id = 7L, projectName = "Two"), emptyList(), emptyList())) }
        PlayheadSteps.moveTo(playerPane(), 1000L)
        press(KeyEvent.KEYCODE_M)
        waitFor { player.getProject()?.markerList?.size == 1 }
        assertEquals(listOf(1000L), runBlocking { player.markersRepo.getLumaMarkers(7L) }.map { it.position })
        // The marker's name field it opens takes the keys typed in it: M is a letter of its name, not a shortcut.
        val field = (playerPane().binding as FragmentPlayerBinding).markerEditWindow.findViewById<android.widget.TextView>(com.luma_touch.lumafusion.edu.R.id.editText)
        waitFor { field.isFocused }
        press(KeyEvent.KEYCODE_M)
        assertEquals("m" to 1, field.text.toString() to player.getProject()?.markerList?.size)
        field.onEditorAction(6)
        waitFor { !field.isShown }
        for ((key, to) in listOf(KeyEvent.KEYCODE_DPAD_DOWN to 4000L, KeyEvent.KEYCODE_DPAD_UP to 1000L)) {
            press(key)
            waitFor { player.getCurrentPosition() == to }
            assertEquals(to, player.getCurrentPosition())
        }
    }

    /**
     * The markers view over the player's slider draws a marker at its place on the project's timeline (its icons come
     * from the layout); one frame on from it the playhead is near, and the marker's icon grows (the view sets the
     * playhead, a time in ms, on the markers' measure: timeToPixels at the frame rate).
     */
    @Test
    fun aMarkerIsDrawnAtItsPlaceAndGrowsWithThePlayheadNearIt() {
        val player = openProject()
        runBlocking { player.markersRepo.markersDao.add(LumaProjectWithTracks(CachedLumaProject(id = 7L, projectName = "Two"), emptyList(), emptyList())) }
        val buttons = playerPane().binding as FragmentPlayerBinding
        repeat(3) { press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.META_SHIFT_ON) }
        waitFor { player.getCurrentPosition() >= 990L }
        val at = player.getCurrentPosition()
        buttons.btnMarker.performClick()
        val field = buttons.markerEditWindow.findViewById<android.widget.TextView>(com.luma_touch.lumafusion.edu.R.id.editText)
        waitFor { field.isShown }
        field.onEditorAction(6)
        waitFor { player.getProject()?.markerList?.size == 1 && !field.isShown }
        val view = buttons.markersView
        /** The icons the view draws, as their places. */
        fun drawn(): List<android.graphics.RectF> = mutableListOf<android.graphics.RectF>().also { rects ->
            view.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width, 50, android.graphics.Bitmap.Config.ARGB_8888)) {
                override fun drawBitmap(bitmap: android.graphics.Bitmap, src: android.graphics.Rect?, dst: android.graphics.RectF, paint: android.graphics.Paint?) { rects += android.graphics.RectF(dst) }
            })
        }
        val padding = (view.width - view.contentWidth) / 2
        assertEquals(at.toFloat() / 8000, (drawn().single().centerX() - padding) / view.contentWidth, 0.01f)

        buttons.btnStepForward.performClick()
        waitFor { player.getCurrentPosition() > at }
        assertEquals(at + 33, player.getCurrentPosition())
        val plain = view.markerIcon!!.intrinsicWidth * 0.7f
        assertEquals(true, drawn().single().width() > plain * 1.2f)
    }
}
