package app.settings2

/**
 * Loads the cleanup data and puts it into the settings state.
 */
internal class ApplyCleanupDataJob(private val owner: SettingsViewModel) {

    suspend operator fun invoke() {
        // The repository result is stored as is, whatever getCleanupData returns.
        val cleanupData = owner.helpAndSettingsRepo.getCleanupData()
        owner.setState(
            owner.state.copy(
                cleanupData = cleanupData
            )
        )
    }
}
