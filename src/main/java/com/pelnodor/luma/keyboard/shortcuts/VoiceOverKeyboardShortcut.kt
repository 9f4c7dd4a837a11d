package com.pelnodor.luma.keyboard.shortcuts

/**
 * Shortcuts of the voiceover recorder (MainActivity.handleVoiceOverShortcut); listed in the
 * shortcuts list only while voiceover is on.
 */
sealed class VoiceOverKeyboardShortcut(
    override val keys: List<Int>,
    override val descriptionRes: Int? = null,
    override val group: IShortcut.GroupType? = null,
) : IShortcut {
    companion object {
        fun values(): List<IShortcut> =
            VoiceOverKeyboardShortcut::class.sealedSubclasses.map { it.objectInstance as IShortcut }
    }
}
