package app.player3

import android.view.View
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Pair

/**
 * Resolves the insert mode on the calling coroutine's dispatcher, then switches to Main only for
 * the view update in changeType.
 */
private suspend fun PlayerFragment.playerViewSync(sizePositionChecker: View, showToolTip: Pair) {
    val clipCanInsert = addClipModeResolver.resolve(showToolTip)
    withContext(Dispatchers.Main) {
        this@playerViewSync.changeType(sizePositionChecker, clipCanInsert)
    }
}
