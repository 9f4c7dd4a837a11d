package app.settings2


/**
 * Follows the storage migration state and copies it into the settings state.
 */
internal class ObserveSettingsJob(private val owner: SettingsViewModel) {

    suspend operator fun invoke() {
        // No migration state exists in the settings state nor in the storage repository: the view model's
        // loadProject (its continuation is ResumeContinuation; no other caller) is the job the init starts.
        owner.loadProject()
    }
}
