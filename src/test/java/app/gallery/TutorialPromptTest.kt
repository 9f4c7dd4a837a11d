package app.gallery

import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.di2.helpAndSettingsRepositoryProvider
import app.garvato.ClipEditorSteps
import app.sync.FlowWrapper
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The gallery's tutorial prompt at the app's first start behind the licence check: it shows once, a touch outside it
 * leaves it up; its No stores the prompt's flag (PREFERENCES_SHOULD_SHOW_TUTORIAL) false, and the app started again
 * shows no prompt.
 */
@RunWith(AppProcessTestRunner::class)
class TutorialPromptTest {
    @Test
    @AppProcessTestRunner.FirstStart
    fun theFirstStartShowsThePromptOnceAndAfterNoTheNextStartDoesNot() {
        val repo = (ServiceHolder.sharedInstance as AppComponent).helpAndSettingsRepositoryProvider.get()
        val stored = { runBlocking { FlowWrapper(repo.helpSettingsStore.preferences.data, 2).first() } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val message = activity.getString(R.string.notification_tutorial_message)
        fun prompts() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
        ClipEditorSteps.waitFor { prompts().isNotEmpty() }
        ClipEditorSteps.settle(1000)
        assertEquals(1, prompts().size)
        assertEquals(true, stored())

        // A finger put down and lifted left of and above the prompt: it stays.
        val prompt = prompts().single() as AlertDialog
        prompt.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, -50f, -50f, 0))
        prompt.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, -50f, -50f, 0))
        ClipEditorSteps.settle(300)
        assertEquals(listOf(prompt), prompts())
        ClipEditorSteps.touch(prompt.getButton(DialogInterface.BUTTON_NEGATIVE))
        ClipEditorSteps.waitFor { prompts().isEmpty() && stored() == false }
        assertEquals(0, prompts().size)
        assertEquals(false, stored())

        Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        ClipEditorSteps.settle(3000)
        assertEquals(0, prompts().size)
    }
}
