package app.settings2

import app.settings.ShowEvent
import app.settings.SettingsTarget

/**
 * Requests the help settings to be shown.
 */
internal class ReadHelpSettingsJob(private val owner: SettingsViewModel) {

    /**
     * The event carries no payload; only the target tells the receiver what to show.
     */
    suspend operator fun invoke() {
        owner.pipetteStateEmitter.emit(
            ShowEvent(SettingsTarget.HelpSettings, null)
        )
    }
}
