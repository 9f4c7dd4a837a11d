package app.effect.ui

import android.view.View
import app.presets2.UserPresetMenu
import app.videofilter2.FilterItem
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/*
 * The calls VideoFiltersFragment makes on its user preset menu (UserPresetMenu).
 */

/** Shows the menu at [anchor] for the user preset of [preset] (a tile's FilterItem or the filter); other presets show nothing. */
fun UserPresetMenu.show(anchor: View, preset: Any) {
    val filter = (preset as? FilterItem)?.videoFilter ?: preset
    val userFilter = filter as? VideoFilter.UserFilter ?: return
    show(anchor, userFilter.id, userFilter.userFilterKeyName, false)
}

/** Closes the menu without reporting a user dismissal. */
fun UserPresetMenu.dismiss(): Unit = close()

/** Whether the player plays, forward or in reverse (as PlayerViewModel.isPlaying reads it). */
val app.player4.PlayerViewState.isPlaying: Boolean
    get() = playerState == app.ui.controls.PlaybackState.Play || playerState == app.ui.controls.PlaybackState.ReversePlay
