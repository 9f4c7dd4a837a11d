/*
 * Waits two seconds, then hides closeAppView; binding must be an ActivityMainBinding or the cast
 * throws.
 */
package app.diagnostics

import androidx.core.view.isVisible
import app.ui.binding.ActivityMainBinding
import com.pelnodor.luma.ui.main.MainActivity
import kotlinx.coroutines.delay

internal suspend fun HideCloseViewJob(activity: MainActivity) {
    delay(2000)
    (activity.binding as ActivityMainBinding).closeAppView.isVisible = false
}
