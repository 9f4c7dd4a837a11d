/*
 * After a 100 ms pause, tells the preview player to jump to the given position. If the view state
 * then has a player, that player is asked to await the sync of all players, given a sync action
 * and a PlayerSyncCallback.
 */
package app.editor2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.player.AwaitAllPlayersSync
import app.player.JumpToPosition

internal class PreviewRefreshJob(
    private val callback: BaseContextView,
    private val position: Long,
    private val owner: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As PlayerPreviewCallback launches it: (preview player, position, view model, completion), the completion unused. */
    constructor(callback: BaseContextView, position: Long, owner: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) :
        this(callback, position, owner)

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(100)
        // tryEmit does not suspend; if the flow cannot take the command, it returns false, which
        // is ignored here.
        callback.commands.tryEmit(JumpToPosition(position))
        val syncAction = androidx.room.e_2(17, callback, owner)
        val syncCallback = PlayerSyncCallback(owner, 0)
        val player = owner.viewState.player
        if (player != null) {
            player.commands.tryEmit(AwaitAllPlayersSync(syncAction, syncCallback))
        }
    }

}
