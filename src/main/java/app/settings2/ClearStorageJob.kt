package app.settings2

/**
 * Runs the settings reset interactor.
 */
internal class ClearStorageJob(private val owner: SettingsViewModel) {

    /**
     * Performs no dispatcher switch of its own; the caller chooses the context.
     */
    suspend operator fun invoke() {
        owner.resetSettingsInteractor.runSyncAndClear()
    }
}
