package editor

import com.pelnodor.luma.ui.screens.player.PlayerFragment

/** The player's level views: the fragment whose binding holds the mixed and per-track [AudioLevelsView]s. */
class EditorAudioLevelsBinder(val fragment: PlayerFragment)
