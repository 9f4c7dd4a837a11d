package app.garvato

import android.os.Looper
import app.ui.binding.GarvaToBinding
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The clip editor's toolbar buttons: the tapped editor's button is selected and its label grows to 16 dp in steps;
 * the button left shrinks its label back to 0.
 */
@RunWith(AppProcessTestRunner::class)
class ClipEditorToolbarLabelTest {

    @Test
    fun theSelectedEditorsButtonShowsItsLabel() {
        val (_, screen) = ClipEditorSteps.openClipEditor()
        val binding = (screen as GarvaToFragment).binding as GarvaToBinding
        val videoFilters = binding.ivVideoEffects
        val frameFit = binding.ivVeldaDex

        videoFilters.performClick()
        // Without moving the clock: selected, and ButtonStateCoroutine's five 25 ms steps not yet through.
        val deadline = System.currentTimeMillis() + 60_000
        while (!videoFilters.isSelected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(videoFilters.isSelected && videoFilters.labelSizeDp < 16f)
        ClipEditorSteps.settle(1000)
        assertEquals(16f, videoFilters.labelSizeDp, 1e-3f)
        assertEquals("Color & Effects", videoFilters.label)

        frameFit.performClick()
        ClipEditorSteps.settle(1000)
        assertEquals(16f, frameFit.labelSizeDp, 1e-3f)
        assertEquals(0f, videoFilters.labelSizeDp, 1e-3f)
        assertEquals(false, videoFilters.isSelected)
    }
}
