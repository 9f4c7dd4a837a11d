package app.exportimport

import android.app.Notification
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * An audio-only export to Files as the user runs it (MediaExportTest's steps): while the export service writes the
 * file, its states show in the service's progress notification (ExportStateEmitter -> ServiceStateHandler).
 */
@RunWith(AppProcessTestRunner::class)
class ExportNotificationTest {

    @Test
    fun theWritingExportShowsAProgressNotification() {
        val run = toneProject("tone.m4a")
        exportAudioOnly(run, formatRow = 1)

        val notifications = shadowOf(run.service.notificationManager)
        ExportRun.waitFor { notifications.getNotification(789) != null }
        val shown = notifications.getNotification(789)!!
        assertEquals("Writing movie…", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(100, shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX))
        assertEquals("Export", run.service.notificationManager.getNotificationChannel(shown.channelId).name)
        ExportRun.waitFor { run.exportViewModel.state.isExportFinished }
    }
}
