package playerstate

import app.editor.state.ProxyRenderingCustomer

// What the player is busy with besides playback (PlayerViewState.proxyRenderingCustomer, which
// PlayerViewModel calls operationState).

/** No operation runs. */
object NoOperation : ProxyRenderingCustomer()

/** The current frame is being exported as a picture. */
object ExportingFrame : ProxyRenderingCustomer()

/** A video clip is being processed (PlayerViewModel.processVideoAsset). */
object ProcessingVideoAsset : ProxyRenderingCustomer()
