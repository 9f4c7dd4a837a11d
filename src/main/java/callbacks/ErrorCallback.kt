package callbacks

import com.pelnodor.luma.tools.player.exceptions.PlayerException

/** Shows a player's error (androidx.room e_2 kind 13, through transition.ShowErrorCoroutine). */
fun interface ErrorCallback {
    fun onError(error: PlayerException)
}
