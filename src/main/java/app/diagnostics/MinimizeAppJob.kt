/*
 * After a 200 ms delay, sends the activity's task to the background.
 */
package app.diagnostics

import com.pelnodor.luma.ui.main.MainActivity
import kotlinx.coroutines.delay

internal suspend fun MinimizeAppJob(activity: MainActivity) {
    delay(200)
    activity.moveTaskToBack(true)
}
