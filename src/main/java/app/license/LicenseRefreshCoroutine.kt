/*
 * Runs the license client's check, then invokes the status callback on the main dispatcher.
 */
package app.license

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import license.LicenseClient

suspend fun refreshLicense(
    config: ByteBotCoordinator,
    statusBlock:  () -> Unit,
) {
    val repo = config.byteBotRepo as LicenseClient
    repo.checkLicense()
    withContext(Dispatchers.Main) {
        statusBlock()
    }
}
