/*
 * Emits the stored index through the view model's backgroundColorEmitter whenever run is called.
 */
package app.settings2

class NotifyIndexTask(
    private val viewModel: SettingsViewModel,
    private val index: Int,
) {
    suspend fun run() {
        with(viewModel) {
            backgroundColorEmitter.emit(index)
        }
    }
}
