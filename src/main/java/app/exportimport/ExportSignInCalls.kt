package app.exportimport

import app.media3.VimeoRepository
import app.repository.BoxRepository

/** The sign-in code's exchange for Box under the name the export's sign-in step calls (ExportDispatchContinuation). */
suspend fun BoxRepository.call(authCode: String) = fetchTokens(authCode)

/** Vimeo's sign-in answer stored as the account's token under the name the export's sign-in step calls. */
suspend fun VimeoRepository.requireVimeoClient(token: String) = storeAccessToken(token)
