/*
 * Requests account info with the token sent as Bearer authorization.
 */
package app.sync

import app.remote.api.DropboxApi

suspend fun authorizeBearer(authRepository: DropboxApi, token: String) {
    authRepository.getAccountInfo("Bearer $token")
}
